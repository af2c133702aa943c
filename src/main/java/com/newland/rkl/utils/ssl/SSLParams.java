package com.newland.rkl.utils.ssl;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A socket factory and the trust manager it checks the server with.
 */
public class SSLParams {

    public SSLSocketFactory sSLSocketFactory;
    public X509TrustManager trustManager;
}
