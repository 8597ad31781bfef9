// Part of the API server stand-in (see ApiServer).
package apiserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the server before the tests (and the README's start) and points the app at it through
 * the wanpu.api.url property, which QDApplication reads; its web pages (wanpu.h5.url) at its /h5
 * path, so that no run reaches the production host.
 */
public class ServerListener extends RunListener {
    private static ApiServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (server == null) {
            server = new ApiServer();
            System.setProperty("wanpu.api.url", server.start());
            System.setProperty("wanpu.h5.url", System.getProperty("wanpu.api.url") + "/h5");
        }
    }
}
