// Part of the API server stand-in (see ApiServer).
package apiserver;

/**
 * The server's list endpoints.
 */
final class ListRoutes {

    static void register(ApiServer server) {
    }
}
