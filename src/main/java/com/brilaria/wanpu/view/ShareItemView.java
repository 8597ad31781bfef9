/*
 * Share row for one SectionItem with four actions: a QR code dialog that can save its image, email
 * and SMS dialogs that post the item to the server, and the system share sheet with a page link.
 * The three dialogs are built on first click and then reused, so later clicks show them again with
 * their earlier contents. The section item must be set before any click, and the activity before
 * the share action. Activity mode changes the posted parameters.
 */
package com.brilaria.wanpu.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ImageSaver;
import app.core.PrefsCache;
import app.core.TipDialogHelper;
import http.HttpRequest;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tamsiree.rxfeature.tool.RxQRCode;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;

import java.util.HashMap;

import util.StringUtils;

public class ShareItemView extends LinearLayout {
    
    
    /**
     * Each stays null until its first click, then holds the built dialog for reuse.
     */
    public RxDialog qrcodeDialog;
    public RxDialog mailDialog;
    public RxDialog phoneDialog;
    
    public SectionItem sectionItem;
    
    public Activity activity;
    
    //分享页短信邮箱需要加 活动id
    public boolean activityMode = false;
    
    @OnClick
    public void clickQrcode(View view) {
        
        if (qrcodeDialog != null) {
            qrcodeDialog.show();
            return;
        }
        
        qrcodeDialog = new RxDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_media_detail_qrcode_dialog, null);
        
        String json = "";
        // A null actPwd picks the plain form, so id 42 gives "id:42"; otherwise the text is
        // "actId:42".
        if (sectionItem.get("actPwd") == null) {
            json = "id:" + StringUtils.toText(sectionItem.get("id"));
        } else {
            json = "actId:" + StringUtils.toText(sectionItem.get("id"));
        }
        
