/*
 * Handles callback results for the capture screen by switching on a type number fixed at
 * construction. The type decides what the single argument must be: a Map for 0 and the default, a
 * Boolean for 1 and 3, and a File for 2 and 4. Case 1 chains into case 4: it starts a download
 * whose callback is a new instance of type 4, which builds an FFmpeg command for the downloaded
 * file and previews the output. The default branch is reached with type 5, which the save dialog
 * passes to saveCapture.
 */
package app.capture;

import android.app.Activity;

import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.brilaria.wanpu.fragment.media.CommandParams;
import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;
import com.brilaria.wanpu.model.SectionItem;

import app.core.PrefsCache;
import app.task.StatusCheckTask;
import app.task.TaskByKind;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Behaviour depends on type: cases 0–4 and a default. Each case casts its argument to a
 * different type (Map, Boolean, File), so the caller must pass the matching type.
 */
public final class CaptureActionFunction implements Function1 {
    public final int type;
    public final CaptureFragment fragment;

    @Override
    public final Object invoke(Object object) {
        // Each branch reads the shared fragment, so a wrong type value gives a ClassCastException
        // on the argument rather than a wrong branch.
        switch (this.type) {
            case 0:{
                CaptureFragment captureFragment = this.fragment;
                Map map = (Map) object;
                // The map replaces the settings wholesale; clearing first drops keys that are
                // missing from the new map rather than keeping their old values.
                captureFragment.settings.clear();
                captureFragment.settings.putAll(map);
                PrefsCache.getUserInfoPrefs().saveCaptureSetting(captureFragment.settings);
                // The settings are marked clean only after they are persisted, and the preview and
                // setting views are refreshed from the stored map.
                captureFragment.settingsDirty = Boolean.FALSE;
                captureFragment.refreshPreview();
                captureFragment.updateSettingsViews();
                return null;
            }
            case 1:{
                CaptureFragment captureFragment = this.fragment;
                Boolean booleanValue = (Boolean) object;
                Objects.requireNonNull(captureFragment);
                // A false result does nothing, so the preview keeps running and no download
                // starts.
                if (booleanValue.booleanValue()) {
                    captureFragment.stopPreview();
                    captureFragment.getActivity().runOnUiThread(new CaptureUiTask(captureFragment, 3));
                    // The callback is type 4, so the downloaded File comes back into this class
                    // and is re-encoded there.
                    captureFragment.downloader.downLoadFile(new CaptureActionFunction(captureFragment, 4));
                }
                return null;
            }
            case 2:{
                CaptureFragment fragment = this.fragment;
                File file = (File) object;
                // A null context means the fragment is no longer attached, so nothing is posted to
                // an activity.
                if (fragment.getContext() != null) {
                    Activity activity = fragment.getActivity();
                    Objects.requireNonNull(activity);
                    activity.runOnUiThread(StatusCheckTask.DOWNLOAD_DONE);
                }
                return null;
            }
            case 3:{
                CaptureFragment captureFragment = this.fragment;
                Boolean bool = (Boolean) object;
                if (captureFragment.getContext() != null) {
                    Activity activity = captureFragment.getActivity();
                    Objects.requireNonNull(activity);
                    // The Boolean is handed unchanged to a UI-thread task of kind 12.
                    activity.runOnUiThread(new TaskByKind(captureFragment, bool, 12));
                }
                break;
            }
            case 4:{
                CaptureFragment captureFragment = this.fragment;
                File file = (File) object;
                Objects.requireNonNull(captureFragment);
                String path = file.getPath();
                // The output path comes from FfmpegCommands with a false flag; the same path is
                // later given to showVideoPreview.
                String createTempFilePath = FfmpegCommands.createOutputFile(Boolean.valueOf(false));
                // Re-encode the downloaded clip with libx264 and drop the audio track
                CommandParams commandParams = new CommandParams();
                // Arguments are in FFmpeg order: input, codec options, quality (CRF 20, where a
                // lower number means higher quality), -an, and the output path last.
                commandParams.append("-i").append(path).append("-vcodec").append("copy").append("-c:v").append("libx264").append("-crf").append("20").append("-an").append(createTempFilePath);
                commandParams.get();
                // The preview uses the output path, not the downloaded input.
                captureFragment.showVideoPreview(createTempFilePath);
                return null;
            }
            default:{
                CaptureFragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                // The map, for example a saved-capture record, is copied into a new SectionItem
                // and opened in a details fragment.
                PhotosDetailsFragment photosDetailsFragment = new PhotosDetailsFragment();
                SectionItem sectionItem = new SectionItem();
                sectionItem.putAll((Map) object);
                photosDetailsFragment.sectionItem = sectionItem;
                fragment.startFragment(photosDetailsFragment);
                return null;
            }
        }
        return null;
    }

    public CaptureActionFunction(CaptureFragment fragment,int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
