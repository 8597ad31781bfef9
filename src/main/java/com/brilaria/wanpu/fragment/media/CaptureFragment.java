package com.brilaria.wanpu.fragment.media;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.event.EventSetingFragment;
import com.brilaria.wanpu.fragment.home.ContentPage;
import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.brilaria.wanpu.fragment.media.record.CameraXController;
import com.brilaria.wanpu.fragment.media.record.ImageSnapShotView;
import com.brilaria.wanpu.fragment.my.MyDevicesFragment;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.utils.UploadUtils;
import com.open.gopro.AppContainer;
import com.open.gopro.tutorials.GoProUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.anim.ViewHideListener;
import app.capture.CaptureActionFunction;
import app.capture.CaptureCountdownAction;
import app.capture.CaptureDialogCallback;
import app.capture.CaptureResultCallback;
import app.capture.CaptureResultCallback2;
import app.capture.CaptureTabListener;
import app.capture.CaptureUiTask;
import app.capture.DismissDialogListener;
import app.capture.FfmpegCommands;
import app.capture.VideoPreparedListener;
import app.capture.VipBuyClickListener;
import app.core.ImageLoader;
import app.core.ImageSaver;
import app.core.PrefsCache;
import app.core.TipDialogHelper;
import app.event.EventMessage;
import device.DeviceInfo;
import http.HttpRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.StringUtils;

import static util.MapUtils.getInt;

/**
 * The capture screen, for an event (sectionItem) or free: photos (one shot or four, after a
 * countdown) saved, shared or made a GIF; videos from the phone's camera or a GoPro, in one of six
 * modes; the frame overlay, the camera controls and the capture settings (prefs captureSetting).
 * What is saved is uploaded and recorded on the server when the member is logged in.
 */
