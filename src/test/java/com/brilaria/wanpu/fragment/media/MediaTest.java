/*
 * Drives the media tab end to end under Robolectric against the test server. Each test seeds a
 * fresh member's photos, groups or a video over HTTP with the static helpers, then starts the app
 * as that member. It then taps through the grids, the detail screen, the share tools and the
 * scanner, checking both what is shown and what the server stored. The view helpers reach into
 * fragment fields (the home controller's pager pages, section adapters and the recycler view), so
 * mediaTab must run before grid, row or openLatest. Pager page 0 is the latest grid and page 1 the
 * grouped grid.
 */
package com.brilaria.wanpu.fragment.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.activity.QrScanActivity;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.home.HomeMediaController;
import com.wanpu.blueX.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import device.Gallery;
import device.ScannerCamera;
import testing.AppRunner;
import testing.Server.Member;
import util.StringUtils;

import static testing.Server.data;
import static testing.Server.member;
import static testing.Server.post;

/** The media page: the grids and groups, the media detail, sharing, and the code scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MediaTest {
    /**
     * Replaced by mediaTab and read by every view helper, so the helpers always act on the app the
     * test started last.
     */
    private AppRunner app;

    private static String text(int id) {
        return StringUtils.getString(id);
    }

    /** A photo of the member, as the capture screen uploads it; its id. */
    private static String photo(Member me, String url) throws IOException {
        // Uses the server's stub route with no token rather than a member's login. The reply is
        // the new material's id, turned into a string so later requests can pass it back as a
        // parameter.
        return StringUtils.asString(data("/stub/material", null, "memberId", me.id(), "url", url));
    }

    /**
     * The add reply is not used for the id. The helper reloads the group list and takes its last
     * entry, which relies on the server listing groups in the order they were created.
     */
    private static String group(Member me, String name) throws IOException {
        data("/prod-api/addGroup", me.token, "name", name);
        List<?> groups = (List<?>) data("/prod-api/groupList", me.token);
        return StringUtils.asString(((Map<?, ?>) groups.get(groups.size() - 1)).get("id"));
    }

    private static Map<?, ?> material(Member me, String id) throws IOException {
        // Returns the server's stored record for one material, so tests can check its groupId
        // after acting in the UI.
        return (Map<?, ?>) data("/prod-api/materialInfo", me.token, "id", id);
    }

    private void mediaTab(Member me) {
        // settle lets the start-up requests finish before the tab is clicked, so the media
        // controller and its pager exist when grid reads them.
        app = AppRunner.startAs(me).settle();
        app.click(text(R.string.媒体)).settle();
    }

    private GridListViewFragment grid(int page) {
        HomeFragment home = (HomeFragment) app.current();
        // The casts assume the home screen is current and the media controller already built its
        // pages; the index follows the tab order.
        return (GridListViewFragment) ((HomeMediaController) home.controllers.get(HomeFragment.ControllerType.MEDIA)).adapter.pages.get(page);
    }

    /** The urls the grid's section shows. */
    private static String urls(GridListViewFragment grid, int section) {
        StringBuilder out = new StringBuilder();
        // Reads the section's adapter data rather than views, so items scrolled off screen still
        // count. Each url gets a trailing space that trim removes, and an empty section gives "".
        for (int i = 0; i < grid.sectionAdapter.getSectionDirectly(section).getItemCount(); i++) {
            out.append(grid.sectionAdapter.getSectionDirectly(section).getItemAt(i).get("url")).append(' ');
        }
        return out.toString().trim();
    }

    /** The grid's n-th photo on screen. */
    private static View item(GridListViewFragment grid, int n) {
        androidx.recyclerview.widget.RecyclerView list = grid.mSectionLayout.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children of view type 1 are counted; others are skipped because the && stops
            // before n-- runs. Trace for n = 1 with children [other, A, B]: at A the check is 1 ==
            // 0, false, and n becomes 0; at B it is 0 == 0, so B is returned.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 1 && n-- == 0) {
                return list.getChildAt(i);
            }
        }
        // Reached when fewer than n + 1 matching children are attached to the recycler view.
        throw new AssertionError("no photo " + n);
    }

    /** The view id in the list row that shows the text. */
    private View row(String text, int id) {
        View v = app.find(text);
        // Climbs from the view showing the text until an ancestor contains the wanted id, so the
        // button comes from that text's own row.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Opens the latest grid's n-th photo, as a tap on it does. */
    private PhotosDetailsFragment openLatest(int n) {
        // performClick runs the cell's real listener, and settle waits for the detail fragment to
        // become current before the cast.
        item(grid(0), n).performClick();
        app.settle();
        return (PhotosDetailsFragment) app.current();
    }

    @Test
    public void mediaPageListsLatestPhotosByGroupAndShareCodeHelp() throws IOException {
        Member me = member();
        String trips = group(me, "Trips");
        String first = photo(me, "http://img.example/1.png");
        photo(me, "http://img.example/2.png");
        data("/prod-api/updateMaterial", me.token, "id", first, "groupId", trips);
        mediaTab(me);
        // Newest uploads come first, so photo 2, added second, leads even though photo 1 is the
        // one in a group.
        assertEquals("http://img.example/2.png http://img.example/1.png", urls(grid(0), 0));

        app.click(text(R.string.分组)).settle();
        // Section 0 holds every photo and section 1 the Trips group, which only photo 1 was moved
        // into.
        assertEquals(2, grid(1).sectionAdapter.getSectionCount());
        assertEquals("http://img.example/2.png http://img.example/1.png", urls(grid(1), 0));
        assertEquals("http://img.example/1.png", urls(grid(1), 1));
        assertTrue(app.shown("Trips"));

        // A new member has nothing on this tab, so it shows the empty-data text; the
        // share_code_help button then shows its hint.
        app.click(text(R.string.活动)).settle();
        assertTrue(app.shown(text(R.string.暂无数据)));
        app.click("share_code_help");
        assertTrue(app.shown(text(R.string.创建活动时生成)));
    }

    @Test
    public void groupsAreAddedRenamedAndDeletedAndAPhotoMovesInAndOut() throws IOException {
        Member me = member();
        // Uploaded first, so in the newest-first grid this photo is item 1 and the next one is
        // item 0.
        String other = photo(me, "http://img.example/2.png");
        String id = photo(me, "http://img.example/1.png");
        mediaTab(me);
        app.click(text(R.string.分组)).settle();
        app.click(text(R.string.全部)).settle();
        GroupManageFragment manage = (GroupManageFragment) app.current();

        // the top bar's add button
        View add = null;
        // The loop keeps the last touchable that is not the back button, which is taken to be the
        // add button.
        for (View v : manage.mTopBar.getTouchables()) {
            if (v.getId() != R.id.qmui_topbar_item_left_back) {
                add = v;
            }
        }
        add.performClick();
        // idle(500) lets the dialog appear; submitting with no name is rejected with a toast and
        // creates no group.
        app.idle(500).click("submit_button");
        assertEquals(text(R.string.请输入正确的分组名称), ShadowToast.getTextOfLatestToast());
        app.type("et_text", "Trips").click("submit_button").settle();
        assertTrue(app.shown("Trips"));
        row("Trips", R.id.media_edit).performClick();
        app.idle(500).type("et_text", "Holidays").click("submit_button").settle();
        assertTrue(app.shown("Holidays"));
        assertFalse(app.shown("Trips"));
        // After the delete below the list still holds one group, so the member already had a group
        // at index 0 and the new one sits at index 1.
        String holidays = StringUtils.asString(((Map<?, ?>) ((List<?>) data("/prod-api/groupList", me.token)).get(1)).get("id"));

        // pulled down, the latest photos reload with the groups; a long press on a photo chooses
        // its group, the same choice again takes it out
        app.back().click(text(R.string.最新)).settle();
        // A drag from 10% to 90% of the height is a pull-down that reloads the grid, so the
        // long-press menu lists the new group.
        app.drag("section_layout", 0.5f, 0.1f, 0.5f, 0.9f).settle();
        item(grid(0), 0).performLongClick();
        app.idle(500).click("Holidays").settle();
        assertEquals(text(R.string.已关注), ShadowToast.getTextOfLatestToast());
        assertEquals(holidays, material(me, id).get("groupId"));
        // a photo in no group has no choice checked: the same pick puts it in
        item(grid(0), 1).performLongClick();
        app.idle(500).click("Holidays").settle();
        assertEquals(holidays, material(me, other).get("groupId"));
        item(grid(0), 0).performLongClick();
        app.idle(500).click("Holidays").settle();
        assertEquals(text(R.string.已取消关注), ShadowToast.getTextOfLatestToast());
        // Choosing the group the photo is already in clears it, and the server then stores an
        // empty groupId.
        assertEquals("", material(me, id).get("groupId"));

        app.click(text(R.string.分组)).settle().click(text(R.string.全部)).settle();
        row("Holidays", R.id.media_del).performClick();
        app.idle(500).click("submit_button").settle();
        assertFalse(app.shown("Holidays"));
        assertEquals(1, ((List<?>) data("/prod-api/groupList", me.token)).size());
    }

    @Test
    public void detailMenuSavesMovesAndDeletesThePhoto() throws IOException {
        Gallery gallery = Gallery.install();
        Member me = member();
        String trips = group(me, "Trips");
        String id = photo(me, "http://img.example/1.png");
        photo(me, "http://img.example/2.png");
        mediaTab(me);
        // Photo 1 was uploaded first, so it is at grid position 1 and the detail holds only its
        // url.
        PhotosDetailsFragment detail = openLatest(1);
        assertEquals(List.of("http://img.example/1.png"), detail.mediaUrls);
        app.click(text(R.string.详情)).click(text(R.string.保存)).settle();
        assertEquals(1, gallery.files().size());

        app.click(text(R.string.详情)).click(text(R.string.分组)).click("Trips").settle();
        assertEquals(trips, material(me, id).get("groupId"));

        app.click(text(R.string.详情)).click(text(R.string.删除)).settle();
        assertEquals(text(R.string.删除成功), ShadowToast.getTextOfLatestToast());
        // Deleting closes the detail and goes back to the home screen; the grid lists photo 2 only
        // after the following settle.
        assertTrue(app.current() instanceof HomeFragment);
        assertEquals("no such material", post("/prod-api/materialInfo", me.token, "id", id).get("msg"));
        app.settle();
        assertEquals("http://img.example/2.png", urls(grid(0), 0));
    }

    @Test
    public void detailPlaysAVideoThroughTheCacheAndSavesItToTheGallery() throws IOException {
        byte[] clip = "a short clip".getBytes();
        // Port 0 lets the system pick a free port, and the handler answers every path with the
        // same bytes.
        com.sun.net.httpserver.HttpServer host = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, clip.length);
            exchange.getResponseBody().write(clip);
            exchange.close();
        });
        host.start();
        try {
            Gallery gallery = Gallery.install();
            Member me = member();
            String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/clip.mp4";
            photo(me, url);
            mediaTab(me);
            PhotosDetailsFragment detail = openLatest(0);
            assertEquals(View.VISIBLE, detail.video_pre_view.getVisibility());
            // the clip, through the video cache (its copy once cached)
            String playing = org.robolectric.Shadows.shadowOf(detail.video_pre_view).getVideoPath();
            // The message argument prints the real path if the check fails; either the plain url
            // or the proxy's url for it is accepted.
            assertTrue(playing, playing.equals(url) || playing.equals(QDApplication.Companion.getProxy().getProxyUrl(url)));

            app.click(text(R.string.详情)).click(text(R.string.保存)).settle();
            assertEquals(text(R.string.已存到系统相册), ShadowToast.getTextOfLatestToast());
            // The saved file holds exactly the served bytes, so saving fetches the clip from the
            // local host.
            assertEquals("a short clip", new String(java.nio.file.Files.readAllBytes(gallery.files().get(0).toPath())));
        } finally {
            // Stopped in finally so the server's thread and port are released even when an
            // assertion fails.
            host.stop(0);
        }
    }

    @Test
    public void shareToolsAndTheScannerOpenThePhotoReadOnly() throws IOException {
        Gallery gallery = Gallery.install();
        Member me = member();
        String id = photo(me, "http://img.example/1.png");
        mediaTab(me);
        openLatest(0);

        // A comma-separated list with an invalid second entry is rejected with a toast, and no
        // mail is sent.
        app.click("media_detail_mail").type("et_input", "ann@mail.example,bob").click("submit_button");
        assertEquals(text(R.string.请输入正确的邮箱), ShadowToast.getTextOfLatestToast());
        app.type("et_input", "ann@mail.example").click("submit_button").settle();
        // The server's stub lists each sent mail, and the newest is last.
        List<?> mails = (List<?>) post("/stub/mails", null).get("data");
        assertEquals("ann@mail.example", ((Map<?, ?>) mails.get(mails.size() - 1)).get("to"));
        assertTrue(((String) ((Map<?, ?>) mails.get(mails.size() - 1)).get("body")).contains("http://img.example/1.png"));
        app.click("media_detail_msg").type("et_input", "+15550100").click("submit_button").settle();
        List<?> texts = (List<?>) post("/stub/texts", null).get("data");
        assertEquals("+15550100", ((Map<?, ?>) texts.get(texts.size() - 1)).get("to"));
        app.click("media_detail_more");
        // The last intent sent out of the app carries the real share intent as an extra, and its
        // text links the material's share page by id.
        Intent share = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/pages/share/sharedetail?id=" + id));

        // the QR code the share tool draws, held up to the scanner of the media page
        app.click("media_detail_qrcode");
        // The code's bitmap is kept before submit, which saves it to the gallery, and it is later
        // shown to the scanner.
        Bitmap code = ((BitmapDrawable) ((ImageView) app.find("iv_code")).getDrawable()).getBitmap();
        app.click("submit_button");
        assertEquals(1, gallery.files().size());
        assertTrue(gallery.files().get(0).length() > 0);
        app.back().settle();
        app.click(text(R.string.请扫描正确的分享码)).settle();
        assertTrue(app.activity() instanceof QrScanActivity);
        // Feeds the saved code to the scanner activity as the camera's frame.
        ScannerCamera.show(app.activity(), code);
        app.settle();
        PhotosDetailsFragment scanned = (PhotosDetailsFragment) app.current();
        // A photo opened from a scan is read-only: its detail menu keeps save but hides delete and
        // grouping.
        assertTrue(scanned.readOnly);
        assertEquals(List.of("http://img.example/1.png"), scanned.mediaUrls);
        app.click(text(R.string.详情));
        assertTrue(app.shown(text(R.string.保存)));
        assertFalse(app.shown(text(R.string.删除)));
        assertFalse(app.shown(text(R.string.分组)));

        // an event's code opens its share site
        scanned.popup.dismiss();
        app.back().settle().click(text(R.string.请扫描正确的分享码)).settle();
        // A code holding an event id opens the web page whose url carries that id.
        ScannerCamera.show(app.activity(), ScannerCamera.code("actId:77"));
        app.settle();
        assertTrue(((WebViewFragment) app.current()).getUrl().contains("/pages/share/myShare?type=1&actId=77&"));
    }

    @Test
    public void aPhotoSavedOnTheCaptureScreenShowsOnTheMediaPage() throws IOException {
        Member me = member();
        mediaTab(me);
        // The long idle gives the capture flow's delayed steps time to finish before save_img is
        // tapped.
        app.click("taking_img_btn").settle().click("submit_button1").idle(7500);
        app.click("save_img").settle().back().click(text(R.string.确定)).settle();
        // The newest type "1" material stored on the server must be the grid's only item, and the
        // empty view stays hidden.
        Object url = ((Map<?, ?>) ((List<?>) ((Map<?, ?>) data("/prod-api/materialNewList", me.token, "type", "1")).get("list")).get(0)).get("url");
        assertEquals(url, urls(grid(0), 0));
        assertFalse(grid(0).getView().findViewById(R.id.emptyView).isShown());
    }
}
