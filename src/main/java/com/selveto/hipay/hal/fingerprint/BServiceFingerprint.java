/*
 * Wraps a remote fingerprint service so callers can capture, store and compare fingerprint
 * templates. bindService must come first, because its connection callback sets fingerPrint, which
 * most other methods call without a null check; init and connectDevice then prepare the device.
 * The live operations (extract, verify, identify) build a parameter object from the caller's
 * finger and template strings and pass the service a callback stub. That stub turns the service's
 * scan status and score into strings and booleans for the caller's own callback. File-based
 * comparisons load templates by path and return a boolean directly, and fingerRelease ends the
 * session by releasing the device and unbinding.
 */
package com.selveto.hipay.hal.fingerprint;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.RemoteException;

import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.R;
import com.selveto.hipay.hal.ServiceHelper;
import com.selveto.hipay.hal.fingerprint.callback.ExtractFingerCallback;
import com.selveto.hipay.hal.fingerprint.callback.IdentifyFingerCallback;
import com.selveto.hipay.hal.fingerprint.callback.VerifyFingerCallback;
import com.selveto.hipay.hal.fingerprint.constant.FingerType;
import com.selveto.hipay.hal.fingerprint.constant.TemplateMode;
import com.renlalin.fingerprint.NLFingerPrintService;
import com.renlalin.fingerprint.callback.NLDeviceStatus;
import com.renlalin.fingerprint.callback.NLScanStatus;
import com.renlalin.fingerprint.callback.onExtractCallback;
import com.renlalin.fingerprint.callback.onIdentifyCallback;
import com.renlalin.fingerprint.callback.onVerifyCallback;
import com.renlalin.fingerprint.params.NLExtractParameters;
import com.renlalin.fingerprint.params.NLFingerPosition;
import com.renlalin.fingerprint.params.NLIdentifyParameters;
import com.renlalin.fingerprint.params.NLIdentifyResult;
import com.renlalin.fingerprint.params.NLSecurityLevel;
import com.renlalin.fingerprint.params.NLTemplate;
import com.renlalin.fingerprint.params.NLTemplateType;
import com.renlalin.fingerprint.params.NLVerifyParameters;
import com.renlalin.fingerprint.params.NLVerifyResult;

import java.util.ArrayList;
import java.util.List;

public class BServiceFingerprint {

    private final Context context;

    /**
     * Used both as the package the intent is pinned to and as the prefix of the action, so binding
     * and the installed check resolve only this package's service.
     */
    private final String SERVICE_NAME = "com.newland.nlfingerprintserver";
    private final String SERVICE_ACTION = SERVICE_NAME + ".SERVICE";

    /**
     * Threshold for every match decision in this class: a score of 363 or more counts as a match,
     * 362 or less does not.
     */
    private final int minMatchScore = 363;
    /**
     * Stays null until onServiceConnected runs. Before that, init and connectDevice catch the
     * resulting NullPointerException and return false.
     */
    private NLFingerPrintService fingerPrint = null;
    /**
     * Holds the current connection. It is compared by identity when a disconnect arrives and is
     * cleared before unbinding in fingerRelease.
     */
    private ServiceConnection mConnection = null;

    public BServiceFingerprint(Context context) {
        this.context = context;
    }


    public void bindService(final ConnectCallback callback) {
        // Any earlier connection is unbound first, so rebinding does not leave two live bindings
        // on the same object.
        if (mConnection != null) {
            context.unbindService(mConnection);
        }
        mConnection = new ServiceConnection() {
            public void onServiceDisconnected(ComponentName name) {
                // A connection this object has already unbound is no failure.
                if (mConnection == this) {
                    callback.connectedResult(false);
                }
            }

            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is wrapped as the service interface before the callback fires, so the
                // caller may call init from inside connectedResult(true).
                fingerPrint = NLFingerPrintService.Stub.asInterface(service);
                callback.connectedResult(true);
            }
        };

