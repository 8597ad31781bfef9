/*
 * Shows and edits a set of capture settings held in the settings map. It lays them out as picker
 * rows, size tiles, switches, a duration field, a frame image, and music and device labels.
 * onCreateView reads every value from settings once, so the map has to be filled before the view
 * is created, and most stored numbers are indexes into the option lists below. Picker rows keep
 * the chosen text as their label and the chosen index as their view tag, while size tiles record
 * the choice through their selected state. A single OptionPicker is shared by all select handlers,
 * each of which reloads its data, default value and listener before showing it; event messages
 * refresh the music and device labels.
 */
package com.brilaria.wanpu.fragment.event;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.community.ClickDispatcher;
import com.brilaria.wanpu.fragment.my.MyDevicesFragment;
import com.brilaria.wanpu.fragment.my.MyMusicFragment;
import com.brilaria.wanpu.utils.UploadUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.wanpu.blueX.R;

import device.DeviceInfo;

import app.core.ImageLoader;
import app.core.PrefsCache;
import app.event.EventMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.MapUtils;
import kotlin.jvm.functions.Function1;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import util.StringUtils;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

public class EventSetingFragment extends BaseFragment {

    /**
     * Raw map of saved settings, read key by key in onCreateView; the keys passed to
     * Integer.parseInt must hold numeric text, or view creation throws NumberFormatException.
     */
    public HashMap settings = new HashMap();
    @BindView(R.id.create_img_size1)
    public View create_img_size1;
    @BindView(R.id.create_img_size2)
    public View create_img_size2;
    @BindView(R.id.create_img_size3)
    public View create_img_size3;
    @BindView(R.id.create_img_size12)
    public View create_img_size12;
    @BindView(R.id.create_img_size22)
    public View create_img_size22;
    @BindView(R.id.create_img_size32)
    public View create_img_size32;
    @BindView(R.id.create_qut1)
    public TextView create_qut1;
    @BindView(R.id.create_qut2)
    public TextView create_qut2;
    @BindView(R.id.create_retime1)
    public TextView create_retime1;
    @BindView(R.id.create_retime2)
    public TextView create_retime2;
    @BindView(R.id.create_camar1)
    public TextView create_camar1;
    @BindView(R.id.create_camar2)
    public TextView create_camar2;
    @BindView(R.id.create_interval1)
    public TextView create_interval1;
    @BindView(R.id.create_interval2)
    public TextView create_interval2;
    @BindView(R.id.create_times1)
    public EditText create_times1;
    @BindView(R.id.create_xk)
    public ImageView create_xk;
    @BindView(R.id.photo_model1)
    public TextView photo_model1;
    @BindView(R.id.photo_model2)
    public TextView photo_model2;
    @BindView(R.id.create_music)
    public TextView create_music;
    @BindView(R.id.llv1)
    public LinearLayout llv1;
    @BindView(R.id.llv2)
    public LinearLayout llv2;
    @BindView(R.id.create_swich)
    public Switch create_swich;
    @BindView(R.id.gopro_swich)
    public Switch gopro_swich;
    @BindView(R.id.create_lj)
    public TextView create_lj;
    @BindView(R.id.create_my)
    public TextView create_my;
    @BindView(R.id.create_device)
    public TextView create_device;

    @BindView(R.id.link_360)
    public LinearLayout link_360;
    @BindView(R.id.link_360_line)
    public View link_360_line;
    @BindView(R.id.mTopBar)
    public QMUITopBarLayout mTopBar;

