/*
 * Wires a HomeMyController to its layout. After the parent binding runs, it finds five display
 * views by id, casts them to their widget types and stores them in the controller's fields. It
 * then finds fifteen clickable views, keeps each in a field of this object and attaches a
 * debounced listener that calls one controller method. The view for my_look_history also lands in
 * a controller field. A missing id or wrong widget type throws IllegalStateException during
 * construction, so a layout mismatch fails at bind time, not on first use.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.wanpu.blueX.R;
import butterknife.internal.Utils;

/** Binds the views and click handlers of {@link HomeMyController}. */
public class HomeMyController_ViewBinding extends HomeController_ViewBinding {
  public View viewMyLookHistory;
  public View viewMyGz;
  public View viewMyZp;
  public View viewMyFans;
  public View viewMyDz;
  public View viewMyPerson;
  public View viewMyMusic;
  public View viewMyVipBuy;
  public View viewMyDiskBuy;
  public View viewVipCode;
  public View viewMyUseragree;
  public View viewMyFeedback;
  public View viewMyAbout;
  public View viewMyHelp;
  public View viewMyLanguage;

  /**
   * Must run on the UI thread, as the annotation marks. paramView is the root searched for every
   * id below.
   */
  @UiThread
  public HomeMyController_ViewBinding(HomeMyController paramHomeMyController, View paramView) {
    // The parent binding runs first, so its lookups finish before these.
    super(paramHomeMyController, paramView);
    // The quoted description appears only in the exception message when the id is missing or the
    // view is not a GridLayout.
    paramHomeMyController.mySumNum = Utils.castView(Utils.findRequiredView(paramView, R.id.my_sum_num, "field 'mySumNum'"), R.id.my_sum_num, "field 'mySumNum'", GridLayout.class);
    paramHomeMyController.myTxtEvent = Utils.castView(Utils.findRequiredView(paramView, R.id.my_txt_event, "field 'myTxtEvent'"), R.id.my_txt_event, "field 'myTxtEvent'", TextView.class);
    paramHomeMyController.tv_phone = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'", TextView.class);
    paramHomeMyController.person_name = Utils.castView(Utils.findRequiredView(paramView, R.id.person_name, "field 'person_name'"), R.id.person_name, "field 'person_name'", TextView.class);
    paramHomeMyController.event_image = Utils.castView(Utils.findRequiredView(paramView, R.id.event_image, "field 'event_image'"), R.id.event_image, "field 'event_image'", QMUIRadiusImageView2.class);
    // One lookup serves both the myLookHistory field and its click handler, which is why the
    // description names both. The same view object is then cast to LinearLayout and given the
    // listener.
    View view = Utils.findRequiredView(paramView, R.id.my_look_history, "field 'myLookHistory' and method 'gotoLiulan'");
    paramHomeMyController.myLookHistory = Utils.castView(view, R.id.my_look_history, "field 'myLookHistory'", LinearLayout.class);
    this.viewMyLookHistory = view;
    view.setOnClickListener(new LookHistoryClickListener(paramHomeMyController));
    // From here on each clickable view is only found, stored and given a listener. None is cast,
    // so any View type passes.
    view = Utils.findRequiredView(paramView, R.id.my_gz, "method 'gotoGuanzhu'");
    this.viewMyGz = view;
    view.setOnClickListener(new FollowClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_zp, "method 'gotoZhuoping'");
    this.viewMyZp = view;
    view.setOnClickListener(new PostClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_fans, "method 'gotoFansh'");
    this.viewMyFans = view;
    view.setOnClickListener(new FansClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_dz, "method 'gotodianzan'");
    this.viewMyDz = view;
    view.setOnClickListener(new LikeClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_person, "method 'gotoLogin'");
    this.viewMyPerson = view;
    view.setOnClickListener(new LoginClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_music, "method 'myMusic'");
    this.viewMyMusic = view;
    view.setOnClickListener(new MusicClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_vip_buy, "method 'myVipBuy'");
    this.viewMyVipBuy = view;
    view.setOnClickListener(new VipBuyClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_disk_buy, "method 'myDiskBuy'");
    this.viewMyDiskBuy = view;
    view.setOnClickListener(new DiskBuyClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.vip_code, "method 'myVipCode'");
    this.viewVipCode = view;
    view.setOnClickListener(new VipCodeClickListener(paramHomeMyController));
    // These four ids all lead to toWeb, and their listeners cast the view to ViewGroup, so each
    // must be a ViewGroup or its first click throws. toWeb receives only the view, so the clicked
    // view is what tells the four cases apart.
    view = Utils.findRequiredView(paramView, R.id.my_useragree, "method 'toWeb'");
    this.viewMyUseragree = view;
    view.setOnClickListener(new UserAgreeClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_feedback, "method 'toWeb'");
    this.viewMyFeedback = view;
    view.setOnClickListener(new FeedbackClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_about, "method 'toWeb'");
    this.viewMyAbout = view;
    view.setOnClickListener(new AboutClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_help, "method 'toWeb'");
    this.viewMyHelp = view;
    view.setOnClickListener(new HelpClickListener(paramHomeMyController));
    view = Utils.findRequiredView(paramView, R.id.my_language, "method 'setLanguage'");
    this.viewMyLanguage = view;
    view.setOnClickListener(new LanguageClickListener(paramHomeMyController));
  }
}