public class CaptureFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /** Every setting and its value on the first run. */
    private static final String[][] DEFAULTS = {{"zpChiCun", "0"}, {"spChiCun", "0"}, {"zpZhiLiangValue", "1"},
            {"spZhiLiangValue", "1"}, {"zpDaoJishiValue", "0"}, {"spDaoJishiValue", "0"}, {"zpShexiangtouValue", "1"},
            {"spShexiangtouValue", "1"}, {"zpJianGeValue", "0"}, {"spShiChangValue", "5"}, {"zpMoshiValue", "0"},
            {"spMoshiValue", "0"}, {"xiangKuang", ""}, {"keJian", "0"}, {"gopro", "0"}, {"lvJingValue", "0"},
            {"meiYanValue", "0"}, {"musicName", ""}, {"musicUrl", ""}};
    /** The countdown (zpDaoJishiValue, spDaoJishiValue) and the interval between shots (zpJianGeValue), in seconds. */
    private static final int[] COUNTDOWNS = {3, 5, 10};
    private static final int[] INTERVALS = {1, 2, 3};
    /** Photo and video sizes by zpChiCun / spChiCun: width, height. */
    private static final int[][] PHOTO_SIZES = {{480, 640}, {720, 960}, {1080, 1440}};
    private static final int[][] VIDEO_SIZES = {{240, 320}, {480, 640}, {720, 960}};

    /** The event captured for; null in free mode. */
    public SectionItem sectionItem;

    public QMUITabSegment2 mTabSegment;
    public ImageSnapShotView imageSnapShotView;
    public TextView tv_modelStr, tv_timeout, setting_device, ll_time_record_txt, connected, tips, mBtnCameraLight;
    public ImageView image_pre_view, image_xiangkuang_view, capture_publish, taking_img_btn;
    /** Plays a recorded clip before it is saved. */
    public VideoView video_pre_view;
    public LinearLayout lv_xiangkuang, ll_time_record, ll_capture, text_gopro, ll_images;
    public RelativeLayout capture_ctr;
    public FrameLayout fl_container;
    public View event_view, photo_album;
    private CaptureFragment_ViewBinding binding;

    /** The capture settings (every key of DEFAULTS); settingsDirty once the settings screen opens, until 确定 saves. */
    public Map settings = new HashMap();
    public Boolean settingsDirty = Boolean.FALSE;
    /** The event's frame settings (isframe), and the local capture settings (keJian). */
    public Map frameData;
    public Map extraData;
    /** The frame overlay drawn onto the shots. */
    public Bitmap frameBitmap;
    /** The shots of this round, in order. */
    public Map<Integer, Bitmap> capturedFrames = new LinkedHashMap<>();
    /** Shots still to take in this round. */
    public int countdown;
    public Boolean recording = Boolean.FALSE;
    public boolean captureDone;
    public boolean playFinished;
    public boolean exitConfirmed;
    public QMUIDialog exitDialog;
    public CameraXController cameraView;
    public CameraXController previewPlayer;
    public GoProUtils downloader;
    public UploadUtils uploadUtils;
    /** 0 the photo tab, 1 the video tab. */
    private int tab;
    private int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable recordTimer = this::recordTick;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_capture, null);
        binding = new CaptureFragment_ViewBinding(this, view);
        Map saved = PrefsCache.getUserInfoPrefs().getMap("captureSetting");
        for (String[] setting : DEFAULTS) {
            settings.put(setting[0], saved.containsKey(setting[0]) ? StringUtils.toText(saved.get(setting[0])) : setting[1]);
        }
        extraData = settings;
        frameData = sectionItem;
        cameraView = previewPlayer = new CameraXController(getContext());
        new CaptureUiTask(this, 1).run();
        downloader = new GoProUtils(new AppContainer(getContext()));
        uploadUtils = UploadUtils.getResultLuanch(this);
        video_pre_view.setOnPreparedListener(new VideoPreparedListener(this, 0));

        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setNormalColor(0xFFB0BEC5);
        builder.setSelectColor(0xFFFFFFFF);
        for (int text : new int[]{R.string.照片, R.string.视频}) {
            builder.setText(StringUtils.getString(text));
            mTabSegment.addTab(builder.build(getContext()));
        }
        mTabSegment.notifyDataChanged();
        mTabSegment.addOnTabSelectedListener(new CaptureTabListener(this));
        // the photo tab: its listener shows the settings on the controls and starts the preview
        mTabSegment.selectTab(0);

        if (sectionItem != null) {
            event_view.setVisibility(View.VISIBLE);
            String frame = StringUtils.toText(sectionItem.get("frameId"));
            if (!frame.isEmpty()) {
                ImageLoader.loadWithCallback(frame, (ImageView) lv_xiangkuang.getChildAt(0), new CaptureResultCallback2(this, null, 0));
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String deviceName = DeviceInfo.deviceName;
        setting_device.setText(deviceName != null ? deviceName.trim() : "");
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onBackPressed() {
        backAlert();
    }

    /** Shows the settings on the controls: camera, shot mode, light, sizes and, in free mode, the frame. */
    public void updateSettingsViews() {
        tv_modelStr.setText(StringUtils.getString(getInt(settings, "zpMoshiValue") == 1 ? R.string.拍四张 : R.string.拍一张));
        cameraView.front = getInt(settings, tab == 0 ? "zpShexiangtouValue" : "spShexiangtouValue") == 0;
        ((TextView) binding.lvFrontView).setText(StringUtils.getString(cameraView.front ? R.string.前 : R.string.后));
        int[] size = tab == 0 ? PHOTO_SIZES[getInt(settings, "zpChiCun")] : VIDEO_SIZES[getInt(settings, "spChiCun")];
        cameraView.width = size[0];
        cameraView.height = size[1];
        mBtnCameraLight.setSelected(cameraView.torch);
        String frame = StringUtils.toText(settings.get("xiangKuang"));
        if (sectionItem == null && !frame.isEmpty()) {
            ImageLoader.loadWithCallback(frame, (ImageView) lv_xiangkuang.getChildAt(0), new CaptureResultCallback2(this, null, 1));
        }
    }

    public void refreshPreview() {
        handler.post(cameraView::onResume);
    }

    /** Stops the camera's preview; may be called off the main thread. */
    public void stopPreview() {
        handler.post(cameraView::onPause);
    }

    public void selectTab(int index, boolean fromUser) {
        if (Boolean.TRUE.equals(recording)) {
            stopRecording();
        }
        tab = index;
        updateSettingsViews();
        refreshPreview();
    }

    /** The photo tab offers the shot modes; the video tab records. */
    public void refreshCaptureMode() {
        ll_capture.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        ll_time_record.setVisibility(View.GONE);
        taking_img_btn.setSelected(Boolean.TRUE.equals(recording));
    }

    public void onTakePhoto() {
        if (tab == 1) {
            record();
        } else {
            startShots(getInt(settings, "zpMoshiValue") == 1 ? 4 : 1);
        }
    }

    public void onTakePhoto1() {
        startShots(1);
    }

    public void onTakePhoto4() {
        startShots(4);
    }

    /** Switches the shot mode between one shot and four. */
    public void selectPhotoModel1(View view) {
        settings.put("zpMoshiValue", getInt(settings, "zpMoshiValue") == 1 ? "0" : "1");
        PrefsCache.getUserInfoPrefs().saveCaptureSetting(settings);
        updateSettingsViews();
    }

    /** A round of shots, after the countdown. */
    private void startShots(int shots) {
        // not while a round or its preview runs
        if (countdown > 0 || tab != 0 || image_pre_view.getVisibility() == View.VISIBLE) {
            return;
        }
        if (sectionItem != null) {
            event_view.setVisibility(View.VISIBLE);
        }
        capturedFrames.clear();
        ll_images.removeAllViews();
        captureDone = false;
        countdown = shots;
        countDown(COUNTDOWNS[getInt(settings, "zpDaoJishiValue")], this::shoot);
    }

    /** The next shot of the round, after the interval between shots. */
    public void continueCountdown() {
        countDown(INTERVALS[getInt(settings, "zpJianGeValue")], this::shoot);
    }

    /** Shows the seconds left on tv_timeout, one a second, then runs then. */
    private void countDown(int secondsLeft, Runnable then) {
        if (secondsLeft <= 0) {
            tv_timeout.setVisibility(View.GONE);
            then.run();
            return;
        }
        tv_timeout.setVisibility(View.VISIBLE);
        tv_timeout.setText(String.valueOf(secondsLeft));
        handler.postDelayed(() -> countDown(secondsLeft - 1, then), 1000);
    }

    /** Takes a shot; it flies down to the shots of the round, and then the round goes on. */
    private void shoot() {
        Bitmap shot = cameraView.takePicture();
        capturedFrames.put(capturedFrames.size(), shot);
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setImageBitmap(shot);
        ll_images.addView(thumbnail, new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(getContext(), 36), LinearLayout.LayoutParams.MATCH_PARENT));
        ImageView flying = imageSnapShotView.imageView;
        flying.setImageBitmap(shot);
        flying.setVisibility(View.VISIBLE);
        flying.setScaleX(1f);
        flying.setScaleY(1f);
        flying.setTranslationY(0);
        AnimatorSet fly = new AnimatorSet();
        fly.playTogether(ObjectAnimator.ofFloat(flying, "scaleX", 0.1f), ObjectAnimator.ofFloat(flying, "scaleY", 0.1f),
                ObjectAnimator.ofFloat(flying, "translationY", imageSnapShotView.getHeight() / 2f));
        fly.setDuration(400);
        fly.addListener(new ViewHideListener(imageSnapShotView, new CaptureCountdownAction(this)));
        fly.start();
    }

    /** The shots of the round as one picture: the shot, or the four in a square, each with the frame. */
    public Bitmap buildPreviewBitmap() {
        List<Bitmap> shots = new ArrayList<>(capturedFrames.values());
        if (shots.size() == 1) {
            return composeFrame(shots.get(0));
        }
        int width = shots.get(0).getWidth();
        int height = shots.get(0).getHeight();
        Bitmap collage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        for (int i = 0; i < shots.size() && i < 4; i++) {
            int x = i % 2 * width / 2;
            int y = i / 2 * height / 2;
            canvas.drawBitmap(composeFrame(shots.get(i)), null, new Rect(x, y, x + width / 2, y + height / 2), null);
        }
        return collage;
    }

    /** The shot with the frame overlay drawn over it, when the overlay shows. */
    public Bitmap composeFrame(Bitmap shot) {
        if (frameBitmap == null || image_xiangkuang_view.getVisibility() != View.VISIBLE) {
            return shot;
        }
        Bitmap framed = shot.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(framed).drawBitmap(frameBitmap, null, new Rect(0, 0, framed.getWidth(), framed.getHeight()), null);
        return framed;
    }

    /** Saves the round's picture to the gallery; logged in, uploads and records it, then onSaved gets the record. */
    public void saveCapture(Function1 onSaved) {
        Bitmap picture = buildPreviewBitmap();
        capturedFrames.clear();
        ImageSaver.saveBitmap(picture, true);
        if (PrefsCache.isLoggedIn()) {
            UploadUtils.upload(getContext(), picture, (url, size) -> {
                saveMediaRecord(url, size + "", onSaved);
                return Unit.INSTANCE;
            });
        }
    }

    /** Records an uploaded photo or video as the member's (and the event's, in event mode). */
    public void saveMediaRecord(String url, String size, Function1 onSaved) {
        HttpRequest request = new HttpRequest("/prod-api/saveMediaRecord");
        request.params.put("url", url);
        request.params.put("size", size);
        if (sectionItem != null) {
            request.params.put("actId", StringUtils.toText(sectionItem.get("id")));
        }
        request.withAuth = true;
        request.execute(new CaptureCallback(record -> {
            // the media page's grids reload with it, as after a delete
            EventBus.getDefault().post(new EventMessage<>(-20));
            if (onSaved != null) {
                onSaved.invoke(record);
            }
            return Unit.INSTANCE;
        }));
    }

    /** Starts a recording after the countdown (on the GoPro when the settings say so), or stops it. */
    private void record() {
        if (Boolean.TRUE.equals(recording)) {
            stopRecording();
            return;
        }
        recording = Boolean.TRUE;
        taking_img_btn.setSelected(true);
        countDown(COUNTDOWNS[getInt(settings, "spDaoJishiValue")], () -> {
            if (!Boolean.TRUE.equals(recording) || tab != 1) {
                // stopped, or the tab left, during the countdown
                return;
            }
            seconds = 0;
            ll_time_record.setVisibility(View.VISIBLE);
            ll_time_record_txt.setText("00:00");
            if (getInt(settings, "gopro") == 1) {
                downloader.sendRecord(getInt(settings, "spShiChangValue"), new CaptureActionFunction(this, 1));
            } else {
                cameraView.startRecord(new File(getContext().getExternalCacheDir(), "record-" + System.currentTimeMillis() + ".mp4"), path -> {
                    processVideo(path);
                    return Unit.INSTANCE;
                });
            }
            handler.postDelayed(recordTimer, 1000);
        });
    }

    /** The recording timer: the time recorded, until the video length of the settings. */
    private void recordTick() {
        seconds++;
        ll_time_record_txt.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        if (seconds >= getInt(settings, "spShiChangValue")) {
            stopRecording();
        } else {
            handler.postDelayed(recordTimer, 1000);
        }
    }

    private void stopRecording() {
        handler.removeCallbacks(recordTimer);
        recording = Boolean.FALSE;
        new CaptureUiTask(this, 2).run();
    }

    /** Makes the clip of the video mode (spMoshiValue), off the main thread, and shows it. */
    private void processVideo(String clip) {
        new CaptureUiTask(this, 3).run();
        int mode = getInt(settings, "spMoshiValue");
        new Thread(() -> showVideoPreview(mode == 0 ? clip : videoOfMode(clip, mode))).start();
    }

    private static String videoOfMode(String clip, int mode) {
        String standard = FfmpegCommands.convertToTs(clip);
        String changed = mode == 2 ? null : FfmpegCommands.changeSpeed(standard, mode == 5 ? 1 : 0);
        String[] parts;
        if (mode == 1) {
            // standard, slow motion, and the slow motion backwards
            parts = new String[]{standard, changed, FfmpegCommands.reverseVideo(changed)};
        } else if (mode == 2) {
            parts = new String[]{standard, FfmpegCommands.reverseVideo(standard)};
        } else if (mode == 3) {
            parts = new String[]{standard, changed, standard};
        } else {
            // standard, then slow (4) or fast (5) motion
            parts = new String[]{standard, changed};
        }
        return FfmpegCommands.concatVideos(parts);
    }

    /** Plays the clip; when it ends, the save dialog (CaptureCompletionListener). May be called off the main thread. */
    public void showVideoPreview(String path) {
        handler.post(() -> {
            TipDialogHelper.dismissTip();
            playFinished = false;
            video_pre_view.setVisibility(View.VISIBLE);
            video_pre_view.setOnCompletionListener(new app.capture.CaptureCompletionListener(this, path));
            video_pre_view.setVideoPath(path);
            video_pre_view.start();
        });
    }

    /** Picks a frame picture from the phone; it is uploaded and becomes the overlay (CaptureResultCallback 0). */
    public void onXiangkuang() {
        uploadUtils.luanch(new CaptureResultCallback(this, 0));
    }

    /** The capture settings, on a copy; 确定 saves them here (CaptureActionFunction 0). */
    public void clickSetting(View view) {
        EventSetingFragment fragment = new EventSetingFragment();
        fragment.settings = new HashMap(settings);
        fragment.resultCallback = new CaptureActionFunction(this, 0);
        settingsDirty = Boolean.TRUE;
        startFragment(fragment);
    }

    /** The filters are a VIP's (the settings' filter row); others are offered the VIP plans. */
    public void clickLvjing(View view) {
        int lx = PrefsCache.isLoggedIn() ? getInt(PrefsCache.getUserInfoPrefs().getMember(), "lx") : 0;
        if (lx >= 1) {
            clickSetting(view);
            return;
        }
        RxDialog dialog = new RxDialog(getContext(), R.style.tran_dialog);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.view_media_group_vip_dialog, null);
        ((QMUIRoundButton) content.findViewById(R.id.vip_buy)).setOnClickListener(new VipBuyClickListener(this, dialog));
        ((QMUIRoundButton) content.findViewById(R.id.vip_close)).setOnClickListener(new DismissDialogListener(dialog));
        dialog.setContentView(content);
        dialog.show();
    }

    /** Switches between the front and the back camera of the current tab. */
    public void clickFront(View view) {
        String key = tab == 0 ? "zpShexiangtouValue" : "spShexiangtouValue";
        settings.put(key, getInt(settings, key) == 0 ? "1" : "0");
        PrefsCache.getUserInfoPrefs().saveCaptureSetting(settings);
        updateSettingsViews();
        refreshPreview();
    }

    public void clickLight(View view) {
        cameraView.torch = !cameraView.torch;
        mBtnCameraLight.setSelected(cameraView.torch);
        refreshPreview();
    }

    /** Connects the GoPro: connected or the tip shows, and its clips come into the phone. */
    public void textGoproClick() {
        downloader.connect(new CaptureActionFunction(this, 2), new CaptureActionFunction(this, 3));
    }

    /** The 360° device the capture turns (the devices screen). */
    public void onSettingBlue() {
        startFragment(new MyDevicesFragment());
    }

    /** The event's name and introduction. */
    public void onEventView() {
        new QMUIDialog.MessageDialogBuilder(getContext()).setTitle(StringUtils.toText(sectionItem.get("name")))
                .setMessage(StringUtils.toText(sectionItem.get("content"))).setCanceledOnTouchOutside(true).show();
    }

    /** The member's album: the latest photos, under the top bar 我的相册. */
    public void onPhoto_album() {
        startFragment(new GridListViewFragment(ContentPage.NOW, true));
    }

    /** capture_close: leaving, as the back key. */
    public void clickPhoto(View view) {
        backAlert();
    }

    /**
     * Leaving: asked first (exitDialog, CaptureDialogCallback); once confirmed, in event mode the
     * event's share code is asked, and only the right one leaves.
     */
    public void backAlert() {
        if (!exitConfirmed) {
            if (exitDialog == null || !exitDialog.isShowing()) {
                exitDialog = new QMUIDialog.MessageDialogBuilder(getContext()).setTitle(StringUtils.getString(R.string.提示))
                        .setMessage(StringUtils.getString(R.string.是否退出拍摄))
                        .addAction(StringUtils.getString(R.string.取消), new CaptureDialogCallback(this, 1))
                        .addAction(StringUtils.getString(R.string.确定), new CaptureDialogCallback(this, 0)).create();
                exitDialog.show();
            }
            return;
        }
        String code = sectionItem == null ? "" : StringUtils.toText(sectionItem.get("sharePwd"));
        if (code.isEmpty()) {
            popBackStack();
            return;
        }
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle(StringUtils.getString(R.string.分享码));
        builder.setPlaceholder(StringUtils.getString(R.string.从待拍摄页面返回活动页面需输入此密码));
        builder.setCancelable(false);
        builder.addAction(StringUtils.getString(R.string.取消), (dialog, index) -> {
            dialog.dismiss();
            exitConfirmed = false;
            refreshPreview();
        });
        builder.addAction(StringUtils.getString(R.string.确定), (dialog, index) -> {
            if (code.equals(builder.getEditText().getText().toString().trim())) {
                dialog.dismiss();
                popBackStack();
            } else {
                RxToast.warningNotIcon(StringUtils.getString(R.string.分享码错误));
            }
        });
        builder.create().show();
    }
}
