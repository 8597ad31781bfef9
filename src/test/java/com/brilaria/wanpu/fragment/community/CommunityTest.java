/*
 * Robolectric tests cover the community part of the home page and the full post list. Posts are
 * created over HTTP through post(), and the "/stub/refine" and "/stub/banner" endpoints mark posts
 * as refined and add banners before the app starts. The UI is then checked by text. row() finds a
 * post's row by climbing to the view holding its like counter, and above() compares the on-screen
 * heights of two texts to check sort order.
 */
package com.brilaria.wanpu.fragment.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.wanpu.blueX.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;


import testing.AppRunner;
import testing.Server.Member;
import util.StringUtils;

import static testing.Server.data;
import static testing.Server.member;

@RunWith(RobolectricTestRunner.class)
// a phone-sized screen, so the full list shows two posts at once
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CommunityTest {
    /**
     * Set by each test when it starts the app.
     */
    private AppRunner app;

    /** A post of the member, over HTTP; its id. */
    private static String post(Member author, String title) throws IOException {
        // Returns only the new post's id. An empty img makes a post without images.
        return StringUtils.asString(data("/prod-api/contact/add", author.token, "title", title, "img", ""));
    }

    private static String text(int id) {
        return StringUtils.getString(id);
    }

    /** The row of the post list showing the text. */
    private View row(String title) {
        View v = app.find(title);
        // Climbs from the title to the ancestor holding the like counter comm_dz; the title must
        // sit inside a post row.
        while (v.findViewById(R.id.comm_dz) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private boolean above(String first, String second) {
        int[] a = new int[2];
        int[] b = new int[2];
        // getLocationOnScreen fills {x, y}; only y, the top edge, is compared. For example, a[1] =
        // 100 and b[1] = 400 gives true. Both texts must be on screen, which the phone-sized
        // screen allows for two posts.
        app.find(first).getLocationOnScreen(a);
        app.find(second).getLocationOnScreen(b);
        return a[1] < b[1];
    }

    private void search(String text) {
        // Typing and then pressing enter runs the search.
        app.type("et_search", text).enter("et_search").settle();
    }

    @Test
    public void homePageShowsBannersAndRefinedPostsAndSearches() throws IOException {
        Member author = member();
        String refined = "Refined " + System.nanoTime();
        String plain = "Plain " + System.nanoTime();
        // Only the refined post is registered with the stub, and the plain one is merely posted.
        // The home page is expected to show just the first.
        data("/stub/refine", null, "id", post(author, refined));
        post(author, plain);
        data("/stub/banner", null, "pic", "http://img.example/banner.png", "url", "http://news.example/", "name", "News");
        // Started after the seeding, without a login, so the first load already holds the banner
        // and the refined post.
        app = AppRunner.start().settle();

        assertTrue(app.shown(refined));
        assertFalse(app.shown(plain));
        // a post without images shows no image row
        assertEquals(View.GONE, row(refined).findViewById(R.id.image_list).getVisibility());

        // Searching for the plain title hides the refined post; searching for the refined title
        // brings it back.
        search(plain);
        assertFalse(app.shown(refined));
        search(refined);
        assertTrue(app.shown(refined));

        // The banner opens a web screen with the banner's url and its name as the title.
        app.click("event_image").settle();
        WebViewFragment web = (WebViewFragment) app.current();
        assertEquals("http://news.example/", web.getUrl());
        assertTrue(app.shown("News"));
    }

    @Test
    public void publishFromTheHomePageThenFindInTheFullList() throws IOException {
        Member me = member();
        app = AppRunner.startAs(me).settle();
        app.click(text(R.string.发布)).settle();
        assertTrue(app.current() instanceof PublishCommunityFragment);

        // With no text the commit is refused with a toast. 201 characters give the over-limit
        // toast, and the publish screen stays.
        app.click("community_commit");
        assertEquals(text(R.string.请输入内容), ShadowToast.getTextOfLatestToast());
        app.type("et_text", "x".repeat(201)).click("community_commit");
        assertEquals(text(R.string.内容超限), ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof PublishCommunityFragment);

        // the add cell picks an image from the gallery, which is uploaded
        ((ViewGroup) app.find("list_imageView")).getChildAt(0).performClick();
        app.pickImage().settle();

        String title = "My post " + System.nanoTime();
        app.type("et_text", title).click("community_commit").settle();
        assertTrue(app.current() instanceof HomeFragment);
        // The member's own posts, newest first, so index 0 is the one just published; its img must
        // already be an uploaded http address.
        List<?> mine = (List<?>) ((Map<?, ?>) data("/prod-api/contact/mycontact", me.token, "memberId", me.id())).get("list");
        assertEquals(title, ((Map<?, ?>) mine.get(0)).get("title"));
        assertTrue(((String) ((Map<?, ?>) mine.get(0)).get("img")).startsWith("http"));

        app.click("community_list").settle();
        assertTrue(app.current() instanceof CommunityFragment);
        assertTrue(app.shown(title));
    }

    @Test
    public void likeFavourAndReportFromTheHomeList() throws IOException {
        Member author = member();
        String title = "Liked " + System.nanoTime();
        // Marked refined, so the post is listed on the home page.
        data("/stub/refine", null, "id", post(author, title));
        app = AppRunner.startAs(member()).settle();

        row(title).findViewById(R.id.comm_dz).performClick();
        app.settle();
        // The row is looked up again after each settle; both the like and the favour counters go
        // from 0 to 1.
        assertEquals("1", ((TextView) row(title).findViewById(R.id.comm_dz)).getText().toString());
        row(title).findViewById(R.id.comm_heal).performClick();
        app.settle();
        assertEquals("1", ((TextView) row(title).findViewById(R.id.comm_heal)).getText().toString());

        row(title).findViewById(R.id.comm_jb).performClick();
        app.settle();
        // A second report gives a toast instead of a second report.
        row(title).findViewById(R.id.comm_jb).performClick();
        app.settle();
        assertEquals("already reported", ShadowToast.getTextOfLatestToast());
        row(title).findViewById(R.id.comm_dz).performClick();
        app.settle();
        assertEquals("already liked", ShadowToast.getTextOfLatestToast());
        // A second like is refused too, and the count stays at 1.
        assertEquals("1", ((TextView) row(title).findViewById(R.id.comm_dz)).getText().toString());
    }

    @Test
    public void fullListTabsAndSortOrders() throws IOException {
        Member followed = member();
        Member other = member();
        Member me = member();
        // The member follows one author before the app starts, so that author's post falls under
        // the followed-users tab.
        data("/prod-api/member/addFollow", me.token, "memberId", followed.id());
        String refined = "Refined " + System.nanoTime();
        String refinedId = post(other, refined);
        String byFollowed = "Followed " + System.nanoTime();
        // Posted after the refined post, so it is newer and listed first by default.
        post(followed, byFollowed);
        data("/stub/refine", null, "id", refinedId);
        data("/prod-api/contact/detailadd", followed.token, "contactId", refinedId, "type", "1");
        data("/prod-api/contact/detailadd", other.token, "contactId", refinedId, "type", "1");
        // Three members each add a type 1 entry to the refined post; these are the likes that the
        // sort by likes counts.
        data("/prod-api/contact/detailadd", me.token, "contactId", refinedId, "type", "1");
        app = AppRunner.startAs(me).settle();
        app.click("community_list").settle();

        // all posts, newest first; sorted by likes, the liked post comes first
        assertTrue(above(byFollowed, refined));
        app.click(text(R.string.点赞)).settle();
        // Sorted by likes, the order flips.
        assertTrue(above(refined, byFollowed));

        app.click(text(R.string.精选)).settle();
        assertTrue(app.shown(refined));
        assertFalse(app.shown(byFollowed));

        // The followed-users tab shows only posts by followed authors.
        app.click(text(R.string.关注用户)).settle();
        assertTrue(app.shown(byFollowed));
        assertFalse(app.shown(refined));
    }
}
