// Part of the API server stand-in (see ApiServer).
package apiserver;

/**
 * What a run reads off the server: /stub/mails, the e-mails it would have sent; and what only a
 * test sets: messages, notices, banners and refined posts, /stub/pay, /stub/coupon, /stub/googlepaid.
 */
final class StubRoutes {

    static void register(ApiServer server) {
        server.route("/stub/mails", request -> server.mails);
        server.route("/stub/texts", request -> server.texts);
        // Messages (memberId, title, content) and notices (noticeTitle, noticeContent): no route
        // of the app makes them, a test's call does.
        server.route("/stub/message", request -> ListRoutes.of(server).addMessage(request));
        server.route("/stub/notice", request -> ListRoutes.of(server).addNotice(request));
        // Banners (pic, url, name) and refined posts (id): likewise.
        server.route("/stub/banner", request -> ListRoutes.of(server).addBanner(request));
        server.route("/stub/refine", request -> ListRoutes.of(server).refine(request));

        // Only a test's own call pays an order (PayPal's notice), adds a VIP code or makes a
        // Google Play purchase token count as paid.
        server.route("/stub/pay", request -> {
            java.util.Map<String, Object> order = PurchaseRoutes.orders.get(request.param("orderId"));
            if (order == null || "1".equals(order.get("status"))) {
                throw new ApiServer.ApiError("no unpaid order " + request.param("orderId"));
            }
            PurchaseRoutes.pay(server, order);
            return 1;
        });
        server.route("/stub/coupon", request -> PurchaseRoutes.coupons.put(request.param("code"),
                new int[] {request.intParam("lx", 1), request.intParam("month", 12)}) == null ? 1 : 0);
        server.route("/stub/googlepaid", request -> PurchaseRoutes.googlePaid.put(request.param("purchaseToken"),
                request.param("productId")) == null ? 1 : 0);
    }
}
