// Part of the API server stand-in (see ApiServer).
package apiserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's event endpoints: a member's events (made and changed by the wizard's saveAct, the
 * plain name this stand-in gives the route no code of the tree names), their status cycle, the
 * materials shot at an event, and the e-mails and texts that share an event with its guests.
 * No route of the app adds a material: a test's call does (/stub/material).
 */
final class EventRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** What the wizard may set; the rest (id, owner, share code, status) is the server's. */
    private static final Set<String> FIELDS = Set.of("actType", "name", "sharePwd", "actTime", "emailTemp", "smsTemp",
            "addr", "content", "sizes", "mass", "countdown", "pos", "interval", "times", "mode", "gopro", "pic",
            "frameId", "lensId", "fair", "isframe", "musicName", "musicUrl", "speed", "direction");

    private final ApiServer server;
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    /** Events, newest first. */
    private final List<Map<String, Object>> events = new ArrayList<>();
    /** Materials (photos and videos), newest first. */
    final List<Map<String, Object>> materials = new ArrayList<>();

    private EventRoutes(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        EventRoutes routes = new EventRoutes(server);
        server.route("/prod-api/actList", routes::list);
        server.route("/prod-api/saveAct", routes::save);
        server.route("/prod-api/resetAct", routes::reset);
        server.route("/prod-api/materialNewList", routes::materials);
        server.route("/prod-api/sendActEmail", routes::mail);
        server.route("/prod-api/sendActSms", routes::text);
        server.route("/stub/material", routes::addMaterial);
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
            if (me.equals(event.get("memberId")) && (status < 0 || state == status) && (!active || state == 1)) {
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
            event.put("createTime", LocalDateTime.now().format(TIME));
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

    /** The materials shot at the event actId, newest first, a page at a time. */
    private synchronized Object materials(ApiServer.Request request) {
        String actId = request.param("actId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> material : materials) {
            if (actId.equals(material.get("actId"))) {
                list.add(material);
            }
        }
        return ApiServer.page(list, request);
    }

    /** A material of the member memberId shot at the event actId: url, and size in bytes. */
    synchronized Object addMaterial(ApiServer.Request request) {
        Map<String, Object> material = new LinkedHashMap<>();
        material.put("id", ids.incrementAndGet());
        material.put("memberId", request.param("memberId"));
        material.put("actId", request.param("actId", null));
        material.put("url", request.param("url"));
        material.put("size", request.param("size", "0"));
        material.put("createTime", LocalDateTime.now().format(TIME));
        materials.add(0, material);
        return material.get("id");
    }

    /** The event's invitation to each of the comma-separated addresses, each with "@". */
    private synchronized Object mail(ApiServer.Request request) {
        Map<String, Object> event = own(request, request.param("actId"));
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

    /** The event's invitation by text to the number mobile. */
    private synchronized Object text(ApiServer.Request request) {
        Map<String, Object> event = own(request, request.param("actId"));
        server.texts.add(Map.of("to", request.param("mobile"), "body", event.getOrDefault("smsTemp", "") + " " + link(event)));
        return 1;
    }

    private static String link(Map<String, Object> event) {
        return "share code " + event.get("actPwd");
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
