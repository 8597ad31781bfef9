/*
 * Wires a CaptureFragment to its inflated layout. Each required view is found by id in the source
 * view, cast to its field's widget type and stored on the fragment. Clickable views also get a
 * debounced listener that forwards to the matching fragment method, and each of them is kept in
 * this object's public fields. The constructor must run on the UI thread once the layout exists.
 * The description strings only feed the error ButterKnife raises when an id is missing or a view
 * has the wrong type.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brilaria.wanpu.fragment.media.record.ImageSnapShotView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public class CaptureFragment_ViewBinding implements Unbinder {
    @UiThread
    public CaptureFragment_ViewBinding(final CaptureFragment target, View source) {
        // findRequiredView fails with the given description if the id is absent from source, and
        // castView fails if the view found is not a QMUITabSegment2. A layout change therefore
        // shows up at bind time rather than as a null field later.
        target.mTabSegment = Utils.castView(Utils.findRequiredView(source, R.id.tabSegment, "field 'mTabSegment'"), R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment2.class);
        target.imageSnapShotView = Utils.castView(Utils.findRequiredView(source, R.id.image_snapshot_view, "field 'imageSnapShotView'"), R.id.image_snapshot_view, "field 'imageSnapShotView'", ImageSnapShotView.class);
        // A clickable view is fetched once into view and reused for the cast, the stored reference
        // and the listener. Its description names both the field and the method, so an error
        // points at both bindings.
        View view = Utils.findRequiredView(source, R.id.tv_modelStr, "field 'tv_modelStr' and method 'selectPhotoModel1'");
        target.tv_modelStr = Utils.castView(view, R.id.tv_modelStr, "field 'tv_modelStr'", TextView.class);
        tvModelStrView = view;
        // The listener keeps the target fragment and calls selectPhotoModel1 with the clicked
        // view. Because it is debounced, a tap that arrives before the previous tap's reset has
        // run on the main thread is ignored.
        view.setOnClickListener(new PhotoModel1Listener(target));
        target.tv_timeout = Utils.castView(Utils.findRequiredView(source, R.id.tv_timeout, "field 'tv_timeout'"), R.id.tv_timeout, "field 'tv_timeout'", TextView.class);
        target.image_pre_view = Utils.castView(Utils.findRequiredView(source, R.id.image_pre_view, "field 'image_pre_view'"), R.id.image_pre_view, "field 'image_pre_view'", ImageView.class);
        target.video_pre_view = Utils.castView(Utils.findRequiredView(source, R.id.video_pre_view, "field 'video_pre_view'"), R.id.video_pre_view, "field 'video_pre_view'", VideoView.class);
        // view is reassigned for each clickable id. Each field, stored reference and listener trio
        // reads only the value fetched just above it, so the trios can be reordered as whole
        // blocks.
        view = Utils.findRequiredView(source, R.id.lv_xiangkuang, "field 'lv_xiangkuang' and method 'onXiangkuang'");
        target.lv_xiangkuang = Utils.castView(view, R.id.lv_xiangkuang, "field 'lv_xiangkuang'", LinearLayout.class);
        lvXiangkuangView = view;
        view.setOnClickListener(new XiangkuangClickListener(target));
        view = Utils.findRequiredView(source, R.id.setting_device, "field 'setting_device' and method 'onSettingBlue'");
        target.setting_device = Utils.castView(view, R.id.setting_device, "field 'setting_device'", TextView.class);
        settingDeviceView = view;
        view.setOnClickListener(new SettingBlueListener(target));
        target.image_xiangkuang_view = Utils.castView(Utils.findRequiredView(source, R.id.image_xiangkuang_view, "field 'image_xiangkuang_view'"), R.id.image_xiangkuang_view, "field 'image_xiangkuang_view'", ImageView.class);
        target.ll_time_record = Utils.castView(Utils.findRequiredView(source, R.id.ll_time_record, "field 'll_time_record'"), R.id.ll_time_record, "field 'll_time_record'", LinearLayout.class);
        target.ll_time_record_txt = Utils.castView(Utils.findRequiredView(source, R.id.ll_time_record_txt, "field 'll_time_record_txt'"), R.id.ll_time_record_txt, "field 'll_time_record_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.capture_publish, "field 'capture_publish' and method 'clickSetting'");
        target.capture_publish = Utils.castView(view, R.id.capture_publish, "field 'capture_publish'", ImageView.class);
        capturePublishView = view;
        view.setOnClickListener(new SettingClickListener(target));
        target.ll_capture = Utils.castView(Utils.findRequiredView(source, R.id.ll_capture, "field 'll_capture'"), R.id.ll_capture, "field 'll_capture'", LinearLayout.class);
        target.capture_ctr = Utils.castView(Utils.findRequiredView(source, R.id.capture_ctr, "field 'capture_ctr'"), R.id.capture_ctr, "field 'capture_ctr'", RelativeLayout.class);
        target.fl_container = Utils.castView(Utils.findRequiredView(source, R.id.fl_container, "field 'fl_container'"), R.id.fl_container, "field 'fl_container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.text_gopro, "field 'text_gopro' and method 'textGoproClick'");
        target.text_gopro = Utils.castView(view, R.id.text_gopro, "field 'text_gopro'", LinearLayout.class);
        textGoproView = view;
        view.setOnClickListener(new GoproClickListener(target));
        target.connected = Utils.castView(Utils.findRequiredView(source, R.id.connected, "field 'connected'"), R.id.connected, "field 'connected'", TextView.class);
        target.tips = Utils.castView(Utils.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'", TextView.class);
        // event_view and photo_album are stored as plain View without a cast, so any widget type
        // at those ids is accepted.
        view = Utils.findRequiredView(source, R.id.event_view, "field 'event_view' and method 'onEventView'");
        target.event_view = view;
        eventView = view;
        view.setOnClickListener(new EventViewListener(target));
        view = Utils.findRequiredView(source, R.id.photo_album, "field 'photo_album' and method 'onPhoto_album'");
        target.photo_album = view;
        photoAlbumView = view;
        view.setOnClickListener(new PhotoAlbumListener(target));
        // The layout id tv_light fills the field mBtnCameraLight. Because the id and the field are
        // named differently, search by the id when editing the layout.
        view = Utils.findRequiredView(source, R.id.tv_light, "field 'mBtnCameraLight' and method 'clickLight'");
        target.mBtnCameraLight = Utils.castView(view, R.id.tv_light, "field 'mBtnCameraLight'", TextView.class);
        lightButtonView = view;
        view.setOnClickListener(new LightClickListener(target));
        target.ll_images = Utils.castView(Utils.findRequiredView(source, R.id.ll_images, "field 'll_images'"), R.id.ll_images, "field 'll_images'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.taking_img_btn, "field 'taking_img_btn' and method 'onTakePhoto'");
        target.taking_img_btn = Utils.castView(view, R.id.taking_img_btn, "field 'taking_img_btn'", ImageView.class);
        takingImgBtnView = view;
        view.setOnClickListener(new TakePhotoClickListener(target));
        // From here on the ids are bound only for clicks. No fragment field receives them, and
        // only this binding's public fields hold the views.
        view = Utils.findRequiredView(source, R.id.submit_button4, "method 'onTakePhoto4'");
        submitButton4View = view;
        view.setOnClickListener(new TakePhoto4Listener(target));
        view = Utils.findRequiredView(source, R.id.submit_button1, "method 'onTakePhoto1'");
        submitButton1View = view;
        view.setOnClickListener(new TakePhoto1Listener(target));
        view = Utils.findRequiredView(source, R.id.capture_close, "method 'clickPhoto'");
        captureCloseView = view;
        view.setOnClickListener(new ClickPhotoListener(target));
        view = Utils.findRequiredView(source, R.id.lv_front, "method 'clickFront'");
        lvFrontView = view;
        view.setOnClickListener(new FrontClickListener(target));
        view = Utils.findRequiredView(source, R.id.lv_lvjing, "method 'clickLvjing'");
        lvLvjingView = view;
        view.setOnClickListener(new LvjingClickListener(target));
    }

    @Override
    public void unbind() {

    }

    /**
     * Each public View field below holds one clickable view that the constructor gave a listener,
     * from tvModelStrView down to lvLvjingView.
     */
    public View tvModelStrView;

    public View lvXiangkuangView;

    public View settingDeviceView;

    public View capturePublishView;

    public View textGoproView;

    public View eventView;

    public View photoAlbumView;

    public View lightButtonView;

    public View takingImgBtnView;

    public View submitButton4View;

    public View submitButton1View;

    public View captureCloseView;

    public View lvFrontView;

    public View lvLvjingView;
}