    public static final int DEFAULT_INDEX = 0;
    /**
     * The option lists are positional: settings values and view tags are indexes into them, so
     * reordering entries changes what a saved index means, and a saved index past the end makes
     * List.get throw IndexOutOfBoundsException.
     */
    public List<String> qualityOptions = Arrays.asList(StringUtils.getString(R.string.高), StringUtils.getString(R.string.中), StringUtils.getString(R.string.低));
    public String unit = StringUtils.getString(R.string.秒);
    /**
     * Each entry is a number followed by the unit text, for example "5" plus unit at index 1; the
     * picker shows these joined strings and reports back only their position.
     */
    public List<String> retimeOptions = Arrays.asList("3" + unit, "5" + unit, "10" + unit);
    public List<String> camarOptions = Arrays.asList(StringUtils.getString(R.string.前), StringUtils.getString(R.string.后));
    public List<String> intervalOptions1 = Arrays.asList("1" + unit, "2" + unit, "3" + unit);
    /**
     * The first interval row picks from intervalOptions1 and the second from this list;
     * selectInterval chooses between them by the clicked view's id.
     */
    public List<String> intervalOptions2 = Arrays.asList("15" + unit, "30" + unit, "60" + unit);
    public List<String> photoModelOptions1 = Arrays.asList(StringUtils.getString(R.string.拍一张), StringUtils.getString(R.string.拍四张));
    /**
     * photo_model1 picks from the two-entry list above and photo_model2 from this six-entry list,
     * so the same saved index means different options on the two rows.
     */
    public List<String> photoModelOptions2 = Arrays.asList(StringUtils.getString(R.string.标准模式), StringUtils.getString(R.string.标准慢动作回旋), StringUtils.getString(R.string.标准回旋),
            StringUtils.getString(R.string.标准慢动作标准), StringUtils.getString(R.string.标准慢动作), StringUtils.getString(R.string.标准快动作));
    public List<String> filterOptions = Arrays.asList(StringUtils.getString(R.string.beauty_mh_filter_no), StringUtils.getString(R.string.beauty_mh_filter_langman)
            , StringUtils.getString(R.string.beauty_mh_filter_qingxin), StringUtils.getString(R.string.beauty_mh_filter_weimei), StringUtils.getString(R.string.beauty_mh_filter_fennen), StringUtils.getString(R.string.beauty_mh_filter_huaijiu)
            , StringUtils.getString(R.string.beauty_mh_filter_qingliang), StringUtils.getString(R.string.beauty_mh_filter_landiao), StringUtils.getString(R.string.beauty_mh_filter_rixi), StringUtils.getString(R.string.beauty_mh_filter_chengshi)
            , StringUtils.getString(R.string.beauty_mh_filter_chulian), StringUtils.getString(R.string.beauty_mh_filter_chuxin), StringUtils.getString(R.string.beauty_mh_filter_danse), StringUtils.getString(R.string.beauty_mh_filter_fanchase)
            , StringUtils.getString(R.string.beauty_mh_filter_hupo),
            StringUtils.getString(R.string.beauty_mh_filter_meiwei), StringUtils.getString(R.string.beauty_mh_filter_mitaofen), StringUtils.getString(R.string.beauty_mh_filter_naicha), StringUtils.getString(R.string.beauty_mh_filter_pailide),
            StringUtils.getString(R.string.beauty_mh_filter_wutuobang), StringUtils.getString(R.string.beauty_mh_filter_xiyou), StringUtils.getString(R.string.beauty_mh_filter_riza));
    public List<String> beautyOptions = Arrays.asList(StringUtils.getString(R.string.无), StringUtils.getString(R.string.初级), StringUtils.getString(R.string.中级), StringUtils.getString(R.string.高级));


    /**
     * Shared by every select handler and created in onCreateView, so no handler can run before the
     * view exists.
     */
    public OptionPicker picker;
    /**
     * Starts from the saved xiangKuang value and is replaced by the file path returned when a new
     * frame image is chosen.
     */
    public String imagePath;
    public Function1 resultCallback;
    public UploadUtils uploadUtils;

    /**
     * Holds the chosen music under "name" and "file"; it is seeded from musicName and musicUrl at
     * view creation and replaced wholesale by the map carried in a code -9 event.
     */
    public Map music = new HashMap();

    /**
     * Opens a dismissible dialog titled with the text of the first child of the clicked view's
     * parent, so that child must be a TextView or the cast throws ClassCastException. Only the
     * xkinfo view gets a message body; any other id shows the title alone.
     */
    @OnClick
    public void infoClick(View view){
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        TextView textView= (TextView) viewGroup.getChildAt(0);
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
        builder.setTitle(""+textView.getText());
        if(view.getId()==R.id.xkinfo){
            builder.setMessage(StringUtils.getString(R.string.是否在拍摄过程中显示电子相框));
        }
        builder.setCanceledOnTouchOutside(true);
        builder.show();
    }

    /**
     * Code -9 swaps in the event's data as the new music map, so that data must be a Map; a map
     * without "name" makes the label read "null" because of the string concatenation. Code -10
     * re-reads the static device name and trims it, showing empty text when it is null. Other
     * codes are ignored.
     */
    @Override
    public final void messageEvent(EventMessage msgEvent) {
        if (msgEvent.code == -9) {
            music = (Map) msgEvent.data;
            create_music.setText(music.get("name") + "");
        }
        else if (msgEvent.code == -10) {//切换设备操作
            String deviceName = DeviceInfo.deviceName;
            create_device.setText(deviceName != null ? deviceName.trim() : "");
        }
    }

    @Override
    public final boolean canDragBack() {
        return false;
    }

