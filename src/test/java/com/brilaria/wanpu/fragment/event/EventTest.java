/*
 * Robolectric tests cover the events tab, the four-step create and edit wizard, and an event's
 * detail screen. Events are saved over HTTP through event() as the wizard would save them, and
 * materials, mails and texts go through the "/stub" endpoints. Each test then drives the UI by
 * view id or resource text, and checks the screen against the server's event list read through
 * events(). Tests that cast a poster install a Renderer, which the @After method removes again.
 */
package com.brilaria.wanpu.fragment.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.home.EventListFragment;
import com.brilaria.wanpu.fragment.home.HomeEventController;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.brilaria.wanpu.fragment.my.MyMusicFragment;
import com.wanpu.blueX.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import device.Renderer;
import testing.AppRunner;
import testing.Server.Member;
import util.StringUtils;

import static testing.Server.data;
import static testing.Server.member;
import static testing.Server.post;

/** The events page, the create and edit wizard, and an event's detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class EventTest {
    /**
     * Set by each test or by eventsTab().
     */
    private AppRunner app;

    /**
     * Runs after every test, so a Renderer installed by one test is gone before the next.
     */
    @After
    public void offTheNetwork() {
        Renderer.uninstall();
    }

    private static String text(int id) {
        return StringUtils.getString(id);
    }

    /** An event of the member, saved over HTTP as the wizard saves it. */
    private static Map<?, ?> event(Member me, String name) throws IOException {
        // Fixed fields give a known date, address and poster URL to assert on; the returned map
        // carries the new event's id and actPwd.
        return (Map<?, ?>) data("/prod-api/saveAct", me.token, "name", name, "actTime", "2027-01-02", "addr", "Hall 1",
                "emailTemp", "Welcome to our event", "smsTemp", "Hi", "actType", "0", "pic", "http://img.example/poster.png");
    }

    private static List<?> events(Member me) throws IOException {
        // The first fifty events of the member; tests read index 0 as the newest.
        return (List<?>) ((Map<?, ?>) data("/prod-api/actList", me.token, "pageNum", "0", "pageSize", "50")).get("list");
    }

    private void eventsTab(Member me) {
        // Starting the app afresh makes the tab load the events saved so far.
        app = AppRunner.startAs(me).settle();
        app.click(text(R.string.活动)).settle();
    }

    private HomeEventController controller() {
        // Reaches the events controller through the home fragment's controller map; it works only
        // while HomeFragment is the current screen.
        return (HomeEventController) ((HomeFragment) app.current()).controllers.get(HomeFragment.ControllerType.EVENT);
    }

    private String shown(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Step 1 filled in as a member does, with the share code given. */
    private void stepOne(String name, String shareCode) {
        // create_pass takes the share code. Every other field of step 1 gets a valid value, so a
        // test can blank one of them.
        app.type("create_name", name).type("create_mail", "Welcome").type("create_msg", "Hi there")
                .type("create_addr", "Hall 2").type("create_pass", shareCode);
    }

    @Test
    public void eventsTabListsTheMembersEventsByStatus() throws IOException {
        Member me = member();
        app = AppRunner.startAs(me).settle();
        app.click(text(R.string.活动)).settle();
        // A new member has no events, so the empty-data text shows.
        assertTrue(app.shown(text(R.string.暂无数据)));

        Object started = event(me, "Started event").get("id");
        // resetAct on the first event puts it among the in-progress events, as the tab check at
        // the end shows; ten more events follow, eleven in all.
        data("/prod-api/resetAct", me.token, "actId", StringUtils.asString(started));
        for (int i = 1; i <= 10; i++) {
            event(me, "Coming event " + i);
        }
        // Restarted so the list loads all eleven events.
        eventsTab(me);
        assertTrue(app.shown("Coming event 10"));
        // Page 0 of the controller's pager is the all-events list; its first load holds ten of the
        // eleven.
        EventListFragment all = (EventListFragment) controller().adapter.pages.get(0);
        assertEquals(10, all.adapter.items.size());
        // pulled up at the end, the list appends the next page
        all.mRecyclerView.scrollToPosition(9);
        app.idle(100).drag("recyclerView", 0.5f, 0.9f, 0.5f, 0.1f).settle();
        assertEquals(11, all.adapter.items.size());
        assertEquals("Started event", all.adapter.items.get(10).get("name"));
        // The in-progress tab shows the started event and none of the coming ones.
        app.click(text(R.string.进行中)).settle();
        assertTrue(app.shown("Started event"));
        assertFalse(app.shown("Coming event 10"));
    }

    @Test
    public void createAnEventThroughTheFourStepsWithItsPosterAndMusic() throws IOException {
        Member me = member();
        eventsTab(me);
        app.click("event_create").settle();
        assertTrue(app.current() instanceof EventCreateFragment);

        stepOne("Summer party", "123456");
        // The first next leaves step 1 and the second leaves step 2, keeping its default duration.
        app.click("event_create_next");
        app.click("event_create_next");
        // step 3: the poster is picked and uploaded, the music picked on the music screen
        app.click("create_hb");
        app.pickImage().settle();
        app.click("create_music").settle();
        assertTrue(app.current() instanceof MyMusicFragment);
        app.click(text(R.string.网络歌曲)).settle();
        app.click("Slow Turn").settle();
        assertTrue(app.current() instanceof EventCreateFragment);
        assertEquals("Slow Turn", shown("create_music"));
        app.click("event_create_next");
        // The next of step 3 leads to step 4, whose next saves and returns home.
        app.click("event_create_next").settle();

        assertTrue(app.current() instanceof HomeFragment);
        assertTrue(app.shown("Summer party"));
        Map<?, ?> saved = (Map<?, ?>) events(me).get(0);
        assertEquals("Summer party", saved.get("name"));
        assertEquals("123456", saved.get("sharePwd"));
        assertEquals("Slow Turn", saved.get("musicName"));
        // The duration was never changed, so the default 5 is saved; a 6-character actPwd is made
        // even though a share code was given.
        assertEquals("5", saved.get("times"));
        assertTrue(((String) saved.get("pic")).startsWith("http"));
        assertEquals(6, ((String) saved.get("actPwd")).length());
    }

    @Test
    public void eachStepChecksItsFieldsBeforeNext() {
        // Started without a login; no event is saved in this test.
        app = AppRunner.start();
        app.click(text(R.string.活动)).settle().click("event_create").settle();
        EventCreateFragment wizard = (EventCreateFragment) app.current();

        String[][] missing = {{"create_name", text(R.string.请输入活动名称)}, {"create_mail", text(R.string.输入邮件模版)},
                {"create_msg", text(R.string.请输入短信)}, {"create_addr", text(R.string.请输入活动地址)}};
        // Step 1 is refilled each pass, then one required field is blanked. Each blank field gives
        // its own toast and keeps the pager on page 0.
        for (String[] field : missing) {
            stepOne("Party", "");
            app.type(field[0], "").click("event_create_next");
            assertEquals(field[1], ShadowToast.getTextOfLatestToast());
            assertEquals(0, wizard.mViewPager.getCurrentItem());
        }
        // A 5-digit share code is refused, since only 6 digits or none pass.
        stepOne("Party", "12345");
        app.click("event_create_next");
        assertEquals(text(R.string.请输入6位分享码), ShadowToast.getTextOfLatestToast());
        assertEquals(0, wizard.mViewPager.getCurrentItem());

        // an empty share code passes; a duration below 5 s becomes 5, above 60 s 60
        stepOne("Party", "");
        app.click("event_create_next");
        assertEquals(1, wizard.mViewPager.getCurrentItem());
        // 75 is over the 60 s limit, so the field is rewritten to 60 and the wizard moves on to
        // page 2.
        app.type("create_times1", "75").click("event_create_next");
        assertEquals("60", ((CreateStep2Controller) wizard.steps.get(1)).create_times1.getText().toString());
        assertEquals(2, wizard.mViewPager.getCurrentItem());
        // Step 3 without a poster gives a toast and stays; the back button returns to step 2.
        app.click("event_create_next");
        assertEquals(text(R.string.选择活动海报), ShadowToast.getTextOfLatestToast());
        assertEquals(2, wizard.mViewPager.getCurrentItem());
        app.click("event_create_pre");
        assertEquals(1, wizard.mViewPager.getCurrentItem());
    }

    @Test
    public void detailStartsEndsAndRestartsTheEventAndCastsItsPoster() throws IOException {
        // Installed before the detail screen opens, so the screen finds the renderer and casts the
        // poster to it.
        Renderer renderer = Renderer.install();
        Member me = member();
        Map<?, ?> event = event(me, "Garden party");
        eventsTab(me);
        app.click("Garden party").settle();
        assertTrue(app.current() instanceof EventDetailFragment);
        assertEquals("Garden party", shown("tvtitle"));
        assertEquals("2027-01-02", shown("tvtime"));
        assertEquals(text(R.string.分享码) + "：" + event.get("actPwd"), shown("actpwd"));
        assertEquals(List.of("http://img.example/poster.png"), renderer.played());
        // A new event has no materials, so the empty-data text shows.
        assertTrue(app.shown(text(R.string.暂无数据)));

        // Each row holds the label on the restart button and the status shown after confirming it.
        // The cycle goes coming, in progress, ended and back to coming.
        String[][] cycle = {{text(R.string.开始), text(R.string.进行中)}, {text(R.string.结束), text(R.string.已结束)},
                {text(R.string.重新开始), text(R.string.即将开始)}};
        assertEquals(text(R.string.即将开始), shown("media_event_text"));
        for (String[] step : cycle) {
            assertEquals(step[0], shown("restart"));
            // Clicking restart opens a choice, and clicking the same label confirms it.
            app.click("restart").click(step[0]).settle();
            assertEquals(step[1], shown("media_event_text"));
            // The capture button is hidden only while the event has ended.
            assertEquals(step[1].equals(text(R.string.已结束)), !app.shown("taking_img_btn"));
        }
        // After the full cycle the server has the event as not started again, with status "0".
        assertEquals("0", ((Map<?, ?>) events(me).get(0)).get("status"));

        // the capture button on an event not started yet starts it first, then opens the capture
        app.click("taking_img_btn").click(text(R.string.开始)).settle();
        assertEquals("1", ((Map<?, ?>) events(me).get(0)).get("status"));
        assertTrue(app.current() instanceof CaptureFragment);
    }

    @Test
    public void castsToATvFoundWhileTheAppWasInTheBackground() throws IOException {
        Member me = member();
        event(me, "Garden party");
        eventsTab(me);
        // Installed only after the events tab is already up, so the first search at start finds
        // nothing; the poster reaches it through the search made on returning from the background.
        Renderer renderer = Renderer.install();
        // the app goes to the background and comes back, where it searches again
        app.background().click("Garden party").settle();
        assertEquals(List.of("http://img.example/poster.png"), renderer.played());
    }

    @Test
    public void detailListsTheEventsMaterialsAPageAtATime() throws IOException {
        Member me = member();
        String id = StringUtils.asString(event(me, "Photo booth").get("id"));
        for (int i = 1; i <= 12; i++) {
            // Twelve materials for this event, each with its own URL.
            data("/stub/material", null, "memberId", me.id(), "actId", id, "url", "http://img.example/" + i + ".png");
        }
        eventsTab(me);
        app.click("Photo booth").settle();
        EventDetailFragment detail = (EventDetailFragment) app.current();
        // Two scrolls, first to position 11 and then past the end at 13, move the list to its end
        // so the materials load a page at a time.
        detail.mSectionLayout.getRecyclerView().scrollToPosition(11);
        app.settle();
        detail.mSectionLayout.getRecyclerView().scrollToPosition(13);
        app.settle();
        List<String> urls = new java.util.ArrayList<>();
        for (int i = 0; i < detail.gridAdapter.getSection(0).getItemCount(); i++) {
            urls.add(StringUtils.toText(detail.gridAdapter.getSection(0).getItemAt(i).get("url")));
        }
        assertEquals(12, urls.size());
        // Twelve items and twelve distinct URLs mean no material is missing or listed twice across
        // the pages.
        assertEquals(12, new java.util.HashSet<>(urls).size());
    }

    @Test
    public void editTheEventFromItsDetail() throws IOException {
        Member me = member();
        event(me, "Old name");
        eventsTab(me);
        app.click("Old name").settle();
        app.click("topbar_right_change_button").settle();
        assertTrue(app.current() instanceof EventCreateFragment);
        // The edit button opens the wizard filled with the event's current values.
        assertEquals("Old name", shown("create_name"));

        app.type("create_name", "New name");
        // With the other fields kept, the first three nexts advance and the fourth saves.
        for (int i = 0; i < 4; i++) {
            app.click("event_create_next");
        }
        app.settle();
        assertTrue(app.current() instanceof EventDetailFragment);
        assertEquals("New name", shown("tvtitle"));
        assertEquals("New name", ((Map<?, ?>) events(me).get(0)).get("name"));
        // Still one event on the server, so editing changes it instead of adding another.
        assertEquals(1, events(me).size());
    }

    @Test
    public void shareSiteAndInvitationsByMailAndText() throws IOException {
        Member me = member();
        Map<?, ?> event = event(me, "Wedding");
        String id = StringUtils.asString(event.get("id"));
        eventsTab(me);
        app.click("Wedding").settle();

        // One bad address in the comma-separated list rejects the whole input.
        app.click("media_detail_mail").type("et_input", "ann@mail.example,bob").click("submit_button");
        assertEquals(text(R.string.请输入正确的邮箱), ShadowToast.getTextOfLatestToast());
        // Each address gets its own mail, in the order typed, so ann's is second to last and bob's
        // last; the body carries the event's share code.
        app.type("et_input", "ann@mail.example,bob@mail.example").click("submit_button").settle();
        List<?> mails = (List<?>) post("/stub/mails", null).get("data");
        assertEquals("bob@mail.example", ((Map<?, ?>) mails.get(mails.size() - 1)).get("to"));
        assertEquals("ann@mail.example", ((Map<?, ?>) mails.get(mails.size() - 2)).get("to"));
        assertTrue(((String) ((Map<?, ?>) mails.get(mails.size() - 1)).get("body")).contains((String) event.get("actPwd")));
        app.click("media_detail_msg").type("et_input", "+15550100").click("submit_button").settle();
        List<?> texts = (List<?>) post("/stub/texts", null).get("data");
        assertEquals("+15550100", ((Map<?, ?>) texts.get(texts.size() - 1)).get("to"));

        app.click("share_tx").settle();
        WebViewFragment site = (WebViewFragment) app.current();
        String url = site.getUrl();
        // The share-site URL carries the event id, the language, platform=1 and app=1.
        assertTrue(url, url.endsWith("/pages/share/myShare?type=1&actId=" + id + "&lang=en&platform=1&app=1"));
        // the top bar's share button (its title reads the same)
        View bar = app.find("topbar");
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        // The top bar's share button and its title both show the share-site text, found by text or
        // content description.
        bar.findViewsWithText(buttons, text(R.string.分享站), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Dropping views that are not clickable leaves the button.
        buttons.removeIf(v -> !v.isClickable());
        buttons.get(0).performClick();
        app.idle(100);
        // The last intent sent out of the app is a chooser; the actual share intent is inside it
        // as EXTRA_INTENT.
        Intent chooser = app.outside.get(app.outside.size() - 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link lacks app=1, unlike the URL the app opens itself.
        assertFalse(share.getStringExtra(Intent.EXTRA_TEXT).contains("app=1"));
    }
}
