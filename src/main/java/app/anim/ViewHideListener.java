/*
 * Listens for an animation's end, then makes the snapshot view's image invisible and runs the
 * supplied callback; start, cancel and repeat events do nothing here.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;

import com.brilaria.wanpu.fragment.media.record.ImageSnapShotView;

import kotlin.jvm.functions.Function0;

/**
 * 动画完成监听
 */
public final class ViewHideListener implements Animator.AnimatorListener {
    public final ImageSnapShotView view;
    public final Function0 onEnd;

    public ViewHideListener(ImageSnapShotView view, Function0 onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Hiding happens before the callback, so the callback already sees the image invisible.
        view.imageView.setVisibility(View.INVISIBLE);
        onEnd.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
