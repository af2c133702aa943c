/*
 * Exposes RF card operations on top of JavaToNativeJNI through a shared instance. active starts an
 * asynchronous activation through TaskRunner and reports the result to an RFICActiveCallback. It
 * wraps the detected card type in the matching RFICCard subclass and copies only the valid UID and
 * ATQA bytes into it. A volatile activating flag, set under lock before the task is submitted and
 * cleared when the native call returns, decides whether cancelActivation calls native cancel and
 * whether deactive is refused. The synchronous methods (activeAfterTapped, deactive,
 * setCardStatus, setDebugLogStatus) turn native statuses other than OK into RFICCardException.
 */
package com.newland.nsdk.rfic;

import internal.concurrent.task.util.TaskRunner;

import android.util.Log;

import com.newland.nsdk.rfic.card.MifareClassicCard;
import com.newland.nsdk.rfic.card.MifareDESFireCard;
import com.newland.nsdk.rfic.card.MifarePlusCard;
import com.newland.nsdk.rfic.card.MifareUltraLightCard;
import com.newland.nsdk.rfic.card.NTAG424DNACard;
import com.newland.nsdk.rfic.card.NTAGCard;
import com.newland.nsdk.rfic.card.RFICCard;
import com.newland.nsdk.rfic.enums.ActivateResult;
import com.newland.nsdk.rfic.enums.CommandLevel;
import com.newland.nsdk.rfic.enums.DebugStatus;
import com.newland.nsdk.rfic.enums.RFICCardType;
import com.newland.nsdk.rfic.utils.ByteUtils;

import java.util.Arrays;
import java.util.Locale;

public class RFICCardReader {
    /**
     * Serializes the start of an activation with cancelActivation. deactive and the worker task do
     * not take this lock.
     */
    public Object lock = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully built object once another
     * thread has published it.
     */
    public volatile static RFICCardReader instance;

    /**
     * Written to true by active under lock and back to false by the worker task on every native
     * outcome. cancelActivation and deactive read it to tell whether an activation is pending.
     */
    public volatile boolean activating = false;

