/*
 * Saves a bitmap to the shared image collection. An empty MediaStore entry is inserted, the bitmap
 * is written into it as PNG, and an optional toast reports the result. The returned value is the
 * path resolved by RxFileTool, or "" when the bitmap is null or compression fails.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.brilaria.wanpu.QDApplication;
import com.tamsiree.rxkit.RxFileTool;

import java.io.OutputStream;

/**
 * 通用图像保存方法
 */
public final class ImageSaver {

  public static String saveBitmap(Bitmap bitmap, boolean showMessage) {
    String path = "";
    if (bitmap == null) return "";
    Context context = QDApplication.getContext();
    // 保存至相册
    ContentValues values = new ContentValues();
    Uri uri = context.getContentResolver()
      .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    try {
      OutputStream outputStream = context.getContentResolver().openOutputStream(uri, "rw");
      // PNG is lossless, so the quality value 80 has no effect.
      if (bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream)) {
        if (showMessage) {
          ToastUtil.showToast("已存到系统相册!");
        }
        // 返回路径
        path = RxFileTool.getPathFromUri(context, uri);
      } else {
        if (showMessage) {
          ToastUtil.showToast("保存失败!!!");
        }
      }
      outputStream.close();
      return path;
    } catch (Exception e) {
      // Any failure, including opening the stream, reaches the caller as an unchecked
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }

  /**
   * 保存图像功能通用方法
   *
   * @param imageView 要保存的图像视图
   */
  public static String saveImageView(ImageView imageView) {
    if (imageView == null) {
      return "";
    }
    // Assumes a BitmapDrawable; any other drawable type throws ClassCastException.
    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    return saveBitmap(bitmap, true);
  }
}
