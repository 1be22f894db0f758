package valrara.cms.base;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import stubs.StubServer;

/**
 * Starts the stand-in server (stubs/) for Robolectric tests and the launcher, and points the app
 * at it through the valrara.server property. One server runs per test sandbox; each start() gives
 * it back in its seeded state.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {}

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            trustMailServer();
        }
        server.data.reset();
        System.setProperty(StubServer.PROPERTY, server.url());
        return server;
    }

    /** The app sends mail over SMTPS: trust the certificate of the stand-in's mail server. */
    private static void trustMailServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("greenmail.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        SSLContext.setDefault(tls);
    }
}
