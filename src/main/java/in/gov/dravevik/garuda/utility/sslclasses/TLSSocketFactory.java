/*
 * Builds an SSL socket factory on the platform's default trusted certificates and limits every
 * socket it hands out to the protocols in protocols, as far as that socket supports them. The
 * constructor picks an X509TrustManager from the default TrustManagerFactory, builds a TLS
 * SSLContext with it and keeps that context's factory as the delegate. Each createSocket overload
 * forwards to the delegate and passes the result through enableTls. getTrustManager returns the
 * same manager the context was built with.
 */
package in.gov.dravevik.garuda.utility.sslclasses;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory over the platform's trusted certificates that switches on TLS 1.2 (and, when
 * allowTls13 is set, TLS 1.3) on every socket it makes, as older Android versions leave them off.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;
    private final X509TrustManager trustManager;
    private final String[] protocols;

    public TLSSocketFactory(boolean allowTls13) throws KeyStoreException, KeyManagementException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // If several X509TrustManagers come back, the last one found is kept.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
            }
        }
        // Construction fails here rather than building a context with no certificate check.
        if (found == null) {
            throw new KeyStoreException("no X509TrustManager");
        }
        trustManager = found;
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers means no client certificate is offered; a null SecureRandom lets the
        // context pick its default source.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
        protocols = allowTls13 ? new String[]{"TLSv1.2", "TLSv1.3"} : new String[]{"TLSv1.2"};
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    /**
     * Enables the intersection of protocols with what the socket supports: with allowTls13 set and
     * a socket supporting TLSv1, TLSv1.1 and TLSv1.2, only TLSv1.2 is enabled. If none match, the
     * socket keeps its own defaults. A non-SSL socket comes back unchanged.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> enabled = new ArrayList<>();
            List<String> supported = Arrays.asList(ssl.getSupportedProtocols());
            for (String protocol : protocols) {
                if (supported.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            if (!enabled.isEmpty()) {
                ssl.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites are not narrowed; only the protocol versions change.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTls(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already-connected socket s; autoClose decides whether closing the
        // TLS socket also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