    public static RFICCardReader getInstance() {
        if (instance == null) {
            synchronized (RFICCardReader.class) {
                if (instance == null) {
                    instance = new RFICCardReader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns as soon as the task is submitted, and the callback is invoked from inside that task.
     * Each call also queries the native version just for logging.
     */
    public void active(int timeout, RFICCardType cardType, final RFICActiveCallback callback) {
        Log.d("RFIC SDK Version", String.format("Current RFIC SDK version is %s ", "1.5.0"));
        Log.d("RFIC Version", String.format("Current RFIC version is %s", getRFICVersion()));

        synchronized (lock) {
            // A null callback throws before activating is set. A negative timeout is reported
            // through onError with RFIC_PARAM_ERROR, and the native layer is never called.
            if (callback == null) {
                throw new IllegalArgumentException("Callback shall not be null.");
            }
            if (timeout < 0) {
                callback.onError(RFICErrorCode.RFIC_PARAM_ERROR, "Timeout shall be >=0");
                return;
            }

            // Set inside the lock before submission so that a cancelActivation that runs right
            // after this method returns sees a pending activation.
            activating = true;
            TaskRunner.execute(() -> {
                // & 0xFF keeps only the low 8 bits, so a code of -1 is sent as 255. A null
                // cardType is sent as the RFIC_UNKNOWN code.
                int type = cardType == null ? RFICCardType.RFIC_UNKNOWN.getCode() & 0xFF : cardType.getCode() & 0xFF;
                RFICActiveResult activeResult = new RFICActiveResult();
                int ret = JavaToNativeJNI.getInstance().active(timeout, type, activeResult);
                // ACTIVATE_TIMEOUT and ACTIVATE_QUIT are both nonzero, so they must be tested
                // before the generic branch for statuses other than OK, or they would be reported
                // through onError.
                if (ret == RFICErrorCode.ACTIVATE_TIMEOUT) {
                    activating = false;
                    callback.onTimeout();
                } else if (ret == RFICErrorCode.ACTIVATE_QUIT) {
                    activating = false;
                    callback.onCancel();
                } else if (ret != RFICErrorCode.OK) {
                    activating = false;
                    // The callback gets ret as its code, but the message text comes from
                    // getErrorCode(), the native layer's own error number, not from ret.
                    callback.onError(ret, String.format(Locale.US, "Failed to active card[%d]: %s.", ret, getErrorMessage(JavaToNativeJNI.getInstance().getErrorCode())));
                    Log.e("RFICCardReader", String.format(Locale.US, "Failed to active card[%d]: %s", JavaToNativeJNI.getInstance().getErrorCode(), getErrorMessage(JavaToNativeJNI.getInstance().getErrorCode())));
                } else {
                    activating = false;
                    // The native layer stores the type as an int, and it is cast back to byte to
                    // look up the enum. For example, 255 becomes (byte) -1.
                    RFICCardType detectedCardType = RFICCardType.get((byte) activeResult.getCardType());
                    if (null != detectedCardType) {
                        RFICCard card;
                        // The order matters: NTAG_424_DNA also contains "NTAG", so it is excluded
                        // here and matched by the last equals test. Otherwise it would become an
                        // NTAGCard.
                        if (detectedCardType.name().contains("NTAG") && !detectedCardType.name().equals("NTAG_424_DNA")) {
                            card = new NTAGCard();
                        } else if (detectedCardType.name().contains("MIFARE_CLASSIC")) {
                            card = new MifareClassicCard();
                        } else if (detectedCardType.name().contains("MIFARE_UltraLight")) {
                            card = new MifareUltraLightCard();
                        } else if (detectedCardType.name().contains("MIFARE_DESFire")) {
                            card = new MifareDESFireCard();
                        } else if (detectedCardType.name().contains("MIFARE_Plus")) {
                            card = new MifarePlusCard();
                        } else if (detectedCardType.name().equals("NTAG_424_DNA")) {
                            card = new NTAG424DNACard();
                        } else {
                            card = null;
                        }

                        // A known type that matches none of the branches ends the task with
                        // RFIC_STATUS_ERROR and the type name. activating was already cleared.
                        if (card == null) {
                            callback.onError(RFICErrorCode.RFIC_STATUS_ERROR, String.format(Locale.US, "Unsupported card type: %s.", detectedCardType.name()));
                            return;
                        }
                        card.setSAK(activeResult.getSAK());
                        // Only the valid bytes are copied. With a length of 0 the card's ATQA is
                        // not set at all, and the same holds for the UID below.
                        if (activeResult.getATQALen() > 0) {
                            byte[] rawATQA = new byte[activeResult.getATQALen()];
                            System.arraycopy(activeResult.getATQA(), 0, rawATQA, 0, rawATQA.length);
                            card.setATQA(rawATQA);
                        }

                        if (activeResult.getUIDLen() > 0) {
                            byte[] rawUID = new byte[activeResult.getUIDLen()];
                            System.arraycopy(activeResult.getUID(), 0, rawUID, 0, rawUID.length);
                            card.setUID(rawUID);
                        }
                        callback.onSuccess(card);
                    }
                }
            });
        }


    }

    /**
     * Runs synchronously on the caller's thread and does not touch lock or activating. Any status
     * other than OK throws with that status as the code.
     */
    public ActivateResult activeAfterTapped() throws RFICCardException {
        ActivateResult activateResult = new ActivateResult();
        byte[] uid = new byte[50];
        int[] uidLen = new int[1];
        byte[] sak = new byte[10];
        int[] sakLen = new int[1];
        int ret = JavaToNativeJNI.getInstance().activeAfterTapped(uid, uidLen, sak, sakLen);
        if (ret != RFICErrorCode.OK) {
            throw new RFICCardException(ret, String.format(Locale.US, "Failed to active after card tapped, ret = %d", ret));
        }
        // Trims the fixed buffer to the reported length. For example, uidLen[0] = 7 gives a 7-byte
        // UID. If the reported length is 0, the result's UID is not set, and the same holds for
        // the SAK below.
        if (uidLen[0] > 0) {
            activateResult.setUID(Arrays.copyOf(uid, uidLen[0]));
        }
        if (sakLen[0] > 0) {
            activateResult.setSAK(Arrays.copyOf(sak, sakLen[0]));
        }
        return activateResult;
    }

    /**
     * Cancel RF IC card activation.
     * Only has an effect while an activation started by RFICCardReader.active() is pending.
     *
     * @throws RFICCardException if the cancellation fails.
     */
    public void cancelActivation() throws RFICCardException {
        // When no activation is pending, this returns without calling native code. On failure, the
        // message-only constructor leaves the exception's code at -1.
        synchronized (lock) {
            if (activating) {
                int ret = JavaToNativeJNI.getInstance().cancel();
                if (ret != RFICErrorCode.OK) {
                    throw new RFICCardException(String.format("Failed to cancel activation[%d]: %s", ret, getErrorMessage(ret)));
                }
            }
        }
    }

    /**
     * Deactivate RF IC card.
     *
     * @throws RFICCardException if an activation is pending or failed to deactivate the card.
     */
    public void deactive() throws RFICCardException {
        // Reads activating without lock, so a check made while an activation is finishing can see
        // either value.
        if (activating) {
            throw new RFICCardException(RFICErrorCode.RFIC_STATUS_ERROR, "Deactive shall be called after card activation successfully.");
        } else {
            if (!activating) {
                int ret = JavaToNativeJNI.getInstance().deactive();
                // RFIC_STATUS_ERROR is reported through the message-only constructor, so its code
                // stays -1. Other failures carry ret as the code.
                if (ret == RFICErrorCode.RFIC_STATUS_ERROR) {
                    throw new RFICCardException("No activated card.");
                } else if (ret != RFICErrorCode.OK) {
                    throw new RFICCardException(ret, String.format("Failed to deactive card[%d]: %s.", ret, getErrorMessage(ret)));
                }
            }
        }
    }

    /**
     * Query RF IC module version
     *
     * @return RF IC module version.
     */
    public String getRFICVersion() {
        // The native call's status is ignored, and the version comes only from the length written
        // to dataLen[0].
        byte[] versionBytes = new byte[256];
        int[] dataLen = new int[1];
        JavaToNativeJNI.getInstance().getRFICVersion(versionBytes, dataLen);

        byte[] realVersionBytes = null;
        if (dataLen[0] > 0) {
            realVersionBytes = new byte[dataLen[0]];
            System.arraycopy(versionBytes, 0, realVersionBytes, 0, realVersionBytes.length);
        }
        // The bytes are dumped to text and split on spaces, and hexTokensToText keeps only tokens
        // that match its cases. For example, the tokens "56 31 2E 32" become "V1.2".
        return hexTokensToText(ByteUtils.getHexDump(realVersionBytes).split(" "));
    }

    /**
     * Set RF IC card command level.
     *
     * @param commandLevel New command level.
     * @throws RFICCardException if the level is null or the native call fails.
     */
    public void setCardStatus(CommandLevel commandLevel) throws RFICCardException {

        // Checked before the native call, because a null level would make ordinal() throw
        // NullPointerException.
        if (commandLevel == null) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "Command level shall not be null.");
        }

        int ret = JavaToNativeJNI.getInstance().setCardStatus(commandLevel.ordinal());
        if (ret != RFICErrorCode.OK) {
            throw new RFICCardException(ret, String.format(Locale.US, "Failed to set card status, ret = %d", ret), ret);
        }
    }

    /**
     * Set debug log status.
     *
     * @param debugStatus the new debug status.
     * @throws RFICCardException if set native lib debug status failed, or the param is null.
     */
    public void setDebugLogStatus(DebugStatus debugStatus) throws RFICCardException {

        // The branches compare with ==, so a null debugStatus matches none of the earlier branches
        // and reaches the final null check instead of throwing NullPointerException. A value that
        // matches no branch does nothing.
        if (debugStatus == DebugStatus.DEBUG_ON || debugStatus == DebugStatus.DEBUG_OFF) {
            int ret = JavaToNativeJNI.getInstance().setDebug(debugStatus.getCode());
            if (ret != RFICErrorCode.OK) {
                throw new RFICCardException("Failed to set debug status.");
            }
        } else if (debugStatus == DebugStatus.NATIVE_ON) {
            JavaToNativeJNI.getInstance().enableNativeLog(1);
        } else if (debugStatus == DebugStatus.NATIVE_OFF) {
            JavaToNativeJNI.getInstance().enableNativeLog(0);
        } else if (debugStatus == DebugStatus.ALL_ON) {
            // For ALL_ON and ALL_OFF, the native log is switched only when setDebug succeeds. On
            // failure the exception is thrown first, and the native log stays unchanged.
            int ret = JavaToNativeJNI.getInstance().setDebug(1);
            if (ret != RFICErrorCode.OK) {
                throw new RFICCardException("Failed to set debug status.");
            }
            JavaToNativeJNI.getInstance().enableNativeLog(1);
        } else if (debugStatus == DebugStatus.ALL_OFF) {
            int ret = JavaToNativeJNI.getInstance().setDebug(0);
            if (ret != RFICErrorCode.OK) {
                throw new RFICCardException("Failed to set debug status.");
            }
            JavaToNativeJNI.getInstance().enableNativeLog(0);
        } else if (debugStatus == null) {
            throw new RFICCardException(RFICErrorCode.RFIC_PARAM_ERROR, "DebugStatus shall not be null.");
        }
    }

    // Turns hex dump tokens back into version text; only digits, '.' and 'V' are kept.
    public final String hexTokensToText(String[] tokens) {
        // The match is exact and case-sensitive, so a token such as "2e" or one with extra
        // whitespace is dropped. An empty token array gives an empty string.
        StringBuffer resultBuffer = new StringBuffer();
        for (String s : tokens) {
            switch (s) {
                case "30":
                    resultBuffer.append("0");
                    break;
                case "31":
                    resultBuffer.append("1");
                    break;
                case "32":
                    resultBuffer.append("2");
                    break;
                case "33":
                    resultBuffer.append("3");
                    break;
                case "34":
                    resultBuffer.append("4");
                    break;
                case "35":
                    resultBuffer.append("5");
                    break;
                case "36":
                    resultBuffer.append("6");
                    break;
                case "37":
                    resultBuffer.append("7");
                    break;
                case "38":
                    resultBuffer.append("8");
                    break;
                case "39":
                    resultBuffer.append("9");
                    break;
                case "2E":
                    resultBuffer.append(".");
                    break;
                case "56":
                    resultBuffer.append("V");
                    break;
                default:
                    break;
            }
        }
        return resultBuffer.toString();
    }

    /**
     * Any code is forwarded unchanged, and the text comes from the native layer.
     */
    public final String getErrorMessage(int errorCode) {
        return JavaToNativeJNI.getInstance().getErrorMsg(errorCode);
    }
}
