/*
 * Turns the controls of a remote-control screen into seven-byte frames for DeviceInfo.send, after
 * checking DeviceInfo.isConnected and showing a toast when no device is connected. Apart from the
 * remote_flow button, which resends a stored hex frame, each frame is a leading 0x53 or 0x43, a
 * command byte, a value byte, zero padding up to six bytes and a checksum equal to the low eight
 * bits of the sum of those six bytes. The three slider callbacks save their positions into the
 * per-device PrefsCache map under DeviceInfo.deviceKey after sending. onMessage reads those
 * positions back, or zeroes them, and replays the callbacks so that labels, frames and the
 * countdown follow. The timer slider and remote_power2 share one java.util.Timer: a scheduled task
 * posts to PowerOffHandler on the main looper, which deselects the power button, and resetTimer
 * swaps in a fresh Timer whenever pending tasks must be dropped.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.core.LocaleHelper;
import app.core.PrefsCache;
import app.event.DialogDismissListener;
import app.event.ListItemClickListener;
import app.event.EventMessage;
import app.event.RemoteModeClickListener;
import app.event.TabSelectListener;
import app.task.CallbackByKind;

import app.util.HexCodec;
import device.DeviceInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.brilaria.wanpu.fragment.my.MyDevicesFragment;
import com.brilaria.wanpu.view.CirqueColorControlView;
import com.brilaria.wanpu.view.CirqueProgressControlView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import util.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Relies on HomeController for mTopBar, openFragment and the onMessage hook; its layout is
 * inflated into this view itself.
 */
public class HomeRemoteController extends HomeController {

    @BindView(R.id.remote_microphone)
    public ImageView remote_microphone;
    @BindView(R.id.progress1_lab)
    public TextView progress1_lab;
    @BindView(R.id.progress2_lab)
    public TextView progress2_lab;
    @BindView(R.id.progress3_lab)
    public TextView progress3_lab;
    @BindView(R.id.remote_color_select_color)
    public CirqueProgressControlView remoteColorSelectColor;
    @BindView(R.id.remote_power2)
    public ImageView remote_power2;
    @BindView(R.id.remote_color_select)
    public CirqueColorControlView remoteColorSelect;
    @BindView(R.id.progress1)
    public QMUISlider progress1;
    @BindView(R.id.progress2)
    public QMUISlider progress2;
    @BindView(R.id.progress3)
    public QMUISlider progress3;
    // The sliders' callbacks are kept here: QMUISlider only has setCallback.
    public QMUISlider.Callback progress1Callback;
    public QMUISlider.Callback progress2Callback;
    /**
     * Callback installed on progress3; remoteSendPower2 and onMessage call it directly to redraw
     * the timer label and, while remote_power2 is selected, to restart the countdown.
     */
    public TimerCallback timerCallback;
    /**
     * Shared by the timer slider and remote_power2. resetTimer replaces it instead of reusing it,
     * so code must read the field again after any reset.
     */
    public Timer timer = new Timer();
    /**
     * Bound to the main looper so that the timed power-off changes the view on the UI thread,
     * although TimerTask bodies run on the Timer's own thread.
     */
    public PowerOffHandler powerOffHandler = new PowerOffHandler(Looper.getMainLooper());

    //定时关闭选择索引
    public int xsSelectIndex = 0;
    //灯带选择列表选择索引
    public int ddSelectIndex = 0;
    //麦克风按钮悬浮窗选择索引
    public int rowSelectIndex = 0;
    //麦克风按钮悬浮窗tab选择索引
    public int tabSelectIndex = 1;
    // 加减档位，范围1-5
    public int pulseLevel = 1;
    //顶栏设置按钮
    public QMUIAlphaImageButton settingsButton;

