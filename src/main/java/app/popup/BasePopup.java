/*
 * Configures a PopupWindow with a transparent background, focus and touch, and dismisses it on
 * touches outside it. anchorRef and attachListener tie it to an anchor view: the popup closes when
 * that view detaches. On dismiss the listener is removed and the reference cleared. setDimAmount
 * dims what lies behind the popup by editing the live window's layout parameters.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

public abstract class BasePopup<T extends BasePopup> {
    public Context context;
    public float dimAmount;
    public AttachListener attachListener;
    public WeakReference<View> anchorRef;
    public QMUISkinManager.OnSkinChangeListener skinListener;
    public final PopupWindow popupWindow;
    public WindowManager windowManager;
    public View.OnTouchListener touchListener;

    public BasePopup(final Context context) {
        this.dimAmount = -1.0f;
        this.skinListener = new QMUISkinManager.OnSkinChangeListener() {
            @Override
            public final void onSkinChange(QMUISkinManager skinManager, int oldSkin, int newSkin) {
                Objects.requireNonNull(BasePopup.this);
                final BasePopup this$0 = BasePopup.this;
                Objects.requireNonNull(this$0);
            }
        };
        this.attachListener = new AttachListener(this);
        this.touchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(final View view, final MotionEvent motionEvent) {
                // Dismiss on touches outside the popup
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        };
        this.context = context;
        // The window manager is needed later to update the dim flags.
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        (this.popupWindow = new PopupWindow(context)).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow.setFocusable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOnDismissListener((PopupWindow.OnDismissListener) new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                final View view;
                // The anchor is held weakly, so it may already be gone; the listener is only
                // removed from a live view.
                if (anchorRef != null && (view = (View) anchorRef.get()) != null) {
                    view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) attachListener);
                }
                anchorRef = null;
                Objects.requireNonNull(BasePopup.this);
                final BasePopup this$0 = BasePopup.this;
                Objects.requireNonNull(this$0);
            }
        });
        // Outside touchability is what lets ACTION_OUTSIDE reach the interceptor above.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchInterceptor(touchListener);
    }

    public final void setDimAmount(final float dimAmount) {
        View view = null;
        try {
            // With a background set, as the constructor does, the content sits inside an extra
            // wrapper, so the window root is two parents up instead of one. Before the popup is
            // shown the parent is null, and the cast or lookup fails quietly, leaving view null.
            view = (View) ((this.popupWindow.getBackground() != null) ? this.popupWindow.getContentView().getParent().getParent() : this.popupWindow.getContentView().getParent());
        } catch (Exception ex) {
        }
        if (view != null) {
            final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
            // The bit is ORed in so the window's other flags stay set.
            layoutParams.flags |= 0x2;
            layoutParams.dimAmount = dimAmount;
            // Pushes the changed parameters to the already-added popup window so the dim takes
            // effect immediately.
            windowManager.updateViewLayout(view, layoutParams);
        }
    }
}
