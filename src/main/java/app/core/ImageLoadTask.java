/*
 * Runnable that starts a Glide load of url into imageView through the application context, with
 * fit-center, a 120000 ms timeout and a fixed placeholder. When a non-null drawable arrives, it is
 * set on the view and passed to callback if one was given.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brilaria.wanpu.QDApplication;

import kotlin.jvm.functions.Function1;

/**
 * 提交图片加载任务
 */
public final class ImageLoadTask implements Runnable {

    public final String url;
    public final int placeholderRes;
    public final ImageView imageView;
    public final Function1 callback;

    public ImageLoadTask(String url, ImageView imageView, Function1 callback) {
        this.url = url;
        this.placeholderRes = com.wanpu.blueX.R.mipmap.media_test;
        this.imageView = imageView;
        this.callback = callback;
    }

  @Override
  public final void run() {
    com.bumptech.glide.RequestBuilder<Drawable> mRequestBuilder = com.bumptech.glide.Glide.with(QDApplication.getContext()).load(this.url)
        .optionalFitCenter()
        .timeout(120000)
        .placeholder(this.placeholderRes);
    // setResource is overridden so that the callback runs only for a delivered, non-null drawable.
    mRequestBuilder.into(new com.bumptech.glide.request.target.DrawableImageViewTarget(imageView) {
      @Override
      protected final void setResource(@Nullable Drawable resource) {
        Drawable drawable = (Drawable) resource;
        if (drawable != null) {
          ImageLoadTask.this.imageView.setImageDrawable(drawable);
          Function1 callback = ImageLoadTask.this.callback;
          if (callback != null) {
            callback.invoke(drawable);
          }
        }
      }
    });
  }
}
