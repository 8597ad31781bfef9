/*
 * Robolectric tests drive the remote-control tab and the devices screen against a simulated
 * Turntable reached over Bluetooth. connect() installs the turntable, starts the app on the remote
 * tab and connects through the devices screen. Controls are then used, and framesSince() turns
 * every frame the turntable received after a given count into hex strings. The tests compare those
 * strings with exact expected frames. Settings are read back from PrefsCache, and remote() fetches
 * the controller afresh because the activity can be replaced.
 */
package com.brilaria.wanpu.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.brilaria.wanpu.QDMainActivity;
import com.brilaria.wanpu.fragment.my.MyDevicesFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.PrefsCache;
import device.DeviceInfo;
import device.Turntable;
import testing.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    /**
     * Installed by each test before the app starts, so the app can find it.
     */
    private Turntable turntable;
    private AppRunner app;

    private String text(int id) {
        // Read from the current activity, so it follows the language that activity runs in.
        return app.activity().getString(id);
    }

    private HomeRemoteController remote() {
        // Taken from the current activity on every call, so a controller from a replaced activity
        // is never used.
        HomeFragment home = (HomeFragment) ((QDMainActivity) app.activity()).getCurrentFragment();
        return (HomeRemoteController) home.controllers.get(HomeFragment.ControllerType.REMOTE);
    }

    /** Starts the app with the turntable on, and connects it from the devices screen. */
    private void connect() {
        turntable = Turntable.install();
        app = AppRunner.start().remoteTab();
        // The second top-bar button opens the devices screen, and clicking the turntable's name
        // there connects it.
        app.click("topbar_right_change_button2").settle();
        app.click(Turntable.NAME).settle();
        assertEquals(text(R.string.连接成功), ShadowToast.getTextOfLatestToast());
        app.back();
    }

    /** The frames received since the given count, in hex. */
    private List<String> framesSince(int count) {
        List<String> hex = new ArrayList<>();
        // Takes the frames from index count up to the current size; count must not exceed that
        // size.
        for (byte[] frame : turntable.frames().subList(count, turntable.frames().size())) {
            StringBuilder out = new StringBuilder();
            for (byte b : frame) {
                // b & 0xFF turns the signed byte into 0–255: the byte 0xD4 is -44 as a Java byte,
                // becomes 212 and prints as "D4". A space goes before every byte except the first.
                out.append(out.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xFF));
            }
            hex.add(out.toString());
        }
        return hex;
    }

    @Test
    public void devicesScreenConnectsKeepsAndDisconnectsTheTurntable() {
        connect();
        assertTrue(DeviceInfo.isConnected());
        assertTrue(remote().settingsButton.isSelected());
        // A connection saves the device's address in the user prefs under "devices".
        Object devices = PrefsCache.getUserInfoPrefs().get("devices", new ArrayList<>());
        assertTrue(devices.toString().contains(Turntable.ADDRESS));

        app.click("topbar_right_change_button2").settle();
        // Clicking the connected entry disconnects, and the settings button loses its selected
        // state.
        app.click(text(R.string.已连接)).settle();
        assertFalse(DeviceInfo.isConnected());
        app.back();
        assertFalse(remote().settingsButton.isSelected());
    }

    @Test
    public void bluetoothTurnedOffGivesItsToast() {
        turntable = Turntable.install();
        app = AppRunner.start().remoteTab();
        app.click("topbar_right_change_button2").settle();
        // The adapter is switched off and the state broadcast is sent with STATE_OFF, as the
        // system sends it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        app.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        app.settle();
        assertEquals(text(R.string.系统蓝牙已关闭), ShadowToast.getTextOfLatestToast());
        // leaving the screen with Bluetooth off lets its receiver go
        MyDevicesFragment devices = (MyDevicesFragment) app.current();
        app.back();
        assertFalse(shadowOf(app.app).getReceiversForIntent(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)).contains(devices.getScanResultBroadcastReceiver()));
    }

    @Test
    public void refreshWithNoSavedDeviceAsksToClearTheList() {
        turntable = Turntable.install();
        app = AppRunner.start().remoteTab();
        app.click("topbar_right_change_button2").settle();
        // With no saved device, the refresh button asks whether to clear the list.
        app.click("flush_list");
        assertTrue(app.shown(text(R.string.是否清空未连接设备)));
    }

    @Test
    public void withoutAConnectionControlsSendNothing() {
        turntable = Turntable.install();
        app = AppRunner.start().remoteTab();
        // Without a connection a control only gives a toast, and no frame reaches the turntable.
        app.click("remote_power1");
        assertEquals(text(R.string.请连接蓝牙), ShadowToast.getTextOfLatestToast());
        app.click("remote_m1");
        assertEquals(0, turntable.frames().size());
    }

    @Test
    public void eachButtonSendsItsFrame() {
        connect();
        // Frames sent while connecting are skipped by counting from here.
        int before = turntable.frames().size();
        for (String id : new String[]{"remote_power1", "remote_power2", "remote_puls", "remote_min", "remote_left",
                "remote_right", "remote_m1", "remote_m2", "remote_auto"}) {
            app.click(id).settle();
        }
        // Each of the nine buttons sends one frame, in click order.
        assertEquals(List.of("53 80 01 00 00 00 D4", "43 B0 01 00 00 00 F4", "43 B1 12 00 00 00 06",
                "43 B1 11 00 00 00 05", "43 B2 21 00 00 00 16", "43 B2 22 00 00 00 17", "53 60 00 00 00 00 B3",
                "53 61 00 00 00 00 B4", "53 70 00 00 00 00 C3"), framesSince(before));
    }

    @Test
    public void slidersSendLevelPercentAndTimer() {
        connect();
        int before = turntable.frames().size();
        HomeRemoteController remote = remote();
        // Slider 1 at its last tick shows "10", slider 2 sits at half, and slider 3 at its last
        // tick shows "15s"; each slider sends one frame.
        remote.progress1.setCurrentProgress(remote.progress1.getTickCount());
        remote.progress2.setCurrentProgress(remote.progress2.getTickCount() / 2);
        remote.progress3.setCurrentProgress(remote.progress3.getTickCount());
        app.settle();
        assertEquals("10", remote.progress1_lab.getText().toString());
        assertEquals("15s", remote.progress3_lab.getText().toString());
        assertEquals(List.of("53 90 0A 00 00 00 ED", "53 A0 32 00 00 00 25", "53 C0 0F 00 00 00 22"), framesSince(before));
    }

    @Test
    public void powerTwoSwitchesOffWhenTheTimerRunsOut() throws Exception {
        connect();
        HomeRemoteController remote = remote();
        // Sets the timer slider to a low position that the test expects to run out within the 1.5
        // s sleep below.
        remote.progress3.setCurrentProgress(remote.progress3.getTickCount() / 15 + 1);
        app.click("remote_power2");
        assertTrue(remote.remote_power2.isSelected());
        // The test sleeps in real time and then idles the main thread 100 ms, after which power 2
        // must be off.
        Thread.sleep(1500);
        app.idle(100);
        assertFalse(remote.remote_power2.isSelected());
    }

    @Test
    public void modeListTimerDialogAndReplay() {
        connect();
        int before = turntable.frames().size();
        // Choosing the cold-white mode and pressing flow each send the same frame; the one-hour
        // timer sends a third.
        app.click("topbar_right_change_button").click(text(R.string.冷白) + "（6000K）").settle();
        app.click("remote_flow").settle();
        app.click("remote_times").click("1" + text(R.string.小时)).settle();
        assertEquals(List.of("53 20 21 00 00 00 94", "53 20 21 00 00 00 94", "53 51 11 00 00 00 B5"), framesSince(before));
    }

    @Test
    public void colourRingSendsThePickedColour() {
        connect();
        int before = turntable.frames().size();
        android.view.View ring = app.find("remote_color_select");
        // A point near the ring's right edge, 2 px below its middle.
        float x = ring.getWidth() - 5, y = ring.getHeight() / 2f + 2;
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
        List<String> frames = framesSince(before);
        assertEquals(1, frames.size());
        // A tap sends exactly one frame. Only its first three bytes are fixed, since the rest
        // depend on the picked colour.
        assertTrue(frames.get(0), frames.get(0).startsWith("53 81 10 "));
    }

    @Test
    public void microphoneDialogPicksTheSourceAndKeepsTheEffect() throws Exception {
        connect();
        int before = turntable.frames().size();
        app.click("remote_microphone");
        HomeRemoteController remote = remote();
        // the wheel turned to its fourth effect, as a fling ends
        NumberPicker wheel = (NumberPicker) ((ViewGroup) app.find("wheel_option1")).getChildAt(0);
        Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        // The private setValueInternal is called with notify set to true, which fires the
        // value-change listener as the end of a fling does.
        setValue.invoke(wheel, 3, true);
        assertEquals(3, remote.rowSelectIndex);
        Map<?, ?> saved = PrefsCache.getUserInfoPrefs().getMap(DeviceInfo.deviceKey);
        // The saved index may come back as a number such as 3.0, so ".0" is stripped before
        // comparing.
        assertEquals("3", String.valueOf(saved.get("rowSelectIndex")).replace(".0", ""));
        // Choosing the effect only saves it and sends no frame.
        assertTrue(framesSince(before).isEmpty());

        // tab 0 listens through the phone's microphone, tab 1 leaves it to the device
        QMUITabSegment2 tabs = (QMUITabSegment2) app.find("tabSegment");
        tabs.selectTab(0);
        app.settle();
        // Tab 0 starts recording through the phone's microphone, and tab 1 stops it.
        assertTrue(remote.recording);
        tabs.selectTab(1);
        app.settle();
        assertFalse(remote.recording);
        List<String> frames = framesSince(before);
        assertEquals("53 40 01 00 00 00 94", frames.get(0));
        // Only the first and last frames are checked, one for each source.
        assertEquals("53 40 02 00 00 00 95", frames.get(frames.size() - 1));
    }

    @Test
    public void reconnectingRestoresAndResendsTheSettings() {
        connect();
        HomeRemoteController remote = remote();
        remote.progress1.setCurrentProgress(remote.progress1.getTickCount());
        app.settle();
        app.click("topbar_right_change_button2").settle();
        app.click(text(R.string.已连接)).settle();
        app.back();
        // While disconnected, slider 1's label shows "1" instead of the kept 10.
        assertEquals("1", remote().progress1_lab.getText().toString());
        int before = turntable.frames().size();
        app.click("topbar_right_change_button2").settle();
        app.click(Turntable.NAME).settle();
        app.back();
        assertEquals("10", remote().progress1_lab.getText().toString());
        // Reconnecting brings back the label 10 and sends the slider's frame again.
        assertTrue(framesSince(before).contains("53 90 0A 00 00 00 ED"));
    }

    @Test
    public void languageChoiceRestartsInThatLanguageAndIsKept() throws Exception {
        app = AppRunner.start().remoteTab();
        QDMainActivity first = (QDMainActivity) app.activity();
        app.click(text(R.string.控制)).click("España").idle(500);
        // Picking a language replaces the activity, destroys the first one and stores the language
        // code "es".
        assertTrue(first.isDestroyed());
        assertEquals("es", PrefsCache.getAppLanguagePrefs().get("appLanguage", ""));
        // The new activity reads its strings in the chosen language, so the same resource gives
        // "Control" and then "遥控".
        assertEquals("Control", app.activity().getString(R.string.遥控));
        app.click(text(R.string.控制)).click("简体中文").idle(500);
        assertEquals("遥控", app.activity().getString(R.string.遥控));

        // the next start of the app reads the kept choice
        PrefsCache.getAppLanguagePrefs().put2("appLanguage", "en");
        Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
        attach.setAccessible(true);
        attach.invoke(new com.brilaria.wanpu.QDApplication(), app.app.getBaseContext());
        assertEquals("en", java.util.Locale.getDefault().getLanguage());
    }
}