        Intent intent = new Intent();
        intent.setAction(SERVICE_ACTION);
        intent.setPackage(SERVICE_NAME);
        // BIND_AUTO_CREATE starts the service if it is not running. The call returns before either
        // connection callback, so the result only arrives through ConnectCallback.
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Call this after connectedResult(true). Any exception, including one from a still-null
     * service, is printed and becomes false.
     */
    public boolean init() {
        try {
            fingerPrint.init();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean connectDevice() {
        try {
            fingerPrint.connectDevice();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same action and package as bindService but needs no connection. It returns true
     * when the package manager resolves at least one matching service.
     */
    public boolean isServiceInstalled() {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_NAME);
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentServices(intent, 0);
        return !resolveInfo.isEmpty();
    }


    /**
     * Scans one finger and reports status changes, captured image data and the final template
     * through callback. timeoutMills goes to the scan unchanged.
     */
    public void extractFingerprint(@FingerTypeDef String fingerType, @TemplateModeDef String templateMode, int timeoutMills, final String filePath, final ExtractFingerCallback callback) {
        final NLFingerPosition fingerPosition = this.getFingerPosition(fingerType);
        NLTemplateType templateType = this.getTemplateType(templateMode);
        NLExtractParameters parameters = new NLExtractParameters();
        parameters.setFingerPosition(fingerPosition);
        parameters.setScanTimeout(timeoutMills);
        parameters.setTemplateType(templateType);

        try {
            fingerPrint.extract(parameters, new onExtractCallback.Stub() {
                @Override
                public void onStatusChanged(NLScanStatus nlScanStatus) throws RemoteException {
                    LoggerUtils.d("Fingerprint onStatusChanged:" + nlScanStatus.toString());
                    String status = getFingerStatus(nlScanStatus);
                    callback.onStatusChanged(status);
                }

                @Override
                public void onFinish(NLDeviceStatus nlDeviceStatus, NLTemplate nlTemplate) throws RemoteException {
                    LoggerUtils.d("Fingerprint onFinish:" + nlDeviceStatus.toString() + (nlTemplate != null ? "1" : "0"));
                    // The template is saved to filePath before onFinish. If saving throws, onError
                    // replaces onFinish, so the caller gets exactly one of them. With a null path
                    // or a null template nothing is saved, and onFinish still runs with the
                    // template's data or null.
                    if (nlTemplate != null && filePath != null) {
                        try {
                            fingerPrint.saveTemplate(nlTemplate, filePath);
                        } catch (RemoteException e) {
                            callback.onError(e.getMessage());
                            return;
                        }
                    }
                    callback.onFinish(nlDeviceStatus.toString(), nlTemplate != null ? nlTemplate.getData() : null);
                }

                @Override
                public void onCaptureFeature(byte[] bitmapData) throws RemoteException {
                    LoggerUtils.d("Fingerprint onCaptureFeature");
                    callback.onCaptureFeature(bitmapData);
                }
            });
        } catch (Exception e) {
            // Only an exception thrown while starting the extract call lands here, and its message
            // goes to callback.onError.
            e.printStackTrace();
            callback.onError(e.getMessage());
        }
    }

    /**
     * Loads the stored template at comparePath, then scans a live finger against it at security
     * level 4. If loading fails, a localized error is reported and no scan starts.
     */
    public void verifyLiveWithTemplate(@FingerTypeDef String fingerType, @TemplateModeDef String templateMode, int timeOut, String comparePath, final VerifyFingerCallback callback) {
        final NLFingerPosition fingerPosition = this.getFingerPosition(fingerType);
        NLTemplateType templateType = this.getTemplateType(templateMode);

        NLVerifyParameters verifyParameters = new NLVerifyParameters();
        verifyParameters.setFingerPosition(fingerPosition);
        verifyParameters.setScanTimeout(timeOut);
        verifyParameters.setTemplateType(templateType);
        verifyParameters.setSecurityLevel(new NLSecurityLevel(4));
        NLTemplate nlTemplate;
        try {
            nlTemplate = fingerPrint.loadTemplate(comparePath);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(NSDKModuleManagerImpl.getInstance().getContext().getString(R.string.hipay_hal_fingerprint_verify_with_live_get_template_error));
            return;
        }
        try {
            fingerPrint.verifyLiveWithTemplate(verifyParameters, nlTemplate, new onVerifyCallback.Stub() {
                @Override
                public void onStatusChanged(NLScanStatus nlScanStatus) {
                    String status = getFingerStatus(nlScanStatus);
                    callback.onStatusChanged(status);
                }

                @Override
                public void onFinish(NLDeviceStatus nlDeviceStatus, int score, byte[] imageData) {
                    boolean result;
                    // A match needs score >= minMatchScore. Only the boolean and the image reach the
                    // caller, not the score.
                    if (score >= minMatchScore) {
                        result = true;
                    } else {
                        result = false;
                    }
                    callback.onFinish(nlDeviceStatus.toString(), result, imageData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(NSDKModuleManagerImpl.getInstance().getContext().getString(R.string.hipay_hal_fingerprint_verify_with_live_error));
        }
    }

    /**
     * Loads both templates and compares them synchronously. The result is false when loading
     * throws RemoteException, when the comparison throws, when the result is null, or when the
     * score is below minMatchScore.
     */
    public boolean verifyTwoTemplates(String pathBio, String pathBioCompare) {
        NLTemplate templateBio;
        NLTemplate templateCompare;

        try {
            templateBio = fingerPrint.loadTemplate(pathBio);
            templateCompare = fingerPrint.loadTemplate(pathBioCompare);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        try {
            NLVerifyResult verifyResult = fingerPrint.verifyTwoTemplates(templateBio, templateCompare, new NLSecurityLevel(4));
            return verifyResult != null && verifyResult.getScore() >= minMatchScore;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Follows the same flow as verifyLiveWithTemplate, but sends the stored template to the
     * service's identify call and takes its error texts from ServiceHelper's context.
     */
    public void identifyLiveWithTemplateSet(@FingerTypeDef String fingerType, @TemplateModeDef String templateMode, int timeOut, String comparePath, final IdentifyFingerCallback callback) {
        final NLFingerPosition fingerPosition = this.getFingerPosition(fingerType);
        NLTemplateType templateType = this.getTemplateType(templateMode);

        NLIdentifyParameters identifyParameters = new NLIdentifyParameters();
        identifyParameters.setFingerPosition(fingerPosition);
        identifyParameters.setTemplateType(templateType);
        identifyParameters.setSecurityLevel(new NLSecurityLevel(4));
        identifyParameters.setScanTimeout(timeOut);

        List<NLTemplate> compareList = new ArrayList<>();
        NLTemplate templateCompare;
        try {
            templateCompare = fingerPrint.loadTemplate(comparePath);
        } catch (Exception e) {
            e.printStackTrace();
            Context context = ServiceHelper.getInstance().getContext();
            callback.onError(context.getString(R.string.hipay_hal_fingerprint_identify_can_not_found_template));
            return;
        }
        // The set holds exactly one template, so a match can only be against the file at
        // comparePath.
        compareList.add(templateCompare);
        try {
            fingerPrint.identifyLiveWithTemplateSet(identifyParameters, compareList, new onIdentifyCallback.Stub() {
                @Override
                public void onStatusChanged(NLScanStatus nlScanStatus) throws RemoteException {
                    String status = getFingerStatus(nlScanStatus);
                    callback.onStatusChanged(status);
                }

                @Override
                public void onFinish(NLDeviceStatus nlDeviceStatus, int templateID, int score, byte[] bitmapData) throws RemoteException {
                    // templateID is ignored; only the threshold decision, the status text and the
                    // bitmap reach the caller.
                    boolean result;
                    if (score >= minMatchScore) {
                        result = true;
                    } else {
                        result = false;
                    }
                    callback.onFinish(nlDeviceStatus.toString(), result, bitmapData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Context context = ServiceHelper.getInstance().getContext();
            // The exception message is appended straight after the localized text, with no
            // separator.
            callback.onError(context.getString(R.string.hipay_hal_fingerprint_identify_failed) + e.getMessage());
        }
    }

    /**
     * Loads the target and each compare file, then identifies the target against the whole set at
     * security level 4. It returns true when the returned score reaches minMatchScore. Any
     * exception, including a failed load or a null result, gives false. An empty compareFiles
     * array still makes the call, with an empty set.
     */
    public boolean identifyWithTemplateSet(String targetFile, String[] compareFiles) {
        try {
            NLTemplate templateToBeIdentify = fingerPrint.loadTemplate(targetFile);
            List<NLTemplate> templateSet = new ArrayList<>();

            for (String filePath:compareFiles) {
                NLTemplate template = fingerPrint.loadTemplate(filePath);
                templateSet.add(template);
            }

            NLIdentifyResult result = fingerPrint.identifyWithTemplateSet(templateToBeIdentify, templateSet, new NLSecurityLevel(4));
            return result.getScore() >= minMatchScore;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only a string equal to TemplateMode.ISO selects type 2; every other string, including an
     * unknown one, selects type 1. A null templateMode throws NullPointerException.
     */
    private NLTemplateType getTemplateType(@TemplateModeDef String templateMode) {
        if (templateMode.equals(TemplateMode.ISO)) {
            return new NLTemplateType(2);
        } else {
            return new NLTemplateType(1);
        }
    }

    /**
     * Right-hand fingers map to 1–5 and left-hand fingers to 6–10, from thumb to little finger.
     * Any unlisted string falls back to 2, the same as RIGHT_INDEX, and a null string throws
     * NullPointerException in the switch.
     */
    private NLFingerPosition getFingerPosition(@FingerTypeDef String fingerType) {
        int position;
        switch (fingerType) {
            case FingerType.RIGHT_THUMB:
                position = 1;
                break;
            case FingerType.RIGHT_INDEX:
                position = 2;
                break;
            case FingerType.RIGHT_MIDDLE:
                position = 3;
                break;
            case FingerType.RIGHT_RING:
                position = 4;
                break;
            case FingerType.RIGHT_LITTLE:
                position = 5;
                break;
            case FingerType.LEFT_THUMB:
                position = 6;
                break;
            case FingerType.LEFT_INDEX:
                position = 7;
                break;
            case FingerType.LEFT_MIDDLE:
                position = 8;
                break;
            case FingerType.LEFT_RING:
                position = 9;
                break;
            case FingerType.LEFT_LITTLE:
                position = 10;
                break;
            default:
                position = 2;
        }
        return new NLFingerPosition(position);
    }

    public void fingerRelease() {
        try {
            // A RemoteException from release is only printed, so unbinding below still happens.
            fingerPrint.release();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The session ends here (a captured feature still waits for the lift after terminate).
        if (mConnection != null) {
            // Clearing mConnection before unbinding also keeps a later bindService from unbinding
            // the same connection a second time.
            ServiceConnection connection = mConnection;
            mConnection = null;
            context.unbindService(connection);
        }
    }

    /**
     * Only calls terminate on the service. The binding stays in place, so fingerRelease is still
     * needed to unbind.
     */
    public void terminate() {
        try {
            fingerPrint.terminate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the service convert raw image bytes to encoded bitmap bytes, then decodes them locally.
     * Any exception returns null, and BitmapFactory itself returns null for bytes it cannot
     * decode.
     */
    public Bitmap convertBytesToBitmap(byte[] data) {
        byte[] bitmapData;
        try {
            bitmapData = fingerPrint.convertToBitmapData(data);
            return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does the same service conversion without decoding. Null input returns null before the
     * service is touched.
     */
    public byte[] convertBytesToBitmapByte(byte[] data) {
        if (data == null) return null;
        try {
            return fingerPrint.convertToBitmapData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps known status codes to fixed names. Codes that are not listed, such as 5, fall back to
     * the status object's toString.
     */
    public String getFingerStatus(NLScanStatus nlScanStatus) {
        String statusResult;
        switch (nlScanStatus.getStatus()) {
            case 0:
                statusResult = "NONE";
                break;
            case 1:
                statusResult = "OK";
                break;
            case 2:
                statusResult = "CANCELED";
                break;
            case 3:
                statusResult = "TIMEOUT";
                break;
            case 4:
                statusResult = "MATCH_NOT_FOUND";
                break;
            case 6:
                statusResult = "BAD_QUALITY";
                break;
            case 16:
                statusResult = "NEED_MORE_SAMPLES";
                break;
            default:
                statusResult = nlScanStatus.toString();
        }
        return statusResult;
    }

    /**
     * Receives true once the binder is ready, and false only when the connection that is still
     * current is lost.
     */
    public interface ConnectCallback {
        void connectedResult(boolean result);
    }
}
