/*
 * Runs one remote key loading session as a single shared processor that drives a chain of
 * asynchronous host exchanges. start checks the listener, API and config, then on a background
 * task sets up the host link, creates a fresh session and key list, and sends an initiation
 * request. The initiation reply loads the server certificate, records the ECDHE parameters and
 * opens an atomic key transaction. After that, signed key requests, key responses and verification
 * requests repeat until the host sends a final verification status. Every failure after start has
 * set the listener ends through fail or endProcess, and the fields session, loadedKeys, status and
 * listener are shared by all of these steps.
 */
package com.newland.rkl.processor.location;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.KeyInfo;
import com.newland.rkl.RKLListener;
import com.newland.rkl.RKLStatus;
import com.newland.rkl.SessionInfo;
import com.newland.rkl.TaskExecutor;
import com.newland.rkl.api.ECDHESessionKey;
import com.newland.rkl.api.NewlandAPIV2;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.NewlandCommunicatorListener;
import com.newland.rkl.config.LocationType;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.processor.ProcessorBase;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.exception.RKLErrorFormatter;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyResponse;
import com.newland.rkl.processor.nl.message.NLHostResponse;
import com.newland.rkl.processor.nl.message.ResponseCode;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v2.InitiationV2Response;
import com.newland.rkl.processor.nl.message.v2.KeyV2Request;
import com.newland.rkl.processor.nl.message.v2.KeyV2Response;
import com.newland.rkl.utils.ByteUtils;

import java.nio.channels.FileLock;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reached only through getInstance, so all callers share one status, session and list of loaded
 * keys.
 */
public class RKLProcessorV2 extends ProcessorBase {
    private static final String LOG_TAG = "NewlandRKLProcessorV2";

    /**
     * Obtained from the API in initCommunicator and used for the initiation, key and verification
     * exchanges, each of which answers through a callback.
     */
    private INewlandHostCommunicator communicator;
    /**
     * Replaced on each start; holds the server token, the latest KDH_RN as session id, the curve
     * type, the session key type "0" or "1", the latest nonce and the derived session key.
     */
    private SessionInfo session;
    /**
     * Sent as ADD_INFO only when non-empty, so the empty default leaves the field out of the
     * initiation request.
     */
    private String additionalInfo = "";

    /**
     * Volatile so that the count and list reference written by the task and callbacks are visible
     * to threads that call the public getters; both are reset on start and on rollback.
     */
    private volatile int loadedKeyCount;
    private volatile List<KeyInfo> loadedKeys;

    private RKLProcessorV2() {}

