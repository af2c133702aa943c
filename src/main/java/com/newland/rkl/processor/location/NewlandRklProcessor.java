/*
 * Runs one remote key loading session with a key host, through a single shared instance. start
 * checks the listener and makes sure the previous run has ENDED. It then sets up the communicator
 * on a TaskExecutor task, resets the per-run session and loaded-key record, and begins initiation.
 * Each stage sends a request through the communicator and carries on in its listener callback. The
 * initiation reply loads the host's two certs and opens an atomic key transaction. The key reply
 * is signature-checked and its TR-31 key blocks are loaded, and the verification reply then
 * commits, asks for more keys, or rolls back.
 */
package com.newland.rkl.processor.location;

import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.KeyInfo;
import com.newland.rkl.RKLListener;
import com.newland.rkl.RKLStatus;
import com.newland.rkl.SessionInfo;
import com.newland.rkl.TaskExecutor;
import com.newland.rkl.api.NewlandAPI;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.NewlandCommunicatorListener;
import com.newland.rkl.config.LocationType;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.exception.RKLErrorFormatter;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.ProcessorBase;
import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyResponse;
import com.newland.rkl.processor.nl.message.NLHostResponse;
import com.newland.rkl.processor.nl.message.ResponseCode;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v1.InitiationV1Response;
import com.newland.rkl.processor.nl.message.v1.KeyV1Request;
import com.newland.rkl.utils.ByteUtils;

import java.nio.channels.FileLock;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Singleton processor that runs the Newland remote key loading process:
 * initiation, key request and result verification with the host.
 */
public class NewlandRklProcessor extends ProcessorBase {
    private static final String TAG = "NewlandRKLProcessor";

    /**
     * Set by initCommunicator on each run. Every request stage sends through it and gets its reply
     * in a listener callback, so the stages chain through callbacks rather than return values.
     */
    private INewlandHostCommunicator communicator;
    /**
     * Replaced by a new SessionInfo on each run. It carries the host token, the session id from
     * KDH_RN, the session key type and the latest device nonce, and later requests and signature
     * checks read these values.
     */
    private SessionInfo sessionState;
    /**
     * Reset to 0 on each start, increased by recordLoadedKey and zeroed again by a rollback. It is
     * volatile because task and callback code writes it while callers read it through
     * getLoadedKeyCount.
     */
    private volatile int loadedKeyCount;
    /**
     * Holds one KeyInfo per key the device accepted in this run. It is replaced with an empty list
     * at start and cleared together with the count on rollback.
     */
    private volatile List<KeyInfo> loadedKeys;

    /**
     * Reads the device SSL cert from the API and hands it, together with the base URL, to the host
     * communicator. A null or empty cert throws code 4, which start catches and reports through
     * fail(3) before any session state is created.
     */
    private void initCommunicator() throws RKLException {
        String cert = ((NewlandAPI) api).getSSLCert();
        if (TextUtils.isEmpty(cert)) {
            throw new RKLException(4, "Failed to read device SSL cert.");
        }
        Log.d(TAG, "SSL cert: " + cert);
        communicator = ((NewlandAPI)api).getHostCommunicator();
        communicator.init(getBaseUrl(), cert);
    }

