/*
 * Wires EventSetingFragment to its layout. The constructor looks up each id under source and
 * stores the view in the fragment's matching field, casting it to that field's widget type where
 * needed. For clickable views it also attaches a debounced listener that calls a fragment method.
 * Clickable views are also kept in this object's own fields. ButterKnife's Utils throws at the
 * first id that is missing or of the wrong type, so every view after it stays unbound. unbind is
 * empty and clears nothing.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

public class EventSetingFragment_ViewBinding implements Unbinder {
    /**
     * Each of these holds a view that got a click listener in the constructor; nothing in this
     * class reads or clears them afterwards.
     */
    public View createImgSize1View;
    public View createImgSize2View;
    public View createImgSize3View;
    public View createImgSize12View;
    public View createImgSize22View;
    public View createImgSize32View;
    public View createQut1View;
    public View createQut2View;
    public View createRetime1View;
    public View createRetime2View;
    public View createCamar1View;
    public View createCamar2View;
    public View createInterval1View;
    public View createInterval2View;
    public View photoModel1View;
    public View photoModel2View;
    public View createXkView;
    public View createLjView;
    public View createMyView;
    public View createMusicView;
    public View link360View;
    /**
     * xkinfoView is the one clickable view with no matching field on the fragment.
     */
    public View xkinfoView;

    /**
     * Runs on the UI thread; source must be the root that holds every id below, and the fields of
     * target are written in place.
     */
    @UiThread
    public EventSetingFragment_ViewBinding(final EventSetingFragment target, View source) {
        // The top bar is cast to QMUITopBarLayout but gets no listener.
        target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        // findRequiredView throws if the id is absent under source and quotes this description, so
        // the order of these lookups decides which failure is reported first.
        View imgSize1 = Utils.findRequiredView(source, R.id.create_img_size1, "field 'create_img_size1' and method 'selectSize'");
        // The six image-size views are stored as plain View with no cast, and every one of their
        // listeners ends in selectSize with the clicked view.
        target.create_img_size1 = imgSize1;
        this.createImgSize1View = imgSize1;
        // Each listener holds target, so the view keeps the fragment reachable for as long as the
        // listener stays set.
        imgSize1.setOnClickListener(new ImgSize1ClickListener(target));
        View imgSize2 = Utils.findRequiredView(source, R.id.create_img_size2, "field 'create_img_size2' and method 'selectSize'");
        target.create_img_size2 = imgSize2;
        this.createImgSize2View = imgSize2;
        imgSize2.setOnClickListener(new ImgSize2ClickListener(target));
        View imgSize3 = Utils.findRequiredView(source, R.id.create_img_size3, "field 'create_img_size3' and method 'selectSize'");
        target.create_img_size3 = imgSize3;
        this.createImgSize3View = imgSize3;
        imgSize3.setOnClickListener(new ImgSize3ClickListener(target));
        View imgSize12 = Utils.findRequiredView(source, R.id.create_img_size12, "field 'create_img_size12' and method 'selectSize'");
        target.create_img_size12 = imgSize12;
        this.createImgSize12View = imgSize12;
        imgSize12.setOnClickListener(new ImgSize12ClickListener(target));
        View imgSize22 = Utils.findRequiredView(source, R.id.create_img_size22, "field 'create_img_size22' and method 'selectSize'");
        target.create_img_size22 = imgSize22;
        this.createImgSize22View = imgSize22;
        imgSize22.setOnClickListener(new ImgSize22ClickListener(target));
        View imgSize32 = Utils.findRequiredView(source, R.id.create_img_size32, "field 'create_img_size32' and method 'selectSize'");
        target.create_img_size32 = imgSize32;
        this.createImgSize32View = imgSize32;
        imgSize32.setOnClickListener(new ImgSize32ClickListener(target));
        // Both qut views are TextViews whose separate listener classes call the same selectQut1.
        View qut1 = Utils.findRequiredView(source, R.id.create_qut1, "field 'create_qut1' and method 'selectQut1'");
        // castView throws if the found view is not a TextView; the raw view, not the cast one, is
        // what createQut1View keeps.
        target.create_qut1 = Utils.castView(qut1, R.id.create_qut1, "field 'create_qut1'", TextView.class);
        this.createQut1View = qut1;
        qut1.setOnClickListener(new Qut1ClickListener(target));
        View qut2 = Utils.findRequiredView(source, R.id.create_qut2, "field 'create_qut2' and method 'selectQut1'");
        target.create_qut2 = Utils.castView(qut2, R.id.create_qut2, "field 'create_qut2'", TextView.class);
        this.createQut2View = qut2;
        qut2.setOnClickListener(new Qut2ClickListener(target));
        // The two retime TextViews use RetimeOneClickListener and RetimeTwoClickListener, and both
        // end in selectRetime.
        View retime1 = Utils.findRequiredView(source, R.id.create_retime1, "field 'create_retime1' and method 'selectRetime'");
        target.create_retime1 = Utils.castView(retime1, R.id.create_retime1, "field 'create_retime1'", TextView.class);
        this.createRetime1View = retime1;
        retime1.setOnClickListener(new RetimeOneClickListener(target));
        View retime2 = Utils.findRequiredView(source, R.id.create_retime2, "field 'create_retime2' and method 'selectRetime'");
        target.create_retime2 = Utils.castView(retime2, R.id.create_retime2, "field 'create_retime2'", TextView.class);
        this.createRetime2View = retime2;
        retime2.setOnClickListener(new RetimeTwoClickListener(target));
        // camar1 and camar2 use separate classes, yet both end in selectCamar with the view that
        // was clicked.
        View camar1 = Utils.findRequiredView(source, R.id.create_camar1, "field 'create_camar1' and method 'selectCamar'");
        target.create_camar1 = Utils.castView(camar1, R.id.create_camar1, "field 'create_camar1'", TextView.class);
        this.createCamar1View = camar1;
        camar1.setOnClickListener(new CamarOneClickListener(target));
        View camar2 = Utils.findRequiredView(source, R.id.create_camar2, "field 'create_camar2' and method 'selectCamar'");
        target.create_camar2 = Utils.castView(camar2, R.id.create_camar2, "field 'create_camar2'", TextView.class);
        this.createCamar2View = camar2;
        camar2.setOnClickListener(new CamarTwoClickListener(target));
        // The interval pair follows the same pattern, with both listeners calling selectInterval.
        View interval1 = Utils.findRequiredView(source, R.id.create_interval1, "field 'create_interval1' and method 'selectInterval'");
        target.create_interval1 = Utils.castView(interval1, R.id.create_interval1, "field 'create_interval1'", TextView.class);
        this.createInterval1View = interval1;
        interval1.setOnClickListener(new IntervalOneClickListener(target));
        View interval2 = Utils.findRequiredView(source, R.id.create_interval2, "field 'create_interval2' and method 'selectInterval'");
        target.create_interval2 = Utils.castView(interval2, R.id.create_interval2, "field 'create_interval2'", TextView.class);
        this.createInterval2View = interval2;
        interval2.setOnClickListener(new IntervalTwoClickListener(target));
        // create_times1 is bound as an EditText without a listener.
        target.create_times1 = Utils.castView(Utils.findRequiredView(source, R.id.create_times1, "field 'create_times1'"), R.id.create_times1, "field 'create_times1'", EditText.class);
        // Both photo_model views route to selectPhotoModel1.
        View photoModel1 = Utils.findRequiredView(source, R.id.photo_model1, "field 'photo_model1' and method 'selectPhotoModel1'");
        target.photo_model1 = Utils.castView(photoModel1, R.id.photo_model1, "field 'photo_model1'", TextView.class);
        this.photoModel1View = photoModel1;
        photoModel1.setOnClickListener(new PhotoModelOneClickListener(target));
        View photoModel2 = Utils.findRequiredView(source, R.id.photo_model2, "field 'photo_model2' and method 'selectPhotoModel1'");
        target.photo_model2 = Utils.castView(photoModel2, R.id.photo_model2, "field 'photo_model2'", TextView.class);
        this.photoModel2View = photoModel2;
        photoModel2.setOnClickListener(new PhotoModelTwoClickListener(target));
        // create_xk is the only view here cast to ImageView.
        View xk = Utils.findRequiredView(source, R.id.create_xk, "field 'create_xk' and method 'selectXk'");
        target.create_xk = Utils.castView(xk, R.id.create_xk, "field 'create_xk'", ImageView.class);
        this.createXkView = xk;
        xk.setOnClickListener(new XkClickListener(target));
        View lj = Utils.findRequiredView(source, R.id.create_lj, "field 'create_lj' and method 'selectLj'");
        target.create_lj = Utils.castView(lj, R.id.create_lj, "field 'create_lj'", TextView.class);
        this.createLjView = lj;
        lj.setOnClickListener(new LjClickListener(target));
        View my = Utils.findRequiredView(source, R.id.create_my, "field 'create_my' and method 'selectMy'");
        target.create_my = Utils.castView(my, R.id.create_my, "field 'create_my'", TextView.class);
        this.createMyView = my;
        my.setOnClickListener(new MyClickListener(target));
        // The two switches are bound as Switch fields without any click listener.
        target.create_swich = Utils.castView(Utils.findRequiredView(source, R.id.create_swich, "field 'create_swich'"), R.id.create_swich, "field 'create_swich'", Switch.class);
        target.gopro_swich = Utils.castView(Utils.findRequiredView(source, R.id.gopro_swich, "field 'gopro_swich'"), R.id.gopro_swich, "field 'gopro_swich'", Switch.class);
        View music = Utils.findRequiredView(source, R.id.create_music, "field 'create_music' and method 'selectMusic'");
        target.create_music = Utils.castView(music, R.id.create_music, "field 'create_music'", TextView.class);
        this.createMusicView = music;
        music.setOnClickListener(new MusicClickListener(target));
        // The link_360 row is a LinearLayout whose clicks go to selectDevice through
        // DeviceClickListener.
        View link360 = Utils.findRequiredView(source, R.id.link_360, "field 'link_360' and method 'selectDevice'");
        target.link_360 = Utils.castView(link360, R.id.link_360, "field 'link_360'", LinearLayout.class);
        this.link360View = link360;
        link360.setOnClickListener(new DeviceClickListener(target));
        // link_360_line is kept as a plain View with no cast and no listener.
        target.link_360_line = Utils.findRequiredView(source, R.id.link_360_line, "field 'link_360_line'");
        target.create_device = Utils.castView(Utils.findRequiredView(source, R.id.create_device, "field 'create_device'"), R.id.create_device, "field 'create_device'", TextView.class);
        // llv1 and llv2 are bound only as LinearLayouts, with no listener.
        target.llv1 = Utils.castView(Utils.findRequiredView(source, R.id.llv1, "field 'llv1'"), R.id.llv1, "field 'llv1'", LinearLayout.class);
        target.llv2 = Utils.castView(Utils.findRequiredView(source, R.id.llv2, "field 'llv2'"), R.id.llv2, "field 'llv2'", LinearLayout.class);
        // The description names only the method because xkinfo is not stored on the fragment; it
        // appears only in the error if the id is missing.
        View xkinfo = Utils.findRequiredView(source, R.id.xkinfo, "method 'infoClick'");
        this.xkinfoView = xkinfo;
        xkinfo.setOnClickListener(new InfoClickListener(target));
    }

    /**
     * Empty: the fragment's fields and the views' listeners stay set after unbind, so the views
     * still reference target through those listeners.
     */
    @Override
    public void unbind() {
    }

}
