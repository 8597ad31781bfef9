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
        // The placeholder is fixed and ignores the caller.
        this.placeholderRes = com.wanpu.blueX.R.mipmap.media_test;
        this.imageView = imageView;
        this.callback = callback;
    }

  /**
   * Starts a Glide request for url using the placeholder.
   */
  @Override
  public final void run() {
    com.bumptech.glide.i_2 mRequestBuilder = com.bumptech.glide.c.e(QDApplication.getContext()).i(this.url)
        .O()
        .h0()
        .X(this.placeholderRes);
    mRequestBuilder.t0(new k0.e_2(imageView) {
      // The drawable is set and the callback invoked only when the result is non-null.
      @Override
      public final void b(@Nullable Object resource) {
        Drawable drawable = (Drawable) resource;
        if (drawable != null) {
          ImageLoadTask.this.imageView.setImageDrawable(drawable);
          Function1 callback = ImageLoadTask.this.callback;
          if (callback != null) {
            callback.invoke(drawable);
          }
        }
      }
    }, mRequestBuilder);
  }
}
