/*
 * JUnit rule that starts a StubServer on port 0 before each test, so the system picks a free port.
 * It points AppConfig.serverUrl at that port and stops the server after the test.
 */
package host;

import com.sollelia.utils.AppConfig;

import org.junit.rules.ExternalResource;

import server.StubServer;

/** A fresh backend stand-in for each test, on a free port the app is pointed at. */
public class Backend extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Exception {
        server = StubServer.start(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
