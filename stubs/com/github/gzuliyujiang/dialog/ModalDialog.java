// Stand-in for AndroidPicker's ModalDialog (AndroidPicker is not served): only the members this app calls.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a cancel and an OK button above the picker's body. OK
 * reports the pick through onOk, then both buttons close the dialog.
 */
public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    private final TextView okView;
    private final View bodyView;

    protected ModalDialog(Activity activity, View bodyView) {
        super(activity);
        this.activity = activity;
        this.bodyView = bodyView;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(12);
        TextView cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(v -> dismiss());
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        okView.setPadding(padding, padding, padding, padding);
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        LinearLayout header = new LinearLayout(activity);
        header.addView(cancelView);
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        header.addView(okView);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(bodyView, bodyParams);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Called when OK is clicked, before the dialog closes. */
    protected abstract void onOk();

    public final TextView getOkView() {
        return okView;
    }

    public final View getBodyView() {
        return bodyView;
    }

    /** Narrows the body, centred, to widthInDp. */
    public final void setBodyWidth(int widthInDp) {
        ViewGroup.LayoutParams params = bodyView.getLayoutParams();
        params.width = dp(widthInDp);
        bodyView.setLayoutParams(params);
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
