/*
 * Dismisses the owning popup when the view it is registered on is detached from its window.
 */
package app.popup;

import android.view.View;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final BasePopup basePopup;

    public AttachListener(final BasePopup basePopup) {
        this.basePopup = basePopup;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        basePopup.popupWindow.dismiss();
    }
}
