/*
 * Pager adapter for the media details screen, with one page per entry in the fragment's mediaUrls
 * list. Pages whose URL contains ".mp4" play in the fragment's shared video view. They prefer a
 * cached local copy found in the videoCache preferences and otherwise stream through the app
 * proxy. Other pages load the image into the page's own ImageView. Video sizing and dismissal of
 * the loading tip come from VideoPreparedListener type 1, which installs VideoInfoListener type 1.
 */
package app.capture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;

import androidx.annotation.NonNull;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.wanpu.blueX.R;

import app.callback.ImageLoadCallback;
import app.core.ImageLoader;
import app.core.PrefsCache;
import app.core.TipDialogHelper;

import java.io.File;

public final class PhotosPagerAdapter extends QMUIPagerAdapter {
    public final PhotosDetailsFragment fragment;
    public PhotosPagerAdapter(PhotosDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * hydrate creates the page view without attaching it. populate attaches and fills it, and
     * destroy removes it. The view is its own page key; see isViewFromObject.
     */
    @NonNull
    @Override
    public final Object hydrate(@NonNull ViewGroup container, int position) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.view_detail_img_view_item, container, false);
    }

    @Override
    public final void populate(@NonNull ViewGroup container, @NonNull Object model, int position) {
        // The position indexes mediaUrls directly, so the list must not shrink while pages are
        // shown; getCount reads the same list.
        String imagePath = (String) fragment.mediaUrls.get(position);
        View rootView = (View) model;
        container.addView(rootView);

        // indexOf greater than 0 means ".mp4" appears anywhere after the first character, so a
        // query string after the extension still counts as video.
        if (imagePath.indexOf(".mp4") > 0) {
            String videoPath = QDApplication.Companion.getProxy().getProxyUrl(imagePath);
            // Prefer a locally cached copy of the video; drop stale cache entries
            if (PrefsCache.getInstance(fragment.getContext(), "videoCache").preferences.contains(imagePath)) {
                // The cache maps a remote URL to a local path; CaptureVideoCallback type 0 writes
                // these entries after an upload.
                String path = (String) PrefsCache.getInstance(fragment.getContext(), "videoCache").get(imagePath, "");
                if (new File(path).exists()) {
                    videoPath = path;
                } else {
                    PrefsCache prefsCache = PrefsCache.getInstance(fragment.getContext(), "videoCache");
                    // An entry whose file is gone is removed and committed at once, so the next
                    // lookup skips it and streams through the proxy.
                    prefsCache.editor.remove(imagePath);
                    prefsCache.editor.commit();
                }
            }

            // Every video page shares one VideoView on the fragment, so the page populated last
            // decides what plays.
            fragment.video_pre_view.setVideoPath(videoPath);
            fragment.video_pre_view.setVisibility(View.VISIBLE);
            MediaController mediaController = new MediaController(fragment.getContext());
            mediaController.setMediaPlayer(fragment.video_pre_view);
            mediaController.setAnchorView(fragment.video_pre_view);
            fragment.video_pre_view.setMediaController(mediaController);
            // The empty tip stays up until VideoInfoListener dismisses it when rendering starts.
            TipDialogHelper.showTip(fragment.getContext(), "");

            // Type 1 sends the prepared event to the PhotosDetailsFragment branch.
            fragment.video_pre_view.setOnPreparedListener(new VideoPreparedListener(fragment, 1));
            fragment.video_pre_view.setOnCompletionListener(MediaCompletionListener.NO_OP);
            fragment.video_pre_view.start();
        } else {
            // snapshotView is replaced on each image page, so it points at the image of the most
            // recently populated page.
            fragment.snapshotView = (ImageView) rootView.findViewById(R.id.image);
            ImageLoader.loadWithCallback(imagePath, fragment.snapshotView, new ImageLoadCallback(this, 2));
        }
    }

    @Override
    public final int getCount() {
        return fragment.mediaUrls.size();
    }

    @Override
    public final void destroy(@NonNull ViewGroup container, int position, @NonNull Object model) {
        container.removeView((View) model);
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // hydrate returns the page's root view as its key, so a plain identity check is enough.
        return view == object;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The title is the raw media URL at that position.
        return (CharSequence) fragment.mediaUrls.get(position);
    }
}
