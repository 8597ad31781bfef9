/*
 * Receives the media download started by the detail menu's save item. When the download finishes,
 * it copies the file into the shared video collection under DCIM/MyVideos through the MediaStore
 * content resolver. It then asks the gallery to rescan and runs the save-done task on the UI
 * thread. Progress and start callbacks do nothing, and errors only close the tip and show the
 * message.
 */
package com.brilaria.wanpu.fragment.media;

import app.task.StatusCheckTask;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tamsiree.rxkit.view.RxToast;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import app.core.TipDialogHelper;

class DownloadCallback extends DownloadProgressCallBack<String> {

    private final MediaMenuItemClickListener listener;

    public DownloadCallback(MediaMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * filePath is the downloaded file's path. A source that is missing, not a regular file or
     * unreadable is skipped without any message.
     */
    @Override
    public void onComplete(String filePath) {
        TipDialogHelper.dismissTip();
        final PhotosDetailsFragment fragment = listener.fragment;
        File source = new File(filePath);
        Uri outputUri = null;
        // Built from the public DCIM directory, and created with any missing parents when absent.
        String TargetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/MyVideos";
        File targetFile = new File(TargetPath);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        try {
            if (source.exists() && source.isFile() && source.canRead()) {
                FileInputStream inputStream = new FileInputStream(source);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/MyVideos");
                values.put(MediaStore.Video.Media.TITLE, "MyVideo");
                values.put(MediaStore.Video.Media.DISPLAY_NAME, source.getName());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                // insert creates an empty video entry named after the downloaded file, with type
                // video/mp4, and returns its uri, which the next line opens for writing.
                outputUri = fragment.getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream outputStream = fragment.getContext().getContentResolver().openOutputStream(outputUri, "rw");
                byte[] b = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1, so a 2500-byte file goes
                // across as 1024, 1024 and 452 bytes.
                for (int len = -1; (len = inputStream.read(b)) != -1; ) {
                    outputStream.write(b, 0, len);
                }
                inputStream.close();
                outputStream.flush();
                outputStream.close();

                // 用广播通知相册进行更新相册
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(outputUri);
                fragment.getContext().sendBroadcast(mediaScanIntent);
                fragment.getActivity().runOnUiThread(StatusCheckTask.SAVE_DONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(ApiException e) {
        TipDialogHelper.dismissTip();
        if (e != null) {
            RxToast.warningNotIcon(e.getMessage());
        }
    }


}