        // The QR bitmap is drawn at 500 by 500 straight into the dialog's iv_code view, which the
        // save button later reads.
        RxQRCode.INSTANCE
                .createQRCode(json, 500, 500,
                        dialogView.findViewById(R.id.iv_code));
        qrcodeDialog.setFullScreen();
        qrcodeDialog.setContentView(dialogView);
        QMUIRoundButton cancel = dialogView.findViewById(R.id.cancel_button);
        QMUIRoundButton submit = dialogView.findViewById(R.id.submit_button);
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding rather than dismissing keeps the dialog so the next click can show it
                // again.
                ImageSaver.saveImageView(dialogView.findViewById(R.id.iv_code));
                RxToast.successNotIcon(StringUtils.getString(R.string.保存成功));
                qrcodeDialog.hide();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                qrcodeDialog.hide();
            }
        });
        qrcodeDialog.show();
    }
    
    
    /**
     * Inflates view_share_item into this layout and lets ButterKnife attach the four click
     * listeners through ShareItemView_ViewBinding. This two-argument constructor is the only one,
     * so the view is created from XML or with explicit attributes.
     */
    public ShareItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View root = View.inflate(context, R.layout.view_share_item, this);
        ButterKnife.bind(this, root);
    }
    
    /**
     * Shows the email dialog, building it on first use. Submitting validates the input and posts
     * it with auth to /prod-api/sendActEmail.
     */
    @OnClick
    public void clickMail(View view) {
        
        if (mailDialog != null) {
            mailDialog.show();
            return;
        }
        
        mailDialog = new RxDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_media_detail_mail_dialog, null);
        mailDialog.setFullScreen();
        mailDialog.setContentView(dialogView);
        EditText emailInput = dialogView.findViewById(R.id.et_input);
        QMUIRoundButton cancel = dialogView.findViewById(R.id.cancel_button);
        QMUIRoundButton submit = dialogView.findViewById(R.id.submit_button);
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only prompts for an email and leaves the dialog open.
                if (StringUtils.isBlank(emailInput.getText())) {
                    RxToast.normal(StringUtils.getString(R.string.请输入你的邮箱));
                    return;
                }
                
                final String[] split = emailInput.getText().toString().split(",");
                for (String s : split) {
                    if (!s.contains("@")) {
                        
                        RxToast.normal(StringUtils.getString(R.string.请输入正确的邮箱));
                        return;
                    }
                }
                
                HashMap paramsMap = new HashMap<>();
                // The whole comma-separated text goes in as one value, not the split pieces.
                paramsMap.put("email", emailInput.getText());
                paramsMap.put("materialId", StringUtils.toText(sectionItem.get("id")));
                paramsMap.put("type", "1");
                // In activity mode the same id is also sent as actId, and type changes from 1 to
                // 0.
                if (activityMode) {
                    paramsMap.put("actId", StringUtils.toText(sectionItem.get("id")));
                    paramsMap.put("type", "0");
                }
                TipDialogHelper.showTip(getContext(), StringUtils.getString(R.string.提交中));
                HttpRequest request = new HttpRequest("/prod-api/sendActEmail");
                request.params.put(paramsMap);
                request.withAuth = true;
                request.execute(new MailResultCallback());
                // The dialog hides as soon as the request starts, without waiting for the reply;
                // MailResultCallback later dismisses the tip.
                mailDialog.hide();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mailDialog.hide();
            }
        });
        mailDialog.show();
    }
    
    /**
     * Opens the system chooser with a plain-text link. An item with a url key links to the share
     * detail page, and any other item links to the activity share page with type=1.
     */
    @OnClick
    public void clickMore(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        
        String url = "";
        
        if (sectionItem.get("url") != null) {
            // For id 42 this gives H5Url + "/pages/share/sharedetail?id=42", followed by "&lang="
            // with the language code and then the platform parameter.
            url = QDApplication.H5Url + "/pages/share/sharedetail?id=" + StringUtils.toText(sectionItem.get("id"));
        } else {
            url = QDApplication.H5Url + "/pages/share/myShare?type=1&actId=" + StringUtils.toText(sectionItem.get("id"));
        }
        url = url + "&lang=" + PrefsCache.getLanguageCode();
        url = url + PrefsCache.getPlatformParam();
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser starts from the activity set through setActivity, not from the view's
        // context.
        activity.startActivity(Intent.createChooser(intent, "Sharebox"));
    }
    
    /**
     * Shows the SMS dialog, built once like the email dialog. The number is only checked for being
     * non-blank before it is posted to /prod-api/sendActSms.
     */
    @OnClick
    public void clickMsg(View view) {
        
        if (phoneDialog != null) {
            phoneDialog.show();
            return;
        }
        
        phoneDialog = new RxDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_media_detail_phone_dialog, null);
        phoneDialog.setFullScreen();
        phoneDialog.setContentView(dialogView);
        EditText phoneInput = dialogView.findViewById(R.id.et_input);
        QMUIRoundButton cancel = dialogView.findViewById(R.id.cancel_button);
        QMUIRoundButton submit = dialogView.findViewById(R.id.submit_button);
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(phoneInput.getText())) {
                    RxToast.normal(StringUtils.getString(R.string.请输入正确的手机号));
                    return;
                }
                HashMap paramsMap = new HashMap<>();
                paramsMap.put("mobile", phoneInput.getText());
                paramsMap.put("materialId", StringUtils.toText(sectionItem.get("id")));
                paramsMap.put("type", "1");
                // As with email, activity mode adds actId with the item id and sets type to 0.
                if (activityMode) {
                    paramsMap.put("actId", StringUtils.toText(sectionItem.get("id")));
                    paramsMap.put("type", "0");
                }
                
                TipDialogHelper.showTip(getContext(), StringUtils.getString(R.string.提交中));
                HttpRequest request = new HttpRequest("/prod-api/sendActSms");
                request.params.put(paramsMap);
                request.withAuth = true;
                request.execute(new PhoneResultCallback());
                phoneDialog.hide();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.hide();
            }
        });
        phoneDialog.show();
    }
    
    public void setImageView(ImageView imageView) {
        
    }
    
    public SectionItem getSectionItem() {
        return sectionItem;
    }
    
    public void setSectionItem(SectionItem sectionItem) {
        this.sectionItem = sectionItem;
    }
    
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    
    public void setActivityMode(boolean b) {
        activityMode = b;
    }
}
