/*
 * Both methods post an ImageLoadTask to the view's message queue, so the Glide request starts on
 * the main thread; load passes no callback.
 */
package app.core;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

/**
 * 通用图像显示模块
 */
public final class ImageLoader {

    public static void load(String url, ImageView imageView) {
      loadWithCallback(url, imageView, null);
    }

    public static void loadWithCallback(String url, ImageView imageView, Function1 callback) {
      imageView.post(new ImageLoadTask(url, imageView, callback));
    }
}
