// Part of the API server stand-in (see ApiServer).
package apiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's purchase endpoints: the plans (VIP levels and storage), orders and their payment,
 * the member's purchases and VIP codes. Nothing is paid and no code is valid by itself: an order
 * is paid, a Google Play purchase token counts as paid and a code exists only when a test's own
 * call says so (StubRoutes). A paid order raises the member's VIP level ("lx", "expireTime") or
 * storage ("capacitys", in MB), which customerdetail answers.
 */
final class PurchaseRoutes {

    /**
     * The plans, a fixed catalogue: type "1" VIP, "2" storage; month, price, the Google Play
     * product (appleProductId) and a description (content); what a paid one grants: the VIP level
     * lx for its months, or capacity MB.
     */
    static final List<Map<String, Object>> LEVELS = Arrays.asList(
            level(1, "1", "SVIP 1 month", 1, "9.99", "com.wanpu.blue.svip.mm", "2", 0),
            level(2, "1", "SVIP 12 months", 12, "99.99", "com.wanpu.blue.svip.yy", "2", 0),
            level(3, "2", "Storage 100G", 12, "19.99", "com.wanpu.blue.store", "0", 100 * 1024));

    /** Orders by id: the member's id, the plan, status "0" unpaid or "1" paid. */
    static final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** VIP codes a test added, by code: the level and months they grant. */
    static final Map<String, int[]> coupons = new ConcurrentHashMap<>();
    /** Google Play purchase tokens a test registered as paid, with their product. */
    static final Map<String, String> googlePaid = new ConcurrentHashMap<>();

