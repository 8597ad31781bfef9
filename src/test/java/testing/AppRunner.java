package testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;


import org.robolectric.RuntimeEnvironment;

import com.tamsiree.rxkit.RxPictureTool;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.brilaria.wanpu.activity.LauncherActivity;

import app.billing.BillingEasyHub;
import butterknife.internal.DebouncingOnClickListener;
import androidx.fragment.app.Fragment;
import com.brilaria.wanpu.QDMainActivity;
import app.core.PrefsCache;
import billing.BillingHandler;
import device.DeviceInfo;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as a user does (launcher activity, permissions allowed) and drives it: find a
 * view by id name or text, click, type, go back, let time pass, dump or draw the screen. Activities
 * the app starts are followed.
 */
public final class AppRunner {
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** The screen each of the app's own screens was started from. */
    private final Map<Intent, Activity> callers = new java.util.IdentityHashMap<>();
    /** What the app asked other apps to do (share sheets, ...), in order. */
    public final List<Intent> outside = new ArrayList<>();

    private static AppRunner last;
    private Activity lastScreen;

    public static AppRunner start() {
        return start(() -> { });
    }

    /** Starts the app logged in as the member, as the login screen left it on an earlier run. */
    public static AppRunner startAs(Server.Member member) {
        return start(() -> {
            PrefsCache.getUserInfoPrefs().put2("access_token", member.token);
            PrefsCache.getUserInfoPrefs().putMap("member", member.detail);
        });
    }

    private static AppRunner start(Runnable beforeLaunch) {
        // A new process: the last test's screens and services end, and the app's static state
        // starts afresh (Robolectric keeps the app's classes loaded between tests).
        if (last != null) {
            last.close();
        }
        PrefsCache.cache.clear();
        DeviceInfo.state = 0;
        DeviceInfo.deviceName = null;
        DeviceInfo.deviceKey = null;
        // the cast stand-in has found no TV yet
        DLNACastManager.INSTANCE.unbindCastService(null);
        BillingEasyHub.listeners.removeIf(listener -> listener instanceof BillingHandler);
        try {
            // a click of the last test may have left ButterKnife's debounce shut
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppRunner runner = last = new AppRunner();
        try {
            shadowOf(runner.app).grantPermissions(runner.app.getPackageManager().getPackageInfo(runner.app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        beforeLaunch.run();
        runner.launch(new Intent(runner.app, LauncherActivity.class));
        return runner;
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!controllers.isEmpty()) {
                callers.put(intent, activity());
            }
            controllers.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        follow();
    }

    /** Starts what the app started and closes what it finished. */
    private void follow() {
        try {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                String name = next.getComponent().getClassName();
                ServiceController<? extends Service> c = services.get(name);
                if (c == null) {
                    c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), next).create();
                    services.put(name, c);
                }
                c.withIntent(next).startCommand(0, 0);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> c = services.remove(next.getComponent().getClassName());
            if (c != null) {
                c.destroy();
            }
        }
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                launch(next);
            } else {
                outside.add(next);
            }
        }
        for (ActivityController<?> c : new ArrayList<>(controllers)) {
            if (c.get().isFinishing()) {
                controllers.remove(c);
                c.pause().stop().destroy();
                lastScreen = c.get();
                // the screen that started it for a result hears it
                Activity caller = callers.remove(c.getIntent());
                if (caller != null && !caller.isFinishing()) {
                    shadowOf(caller).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
            }
        }
    }

    /** Ends the last test's screens: they stop hearing the app's events. */
    private void close() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen on top; once the app has closed, its last screen. */
    public Activity activity() {
        return controllers.isEmpty() ? lastScreen : controllers.get(controllers.size() - 1).get();
    }

    /** The app goes to the background and comes back: the top screen stops and starts again. */
    public AppRunner background() {
        controllers.get(controllers.size() - 1).pause().stop().restart().resume();
        return settle();
    }

    /** The phone turns to landscape: the top screen hears the new configuration. */
    public AppRunner rotate() {
        RuntimeEnvironment.setQualifiers("+land");
        controllers.get(controllers.size() - 1).configurationChange(app.getResources().getConfiguration());
        return settle();
    }

    /** Whether the app has closed its last screen. */
    public boolean closed() {
        return controllers.isEmpty();
    }

    /** Goes to the home page's My tab, as a tap on it does. */
    public AppRunner myTab() {
        return click(activity().getString(com.wanpu.blueX.R.string.我的));
    }

    /** The screen on top. */
    public Fragment current() {
        return ((QDMainActivity) activity()).getCurrentFragment();
    }

