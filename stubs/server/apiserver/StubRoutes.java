// Part of the API server stand-in (see ApiServer).
package apiserver;

/**
 * What a run reads off the server: /stub/mails, the e-mails it would have sent.
 */
final class StubRoutes {

    static void register(ApiServer server) {
        server.route("/stub/mails", request -> server.mails);
    }
}
