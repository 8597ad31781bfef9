/*
 * Fades a view by changing its alpha when it is pressed or disabled, using pressed and disabled
 * alphas read from QMUI theme attributes at construction. The view is held weakly, so the apply
 * methods do nothing once it has been collected.
 */
package app.view.feedback;

import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.R;

import java.lang.ref.WeakReference;

import com.qmuiteam.qmui.util.QMUIResHelper;

public final class ViewAlphaHelper {
    public float pressedAlpha = 0.5f;
    public float disabledAlpha = 0.5f;
    public boolean changeAlphaWhenPress = true;
    public boolean changeAlphaWhenDisable = true;
    public WeakReference<View> target;

    public void applyEnabledState(View view, boolean enabled) {
        View view2 = this.target.get();
        if (view2 != null) {
            float f = 1f;
            if (this.changeAlphaWhenDisable && !enabled) {
                f = this.disabledAlpha;
            }
            // If the state came from another view, the target's enabled flag is copied from it.
            // Alpha is set in every case: 1, unless disabled-fading applies.
            if (!(view == view2 || view2.isEnabled() == enabled)) {
                view2.setEnabled(enabled);
            }
            view2.setAlpha(f);
        }
    }

    public void applyPressedState(View view, boolean pressed) {
        float alpha;
        View view2 = this.target.get();
        if (view2 != null) {
            // The pressed alpha needs the view to be enabled, pressed and clickable with
            // press-fading on. A disabled view with disabled-fading off keeps its current alpha.
            if (view.isEnabled()) {
                alpha = (!this.changeAlphaWhenPress || !pressed || !view.isClickable()) ? 1f : this.pressedAlpha;
            } else if (!this.changeAlphaWhenDisable) {
                return;
            } else {
                alpha = this.disabledAlpha;
            }
            view2.setAlpha(alpha);
        }
    }

    public void setChangeAlphaWhenDisabled(boolean changeAlpha) {
        this.changeAlphaWhenDisable = changeAlpha;
        View view = this.target.get();
        if (view != null) {
            applyEnabledState(view, view.isEnabled());
        }
    }

    public ViewAlphaHelper(@NonNull View view) {
        this.target = new WeakReference<>(view);
        this.pressedAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_pressed);
        this.disabledAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_disabled);
    }
}
