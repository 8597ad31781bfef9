/*
 * Option object whose overrides re-type the results of inherited calls as ImageOptions, so a chain
 * of calls keeps this type. Most of them forward to the same superclass method and cast what comes
 * back, which throws ClassCastException if the superclass returns an object of another class. A
 * few take another route: R sets the inherited field x itself and returns this, k0 goes through l0
 * with true, and clone goes through the superclass H_2. ImageRequestManager.l uses applyOptions on
 * a fresh instance to turn any other e_2 into an ImageOptions before storing it.
 */
package com.brilaria.wanpu.manager;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import j0.e_2;

import s.g_2;

import u.m_2;

public final class ImageOptions extends e_2 {

    /**
     * Wraps the superclass d with a wildcard-typed parameter, so a caller holding any j0.a can
     * merge it in and get an ImageOptions back; ImageRequestManager.l relies on this to convert
     * options of another type.
     */
    @CheckResult
    @NonNull
    public final ImageOptions applyOptions(@NonNull j0.a<?> options) {
        return (ImageOptions) super.d(options);
    }

    /**
     * Calls l0 with true instead of super.k0, then casts; what the flag changes is decided inside
     * l0.
     */
    @Override
    @CheckResult
    @NonNull
    public final j0.a k0(@NonNull g_2 transformation) {
        return (ImageOptions) l0(transformation, true);
    }

    @Override
    @CheckResult
    public final j0.a H_2() {
        return (ImageOptions) super.H_2();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a J(@NonNull Class resourceClass) {
        return (ImageOptions) super.J(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a K(@NonNull m_2 diskCacheStrategy) {
        return (ImageOptions) super.K(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a L() {
        return (ImageOptions) super.L();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a M(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.M(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a N(@DrawableRes int resourceId) {
        return (ImageOptions) super.N(resourceId);
    }

    /**
     * Unlike its neighbours this skips the superclass call: it sets the inherited flag x and
     * returns this, so the caller keeps the very same instance.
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
        return (ImageOptions) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a T() {
        return (ImageOptions) super.T();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a U() {
        return (ImageOptions) super.U();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a W(int width, int height) {
        return (ImageOptions) super.W(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a X(@DrawableRes int resourceId) {
        return (ImageOptions) super.X(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a Y(@Nullable Drawable drawable) {
        return (ImageOptions) super.Y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a Z(@NonNull Priority priority) {
        return (ImageOptions) super.Z(priority);
    }
    @Override
    @CheckResult
    @NonNull
    public final j0.a c0(@NonNull s.c option, @NonNull Object value) {
        return (ImageOptions) super.c0(option, value);
    }

    /**
     * clone is routed to the superclass H_2 rather than super.clone, and the result is cast back,
     * so whatever H_2 copies decides what the clone shares with this object.
     */
    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        return (ImageOptions) super.H_2();
    }
    /**
     * Same call as applyOptions but with the raw j0.a type the superclass declares; both return
     * the superclass result cast to ImageOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public final j0.a d(@NonNull j0.a other) {
        return (ImageOptions) super.d(other);
    }
    @Override
    @CheckResult
    @NonNull
    public final j0.a d0(@NonNull s.b_2 transformation) {
        return (ImageOptions) super.d0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a e0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageOptions) super.e0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a f0(boolean onlyRetrieveFromCache) {
        return (ImageOptions) super.f0(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a g0(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.g0(theme);
    }

    @Override
    @NonNull
    public final j0.a l() {
        return (ImageOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public final j0.a m0() {
        return (ImageOptions) super.m0();
    }
}