    /**
     * Builds the form and fills it from settings. ButterKnife.bind must run before any bound field
     * is touched, and the picker needs the host context to be an Activity because of the cast.
     */
    @Override
    public final View onCreateView() {
        FrameLayout view = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_event_setting, null);
        ButterKnife.bind(this, view);

        picker=new OptionPicker((Activity) getContext());

        // The back arrow pops this fragment.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                popBackStack();
            }
        });

        // Confirm text on the right of the top bar; its click is handed to a ClickDispatcher built
        // with this fragment and code 1.
        TextView textView=new TextView(getContext());
        textView.setText(StringUtils.getString(R.string.确定));
        textView.setTextColor(getResources().getColor(R.color.app_link_color,getContext().getTheme()));
        textView.setTextSize(16);

        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setGravity(Gravity.CENTER);
        layoutParams.setMarginEnd(QMUIDisplayHelper.dp2px(getContext(),15));
        textView.setClickable(true);


        textView.setOnClickListener(new ClickDispatcher(this,1));
        // A generated id keeps the added right view from clashing with ids already declared in the
        // layout.
        int id = View.generateViewId();
        mTopBar.addRightView(textView,id,layoutParams);

        mTopBar.setTitle(StringUtils.getString(R.string.参数设置));

        // Set up here, during view creation, and used later by selectXk to choose the frame image.
        uploadUtils = UploadUtils.getResultLuanch(this);

        {
            // Shown unconditionally, independent of the member level checked below.
            link_360.setVisibility(View.VISIBLE);
            link_360_line.setVisibility(View.VISIBLE);
        }

        // the member's "lx" level decides which option rows are shown
        int lx = 0;
        // The value is parsed only when the user is logged in and the member map has an "lx"
        // entry, and its text must be an integer or parseInt throws. Level 1 shows llv1, level 2
        // shows llv1 and llv2, and any other value, including the default 0, leaves both rows as
        // the layout declares them.
        if (PrefsCache.isLoggedIn() && PrefsCache.getUserInfoPrefs().getMember().get("lx") != null) {
            lx = Integer.parseInt(PrefsCache.getUserInfoPrefs().getMember().get("lx") + "");
        }
        if (lx == 1) {
            llv1.setVisibility(View.VISIBLE);
        } else if (lx == 2) {
            llv1.setVisibility(View.VISIBLE);
            llv2.setVisibility(View.VISIBLE);
        }

        // Caps the duration field at 60. Typing 75 parses to 75, passes both checks and is
        // replaced by "60"; that setText fires this watcher again, which parses 60 and leaves it.
        // Empty or non-numeric text returns early, and values up to 60 are left unchanged.
        create_times1.addTextChangedListener(new TextWatcher() {

            @Override
            public final void afterTextChanged(Editable editable) {
                Integer i;
                try {
                    i = Integer.parseInt(StringUtils.asString(create_times1.getText()));
                } catch (NumberFormatException e) {
                    return;
                }
                if (i >= 5) {
                    if (i > 60) {
                        create_times1.setText("60");
                    }
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });


        // A saved value of 0, 1 or 2 selects the first, second or third tile of the photo size
        // row; any other number leaves every tile unselected.
        int zpChiCun = Integer.parseInt(StringUtils.asString(settings.get("zpChiCun")));
        if (zpChiCun == 0) create_img_size1.setSelected(true);
        if (zpChiCun == 1) create_img_size2.setSelected(true);
        if (zpChiCun == 2) create_img_size3.setSelected(true);

        // Same mapping for the video size row, read through MapUtils.getInt instead of parseInt.
        int spChiCun = MapUtils.getInt(settings, "spChiCun");
        if (spChiCun == 0) create_img_size12.setSelected(true);
        if (spChiCun == 1) create_img_size22.setSelected(true);
        if (spChiCun == 2) create_img_size32.setSelected(true);

        // Each picker row gets the option text for display and the raw index as its tag. The tag
        // starts as the saved index and is later overwritten by whichever position the picker
        // reports.
        int zpZhiLiangValue = MapUtils.getInt(settings, "zpZhiLiangValue");
        create_qut1.setText(qualityOptions.get(zpZhiLiangValue));
        create_qut1.setTag(zpZhiLiangValue);


        int spZhiLiangValue = Integer.parseInt(StringUtils.asString(settings.get("spZhiLiangValue")));
        create_qut2.setText(qualityOptions.get(spZhiLiangValue));
        create_qut2.setTag(spZhiLiangValue);

        int zpDaoJishiValue = Integer.parseInt(StringUtils.asString(settings.get("zpDaoJishiValue")));
        create_retime1.setText(retimeOptions.get(zpDaoJishiValue));
        create_retime1.setTag(zpDaoJishiValue);

        int spDaoJishiValue = Integer.parseInt(StringUtils.asString(settings.get("spDaoJishiValue")));
        create_retime2.setText(retimeOptions.get(spDaoJishiValue));
        create_retime2.setTag(spDaoJishiValue);

        int zpShexiangtouValue = Integer.parseInt(StringUtils.asString(settings.get("zpShexiangtouValue")));
        create_camar1.setText(camarOptions.get(zpShexiangtouValue));
        create_camar1.setTag(zpShexiangtouValue);

        int spShexiangtouValue = Integer.parseInt(StringUtils.asString(settings.get("spShexiangtouValue")));
        create_camar2.setText(camarOptions.get(spShexiangtouValue));
        create_camar2.setTag(spShexiangtouValue);

        int zpJianGeValue = Integer.parseInt(StringUtils.asString(settings.get("zpJianGeValue")));
        create_interval1.setText(intervalOptions1.get(zpJianGeValue));
        create_interval1.setTag(zpJianGeValue);

        // The duration is shown as a plain number; setting it runs the watcher added above, so a
        // saved value over 60 appears as 60.
        int spShiChangValue = Integer.parseInt(StringUtils.asString(settings.get("spShiChangValue")));
        create_times1.setText(spShiChangValue + "");


        int zpMoshiValue = Integer.parseInt(StringUtils.asString(settings.get("zpMoshiValue")));
        photo_model1.setText(photoModelOptions1.get(zpMoshiValue));
        photo_model1.setTag(zpMoshiValue);

        int spMoshiValue = Integer.parseInt(StringUtils.asString(settings.get("spMoshiValue")));
        photo_model2.setText(photoModelOptions2.get(spMoshiValue));
        photo_model2.setTag(spMoshiValue);

        // An empty path skips loading, leaving create_xk as the layout shows it.
        imagePath = StringUtils.toText(settings.get("xiangKuang"));

        if (!(StringUtils.isEmpty(imagePath))) {
            ImageLoader.loadWithCallback(imagePath,create_xk,null);
        }

        // Switches are only turned on here, for value 1; any other value keeps the layout's
        // default checked state.
        int keJian = MapUtils.getInt(settings, "keJian");
        if (keJian == 1) {
            create_swich.setChecked(true);
        }
        int gopro = MapUtils.getInt(settings, "gopro");
        if (gopro == 1) {
            gopro_swich.setChecked(true);
        }


        int lvJingValue = MapUtils.getInt(settings, "lvJingValue");
        create_lj.setText(filterOptions.get(lvJingValue));
        create_lj.setTag(lvJingValue);
        int meiYanValue = Integer.parseInt(StringUtils.asString(settings.get("meiYanValue"))) ;
        create_my.setText(beautyOptions.get(meiYanValue));
        create_my.setTag(meiYanValue);

        // Seeds the music map from the saved name and URL so the label shows the saved name until
        // a code -9 event replaces the map.
        music.put("name", StringUtils.toText(settings.get("musicName")));
        music.put("file", StringUtils.toText(settings.get("musicUrl")));
        create_music.setText(music.get("name") + "");
        // Same device label logic as the code -10 event, applied once at creation.
        String deviceName = DeviceInfo.deviceName;
        create_device.setText(deviceName != null ? deviceName.trim() : "");

        return view;
    }

    /**
     * Reconfigures the shared picker with the camera options, starting at the clicked row's
     * current label text, and then shows it. The listener captures the clicked view and, on a
     * pick, writes the option text and its position to create_camar1 if that row was clicked, or
     * to create_camar2 otherwise.
     */
    @OnClick
    public void selectCamar(View view) {
        picker.setData(camarOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue((view.getId() == R.id.create_camar1 ? create_camar1 : create_camar2).getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int position, Object object) {
                TextView textView;
                if(view.getId() == R.id.create_camar1) {
                    create_camar1.setText(object.toString());
                    textView=create_camar1;
                }else{
                    create_camar2.setText(object.toString());
                    textView=create_camar2;
                }
                textView.setTag(position);
            }

        });

        picker.show();
    }

    /**
     * Chooses the option list by row: create_interval1 gets intervalOptions1 and any other view
     * gets intervalOptions2. The picked position indexes that row's own list, so position 2 is the
     * "3" entry on the first row and the "60" entry on the second.
     */
    @OnClick
    public void selectInterval(View view) {
        picker.setData(view.getId() == R.id.create_interval1 ? intervalOptions1 : intervalOptions2);
        picker.setBodyWidth(140);
        picker.setDefaultValue((view.getId() == R.id.create_interval1 ? create_interval1 : create_interval2).getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int position, Object object) {
                TextView textView;
                if(view.getId() == R.id.create_interval1) {
                    create_interval1.setText(object.toString());
                    textView=create_interval1;
                }else{
                    create_interval2.setText(object.toString());
                    textView=create_interval2;
                }
                textView.setTag(position);
            }

        });

        picker.show();
    }

    /**
     * The picked filter text becomes the label and its position, from 0 to 21 across the 22 filter
     * entries, becomes the tag.
     */
    @OnClick
    public void selectLj(View view) {
        picker.setData(filterOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue(create_lj.getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int position, Object object) {
                create_lj.setText(object.toString());
                create_lj.setTag(position);
            }

        });

        picker.show();
    }

    /**
     * Beauty row, using the four-entry list, so positions 0 through 3 are stored as the tag.
     */
    @OnClick
    public void selectMy(View view) {
        picker.setData(beautyOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue(create_my.getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int position, Object object) {
                create_my.setText(object.toString());
                create_my.setTag(position);
            }

        });

        picker.show();
    }

    /**
     * Serves both photo mode rows: photo_model1 uses the two-entry list and any other clicked view
     * the six-entry list. The stored tag is the position within whichever list was shown.
     */
    @OnClick
    public void selectPhotoModel1(View view) {
        picker.setData(view.getId() == R.id.photo_model1 ? photoModelOptions1 : photoModelOptions2);
        picker.setBodyWidth(140);
        picker.setDefaultValue((view.getId() == R.id.photo_model1 ? photo_model1 : photo_model2).getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int position, Object object) {
                TextView textView;
                if(view.getId() == R.id.photo_model1) {
                    photo_model1.setText(object.toString());
                    textView=photo_model1;
                }else{
                    photo_model2.setText(object.toString());
                    textView=photo_model2;
                }
                textView.setTag(position);
            }

        });

        picker.show();
    }

    /**
     * Both quality rows share the same three-entry list; only the target label and tag depend on
     * the clicked id.
     */
    @OnClick
    public void selectQut1(View view) {
        picker.setData(qualityOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue((view.getId() == R.id.create_qut1 ? create_qut1 : create_qut2).getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int position, Object object) {
                TextView textView;
                if(view.getId() == R.id.create_qut1) {
                    create_qut1.setText(object.toString());
                    textView=create_qut1;
                }else{
                    create_qut2.setText(object.toString());
                    textView=create_qut2;
                }
                textView.setTag(position);
            }

        });

        picker.show();
    }

    /**
     * Both countdown rows share retimeOptions; picking the third entry stores tag 2 on
     * create_retime1 if that row was clicked, or on create_retime2 otherwise.
     */
    @OnClick
    public void selectRetime(View view) {
        picker.setData(retimeOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue((view.getId() == R.id.create_retime1 ? create_retime1 : create_retime2).getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int position, Object object) {
                TextView textView;
                if(view.getId() == R.id.create_retime1) {
                    create_retime1.setText(object.toString());
                    textView=create_retime1;
                }else{
                    create_retime2.setText(object.toString());
                    textView=create_retime2;
                }
                textView.setTag(position);
            }

        });
        picker.show();
    }

    /**
     * Makes the tiles of one row act as a single choice by deselecting every child of the clicked
     * tile's parent and then selecting the clicked tile. Each size row therefore needs its own
     * parent, or picking in one row would clear the other.
     */
    @OnClick
    public void selectSize(View view) {
        ViewGroup group = (ViewGroup) view.getParent();
        int cCount = group.getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof View) {
                child.setSelected(false);
            }
        }
        view.setSelected(true);
    }


    /**
     * Starts the image chooser set up in onCreateView. The callback receives a bitmap and a file
     * path, keeps the path in imagePath and shows the image in create_xk; returning null satisfies
     * the callback's Kotlin function type.
     */
    @OnClick(R.id.create_xk)
    public void selectXk(View view) {
        uploadUtils.luanch((bitmap, file) -> {
            imagePath = file;
            ImageLoader.loadWithCallback(file,create_xk,(v)->null);
            return null;
        });
    }

    @Override
    public final Object onLastFragmentFinish() {
        return null;
    }

    /**
     * Opens MyDevicesFragment on top of this screen.
     */
    @OnClick
    public void selectDevice(View view) {
        startFragment(new MyDevicesFragment());
    }


    /**
     * The initialized flag is set before startFragment, so it is already in place when the music
     * fragment is shown.
     */
    @OnClick
    public void selectMusic(View view) {

        MyMusicFragment musicFragment = new MyMusicFragment();
        musicFragment.initialized = true;
        startFragment(musicFragment);
    }
}
