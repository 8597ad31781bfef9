// Part of the API server stand-in (see ApiServer).
package apiserver;

import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's list endpoints: messages to a member and notices to all, with what each member has
 * read; follows between members; posts with their likes and who viewed them; banners; the music
 * catalogue. No route of the app makes messages, notices or banners, or marks a post refined: a
 * test's call does (StubRoutes).
 */
final class ListRoutes {
    private static final Map<ApiServer, ListRoutes> LISTS = new ConcurrentHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The music catalogue: name and length in seconds. */
    private static final Object[][] MUSIC = {
            {"Morning Light", 184}, {"Slow Turn", 201}, {"Blue Hour", 176}, {"Paper Boats", 223},
            {"City Lights", 195}, {"Harbour", 240}, {"Quiet Steps", 168}, {"Glass Garden", 212},
            {"Long Road", 259}, {"Night Train", 230}, {"Open Sky", 187}, {"Last Dance", 205}};

    private final ApiServer server;
    private final AtomicInteger ids = new AtomicInteger();
    /** Each member's messages, newest first. */
    private final Map<String, List<Map<String, Object>>> messages = new LinkedHashMap<>();
    /** Notices, newest first, and the members who read each one. */
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final Map<Object, Set<String>> noticeReaders = new LinkedHashMap<>();
    /** The members each member follows, in the order followed. */
    private final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** Posts, newest first; by post id, the members who liked or favoured it; by member, the posts viewed. */
    private final List<Map<String, Object>> posts = new ArrayList<>();
    private final Map<Object, Set<String>> likes = new LinkedHashMap<>();
    private final Map<Object, Set<String>> favs = new LinkedHashMap<>();
    private final Map<Object, Set<String>> reports = new LinkedHashMap<>();
    /** Banners: pic, url and name. */
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final Map<String, Set<Object>> views = new LinkedHashMap<>();
    /** By post id, its comments, newest first. */
    private final Map<Object, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    private final List<Map<String, Object>> music = new ArrayList<>();

