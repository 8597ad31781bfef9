/*
 * Runs the capture screen under Robolectric with native graphics on a 360x720dp xhdpi screen,
 * against the test server and the fake Gallery and Renderer, and checks what gets saved, uploaded
 * and shown. All tests but the event one reach the screen through capture, which starts the app as
 * a member or visitor, can seed the captureSetting prefs map, then taps the media tab and the
 * capture button. round and record advance the looper through the fixed timings of a shot round or
 * a 5-second recording, and the server's material list is where uploads are checked.
 */
package com.brilaria.wanpu.fragment.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.wanpu.fragment.event.EventDetailFragment;
import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.brilaria.wanpu.fragment.my.VipBuyFragment;
import com.wanpu.blueX.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import app.core.PrefsCache;
import device.Gallery;
import device.Renderer;
import testing.AppRunner;
import testing.Server.Member;
import util.StringUtils;

import static testing.Server.data;
import static testing.Server.member;

/** The capture screen: photos and GIFs, videos and their modes, the settings, the GoPro, leaving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CaptureTest {
    /**
     * Set by capture, or directly by the event test, which starts from the events page.
     */
    private AppRunner app;

    @After
    public void offTheNetwork() {
        // Runs after every test, including those that never installed a Renderer.
        Renderer.uninstall();
    }

    private static String text(int id) {
        return StringUtils.getString(id);
    }

    /** The member's materials, newest first. */
    private static List<?> materials(Member me) throws IOException {
        // Asks for type 1 materials, first page of 20, so get(0) in the tests is the latest
        // upload.
        return (List<?>) ((Map<?, ?>) data("/prod-api/materialNewList", me.token, "type", "1", "pageNum", "0", "pageSize", "20")).get("list");
    }

    private static byte[] download(Object url) throws IOException {
        // Reads the whole body of whatever the URL object's text names.
        try (InputStream in = new URL(String.valueOf(url)).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * From the media page's capture button to the capture screen, with the capture settings given
     * (keys and values) saved by an earlier run.
     */
    private CaptureFragment capture(Member me, String... settings) {
        // A null member starts the app as a visitor; otherwise it starts logged in as that member.
        app = me == null ? AppRunner.start().settle() : AppRunner.startAs(me).settle();
        if (settings.length > 0) {
            Map<String, Object> saved = new HashMap<>();
            // Settings come as alternating key and value; an odd count throws
            // ArrayIndexOutOfBoundsException at settings[i + 1].
            for (int i = 0; i < settings.length; i += 2) {
                saved.put(settings[i], settings[i + 1]);
            }
            // Stored before the screen opens, so the screen reads them as it starts.
            PrefsCache.getUserInfoPrefs().putMap("captureSetting", saved);
        }
        app.click(text(R.string.媒体)).settle();
        app.click("taking_img_btn").settle();
        return (CaptureFragment) app.current();
    }

    /** Plays a round of shots out: the countdown, the intervals, the shots flying down, the preview. */
    private void round(String button, int shots) {
        // Looper time is 3000 ms for the countdown, 1000 ms per shot and 3500 ms to finish; four
        // shots give 3000 + 4000 + 3500 = 10.5 s.
        app.click(button).idle(3000);
        for (int i = 0; i < shots; i++) {
            app.idle(1000);
        }
        app.idle(3500);
    }

    /** Records from the video tab until the 5 s of the settings are up; the clip is made and played. */
    private void record() {
        app.click(text(R.string.视频)).click("taking_img_btn").idle(3000);
        for (int i = 0; i < 5; i++) {
            app.idle(1000);
        }
        // Clip making takes an uneven number of steps, so up to 15 settles run and stop as soon as
        // save_img shows; if it never does, the later click fails.
        for (int i = 0; i < 15 && !app.shown("save_img"); i++) {
            app.settle();
        }
    }

    /** The clip's size, frames and length, as ffprobe reads them. */
    private static String probe(Object url) throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), download(url));
        // ffprobe has to be on the PATH; it decodes the first video stream to count frames and
        // prints bare key=value lines for width, height, frames and duration.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0", "-show_entries",
                "stream=width,height,nb_read_frames:format=duration", "-of", "default=nw=1", clip.getPath()).start();
        StringBuilder out = new StringBuilder();
        for (String line : new String(probe.getInputStream().readAllBytes()).trim().split("\n")) {
            String[] field = line.split("=");
            // the length to the second
            out.append(field[0]).append('=').append(Math.round(Double.parseDouble(field[1]))).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void shotsAreSavedUploadedSharedAndMadeAGif() throws Exception {
        Member me = member();
        Gallery gallery = Gallery.install();
        capture(me);
        round("submit_button4", 4);
        // A multi-shot round offers the GIF; a single shot does not, as the next test shows.
        assertTrue(app.shown("save_gif"));
        app.click("save_img").settle();
        assertEquals(1, gallery.files().size());
        List<?> saved = materials(me);
        assertEquals(1, saved.size());
        // The uploaded photo is 480 pixels wide.
        assertEquals(480, ImageIO.read(new ByteArrayInputStream(download(((Map<?, ?>) saved.get(0)).get("url")))).getWidth());

        round("submit_button4", 4);
        app.click("save_gif").settle();
        // The gallery now holds the earlier photo and the new GIF.
        assertEquals(2, gallery.files().size());
        Object gif = ((Map<?, ?>) materials(me).get(0)).get("url");
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(download(gif)))) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            // The GIF has one frame per shot of the four-shot round.
            assertEquals(4, reader.getNumImages(true));
        }

        round("submit_button1", 1);
        app.click("save_share").settle();
        // Sharing opens the detail of the material just uploaded.
        assertEquals(((Map<?, ?>) materials(me).get(0)).get("url"), ((PhotosDetailsFragment) app.current()).sectionItem.get("url"));
    }

    @Test
    public void aSingleShotMakesNoGifAndAVisitorsShotIsOnlySavedToTheGallery() {
        Gallery gallery = Gallery.install();
        capture(null);
        round("submit_button1", 1);
        assertFalse(app.shown("save_gif"));
        app.click("save_img").settle();
        assertEquals(1, gallery.files().size());
        // A visitor's save reaches only the gallery, with this literal toast.
        assertEquals("已存到系统相册!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frameLightFrontAndTheFiltersVipOffer() throws Exception {
        Member me = member();
        CaptureFragment capture = capture(me, "keJian", "1");
        // pickImage answers the image picker; the chosen frame is uploaded and its URL stored
        // under xiangKuang.
        app.click("lv_xiangkuang").pickImage().settle();
        assertTrue(app.shown("image_xiangkuang_view"));
        assertTrue(String.valueOf(capture.settings.get("xiangKuang")).startsWith("http"));
        // The frame view shows the very bitmap the fragment holds.
        assertEquals(capture.frameBitmap, ((BitmapDrawable) capture.image_xiangkuang_view.getDrawable()).getBitmap());

        app.click("tv_light");
        assertTrue(capture.cameraView.torch && app.find("tv_light").isSelected());
        app.click(text(R.string.后));
        assertTrue(capture.cameraView.front);
        // Switching to the front camera stores "0" under zpShexiangtouValue.
        assertEquals("0", capture.settings.get("zpShexiangtouValue"));

        // the member has no VIP level: the filters offer the VIP plans
        app.click(text(R.string.滤镜)).click("vip_buy").settle();
        assertTrue(app.current() instanceof VipBuyFragment);
    }

    @Test
    public void aVideoIsRecordedInItsModeSavedUploadedCastAndPlaysInItsDetail() throws Exception {
        Member me = member();
        Gallery gallery = Gallery.install();
        Renderer renderer = Renderer.install();
        capture(me, "spMoshiValue", "2");
        record();
        app.click("save_img").settle();
        assertEquals(1, gallery.files().size());
        Object url = ((Map<?, ?>) materials(me).get(0)).get("url");
        // 标准回旋: the 5 s clip, then the same backwards
        assertEquals("width=240 height=320 nb_read_frames=100 duration=10", probe(url));
        // A local copy of the clip is cached under its URL in the videoCache prefs and exists as a
        // file.
        assertTrue(new File(String.valueOf(PrefsCache.getInstance(app.app, "videoCache").get(String.valueOf(url), ""))).isFile());
        // The Renderer played exactly this one URL.
        assertEquals(List.of(url), renderer.played());
        // leaving, the clip opened from Latest plays in its detail
        app.back().click(text(R.string.确定)).settle().drag("section_layout", 0.25f, 0.2f, 0.25f, 0.2f).settle();
        assertEquals(android.view.View.VISIBLE, ((PhotosDetailsFragment) app.current()).video_pre_view.getVisibility());
    }

    @Test
    public void settingsAreSavedAndReadBackWithTheVideoLengthKeptIn5To60() {
        capture(null);
        app.click("capture_publish").settle();
        app.type("create_times1", "75");
        // A value over 60 is cut to 60 while typing.
        assertEquals("60", ((TextView) app.find("create_times1")).getText().toString());
        app.type("create_times1", "3").click("gopro_swich").click(text(R.string.确定)).settle();
        Map<?, ?> saved = PrefsCache.getUserInfoPrefs().getMap("captureSetting");
        // The 3 typed is raised to 5 when saved.
        assertEquals("5", saved.get("spShiChangValue"));
        // The switch is saved as the number 1, read back as 1.0.
        assertEquals(1.0, saved.get("gopro"));

        // leaving the free capture asks first; the next capture screen reads the settings back
        app.back().click(text(R.string.确定)).settle();
        // Back on the media page, the capture button opens a fresh capture screen that loads the
        // saved settings.
        app.click("taking_img_btn").settle().click("capture_publish").settle();
        assertEquals("5", ((TextView) app.find("create_times1")).getText().toString());
        assertTrue(((Checkable) app.find("gopro_swich")).isChecked());
        // an emptied length is saved as 5 too
        app.type("create_times1", "").click(text(R.string.确定)).settle();
        assertEquals("5", PrefsCache.getUserInfoPrefs().getMap("captureSetting").get("spShiChangValue"));
    }

    @Test
    public void goProConnectsRecordsAndItsClipIsDownloaded() throws Exception {
        Member me = member();
        capture(me, "gopro", "1");
        // Tapping text_gopro connects the GoPro; connected shows and the tips hide.
        app.click("text_gopro").settle();
        assertTrue(app.shown("connected"));
        assertFalse(app.shown("tips"));
        record();
        app.click("save_img").settle();
        // The GoPro clip is 320x240, 50 frames over 5 s, not doubled like the mode-2 phone clip.
        assertEquals("width=320 height=240 nb_read_frames=50 duration=5", probe(((Map<?, ?>) materials(me).get(0)).get("url")));
    }

    @Test
    public void leavingAnEventsCaptureTakesItsShareCode() throws Exception {
        Member me = member();
        // The event is created through the API with share password 246810, which later lets the
        // capture screen be left.
        Map<?, ?> event = (Map<?, ?>) data("/prod-api/saveAct", me.token, "name", "Party", "actTime", "2027-01-02", "addr", "Hall 1", "actType", "0",
                "sharePwd", "246810", "pic", "http://img.example/poster.png");
        app = AppRunner.startAs(me).settle();
        app.click(text(R.string.活动)).settle().click("Party").settle();
        // not started yet: it starts, and the capture screen opens; its shots are the event's
        app.click("taking_img_btn").click(text(R.string.开始)).settle();
        assertTrue(app.current() instanceof CaptureFragment);
        round("submit_button1", 1);
        app.click("save_img").settle();
        Object actId = ((Map<?, ?>) materials(me).get(0)).get("actId");
        // The upload carries the event's id, compared as text.
        assertEquals(StringUtils.toText(event.get("id")), actId);

        // The prompt text serves as the key for finding the password field.
        String code = text(R.string.从待拍摄页面返回活动页面需输入此密码);
        app.back().click(text(R.string.确定)).settle();
        // A wrong password keeps the capture screen.
        app.type(code, "135790").click(text(R.string.确定)).settle();
        assertTrue(app.current() instanceof CaptureFragment);
        app.type(code, "246810").click(text(R.string.确定)).settle();
        assertTrue(app.current() instanceof EventDetailFragment);
    }

    @Test
    public void albumOpensTheMembersLatestPhotosAndTheirDetail() throws IOException {
        Member me = member();
        // The stub endpoint seeds one material for this member before the app starts.
        data("/stub/material", null, "memberId", me.id(), "url", "http://img.example/1.png");
        capture(me);
        app.click("photo_album").settle();
        assertTrue(app.shown(text(R.string.我的相册)));
        RecyclerView list = ((GridListViewFragment) app.current()).mSectionLayout.getRecyclerView();
        // Only children already laid out are scanned, so the seeded photo has to be on screen;
        // every child whose holder reports view type 1 is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 1) {
                list.getChildAt(i).performClick();
            }
        }
        app.settle();
        // The detail opened is the seeded material.
        assertEquals("http://img.example/1.png", ((PhotosDetailsFragment) app.current()).sectionItem.get("url"));
    }
}
