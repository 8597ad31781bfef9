/*
 * Builds the third step of the event creation form as a LinearLayout page, where the user picks a
 * poster image, a frame image, a lens filter, a fair level, a frame switch and music. Picks are
 * held in two ways: image paths in hbPath and xkPath, and chosen list positions in the tags of
 * create_lj and create_my. getParams reads those fields and tags into a map, setParams writes such
 * a map back into them, and isValid passes only when a poster path is set. One OptionPicker serves
 * both the lens and the fair choice, so each opening resets its data, default and listener.
 */
package com.brilaria.wanpu.fragment.event;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.my.MyMusicFragment;
import com.brilaria.wanpu.utils.UploadUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ImageLoader;
import app.core.PrefsCache;
import form.FormController;
import util.StringUtils;

public class CreateStep3Controller extends LinearLayout implements FormController {

    /**
     * Host fragment; the VIP info rows and the music row open their pages through its
     * startFragment.
     */
    public EventCreateFragment parentFragment;
    /**
     * Runs the image choice for the poster and the frame; its callback hands back a bitmap and a
     * file path.
     */
    public UploadUtils uploadUtils;
    @BindView(R.id.create_hb)
    public ImageView create_hb;
    @BindView(R.id.create_xk)
    public ImageView create_xk;
    @BindView(R.id.create_lj)
    public TextView create_lj;
    @BindView(R.id.create_my)
    public TextView create_my;
    @BindView(R.id.create_music)
    public TextView create_music;
    @BindView(R.id.create_swich)
    public Switch create_swich;
    /**
     * tv1, llv1 and llv2 are shown or left alone by the member role check in the constructor.
     */
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.llv1)
    public LinearLayout llv1;
    @BindView(R.id.llv2)
    public LinearLayout llv2;

    /**
     * Built while the object is constructed, after super(context), and casts getContext() to
     * Activity, so this view must be created with an Activity context or construction throws
     * ClassCastException.
     */
    public OptionPicker lensPicker = new OptionPicker((Activity) getContext());
    /**
     * Lens filter labels, 22 entries; a stored lensId is a position in this list, so reordering it
     * changes which label a saved lensId restores to.
     */
    public List<String> lensOptions = Arrays.asList(getResources().getString(R.string.beauty_mh_filter_no),
            StringUtils.getString(R.string.beauty_mh_filter_langman),
            StringUtils.getString(R.string.beauty_mh_filter_qingxin),
            StringUtils.getString(R.string.beauty_mh_filter_weimei),
            StringUtils.getString(R.string.beauty_mh_filter_fennen),
            StringUtils.getString(R.string.beauty_mh_filter_huaijiu),
            StringUtils.getString(R.string.beauty_mh_filter_qingliang),
            StringUtils.getString(R.string.beauty_mh_filter_landiao),
            StringUtils.getString(R.string.beauty_mh_filter_rixi),
            StringUtils.getString(R.string.beauty_mh_filter_chengshi),
            StringUtils.getString(R.string.beauty_mh_filter_chulian),
            StringUtils.getString(R.string.beauty_mh_filter_chuxin),
            StringUtils.getString(R.string.beauty_mh_filter_danse),
            StringUtils.getString(R.string.beauty_mh_filter_fanchase),
            StringUtils.getString(R.string.beauty_mh_filter_hupo),
            StringUtils.getString(R.string.beauty_mh_filter_meiwei),
            StringUtils.getString(R.string.beauty_mh_filter_mitaofen),
            StringUtils.getString(R.string.beauty_mh_filter_naicha),
            StringUtils.getString(R.string.beauty_mh_filter_pailide),
            StringUtils.getString(R.string.beauty_mh_filter_wutuobang),
            StringUtils.getString(R.string.beauty_mh_filter_xiyou),
            StringUtils.getString(R.string.beauty_mh_filter_riza));

    /**
     * Four fair-level labels; the stored fair value is an index from 0 to 3 into this list.
     */
    public List<String> fairOptions = Arrays.asList(StringUtils.getString(R.string.无),
            StringUtils.getString(R.string.初级),
            StringUtils.getString(R.string.中级),
            StringUtils.getString(R.string.高级));

    @OnClick(R.id.create_lj)
    public void selectLj(View view) {
        // Data, default and listener are set on every opening because selectMy reuses the same
        // picker; without the reset the wheel would show the fair list or write into create_my.
        lensPicker.setData(lensOptions);//文字
        lensPicker.setBodyWidth(140);//条目高度
        // Matching the current text makes the wheel open on the previous pick.
        lensPicker.setDefaultValue(create_lj.getText());//默认值
        lensPicker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        lensPicker.getOkView().setText(StringUtils.getString(R.string.确定));//确定按钮文字
        // The label goes to the text and the position to the tag: picking the third entry stores
        // tag 2, which getParams sends as lensId and setParams turns back into lensOptions.get(2).
        lensPicker.setOnOptionPickedListener((position, item) -> {
            create_lj.setText(item.toString());
            create_lj.setTag(position);
        });
        lensPicker.show();
    }

    @OnClick(R.id.create_my)
    public void selectMy(View view) {
        // Same picker as selectLj, switched to the four fair labels.
        lensPicker.setData(fairOptions);//文字
        lensPicker.setBodyWidth(140);//条目高度
        lensPicker.setDefaultValue(create_my.getText());//默认值
        lensPicker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        lensPicker.getOkView().setText(StringUtils.getString(R.string.确定));//确定按钮文字
        // Picking the second label stores tag 1, sent as fair.
        lensPicker.setOnOptionPickedListener((position, item) -> {
            create_my.setText(item.toString());
            create_my.setTag(position);
        });
        lensPicker.show();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.hbinfo, R.id.xkinfo, R.id.vip_lv, R.id.vip_my})
    public void infoClick(View view) {
        // The dialog or page title is read from the first child of the clicked view's parent, so
        // each info row must keep a TextView at index 0 or this cast throws.
        TextView tv = (TextView) (((ViewGroup) view.getParent()).getChildAt(0));
        // The two VIP ids open a web page titled with the row label; hbinfo and xkinfo open a
        // message dialog instead.
        if (view.getId() == R.id.vip_my || view.getId() == R.id.vip_lv) {
            WebViewFragment fragment = new WebViewFragment();
            fragment.setTitle(tv.getText() + "");
            parentFragment.startFragment(fragment);
        } else {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
            builder.setTitle(tv.getText() + "");
            // The message is chosen by id; the two ids that reach this branch each set one
            // message.
            if (view.getId() == R.id.hbinfo) {
                builder.setMessage(StringUtils.getString(R.string.在Web端的活动分享页和APP活动首页展示的海报));
            }
            if (view.getId() == R.id.xkinfo) {
                builder.setMessage(StringUtils.getString(R.string.是否在拍摄过程中显示电子相框));
            }
            builder.setCanceledOnTouchOutside(true);
            builder.show();
        }
    }

    /**
     * Path of the chosen poster; isValid requires it and getParams sends it as pic.
     */
    public String hbPath;
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.create_hb)
    public void selectHb(View view) {
        // The returned bitmap shows at once, then ImageLoader reloads the view from the file path;
        // the lambda returns null because the callback type needs a return value.
        uploadUtils.luanch((bitmap, file) -> {
            create_hb.setImageBitmap(bitmap);
            ImageLoader.load(StringUtils.toText(file), create_hb);
            hbPath = file;
            return null;
        });
    }

    /**
     * Path of the chosen frame image, sent as frameId; isValid does not check it.
     */
    public String xkPath;
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.create_xk)
    public void selectXk(View view) {
        uploadUtils.luanch((bitmap, file) -> {
            create_xk.setImageBitmap(bitmap);
            ImageLoader.load(StringUtils.toText(file), create_xk);
            xkPath = file;
            return null;
        });
    }

    @OnClick(R.id.create_music)
    public void selectMusic(View view) {
        MyMusicFragment fragment = new MyMusicFragment();
        fragment.initialized = true;
        parentFragment.startFragment(fragment);
    }

    public CreateStep3Controller(Context context, EventCreateFragment parentFragment, UploadUtils uploadUtils) {
        super(context);
        this.parentFragment = parentFragment;
        this.uploadUtils = uploadUtils;
        // Inflates the layout into this view and binds the annotated fields and click handlers;
        // the bound fields are null before this call, so the role code below must come after it.
        ButterKnife.bind(this, inflate(context, R.layout.view_create_step_3, this));

        // The member type "lx" decides which VIP options are shown
        int role = 0;
        // role stays 0 unless the user is logged in and the member map holds lx; the value is
        // parsed from its string form, so a non-numeric lx throws NumberFormatException.
        if(PrefsCache.isLoggedIn() && PrefsCache.getUserInfoPrefs().getMember().get("lx")!=null){
            role = Integer.parseInt(PrefsCache.getUserInfoPrefs().getMember().get("lx")+"");
        }
        // Role 1 shows tv1 and llv1, role 2 also shows llv2; any other role, including 0, leaves
        // all three as the layout sets them.
        switch(role){
            case 1:
                tv1.setVisibility(VISIBLE);
                llv1.setVisibility(VISIBLE);
                break;
            case 2:
                tv1.setVisibility(VISIBLE);
                llv1.setVisibility(VISIBLE);
                llv2.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public boolean isValid() {
        // name and data are parallel arrays: the first entry whose data is empty toasts its name
        // and fails the step. Only the poster is checked; another required value is added by
        // appending to both arrays at the same index.
        String[] name = new String[]{StringUtils.getString(R.string.选择活动海报)};
        String[] data = new String[]{StringUtils.toText(hbPath)};
        for (int i = 0; i < data.length; i++) {
            if (StringUtils.isEmpty(data[i])) {
                RxToast.warningNotIcon(name[i]);
                return false;
            }
        }
        return true;
    }

    @Override
    public Map getParams() {
        // lensId and fair come from view tags, which stay null until a pick or setParams sets
        // them; isframe is sent as 1 or 0.
        Map map = new HashMap <>();
        map.put("pic", StringUtils.toText(hbPath)); //非空
        map.put("frameId", StringUtils.toText(xkPath));
        map.put("lensId", create_lj.getTag());
        map.put("fair", create_my.getTag());
        map.put("isframe",create_swich.isChecked() ? 1 : 0);
        // Music values come from musicInfo, which starts as an empty map.
        map.put("musicName", StringUtils.toText(musicInfo.get("name")));
        map.put("musicUrl", StringUtils.toText(musicInfo.get("file")));
        return map;
    }

    /**
     * Holds the name and file keys that getParams sends as musicName and musicUrl.
     */
    public Map musicInfo = new HashMap();
    @Override
    public void setParams(Map<String, Object> map) {
        // Paths are stored even when empty; images load only for non-empty paths.
        hbPath = StringUtils.toText(map.get("pic"));
        xkPath = StringUtils.toText(map.get("frameId"));
        if (!StringUtils.isEmpty(hbPath)) {
            ImageLoader.load(hbPath, create_hb);
        }
        if (!StringUtils.isEmpty(xkPath)) {
            ImageLoader.load(xkPath, create_xk);
        }
        // Indices are parsed from their string form, so a missing or non-numeric value throws;
        // lensId must lie in 0 to 21 and fair in 0 to 3 or the list lookup throws
        // IndexOutOfBoundsException.
        int lensId = Integer.parseInt(StringUtils.asString(map.get("lensId")));
        create_lj.setTag(lensId);
        create_lj.setText(lensOptions.get(lensId));

        int fair = Integer.parseInt(StringUtils.asString(map.get("fair")));
        create_my.setTag(fair);
        create_my.setText(fairOptions.get(fair));

        int isFrame = Integer.parseInt(StringUtils.asString(map.get("isframe")));
        // Only 1 checks the switch; any other value leaves its current state as it is rather than
        // unchecking it.
        if(isFrame == 1){
            create_swich.setChecked(true);
        }

        // Stores the music back into musicInfo so the next getParams returns the same name and
        // URL.
        musicInfo.put("name", StringUtils.toText(map.get("musicName")));
        musicInfo.put("file", StringUtils.toText(map.get("musicUrl")));
        create_music.setText(musicInfo.get("name")+"");
    }
}
