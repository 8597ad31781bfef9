/*
 * Drives the app's login, registration, password reset, logout and profile screens under
 * Robolectric against a test server reached over HTTP, and checks both what the app shows and what
 * the server then holds. Every test first reaches the app through openLogin, directly or via
 * logIn, which starts it on the first call; JUnit builds a new instance per test, so app is null
 * at each test's start. Server checks go through post, whose answer is the decoded JSON map, with
 * code reading its numeric code field, and mailed codes are read back with lastCode.
 */
package com.brilaria.wanpu.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilaria.wanpu.fragment.my.MySettingFragment;
import com.brilaria.wanpu.fragment.my.MyUseSettingFragment;
import com.tamsiree.rxkit.RxPictureTool;
import com.wanpu.blueX.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.PrefsCache;
import app.event.EventMessage;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testing.AppRunner;
import static testing.Server.lastCode;
import static testing.Server.mailsTo;
import static testing.Server.newEmail;
import static testing.Server.newMember;
import static testing.Server.post;
import util.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by all tests and used only to fetch the uploaded avatar from its URL.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Null until openLogin starts the app; openSettings and askCode assume it is already set.
     */
    private AppRunner app;

    // --- the server, over HTTP (it outlives each test, so every member has a new e-mail) ---

    private static int code(Map<?, ?> answer) {
        // The decoded number may be an Integer or a Double, since other answers compare as 1.0, so
        // it is read as any Number and truncated, letting 200.0 compare as 200.
        return ((Number) answer.get("code")).intValue();
    }

    private static int logInCode(String email, String password) throws IOException {
        // Logs in through the server API, not the UI, so a test can check which password is live:
        // the asserts expect 200 for the current password and 500 for a replaced or wrong one.
        return code(post("/prod-api/loginByPassword", null, "email", email, "password", password));
    }

    private static Map<?, ?> memberOf(String token) throws IOException {
        // The token authorizes the call; after a password change the same call answers code 401
        // instead.
        return (Map<?, ?>) post("/prod-api/customerdetail", token).get("data");
    }

    // --- the app ---

    private static String text(int id) {
        // Expected toasts and row labels are built from the same string resources the UI uses, not
        // from literal text.
        return StringUtils.getString(id);
    }

    private String toast() {
        // Only the newest toast is readable, so each assertion has to follow the action that
        // raised it.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String token() {
        // An empty token is what the tests take as logged out.
        return PrefsCache.getAccessToken();
    }

    /** The login screen, from the My page's person row while logged out. */
    private void openLogin() {
        // Start-up is given 500 ms of idle time before navigating; later calls in the same test
        // reuse the running app.
        if (app == null) {
            app = AppRunner.start().idle(500);
        }
        // The person row leads to the login screen only while logged out; the assertion fails
        // otherwise.
        app.myTab().click("my_person");
        assertTrue(app.current() instanceof LoginFragment);
    }

    private void logIn(String email, String password) {
        openLogin();
        // The agreement box must be ticked before the login button, or the privacy toast is shown
        // instead (see loginTellsWhatIsMissingAndSendsNothing); settle lets the server answer
        // arrive.
        app.type("et_phone", email).type("et_password", password).click("login_check_box").click("java_kotlin_login").settle();
    }

    /** The account centre, from the My page's person row while logged in. */
    private void openSettings() {
        // settle is needed because the logged-in path loads the member before the settings screen
        // shows.
        app.myTab().click("my_person").settle();
        assertTrue(app.current() instanceof MySettingFragment);
    }

    /** Asks for a code on the register or password screen and answers it from the mail. */
    private String askCode(String email) throws IOException {
        // settle lets the send request finish and the mail land before lastCode reads the newest
        // code for that address.
        app.type("et_phone", email).click("iv_text").settle();
        return lastCode(email);
    }

    // --- one test a job ---

    @Test
    public void logInStoresTheTokenAndTheMember() throws IOException {
        // newMember creates a member on the server with this password and returns its e-mail.
        String email = newMember("secret1");
        logIn(email, "secret1");
        assertEquals(text(R.string.登录成功) + "！", toast());
        assertFalse(token().isEmpty());
        assertEquals(email, PrefsCache.getUserInfoPrefs().getMember().get("email"));
        // The server returning the same e-mail for the stored token proves the token is live, not
        // just stored.
        assertEquals(email, memberOf(token()).get("email"));
    }

    @Test
    public void registerSendsACodeCountsDownAndRegisters() throws IOException {
        openLogin();
        app.click("ll_txt_reg");
        assertTrue(app.current() instanceof RegisterFragment);
        String email = newEmail();
        String code = askCode(email);
        assertEquals(text(R.string.发送成功) + "！", toast());
        String countdown = ((TextView) app.find("iv_text")).getText().toString();
        // The button text turns into the seconds left, such as "59 S"; the pattern accepts 50 to
        // 59 followed by " S", allowing for the time the send took.
        assertTrue(countdown, countdown.matches("5\\d S"));
        // while it counts down, a second tap sends nothing
        app.click("iv_text").settle();
        // One mail means the tap during the countdown sent no second code.
        assertEquals(1, mailsTo(email).size());

        app.type("et_msg", code).type("et_password", "pw1234").type("et_password2", "pw1234")
                .click("login_check_box").click("java_kotlin_register").settle();
        assertEquals(text(R.string.注册成功), toast());
        // checkEmailExist answers 1.0 for a registered address and 0.0 otherwise, the JSON number
        // arriving as a double.
        assertEquals(1.0, post("/prod-api/checkEmailExist", null, "email", email).get("data"));
        assertEquals(200, logInCode(email, "pw1234"));
    }

    @Test
    public void forgottenPasswordIsSetByTheMailedCode() throws IOException {
        String email = newMember("old111");
        openLogin();
        app.click("ll_txt_end");
        assertTrue(app.current() instanceof ForgetFragment);
        // The same ForgetFragment serves recovery and change; finding this title proves the
        // recovery mode, as the update title does below.
        app.find(text(R.string.找回密码));
        String code = askCode(email);
        app.type("et_msg", code).type("et_password", "new222").type("et_password2", "new222").click("java_kotlin_forget").settle();
        assertEquals(text(R.string.提交成功) + text(R.string.请登录) + "！", toast());
        assertEquals(200, logInCode(email, "new222"));
        // The old password is refused with 500 once the reset succeeds.
        assertEquals(500, logInCode(email, "old111"));
    }

    @Test
    public void changingThePasswordEndsTheLogin() throws IOException {
        String email = newMember("old111");
        logIn(email, "old111");
        String oldToken = token();
        openSettings();
        ListView rows = (ListView) app.find("list_view");
        // Selecting the last row scrolls the change-password row into view; idle(100) lets the
        // list lay it out before it is clicked by text.
        rows.setSelection(rows.getCount() - 1);
        app.idle(100).click(text(R.string.修改密码));
        assertTrue(app.current() instanceof ForgetFragment);
        app.find(text(R.string.更新密码));
        String code = askCode(email);
        app.type("et_msg", code).type("et_password", "new222").type("et_password2", "new222").click("java_kotlin_forget").settle();
        assertEquals(text(R.string.提交成功) + text(R.string.请登录) + "！", toast());
        // The token issued before the change is now rejected with 401, so the change ends the
        // login on the server.
        assertEquals(401, code(post("/prod-api/customerdetail", oldToken)));
        assertEquals(200, logInCode(email, "new222"));
    }

    /** Hears the app's EventMessage codes. */
    public static final class Heard {
        /**
         * Codes are kept in arrival order so the test can check both the events and their
         * sequence.
         */
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> message) {
            codes.add(message.code);
        }
    }

    @Test
    public void logOutClearsTheUserAndOpensLoginWithoutRestarting() throws IOException {
        logIn(newMember("pw1234"), "pw1234");
        // Read before logging out to prove logout leaves the language setting alone.
        Object language = PrefsCache.getAppLanguagePrefs().get("appLanguage", "");
        openSettings();
        Activity activity = app.activity();
        Heard heard = new Heard();
        // Registered only after the settings screen is open, so the list holds just the events
        // raised by the logout click.
        EventBus.getDefault().register(heard);
        app.click("test_java_kotlin_skin").settle();
        // Exactly two events, 100000 then 0, in this order.
        assertEquals(Arrays.asList(100000, 0), heard.codes);
        // The same activity, not finishing, shows the login screen was reached without restarting
        // the activity.
        assertSame(activity, app.activity());
        assertFalse(activity.isFinishing());
        assertTrue(app.current() instanceof LoginFragment);
        assertTrue(token().isEmpty());
        assertEquals(language, PrefsCache.getAppLanguagePrefs().get("appLanguage", ""));
    }

    @Test
    public void profileShowsAndEditsTheNickname() throws IOException {
        String email = newMember("pw1234");
        logIn(email, "pw1234");
        openSettings();
        app.find(email);
        app.click(text(R.string.昵称));
        assertTrue(app.current() instanceof MyUseSettingFragment);
        // et_phone and et_phone2 take first and last name here; the settings list then shows them
        // joined by one space.
        app.type("et_phone", "Ana").type("et_phone2", "Lee").click("java_kotlin_update").settle();
        assertEquals(text(R.string.修改成功) + "！", toast());
        assertTrue(app.current() instanceof MySettingFragment);
        app.find("Ana Lee");
        // an empty field shows its hint, a filled one none
        app.find(text(R.string.绑定手机));
        // The name row's item_sub1 is empty once a name is set, while the unset phone row still
        // shows its hint text.
        assertEquals("", ((TextView) ((View) app.find("Ana Lee").getParent()).findViewById(R.id.item_sub1)).getText().toString());
        // The edit screen reuses et_phone for the mobile number.
        app.click(text(R.string.手机)).type("et_phone", "5550100").click("java_kotlin_update").settle();
        app.find("5550100");
        Map<?, ?> member = memberOf(token());
        assertEquals("Ana", member.get("nickname"));
        assertEquals("Lee", member.get("lastname"));
        assertEquals("5550100", member.get("mobile"));
    }

    @Test
    public void avatarIsUploadedAndServedFromItsUrl() throws Exception {
        logIn(newMember("pw1234"), "pw1234");
        openSettings();
        // An 8x8 red PNG in the cache directory plays the picked gallery image.
        File picked = new File(app.app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.click(text(R.string.头像));
        // the gallery answers with the picked image
        shadowOf(app.activity()).receiveResult(RxPictureTool.getImagePickerIntent(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        app.settle();
        assertEquals(text(R.string.修改成功), toast());
        String url = (String) memberOf(token()).get("image");
        assertEquals(url, PrefsCache.getUserInfoPrefs().getMember().get("image"));
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            // The server serves the exact bytes written, so the upload is not re-encoded.
            assertTrue(Arrays.equals(Files.readAllBytes(picked.toPath()), response.body().bytes()));
        }
        // the avatar's row drawn in a new row view takes the one avatar over
        ListView rows = (ListView) app.find("list_view");
        // A null convertView forces the adapter to build a fresh row for position 0, whose second
        // child must be the radius image view.
        assertTrue(((ViewGroup) rows.getAdapter().getView(0, null, rows)).getChildAt(1) instanceof com.qmuiteam.qmui.widget.QMUIRadiusImageView2);
    }

    @Test
    public void addressIsPickedFromTheWheels() throws Exception {
        logIn(newMember("pw1234"), "pw1234");
        openSettings();
        app.click(text(R.string.城市));
        assertTrue(app.current() instanceof MyUseSettingFragment);
        // Tapping the field opens a dialog holding the address wheels.
        app.click("et_phone").settle();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        assertEquals(3, wheels.size());
        // The first wheel starts on its first province before anything is turned.
        assertEquals("北京市", wheels.get(0).getDisplayedValues()[0]);
        // the wheels turned to 广东省, 深圳市, 南山区, as flings end
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < 3; i++) {
            turn.invoke(wheels.get(i), Arrays.asList(wheels.get(i).getDisplayedValues())
                    .indexOf(new String[] {"广东省", "深圳市", "南山区"}[i]), true);
        }
        // The dialog's confirm button carries the platform OK text.
        app.click(app.activity().getString(android.R.string.ok));
        assertEquals("广东省 深圳市 南山区", ((TextView) app.find("et_phone")).getText().toString());
        app.click("java_kotlin_update").settle();
        // The server keeps the whole space-joined address in the county field.
        assertEquals("广东省 深圳市 南山区", memberOf(token()).get("county"));
        app.find("广东省 深圳市 南山区");
    }

    /**
     * Depth-first walk that collects wheels in view-tree order; NumberPicker is itself a
     * ViewGroup, so it is matched first and its inner children are never searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    // --- the rules and error paths ---

    @Test
    public void loginTellsWhatIsMissingAndSendsNothing() throws IOException {
        openLogin();
        // With nothing typed the e-mail check fails first, and no request is made.
        app.click("java_kotlin_login");
        assertEquals(text(R.string.请输入正确的邮箱), toast());
        app.type("et_phone", "no-at-sign").click("java_kotlin_login");
        assertEquals(text(R.string.请输入正确的邮箱), toast());
        app.type("et_phone", newMember("pw1234")).click("java_kotlin_login");
        // The checks run e-mail, then password, then the agreement box, one toast per tap.
        assertEquals(text(R.string.请输入密码登录), toast());
        app.type("et_password", "pw1234").click("java_kotlin_login").settle();
        assertEquals(text(R.string.请阅读并同意隐私协议), toast());
        // All three refusals leave no token and the login screen in place.
        assertTrue(token().isEmpty());
        assertTrue(app.current() instanceof LoginFragment);
    }

    @Test
    public void aWrongPasswordIsRefused() throws IOException {
        logIn(newMember("pw1234"), "wrong");
        // The server's error text is shown as the toast as it comes.
        assertEquals("wrong e-mail or password", toast());
        assertTrue(token().isEmpty());
        assertTrue(app.current() instanceof LoginFragment);
    }

    @Test
    public void registerRefusesATakenEmailUnequalPasswordsAndAWrongCode() throws IOException {
        String taken = newMember("pw1234");
        openLogin();
        app.click("ll_txt_reg");
        app.type("et_phone", taken).click("iv_text").settle();
        assertEquals(text(R.string.邮箱已注册), toast());
        assertEquals(1, mailsTo(taken).size());
        // The server itself also refuses registering a taken address, with 500, apart from the
        // UI's check.
        assertEquals(500, code(post("/prod-api/register", null, "email", taken, "password", "x", "code", "000000")));

        String email = newEmail();
        String code = askCode(email);
        app.type("et_msg", code).type("et_password", "pw1234").type("et_password2", "pw9999").click("java_kotlin_register");
        // Unequal passwords are caught before the agreement box is checked.
        assertEquals(text(R.string.两次密码不一致), toast());
        app.type("et_password2", "pw1234").click("java_kotlin_register");
        assertEquals(text(R.string.请阅读并同意隐私协议), toast());
        // Picks a six-digit code sure to differ from the mailed one: 000001 if the real code is
        // 000000, else 000000.
        String wrong = code.equals("000000") ? "000001" : "000000";
        app.type("et_msg", wrong).click("login_check_box").click("java_kotlin_register").settle();
        assertEquals(text(R.string.注册失败) + "！", toast());
        // The failed registration leaves the address unregistered, answering 0.0.
        assertEquals(0.0, post("/prod-api/checkEmailExist", null, "email", email).get("data"));
    }

    @Test
    public void aWrongCodeChangesNoPassword() throws IOException {
        String email = newMember("old111");
        openLogin();
        app.click("ll_txt_end");
        String code = askCode(email);
        String wrong = code.equals("000000") ? "000001" : "000000";
        app.type("et_msg", wrong).type("et_password", "new222").type("et_password2", "new222").click("java_kotlin_forget").settle();
        assertEquals(text(R.string.提交失败) + "！", toast());
        // The refused code leaves the old password working and the new one rejected.
        assertEquals(200, logInCode(email, "old111"));
        assertEquals(500, logInCode(email, "new222"));
    }

    @Test
    public void anEndedLoginOpensTheLoginScreen() throws IOException {
        String email = newMember("old111");
        logIn(email, "old111");
        assertNotEquals("", token());
        // the password is changed elsewhere, which ends this login
        post("/prod-api/sendemailcode", null, "email", email);
        post("/prod-api/forgetpwd/update", null, "email", email, "password", "new222", "code", lastCode(email));
        app.myTab().click("my_person").settle();
        // dump is the failure message, describing the screen actually reached.
        assertTrue(app.dump(), app.current() instanceof LoginFragment);
    }
}
