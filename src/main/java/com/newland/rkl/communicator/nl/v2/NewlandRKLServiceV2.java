/*
 * The same three Retrofit POST calls as version 1, under rki/v2. Initiation and verification send
 * the same request types as version 1 and verification gets the same response type. The initiation
 * answer and both key messages use the V2 types InitiationV2Response, KeyV2Request and
 * KeyV2Response.
 */
package com.newland.rkl.communicator.nl.v2;

import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v2.InitiationV2Response;
import com.newland.rkl.processor.nl.message.v2.KeyV2Request;
import com.newland.rkl.processor.nl.message.v2.KeyV2Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The key host's HTTPS service, protocol version 2 (ECDHE session key; JSON bodies).
 */
public interface NewlandRKLServiceV2 {

    @POST("rki/v2/initiation")
    Call<InitiationV2Response> initRKI(@Body InitiationRequest request);

    @POST("rki/v2/key")
    Call<KeyV2Response> requestKey(@Body KeyV2Request request);

    @POST("rki/v2/verification")
    Call<VerificationResponse> verifyResult(@Body VerificationRequest request);
}
