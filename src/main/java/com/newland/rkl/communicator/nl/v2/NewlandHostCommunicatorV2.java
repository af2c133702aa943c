/*
 * Sends the initiation, key and verification calls to the host through the version 2 Retrofit
 * service and forwards each result to a NewlandCommunicatorListener. The service is created by
 * init from the shared RetrofitUtils client, so init has to run before any request; until it does,
 * each request method reports error 203. A request is validated, logged and enqueued. When the
 * reply arrives, a decoded body goes to onReceive, and a missing body or a transport failure goes
 * to onError with a code and message. A single instance, created on first use by a nested holder
 * class, serves all callers.
 */
package com.newland.rkl.communicator.nl.v2;

import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.NewlandCommunicatorListener;
import com.newland.rkl.communicator.nl.RetrofitUtils;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyRequest;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v2.InitiationV2Response;
import com.newland.rkl.processor.nl.message.v2.KeyV2Request;
import com.newland.rkl.processor.nl.message.v2.KeyV2Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Communicator for the key host (version 2 service).
 */
public class NewlandHostCommunicatorV2 implements INewlandHostCommunicator {
    private static final String TAG = "NLHostCommunicatorV2";

    /**
     * Null until init succeeds; each later init replaces it.
     */
    private NewlandRKLServiceV2 service;

    private NewlandHostCommunicatorV2() {
    }

    public static NewlandHostCommunicatorV2 getInstance() {
        return CommunicatorHolder.instance;
    }

    /**
     * Rejects a null or empty URL or certificate with RKLException 201 before touching the shared
     * client. With valid arguments it reuses the RetrofitUtils instance when the pair is unchanged
     * and rebuilds it otherwise. Services that NewlandHostCommunicator created earlier keep their
     * old client.
     */
    @Override
    public void init(String baseUrl, String cert) throws RKLException {
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(cert)) {
            throw new RKLException(201, "Base URL and cert shall not be null.");
        }

        service = RetrofitUtils.getInstance(baseUrl, cert).getRetrofit().create(NewlandRKLServiceV2.class);
    }

    /**
     * A null listener is the only argument that throws. A null request or an uninitialized service
     * is reported through onError with 203, and the host is not contacted. The method returns as
     * soon as the call is queued.
     */
    @Override
    public void initRKL(final InitiationRequest request, final NewlandCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }

        if (request == null) {
            listener.onError(203, "Initiation request is null.");
            return;
        }

        if (service == null) {
            listener.onError(203, "RKL Https service is null.");
            return;
        }

        Log.d(TAG, String.format("RKL initiation request: %s", request.toString()));

        Call<InitiationV2Response> initiationCall = service.initRKI(request);
        initiationCall.enqueue(new Callback<InitiationV2Response>() {
            @Override
            public void onResponse(Call<InitiationV2Response> call, Response<InitiationV2Response> response) {
                // Retrofit returns a null body for a non-2xx status. The error then carries the
                // status text and code, for example "Failed to do RKL initiation.
                // Unauthorized[Http code: 401]", formatted with Locale.US so the digits stay
                // ASCII.
                InitiationV2Response initiationResponse = response.body();
                if (initiationResponse == null) {
                    listener.onError(202, String.format(Locale.US, "Failed to do RKL initiation. %s[Http code: %d]", response.message(), response.code()));
                    return;
                }

                Log.d(TAG, String.format("RKL initiation response: %s", initiationResponse.toString()));
                listener.onReceive(initiationResponse);
            }

            @Override
            public void onFailure(Call<InitiationV2Response> call, Throwable t) {
                t.printStackTrace();
                // Unknown host, timeout, refused connection and TLS handshake failure map to 201.
                // Anything else, such as a reply Gson cannot decode, maps to 202.
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException
                        || t instanceof ConnectException || t instanceof SSLHandshakeException) {
                    listener.onError(201, String.format("Failed to connect host, please check target host, network or device cert. %s", t.getMessage()));
                } else {
                    listener.onError(202, String.format("Failed to do RKL initiation. %s", t.getMessage()));
                }
            }
        });
    }

    /**
     * Only a KeyV2Request can be sent. Any other KeyRequest subtype fails at the cast below with
     * ClassCastException, which is thrown to the caller instead of reported to the listener.
     */
    @Override
    public void requestKey(KeyRequest request, final NewlandCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }

        if (request == null) {
            listener.onError(203, "Key request is null.");
            return;
        }

        if (service == null) {
            listener.onError(203, "RKL Https service is null.");
            return;
        }

        Log.d(TAG, String.format("RKL key request: %s", request.toString()));

        Call<KeyV2Response> requestKeyCall = service.requestKey((KeyV2Request) request);
        requestKeyCall.enqueue(new Callback<KeyV2Response>() {
            @Override
            public void onResponse(Call<KeyV2Response> call, Response<KeyV2Response> response) {
                // The body is decoded as KeyV2Response. A missing body, as for a 503 status, is
                // reported as 202 with that status text and code.
                KeyV2Response keyResponse = response.body();
                if (keyResponse == null) {
                    listener.onError(202, String.format(Locale.US, "Failed to request key. %s[Http code: %d]", response.message(), response.code()));
                    return;
                }

                Log.d(TAG, String.format("RKL key response: %s", keyResponse.toString()));
                listener.onReceive(keyResponse);
            }

            @Override
            public void onFailure(Call<KeyV2Response> call, Throwable t) {
                t.printStackTrace();
                // All failures are reported as 202 here, without the connection-error split used
                // for initiation.
                listener.onError(202, String.format("Failed to request key. %s", t.getMessage()));
            }
        });

    }

    /**
     * Uses the same validation and callback flow as requestKey, except that the request is passed
     * through uncast and the reply is decoded as VerificationResponse.
     */
    @Override
    public void verifyResult(VerificationRequest request, final NewlandCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }

        if (request == null) {
            listener.onError(203, "Verification request is null.");
            return;
        }

        if (service == null) {
            listener.onError(203, "RKL Https service is null.");
            return;
        }

        Log.d(TAG, String.format("RKL verification request: %s", request.toString()));

        Call<VerificationResponse> verifyResultCall = service.verifyResult(request);
        verifyResultCall.enqueue(new Callback<VerificationResponse>() {
            @Override
            public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                VerificationResponse verificationResponse = response.body();
                if (verificationResponse == null) {
                    listener.onError(202, String.format(Locale.US, "Failed to verify result. %s[Http code: %d]", response.message(), response.code()));
                    return;
                }

                Log.d(TAG, String.format("RKL verification response: %s", verificationResponse.toString()));
                listener.onReceive(verificationResponse);
            }

            @Override
            public void onFailure(Call<VerificationResponse> call, Throwable t) {
                t.printStackTrace();
                // Network and decoding failures alike are reported as 202.
                listener.onError(202, String.format("Failed to verify result. %s", t.getMessage()));
            }
        });
    }

    // Implement in holder mode.
    private static class CommunicatorHolder {
        // Initialize when using.
        private static NewlandHostCommunicatorV2 instance = new NewlandHostCommunicatorV2();
    }
}
