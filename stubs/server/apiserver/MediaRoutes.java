// Part of the API server stand-in (see ApiServer).
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's media endpoints: the photos and videos of a member (materials), the latest first or
 * by group, or those shot at an event; the member's groups; moving a material into a group or out
 * of it, deleting it, reading one by its id (a scanned share code); recording one the capture
 * screen uploaded (saveMediaRecord), or one a test adds (/stub/material).
 */
final class MediaRoutes {
    private static final Map<ApiServer, MediaRoutes> MEDIA = new ConcurrentHashMap<>();

    private final AtomicInteger ids = new AtomicInteger(5000);
    /** Materials, newest first. */
    private final List<Map<String, Object>> materials = new ArrayList<>();
    /** Groups: id, name and the member they belong to. */
    private final List<Map<String, Object>> groups = new ArrayList<>();

    static MediaRoutes of(ApiServer server) {
        return MEDIA.get(server);
    }

    static void register(ApiServer server) {
        MediaRoutes media = new MediaRoutes();
        MEDIA.put(server, media);
        server.route("/prod-api/materialNewList", media::list);
        server.route("/prod-api/materialInfo", request -> media.material(request.param("id")));
        server.route("/prod-api/updateMaterial", media::move);
        server.route("/prod-api/delMaterial", media::delete);
        server.route("/prod-api/groupList", media::groupList);
        server.route("/prod-api/addGroup", media::addGroup);
        server.route("/prod-api/updateGroup", media::renameGroup);
        server.route("/prod-api/deleteGroup", media::deleteGroup);
        server.route("/prod-api/saveMediaRecord", media::save);
        server.route("/stub/material", media::add);
    }

    /**
     * The materials shot at the event actId; or the logged-in member's, the latest (type 1) or
     * those of the group groupId (type 2; all of them without a groupId); newest first, a page at
     * a time. A visitor has none.
     */
    private synchronized Object list(ApiServer.Request request) {
        String actId = request.param("actId", null);
        String me = actId != null || request.token == null ? null : id(request);
        String groupId = "2".equals(request.param("type", "1")) ? request.param("groupId", null) : null;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> material : materials) {
            boolean shown = actId != null ? actId.equals(material.get("actId"))
                    : me != null && me.equals(material.get("memberId")) && (groupId == null || groupId.equals(material.get("groupId")));
            if (shown) {
                list.add(material);
            }
        }
        return ApiServer.page(list, request);
    }

    /** The logged-in member's photo or video just uploaded (shot at the event actId, if given): the material. */
    private synchronized Object save(ApiServer.Request request) {
        return add(request, id(request));
    }

    /** A material of the member memberId (shot at the event actId, if given): url, and size in bytes. */
    synchronized Object add(ApiServer.Request request) {
        return add(request, request.param("memberId")).get("id");
    }

    private Map<String, Object> add(ApiServer.Request request, String memberId) {
        Map<String, Object> material = new LinkedHashMap<>();
        material.put("id", ids.incrementAndGet());
        material.put("memberId", memberId);
        material.put("actId", request.param("actId", null));
        material.put("url", request.param("url"));
        material.put("size", request.param("size", "0"));
        material.put("groupId", "");
        material.put("createTime", ListRoutes.now());
        materials.add(0, material);
        return material;
    }

    synchronized Map<String, Object> material(String id) {
        for (Map<String, Object> material : materials) {
            if (id.equals(String.valueOf(material.get("id")))) {
                return material;
            }
        }
        throw new ApiServer.ApiError("no such material");
    }

    /** Moves the member's material id into the member's group groupId, or out of any ("" ). */
    private synchronized Object move(ApiServer.Request request) {
        Map<String, Object> material = own(request, request.param("id"));
        String groupId = request.param("groupId", "");
        if (!groupId.isEmpty()) {
            ownGroup(request, groupId);
        }
        material.put("groupId", groupId);
        return 1;
    }

    private synchronized Object delete(ApiServer.Request request) {
        materials.remove(own(request, request.param("id")));
        return 1;
    }

    /**
     * The logged-in member's groups, in the order made: id and name. A member always has one: with
     * none, a group "Default" is made. A visitor has none.
     */
    private synchronized Object groupList(ApiServer.Request request) {
        String me = request.token == null ? null : id(request);
        if (me != null && groups.stream().noneMatch(group -> me.equals(group.get("memberId")))) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", ids.incrementAndGet());
            group.put("memberId", me);
            group.put("name", "Default");
            groups.add(group);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> group : groups) {
            if (group.get("memberId").equals(me)) {
                list.add(Map.of("id", group.get("id"), "name", group.get("name")));
            }
        }
        return list;
    }

    private synchronized Object addGroup(ApiServer.Request request) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", ids.incrementAndGet());
        group.put("memberId", id(request));
        group.put("name", request.param("name").trim());
        groups.add(group);
        return 1;
    }

    private synchronized Object renameGroup(ApiServer.Request request) {
        ownGroup(request, request.param("id")).put("name", request.param("name").trim());
        return 1;
    }

    /** Deletes the member's group; its materials are in no group then. */
    private synchronized Object deleteGroup(ApiServer.Request request) {
        Map<String, Object> group = ownGroup(request, request.param("groupId"));
        groups.remove(group);
        for (Map<String, Object> material : materials) {
            if (String.valueOf(group.get("id")).equals(material.get("groupId"))) {
                material.put("groupId", "");
            }
        }
        return 1;
    }

    private Map<String, Object> own(ApiServer.Request request, String materialId) {
        Map<String, Object> material = material(materialId);
        if (!id(request).equals(material.get("memberId"))) {
            throw new ApiServer.ApiError("not your material");
        }
        return material;
    }

    private Map<String, Object> ownGroup(ApiServer.Request request, String groupId) {
        String me = id(request);
        for (Map<String, Object> group : groups) {
            if (groupId.equals(String.valueOf(group.get("id")))) {
                if (!me.equals(group.get("memberId"))) {
                    throw new ApiServer.ApiError("not your group");
                }
                return group;
            }
        }
        throw new ApiServer.ApiError("no such group");
    }

    private static String id(ApiServer.Request request) {
        return String.valueOf(request.member().get("id"));
    }
}
