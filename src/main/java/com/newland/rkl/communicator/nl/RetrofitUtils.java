/*
 * Builds and caches one Retrofit client for the key host. The client uses a one-way TLS socket
 * factory made from a certificate string, 30-second connect and read timeouts, Gson JSON decoding,
 * and a hostname check that falls back to the certificate's common name. getInstance keys the
 * cache on the base URL and certificate pair: the same pair returns the cached object, and a
 * different pair replaces it with a newly built one. Callers take the Retrofit from getRetrofit to
 * create service interfaces.
 */
package com.newland.rkl.communicator.nl;

import android.util.Log;

import com.newland.rkl.utils.ssl.SSLParams;
import com.newland.rkl.utils.ssl.SSLUtils;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wrapper class for RKL service.
 */
public class RetrofitUtils {
    private static final String TAG = "RetrofitUtils";

    /**
     * Built once in the constructor and never reassigned, so every service created from it shares
     * the OkHttp client configured there.
     */
    private final Retrofit retrofit;
    /**
     * Volatile, so a thread that reads a non-null value also sees the fields the constructor
     * wrote. The instance is replaced, not changed, when getInstance gets a different pair.
     */
    private static volatile RetrofitUtils instance;
    /**
     * Together with sslCert, this is the key getInstance compares against to decide whether to
     * rebuild.
     */
    private String baseUrl = "";
    private String sslCert = "";

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL it cannot parse or whose
     * path does not end in a slash, so such a URL fails inside getInstance rather than at the
     * first request.
     */
    private RetrofitUtils(String baseUrl, String sslCert) {
        this.baseUrl = baseUrl;
        this.sslCert = sslCert;

        // The parameters made from the certificate supply both the socket factory and the trust
        // manager, which OkHttp takes together below.
        SSLParams sslParams = SSLUtils.getOneWaySslSocketFactory(sslCert);
        String[] defaultSupportedCipherSuites = sslParams.sSLSocketFactory.getDefaultCipherSuites();
        String[] supportedCipherSuites = sslParams.sSLSocketFactory.getSupportedCipherSuites();

        Log.d(TAG, String.format("Defult supported cipher suites: %s", Arrays.deepToString(defaultSupportedCipherSuites)));
        Log.d(TAG, String.format("Supported cipher suites: %s", Arrays.deepToString(supportedCipherSuites)));

        // Connect and read timeouts are each 30 * 1000 = 30000 ms, or 30 seconds. A host slower
        // than that reaches the communicators' onFailure as SocketTimeoutException.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession sslSession) {
                        // The certificate must name the host: in its subject alternative names,
                        // or in its common name when it has none.
                        if (OkHostnameVerifier.INSTANCE.verify(hostname, sslSession)) {
                            return true;
                        }
                        try {
                            // The first peer certificate is the server's own. A non-X.509
                            // certificate or a session without peer certificates throws, which the
                            // catch turns into a rejection.
                            X509Certificate cert = (X509Certificate) sslSession.getPeerCertificates()[0];
                            // getName returns the subject in RFC 2253 form, where commas inside
                            // values are escaped with a backslash, so the split breaks only on
                            // unescaped commas. For subject CN=rkl-host,O=Org and hostname
                            // rkl-host, the parts are CN=rkl-host and O=Org, which matches. The
                            // comparison is exact and case-sensitive.
                            return cert.getSubjectAlternativeNames() == null
                                    && Arrays.asList(cert.getSubjectX500Principal().getName().split("(?<!\\\\),")).contains("CN=" + hostname);
                        } catch (Exception e) {
                            Log.d(TAG, "Failed to read the host certificate: " + e.getMessage());
                            return false;
                        }
                    }
                })
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }

    /**
     * Get instance.
     *
     * @param baseUrl Base url.
     * @param sslCert SSL certificate.
     * @return The Instance.
     */
    public static RetrofitUtils getInstance(String baseUrl, String sslCert) {
        // For example, a call with URL A and cert C followed by a call with URL B and cert C
        // builds two instances; the second replaces the cached one.
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                // Rechecked under the lock, so two threads that both saw null build only one
                // instance between them.
                if (instance == null) {
                    instance = new RetrofitUtils(baseUrl, sslCert);
                } else {
                    if (!instance.baseUrl.equals(baseUrl) || !instance.sslCert.equals(sslCert)) {
                        instance = new RetrofitUtils(baseUrl, sslCert);
                    }
                }
            }
        } else {
            // A mismatch seen on the unlocked path rebuilds without taking the lock.
            if (!instance.baseUrl.equals(baseUrl) || !instance.sslCert.equals(sslCert)) {
                instance = new RetrofitUtils(baseUrl, sslCert);
            }
        }

        return instance;
    }

    /**
     * The returned Retrofit stays bound to this instance's client even after getInstance replaces
     * the cached instance.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

}
