/*
 * Robolectric tests drive a post's detail screen through AppRunner against a test server, with
 * fresh members from member() for each test. Posts and comments are first seeded over HTTP with
 * data(...), then open() reaches the post through the full list. Each step acts on the UI and then
 * checks both what is shown and what the server holds, read back through comments(). post() hands
 * back the id and title in one string, which callers split apart.
 */
package com.brilaria.wanpu.fragment.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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

/** A post's detail screen, opened from the full list: comments, replies, following the author. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CommunityDetailTest {
    /**
     * Set by open(); row() and shown() read it, so open() must run before them.
     */
    private AppRunner app;

    /**
     * Resolves a string resource, so the expected texts follow whatever locale the app runs in.
     */
    private static String text(int id) {
        return StringUtils.getString(id);
    }

    /** Opens the post from the full list, logged in as the member. */
    private void open(Member me, String title) {
        app = AppRunner.startAs(me).settle();
        app.click("community_list").settle();
        app.click(title).settle();
        // Guards the later steps, which all assume the detail screen is on top.
        assertTrue(app.current() instanceof CommunityDetailFragment);
    }

    private String post(Member author) throws IOException {
        // The nanoTime suffix makes the title unique on the shared server, so clicking it by text
        // finds only this post.
        String title = "Post " + System.nanoTime();
        // Gives "id title", for example "17 Post 123". Callers split with a limit of 2 because the
        // title itself holds a space, giving ["17", "Post 123"].
        return StringUtils.asString(data("/prod-api/contact/add", author.token, "title", title, "img", "")) + " " + title;
    }

    private static List<?> comments(String postId) throws IOException {
        // First page of ten comments, read without a token; the list comes in the server's order,
        // which the assertions below rely on.
        return (List<?>) ((Map<?, ?>) data("/prod-api/contact/commentlist", null, "contactId", postId, "pageNum", "0", "pageSize", "10")).get("list");
    }

    /** The comment row showing the text. */
    private View row(String comment) {
        View v = app.find(comment);
        // Climbs from the text's view to the first ancestor holding a reply button. This loop ends
        // only there, so the text must lie inside a comment row.
        while (v.findViewById(R.id.event_hf) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private String shown(String id) {
        // Finds the view by its id name and assumes it is a TextView.
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void commentReplyAndDeleteOnesOwnComment() throws IOException {
        Member author = member();
        String[] post = post(author).split(" ", 2);
        // The author's comment is added before the member opens the post, so it is in the first
        // load.
        data("/prod-api/contact/detailadd", author.token, "contactId", post[0], "type", "0", "comment", "First!");
        Member me = member();
        open(me, post[1]);
        assertTrue(app.shown("First!"));

        // Typing and then pressing enter in the edit box is what sends a comment.
        app.type("et_edit", "Mine").enter("et_edit").settle();
        assertTrue(app.shown("Mine"));

        // a reply to the author's comment names it; it lists above the member's own comment
        row("First!").findViewById(R.id.event_hf).performClick();
        app.type("et_edit", "Thanks").enter("et_edit").settle();
        assertTrue(app.shown("Thanks"));
        // After three comments, the server lists the reply at index 0, the member's "Mine" at 1
        // and the author's "First!" at 2.
        Map<?, ?> reply = (Map<?, ?>) comments(post[0]).get(0);
        Map<?, ?> first = (Map<?, ?>) comments(post[0]).get(2);
        assertEquals("Thanks", reply.get("comment"));
        // Both ids go through asString, so a numeric id and its string form still compare equal.
        assertEquals(StringUtils.asString(first.get("id")), StringUtils.asString(reply.get("pid")));

        // the Delete of the second row takes that row's comment away, and only it
        row("Mine").findViewById(R.id.event_del).performClick();
        app.settle();
        assertEquals(text(R.string.已删除), ShadowToast.getTextOfLatestToast());
        // The count drops from three to two; the reply stays first.
        assertEquals(2, comments(post[0]).size());
        assertEquals("Thanks", ((Map<?, ?>) comments(post[0]).get(0)).get("comment"));
        assertFalse(app.shown("Mine"));
        assertTrue(app.shown("Thanks"));

        // opened again, the header counts the comments
        app.back().click(post[1]).settle();
        assertEquals(text(R.string.评论) + "(2)", shown("my_txt_help"));
    }

    @Test
    public void followAndUnfollowTheAuthor() throws IOException {
        Member author = member();
        Member me = member();
        open(me, post(author).split(" ", 2)[1]);
        assertEquals("+" + text(R.string.关注), shown("btn_guanzhu"));
        // A freshly made author has no fans, so the count starts at 0.
        assertEquals(text(R.string.粉丝) + "：0", shown("tx_fens"));

        // A second click on the same button undoes the follow, and the count returns to 0.
        app.click("btn_guanzhu").settle();
        assertEquals(text(R.string.已关注) + "！", ShadowToast.getTextOfLatestToast());
        assertEquals(text(R.string.取消关注), shown("btn_guanzhu"));
        assertEquals(text(R.string.粉丝) + "：1", shown("tx_fens"));

        app.click("btn_guanzhu").settle();
        assertEquals(text(R.string.已取消关注) + "！", ShadowToast.getTextOfLatestToast());
        assertEquals("+" + text(R.string.关注), shown("btn_guanzhu"));
        assertEquals(text(R.string.粉丝) + "：0", shown("tx_fens"));
    }

    @Test
    public void ownPostOffersDeleteNotFollowAndAnEmptyCommentSendsNothing() throws IOException {
        Member me = member();
        String[] post = post(me).split(" ", 2);
        open(me, post[1]);
        // On one's own post the follow button is hidden and delete is offered instead.
        assertFalse(app.shown("btn_guanzhu"));
        assertTrue(app.shown("event_del"));

        // Enter with an empty box must not reach the server, so the comment list stays empty.
        app.enter("et_edit").settle();
        assertTrue(comments(post[0]).isEmpty());
    }
}
