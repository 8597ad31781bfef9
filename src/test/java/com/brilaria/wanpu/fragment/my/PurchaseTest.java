/*
 * Drives the app under Robolectric against a live test server, covering each way a member gains a
 * VIP level or storage: redeeming a code, paying with PayPal, and paying through Google Play. Each
 * test logs a fresh member in through the login screen. It opens a page from the My tab and walks
 * the buy sheet to the pay page. It then checks the toast, the screen it lands on, and the member
 * record on both the server and the local prefs. The stub endpoints set up codes, orders and
 * payments that the app cannot create itself.
 */
package com.brilaria.wanpu.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.wanpu.QDMainActivity;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.login.LoginFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.tjhello.lib.billing.base.BillingEasyStandIn;
import com.wanpu.blueX.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.PrefsCache;
import app.event.EventMessage;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testing.AppRunner;
import static testing.Server.newMember;
import static testing.Server.post;
import util.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * One client for the whole class; it is used only to fetch the PayPal page the app points at.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    private AppRunner app;
    /**
     * Set by logIn(); member() and the direct API posts in the order-list test need it, so each
     * test that uses them calls logIn() first.
     */
    private String token;

    // --- the server, over HTTP ---

    private Map<?, ?> member() throws IOException {
        // Reads the member record as the server holds it now, with the logged-in token, so checks
        // do not depend on what the app cached.
        return (Map<?, ?>) post("/prod-api/customerdetail", token).get("data");
    }

    /** A new member, registered with the code mailed to it. */
    // --- the app ---

    private static String text(int id) {
        // Resolves the app's own string resources, so expected toasts and labels match whatever
        // the app shows in the running locale.
        return StringUtils.getString(id);
    }

    private static String toast() {
        // Only the most recent toast is visible, so each check must come right after the step that
        // raises it.
        return ShadowToast.getTextOfLatestToast();
    }

    private void start() {
        app = AppRunner.start().idle(500);
    }

    /** Starts the app and logs a new member in on the login screen. */
    private void logIn() throws IOException {
        // A new member per test keeps level and capacity at their starting values, which the "0"
        // level checks rely on.
        String email = newMember("secret1");
        start();
        app.myTab().click("my_person");
        app.type("et_phone", email).type("et_password", "secret1").click("login_check_box").click("java_kotlin_login").settle();
        token = PrefsCache.getAccessToken();
        // An empty token would mean the login did not finish; later server calls would then fail
        // for an unrelated reason.
        assertFalse(token.isEmpty());
    }

    /** Opens a screen from its row of the My page. */
    private void open(String rowId, QMUIFragment screen) {
        app.myTab().click(rowId).settle();
        // Compares exact classes rather than using instanceof; the passed fragment is only a
        // sample of the expected type.
        assertTrue(app.current().getClass() == screen.getClass());
    }

    /** Picks the plan in the buy sheet and goes on to pay for it. */
    private MyPayFragment buy(String plan) {
        // The first click opens the plan sheet and the 500 ms idle lets it appear; the second
        // click on the same id confirms the chosen plan.
        app.click("test_java_kotlin_skin").idle(500);
        app.click(plan);
        app.click("test_java_kotlin_skin").settle();
        assertTrue(app.current() instanceof MyPayFragment);
        return (MyPayFragment) app.current();
    }

    // --- one test a job ---

    @Test
    public void aVipCodeATestAddedRaisesTheLevelOnce() throws IOException {
        logIn();
        // nanoTime makes the code unique, so the server stub has never seen it and it can be
        // redeemed exactly once.
        String code = "VIP-" + System.nanoTime();
        // The stub's reply code is compared as the double 200.0, the number type the parsed reply
        // yields.
        assertEquals(200.0, post("/stub/coupon", null, "code", code, "lx", "1", "month", "12").get("code"));
        open("vip_code", new VipCodeFragment());
        app.type("et_phone", code).click("java_kotlin_vipcode").settle();
        assertEquals(text(R.string.兑换成功) + "！", toast());
        assertFalse(app.current() instanceof VipCodeFragment);
        assertEquals("1", member().get("lx"));

        // Redeeming the same code a second time must fail, because the first redemption used it
        // up.
        open("vip_code", new VipCodeFragment());
        app.type("et_phone", code).click("java_kotlin_vipcode").settle();
        assertEquals(text(R.string.兑换失败) + "！", toast());
    }

    @Test
    public void vipPageShowsTheLevelAndThePlans() throws IOException {
        logIn();
        open("my_vip_buy", new VipBuyFragment());
        assertEquals(text(R.string.未开通), ((TextView) app.find("vip_text")).getText().toString());
        VipBuyFragment page = (VipBuyFragment) app.current();
        // The web view's loaded HTML describes the selected plan; it is read back from the shadow,
        // since nothing renders it under Robolectric.
        assertTrue(shadowOf((WebView) page.getMWebView()).getLastLoadDataWithBaseURL().data.contains("SVIP 1 month"));

        app.click("test_java_kotlin_skin").idle(500);
        app.find("SVIP 1 month");
        app.find("99.99");
        app.click("SVIP 12 months");
        // Picking another plan in the sheet reloads the web view with that plan's text.
        assertTrue(shadowOf((WebView) page.getMWebView()).getLastLoadDataWithBaseURL().data.contains("SVIP 12 months"));
        app.click("test_java_kotlin_skin").settle();
        assertTrue(app.current() instanceof MyPayFragment);
        assertEquals("99.99", ((TextView) app.find("item_price")).getText().toString());
    }

    @Test
    public void storagePageShowsTheRingAndThePlans() throws IOException {
        logIn();
        Map<String, Object> stored = PrefsCache.getUserInfoPrefs().getMember();
        // The values are in MB: 512 of 2048 gives the 25% ring, and 2048/1024 and 512/1024 give
        // 2.00G and 0.50G. They are put into the cached member before the page opens, because the
        // page reads them from prefs.
        stored.put("capacitys", "2048");
        stored.put("useCapacitys", "512");
        PrefsCache.getUserInfoPrefs().putMap("member", stored);
        open("my_disk_buy", new DiskBuyFragment());
        DiskBuyFragment page = (DiskBuyFragment) app.current();
        assertEquals(25f, page.barProcess.progress, 0.001f);
        assertTrue(((TextView) app.find("tvuser")).getText().toString().contains("2.00G"));
        assertTrue(((TextView) app.find("tvuser")).getText().toString().contains("0.50G"));

        MyPayFragment pay = buy("Storage 100G");
        assertEquals(2, pay.getDisk());
        assertEquals("19.99", ((TextView) app.find("item_price")).getText().toString());
    }

    @Test
    public void paypalCountsWhenTheOrderIsPaid() throws IOException {
        logIn();
        open("my_vip_buy", new VipBuyFragment());
        MyPayFragment pay = buy("SVIP 12 months");
        // On the pay page the java_kotlin_login button starts the PayPal payment, which opens the
        // order's URL in a WebViewFragment.
        app.click("java_kotlin_login").settle();
        assertTrue(app.current() instanceof WebViewFragment);
        String url = ((WebViewFragment) app.current()).getUrl();
        // Fetches the real page at that URL to check that the server built the order for the
        // chosen plan.
        try (Response page = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("SVIP 12 months"));
        }

        // Marks the order paid on the server. Going back from the web view then makes the app
        // check the order, show success and return home.
        assertEquals(200.0, post("/stub/pay", null, "orderId", StringUtils.asString(pay.getPayItem().get("id"))).get("code"));
        app.back().settle();
        assertEquals(text(R.string.购买成功), toast());
        assertTrue(app.current() instanceof HomeFragment);
        assertEquals("2", member().get("lx"));
        assertEquals("2", PrefsCache.getUserInfoPrefs().getMember().get("lx"));
    }

    @Test
    public void googlePlayCountsWhenTheStoreAndTheServerSayPaid() throws IOException {
        logIn();
        open("my_disk_buy", new DiskBuyFragment());
        buy("Storage 100G");
        String purchaseToken = "token-" + System.nanoTime();
        BillingEasyStandIn.nextPurchasePaid(purchaseToken);
        post("/stub/googlepaid", null, "purchaseToken", purchaseToken, "productId", "com.wanpu.blue.store");
        app.click(text(R.string.谷歌支付)).click("java_kotlin_login").settle();
        assertEquals(text(R.string.购买成功), toast());
        // 103424 is 1024 plus 100 × 1024 = 102400, so the 100G plan is counted in MB; the local
        // cache must be updated too.
        assertEquals("103424", member().get("capacitys"));
        assertEquals("103424", PrefsCache.getUserInfoPrefs().getMember().get("capacitys"));
    }

    @Test
    public void theOrderListShowsThePaidOrdersAPageAtATime() throws Exception {
        logIn();
        for (int i = 0; i < 12; i++) {
            // Twelve paid storage orders; together with the page size of 10 checked below, they
            // make a second, partial page of 2.
            Map<?, ?> order = (Map<?, ?>) post("/prod-api/submitOrderLevel", token, "levelId", "3", "qty", "1", "type", "2").get("data");
            post("/stub/pay", null, "orderId", StringUtils.asString(order.get("id")));
        }
        // One unpaid VIP order, which must not appear: after both pages load, the list holds
        // exactly the 12 paid orders.
        post("/prod-api/submitOrderLevel", token, "levelId", "1", "qty", "1", "type", "1");
        open("my_disk_buy", new DiskBuyFragment());
        app.click("buy_list").settle();
        assertTrue(app.current() instanceof MyBuyListFragment);
        ListView list = (ListView) app.find("list_view");
        assertEquals(10, list.getAdapter().getCount());
        app.find("Storage 100G");

        // a pull from the bottom, as the pull layout reports it
        QMUIPullLayout pull = (QMUIPullLayout) app.find("pull_layout");
        // Both fields are private, so reflection fetches the bottom action and the listener and
        // fires the listener as a finished bottom pull would.
        Field bottom = QMUIPullLayout.class.getDeclaredField("mBottomPullAction");
        bottom.setAccessible(true);
        Field listener = QMUIPullLayout.class.getDeclaredField("mActionListener");
        listener.setAccessible(true);
        ((QMUIPullLayout.ActionListener) listener.get(pull)).onActionTriggered((QMUIPullLayout.PullAction) bottom.get(pull));
        app.settle();
        assertEquals(12, list.getAdapter().getCount());
        // Once the last partial page has loaded, the bottom pull is switched off, so no further
        // page is asked for.
        assertFalse(pull.isEdgeEnabled(QMUIPullLayout.PULL_EDGE_BOTTOM));
    }

    // --- rules and error paths ---

    @Test
    public void anEmptyCodeGivesItsTip() throws IOException {
        logIn();
        open("vip_code", new VipCodeFragment());
        // Clicking with the field left empty must stop at the tip toast, without a server call
        // changing anything.
        app.click("java_kotlin_vipcode").settle();
        assertEquals(text(R.string.请输入兑换码), toast());
    }

    @Test
    public void anUnknownCodeIsRefused() throws IOException {
        logIn();
        open("vip_code", new VipCodeFragment());
        app.type("et_phone", "NO-SUCH-CODE").click("java_kotlin_vipcode").settle();
        assertEquals(text(R.string.兑换失败) + "！", toast());
        assertTrue(app.current() instanceof VipCodeFragment);
        assertEquals("0", member().get("lx"));
    }

    @Test
    public void anUnpaidPaypalOrderGrantsNothing() throws IOException {
        logIn();
        open("my_vip_buy", new VipBuyFragment());
        buy("SVIP 1 month");
        app.click("java_kotlin_login").settle();
        assertTrue(app.current() instanceof WebViewFragment);
        app.back().settle();
        assertEquals(text(R.string.购买失败), toast());
        assertTrue(app.current() instanceof MyPayFragment);
        assertEquals("0", member().get("lx"));
    }

    @Test
    public void googlePlayAnswersUnpaidByDefault() throws IOException {
        logIn();
        open("my_vip_buy", new VipBuyFragment());
        buy("SVIP 1 month");
        app.click(text(R.string.谷歌支付)).click("java_kotlin_login").settle();
        assertEquals(text(R.string.购买失败), toast());
        assertTrue(app.current() instanceof MyPayFragment);
        assertEquals("0", member().get("lx"));
    }

    @Test
    public void aStorePurchaseTheServerCannotVerifyGrantsNothing() throws IOException {
        logIn();
        open("my_vip_buy", new VipBuyFragment());
        buy("SVIP 1 month");
        // Only the store side says paid; the server was never told this token, so verification
        // fails and the level stays "0".
        BillingEasyStandIn.nextPurchasePaid("token-" + System.nanoTime());
        app.click(text(R.string.谷歌支付)).click("java_kotlin_login").settle();
        assertEquals(text(R.string.购买失败), toast());
        assertEquals("0", member().get("lx"));
    }

    /** The pay page for a plan, opened as the buy sheets open it. */
    private MyPayFragment payPage(String levelId) {
        // Builds the plan map the buy sheets pass, so the pay page can be opened directly with any
        // level id.
        Map<String, Object> plan = new HashMap<>();
        plan.put("id", levelId);
        plan.put("price", "9.99");
        plan.put("appleProductId", "com.wanpu.blue.svip.mm");
        MyPayFragment pay = new MyPayFragment();
        pay.setDataItem(plan);
        ((QDMainActivity) app.activity()).getCurrentFragment().startFragment(pay);
        app.settle();
        return pay;
    }

    @Test
    public void withoutATokenTheOrderAsksForALogin() {
        // No logIn(): with no token stored, creating the order sends the user to the login screen
        // instead.
        start();
        payPage("1");
        assertTrue(app.current() instanceof LoginFragment);
    }

    @Test
    public void withoutAnOrderPayWaits() throws IOException {
        logIn();
        // Level "99" has no order on the server, so the order query fails. Pressing pay then shows
        // only the loading toast, and the user stays on the page.
        payPage("99");
        assertEquals(text(R.string.查询失败), toast());
        app.click("java_kotlin_login");
        assertEquals(text(R.string.正在加载), toast());
        assertTrue(app.current() instanceof MyPayFragment);
    }
}
