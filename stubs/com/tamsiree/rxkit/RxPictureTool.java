// Stand-in for RxTool's RxPictureTool (RxTool is not served): only the members this app calls.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public final class RxPictureTool {
    private RxPictureTool() {
    }

    /** An intent that lets the user pick one image from the gallery. */
    public static Intent getImagePickerIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /** The image a picker result points at, decoded; null when there is none or it can't be read. */
    public static Bitmap getChoosedImage(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
