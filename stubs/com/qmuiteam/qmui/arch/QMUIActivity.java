// Stand-in for QMUI arch's QMUIActivity (module not served): only the members this app calls, on androidx AppCompatActivity.
package com.qmuiteam.qmui.arch;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Base activity. Its skin manager is registered while the activity is started, and leaving the
 * last activity of the task opens the intent from {@link #onLastActivityFinish()}. Swipe-back
 * dragging has no host here; {@link #backViewInitOffset()} stays an overridable hook.
 */
public class QMUIActivity extends AppCompatActivity {

    private QMUISkinManager mSkinManager;

    /**
     * Replaces the skin manager: the old one lets go of this activity, the new one takes it at
     * once if the activity is already started, otherwise from onStart.
     */
    public void setSkinManager(QMUISkinManager skinManager) {
        if (mSkinManager != null) {
            mSkinManager.unRegister(this);
        }
        mSkinManager = skinManager;
        if (skinManager != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mSkinManager != null) {
            mSkinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mSkinManager != null) {
            mSkinManager.unRegister(this);
        }
    }

    /**
     * Initial offset of the activity behind this one while it is dragged back.
     */
    protected int backViewInitOffset() {
        return 0;
    }

    /**
     * The intent to open when the last activity of the task is left, or null for none.
     */
    protected Intent onLastActivityFinish() {
        return null;
    }

    @Override
    public void onBackPressed() {
        Intent next = isTaskRoot() ? onLastActivityFinish() : null;
        if (next != null) {
            startActivity(next);
        }
        finish();
    }
}
