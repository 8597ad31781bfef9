/*
 * Wires a CreateStep1Controller to the views of its inflated layout. It looks up each required
 * view by id, assigns the controller's fields, and attaches debounced click listeners that call
 * the controller's handlers. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once per binding.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wanpu.blueX.R;
import butterknife.internal.Utils;

public class CreateStep1Controller_ViewBinding implements Unbinder {
   /**
    * Clickable views kept so unbind can remove their listeners. imgSize1View also marks whether
    * the bindings are still active.
    */
   public View imgSize1View;
   public View imgSize2View;
   public View passInfoView;
   public View mailInfoView;
   public View msgInfoView;
   public View timePickView;

   @UiThread
   public CreateStep1Controller_ViewBinding(CreateStep1Controller controller, View view) {
      // findRequiredView fails with the given description when the id is missing from the layout.
      // The two type views go into both the controller and this binding because they are fields as
      // well as click targets.
      View imgSize1 = Utils.findRequiredView(view, R.id.create_img_size1, "field 'create_img_size1' and method 'selctType'");
      controller.create_img_size1 = imgSize1;
      this.imgSize1View = imgSize1;
      imgSize1.setOnClickListener(new ImgSize1Click(controller));
      View imgSize2 = Utils.findRequiredView(view, R.id.create_img_size2, "field 'create_img_size2' and method 'selctType'");
      controller.create_img_size2 = imgSize2;
      this.imgSize2View = imgSize2;
      imgSize2.setOnClickListener(new ImgSize2Click(controller));
      // Each text field is cast to EditText, and the cast fails with the description if the view
      // has another type.
      controller.create_pass = Utils.castView(Utils.findRequiredView(view, R.id.create_pass, "field 'create_pass'"), R.id.create_pass, "field 'create_pass'", EditText.class);
      controller.create_time = Utils.castView(Utils.findRequiredView(view, R.id.create_time, "field 'create_time'"), R.id.create_time, "field 'create_time'", EditText.class);
      controller.create_mail = Utils.castView(Utils.findRequiredView(view, R.id.create_mail, "field 'create_mail'"), R.id.create_mail, "field 'create_mail'", EditText.class);
      controller.create_msg = Utils.castView(Utils.findRequiredView(view, R.id.create_msg, "field 'create_msg'"), R.id.create_msg, "field 'create_msg'", EditText.class);
      controller.create_name = Utils.castView(Utils.findRequiredView(view, R.id.create_name, "field 'create_name'"), R.id.create_name, "field 'create_name'", EditText.class);
      controller.create_addr = Utils.castView(Utils.findRequiredView(view, R.id.create_addr, "field 'create_addr'"), R.id.create_addr, "field 'create_addr'", EditText.class);
      controller.create_desc = Utils.castView(Utils.findRequiredView(view, R.id.create_desc, "field 'create_desc'"), R.id.create_desc, "field 'create_desc'", EditText.class);
      // The three info icons share infoClick, which tells them apart by view id. The time_pick
      // view opens the date picker.
      this.passInfoView = Utils.findRequiredView(view, R.id.pass_info, "method 'infoClick'");
      this.passInfoView.setOnClickListener(new PassInfoClick(controller));
      this.mailInfoView = Utils.findRequiredView(view, R.id.mail_info, "method 'infoClick'");
      this.mailInfoView.setOnClickListener(new MailInfoClick(controller));
      this.msgInfoView = Utils.findRequiredView(view, R.id.msg_info, "method 'infoClick'");
      this.msgInfoView.setOnClickListener(new MsgInfoClick(controller));
      this.timePickView = Utils.findRequiredView(view, R.id.time_pick, "method 'showTimPick'");
      this.timePickView.setOnClickListener(new TimePickClick(controller));
   }

   @CallSuper
   @Override
   public void unbind() {
      // A null imgSize1View means unbind already ran, so a second call throws. Only this binding's
      // listeners and references are cleared; the controller's fields keep their views.
      if (this.imgSize1View != null) {
         this.imgSize1View.setOnClickListener(null);
         this.imgSize1View = null;
         this.imgSize2View.setOnClickListener(null);
         this.imgSize2View = null;
         this.passInfoView.setOnClickListener(null);
         this.passInfoView = null;
         this.mailInfoView.setOnClickListener(null);
         this.mailInfoView = null;
         this.msgInfoView.setOnClickListener(null);
         this.msgInfoView = null;
         this.timePickView.setOnClickListener(null);
         this.timePickView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
