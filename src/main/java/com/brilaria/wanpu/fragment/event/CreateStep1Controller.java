/*
 * First step of the event-creation form, as a view that inflates its own layout and collects the
 * event type, name, share password, date, mail and SMS templates, address and description. Through
 * FormController, isValid checks the fields and toasts the first problem, getParams reads them
 * into a map, and setParams fills them back from such a map using the same keys. The two type
 * views act as a toggle pair, and the date field changes only through the date picker or
 * setParams.
 */
package com.brilaria.wanpu.fragment.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringUtils;
import form.FormController;

import format.NumberFormatter;

public class CreateStep1Controller extends LinearLayout implements FormController {
   @BindView(R.id.create_addr)
   public EditText create_addr;
   @BindView(R.id.create_desc)
   public EditText create_desc;
   /**
    * The two event-type choices. getParams reads only create_img_size1: selected gives actType 0,
    * otherwise 1.
    */
   @BindView(R.id.create_img_size1)
   public View create_img_size1;
   @BindView(R.id.create_img_size2)
   public View create_img_size2;
   @BindView(R.id.create_mail)
   public EditText create_mail;
   @BindView(R.id.create_msg)
   public EditText create_msg;
   @BindView(R.id.create_name)
   public EditText create_name;
   @BindView(R.id.create_pass)
   public EditText create_pass;
   @BindView(R.id.create_time)
   public EditText create_time;
   /**
    * Pattern for the date field. showTimPick writes the same yyyy-MM-dd shape by zero-padding the
    * month and day.
    */
   public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

   public CreateStep1Controller(Context context) {
      super(context);
      // Inflates the layout into this view and binds the annotated fields. Binding must come
      // before the lines below, which use those fields.
      ButterKnife.bind(this, View.inflate(context, R.layout.view_create_step_1, this));
      // The first type starts selected and the second unselected, which gives selctType's flipping
      // the opposite states it relies on.
      this.create_img_size1.setSelected(true);
      // Removing the movement method and key listener stops keyboard editing of the date. The
      // field starts as today's date in dateFormat.
      this.create_time.setMovementMethod(null);
      this.create_time.setKeyListener(null);
      this.create_time.setText(this.dateFormat.format(new Date()));
   }

   @OnClick({R.id.pass_info, R.id.mail_info, R.id.msg_info})
   public void infoClick(View view) {
      // The dialog title is the text of the first child of the tapped icon's parent, so that child
      // must be a TextView or the cast fails.
      TextView title = (TextView)((ViewGroup)view.getParent()).getChildAt(0);
      QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this.getContext());
      StringBuilder text = new StringBuilder();
      text.append("");
      text.append(title.getText());
      builder.setTitle(text.toString());
      // The message is picked by which of the three info icons was tapped.
      if (view.getId() == R.id.pass_info) {
         builder.setMessage(StringUtils.getString(R.string.从待拍摄页面返回活动页面需输入此密码));
      }

      if (view.getId() == R.id.mail_info) {
         builder.setMessage(StringUtils.getString(R.string.宾客通过邮件分享作品时));
      }

      if (view.getId() == R.id.msg_info) {
         builder.setMessage(StringUtils.getString(R.string.宾客通过短信分享作品时));
      }

