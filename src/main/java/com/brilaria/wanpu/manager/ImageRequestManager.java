/*
 * Request manager whose a() builds every request as an ImageRequestBuilder, so the typed entry
 * points here can cast their results, and whose l() stores options only as ImageOptions. f, g and
 * h start from c() and then call the builder's own v0, w0 and y0 overrides, since c() has already
 * cast to ImageRequestBuilder.
 */
package com.brilaria.wanpu.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.manager.f_2;
import com.bumptech.glide.manager.l_2;

import j0.e_2;

import java.io.File;

/**
 * {@link j_2} 的子类，创建的请求均为 {@link ImageRequestBuilder}。
 */
public final class ImageRequestManager extends j_2 {

    public ImageRequestManager(@NonNull com.bumptech.glide.c glide, @NonNull f_2 treeNode,
                        @NonNull l_2 requestDispatcher, @NonNull Context context) {
        super(glide, treeNode, requestDispatcher, context);
    }

    /**
     * Constructs the builder with this manager and the inherited values c and e, so each request
     * carries a reference back to this manager.
     */
    @NonNull
    @Override
    @CheckResult
    public final i_2 a(@NonNull Class resourceClass) {
        return new ImageRequestBuilder<>(c, this, resourceClass, e);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public final i_2 c() {
        return (ImageRequestBuilder) super.c();
    }

    /**
     * Builds a Bitmap-typed request through a, then applies the static j_2.o options through o0_3.
     */
    @NonNull
    @Override
    @CheckResult
    public final i_2 b() {
        return (ImageRequestBuilder) a(Bitmap.class).o0_3(j_2.o);
    }

    @NonNull
    @Override
    @CheckResult
    public final i_2 f(@Nullable Uri uri) {
        return (ImageRequestBuilder) c().v0(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public final i_2 g(@Nullable File file) {
        return (ImageRequestBuilder) c().w0(file);
    }

    @NonNull
    @Override
    @CheckResult
    public final i_2 h(@Nullable Object obj) {
        return (ImageRequestBuilder) c().y0(obj);
    }

    @NonNull
    @Override
    @CheckResult
    public final i_2 i(@Nullable String string) {
        return (ImageRequestBuilder) super.i(string);
    }

    /**
     * Both branches hand the superclass an ImageOptions: a foreign e_2 is copied into a new
     * ImageOptions through applyOptions rather than stored as is.
     */
    @Override
    public final void l(@NonNull e_2 toSet) {
        if (toSet instanceof ImageOptions) {
            super.l(toSet);
        } else {
            super.l(new ImageOptions().applyOptions(toSet));
        }
    }
}
