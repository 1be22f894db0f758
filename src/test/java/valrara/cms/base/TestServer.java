package valrara.cms.base;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;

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
            // Robolectric puts Conscrypt first, which refuses the mail server's cipher list: the
            // mail server starts on the JDK's own TLS provider.
            Provider conscrypt = Security.getProvider("Conscrypt");
            if (conscrypt != null) Security.removeProvider(conscrypt.getName());
            try {
                server = StubServer.start(0);
                // the JDK's TLS classes set themselves up once, on first use: do it now
                SSLContext jdk = SSLContext.getInstance("TLS", "SunJSSE");
                jdk.init(null, null, null);
                jdk.getSocketFactory().createSocket().close();
            } finally {
                if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
            }
            trustMailServer();
        }
        server.data.reset();
        server.mail().purgeEmailFromAllMailboxes();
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
