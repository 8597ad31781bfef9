/*
 * Saves a finished recording from the post-playback dialog. It starts an upload through
 * CaptureVideoCallback type 0 when logged in, which caches the key to this local path. It then
 * copies the file into the shared video collection through MediaStore and closes the dialog. The
 * copy is skipped when the file is missing or unreadable.
 */
package app.capture;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.brilaria.wanpu.utils.UploadUtils;
import com.tamsiree.rxui.view.dialog.RxDialog;

import app.core.PrefsCache;
import app.task.StatusCheckTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

/**
 * The upload starts when logged in, and then the file is copied into DCIM/MyVideos through
 * MediaStore. SAVE_DONE runs once the copy succeeds; the dialog closes either way.
 */
public final class SaveVideoClickListener implements View.OnClickListener {
    public final CaptureFragment fragment;
    public final String videoPath;
    public final RxDialog dialog;

    public SaveVideoClickListener(CaptureFragment captureFragment, String str, RxDialog dialog) {
        this.fragment = captureFragment;
        this.videoPath = str;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CaptureFragment captureFragment = this.fragment;
        String path = this.videoPath;
        Dialog saveDialog = this.dialog;
        if (PrefsCache.isLoggedIn()) {
            UploadUtils.uploads(captureFragment.getContext(), new File(path), new CaptureVideoCallback(captureFragment, path, 0));
        }
        File file = new File(path);
        // The directory is made on external storage; the MediaStore row below names the same
        // DCIM/MyVideos relative path.
        String galleryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/MyVideos";
        File galleryDir = new File(galleryPath);
        if (!galleryDir.exists()) {
            galleryDir.mkdirs();
        }
        // Copy the video into the system gallery through MediaStore
        try {
            // All three checks must pass; otherwise no row is inserted and SAVE_DONE never runs,
            // but the dialog still closes.
            if (file.exists() && file.isFile() && file.canRead()) {
                FileInputStream input = new FileInputStream(file);
                ContentValues values = new ContentValues();
                // These keys are the MediaStore column names for relative path, title, display
                // name and MIME type.
                values.put("relative_path", "DCIM/MyVideos");
                values.put("title", "MyVideo");
                values.put("_display_name", file.getName());
                values.put("mime_type", "video/mp4");
                Uri uri = captureFragment.getContext().getContentResolver()
                        .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream output = captureFragment.getContext().getContentResolver().openOutputStream(uri, "rw");
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at end of file, and a short final read writes only the bytes
                    // actually read.
                    if (-1 == read) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                input.close();
                output.flush();
                output.close();
                // The scanner broadcast names the MediaStore Uri so that gallery apps pick up the
                // new video.
                captureFragment.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                captureFragment.getActivity().runOnUiThread(StatusCheckTask.SAVE_DONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines are outside the try, so the dialog closes whether the copy succeeded or
        // threw.
        saveDialog.hide();
        saveDialog.dismiss();
    }
}
