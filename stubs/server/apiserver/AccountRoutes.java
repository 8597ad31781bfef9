// Part of the API server stand-in (see ApiServer).
package apiserver;

/**
 * The server's account endpoints.
 */
final class AccountRoutes {

    static void register(ApiServer server) {
    }
}