    /**
     * The holder class is initialised on the first call, so the instance is built lazily and the
     * JVM's class initialisation makes that creation thread-safe.
     */
    public static final RKLProcessorV2 getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final RKLProcessorV2 instance = new RKLProcessorV2();
    }

    /**
     * Synchronized so that two concurrent calls cannot both pass the ENDED check; a second caller
     * gets ENDED with code 1 on its own listener, and the running session is not touched.
     */
    public synchronized void start(RKLConfig config, RKLListener rklListener) throws InvalidParameterException {
        if (rklListener == null) {
            throw new InvalidParameterException("RKL listener is null.");
        }
        if (RKLStatus.ENDED != status) {
            rklListener.onStatusChanged(RKLStatus.ENDED, 1, RKLException.toJson(1, "RKL process is already started."));
            return;
        }
        // Assigned before the checks below, so the endProcess calls below report to this listener.
        listener = rklListener;
        // Set before the task is queued, so a start call made before the task runs already sees a
        // running session.
        status = RKLStatus.STARTED;

        if (null == api) {
            // On the first run session is still null, so no session key is passed; on later runs
            // the previous session's key is handed over to be cleared.
            endProcess(6, RKLException.toJson(2, "Please set RKL API first."), null != session ? session.getSessionKey() : null);
            return;
        }

        if (null == config) {
            endProcess(6, RKLException.toJson(103, "Failed to get config."), null != session ? session.getSessionKey() : null);
            return;
        }

        // Stored only after both checks pass, because the later steps read auth IDs, version and
        // key limits from it.
        this.config = config;
        TaskExecutor.execute(() -> {
            // The STARTED event is sent from the task as its first callback, before any host
            // traffic.
            rklListener.onStatusChanged(status = RKLStatus.STARTED, 0, null);
            try {
                initCommunicator();
            } catch (RKLException e) {
                e.printStackTrace();
                fail(3, e.toJson());
                return;
            }

            // Debug stays on for the whole run; endProcess turns it off again.
            TaskExecutor.setDebugEnabled(true);
            // A new session and a new key list per run, so a caller holding the list from
            // getLoadedKeys keeps the previous run's entries.
            session = new SessionInfo();
            loadedKeyCount = 0;
            loadedKeys = new ArrayList<>();
            // Only the first exchange is started here; each reply callback starts the next step.
            sendInitiation();
        });
    }

    /**
     * Casts the API to the V2 type, which every later step also does. A null or empty cert raises
     * code 4, which start reports through fail with code 3.
     */
    private void initCommunicator() throws RKLException {
        String cert = ((NewlandAPIV2)api).getSSLCert();
        if (TextUtils.isEmpty(cert)) {
            throw new RKLException(4, "Failed to read device SSL cert.");
        }

        Log.d(LOG_TAG, "SSL cert: " + cert);
        communicator = ((NewlandAPIV2)api).getHostCommunicator();
        // The base URL comes from the base class; init must finish before initRKL is called in
        // sendInitiation.
        communicator.init(getBaseUrl(), cert);
    }

    private void sendInitiation() {
        // The cert status is reset before the device cert is read for the initiation request.
        Log.d(LOG_TAG, "RKL resets cert status.");
        try {
            ((NewlandAPIV2)api).resetCertStatus();
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }

        // A null request means buildInitiationRequest has already reported the failure, so nothing
        // more is done here.
        InitiationRequest request = buildInitiationRequest();
        if (null == request) {
            return;
        }

        communicator.initRKL(request, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String message) {
                fail(6, RKLException.toJson(code, message));
            }

            @Override
            public void onReceive(NLHostResponse response) {
                // The cast relies on initRKL delivering an InitiationV2Response.
                InitiationV2Response res = (InitiationV2Response) response;
                // CONNECTED is reported before the status is checked, so a rejected initiation is
                // seen as CONNECTED followed by ENDED.
                listener.onStatusChanged(status = RKLStatus.CONNECTED, 0, null);
                handleInitiationResponse(res);
            }
        });
    }

    private void handleInitiationResponse(InitiationV2Response res) {
        String statusCode = res.getSTATUS();
        // A non-numeric status is reported as SERVER_ERR_99 through parseStatusCode.
        if (!ResponseCode.SERVER_OK.getValue().equals(statusCode)) {
            fail(6, RKLErrorFormatter.toJson(parseStatusCode(statusCode), res.getMSG()));
            return;
        }

        String sCert = res.getS_CERT();
        if (TextUtils.isEmpty(sCert)) {
            fail(5, RKLException.toJson(206, "S_CERT is empty."));
            return;
        }

        // Key type 2 when the device has an ECC cert, otherwise 0; the same check sets S_CERT_TYPE
        // "1" or "0" in the request.
        int keyType = hasEccCert() ? 2 : 0;
        try {
            ((NewlandAPIV2)api).loadTrustedCert(false, Integer.parseInt(config.getKDH_AUTH_ID()), keyType, sCert);
            Log.d(LOG_TAG, "S_CERT loaded successfully.");
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }

        // ECHDE
        session.setPublicKey(res.getS_TOKEN());
        session.setSessionId(res.getKDH_RN());
        session.setCurveType(res.getCURVE_TYPE());
        // T3 maps to type "0" and A3 to "1"; buildKeyRequest maps them back, and
        // generateSessionKey gives them key lengths 24 and 32.
        if ("T3".equals(res.getDH_DERIVE_KEY_ALG())) {
            session.setSessionKeyType("0");
        } else if ("A3".equals(res.getDH_DERIVE_KEY_ALG())) {
            session.setSessionKeyType("1");
        } else {
            fail(6, RKLException.toJson(301, "Unsupported session key type: " + res.getDH_DERIVE_KEY_ALG()));
            return;
        }

        // initAtomic opens the transaction that commitOrRollback or commitAtomic later closes, and
        // initECDHE comes before the key pair is generated in buildKeyRequest. From here the
        // session key is passed to endProcess so it can be cleared.
        try {
            ((NewlandAPIV2)api).initAtomic();
            Log.d(LOG_TAG, "RKL init atomic successfully.");

            ((NewlandAPIV2)api).initECDHE();
            Log.d(LOG_TAG, "RKL init ECDHE successfully.");
        } catch (RKLException e) {
            e.printStackTrace();
            endProcess(6, e.toJson(), session.getSessionKey());
            return;
        }

        Log.d(LOG_TAG, "RKL starts to load keys...");
        // LOADING_IN_PROGRESS is reported once; later batches started from
        // handleVerificationResponse do not report it again.
        listener.onStatusChanged(status = RKLStatus.LOADING_IN_PROGRESS, 0, null);
        requestKeys();
    }

    /**
     * Returns null after reporting through fail, and the caller must stop on null.
     */
    private InitiationRequest buildInitiationRequest() {
        String sCert;
        try {
            // KRD_AUTH_ID selects the device's own cert; the same ID selects the signing key in
            // buildKeyRequest and buildVerificationRequest.
            sCert = ((NewlandAPIV2)api).getDeviceCert(Integer.parseInt(config.getKRD_AUTH_ID()));
            Log.d(LOG_TAG, String.format("RKL gets device cert: %s.", sCert));
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return null;
        }

        String sn;
        try {
            sn = ((NewlandAPIV2)api).getDeviceSN();
            Log.d(LOG_TAG, String.format("RKL gets device SN: %s.", sn));
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return null;
        }

        try {
            // Only the GPS and cell location names trigger a query; any other LOCATION_TYPE skips
            // it. A failing query aborts the initiation.
            if (LocationType.GPS.getName().equals(config.getLOCATION_TYPE())) {
                ((NewlandAPIV2)api).getLocationInfo(LocationType.GPS.getCode());
            } else if (LocationType.CELL_LOCATION.getName().equals(config.getLOCATION_TYPE())) {
                ((NewlandAPIV2)api).getLocationInfo(LocationType.CELL_LOCATION.getCode());
            }
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return null;
        }

        InitiationRequest request = new InitiationRequest();
        request.setVER(config.getVERSION());
        request.setSN(sn);
        // Same ECC check as handleInitiationResponse, so the cert type sent and the trusted key
        // type loaded agree.
        request.setS_CERT_TYPE(hasEccCert() ? "1" : "0");
        request.setS_CERT(sCert);
        if (!TextUtils.isEmpty(additionalInfo)) {
            request.setADD_INFO(additionalInfo);
        }

        return request;
    }

    /**
     * Only devices whose Build.MANUFACTURER matches the string, ignoring case, are asked; all
     * others, and a DeviceException, count as having no ECC cert. The device is queried again on
     * each call.
     */
    private boolean hasEccCert() {
        if ("Newland".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                return ((NewlandAPIV2)api).isExistECCCert(Integer.parseInt(config.getKRD_AUTH_ID()));
            } catch (DeviceException e) {
                e.printStackTrace();
                // Ignore
                return false;
            }
        }

        return false;
    }

    /**
     * Called once after initiation and again for each SERVER_ERR_01 verification reply; each call
     * builds a new signed request with a fresh nonce and key pair.
     */
    private void requestKeys() {
        KeyV2Request request = buildKeyRequest();
        if (null == request) {
            return;
        }

        communicator.requestKey(request, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String message) {
                // A transport error ends the run and clears the session key; this path does not
                // call commitOrRollback.
                endProcess(6, RKLException.toJson(code, message), session.getSessionKey());
            }

            @Override
            public void onReceive(NLHostResponse response) {
                KeyV2Response keyResponse = (KeyV2Response) response;
                handleKeyResponse(keyResponse);
            }
        });
    }

    private KeyV2Request buildKeyRequest() {
        byte[] random;
        try {
            // 4 random bytes become an 8-character hex nonce; it is saved in the session because
            // generateSessionKey later builds the KEK from it.
            random = ((NewlandAPIV2)api).getRandom(4);
        } catch (RKLException e) {
            endProcess(6, e.toJson(), session.getSessionKey());
            return null;
        }

        KeyV2Request request = new KeyV2Request();
        // MAX_KN asks the host to send at most this many keys per batch.
        request.setMAX_KN(config.getMAX_KEYNUM_PERTIME());
        String nonce = ByteUtils.hexString(random);
        session.setNonce(nonce);
        request.setKRD_RN(nonce);
        request.setCURVE_TYPE(session.getCurveType());

        // Maps the session type back to the algorithm name the host sent at initiation, for
        // example "1" back to "A3".
        if ("0".equals(session.getSessionKeyType())) {
            request.setDH_DERIVE_KEY_ALG("T3");
        } else if ("1".equals(session.getSessionKeyType())) {
            request.setDH_DERIVE_KEY_ALG("A3");
        } else {
            endProcess(6, RKLException.toJson(301, "Unsupported session key type: " + session.getSessionKeyType()), session.getSessionKey());
            return null;
        }

        try {
            // A new ephemeral key pair on the curve the host chose; the public key is sent as hex.
            byte[] kdhPubKey = ((NewlandAPIV2)api).generateECHDEKeyPair(Integer.parseInt(
                    session.getCurveType()));
            request.setDH_KRD_PUB_KEY(ByteUtils.hexString(kdhPubKey));
            Log.d(LOG_TAG, String.format("ECHDE key pair is generated successfully, public key: %s", request.getDH_KRD_PUB_KEY()));
        } catch (RKLException e) {
            e.printStackTrace();
            endProcess(6, e.toJson(), session.getSessionKey());
            return null;
        }

        byte[] sig;
        // The fields are joined with no separators and the nonce appears twice, since KRD_RN is
        // the nonce. For nonce "1A2B3C4D" and MAX_KN 5 the text starts "1A2B3C4D51A2B3C4D". The
        // host must rebuild exactly this order.
        String plainText = String.format("%s%s%s%s%s%s", session.getNonce(), request.getMAX_KN(),
                request.getKRD_RN(), request.getCURVE_TYPE(), request.getDH_KRD_PUB_KEY(),
                request.getDH_DERIVE_KEY_ALG());
        Log.d(LOG_TAG, String.format("RKL key request data to sign: %s", plainText));
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The 32-byte SHA-256 hash of the text, not the text itself, is what the device key
            // signs.
            byte[] hash = md.digest(plainText.getBytes());
            sig = ((NewlandAPIV2)api).sign(Integer.parseInt(config.getKRD_AUTH_ID()), hash);
            Log.d(LOG_TAG, String.format("RKL key request data is signed successfully: %s", ByteUtils.hexString(sig)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            endProcess(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."), session.getSessionKey());
            return null;
        } catch (RKLException e) {
            e.printStackTrace();
            endProcess(6, e.toJson(), session.getSessionKey());
            return null;
        }

        request.setSIG(ByteUtils.hexString(sig));
        // The token from initiation is echoed back so the host can match the request to its
        // session.
        request.setS_TOKEN(session.getPublicKey());
        return request;
    }

    private void handleKeyResponse(KeyV2Response response) {
        String statusCode = response.getSTATUS();
        if (!ResponseCode.SERVER_OK.getValue().equals(statusCode)) {
            endProcess(6, RKLErrorFormatter.toJson(parseStatusCode(statusCode), response.getMSG()), session.getSessionKey());
            return;
        }

        // The host signature arrives as hex and is decoded before verify.
        byte[] sig = ByteUtils.hex2byte(response.getSIG());
        Log.d(LOG_TAG, String.format("RKL key response signed data: %s", ByteUtils.hexString(sig)));
        // The session id follows the latest KDH_RN from each reply.
        session.setSessionId(response.getKDH_RN());
        // The session key type comes first, then the response fields in a fixed order; any change
        // in order or content makes the verify below fail.
        String plainText = String.format("%s%s%s%s%s%s%s%s%s%s", session.getSessionKeyType(), response.getSTATUS(),
                response.getKN(), response.getKDH_RN(),
                response.getPKG_NAME(), response.getPKG_ID(),
                KeyResponse.keyListToString(response.getKEY_LIST()), response.getDH_KDH_PUB_KEY(),
                response.getDH_SHARED_INFO(), response.getSK_KCV());
        Log.d(LOG_TAG, String.format("RKL data to verify: %s", plainText));

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(plainText.getBytes());
            Log.d(LOG_TAG, "RKL key response verify, hash = " + ByteUtils.hexString(hash));

            // Checked against the server cert loaded at initiation; a false result ends the run
            // with code 7 before any key is derived or loaded.
            if (!((NewlandAPIV2)api).verify(Integer.parseInt(config.getKDH_AUTH_ID()), hash, sig)) {
                endProcess(6, RKLException.toJson(7, "Failed to verify signed data."), session.getSessionKey());
                return;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            endProcess(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."), session.getSessionKey());
            return;
        } catch (RKLException e) {
            e.printStackTrace();
            endProcess(6, e.toJson(), session.getSessionKey());
            return;
        }

        try {
            // The session key is derived only after the signature check passes, and is kept in the
            // session so endProcess can clear it.
            generateSessionKey(response);
        } catch (RKLException e) {
            endProcess(6, e.toJson(), session.getSessionKey());
            return;
        }

        List<KeyResponse.KEY_LIST> keyResponses = response.getKEY_LIST();
        List<VerificationRequest.RESULT> verificationItems = new ArrayList<>();
        // A null or empty key list sends an empty result list without any rollback.
        if (null != keyResponses && keyResponses.size() > 0) {
            for (int i = 0; i < keyResponses.size(); i++) {
                // RESULT is an inner class, so each item is made through a throwaway
                // VerificationRequest.
                VerificationRequest.RESULT vr = new VerificationRequest().new RESULT();
                KeyResponse.KEY_LIST keyResponse = keyResponses.get(i);

                // 0 marks a loaded key and -1 a failed one; this is the text sent in RESULT.
                int result = 0;
                vr.setErrmsg("");
                // An empty value is recorded as -1, all keys in the transaction are rolled back
                // and the loop stops, so later keys in the list are neither tried nor reported.
                if (keyResponse.getValue().getBytes().length <= 0) {
                    result = -1;
                    vr.setName(keyResponse.getName());
                    vr.setResult(String.valueOf(result));
                    String errMsg = String.format("Key(%s) value length is 0.", keyResponse.getName());
                    vr.setErrmsg(errMsg);
                    verificationItems.add(vr);
                    Log.d(LOG_TAG, errMsg);
                    commitOrRollback(false);
                    break;
                }

                try {
                    ((NewlandAPIV2)api).loadTR31KeyBlock(Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(session.getSessionKeyType()), Integer.parseInt(keyResponse.getIndex()), Integer.parseInt(keyResponse.getType()), Integer.parseInt(keyResponse.getUsage()), keyResponse.getValue());
                    // Only keys that load without error are counted and listed.
                    storeLoadedKey(keyResponse);
                    Log.d(LOG_TAG, String.format("Key(%s) is generated.", keyResponse.getName()));
                } catch (RKLException e) {
                    e.printStackTrace();
                    result = -1;
                    String errMsg = String.format(Locale.US, "Failed to generate key(%s), error code(%d).", keyResponse.getName(), e.getCode());
                    vr.setErrmsg(errMsg);
                    Log.d(LOG_TAG, errMsg);
                }

                vr.setName(keyResponse.getName());
                vr.setResult(String.valueOf(result));
                verificationItems.add(vr);

                // The rollback undoes the whole open transaction and empties loadedKeys, including
                // keys from earlier batches of this run.
                if (result == -1) {
                    // Atomic all or nothing.
                    commitOrRollback(false);
                    break;
                }
            }
        }

        // Results go to the host even after a failure, so it receives the outcome for each key
        // attempted.
        sendVerification(verificationItems);
    }

    /**
     * Type 0 gives a 24-byte session key and type 1 a 32-byte one; any other value throws 301
     * wrapped in code 6. The KEK is the text of the session key type followed by the nonce, for
     * example "0" + "1A2B3C4D" gives 9 bytes. An empty DH_SHARED_INFO is passed as null. The first two hex
     * characters (one byte) of DH_KDH_PUB_KEY are dropped before decoding, so that value needs at
     * least two characters.
     */
    private void generateSessionKey(KeyV2Response response) throws RKLException {
        ECDHESessionKey sessionKey = new ECDHESessionKey();
        // The configured id is narrowed to a byte, so values above 127 wrap, for example 200
        // becomes -56.
        sessionKey.setSKID((byte) Integer.parseInt(config.getSESSION_KEY_ID()));
        final String sessionKeyType = session.getSessionKeyType();  // 0: T3; 1: A3
        int sessionKeyLen;
        if ("0".equals(sessionKeyType)) {
            sessionKeyLen = 24;
        } else if ("1".equals(sessionKeyType)) {
            sessionKeyLen = 32;
        } else {
            throw new RKLException(6, RKLException.toJson(301, String.format("Unsupported session key type: %s", sessionKeyType)));
        }
        sessionKey.setSKType(Integer.parseInt(sessionKeyType));
        sessionKey.setSKLen(sessionKeyLen);
        // The host's SK_KCV is handed to the device together with the key parameters.
        sessionKey.setKCV(ByteUtils.hex2byte(response.getSK_KCV()));
        // At this point the session nonce is still the one sent in the key request.
        String kek = String.format("%s%s", session.getSessionKeyType(), session.getNonce());
        ((NewlandAPIV2)api).generateECHDESessionKey(sessionKey, kek.getBytes(), TextUtils.isEmpty(response.getDH_SHARED_INFO()) ? null : ByteUtils.hex2byte(response.getDH_SHARED_INFO()), ByteUtils.hex2byte(response.getDH_KDH_PUB_KEY().substring(2)));
        // Stored only when generation succeeds; otherwise endProcess gets the previous session
        // key, if any.
        session.setSessionKey(sessionKey);
    }

    /**
     * Each call first builds a signed verification request; a null result means the failure was
     * already reported.
     */
    private void sendVerification(final List<VerificationRequest.RESULT> vrs) {
        VerificationRequest vr = buildVerificationRequest(vrs);
        if (null == vr) {
            return;
        }

        communicator.verifyResult(vr, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String message) {
                endProcess(6, RKLException.toJson(code, message), session.getSessionKey());
            }

            @Override
            public void onReceive(NLHostResponse response) {
                handleVerificationResponse((VerificationResponse) response);
            }
        });
    }

    private VerificationRequest buildVerificationRequest(final List<VerificationRequest.RESULT> vrs) {
        String nonce;
        try {
            // A new 4-byte nonce replaces the key request nonce in the session.
            nonce = ByteUtils.hexString(((NewlandAPIV2)api).getRandom(4));
            session.setNonce(nonce);
        } catch (RKLException e) {
            endProcess(6, e.toJson(), session.getSessionKey());
            return null;
        }

        VerificationRequest vr = new VerificationRequest();
        vr.setKRD_RN(nonce);
        vr.setRESULT(vrs);

        // Since the session nonce was just set to this nonce, the text is nonce, key list, nonce,
        // for example "AABBCCDD" + list + "AABBCCDD".
        String plainText = session.getNonce() + VerificationRequest.keyListToString(vrs) + nonce;
        Log.d(LOG_TAG, String.format("RKL verification request data to sign: %s", plainText));
        byte[] sig;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(plainText.getBytes());
            sig = ((NewlandAPIV2)api).sign(Integer.parseInt(config.getKRD_AUTH_ID()), hash);
            Log.d(LOG_TAG, String.format("RKL verification request data is signed successfully: %s", ByteUtils.hexString(sig)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            endProcess(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."), session.getSessionKey());
            return null;
        } catch (RKLException e) {
            e.printStackTrace();
            endProcess(6, e.toJson(), session.getSessionKey());
            return null;
        }

        vr.setSIG(ByteUtils.hexString(sig));
        // The initiation token is echoed back again, as in the key request.
        vr.setS_TOKEN(session.getPublicKey());
        return vr;
    }

    /**
     * Both SERVER_OK and SERVER_ERR_01 go on to the signature check; any other status rolls back
     * and ends the run. After a valid signature, ERR_01 asks for the next key batch, and OK
     * commits and, if the commit succeeds, ends with result 0.
     */
    private void handleVerificationResponse(VerificationResponse res) {
        String statusCode = res.getSTATUS();
        // The session id is updated before the status is checked.
        session.setSessionId(res.getKDH_RN());
        if (!statusCode.equals(ResponseCode.SERVER_OK.getValue())
                && !statusCode.equals(ResponseCode.SERVER_ERR_01.getValue())) {
            commitOrRollback(false);
            endProcess(6, RKLErrorFormatter.toJson(parseStatusCode(statusCode), res.getMSG()), session.getSessionKey());
            return;
        }

        byte[] sig = ByteUtils.hex2byte(res.getSIG());
        // The host signs the session key type, the status and KDH_RN joined together, for example
        // "0" + status + KDH_RN.
        String plainText = session.getSessionKeyType() + res.getSTATUS() + res.getKDH_RN();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(plainText.getBytes());
            // A bad signature rolls back the loaded keys before ending with code 7.
            if (!((NewlandAPIV2)api).verify(Integer.parseInt(config.getKDH_AUTH_ID()), hash, sig)) {
                commitOrRollback(false);
                endProcess(6, RKLException.toJson(7, "Failed to verify signed data."), session.getSessionKey());
                return;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.d(LOG_TAG, "Failed to get SHA256 message digest instance.");
            endProcess(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."), session.getSessionKey());
            return;
        } catch (RKLException e) {
            e.printStackTrace();
            endProcess(6, e.toJson(), session.getSessionKey());
            return;
        }

        if (statusCode.equals(ResponseCode.SERVER_ERR_01.getValue())) {
            // Another batch is requested with the same open transaction, session and server token.
            requestKeys();
        } else {
            try {
                ((NewlandAPIV2)api).commitAtomic(true);
                Log.d(LOG_TAG, "Commit atomic successfully.");
            } catch (RKLException e) {
                e.printStackTrace();
                endProcess(6, e.toJson(), session.getSessionKey());
                return;
            }
            // Result 0 marks success; its details are a plain message, not JSON.
            endProcess(0, "RKL process is finished.", session.getSessionKey());
        }
    }

    /**
     * A non-numeric or null status makes parseInt throw, and that status is reported as the
     * numeric value of SERVER_ERR_99.
     */
    private int parseStatusCode(String status) {
        int statusCode;
        try {
            statusCode = Integer.parseInt(status);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Unknown status: " + status);
            statusCode = Integer.parseInt(ResponseCode.SERVER_ERR_99.getValue());
        }
        return statusCode;
    }

    /**
     * The count and the list grow together, one entry per key loaded; index, type and usage are
     * parsed from their text form.
     */
    private void storeLoadedKey(KeyResponse.KEY_LIST key) {
        loadedKeyCount++;
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.setIndex(Integer.parseInt(key.getIndex()));
        keyInfo.setKcv(key.getKcv());
        keyInfo.setType(Integer.parseInt(key.getType()));
        keyInfo.setUsage(Integer.parseInt(key.getUsage()));
        loadedKeys.add(keyInfo);
    }

    /**
     * Returns the live list, which start replaces and a rollback empties.
     */
    public List<KeyInfo> getLoadedKeys() {
        return loadedKeys;
    }

    public int getLoadedKeyCount() {
        return loadedKeyCount;
    }

    /**
     * Failures are only logged, never reported. On a rollback the count and list are cleared only
     * if commitAtomic returned without error.
     */
    private void commitOrRollback(boolean commit) {
        try {
            ((NewlandAPIV2)api).commitAtomic(commit);
            if (commit) {
                Log.d(LOG_TAG, "Commit atomic successfully.");
            } else {
                loadedKeyCount = 0;
                loadedKeys.clear();
                Log.d(LOG_TAG, "All of the keys that already loaded are reversed.");
            }
        } catch (RKLException e) {
            e.printStackTrace();
            Log.d(LOG_TAG, String.format(Locale.US, "Failed to commit atomic. %s(%d)", e.getMessage(), e.getCode()));
        }
    }

    /**
     * Read when the initiation request is built, so it must be set before start to take effect.
     */
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * The lock is released at the end of every run by endProcess.
     */
    public void setFileLock(FileLock fileLock) {
        this.fileLock = fileLock;
    }

    /**
     * ECDHE is released first, and the session key is cleared in the finally block even if that
     * release throws; an RKLException from either is only logged. Then ENDED is reported, debug is
     * turned off and the file lock is released.
     */
    protected void endProcess(int result, String details, ECDHESessionKey sessionKey) {
        if (null != api) {
            try {
                try {
                    ((NewlandAPIV2)api).releaseECDHE();
                } finally {
                    if (null != sessionKey) {
                        ((NewlandAPIV2)api).clearSessionKey(sessionKey);
                    }
                }
            } catch (RKLException e) {
                e.printStackTrace();
                Log.d(LOG_TAG, String.format(Locale.US, "Failed to release ECDHE. %s(%d)", e.getMessage(), e.getCode()));
            }
        }

        // Setting ENDED is what lets a later start call pass its status check.
        listener.onStatusChanged(status = RKLStatus.ENDED, result, details);
        TaskExecutor.setDebugEnabled(false);

        releaseFileLock();
    }
}