    /**
     * First stage. It resets the cert status, builds the initiation request and sends it. Any
     * failure before the send ends the run through fail.
     */
    private void startInitiation() {
        // Reset cert status before initiation
        Log.d(TAG, "RKL resets cert status.");
        try {
            ((NewlandAPI)api).resetCertStatus();
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }

        InitiationRequest req = buildInitiationRequest();
        if (req == null) {
            // Failure already reported in buildInitiationRequest
            return;
        }

        communicator.initRKL(req, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String msg) {
                fail(6, RKLException.toJson(code, msg));
            }

            @Override
            public void onReceive(NLHostResponse resp) {
                InitiationV1Response initiationResp = (InitiationV1Response)resp;
                // CONNECTED is reported as soon as any reply arrives, even one whose STATUS is an
                // error. handleInitiationResponse then decides whether the run goes on.
                status = RKLStatus.CONNECTED;
                listener.onStatusChanged(status, 0, null);
                handleInitiationResponse(initiationResp);
            }
        });
    }

    /**
     * Second stage. It is also re-entered when a verification reply returns SERVER_ERR_01, and
     * each call builds a new request with a new nonce and a newly generated session key. A null
     * request means buildKeyRequest has already ended the run.
     */
    private void requestKeys() {
        KeyV1Request req = buildKeyRequest();
        if (req == null) {
            return;
        }

        communicator.requestKey(req, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String msg) {
                // From the key request stage on, errors go through finishProcess, which also
                // clears the session key slot; initiation errors use fail. The config IDs and the
                // session key type must be decimal strings, or parseInt throws a
                // NumberFormatException that nothing here catches.
                finishProcess(6, RKLException.toJson(code, msg),
                        Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            }

            @Override
            public void onReceive(NLHostResponse resp) {
                handleKeyResponse((KeyResponse)resp);
            }
        });
    }

    /**
     * Returns the live list of the current run rather than a copy. It is replaced on the next
     * start and cleared by a rollback, so a caller holding it sees those changes.
     */
    public List<KeyInfo> getLoadedKeys() {
        return loadedKeys;
    }

    public int getLoadedKeyCount() {
        return loadedKeyCount;
    }

    /**
     * Private, so getInstance is the only way to obtain the processor and every caller shares its
     * status and session.
     */
    private NewlandRklProcessor() {
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and exactly
     * once, with thread safety coming from JVM class initialization.
     */
    public static final NewlandRklProcessor getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final NewlandRklProcessor instance = new NewlandRklProcessor();
    }

    /**
     * Third stage. It sends the per-key load results to the host. A null request means
     * buildVerificationRequest has already ended the run through finishProcess.
     */
    private void sendVerification(List<VerificationRequest.RESULT> results) {
        VerificationRequest req = buildVerificationRequest(results);
        if (req == null) {
            return;
        }

        communicator.verifyResult(req, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String msg) {
                finishProcess(6, RKLException.toJson(code, msg),
                        Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            }

            @Override
            public void onReceive(NLHostResponse resp) {
                handleVerificationResponse((VerificationResponse)resp);
            }
        });
    }

    /**
     * Gets the device cert for KRD_AUTH_ID and the serial number. When LOCATION_TYPE names GPS or
     * cell location, it also queries location info. It then packs the version, SN and cert into
     * the request. Any RKLException calls fail and returns null, and startInitiation stops on
     * null.
     */
    private InitiationRequest buildInitiationRequest() {
        int locationTypeCode;
        String cert;
        try {
            cert = ((NewlandAPI)api).getDeviceCert(Integer.parseInt(config.getKRD_AUTH_ID()));
            Log.d(TAG, String.format("RKL gets device cert: %s.", cert));
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return null;
        }

        String sn;
        try {
            sn = ((NewlandAPI)api).getDeviceSN();
            Log.d(TAG, String.format("RKL gets device SN: %s.", sn));
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return null;
        }

        try {
            String locationType = config.getLOCATION_TYPE();
            // Any other LOCATION_TYPE value, null included, skips the location query without an
            // error.
            if (LocationType.GPS.getName().equals(locationType)) {
                locationTypeCode = LocationType.GPS.getCode();
                ((NewlandAPI)api).getLocationInfo(locationTypeCode);
            } else if (LocationType.CELL_LOCATION.getName().equals(locationType)) {
                locationTypeCode = LocationType.CELL_LOCATION.getCode();
                ((NewlandAPI)api).getLocationInfo(locationTypeCode);
            }
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return null;
        }

        InitiationRequest req = new InitiationRequest();
        req.setVER(config.getVERSION());
        req.setSN(sn);
        req.setS_CERT(cert);
        return req;
    }

    /**
     * Takes a 4-byte device random, which becomes 8 hex characters, and stores it as the session
     * nonce. It asks the device for a session key encrypted under the KDH_ENC_ID cert, then signs
     * a SHA-256 hash of the concatenated request fields with the KRD_AUTH_ID key. Every failure
     * calls finishProcess and returns null, so requestKeys sends nothing.
     */
    private KeyV1Request buildKeyRequest() {
        String rn;
        try {
            byte[] nonce = ((NewlandAPI)api).getRandom(4);
            rn = ByteUtils.hexString(nonce);
        } catch (RKLException e) {
            finishProcess(6, e.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return null;
        }

        KeyV1Request req = new KeyV1Request();
        // MAX_KN is copied from config as it is and caps how many keys the host may return in one
        // reply.
        req.setMAX_KN(config.getMAX_KEYNUM_PERTIME());
        sessionState.setNonce(rn);
        req.setKRD_RN(rn);
        String algorithm = sessionState.getSessionKeyType();
        req.setSK_TYPE(algorithm);

        int keyLength;
        // Session key type "0" asks the device for a 24-byte key and "1" for a 16-byte key. The
        // type string comes from the host's initiation reply.
        if ("0".equals(algorithm)) {
            keyLength = 24;
        } else if ("1".equals(algorithm)) {
            keyLength = 16;
        } else {
            // This branch parses the same type string again. For example, "2" reaches
            // finishProcess with code 301, but a non-decimal value such as "X" throws
            // NumberFormatException before the call.
            finishProcess(6, RKLException.toJson(301, String.format("Unsupported session key type: %s", algorithm)),
                    Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return null;
        }

        byte[] sessionKeyInBytes;
        try {
            String kdhEncId = config.getKDH_ENC_ID();
            String sessionKeyId = config.getSESSION_KEY_ID();
            sessionKeyInBytes = ((NewlandAPI)api).generateSKEncryptedByTrustedCert(Integer.parseInt(kdhEncId), Integer.parseInt(sessionKeyId), Integer.parseInt(algorithm), keyLength);
            Log.d(TAG, String.format("RKL session key is generated successfully: %s", ByteUtils.hexString(sessionKeyInBytes)));
        } catch (RKLException e) {
            e.printStackTrace();
            finishProcess(6, e.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return null;
        }
        String sessionKey = ByteUtils.hexString(sessionKeyInBytes);
        req.setSK(sessionKey);
        req.setPAD("1");

        byte[] signedData;
        // The fields are joined with no separators in this order: session nonce, MAX_KN, KRD_RN,
        // SK_TYPE, SK, PAD. The host must rebuild exactly this string to check the signature, so
        // reordering or adding a field breaks verification on the host side.
        String toSign = String.format("%s%s%s%s%s%s", sessionState.getNonce(), req.getMAX_KN(), req.getKRD_RN(), req.getSK_TYPE(), req.getSK(), req.getPAD());
        Log.d(TAG, String.format("RKL key request data to sign: %s", toSign));
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset. The hash only matches the host's if both
            // sides encode the fields the same way, which matters for non-ASCII characters.
            byte[] hashValue = md.digest(toSign.getBytes());
            signedData = ((NewlandAPI)api).sign(Integer.parseInt(config.getKRD_AUTH_ID()), hashValue);
            Log.d(TAG, String.format("RKL key request data is signed successfully: %s", ByteUtils.hexString(signedData)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            finishProcess(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."),
                    Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return null;
        } catch (RKLException e) {
            e.printStackTrace();
            finishProcess(6, e.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return null;
        }

        // SIG and S_TOKEN are set after signing, so they are not part of the signed string.
        req.setSIG(ByteUtils.hexString(signedData));
        req.setS_TOKEN(sessionState.getPublicKey());
        return req;
    }

    /**
     * Throws only for a null listener. Every other problem, including a run already in progress,
     * is reported through a listener. The work after the checks runs on the TaskExecutor, so start
     * returns before the host is contacted.
     */
    public void start(RKLConfig config, RKLListener listener) throws InvalidParameterException {
        if (listener == null) {
            throw new InvalidParameterException("RKL listener is null.");
        }

        // A run is accepted only after the previous one has ended. The rejection goes to the new
        // listener, and the running process keeps its own.
        synchronized (this) {
            if (status != RKLStatus.ENDED) {
                listener.onStatusChanged(RKLStatus.ENDED, 1, RKLException.toJson(1, "RKL process is already started."));
                return;
            }
            // Setting STARTED inside the lock claims the run. A second caller that arrives before
            // the task begins is therefore rejected.
            status = RKLStatus.STARTED;
        }
        this.listener = listener;

        if (api == null) {
            fail(6, RKLException.toJson(2, "Please set RKL API first."));
            return;
        }

        if (config == null) {
            fail(6, RKLException.toJson(103, "Failed to get config."));
            return;
        }
        this.config = config;

        TaskExecutor.execute(() -> {
            // Notify loading started
            status = RKLStatus.STARTED;
            listener.onStatusChanged(RKLStatus.STARTED, 0, null);

            try {
                // Initialize network communicator
                initCommunicator();
            } catch (RKLException e) {
                e.printStackTrace();
                fail(3, e.toJson());
                return;
            }

            // Debug mode is switched on only after the communicator is ready. finishProcess turns
            // it off again at the end of the run.
            TaskExecutor.setDebugEnabled(true);

            // Create session info
            sessionState = new SessionInfo();

            // Reset loading counter
            loadedKeyCount = 0;

            // Reset loaded key information
            loadedKeys = new ArrayList<>();

            // Start key loading
            startInitiation();
        });
    }

    /**
     * Checks STATUS and requires both host certs. It loads E_CERT under KDH_ENC_ID and S_CERT
     * under KDH_AUTH_ID as trusted certs, copies the token, KDH_RN and session key type into the
     * session, then opens the atomic transaction and moves to LOADING_IN_PROGRESS.
     */
    private void handleInitiationResponse(InitiationV1Response res) {
        String status = res.getSTATUS();
        if (!ResponseCode.SERVER_OK.getValue().equals(status)) {
            // A non-OK STATUS reaches the listener as an error JSON carrying the host's numeric
            // status and message. parseStatusCode supplies a number even when STATUS is not
            // numeric.
            fail(6, RKLErrorFormatter.toJson(parseStatusCode(status), res.getMSG()));
            return;
        }

        String kdhEncCert = res.getE_CERT();
        if (TextUtils.isEmpty(kdhEncCert)) {
            fail(5, RKLException.toJson(205, "E_CERT is empty."));
            return;
        }

        String kdhAuthCert = res.getS_CERT();
        if (TextUtils.isEmpty(kdhAuthCert)) {
            fail(5, RKLException.toJson(206, "S_CERT is empty."));
            return;
        }

        try {
            // This cert becomes the device key that buildKeyRequest encrypts the session key
            // under.
            int encCertId = Integer.parseInt(config.getKDH_ENC_ID());
            ((NewlandAPI)api).loadTrustedCert(false, encCertId, 1, kdhEncCert);
            Log.d(TAG, "E_CERT is loaded successfully.");
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }

        try {
            // This cert is the one both later response signatures are verified against, so a wrong
            // KDH_AUTH_ID makes every verification fail.
            int authCertId = Integer.parseInt(config.getKDH_AUTH_ID());
            ((NewlandAPI)api).loadTrustedCert(false, authCertId, 0, kdhAuthCert);
            Log.d(TAG, "S_CERT loaded successfully.");
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }

        // Every later stage needs these values. The token goes into each request, and the session
        // key type feeds key generation, TR-31 unwrapping, signature checks and finishProcess.
        sessionState.setPublicKey(res.getS_TOKEN());
        sessionState.setSessionId(res.getKDH_RN());
        sessionState.setSessionKeyType(res.getSK_TYPE());

        // initAtomic opens the transaction that commitOrRollback and the final commitAtomic close.
        // Keys loaded after this point can still be reversed as a group.
        try {
            ((NewlandAPI)api).initAtomic();
            Log.d(TAG, "RKL init atomic successfully.");
        } catch (RKLException e) {
            e.printStackTrace();
            finishProcess(6, e.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return;
        }

        // Start to request keys
        Log.d(TAG, "RKL starts to load keys...");
        this.status = RKLStatus.LOADING_IN_PROGRESS;
        listener.onStatusChanged(this.status, 0, null);
        requestKeys();
    }

    /**
     * Turns a host STATUS string into an int. A non-numeric or null value, for example "OK", is
     * logged and replaced by the value of SERVER_ERR_99, so the error JSON always carries a
     * number.
     */
    private int parseStatusCode(String status) {
        try {
            return Integer.parseInt(status);
        } catch (Exception e) {
            Log.d(TAG, "Unknown status: " + status);
        }
        return Integer.parseInt(ResponseCode.SERVER_ERR_99.getValue());
    }

    /**
     * Checks STATUS and the host signature first. It then loads the keys in list order as TR-31
     * blocks wrapped by the session key, stops at the first failure, and passes the collected
     * results to sendVerification.
     */
    private void handleKeyResponse(KeyResponse res) {
        String status = res.getSTATUS();
        if (!ResponseCode.SERVER_OK.getValue().equals(status)) {
            finishProcess(6, RKLErrorFormatter.toJson(parseStatusCode(status), res.getMSG()),
                    Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return;
        }

        // SIG arrives as hex and is turned into raw bytes for the device verify call.
        byte[] signature = ByteUtils.hex2byte(res.getSIG());
        Log.d(TAG, String.format("RKL key response signed data: %s", ByteUtils.hexString(signature)));

        // KDH_RN is refreshed from each reply before it is used in the verified string and kept
        // for later stages.
        sessionState.setSessionId(res.getKDH_RN());

        // The verified string joins the session key type, STATUS, KN, KDH_RN, PKG_NAME, PKG_ID
        // and the key list string in this order. It is checked against the KDH_AUTH_ID cert loaded
        // at initiation, and no key is loaded unless it passes.
        String toVerify = String.format("%s%s%s%s%s%s%s", sessionState.getSessionKeyType(), res.getSTATUS(), res.getKN(), res.getKDH_RN(), res.getPKG_NAME(), res.getPKG_ID(), KeyResponse.keyListToString(res.getKEY_LIST()));
        Log.d(TAG, String.format("RKL data to verify: %s", toVerify));
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hashValue = md.digest(toVerify.getBytes());
            Log.d(TAG, "RKL key response verify, hash = " + ByteUtils.hexString(hashValue));
            if (!((NewlandAPI)api).verify(Integer.parseInt(config.getKDH_AUTH_ID()), hashValue, signature)) {
                finishProcess(6, RKLException.toJson(7, "Failed to verify signed data."), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
                return;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            finishProcess(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return;
        } catch (RKLException rklException) {
            rklException.printStackTrace();
            finishProcess(6, rklException.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return;
        }

        // A null or empty key list skips loading altogether and sends an empty result list to the
        // host.
        List<KeyResponse.KEY_LIST> keys = res.getKEY_LIST();

        // Load keys and collect the results
        List<VerificationRequest.RESULT> results = new ArrayList<>();
        if (keys != null && keys.size() > 0) {
            for (int i = 0; i < keys.size(); i++) {
                // RESULT is an inner class, so each one needs an outer VerificationRequest
                // instance to be created.
                VerificationRequest.RESULT result = new VerificationRequest().new RESULT();
                KeyResponse.KEY_LIST key = keys.get(i);
                int returnCode = 0;
                result.setErrmsg("");

                // An empty value is reported as result -1 and rolls back every key loaded so far
                // in the transaction. The loop stops, so later keys in the list get no result at
                // all.
                if (key.getValue().getBytes().length <= 0) {
                    result.setName(key.getName());
                    result.setResult("-1");
                    String msg = String.format("Key(%s) value length is 0.", key.getName());
                    result.setErrmsg(msg);
                    results.add(result);
                    Log.d(TAG, msg);
                    commitOrRollback(false);
                    break;
                }

                try {
                    // Index, type and usage arrive as decimal strings. A non-decimal value throws
                    // NumberFormatException, which the RKLException catch below does not handle.
                    int sessionKeyId = Integer.parseInt(config.getSESSION_KEY_ID());
                    int sessionKeyType = Integer.parseInt(sessionState.getSessionKeyType());
                    int index = Integer.parseInt(key.getIndex());
                    int type = Integer.parseInt(key.getType());
                    int usage = Integer.parseInt(key.getUsage());
                    ((NewlandAPI)api).loadTR31KeyBlock(sessionKeyId, sessionKeyType, index, type, usage, key.getValue());
                    // Only keys the device accepted are recorded, so the count and list match the
                    // device until a rollback.
                    recordLoadedKey(key);
                    Log.d(TAG, String.format("Key(%s) is generated.", key.getName()));
                } catch (RKLException e) {
                    e.printStackTrace();
                    // -1 marks the failed key, and the check below rolls back and stops. For
                    // example, with three keys where the second fails, results hold "0" and "-1"
                    // and the third key is never tried.
                    returnCode = -1;
                    String msg = String.format(Locale.US, "Failed to generate key(%s), error code(%d).", key.getName(), e.getCode());
                    result.setErrmsg(msg);
                    Log.d(TAG, msg);
                }
                result.setName(key.getName());
                result.setResult(String.valueOf(returnCode));
                results.add(result);

                if (returnCode == -1) {
                    commitOrRollback(false);
                    break;
                }
            }
        }

        // The host learns of a rollback only through a -1 result in this list.
        sendVerification(results);
    }

    /**
     * Takes a new 4-byte nonce and stores it in the session. It signs a SHA-256 hash of nonce,
     * result list string and nonce with the KRD_AUTH_ID key. Failures end the run through
     * finishProcess and return null.
     */
    private VerificationRequest buildVerificationRequest(List<VerificationRequest.RESULT> results) {
        String nonce;
        try {
            byte[] rn = ((NewlandAPI)api).getRandom(4);
            nonce = ByteUtils.hexString(rn);
        } catch (RKLException e) {
            finishProcess(6, e.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return null;
        }
        sessionState.setNonce(nonce);
        VerificationRequest req = new VerificationRequest();
        req.setKRD_RN(nonce);
        req.setRESULT(results);

        // The result list string sits between the two nonce values, and the host must rebuild the
        // same string to check SIG.
        String toSign = sessionState.getNonce() + VerificationRequest.keyListToString(results) + nonce;
        byte[] signedData;
        Log.d(TAG, String.format("RKL verification request data to sign: %s", toSign));
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hashValue = md.digest(toSign.getBytes());
            signedData = ((NewlandAPI)api).sign(Integer.parseInt(config.getKRD_AUTH_ID()), hashValue);
            Log.d(TAG, String.format("RKL verification request data is signed successfully: %s", ByteUtils.hexString(signedData)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            finishProcess(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."),
                    Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return null;
        } catch (RKLException e) {
            e.printStackTrace();
            finishProcess(6, e.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            return null;
        }

        req.setSIG(ByteUtils.hexString(signedData));
        req.setS_TOKEN(sessionState.getPublicKey());
        return req;
    }

    /**
     * SERVER_OK and SERVER_ERR_01 both need a valid signature over session key type, STATUS and
     * KDH_RN. OK commits and ends with status 0, and ERR_01 goes back to requestKeys. Any other
     * STATUS rolls back and ends with the host's error.
     */
    private void handleVerificationResponse(VerificationResponse res) {
        String status = res.getSTATUS();
        sessionState.setSessionId(res.getKDH_RN());
        if (status.equals(ResponseCode.SERVER_OK.getValue()) || status.equals(ResponseCode.SERVER_ERR_01.getValue())) {
            byte[] decodedSignature = ByteUtils.hex2byte(res.getSIG());
            String toVerify = sessionState.getSessionKeyType() + res.getSTATUS() + res.getKDH_RN();
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                byte[] hashValue = md.digest(toVerify.getBytes());
                if (!((NewlandAPI)api).verify(Integer.parseInt(config.getKDH_AUTH_ID()), hashValue, decodedSignature)) {
                    // A bad signature rolls back before ending, so the keys loaded in this
                    // transaction are reversed.
                    commitOrRollback(false);
                    finishProcess(6, RKLException.toJson(7, "Failed to verify signed data."), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
                    return;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                finishProcess(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
                return;
            } catch (RKLException rklException) {
                rklException.printStackTrace();
                finishProcess(6, rklException.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
                return;
            }

            // Keys already loaded stay pending in the open transaction while the next batch is
            // requested. The final commit therefore covers every batch together.
            if (status.equals(ResponseCode.SERVER_ERR_01.getValue())) {
                // Request keys again.
                requestKeys();
            } else {
                // Commit happens before finishProcess. A failed commit ends the run with an error
                // instead of status 0.
                try {
                    ((NewlandAPI)api).commitAtomic(true);
                    Log.d(TAG, "Commit atomic successfully.");
                } catch (RKLException e) {
                    e.printStackTrace();
                    finishProcess(6, e.toJson(), Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
                    return;
                }

                // RKL is finished
                finishProcess(0, "RKL process is finished.",
                        Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
            }
        } else {
            // The rollback comes before finishProcess, so the listener sees ENDED only after the
            // loaded keys are reversed.
            commitOrRollback(false);
            finishProcess(6, RKLErrorFormatter.toJson(parseStatusCode(status), res.getMSG()),
                    Integer.parseInt(config.getSESSION_KEY_ID()), Integer.parseInt(sessionState.getSessionKeyType()));
        }
    }

    //
    // Record loaded key information for later use.
    //
    private void recordLoadedKey(KeyResponse.KEY_LIST key) {
        // Increase loaded key counter
        ++loadedKeyCount;

        // Record loaded key
        KeyInfo keyInfo = new KeyInfo();
        // The KCV is stored as the host sent it. Index, type and usage are parsed again, which
        // already succeeded for the load call just before.
        keyInfo.setIndex(Integer.parseInt(key.getIndex()));
        keyInfo.setKcv(key.getKcv());
        keyInfo.setType(Integer.parseInt(key.getType()));
        keyInfo.setUsage(Integer.parseInt(key.getUsage()));
        loadedKeys.add(keyInfo);
    }

    /**
     * Sets the file lock that guards key loading.
     */
    public void setFileLock(FileLock fileLock) {
        // finishProcess releases this lock through releaseFileLock at the end of each run, success
        // or error.
        this.fileLock = fileLock;
    }

    /**
     * Closes the atomic transaction. On false it also zeroes the count and clears the list so the
     * record matches the device. A failed commit or rollback is only logged and the caller carries
     * on, and in that case the local record is left unchanged.
     */
    private void commitOrRollback(boolean commit) {
        try {
            ((NewlandAPI)api).commitAtomic(commit);
            if (commit) {
                Log.d(TAG, "Commit atomic successfully.");
            } else {
                // Reset to zero
                loadedKeyCount = 0;
                loadedKeys.clear();
                Log.d(TAG, "All of the keys that already loaded are reversed.");
            }
        } catch (RKLException e) {
            e.printStackTrace();
            Log.d(TAG, String.format(Locale.US, "Failed to commit atomic. %s(%d)", e.getMessage(), e.getCode()));
        }
    }

    /**
     * Clears the session key slot, where a DeviceException is only logged. It then sets ENDED and
     * reports the code and message, with 0 for success and anything else paired with an error
     * JSON. Finally it turns debug off and releases the file lock.
     */
    protected void finishProcess(int status, String msg, int sessionKeyId, int sessionKeyType) {
        // Clear session key
        try {
            ((NewlandAPI)api).clearSessionKey(sessionKeyId, sessionKeyType);
        } catch (DeviceException e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to clear session key.");
        }

        // Notify result
        this.status = RKLStatus.ENDED;
        // ENDED is set before the listener is called, so a listener that calls start again from
        // this callback is accepted.
        listener.onStatusChanged(RKLStatus.ENDED, status, msg);

        // Disable debug mode
        TaskExecutor.setDebugEnabled(false);

        releaseFileLock();
    }
}
