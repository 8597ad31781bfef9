// Part of the API server stand-in (see ApiServer).
package apiserver;

/**
 * The server's purchase endpoints.
 */
final class PurchaseRoutes {

    static void register(ApiServer server) {
    }
}