    /**
     * Binding comes first because every later step touches bound views; then three top-bar buttons
     * and the slider callbacks are set up. Each callback is stored in a field as it is installed,
     * so other methods can replay it.
     */
    public HomeRemoteController(Context context) {
        super(context);
        // View.inflate with this as root attaches the layout here and returns this view, which
        // ButterKnife then scans; every @BindView field is null until this line has run.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_remote, this));
        // Language button: lists the keys of LocaleHelper.languages in a checkable dialog, checks
        // the index from getLanguageIndex, and gives ListItemClickListener the same array that the
        // clicked indices refer to.
        QMUIAlphaImageButton languageButton = this.mTopBar.addLeftImageButton(R.mipmap.remote_left1, View.generateViewId());
        languageButton.setContentDescription(StringUtils.getString(R.string.控制));
        languageButton.setOnClickListener(v -> {
            Set<String> strings = LocaleHelper.languages.keySet();
            String[] arrTarget = strings.toArray(new String[strings.size()]);
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext());
            builder.addItems(arrTarget, new ListItemClickListener(arrTarget));
            builder.setTitle(StringUtils.getString(R.string.语言选择));
            builder.setCanceledOnTouchOutside(true);
            builder.setCheckedIndex(LocaleHelper.getLanguageIndex());
            builder.show();
        });
        // Opens MyDevicesFragment. Its tint is a colour state list, so it can follow the selected
        // state that onMessage sets.
        settingsButton = this.mTopBar.addRightImageButton(R.mipmap.remote_left, true, R.id.topbar_right_change_button2);
        settingsButton.setContentDescription(StringUtils.getString(R.string.设置));
        settingsButton.setOnClickListener(v -> {
            openFragment(new MyDevicesFragment());
        });
        settingsButton.setImageTintList(getResources().getColorStateList(R.color.right_btn, getContext().getTheme()));
        // Mode button: 33 names in a checkable dialog, checked at ddSelectIndex.
        // RemoteModeClickListener is given this controller, and the clicked index counts positions
        // in this array, so reordering it changes what each index means. The last three names get
        // a colour-temperature suffix through getStringR.
        QMUIAlphaImageButton modeButton = this.mTopBar.addRightImageButton(R.mipmap.remote_right, true, R.id.topbar_right_change_button);
        modeButton.setContentDescription(StringUtils.getString(R.string.设置));
        modeButton.setOnClickListener(v -> {
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext());
            String[] arrTarget = new String[]{StringUtils.getString(R.string.彩虹), StringUtils.getString(R.string.开幕), StringUtils.getString(R.string.闭幕),
                    StringUtils.getString(R.string.七色流水), StringUtils.getString(R.string.三色流水), StringUtils.getString(R.string.七色堆叠), StringUtils.getString(R.string.三色堆叠), StringUtils.getString(R.string.七色追逐), StringUtils.getString(R.string.三色追逐),
                    StringUtils.getString(R.string.七色流星), StringUtils.getString(R.string.三色流星), StringUtils.getString(R.string.七色跑马), StringUtils.getString(R.string.三色跑马), StringUtils.getString(R.string.七色跳变), StringUtils.getString(R.string.三色跳变),
                    StringUtils.getString(R.string.三色渐变), StringUtils.getString(R.string.七色呼吸), StringUtils.getString(R.string.单色流水), StringUtils.getString(R.string.单色流星), StringUtils.getString(R.string.单色堆叠), StringUtils.getString(R.string.单色跑马), StringUtils.getString(R.string.单色呼吸), StringUtils.getString(R.string.其他模式),
                    StringUtils.getString(R.string.红色), StringUtils.getString(R.string.橙色), StringUtils.getString(R.string.黄色), StringUtils.getString(R.string.绿色), StringUtils.getString(R.string.青色), StringUtils.getString(R.string.蓝色), StringUtils.getString(R.string.紫色),
                    StringUtils.getStringR(R.string.暖白, "（3000K）"), StringUtils.getStringR(R.string.正白, "（4000K）"), StringUtils.getStringR(R.string.冷白, "（6000K）")};
            builder.addItems(arrTarget, new RemoteModeClickListener(HomeRemoteController.this));
            builder.setTitle(StringUtils.getString(R.string.灯带模式));
            builder.setCanceledOnTouchOutside(true);
            builder.setCheckedIndex(ddSelectIndex);
            builder.show();
        });
        remoteColorSelect.setSelectChangeListener(new ColorChangeListener() {
            private int oldOtherLightNumber = 0;

            @Override
            public void onSelectChange(List<Point> otherLightsLocation, Point centerLocation, int selectColor, int index) {
                if (oldOtherLightNumber != otherLightsLocation.size()) {
                    oldOtherLightNumber = otherLightsLocation.size();
                }
            }
        });
        // The field is set directly, so postInvalidate is needed to redraw the ring in green after
        // it is turned 45 degrees.
        remoteColorSelectColor.selectColor = Color.GREEN;
        remoteColorSelectColor.setRotation(45);
        remoteColorSelectColor.postInvalidate();
        progress1.setCallback(progress1Callback = new QMUISlider.DefaultCallback() {
            @Override
            public final void onProgressChange(QMUISlider slider, int current, int total, boolean fromUser) {
                String oldLable = progress1_lab.getText().toString();
                // Maps the slider to a level from 1 to 10: 50 of 100 gives (int)4.5 + 1 = 5, 0
                // gives 1, and 100 of 100 gives 10.
                int out = (int) (((float) current / total) * 9) + 1;
                progress1_lab.setText(StringUtils.asString(out));
                // The label also records the last level shown. If it did not change, nothing is
                // sent or saved, so dragging within one level sends one frame only.
                if (oldLable.equals(progress1_lab.getText().toString()))return;
                // The label has already moved at this point, but while disconnected no frame is
                // sent and the position is not saved.
                if (!DeviceInfo.isConnected()) {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
                    return;
                }
                byte L = (byte) out;
                // Because + binds tighter than &, the whole sum is masked, and the sign of
                // (byte)0x90 cancels out modulo 256. For level 5: 5 + 0x53 + 0x90 = 232, which is
                // 0xE8.
                byte sum = (byte) (L + 0x53 + (byte) 0x90 + 0 + 0 + 0 & 0xFF);
                byte[] ctr = new byte[]{0x53, (byte) 0x90, L, 0, 0, 0, sum};
                DeviceInfo.send(context, ctr);
                // Reads the whole per-device map, changes one key and writes it back; onMessage
                // later reads "progress1" from it to restore the slider.
                Map<String, Object> map = PrefsCache.getUserInfoPrefs().getMap(DeviceInfo.deviceKey);
                map.put("progress1", current);
                PrefsCache.getUserInfoPrefs().putMap(DeviceInfo.deviceKey, map);
            }
        });
        progress2.setCallback(progress2Callback = new QMUISlider.DefaultCallback() {
            @Override
            public final void onProgressChange(QMUISlider slider, int current, int total, boolean fromUser) {
                String oldLable = progress2_lab.getText().toString();
                // Percent from 1 to 100: 50 of 100 gives (int)49.5 + 1 = 50%, and 0 gives 1%.
                int out = (int) (((float) current / total) * 99) + 1;
                progress2_lab.setText(out + "%");
                if (oldLable.equals(progress2_lab.getText().toString()))return;
                if (!DeviceInfo.isConnected()) {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
                    return;
                }
                byte L = (byte) out;
                // For 50%: 50 + 0x53 + 0xA0 = 293, low byte 0x25.
                byte sum = (byte) (L + 0x53 + (byte) 0xA0 + 0 + 0 + 0 & 0xFF);
                byte[] ctr = new byte[]{0x53, (byte) 0xA0, L, 0, 0, 0, sum};
                DeviceInfo.send(context, ctr);
                Map<String, Object> map = PrefsCache.getUserInfoPrefs().getMap(DeviceInfo.deviceKey);
                map.put("progress2", current);
                PrefsCache.getUserInfoPrefs().putMap(DeviceInfo.deviceKey, map);
            }
        });
        //定时
        progress3.setCallback(timerCallback = new TimerCallback() {
            @Override
            public final void onProgressChange(QMUISlider slider, int current, int total, boolean fromUser) {
                String oldLable = progress3_lab.getText().toString();
                // Seconds from 0 to 15 with no offset, so 0 means off: 50 of 100 gives (int)7.5 =
                // 7.
                int out = (int) (0 + ((float) current / total) * 15);
                progress3_lab.setText(StringUtils.asString(out) + "s");
                // The off label is the text that remoteSendPower2 compares against, and any
                // pending countdown is dropped.
                if (out == 0) {
                    progress3_lab.setText(StringUtils.getString(R.string.关闭));
                    resetTimer();
                } else {
                    // The countdown restarts only while remote_power2 is selected: old tasks are
                    // cancelled, then RemoteRefreshTask runs after out seconds and every second
                    // after that. This happens before the label check, so it also runs when the
                    // value has not changed.
                    if (remote_power2.isSelected()) {
                        resetTimer();
                        timer.schedule(new RemoteRefreshTask(this),
                                out * 1000, //延时指定秒数
                                1000); // 每隔1000毫秒重复执行
                    }
                }
                if (oldLable.equals(progress3_lab.getText().toString()))return;
                if (!DeviceInfo.isConnected()) {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
                    return;
                }
                // For 7 seconds: 7 + 0x53 + 0xC0 = 282, low byte 0x1A.
                byte L = (byte) out;
                byte sum = (byte) (L + 0x53 + (byte) 0xC0 + 0 + 0 + 0 & 0xFF);
                byte[] ctr = new byte[]{0x53, (byte) 0xC0, L, 0, 0, 0, sum};
                DeviceInfo.send(context, ctr);
                Map<String, Object> map = PrefsCache.getUserInfoPrefs().getMap(DeviceInfo.deviceKey);
                map.put("progress3", current);//记录进度条的位置
                PrefsCache.getUserInfoPrefs().putMap(DeviceInfo.deviceKey, map);
            }
        });
    }

    /**
     * The dialog is built anew on each click. The wheel starts at rowSelectIndex and the tabs at
     * tabSelectIndex, and both listeners, CallbackByKind with 16 and TabSelectListener, are given
     * this controller.
     */
    @OnClick(R.id.remote_microphone)
    public void remoteMicrophone(View v) {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(getContext());
        builder.setLayout(R.layout.view_remote_dialog);
        QMUIDialog dialog = builder.create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
        // Views are found through the decor view of the created dialog, before it is shown.
        View view = dialog.getWindow().getDecorView();

        // Both views close the dialog, each through a DialogDismissListener with its own value, 0
        // or 1.
        view.findViewById(R.id.java_kotlin_skin).setOnClickListener(new DialogDismissListener(dialog, 0));
        view.findViewById(R.id.dialog_close).setOnClickListener(new DialogDismissListener(dialog, 1));

        // Eight effect names; rowSelectIndex is used as the default position in this list, so the
        // order matters.
        List<String> mData = Arrays.asList(StringUtils.getString(R.string.频谱), StringUtils.getString(R.string.随机), StringUtils.getString(R.string.闪烁), StringUtils.getString(R.string.流水), StringUtils.getString(R.string.滚动), StringUtils.getString(R.string.流星), StringUtils.getString(R.string.跑马), StringUtils.getString(R.string.力量));
        OptionWheelLayout wheelLayout = view.findViewById(R.id.wheel_option1);
        wheelLayout.setData(mData);
        wheelLayout.setDefaultPosition(rowSelectIndex);
        wheelLayout.setOnOptionSelectedListener(new CallbackByKind(this, 16));

        QMUITabSegment2 tabSegment = view.findViewById(R.id.tabSegment);
        // One builder serves both tabs. Each build takes the drawable and colours set at that
        // moment, so the values set just before a build are the ones that tab gets.
        QMUITabBuilder builder2 = tabSegment.tabBuilder();
        builder2.setTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT_BOLD);
        builder2.setTextSize(QMUIDisplayHelper.sp2px(getContext(), 15), QMUIDisplayHelper.sp2px(getContext(), 15));
        builder2.setNormalColor(getResources().getColor(R.color.app_color_main));
        builder2.setSelectColor(getResources().getColor(R.color.app_my_list_color));
        Drawable iconSelect = ContextCompat.getDrawable(getContext(), R.mipmap.remote_phone);
        builder2.setNormalDrawable(iconSelect);
        builder2.setNormalColor(getResources().getColor(R.color.app_btn_color));
        builder2.setSelectColor(getResources().getColor(R.color.app_color_main));
        tabSegment.addTab(builder2.build(getContext()));

        Drawable iconSelect2 = ContextCompat.getDrawable(getContext(), R.mipmap.remote_ext);
        builder2.setNormalDrawable(iconSelect2);
        builder2.setNormalColor(getResources().getColor(R.color.app_btn_color));
        builder2.setSelectColor(getResources().getColor(R.color.app_color_main));
        tabSegment.addTab(builder2.build(getContext()));

        tabSegment.notifyDataChanged();
        tabSegment.setMode(QMUITabSegment2.MODE_FIXED);
        tabSegment.selectTab(tabSelectIndex);
        tabSegment.addOnTabSelectedListener(new TabSelectListener(this));

        dialog.show();
    }

    /**
     * The value byte is the state being switched to (1 for on, 0 for off), read before the final
     * flip. With a timer set, switching on schedules the power-off and switching off cancels it.
     */
    @OnClick(R.id.remote_power2)
    public void remoteSendPower2(View v) {
        if (!DeviceInfo.isConnected()) {
            RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            return;
        }
        byte L = (byte) (!v.isSelected() ? 1 : 0);
        // Switching on gives 1 + 0x43 + 0xB0 = 244, which is 0xF4.
        byte sum = (byte) (L + 0x43 + (byte) 0xB0 + 0 + 0 + 0 & 0xFF);
        byte[] ctr = new byte[]{0x43, (byte) 0xB0, L, 0, 0, 0, sum};
        DeviceInfo.send(getContext(), ctr);
        // A timer is set whenever the label is not the off text.
        if (!progress3_lab.getText().toString().equals(StringUtils.getString(R.string.关闭))) {
            if (!remote_power2.isSelected()) {
                // Replays the timer callback so the label matches the slider before it is parsed.
                // remote_power2 is still unselected here, so the callback schedules nothing
                // itself.
                QMUISlider.Callback callback = timerCallback;
                if (callback != null) {
                    callback.onProgressChange(progress3, progress3.getCurrentProgress(), progress3.getTickCount(), false);
                }
                // A label of "10s" becomes 10, which gives a delay of 10000 ms.
                String mString = progress3_lab.getText().toString().replace("s", "");
                // The task posts to powerOffHandler and then calls resetTimer, which cancels this
                // Timer from inside the task, so the one-second period never yields a second run.
                timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                powerOffHandler.sendEmptyMessage(0);
                                resetTimer();
                            }
                        },
                        Integer.parseInt(mString) * 1000, //延时指定秒数
                        1000); // 每隔1000毫秒重复执行
            } else {
                resetTimer();
            }
        }
        // The flip comes last so that every check above sees the state from before the click.
        v.setSelected(!v.isSelected());
    }

    /**
     * Offers off or 1 to 3 hours. The chosen index feeds both bytes: 0 gives 0x50 and 0x10, and 2
     * gives 0x51 and 0x12 with checksum 0x51 + 0x53 + 0x12 = 0xB6. xsSelectIndex changes and is
     * saved only after a frame has been sent, so while disconnected the next opening checks the
     * previous choice.
     */
    @OnClick(R.id.remote_times)
    public void remoteTimes(View v) {
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext());
        builder.addItems(new String[]{StringUtils.getString(R.string.定时关闭), "1" + StringUtils.getString(R.string.小时), "2" + StringUtils.getString(R.string.小时), "3" + StringUtils.getString(R.string.小时)}, (dialog, i) -> {
            if (!DeviceInfo.isConnected()) {
                RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
                return;
            }
            xsSelectIndex = i;
            byte L = (byte) (0x50 + (i == 0 ? 0x00 : 0x01));
            byte H = (byte) (i + 0x10);
            byte sum = (byte) (L + 0x53 + H + 0 + 0 + 0 & 0xFF);
            byte[] openTime = new byte[]{0x53, L, H, 0, 0, 0, sum};
            DeviceInfo.send(getContext(), openTime);
            Map<String, Object> map = PrefsCache.getUserInfoPrefs().getMap(DeviceInfo.deviceKey);
            map.put("xsSelectIndex", xsSelectIndex);
            PrefsCache.getUserInfoPrefs().putMap(DeviceInfo.deviceKey, map);
        });
        builder.setTitle(StringUtils.getString(R.string.不启用));
        builder.setCanceledOnTouchOutside(true);
        builder.setCheckedIndex(xsSelectIndex);
        builder.show();
    }

    /**
     * When no AudioRecord is held this does nothing and leaves recording as it was. It is called
     * when remote_power1 is switched off and on the reset path of onMessage.
     */
    public final void stopRecording() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord = null;
            recording = false;
        }
    }

    /**
     * Acts only on code -201 with a non-empty tag. Data equal to 1 restores this device's saved
     * indices and slider positions; anything else zeroes them. In both branches each slider
     * callback is replayed, so labels are redrawn and, when a label changes while connected, the
     * frame is sent and saved again.
     */
    @Override
    public final void onMessage(EventMessage message) {
        if (message.code == -201 && !"".equals(message.tag)) {
            if (message.data.equals(1)) {
                Map<String, Object> map = PrefsCache.getUserInfoPrefs().getMap(DeviceInfo.deviceKey);
                rowSelectIndex = Integer.parseInt(StringUtils.asString(map.get("rowSelectIndex")));
                ddSelectIndex = Integer.parseInt(StringUtils.asString(map.get("ddSelectIndex")));
                xsSelectIndex = Integer.parseInt(StringUtils.asString(map.get("xsSelectIndex")));
                progress1.setCurrentProgress(Integer.parseInt(StringUtils.asString(map.get("progress1"))));
                // The callbacks get total 100, so a saved position of 50 becomes level 5 whatever
                // the slider's own tick count is.
                progress1Callback.onProgressChange(progress1, progress1.getCurrentProgress(), 100, false);
                progress2.setCurrentProgress(Integer.parseInt(StringUtils.asString(map.get("progress2"))));
                progress2Callback.onProgressChange(progress2, progress2.getCurrentProgress(), 100, false);
                progress3.setCurrentProgress(Integer.parseInt(StringUtils.asString(map.get("progress3"))));
                timerCallback.onProgressChange(progress3, progress3.getCurrentProgress(), 100, false);
                settingsButton.setSelected(true);
            } else {
                // Zero positions map to level 1, 1% and the off label, and the off branch of the
                // timer callback cancels any countdown.
                rowSelectIndex = 0;
                ddSelectIndex = 0;
                xsSelectIndex = 0;
                progress1.setCurrentProgress(0);
                progress1Callback.onProgressChange(progress1, progress1.getCurrentProgress(), 100, false);
                progress2.setCurrentProgress(0);
                progress2Callback.onProgressChange(progress2, progress2.getCurrentProgress(), 100, false);
                progress3.setCurrentProgress(0);
                timerCallback.onProgressChange(progress3, progress3.getCurrentProgress(), 100, false);
                remote_microphone.clearColorFilter();
                tabSelectIndex = 1;
                stopRecording();
                settingsButton.setSelected(false);
            }
        }
    }

    /**
     * A cancelled java.util.Timer throws IllegalStateException on any later schedule, so a new one
     * takes its place; tasks queued on the old one never run.
     */
    public final void resetTimer() {
        timer.cancel();
        timer = new Timer();
    }

    @OnClick({
            R.id.remote_warm_up, R.id.remote_slow, R.id.remote_ares, R.id.remote_father1, R.id.remote_color, R.id.remote_rolling_strip,
            R.id.remote_dazzling, R.id.remote_father2, R.id.remote_1s1, R.id.remote_1s2, R.id.remote_1s3, R.id.remote_flow,
            R.id.remote_linear_strip, R.id.remote_meteor, R.id.remote_horse_riding, R.id.remote_throws, R.id.remote_power,
            R.id.remote_father3, R.id.remote_dm, R.id.remote_dm1, R.id.remote_dm2, R.id.remote_m1, R.id.remote_auto})
    public void remoteSend(View v) {
        if (!DeviceInfo.isConnected()) {
            RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            return;
        }
        if ((v.getId() == R.id.remote_flow)) {
            Object follow = PrefsCache.getUserInfoPrefs().get("_follow", null);
            if (follow != null) {
                // The stored "_follow" frame (in hex) is sent again unchanged. If nothing is
                // stored, nothing is sent.
                byte[] bytes = HexCodec.decode(follow.toString().getBytes(StandardCharsets.UTF_8));
                DeviceInfo.send(getContext(), bytes);
            }
        } else {
            // Every listed button except remote_flow, remote_m1 and remote_auto falls through to
            // 0x20, so they all send the same frame: 0x53 0x20 0 0 0 0 0x73.
            int code = 0;
            if (v.getId() == R.id.remote_m1) {
                code = 0x60;
            } else if (v.getId() == R.id.remote_m2) {
                code = 0x61;
            } else if (v.getId() == R.id.remote_auto) {
                code = 0x70;
            } else {
                code = 0x20;
            }
            int finalCode = code;
            // remote_m1 gives checksum 0x53 + 0x60 = 0xB3, and remote_auto gives 0x53 + 0x70 =
            // 0xC3.
            byte sum = (byte) (0x53 + finalCode + 0 + 0 + 0 + 0 & 0xFF);
            byte[] mode = new byte[]{0x53, (byte) finalCode, 0, 0, 0, 0, sum};
            DeviceInfo.send(getContext(), mode);
        }
    }

    /**
     * Capture settings are stereo 16-bit PCM at 8000 Hz. minBufferSize is computed once, while the
     * fields initialise, and AudioRecord.getMinBufferSize returns a negative error code for an
     * unsupported combination.
     */
    public boolean recording = false;
    public int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int sampleRate = 8000;
    public int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    /**
     * stopRecording acts only when this is not null, and it sets it back to null.
     */
    public AudioRecord audioRecord;

    /**
     * Unlike remoteSendPower2, this flips the selection before building the frame, so L is read
     * after the flip and still means the new state. Switching off also stops recording.
     */
    @OnClick(R.id.remote_power1)
    public void remoteSendPower1(View v) {
        if (!DeviceInfo.isConnected()) {
            RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            return;
        }
        v.setSelected(!v.isSelected());
        if (!v.isSelected()) stopRecording();
        // Switching on gives 1 + 0x53 + 0x80 = 212, which is 0xD4.
        byte L = (byte) (v.isSelected() ? 1 : 0);
        byte sum = (byte) (L + 0x53 + (byte) 0x80 + 0 + 0 + 0 & 0xFF);
        byte[] ctr = new byte[]{0x53, (byte) 0x80, L, 0, 0, 0, sum};
        DeviceInfo.send(getContext(), ctr);
    }

    /**
     * Plus and minus move pulseLevel, which is clamped after the step, so pressing plus at 5 sends
     * 0x15 again. Level 3 gives L = 0x13 and checksum 0x13 + 0x43 + 0xB1 = 263, low byte 0x07. The
     * level starts at 1 and is not saved.
     */
    @OnClick({R.id.remote_puls, R.id.remote_min})
    public void remoteSendPower2Ctr(View v) {
        if (!DeviceInfo.isConnected()) {
            RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            return;
        }
        if (v.getId() == R.id.remote_puls) {
            pulseLevel = pulseLevel + 1;
        } else {
            pulseLevel = pulseLevel - 1;
        }
        if (pulseLevel < 1) pulseLevel = 1;
        if (pulseLevel > 5) pulseLevel = 5;
        byte L = (byte) (0x10 + pulseLevel);
        byte sum = (byte) (L + 0x43 + (byte) 0xB1 + 0 + 0 + 0 & 0xFF);
        byte[] ctr = new byte[]{0x43, (byte) 0xB1, L, 0, 0, 0, sum};
        DeviceInfo.send(getContext(), ctr);
    }

    /**
     * Left sends 0x21 and right sends 0x22 under 0x43 0xB2. For left the checksum is 0x21 + 0x43 +
     * 0xB2 = 278, low byte 0x16.
     */
    @OnClick({R.id.remote_left, R.id.remote_right})
    public void remoteSendPower2Ctr2(View v) {
        if (!DeviceInfo.isConnected()) {
            RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            return;
        }
        byte L = (byte) (0x20 + (v.getId() == R.id.remote_left ? 0x01 : 0x02));
        byte sum = (byte) (L + 0x43 + (byte) 0xB2 + 0 + 0 + 0 & 0xFF);
        byte[] ctr = new byte[]{0x43, (byte) 0xB2, L, 0, 0, 0, sum};
        DeviceInfo.send(getContext(), ctr);
    }

    public static final int DEFAULT_STATE = 0;

    /**
     * The colour ring's listener. The ring reaches the controller's indicator through it.
     */
    public abstract class ColorChangeListener implements CirqueColorControlView.ColorSelectListener {
        public final HomeRemoteController controller = HomeRemoteController.this;
    }

    /**
     * The timer slider's callback. RemoteRefreshTask reaches the controller through it.
     */
    public class TimerCallback extends QMUISlider.DefaultCallback {
        public final HomeRemoteController remoteController = HomeRemoteController.this;
    }

    /**
     * Ignores the message content: any message, such as the 0 sent by the power-off task,
     * deselects remote_power2, so the next click on it is handled as switching on.
     */
    class PowerOffHandler extends Handler {
        PowerOffHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message inputMessage) {
            remote_power2.setSelected(false);
        }
    }
}
