/*
 * Exercises the My page's list screens (messages, notices, fans and follows, music, a web page,
 * and published, liked and browsed posts) against the shared test server under Robolectric. Each
 * test creates fresh members and seeds data over HTTP, then starts the app through AppRunner. It
 * reaches a screen from a My page row or by pushing a fragment directly, then checks the views and
 * the server's counters. The class registers itself on EventBus in the music-picking test to
 * collect posted events. A nested ContentProvider registered under the media store authority
 * supplies the device songs.
 */
package com.brilaria.wanpu.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.QDMainActivity;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.login.LoginFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.wanpu.blueX.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.PrefsCache;
import app.event.EventMessage;
import testing.AppRunner;
import static testing.Server.data;
import static testing.Server.member;
import testing.Server.Member;
import static testing.Server.post;
import util.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Set at the start of each test; row, open, dot and every check on screen read it.
     */
    private AppRunner app;

    // --- the server, over HTTP (it outlives each test, so every member is new) ---

    private static int unread(Member member) throws IOException {
        // Read as a Number and converted, so the check does not depend on which numeric type the
        // JSON parser gives.
        return ((Number) data("/prod-api/message/total", member.token)).intValue();
    }

    private static Map<?, ?> counts(Member member) throws IOException {
        // The reportMap counters come back as doubles, which is why tests compare them with values
        // such as 0.0 and 1.0.
        return (Map<?, ?>) ((Map<?, ?>) data("/prod-api/customerdetail", member.token)).get("reportMap");
    }

    // --- the app ---

    /** Opens a screen from its row (or the message badge) of the My page. */
    private void row(String id) {
        // Each call opens the My page first, so it works from any screen reached by back; settle
        // makes the new screen current.
        app.myTab().settle().click(id).settle();
    }

    private void open(QMUIFragment fragment) {
        ((QDMainActivity) app.activity()).getCurrentFragment().startFragment(fragment);
        app.idle(500).settle();
    }

    /** The colour of the read dot in the message row showing the title. */
    private int dot(String title) {
        View row = (View) app.find(title).getParent();
        // The read dot is the tint of the item_img text view's compound drawable, in the title's
        // direct parent; tests expect red for unread and gray for read.
        return ((TextView) row.findViewById(R.id.item_img)).getCompoundDrawableTintList().getDefaultColor();
    }

    /**
     * Filled only while this test object is registered on EventBus, which
     * musicFromTheServerIsPicked does.
     */
    private final List<EventMessage<?>> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(EventMessage<?> message) {
        // EventBus calls this for every EventMessage posted while registered, and the newest event
        // ends up last.
        posted.add(message);
    }

    // --- one test a job ---

    @Test
    public void messagesListAndDetailMarksTheMessageRead() throws IOException {
        Member me = member();
        data("/stub/message", null, "memberId", me.id(), "title", "Welcome", "content", "<p>Hello there</p>");
        app = AppRunner.startAs(me);
        // The stubbed message starts unread, so the count is 1 before any screen opens it.
        assertEquals(1, unread(me));

        row("message_count");
        assertTrue(app.shown(StringUtils.getString(R.string.消息列表)));
        assertEquals(Color.RED, dot("Welcome"));

        app.click("Welcome").settle();
        assertTrue(app.current() instanceof MyMsgDetailFragment);
        MyMsgDetailFragment detail = (MyMsgDetailFragment) app.current();
        assertTrue(app.shown(StringUtils.getString(R.string.消息详情)));
        assertEquals("Welcome", ((TextView) app.find("title")).getText().toString());
        // The detail screen passes the message HTML to the web view through loadDataWithBaseURL,
        // and opening it marks the message read on the server.
        assertTrue(shadowOf(detail.getMWebView()).getLastLoadDataWithBaseURL().data.contains("<p>Hello there</p>"));
        assertEquals(0, unread(me));
    }

    @Test
    public void noticesListAndDetail() throws IOException {
        Member me = member();
        // Notices are not tied to a member and the server outlives each test, so nanoTime keeps
        // this title unique among earlier tests' notices.
        String title = "Notice " + System.nanoTime();
        data("/stub/notice", null, "noticeTitle", title, "noticeContent", "<p>Service window</p>");
        app = AppRunner.startAs(me).settle();

        // the newest notice is the first line the community page's notices show
        app.click(title).settle();
        assertTrue(app.shown(StringUtils.getString(R.string.通知列表)));
        assertEquals(Color.RED, dot(title));

        app.click(title).settle();
        MyMsgDetailFragment detail = (MyMsgDetailFragment) app.current();
        assertTrue(app.shown(StringUtils.getString(R.string.通知详情)));
        assertEquals(title, ((TextView) app.find("title")).getText().toString());
        assertTrue(shadowOf(detail.getMWebView()).getLastLoadDataWithBaseURL().data.contains("<p>Service window</p>"));
        // Only the notice with this test's title is checked; its status reads "1" once its detail
        // has been opened.
        for (Object notice : (List<?>) data("/prod-api/notice/list", me.token)) {
            if (title.equals(((Map<?, ?>) notice).get("noticeTitle"))) {
                assertEquals("1", ((Map<?, ?>) notice).get("status"));
            }
        }
    }

    @Test
    public void fansAndFollowsWithUnfollow() throws IOException {
        Member me = member();
        Member fan = member();
        Member followed = member();
        data("/prod-api/member/addFollow", fan.token, "memberId", me.id());
        data("/prod-api/member/addFollow", me.token, "memberId", followed.id());
        app = AppRunner.startAs(me);

        row("my_fans");
        assertTrue(app.shown(StringUtils.getString(R.string.我的粉丝)));
        assertTrue(app.shown(fan.name()));
        // The fans list shows no tv_gz button, while the follows list below does.
        assertFalse(app.shown("tv_gz"));
        app.back();

        row("my_gz");
        assertTrue(app.shown(StringUtils.getString(R.string.我的关注)));
        assertTrue(app.shown(followed.name()));
        app.click("tv_gz").settle();
        assertFalse(app.shown(followed.name()));
        // Unfollowing lowers both sides' counters but leaves the fan's follow of this member
        // counted.
        assertEquals(0.0, counts(me).get("follows"));
        assertEquals(0.0, counts(followed).get("fans"));
        assertEquals(1.0, counts(me).get("fans"));
    }

    @Test
    public void musicFromTheServerIsPicked() {
        app = AppRunner.start();
        // Registering before the list opens makes sure the pick's event lands in posted.
        EventBus.getDefault().register(this);
        MusicListFragment list = new MusicListFragment(1, true);
        open(list);
        // Both pages of the catalogue are listed; its first song is 184 s long.
        assertEquals(12, list.adapter.getSection(0).getItemCount());
        // Scrolls to the top so the first song's row is attached before its title and length are
        // checked.
        list.mSectionLayout.getRecyclerView().scrollToPosition(0);
        app.idle(500);
        assertTrue(app.shown("Morning Light"));
        // 184 s is 3 minutes and 4 seconds, shown as "03:04".
        assertTrue(app.shown("03:04"));

        app.click("Morning Light");
        // The pick is the latest posted event; its data is the song's server map, and picking
        // closes the list.
        EventMessage<?> pick = posted.get(posted.size() - 1);
        assertEquals(-9, pick.code.intValue());
        Map<?, ?> music = (Map<?, ?>) pick.data;
        assertEquals("Morning Light", music.get("name"));
        assertEquals(184000.0, music.get("times"));
        assertEquals("http://music.app.example/1.mp3", music.get("file"));
        assertFalse(app.current() instanceof MusicListFragment);
    }

    @Test
    public void myMusicPlaysLocalAndServerSongs() {
        app = AppRunner.start();
        // The app's audio query then reaches LocalMusic instead of the real media store.
        Robolectric.setupContentProvider(LocalMusic.class, MediaStore.AUTHORITY);
        // Registers lengths of 240 000 ms and 230 000 ms for the two sources that are played
        // below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/harbour.mp3"), new ShadowMediaPlayer.MediaInfo(240000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://music.app.example/10.mp3"), new ShadowMediaPlayer.MediaInfo(230000, 0));
        row("my_music");
        MyMusicFragment music = (MyMusicFragment) app.current();
        assertTrue(app.shown(StringUtils.getString(R.string.我的音乐)));
        // Songs of 800 000 bytes or less are left out; "Singer-Song" titles show the song.
        assertTrue(app.shown("Harbour"));
        assertTrue(app.shown("04:00"));
        assertFalse(app.shown("Short Clip"));
        // a title ending in a hyphen is listed too, with an empty song name
        assertTrue(app.shown("03:00"));

        MusicListFragment local = (MusicListFragment) music.pagerAdapter.createFragment(0);
        app.click("Harbour");
        // The first tap plays the song, and a second tap on the same song stops it and sets player
        // to null.
        assertTrue(local.player.isPlaying());
        app.click("Harbour");
        assertNull(local.player);

        app.click(StringUtils.getString(R.string.网络歌曲)).settle();
        app.click("Night Train");
        assertTrue(((MusicListFragment) music.pagerAdapter.createFragment(1)).player.isPlaying());
        assertTrue(app.current() instanceof MyMusicFragment);

        // Refresh goes back to the local page and lists it anew.
        app.click("kotlin_readme").settle();
        assertEquals(0, music.mContentViewPager.getCurrentItem());
        // Of the three provider rows, "Short Clip" is still left out by size, leaving 2.
        assertEquals(2, local.adapter.getSection(0).getItemCount());
    }

    @Test
    public void aWebPageOpensWithItsUrl() {
        app = AppRunner.start();
        // Built from the same parts the app uses: the H5 base, the help path, the language code
        // and the platform parameter.
        String url = QDApplication.H5Url + "/pages/mine/help/tips?type=4&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam();
        row("my_about");
        WebViewFragment page = (WebViewFragment) app.current();
        assertTrue(app.shown(StringUtils.getString(R.string.关于我们)));
        assertEquals(url, shadowOf(page.mWebView).getLastLoadedUrl());
    }

    // --- published, liked and browsed posts (MyFabuListFragment) ---

    @Test
    @SuppressWarnings("unchecked")
    public void publishedLikedAndBrowsedPosts() throws IOException {
        Member me = member();
        Member author = member();
        // Each add replies with the new post's id, which is used below to like and view posts;
        // "[]" gives posts with no images.
        String mine = StringUtils.asString(data("/prod-api/contact/add", me.token, "title", "My first post", "img", "[]"));
        String theirs = StringUtils.asString(data("/prod-api/contact/add", author.token, "title", "Their post", "img", "[]"));
        String seen = StringUtils.asString(data("/prod-api/contact/add", author.token, "title", "Seen post", "img", "[]"));
        // This record puts their post on the liked list, and viewing the seen post puts it in the
        // browse history.
        data("/prod-api/contact/detailadd", me.token, "contactId", theirs, "type", "1");
        data("/prod-api/contact/detail", me.token, "id", seen);
        // The member's stored detail is reloaded after seeding, before the app is started with it.
        me.detail = (Map<String, Object>) data("/prod-api/customerdetail", me.token);
        app = AppRunner.startAs(me);

        // the counts stand under their labels: one post, no follows
        app.myTab().settle();
        // The number sits in the first child of each count view.
        assertEquals("1", ((TextView) ((ViewGroup) app.find("my_zp")).getChildAt(0)).getText().toString());
        assertEquals("0", ((TextView) ((ViewGroup) app.find("my_gz")).getChildAt(0)).getText().toString());
        row("my_zp");
        assertTrue(app.shown(StringUtils.getString(R.string.我发布的)));
        assertTrue(app.shown("My first post"));
        assertFalse(app.shown("Their post"));
        // A post with an empty image list shows no image_list.
        assertFalse(app.shown("image_list"));
        app.back();

        row("my_dz");
        assertTrue(app.shown(StringUtils.getString(R.string.我点赞的)));
        assertTrue(app.shown("Their post"));
        // The liked post shows one like, the one this member gave.
        assertEquals("1", ((TextView) app.find("comm_dz")).getText().toString());
        assertFalse(app.shown("Seen post"));
        app.back();

        row("my_look_history");
        assertTrue(app.shown(StringUtils.getString(R.string.我浏览的)));
        assertTrue(app.shown("Seen post"));
        assertFalse(app.shown("My first post"));
        app.click("Seen post").settle();
        assertTrue(app.current() instanceof com.brilaria.wanpu.fragment.community.CommunityDetailFragment);
        // The browsed row opens the detail of exactly that post, with its author and no images.
        assertEquals(seen, StringUtils.asString(((com.brilaria.wanpu.fragment.community.CommunityDetailFragment) app.current()).detail.get("id")));
        View header = ((com.brilaria.wanpu.fragment.community.CommunityDetailFragment) app.current()).headerView;
        assertEquals("Seen post", ((TextView) header.findViewById(R.id.content)).getText().toString());
        assertEquals(author.name(), ((TextView) header.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.image_list).getVisibility());
    }

    @Test
    public void postDetailLikesFollowsCommentsAndDeletes() throws IOException {
        Member me = member();
        Member author = member();
        String theirs = StringUtils.asString(data("/prod-api/contact/add", author.token, "title", "Their post", "img", "[]"));
        data("/prod-api/contact/detail", me.token, "id", theirs);
        data("/prod-api/contact/add", me.token, "title", "My post", "img", "[]");
        app = AppRunner.startAs(me);

        row("my_look_history");
        app.click("Their post").settle();
        // These three taps are checked below through the post's gives and favs counters and the
        // member's follows count.
        app.click("comms_dzs").settle();
        app.click("comms_gzs").settle();
        app.click("btn_guanzhu").settle();
        assertEquals(StringUtils.getString(R.string.取消关注), ((TextView) app.find("btn_guanzhu")).getText().toString());
        app.type("et_edit", "Nice one");
        ((TextView) app.find("et_edit")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        app.settle();
        assertTrue(app.shown("Nice one"));
        Map<?, ?> post = (Map<?, ?>) data("/prod-api/contact/detail", me.token, "id", theirs);
        assertEquals(1.0, post.get("gives"));
        assertEquals(1.0, post.get("favs"));
        assertEquals(1.0, post.get("comments"));
        assertEquals(1.0, counts(me).get("follows"));

        // the comment row's delete, then the own post's delete
        View comment = (View) app.find("Nice one").getParent();
        // Climbs from the comment text to the ancestor that holds its delete button.
        while (comment.findViewById(R.id.event_del) == null) {
            comment = (View) comment.getParent();
        }
        comment.findViewById(R.id.event_del).performClick();
        app.settle();
        assertFalse(app.shown("Nice one"));
        assertEquals(0.0, ((Map<?, ?>) data("/prod-api/contact/detail", me.token, "id", theirs)).get("comments"));
        // Two backs leave the post detail and the history list, so row can open the published
        // list.
        app.back().back();
        row("my_zp");
        app.click("My post").settle();
        app.click("event_del").settle();
        assertFalse(app.current() instanceof com.brilaria.wanpu.fragment.community.CommunityDetailFragment);
        // Deleting the member's own post closes its detail and lowers the member's post counter to
        // zero.
        assertEquals(0.0, counts(me).get("contacts"));
    }

    // --- rules and error paths ---

    @Test
    public void afterAnUnfollowTheListReloadsFromTheFirstPage() throws IOException {
        Member me = member();
        Member first = member();
        Member second = member();
        data("/prod-api/member/addFollow", me.token, "memberId", first.id());
        data("/prod-api/member/addFollow", me.token, "memberId", second.id());
        app = AppRunner.startAs(me);
        FansListFragment list = new FansListFragment(FansListFragment.ListType.FOLLOW);
        open(list);
        assertTrue(app.shown(first.name()));
        assertTrue(app.shown(second.name()));

        // The latest follow is listed first.
        app.click("tv_gz").settle();
        assertFalse(app.shown(second.name()));
        assertTrue(app.shown(first.name()));
        // The reload restarts paging at page 1.
        assertEquals(1, list.pageableList.getPageNum().intValue());
    }


    @Test
    public void readStateAndUnreadCount() throws IOException {
        Member me = member();
        Member other = member();
        data("/stub/message", null, "memberId", me.id(), "title", "First", "content", "one");
        data("/stub/message", null, "memberId", me.id(), "title", "Second", "content", "two");
        // A message for another member adds nothing to this member's unread count.
        data("/stub/message", null, "memberId", other.id(), "title", "Elsewhere", "content", "three");
        assertEquals(2, unread(me));
        app = AppRunner.startAs(me);

        row("message_count");
        assertFalse(app.shown("Elsewhere"));
        app.click("First").settle();
        app.back();
        assertEquals(1, unread(me));

        app.back();
        row("message_count");
        // The opened message's dot turns gray, and the unopened one stays red.
        assertEquals(Color.GRAY, dot("First"));
        assertEquals(Color.RED, dot("Second"));
        // A member can't mark another's message read.
        Object elsewhere = ((Map<?, ?>) ((List<?>) ((Map<?, ?>) data("/prod-api/querymessages", other.token)).get("list")).get(0)).get("id");
        // The server refuses to mark another member's message read and replies with code 500,
        // leaving that member's count at 1.
        assertEquals(500.0, post("/prod-api/updatemessageisread", me.token, "id", StringUtils.asString(elsewhere)).get("code"));
        assertEquals(1, unread(other));
    }



    @Test
    public void anInvalidTokenOpensTheLoginScreen() {
        app = AppRunner.start();
        // The stored token is replaced by one the server rejects, so the unread request on the My
        // page sends the app to the login screen.
        PrefsCache.getUserInfoPrefs().put2("access_token", "expired");
        // the My page asks for the unread count with the ended login
        app.myTab().settle();
        assertTrue(app.current() instanceof LoginFragment);
    }

    /** The device's media store, holding two songs. */
    public static final class LocalMusic extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE});
            // A "Singer-Song" title, well over the size limit.
            cursor.addRow(new Object[] {"The Band-Harbour", "", "Sea", "/music/harbour.mp3", 240000, 5_000_000L});
            // At 50 000 bytes it falls under the 800 000-byte limit and is left out.
            cursor.addRow(new Object[] {"Short Clip", "", "", "/music/clip.mp3", 3000, 50_000L});
            // A title ending in a hyphen, so the song part is empty.
            cursor.addRow(new Object[] {"Lullaby-", "", "", "/music/lullaby.mp3", 180000, 2_000_000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