    /** Whether a view with the id name or text is shown. */
    public boolean shown(String idOrText) {
        return lookUp(idOrText) != null;
    }

    /** Goes to the home page's remote tab, as a tap on it does. */
    public AppRunner remoteTab() {
        return click(activity().getString(com.wanpu.blueX.R.string.遥控));
    }

    /** Lets the given time pass on the main thread, after giving background threads a moment. */
    public AppRunner idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        // the screen and its dialogs are drawn: views that animate by computeScroll (a pull to
        // refresh, a wheel turning) move only while they are
        for (View root : roots()) {
            root.draw(frame());
        }
        play(activity().getWindow().getDecorView());
        follow();
        return this;
    }

    /**
     * The phone's video player (Robolectric's plays nothing): a video started plays through, so
     * its prepared, rendering-start and completion listeners hear it. The clip is as large as
     * its view.
     */
    private static void play(View v) {
        if (v instanceof VideoView && ((VideoView) v).isPlaying()) {
            ShadowVideoView player = shadowOf((VideoView) v);
            ((VideoView) v).stopPlayback();
            if (player.getOnPreparedListener() != null) {
                MediaPlayer clip = new MediaPlayer();
                ReflectionHelpers.setField(shadowOf(clip), "videoWidth", v.getWidth());
                ReflectionHelpers.setField(shadowOf(clip), "videoHeight", v.getHeight());
                player.getOnPreparedListener().onPrepared(clip);
                shadowOf(clip).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
            if (player.getOnCompletionListener() != null) {
                player.getOnCompletionListener().onCompletion(null);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                play(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Gives background work (network, Bluetooth) two seconds to post its result. */
    public AppRunner settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle(100);
        }
        return this;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // pop-up windows (menus) over everything
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> windows = new ArrayList<>((List<?>) views.get(global));
            for (int i = windows.size() - 1; i >= 0; i--) {
                View window = (View) windows.get(i);
                if (window.getClass().getName().contains("PopupDecorView") && window.isShown()) {
                    roots.add(window);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    /** The first shown view whose id name or text (a field's hint) is the given one, dialogs first. */
    public View find(String idOrText) {
        View v = lookUp(idOrText);
        if (v == null) {
            throw new AssertionError("no view " + idOrText + " on screen:\n" + dump());
        }
        return v;
    }

    private View lookUp(String idOrText) {
        for (View root : roots()) {
            View v = find(root, idOrText);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View find(View v, String key) {
        if (!v.isShown() || offPage(v)) {
            return null;
        }
        if (key.equals(name(v)) || key.equals(String.valueOf(text(v))) || key.equals(String.valueOf(v.getContentDescription()))
                || v instanceof EditText && key.equals(String.valueOf(((EditText) v).getHint()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or its nearest clickable parent, or the list row it is in. */
    public AppRunner click(String idOrText) {
        View v = find(idOrText);
        if (v instanceof QMUITabView) {
            QMUIBasicTabSegment segment = tabSegment(v);
            for (int i = 0; i < segment.getTabCount(); i++) {
                if (tabView(segment, i) == v) {
                    segment.selectTab(i);
                }
            }
            return idle(500);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return idle(500);
            }
            v = (View) v.getParent();
        }
        v.performClick();
        return idle(500);
    }

    /**
     * Holds a finger on the view at a point given as fractions of its size, past the long-press
     * time, and lifts it: the window routes the touch as it routes a finger's.
     */
    public AppRunner press(String idOrText, float x, float y) {
        View v = find(idOrText);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float px = at[0] + x * v.getWidth(), py = at[1] + y * v.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        idle(android.view.ViewConfiguration.getLongPressTimeout() + 100);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, px, py, 0));
        return idle(500);
    }

    public AppRunner type(String idOrText, String text) {
        ((EditText) find(idOrText)).setText(text);
        return idle(100);
    }

    /** Presses the field's keyboard action (search, send, done), as the keyboard's action key does. */
    public AppRunner enter(String idOrText) {
        TextView field = (TextView) find(idOrText);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        return idle(100);
    }

    /**
     * Drags a finger across the view from one point to another (a touch: the same point), each as fractions of its size.
     * The touches go through the window, so the view under the finger (a wheel in a field's place) gets them.
     */
    public AppRunner drag(String idOrText, float x1, float y1, float x2, float y2) {
        View v = find(idOrText), root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float w = v.getWidth(), h = v.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x1 * w, at[1] + y1 * h, 0));
        int moves = x1 == x2 && y1 == y2 ? 0 : 10;
        for (int i = 1; i <= moves; i++) {
            float f = i / (float) moves;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    at[0] + (x1 + (x2 - x1) * f) * w, at[1] + (y1 + (y2 - y1) * f) * h, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * (moves + 1), MotionEvent.ACTION_UP, at[0] + x2 * w, at[1] + y2 * h, 0));
        // a second of frames
        for (int i = 0; i < 60; i++) {
            idle(16);
        }
        return idle(500);
    }

    /** Picks a small picture in the system's image picker the app opened, as a user does. */
    public AppRunner pickImage() {
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity()).receiveResult(RxPictureTool.getImagePickerIntent(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picked)));
        return idle(100);
    }

    public AppRunner back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                return idle(500);
            }
        }
        activity().onBackPressed();
        return idle(500);
    }

    /** The visible views as an indented list: class, id, text and state. */
    public String dump() {
        StringBuilder out = new StringBuilder(activity().getClass().getSimpleName()).append('\n');
        for (View root : roots()) {
            dump(root, 0, out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (!outside.isEmpty()) {
            // a share sheet's chooser holds what is shared
            Intent sent = outside.get(outside.size() - 1);
            sent = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
            Object text = sent.getData() != null ? sent.getData() : sent.getStringExtra(Intent.EXTRA_TEXT);
            out.append("sent to another app: ").append(sent.getAction()).append(text == null ? "" : " \"" + text + "\"").append('\n');
        }
        return out.toString();
    }

    private void dump(View v, int depth, StringBuilder out) {
        if (!v.isShown() || offPage(v)) {
            return;
        }
        String id = name(v);
        CharSequence text = text(v);
        if (id != null || text != null && text.length() > 0 || v instanceof WebView) {
            out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            if (v instanceof WebView) {
                out.append(" url ").append(((WebView) v).getUrl());
            }
            if (v.isSelected()) {
                out.append(" [selected]");
            }
            if (v instanceof Checkable && ((Checkable) v).isChecked()) {
                out.append(" [checked]");
            }
            out.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth, out);
            }
        }
    }

    /** A page of a view pager other than the one it shows. */
    private static boolean offPage(View v) {
        return v.getParent() instanceof ViewPager && v.getLeft() != ((ViewPager) v.getParent()).getScrollX();
    }

    private static CharSequence text(View v) {
        if (v instanceof QMUITabView) {
            QMUIBasicTabSegment segment = tabSegment(v);
            for (int i = 0; segment != null && i < segment.getTabCount(); i++) {
                if (tabView(segment, i) == v) {
                    return segment.getTab(i).getText();
                }
            }
        }
        if (v instanceof NumberPicker) {
            // a wheel: the value it shows
            NumberPicker wheel = (NumberPicker) v;
            return wheel.getDisplayedValues() == null ? String.valueOf(wheel.getValue()) : wheel.getDisplayedValues()[wheel.getValue() - wheel.getMinValue()];
        }
        return v instanceof TextView ? ((TextView) v).getText() : v instanceof QMUIQQFaceView ? ((QMUIQQFaceView) v).getText() : null;
    }

    private static QMUIBasicTabSegment tabSegment(View v) {
        while (v.getParent() instanceof View && !(v instanceof QMUIBasicTabSegment)) {
            v = (View) v.getParent();
        }
        return v instanceof QMUIBasicTabSegment ? (QMUIBasicTabSegment) v : null;
    }

    /** The view of the segment's tab i: tab views are laid out in tab order. */
    private static View tabView(QMUIBasicTabSegment segment, int i) {
        List<View> views = new ArrayList<>();
        collectTabViews(segment, views);
        return i < views.size() ? views.get(i) : null;
    }

    private static void collectTabViews(View v, List<View> out) {
        if (v instanceof QMUITabView) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTabViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The view's id name; a view with none (an image view: no text) goes by the name of the image it shows. */
    private String name(View v) {
        return idName(v) != null ? idName(v) : imageName(v);
    }

    /** The resource name of the image an image view shows, if it came from the app's resources. */
    private static String imageName(View v) {
        if (!(v instanceof ImageView) || ((ImageView) v).getDrawable() == null) {
            return null;
        }
        int res = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
        try {
            return res == 0 ? null : v.getResources().getResourceEntryName(res);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the activity and the dialogs over it into a PNG file. */
    public void screenshot(File file) throws Exception {
        View decor = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            canvas.save();
            // a dialog's window is drawn in the middle of the screen
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A frame the size of the screen, recorded and not drawn: views outside a smaller one are
     * left out of the native graphics' drawing, and their computeScroll with them.
     */
    private Canvas frame() {
        View decor = activity().getWindow().getDecorView();
        return new android.graphics.Picture().beginRecording(decor.getWidth(), decor.getHeight());
    }
}