      builder.setCanceledOnTouchOutside(true);
      builder.show();
   }

   @Override
   public final boolean isValid() {
      // messages and values are parallel lists: the toast for values.get(i) is messages.get(i), so
      // both must keep the same order.
      List messages = Arrays.asList(StringUtils.getString(R.string.请输入活动名称), StringUtils.getString(R.string.请选择活动时间), StringUtils.getString(R.string.输入邮件模版), StringUtils.getString(R.string.请输入短信), StringUtils.getString(R.string.请输入活动地址), StringUtils.getString(R.string.请输入活动介绍));
      List values = Arrays.asList(this.create_name.getText().toString(), this.create_time.getText().toString(), this.create_mail.getText().toString(), this.create_msg.getText().toString(), this.create_addr.getText().toString(), this.create_desc.getText().toString());

      // The last field (the description) is not checked
      int i;
      // Checks name, time, mail template, SMS template and address in that order, and stops at the
      // first empty one.
      for(i = 0; i < values.size() - 1; ++i) {
         if (StringUtils.isEmpty((CharSequence)values.get(i))) {
            RxToast.warningNotIcon((String)messages.get(i));
            return false;
         }
      }

      String pass = this.create_pass.getText().toString();
      // The share password is optional: empty passes, 1 to 5 characters fail, and 6 or more pass.
      // For example, "abc" shows the 6-digit prompt and returns false.
      if (pass.length() > 0 && pass.length() < 6) {
         RxToast.warningNotIcon(StringUtils.getString(R.string.请输入6位分享码));
         return false;
      } else {
         return true;
      }
   }

   @Override
   public Map getParams() {
      HashMap map = new HashMap();
      boolean firstSelected = this.create_img_size1.isSelected();
      int actType = 1;
      if (firstSelected) {
         actType = 0;
      }

      // The keys match the ones setParams reads, so a map from getParams can be fed back into
      // setParams.
      map.put("actType", actType);
      map.put("name", this.create_name.getText().toString());
      map.put("sharePwd", this.create_pass.getText().toString());
      map.put("actTime", this.create_time.getText().toString());
      map.put("emailTemp", this.create_mail.getText().toString());
      map.put("smsTemp", this.create_msg.getText().toString());
      map.put("addr", this.create_addr.getText().toString());
      map.put("content", this.create_desc.getText().toString());
      return map;
   }

   @OnClick({R.id.create_img_size1, R.id.create_img_size2})
   public void selctType(View view) {
      View sizeView = this.create_img_size1;
      // Both views are flipped whichever one was tapped, so tapping the selected one also switches
      // to the other. The pair stays exclusive only because the views start in opposite states.
      sizeView.setSelected(sizeView.isSelected() ^ true);
      sizeView = this.create_img_size2;
      sizeView.setSelected(sizeView.isSelected() ^ true);
   }

   @Override
   public void setParams(Map<String, Object> map) {
      // actType "0" selects the first type, and any other value selects the second.
      if (StringUtils.asString(map.get("actType")).equals("0")) {
         this.create_img_size1.setSelected(true);
         this.create_img_size2.setSelected(false);
      } else {
         this.create_img_size1.setSelected(false);
         this.create_img_size2.setSelected(true);
      }

      this.create_name.setText(StringUtils.toText(map.get("name")));
      this.create_pass.setText(StringUtils.toText(map.get("sharePwd")));
      this.create_time.setText(StringUtils.toText(map.get("actTime")));
      this.create_mail.setText(StringUtils.toText(map.get("emailTemp")));
      this.create_msg.setText(StringUtils.toText(map.get("smsTemp")));
      this.create_addr.setText(StringUtils.toText(map.get("addr")));
      this.create_desc.setText(StringUtils.toText(map.get("content")));
   }

   @OnClick({R.id.time_pick})
   public void showTimPick(View view) {
      // The context is cast to Activity, so this view must be created with an Activity context.
      DatePicker picker = new DatePicker((Activity)this.getContext());
      DateWheelLayout wheelLayout = picker.getWheelLayout();
      // Pads values under 10 with a leading zero: 3 becomes "03", and 12 stays "12".
      NumberFormatter pad = new NumberFormatter() {
         public String format(int value) {
            StringBuilder builder;
            String prefix;
            if (value < 10) {
               builder = new StringBuilder();
               prefix = "0";
            } else {
               builder = new StringBuilder();
               prefix = "";
            }

            builder.append(prefix);
            builder.append(value);
            return builder.toString();
         }
      };
      // For example, picking month 3 and day 7 writes yyyy-03-07, with the picked year in front.
      picker.setOnDatePickedListener((year, month, day) -> create_time.setText(year + "-" + pad.format(month) + "-" + pad.format(day)));
      wheelLayout.setDateMode(0);
      // Selectable dates run from today to 15 years ahead. The unit labels are blanked, and the OK
      // button text comes from resources.
      wheelLayout.setRange(DateEntity.today(), DateEntity.yearOnFuture(15), null);
      wheelLayout.setDateLabel("", "", "");
      picker.getOkView().setText(StringUtils.getString(R.string.确定));
      picker.show();
   }
}