    private ListRoutes(ApiServer server) {
        this.server = server;
        for (Object[] track : MUSIC) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", music.size() + 1);
            item.put("name", track[0]);
            item.put("times", (Integer) track[1] * 1000);
            item.put("file", "http://music.app.example/" + (music.size() + 1) + ".mp3");
            music.add(item);
        }
    }

    static ListRoutes of(ApiServer server) {
        return LISTS.get(server);
    }

    static void register(ApiServer server) {
        ListRoutes lists = new ListRoutes(server);
        LISTS.put(server, lists);
        server.route("/prod-api/querymessages", lists::queryMessages);
        server.route("/prod-api/message/total", lists::unreadMessages);
        server.route("/prod-api/updatemessageisread", lists::readMessage);
        server.route("/prod-api/notice/list", lists::noticeList);
        server.route("/prod-api/notice/detail", lists::noticeDetail);
        server.route("/prod-api/member/addFollow", lists::follow);
        server.route("/prod-api/member/deleteollow", lists::unfollow);
        server.route("/prod-api/member/getMemberFans", lists::fans);
        server.route("/prod-api/member/getMemberFollows", lists::followed);
        server.route("/prod-api/bannerList", lists::bannerList);
        server.route("/prod-api/contact/contactlist", lists::postList);
        server.route("/prod-api/contact/add", lists::addPost);
        server.route("/prod-api/contact/detail", lists::post);
        server.route("/prod-api/contact/detailadd", lists::likePost);
        server.route("/prod-api/contact/delete", lists::deletePost);
        server.route("/prod-api/contact/detailldelete", lists::deleteComment);
        server.route("/prod-api/contact/mycontact", lists::myPosts);
        server.route("/prod-api/contact/commentlist", lists::comments);
        server.route("/prod-api/musicList", request -> page(lists.music, request));
    }

    // Messages and notices

    /** A message to the member memberId: title and content. */
    synchronized Object addMessage(ApiServer.Request request) {
        String to = request.param("memberId");
        if (!server.members.containsKey(to)) {
            throw new ApiServer.ApiError("no such member");
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", ids.incrementAndGet());
        message.put("title", request.param("title"));
        message.put("content", request.param("content", ""));
        message.put("createTime", now());
        message.put("isRead", "0");
        messages.computeIfAbsent(to, k -> new ArrayList<>()).add(0, message);
        return message.get("id");
    }

    /** A notice to every member: noticeTitle and noticeContent. */
    synchronized Object addNotice(ApiServer.Request request) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("noticeId", ids.incrementAndGet());
        notice.put("noticeTitle", request.param("noticeTitle"));
        notice.put("noticeContent", request.param("noticeContent", ""));
        notice.put("createTime", now());
        notices.add(0, notice);
        noticeReaders.put(notice.get("noticeId"), new LinkedHashSet<>());
        return notice.get("noticeId");
    }

    private synchronized Object queryMessages(ApiServer.Request request) {
        return page(messagesOf(request.member()), request);
    }

    private synchronized Object unreadMessages(ApiServer.Request request) {
        // a visitor who isn't logged in has nothing unread; a token that is no longer valid is 401
        if (request.token == null) {
            return 0;
        }
        int unread = 0;
        for (Map<String, Object> message : messagesOf(request.member())) {
            unread += "1".equals(message.get("isRead")) ? 0 : 1;
        }
        return unread;
    }

    private synchronized Object readMessage(ApiServer.Request request) {
        String id = request.param("id");
        for (Map<String, Object> message : messagesOf(request.member())) {
            if (id.equals(String.valueOf(message.get("id")))) {
                message.put("isRead", "1");
                return 1;
            }
        }
        throw new ApiServer.ApiError("no such message");
    }

    /** Notices are for everyone; status "1" marks those the logged-in member has read. */
    private synchronized Object noticeList(ApiServer.Request request) {
        String reader = memberId(request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> notice : notices) {
            list.add(withStatus(notice, reader));
        }
        return list;
    }

    /** The notice by its id; reading it marks it read for the logged-in member. */
    private synchronized Object noticeDetail(ApiServer.Request request) {
        String id = request.param("id");
        String reader = memberId(request);
        for (Map<String, Object> notice : notices) {
            if (id.equals(String.valueOf(notice.get("noticeId")))) {
                if (reader != null) {
                    noticeReaders.get(notice.get("noticeId")).add(reader);
                }
                return withStatus(notice, reader);
            }
        }
        throw new ApiServer.ApiError("no such notice");
    }

    private List<Map<String, Object>> messagesOf(Map<String, Object> member) {
        return messages.getOrDefault(id(member), Collections.emptyList());
    }

    private Map<String, Object> withStatus(Map<String, Object> notice, String reader) {
        Map<String, Object> copy = new LinkedHashMap<>(notice);
        copy.put("status", noticeReaders.get(notice.get("noticeId")).contains(reader) ? "1" : "0");
        return copy;
    }

    // Follows: one member follows another once; both sides' lists and counts change.

    private synchronized Object follow(ApiServer.Request request) {
        String me = id(request.member());
        String other = request.param("memberId");
        if (!server.members.containsKey(other) || other.equals(me)) {
            throw new ApiServer.ApiError("no such member to follow");
        }
        if (!follows.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(other)) {
            throw new ApiServer.ApiError("already followed");
        }
        count(me);
        count(other);
        return 1;
    }

    private synchronized Object unfollow(ApiServer.Request request) {
        String me = id(request.member());
        String other = request.param("id");
        if (!follows.getOrDefault(me, Collections.emptySet()).remove(other)) {
            throw new ApiServer.ApiError("not followed");
        }
        count(me);
        count(other);
        return 1;
    }

    /** The members following the logged-in member, latest first. */
    private synchronized Object fans(ApiServer.Request request) {
        String me = id(request.member());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
            if (entry.getValue().contains(me)) {
                list.add(0, profile(entry.getKey()));
            }
        }
        return page(list, request);
    }

    /** The members the logged-in member follows, latest first. */
    private synchronized Object followed(ApiServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String other : follows.getOrDefault(id(request.member()), Collections.emptySet())) {
            list.add(0, profile(other));
        }
        return page(list, request);
    }

    // Posts

    /** A post of the logged-in member: title and img (a list of image URLs, or one text). */
    private synchronized Object addPost(ApiServer.Request request) {
        String me = id(request.member());
        String img = request.param("img", "");
        if (img.startsWith("[")) {
            List<String> urls = new ArrayList<>();
            JsonParser.parseString(img).getAsJsonArray().forEach(url -> urls.add(url.getAsString()));
            img = String.join(",", urls);
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", ids.incrementAndGet());
        post.put("memberId", Integer.valueOf(me));
        post.put("title", request.param("title"));
        post.put("img", img);
        post.put("gives", 0);
        post.put("comments", 0);
        post.put("favs", 0);
        post.put("refined", "0");
        post.put("createTime", now());
        posts.add(0, post);
        likes.put(post.get("id"), new LinkedHashSet<>());
        favs.put(post.get("id"), new LinkedHashSet<>());
        reports.put(post.get("id"), new LinkedHashSet<>());
        count(me);
        return post.get("id");
    }

    /** A post by its id; a logged-in member who reads it has viewed it. */
    private synchronized Object post(ApiServer.Request request) {
        Map<String, Object> post = postById(request.param("id"));
        String viewer = memberId(request);
        if (viewer != null) {
            views.computeIfAbsent(viewer, k -> new LinkedHashSet<>()).add(post.get("id"));
        }
        Map<String, Object> detail = item(post);
        detail.put("isfollow", follows.getOrDefault(viewer, Collections.emptySet())
                .contains(String.valueOf(post.get("memberId"))) ? "1" : "0");
        // the detail's header shows the author's fans
        detail.put("favs", fans(String.valueOf(post.get("memberId"))));
        return detail;
    }

    /**
     * The posts of everyone (refined 0), the refined ones (refined 1), or those by the members that
     * fansId follows; those whose text holds title; newest first, or with the most views (orderBys
     * 1), likes (2) or comments (3) first.
     */
    private synchronized Object postList(ApiServer.Request request) {
        String fansId = request.param("fansId", null);
        boolean refined = "1".equals(request.param("refined", "0"));
        String title = request.param("title", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            boolean shown = fansId != null
                    ? follows.getOrDefault(fansId, Collections.emptySet()).contains(String.valueOf(post.get("memberId")))
                    : !refined || "1".equals(post.get("refined"));
            if (shown && String.valueOf(post.get("title")).contains(title)) {
                list.add(item(post));
            }
        }
        String orderBys = request.param("orderBys", "0");
        if ("1".equals(orderBys)) {
            list.sort(Comparator.comparingInt(post -> -viewers(post.get("id"))));
        } else if ("2".equals(orderBys) || "3".equals(orderBys)) {
            String key = "2".equals(orderBys) ? "gives" : "comments";
            list.sort(Comparator.comparingInt(post -> -((Number) post.get(key)).intValue()));
        }
        return page(list, request);
    }

    private int viewers(Object postId) {
        int count = 0;
        for (Set<Object> viewed : views.values()) {
            count += viewed.contains(postId) ? 1 : 0;
        }
        return count;
    }

    /** Marks the post id refined. */
    synchronized Object refine(ApiServer.Request request) {
        postById(request.param("id")).put("refined", "1");
        return 1;
    }

    synchronized Object addBanner(ApiServer.Request request) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", ids.incrementAndGet());
        banner.put("pic", request.param("pic"));
        banner.put("url", request.param("url", ""));
        banner.put("name", request.param("name", ""));
        banners.add(banner);
        return banner.get("id");
    }

    private synchronized Object bannerList(ApiServer.Request request) {
        return new ArrayList<>(banners);
    }

    /**
     * Type 0 comments on the post contactId, type 1 likes it, type 2 favours it, type 3 reports it;
     * each member likes, favours or reports once.
     */
    private synchronized Object likePost(ApiServer.Request request) {
        String me = id(request.member());
        Map<String, Object> post = postById(request.param("contactId"));
        String type = request.param("type");
        if ("0".equals(type)) {
            return comment(post, me, request);
        }
        Map<Object, Set<String>> by = "1".equals(type) ? likes : "2".equals(type) ? favs : "3".equals(type) ? reports : null;
        if (by == null) {
            throw new ApiServer.ApiError("unknown type");
        }
        if (!by.get(post.get("id")).add(me)) {
            throw new ApiServer.ApiError("1".equals(type) ? "already liked" : "2".equals(type) ? "already favoured" : "already reported");
        }
        if (!"3".equals(type)) {
            post.put("1".equals(type) ? "gives" : "favs", by.get(post.get("id")).size());
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("gives", post.get("gives"));
        counts.put("favs", post.get("favs"));
        return counts;
    }

    /** The logged-in member's comment on the post; a reply names the comment it answers (pid). */
    private Object comment(Map<String, Object> post, String me, ApiServer.Request request) {
        List<Map<String, Object>> list = comments.computeIfAbsent(post.get("id"), k -> new ArrayList<>());
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", ids.incrementAndGet());
        comment.put("memberId", Integer.valueOf(me));
        comment.put("pid", request.param("pid", null));
        comment.put("comment", request.param("comment"));
        comment.put("gives", 0);
        comment.put("createTime", now());
        list.add(0, comment);
        post.put("comments", list.size());
        count(me);
        return comment;
    }

    /** The logged-in member's own post, with its likes, comments and views. */
    private synchronized Object deletePost(ApiServer.Request request) {
        String me = id(request.member());
        Map<String, Object> post = postById(request.param("id"));
        if (!me.equals(String.valueOf(post.get("memberId")))) {
            throw new ApiServer.ApiError("not your post");
        }
        posts.remove(post);
        likes.remove(post.get("id"));
        favs.remove(post.get("id"));
        reports.remove(post.get("id"));
        List<Map<String, Object>> removed = comments.remove(post.get("id"));
        views.values().forEach(viewed -> viewed.remove(post.get("id")));
        count(me);
        for (Map<String, Object> comment : removed == null ? Collections.<Map<String, Object>>emptyList() : removed) {
            count(String.valueOf(comment.get("memberId")));
        }
        return 1;
    }

    /** The logged-in member's own comment, by its id. */
    private synchronized Object deleteComment(ApiServer.Request request) {
        String me = id(request.member());
        String id = request.param("id");
        for (Map.Entry<Object, List<Map<String, Object>>> entry : comments.entrySet()) {
            for (Map<String, Object> comment : entry.getValue()) {
                if (id.equals(String.valueOf(comment.get("id")))) {
                    if (!me.equals(String.valueOf(comment.get("memberId")))) {
                        throw new ApiServer.ApiError("not your comment");
                    }
                    entry.getValue().remove(comment);
                    postById(String.valueOf(entry.getKey())).put("comments", entry.getValue().size());
                    count(me);
                    return 1;
                }
            }
        }
        throw new ApiServer.ApiError("no such comment");
    }

    /** The comments on the post contactId, newest first, with their authors' names. */
    private synchronized Object comments(ApiServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : comments.getOrDefault(postById(request.param("contactId")).get("id"), Collections.emptyList())) {
            list.add(item(comment));
        }
        return page(list, request);
    }

    /** The posts of the member memberId, or those the logged-in member liked (type 1) or viewed (type 4). */
    private synchronized Object myPosts(ApiServer.Request request) {
        String me = id(request.member());
        String memberId = request.param("memberId", null);
        String type = request.param("type", "");
        if (memberId == null && !"1".equals(type) && !"4".equals(type)) {
            throw new ApiServer.ApiError("memberId or type is required");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            boolean mine = memberId != null ? memberId.equals(String.valueOf(post.get("memberId")))
                    : "1".equals(type) ? likes.get(post.get("id")).contains(me)
                    : views.getOrDefault(me, Collections.emptySet()).contains(post.get("id"));
            if (mine) {
                list.add(item(post));
            }
        }
        return page(list, request);
    }

    private Map<String, Object> postById(String id) {
        for (Map<String, Object> post : posts) {
            if (id.equals(String.valueOf(post.get("id")))) {
                return post;
            }
        }
        throw new ApiServer.ApiError("no such post");
    }

    /** A post or comment as lists show it, with its author's name and avatar. */
    private Map<String, Object> item(Map<String, Object> post) {
        Map<String, Object> item = new LinkedHashMap<>(post);
        Map<String, Object> author = profile(String.valueOf(post.get("memberId")));
        item.put("nickname", author.get("nickname"));
        item.put("headImg", author.get("image"));
        return item;
    }

    // Members

    /** The part of a member that other members see. */
    private Map<String, Object> profile(String id) {
        Map<String, Object> member = server.members.getOrDefault(id, Collections.emptyMap());
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", member.get("id"));
        profile.put("nickname", member.get("nickname"));
        profile.put("lastname", member.get("lastname"));
        profile.put("image", member.get("image"));
        return profile;
    }

    /** Brings the member's counts of fans, posts (contacts), follows and comments written up to date. */
    @SuppressWarnings("unchecked")
    private void count(String id) {
        Map<String, Object> member = server.members.get(id);
        if (member == null) {
            return;
        }
        int contacts = 0;
        for (Map<String, Object> post : posts) {
            contacts += id.equals(String.valueOf(post.get("memberId"))) ? 1 : 0;
        }
        int written = 0;
        for (List<Map<String, Object>> list : comments.values()) {
            for (Map<String, Object> comment : list) {
                written += id.equals(String.valueOf(comment.get("memberId"))) ? 1 : 0;
            }
        }
        Map<String, Object> counts = (Map<String, Object>) member.computeIfAbsent("reportMap", k -> new ConcurrentHashMap<>());
        counts.put("comments", written);
        counts.put("fans", fans(id));
        counts.put("follows", follows.getOrDefault(id, Collections.emptySet()).size());
        counts.put("contacts", contacts);
    }

    /** How many members follow the member. */
    private int fans(String id) {
        int fans = 0;
        for (Set<String> followed : follows.values()) {
            fans += followed.contains(id) ? 1 : 0;
        }
        return fans;
    }

    private static String id(Map<String, Object> member) {
        return String.valueOf(member.get("id"));
    }

    /** The logged-in member's id, or null where a route serves everyone. */
    private String memberId(ApiServer.Request request) {
        String id = request.token == null ? null : server.tokens.get(request.token);
        return id != null && server.members.containsKey(id) ? id : null;
    }

    /** The time now, as the server writes createTime. */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A page of the list; the app asks for page 0 first, which is the first page. */
    private static Map<String, Object> page(List<?> all, ApiServer.Request request) {
        request.params.put("pageNum", String.valueOf(Math.max(1, request.intParam("pageNum", 1))));
        return ApiServer.page(new ArrayList<>(all), request);
    }
}
