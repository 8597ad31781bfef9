// Stand-in for QMUI arch's QMUIFragment (module not served): only the members this app calls, on androidx Fragment.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment shown by a {@link QMUIFragmentActivity}. Subclasses build their view in the
 * no-argument {@link #onCreateView()}. Swipe-back dragging has no host here; {@link #canDragBack()}
 * and {@link #backViewInitOffset(Context, int, int)} stay overridable hooks.
 */
public abstract class QMUIFragment extends Fragment {
    private View cachedView;

    /**
     * Animation resources of a fragment transaction: entering, exiting, and the two used when the
     * transaction is popped. 0 means no animation.
     */
    public static class TransitionConfig {
        public final int enter;
        public final int exit;
        public final int popenter;
        public final int popout;

        public TransitionConfig(int enter, int exit, int popenter, int popout) {
            this.enter = enter;
            this.exit = exit;
            this.popenter = popenter;
            this.popout = popout;
        }
    }

    private static final TransitionConfig DEFAULT_TRANSITION_CONFIG = new TransitionConfig(0, 0, 0, 0);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and shown again when the fragment comes back from the back
        // stack, so a page keeps its state under the pages opened over it.
        if (cachedView == null) {
            cachedView = onCreateView();
        } else if (cachedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) cachedView.getParent()).removeView(cachedView);
        }
        return cachedView;
    }

    protected abstract View onCreateView();

    @Nullable
    public QMUIFragmentActivity getBaseFragmentActivity() {
        return getActivity() instanceof QMUIFragmentActivity ? (QMUIFragmentActivity) getActivity() : null;
    }

    public boolean isAttachedToActivity() {
        return !isRemoving() && getActivity() != null;
    }

    /**
     * Shows fragment in place of this one; this one comes back when fragment is popped.
     */
    public void startFragment(QMUIFragment fragment) {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        if (activity != null) {
            activity.startFragment(fragment);
        }
    }

    /**
     * Shows fragment and drops this one from the back stack (see
     * {@link QMUIFragmentActivity#startFragmentAndDestroyCurrent}).
     */
    public void startFragmentAndDestroyCurrent(QMUIFragment fragment, boolean useNewTransitionConfigWhenPop) {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        if (activity != null) {
            activity.startFragmentAndDestroyCurrent(fragment, useNewTransitionConfigWhenPop);
        }
    }

    /**
     * Goes back from this fragment (the back key asks onBackPressed() first); the last fragment's
     * onLastFragmentFinish() decides what comes next.
     */
    public void popBackStack() {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        if (activity != null && isAttachedToActivity()) {
            activity.popBackStack();
        }
    }

    /**
     * The back key on this fragment: goes back.
     */
    protected void onBackPressed() {
        popBackStack();
    }

    /**
     * Pops back to the newest fragment of fragmentClass, which stays shown.
     */
    public void popBackStack(Class<? extends QMUIFragment> fragmentClass) {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        if (activity != null && isAttachedToActivity()) {
            activity.popBackStack(fragmentClass);
        }
    }

    /**
     * Runs as the back key leaves this fragment.
     */
    protected void runSideEffectOnNormalBackPressed() {
    }

    /**
     * What takes the place of this fragment when it is the last one and is popped: a
     * QMUIFragment, an Intent to start as the activity finishes, or null to finish.
     */
    protected Object onLastFragmentFinish() {
        return null;
    }

    public TransitionConfig onFetchTransitionConfig() {
        return DEFAULT_TRANSITION_CONFIG;
    }

    protected boolean canDragBack() {
        return true;
    }

    /**
     * Initial offset of the view behind this fragment while it is dragged back.
     */
    protected int backViewInitOffset(Context context, int dragDirection, int moveEdge) {
        return 0;
    }
}
