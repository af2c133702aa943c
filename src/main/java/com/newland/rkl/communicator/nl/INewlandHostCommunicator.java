/*
 * init takes the host's base URL and a certificate string and can fail with RKLException. The
 * initiation, key and verification calls return nothing; each delivers an NLHostResponse or an
 * error code and message through the listener passed with it.
 */
package com.newland.rkl.communicator.nl;

import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyRequest;
import com.newland.rkl.processor.nl.message.VerificationRequest;

/**
 * HTTPS connection to the key host: initiation, key request and result verification.
 */
public interface INewlandHostCommunicator {

    void init(String baseUrl, String cert) throws RKLException;

    void initRKL(InitiationRequest request, NewlandCommunicatorListener listener);

    void requestKey(KeyRequest request, NewlandCommunicatorListener listener);

    void verifyResult(VerificationRequest request, NewlandCommunicatorListener listener);
}
