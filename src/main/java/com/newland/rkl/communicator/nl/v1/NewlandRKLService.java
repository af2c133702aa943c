/*
 * Retrofit service with three POST calls under rki/v1, resolved against the base URL Retrofit is
 * built with. Each method returns a Call, which sends the request only when executed or enqueued.
 * The key call uses the version-1 types KeyV1Request and KeyResponse, and initiation answers with
 * InitiationV1Response.
 */
package com.newland.rkl.communicator.nl.v1;

import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyResponse;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v1.InitiationV1Response;
import com.newland.rkl.processor.nl.message.v1.KeyV1Request;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key host's HTTPS service, protocol version 1 (JSON bodies).
 */
public interface NewlandRKLService {

    @POST("rki/v1/initiation")
    Call<InitiationV1Response> initRKI(@Body InitiationRequest request);

    @POST("rki/v1/key")
    Call<KeyResponse> requestKey(@Body KeyV1Request request);

    @POST("rki/v1/verification")
    Call<VerificationResponse> verifyResult(@Body VerificationRequest request);
}
