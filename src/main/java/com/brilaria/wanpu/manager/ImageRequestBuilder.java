/*
 * Request builder whose overrides re-type the results of inherited calls as ImageRequestBuilder,
 * so chained calls stay on this class; ImageRequestManager.a constructs every request it builds as
 * this type. Most overrides forward to the superclass and cast, which throws ClassCastException if
 * the superclass returns an object of another class. The overrides taking a file, object, string
 * or integer resource pass the argument to A0 instead, d merges through o0_3, and O and h0 build
 * their result through i0 and c0. R sets the inherited flag x directly and returns this.
 */
package com.brilaria.wanpu.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import b0.n_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import j0.d_2;

import java.io.File;

import s.g_2;

import u.m_2;

/**
 * {@link i_2} 的子类，各方法返回本类型。
 * @param <TranscodeType> 指定编码的资源类型。
 */
public final class ImageRequestBuilder<TranscodeType> extends i_2 {

    /**
     * Passes all four arguments straight to the superclass constructor; ImageRequestManager.a
     * calls it with that manager as requestManager.
     */
    public ImageRequestBuilder(@NonNull com.bumptech.glide.c glide, @NonNull j_2 requestManager,
                        @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public final i_2 C0() {
        return (ImageRequestBuilder) super.C0();
    }

    @Override
    @CheckResult
    public final ImageRequestBuilder<TranscodeType> H_2() {
        return (ImageRequestBuilder) super.H_2();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a J(@NonNull Class resourceClass) {
        return (ImageRequestBuilder) super.J(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a K(@NonNull m_2 diskCacheStrategy) {
        return (ImageRequestBuilder) super.K(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a L() {
        return (ImageRequestBuilder) super.L();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a M(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.M(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a N(@DrawableRes int resId) {
        return (ImageRequestBuilder) super.N(resId);
    }

    /**
     * Sets the inherited flag x and returns this without calling the superclass, so the caller
     * keeps the same builder instance.
     */
    @Override
    @NonNull
    public final j0.a R() {
        x = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a S() {
        return (ImageRequestBuilder) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a T() {
        return (ImageRequestBuilder) super.T();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a U() {
        return (ImageRequestBuilder) super.U();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a W(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder) super.W(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a X(@DrawableRes int resourceId) {
        return (ImageRequestBuilder) super.X(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a Y(@Nullable Drawable drawable) {
        return (ImageRequestBuilder) super.Y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a Z(@NonNull Priority priority) {
        return (ImageRequestBuilder) super.Z(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a c0(@NonNull s.c option, @NonNull Object value) {
        return (ImageRequestBuilder) super.c0(option, value);
    }


    /**
     * Takes any j0.a and returns the superclass result recast; d below and ImageRequestManager.b
     * both route through it.
     */
    @Override
    @CheckResult
    @NonNull
    public final i_2 o0_3(@NonNull j0.a requestOptions) {
        return (ImageRequestBuilder) super.o0_3(requestOptions);
    }
    /**
     * Delegates to this class's H_2, which casts the superclass H_2 result, so cloning yields an
     * ImageRequestBuilder.
     */
    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        return H_2();
    }

    /**
     * Routed to super.o0_3 instead of super.d, so merging options here follows the same path as
     * o0_3 above.
     */
    @Override
    @CheckResult
    @NonNull
    public final j0.a d(@NonNull j0.a o) {
        return (ImageRequestBuilder) super.o0_3(o);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a d0(@NonNull s.b_2 transformation) {
        return (ImageRequestBuilder) super.d0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a e0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestBuilder) super.e0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a f0(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder) super.f0(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a g0(@Nullable Resources.Theme theme) {
        return (ImageRequestBuilder) super.g0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public final i_2 n0(@Nullable d_2 requestListener) {
        return (ImageRequestBuilder) super.n0(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public final i_2 v0(@Nullable Uri uri) {
        return (ImageRequestBuilder) super.v0(uri);
    }

    /**
     * w0, y0 and z0 hand the argument to A0 directly instead of to the superclass overloads, then
     * cast.
     */
    @Override
    @CheckResult
    @NonNull
    public final i_2 w0(@Nullable File file) {
        return (ImageRequestBuilder) A0(file);
    }

    /**
     * The Integer goes to A0 first and that result then through p0, so resource ids take one step
     * more than files, objects or strings.
     */
    @Override
    @CheckResult
    @NonNull
    public final i_2 x0(@DrawableRes @Nullable @RawRes Integer resId) {
        return (ImageRequestBuilder) p0(A0(resId));
    }

    @Override
    @CheckResult
    @NonNull
    public final i_2 y0(@Nullable Object o) {
        return (ImageRequestBuilder) A0(o);
    }

    @Override
    @CheckResult
    @NonNull
    public final i_2 z0(@Nullable String o) {
        return (ImageRequestBuilder) A0(o);
    }


    @Override
    @CheckResult
    @NonNull
    public final j0.a m0() {
        return (ImageRequestBuilder) super.m0();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a n() {
        return (ImageRequestBuilder) super.n();
    }

    /**
     * Calls i0 with DownsampleStrategy.b and a new n_2, then sets field C on the returned object
     * before casting; the cast succeeds only if i0 returned an ImageRequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    public final j0.a O() {
        j0.a<?> option = i0(DownsampleStrategy.b, new n_2());
        //noinspection unchecked
        option.C = true;
        return (ImageRequestBuilder) option;
    }



    /**
     * Sets option z.a.b to 120000 through this class's own c0, which already casts, so the outer
     * cast repeats it.
     */
    @Override
    @CheckResult
    @NonNull
    public final j0.a h0() {
        //noinspection unchecked
        return (ImageRequestBuilder) c0(z.a.b, 120000);
    }

    /**
     * Like ImageOptions.k0, this calls l0 with true rather than super.k0.
     */
    @Override
    @CheckResult
    @NonNull
    public final j0.a k0(@NonNull g_2 transformation) {
        return (ImageRequestBuilder) l0(transformation, true);
    }
}
