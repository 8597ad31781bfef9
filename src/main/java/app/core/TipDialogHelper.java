/*
 * Shows a QMUI tip dialog with a loading spinner and an optional message, and keeps it in
 * tipDialog so dismissTip can close it. showTip closes the previously shown dialog first, builds
 * the views with skin values from a pooled builder, then shows the new dialog.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialogView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class TipDialogHelper {

    public static volatile QMUITipDialog tipDialog;

    public static void showTip(Context context, String msg) {
        // Closes the earlier tip before the field is overwritten; otherwise it would stay on
        // screen with no reference left to it.
        dismissTip();

        QMUITipDialog dialog = new QMUITipDialog(context, R.style.QMUI_TipDialog);
        // The user can close it with the back key.
        dialog.setCancelable(true);
        dialog.setSkinManager(null);
        Context dialogContext = dialog.getContext();
        final QMUITipDialogView tipDialogView = new QMUITipDialogView(dialogContext);
        // One pooled builder serves both views: it is cleared between them and must be released
        // only after both skin values are set.
        QMUISkinValueBuilder bundle = QMUISkinValueBuilder.acquire();
        {
            // loading
            QMUILoadingView loadingView = new QMUILoadingView(dialogContext);
            int qmui_skin_support_tip_dialog_loading_color = R.attr.qmui_skin_support_tip_dialog_loading_color;
            // The spinner colour is read from the skin attribute, and the same attribute is
            // registered as the view's tint skin value.
            loadingView.setColor(QMUIResHelper.getAttrColor(dialogContext, qmui_skin_support_tip_dialog_loading_color));
            loadingView.setSize(QMUIResHelper.getAttrDimen(dialogContext, R.attr.qmui_tip_dialog_loading_size));
            bundle.tintColor(qmui_skin_support_tip_dialog_loading_color);
            QMUISkinHelper.setSkinValue(loadingView, bundle);
            tipDialogView.addView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // A null or empty msg gives a dialog with the spinner alone.
        if (msg != null && msg.length() > 0) {
            // text
            QMUISpanTouchFixTextView textView = new QMUISpanTouchFixTextView(dialogContext);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setId(R.id.qmui_tip_content_id);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, QMUIResHelper.getAttrDimen(dialogContext, R.attr.qmui_tip_dialog_text_size));
            int qmui_skin_support_tip_dialog_text_color = R.attr.qmui_skin_support_tip_dialog_text_color;
            textView.setTextColor(QMUIResHelper.getAttrColor(dialogContext.getTheme(), qmui_skin_support_tip_dialog_text_color));
            textView.setText(msg);
            bundle.clear();
            bundle.textColor(qmui_skin_support_tip_dialog_text_color);
            QMUISkinHelper.setSkinValue(textView, bundle);
            LinearLayout.LayoutParams contentLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLP.topMargin = QMUIResHelper.getAttrDimen(dialogContext, R.attr.qmui_tip_dialog_text_margin_top);
            tipDialogView.addView(textView, contentLP);
        }
        QMUISkinValueBuilder.release(bundle);
        dialog.setContentView(tipDialogView);
        // Stored before show so dismissTip can reach it.
        tipDialog = dialog;
        tipDialog.show();
    }

    public static void dismissTip() {
        // The field is never cleared, so after a dismissal later calls find a dialog that isn't
        // showing and do nothing.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.hide();
            tipDialog.dismiss();
        }
    }

}
