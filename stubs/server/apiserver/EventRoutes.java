// Part of the API server stand-in (see ApiServer).
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's event endpoints: a member's events (made and changed by the wizard's saveAct, the
 * plain name this stand-in gives the route no code of the tree names), their status cycle, and the
 * e-mails and texts that share an event (actId) or a photo (materialId) with guests.
 */
final class EventRoutes {
    /** What the wizard may set; the rest (id, owner, share code, status) is the server's. */
    private static final Set<String> FIELDS = Set.of("actType", "name", "sharePwd", "actTime", "emailTemp", "smsTemp",
            "addr", "content", "sizes", "mass", "countdown", "pos", "interval", "times", "mode", "gopro", "pic",
            "frameId", "lensId", "fair", "isframe", "musicName", "musicUrl", "speed", "direction");

    private final ApiServer server;
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    /** Events, newest first. */
    private final List<Map<String, Object>> events = new ArrayList<>();

    private EventRoutes(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        EventRoutes routes = new EventRoutes(server);
        server.route("/prod-api/actList", routes::list);
        server.route("/prod-api/saveAct", routes::save);
        server.route("/prod-api/resetAct", routes::reset);
        server.route("/prod-api/sendActEmail", routes::mail);
        server.route("/prod-api/sendActSms", routes::text);
    }

    /**
     * The logged-in member's events, newest first; status picks those in one state, actlist "0"
     * only those in progress. A visitor who isn't logged in has none; a token that is no longer
     * valid is 401.
     */
    private synchronized Object list(ApiServer.Request request) {
        String me = request.token == null ? null : String.valueOf(request.member().get("id"));
        int status = request.intParam("status", -1);
        boolean active = "0".equals(request.param("actlist", "1"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> event : events) {
            int state = Integer.parseInt(String.valueOf(event.get("status")));
            if (me != null && me.equals(event.get("memberId")) && (status < 0 || state == status) && (!active || state == 1)) {
                list.add(event);
            }
        }
        // the event lists count pages from 0 (EventListFragment's own counter)
        int pageNum = request.intParam("pageNum", 0);
        request.params.put("pageNum", String.valueOf(pageNum + 1));
        Map<String, Object> page = ApiServer.page(list, request);
        page.put("pageNum", pageNum);
        return page;
    }

    /**
     * A new event of the logged-in member (a share code of its own, status 0, about to start), or,
     * with the id of one of its events, that event changed; the event as saved.
     */
    private synchronized Object save(ApiServer.Request request) {
        String me = String.valueOf(request.member().get("id"));
        request.param("name");
        Map<String, Object> event;
        if (request.params.containsKey("id")) {
            event = own(request, request.param("id"));
        } else {
            event = new LinkedHashMap<>();
            event.put("id", ids.incrementAndGet());
            event.put("memberId", me);
            event.put("actPwd", String.format("%06d", random.nextInt(1_000_000)));
            event.put("status", "0");
            event.put("isshare", "0");
            event.put("createTime", ListRoutes.now());
            events.add(0, event);
        }
        for (String field : FIELDS) {
            if (request.params.containsKey(field)) {
                event.put(field, request.params.get(field));
            }
        }
        return event;
    }

    /** Moves the member's event on: about to start (0), in progress (1), ended (2), and again. */
    private synchronized Object reset(ApiServer.Request request) {
        Map<String, Object> event = own(request, request.param("actId"));
        int status = Integer.parseInt(String.valueOf(event.get("status")));
        event.put("status", String.valueOf(status == 0 ? 1 : status == 1 ? 2 : 0));
        return 1;
    }

    /** The event's invitation, or the photo's link, to each of the comma-separated addresses, each with "@". */
    private synchronized Object mail(ApiServer.Request request) {
        Map<String, Object> event = shared(request);
        String[] to = request.param("email").split(",");
        for (String address : to) {
            if (!address.contains("@")) {
                throw new ApiServer.ApiError("not an e-mail address: " + address);
            }
        }
        for (String address : to) {
            server.mails.add(Map.of("to", address.trim(), "subject", String.valueOf(event.get("name")),
                    "body", event.getOrDefault("emailTemp", "") + "\n" + link(event)));
        }
        return 1;
    }

    /** The event's invitation, or the photo's link, by text to the number mobile. */
    private synchronized Object text(ApiServer.Request request) {
        Map<String, Object> event = shared(request);
        server.texts.add(Map.of("to", request.param("mobile"), "body", event.getOrDefault("smsTemp", "") + " " + link(event)));
        return 1;
    }

    /** What a mail or text shares: the member's event actId, or else the photo materialId. */
    private Map<String, Object> shared(ApiServer.Request request) {
        if (request.params.containsKey("actId")) {
            return own(request, request.param("actId"));
        }
        Map<String, Object> material = MediaRoutes.of(server).material(request.param("materialId"));
        return Map.of("name", "A photo for you", "url", material.get("url"));
    }

    private static String link(Map<String, Object> shared) {
        return shared.containsKey("actPwd") ? "share code " + shared.get("actPwd") : String.valueOf(shared.get("url"));
    }

    /** The logged-in member's event by its id. */
    private Map<String, Object> own(ApiServer.Request request, String id) {
        String me = String.valueOf(request.member().get("id"));
        for (Map<String, Object> event : events) {
            if (id.equals(String.valueOf(event.get("id")))) {
                if (!me.equals(event.get("memberId"))) {
                    throw new ApiServer.ApiError("not your event");
                }
                return event;
            }
        }
        throw new ApiServer.ApiError("no such event");
    }
}
