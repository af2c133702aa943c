/*
 * Turns PEM text into a TLS SSLContext whose trust store holds only the given certificates,
 * returning its socket factory and X509 trust manager together in SSLParams. The one-way path
 * passes no key managers. The two-way path first puts the client chain and PKCS#8 key into an
 * in-memory key store under an empty password, then shares the same build step. Failures are
 * rethrown as IllegalStateException carrying the cause.
 */
package com.newland.rkl.utils.ssl;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Collection;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds TLS socket factories that trust only the given (CA) certificates.
 */
public class SSLUtils {

    private SSLUtils() {
    }

    /**
     * Server authentication only: trusts the certificates in the PEM text.
     */
    public static SSLParams getOneWaySslSocketFactory(String serverCertPem) {
        return build(serverCertPem, null);
    }

    /**
     * Server and client authentication: trusts the server certificate and presents the client
     * certificate with its private key.
     */
    public static SSLParams getTwoWaySslSocketFactory(SSLConfig config) {
        KeyManager[] keyManagers;
        try {
            // CertificateFactory reads every PEM block in the text, so a whole chain can be given;
            // the array keeps the blocks' order.
            Collection<? extends Certificate> chain = readCerts(config.getClientCert());
            PrivateKey key = readPrivateKey(config.getClientPrivateKey());
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initialises an empty in-memory store; setKeyEntry throws on a store
            // that was never loaded.
            keyStore.load(null, null);
            // The empty password must match the one passed to kmf.init, or the key manager cannot
            // recover the key.
            keyStore.setKeyEntry("client", key, new char[0], chain.toArray(new Certificate[0]));
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, new char[0]);
            keyManagers = kmf.getKeyManagers();
        } catch (Exception e) {
            throw new IllegalStateException("Bad client certificate or key: " + e.getMessage(), e);
        }
        return build(config.getServerCert(), keyManagers);
    }

    private static SSLParams build(String trustedPem, KeyManager[] keyManagers) {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            // Aliases trusted0, trusted1 and so on give each certificate its own entry; one shared
            // alias would leave only the last certificate trusted.
            int i = 0;
            for (Certificate cert : readCerts(trustedPem)) {
                trustStore.setCertificateEntry("trusted" + i++, cert);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            X509TrustManager trustManager = null;
            // The last X509TrustManager the factory returns is kept, and the same instance is put
            // into the context and into SSLParams.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                }
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers, as in the one-way case, mean no client certificate is offered.
            context.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException("Bad trusted certificate: " + e.getMessage(), e);
        }
    }

    private static Collection<? extends Certificate> readCerts(String pem) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        return cf.generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
    }

    private static PrivateKey readPrivateKey(String pem) throws Exception {
        // Removes the BEGIN and END lines and all whitespace, leaving only the Base64 body.
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(body, Base64.DEFAULT));
        // A PKCS#8 body does not tell KeyFactory its algorithm, so RSA is tried, then EC.
        for (String alg : new String[]{"RSA", "EC"}) {
            try {
                return KeyFactory.getInstance(alg).generatePrivate(spec);
            } catch (Exception ignored) {
                // try the next algorithm
            }
        }
        throw new IllegalArgumentException("not a PKCS#8 RSA or EC private key");
    }
}
