// Stand-in for QMUI arch's QMUIFragmentActivity (module not served): only the members this app calls, on androidx fragments.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.qmuiteam.qmui.QMUILog;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

/**
 * An activity that shows QMUIFragments one at a time in a container, each on the back stack under
 * its simple class name. The first fragment comes from the intent made by {@link #intentOf} or
 * else from the {@link DefaultFirstFragment} annotation on the activity class.
 */
public abstract class QMUIFragmentActivity extends QMUIActivity {

    private static final String TAG = "QMUIFragmentActivity";
    private static final String EXTRA_FRAGMENT_NAME = "qmui_intent_dst_fragment_name";
    private static final String EXTRA_FRAGMENT_ARGS = "qmui_intent_fragment_arg";

    /**
     * An intent that opens activityClass showing fragmentClass first, with fragmentArgs as the
     * fragment's arguments.
     */
    public static Intent intentOf(Context context, Class<? extends QMUIFragmentActivity> activityClass,
                                  Class<? extends QMUIFragment> fragmentClass, @Nullable Bundle fragmentArgs) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentClass.getName());
        if (fragmentArgs != null) {
            intent.putExtra(EXTRA_FRAGMENT_ARGS, fragmentArgs);
        }
        return intent;
    }

    /**
     * The content view, holding the container whose id it is given.
     */
    public abstract static class RootView extends FrameLayout {

        public RootView(Context context, int fragmentContainerId) {
            super(context);
        }

        public abstract FragmentContainerView getFragmentContainerView();
    }

    protected abstract RootView onCreateRootView(int fragmentContainerId);

    protected int getContextViewId() {
        return R.id.qmui_activity_fragment_container_id;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateRootView(getContextViewId()));
        if (savedInstanceState == null) {
            QMUIFragment fragment = createFirstFragment();
            if (fragment != null) {
                String tag = fragment.getClass().getSimpleName();
                getSupportFragmentManager().beginTransaction()
                        .add(getContextViewId(), fragment, tag)
                        .addToBackStack(tag)
                        .commit();
            }
        }
    }

    @Nullable
    private QMUIFragment createFirstFragment() {
        Class<?> fragmentClass = null;
        Bundle args = null;
        String name = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
        try {
            if (name != null) {
                fragmentClass = Class.forName(name);
                args = getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS);
            } else {
                DefaultFirstFragment first = getClass().getAnnotation(DefaultFirstFragment.class);
                if (first != null) {
                    fragmentClass = first.value();
                }
            }
            if (fragmentClass == null) {
                return null;
            }
            QMUIFragment fragment = (QMUIFragment) fragmentClass.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can not create the first fragment " + fragmentClass, e);
        }
    }

    /**
     * The fragment shown in the container, or null.
     */
    @Nullable
    public QMUIFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContextViewId());
        return fragment instanceof QMUIFragment ? (QMUIFragment) fragment : null;
    }

    /**
     * Shows fragment in place of the current one, which comes back when fragment is popped.
     */
    public void startFragment(QMUIFragment fragment) {
        if (checkStateLoss("startFragment")) {
            QMUIFragment.TransitionConfig config = fragment.onFetchTransitionConfig();
            commitFragment(fragment, config, config);
        }
    }

    /**
     * Shows fragment and drops the current one from the back stack. When fragment is popped, it
     * leaves with its own animations if useNewTransitionConfigWhenPop, else with the dropped
     * fragment's.
     */
    void startFragmentAndDestroyCurrent(QMUIFragment fragment, boolean useNewTransitionConfigWhenPop) {
        if (checkStateLoss("startFragmentAndDestroyCurrent")) {
            QMUIFragment current = getCurrentFragment();
            QMUIFragment.TransitionConfig config = fragment.onFetchTransitionConfig();
            QMUIFragment.TransitionConfig popConfig = useNewTransitionConfigWhenPop || current == null
                    ? config : current.onFetchTransitionConfig();
            getSupportFragmentManager().popBackStack();
            commitFragment(fragment, config, popConfig);
        }
    }

    private boolean checkStateLoss(String method) {
        if (getSupportFragmentManager().isStateSaved()) {
            QMUILog.d(TAG, method + " can not be invoked after onSaveInstanceState");
            return false;
        }
        return true;
    }

    private void commitFragment(QMUIFragment fragment, QMUIFragment.TransitionConfig config,
                                QMUIFragment.TransitionConfig popConfig) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(config.enter, config.exit, popConfig.popenter, popConfig.popout)
                .replace(getContextViewId(), fragment, tag)
                .setPrimaryNavigationFragment(null)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The back key: the current fragment's onBackPressed() decides (by default it goes back).
     */
    @Override
    public void onBackPressed() {
        QMUIFragment current = getCurrentFragment();
        if (current != null) {
            current.onBackPressed();
        } else {
            popBackStack();
        }
    }

    /**
     * Pops the current fragment. The last one asks its onLastFragmentFinish() what comes next: a
     * QMUIFragment takes its place, an Intent is started as the activity finishes, null finishes.
     */
    void popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!checkStateLoss("popBackStack")) {
            return;
        }
        if (getCurrentFragment() != null) {
            getCurrentFragment().runSideEffectOnNormalBackPressed();
        }
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
            return;
        }
        QMUIFragment current = getCurrentFragment();
        Object next = current == null ? null : current.onLastFragmentFinish();
        if (next instanceof QMUIFragment) {
            startFragmentAndDestroyCurrent((QMUIFragment) next, true);
        } else if (next instanceof Intent) {
            startActivity((Intent) next);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pops back to the newest fragment of fragmentClass, which stays shown; nothing happens when
     * none is on the back stack.
     */
    void popBackStack(Class<? extends QMUIFragment> fragmentClass) {
        if (checkStateLoss("popBackStack")) {
            getSupportFragmentManager().popBackStack(fragmentClass.getSimpleName(), 0);
        }
    }
}