    private static final AtomicInteger ids = new AtomicInteger();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ApiServer server) {
        server.route("/prod-api/levels", request -> {
            String type = request.param("type");
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, Object> level : LEVELS) {
                if (type.equals(level.get("type"))) {
                    plans.add(level);
                }
            }
            return plans;
        });

        server.route("/prod-api/submitOrderLevel", request -> {
            Map<String, Object> member = request.member();
            Map<String, Object> level = level(request.param("levelId"));
            int qty = request.intParam("qty", 1);
            if (level == null || !level.get("type").equals(request.param("type")) || qty < 1) {
                throw new ApiServer.ApiError("no such plan");
            }
            int id = ids.incrementAndGet();
            LocalDateTime now = LocalDateTime.now();
            Map<String, Object> order = new ConcurrentHashMap<>();
            order.put("id", id);
            order.put("orderCode", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id));
            order.put("memberId", String.valueOf(member.get("id")));
            order.put("levelId", level.get("id"));
            order.put("type", level.get("type"));
            order.put("name", level.get("name"));
            order.put("qty", qty);
            order.put("price", new BigDecimal((String) level.get("price")).multiply(BigDecimal.valueOf(qty)).toPlainString());
            order.put("status", "0");
            order.put("createTime", now.format(TIME));
            orders.put(String.valueOf(id), order);
            return order;
        });

        // PayPal is an outside service: the URL opens a stand-in of its checkout page, which takes
        // no payment.
        String checkout = checkoutHost();
        server.route("/prod-api/pay", request -> {
            Map<String, Object> order = unpaidOrder(request);
            if (!order.get("orderCode").equals(request.param("orderCode"))) {
                throw new ApiServer.ApiError("no such order");
            }
            order.put("currency", request.param("currency"));
            return checkout + "/checkout?orderCode=" + order.get("orderCode");
        });

        server.route("/prod-api/orderLevelById", request -> order(request));

        // The member's purchases: the paid orders, newest first.
        server.route("/prod-api/orderLevelList", request -> {
            String memberId = String.valueOf(request.member().get("id"));
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> order : orders.values()) {
                if (memberId.equals(order.get("memberId")) && "1".equals(order.get("status"))) {
                    paid.add(order);
                }
            }
            paid.sort((a, b) -> (Integer) b.get("id") - (Integer) a.get("id"));
            return ApiServer.page(paid, request);
        });

        // A code grants its level once.
        server.route("/prod-api/receivecouponbycode", request -> {
            Map<String, Object> member = request.member();
            int[] grant = coupons.remove(request.param("code"));
            if (grant == null) {
                throw new ApiServer.ApiError("invalid code");
            }
            raiseLevel(member, grant[0], grant[1]);
            return 1;
        });

        // Success only for a token a test registered as paid, for the order's product; each
        // token pays one order.
        server.route("/prod-api/verifyGooglePayStatus", request -> {
            Map<String, Object> order = unpaidOrder(request);
            String productId = request.param("productId");
            if (!productId.equals(level(String.valueOf(order.get("levelId"))).get("appleProductId"))
                    || !googlePaid.remove(request.param("purchaseToken"), productId)) {
                return "fail";
            }
            pay(server, order);
            return "success";
        });
    }

    /** Marks the order paid and grants its plan to the member. */
    static void pay(ApiServer server, Map<String, Object> order) {
        order.put("status", "1");
        order.put("payTime", LocalDateTime.now().format(TIME));
        Map<String, Object> member = server.members.get(order.get("memberId"));
        Map<String, Object> level = level(String.valueOf(order.get("levelId")));
        int qty = (Integer) order.get("qty");
        if ("1".equals(level.get("type"))) {
            raiseLevel(member, Integer.parseInt((String) level.get("lx")), (Integer) level.get("month") * qty);
        } else {
            long capacitys = Long.parseLong(String.valueOf(member.getOrDefault("capacitys", "0")));
            member.put("capacitys", String.valueOf(capacitys + (Integer) level.get("capacity") * qty));
        }
    }

    /** The level is kept if higher; the months run on from a VIP time not yet over. */
    private static void raiseLevel(Map<String, Object> member, int lx, int months) {
        int current = Integer.parseInt(String.valueOf(member.getOrDefault("lx", "0")));
        member.put("lx", String.valueOf(Math.max(current, lx)));
        LocalDate from = LocalDate.now();
        Object expireTime = member.get("expireTime");
        if (expireTime != null && LocalDate.parse((String) expireTime).isAfter(from)) {
            from = LocalDate.parse((String) expireTime);
        }
        member.put("expireTime", from.plusMonths(months).toString());
    }

    private static Map<String, Object> level(String id) {
        for (Map<String, Object> level : LEVELS) {
            if (String.valueOf(level.get("id")).equals(id)) {
                return level;
            }
        }
        return null;
    }

    /** The logged-in member's order orderId. */
    private static Map<String, Object> order(ApiServer.Request request) {
        String memberId = String.valueOf(request.member().get("id"));
        Map<String, Object> order = orders.get(request.param("orderId"));
        if (order == null || !memberId.equals(order.get("memberId"))) {
            throw new ApiServer.ApiError("no such order");
        }
        return order;
    }

    private static Map<String, Object> unpaidOrder(ApiServer.Request request) {
        Map<String, Object> order = order(request);
        if ("1".equals(order.get("status"))) {
            throw new ApiServer.ApiError("order already paid");
        }
        return order;
    }

    private static Map<String, Object> level(int id, String type, String name, int month, String price, String productId,
                                             String lx, int capacity) {
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("id", id);
        level.put("type", type);
        level.put("name", name);
        level.put("month", month);
        level.put("price", price);
        level.put("appleProductId", productId);
        level.put("content", "<h3>" + name + "</h3><p>" + month + " months, USD " + price + "</p>");
        level.put("lx", lx);
        level.put("capacity", capacity);
        return level;
    }

    /**
     * The stand-in of PayPal's checkout page, on a free port of localhost: it shows the order's
     * plan and amount and takes no payment.
     */
    private static String checkoutHost() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/checkout", exchange -> {
                String query = String.valueOf(exchange.getRequestURI().getQuery());
                Map<String, Object> order = null;
                for (Map<String, Object> candidate : orders.values()) {
                    if (query.equals("orderCode=" + candidate.get("orderCode"))) {
                        order = candidate;
                    }
                }
                String body = order == null ? "<p>No such order.</p>"
                        : "<p>" + escape(order.get("name")) + "</p><p>" + order.get("price") + " " + escape(order.get("currency")) + "</p>"
                        + "<p>This stand-in takes no payment.</p>";
                byte[] page = ("<!DOCTYPE html><html><head><meta charset='utf-8'><title>PayPal</title></head><body>"
                        + "<h2>PayPal checkout (stand-in)</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
                exchange.sendResponseHeaders(order == null ? 404 : 200, page.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(page);
                }
            });
            http.start();
            return "http://127.0.0.1:" + http.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
