/*
 * Adapts a remote AIDL UI service, IFlowUIAidl, to the local IFlowUI interface so that transaction
 * flow code can drive the screens without handling binder details. Most methods turn their request
 * bean into a JSON string with one shared Gson and forward it. They also pass an AIDL Stub whose
 * callbacks parse the returned JSON back into beans and hand them to the caller's listener. For
 * the nested steps of card reading, NFC and fingerprint capture, the direction reverses: the
 * remote side supplies an AIDL listener, and the wrapper gives local code a plain listener that
 * forwards each call back across the binder. A RemoteException is caught and logged at each call
 * site, so a failed call never reaches the caller's listener and the caller gets no answer.
 */
package com.newland.channel.loader.wrapper;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.bean.AmountRequest;
import com.newland.channel.base.bean.AmountResult;
import com.newland.channel.base.bean.CardNumManualRequest;
import com.newland.channel.base.bean.CardReadBean;
import com.newland.channel.base.bean.CardReadingRequest;
import com.newland.channel.base.bean.CardRemoveBean;
import com.newland.channel.base.bean.DccRequest;
import com.newland.channel.base.bean.DccResultInfo;
import com.newland.channel.base.bean.FingerprintExtractRequest;
import com.newland.channel.base.bean.ManualCardResponse;
import com.newland.channel.base.bean.NfcTagDetectedRequest;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.PanConfirmBean;
import com.newland.channel.base.bean.PinInputBean;
import com.newland.channel.base.bean.QrCodeDisplayRequest;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleMerchantRequest;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AmountResultListener;
import com.newland.channel.base.callback.CardProcessingListener;
import com.newland.channel.base.callback.CardReadingStepListener;
import com.newland.channel.base.callback.ConfirmListener;
import com.newland.channel.base.callback.ManualCardListener;
import com.newland.channel.base.callback.OnlineUiCancelListener;
import com.newland.channel.base.callback.PinEntryListener;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.ResultConfirmListener;
import com.newland.channel.base.callback.SwitchToSettingListener;
import com.newland.channel.base.callback.dcc.DccConfirmListener;
import com.newland.channel.base.callback.fingerprint.FingerPrintProcessingListener;
import com.newland.channel.base.callback.fingerprint.FingerprintExtractListener;
import com.newland.channel.base.callback.nfc.NfcProcessingListener;
import com.newland.channel.base.callback.nfc.NfcUiUpdateListener;
import com.newland.channel.base.callback.settle.SettleUiBeforeOnlineListener;
import com.newland.hicore.IFlowUIAidl;
import com.newland.hicore.listener.AmountResultAidlListener;
import com.newland.hicore.listener.ConfirmAidlListener;
import com.newland.hicore.listener.OnlineUiCancelAidlListener;
import com.newland.hicore.listener.PinEntryAidlListener;
import com.newland.hicore.listener.ResultConfirmAidlListener;
import com.newland.hicore.listener.SwitchToSettingAidlListener;
import com.newland.hicore.listener.card.CardProcessingAidlListener;
import com.newland.hicore.listener.card.CardReadingStepAidlListener;
import com.newland.hicore.listener.card.ManualCardAidlListener;
import com.newland.hicore.listener.card.emv.BoolAidlCallback;
import com.newland.hicore.listener.card.emv.IntAidlCallback;
import com.newland.hicore.listener.card.emv.SimpleAidlCallback;
import com.newland.hicore.listener.dcc.DccConfirmAidlListener;
import com.newland.hicore.listener.fingerprint.FingerPrintProcessingAidlListener;
import com.newland.hicore.listener.fingerprint.FingerprintExtractAidlListener;
import com.newland.hicore.listener.nfc.NfcProcessingAidListener;
import com.newland.hicore.listener.nfc.NfcUiUpdateAidListener;
import com.newland.hicore.listener.settle.SettleBeforeOnlineAidlListener;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.List;

/**
 * Holds only the static factory below. Callers never need an instance, and the returned object
 * keeps no state beyond what wrap captures.
 */
public class IFlowUIWrapper {

    /**
     * Each call builds a new anonymous IFlowUI that holds flowUIAidl for its whole life, so
     * flowUIAidl must be non-null. Otherwise the first forwarded call throws a
     * NullPointerException, which is not caught because the catch blocks here only catch
     * RemoteException.
     */
    public static IFlowUI wrap(final IFlowUIAidl flowUIAidl){
        // One Gson serves every method and callback of the returned object. Most AIDL methods here
        // take beans as JSON strings, so each bean is serialized before the call and each JSON
        // reply is parsed back into its bean type.
        final Gson gson = new Gson();
        return new IFlowUI() {
            @Override
            public void onAmountEntry(AmountRequest amountRequest, final AmountResultListener amountResultListener) {
                try {
                    // The Stub is a binder object passed to the remote side, which keeps it and
                    // calls onSuccess or onFailed later. onAmountEntry itself returns as soon as
                    // the remote call is sent and does not wait for the result.
                    flowUIAidl.onAmountEntry(gson.toJson(amountRequest), new AmountResultAidlListener.Stub() {
                        @Override
                        public void onSuccess(String result) throws RemoteException {
                            // The JSON reply becomes an AmountResult before it reaches the
                            // listener. Gson returns null for a null string, so a remote null
                            // arrives here as a null result rather than an error.
                            amountResultListener.onSuccess(gson.fromJson(result,AmountResult.class));
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                            // Error code and message pass through unchanged; the wrapper adds no
                            // codes of its own.
                            amountResultListener.onFailed(errorCode,errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    // Only logged: amountResultListener gets neither onSuccess nor onFailed, so a
                    // caller that waits for the listener stays waiting.
                    LoggerUtils.e("onAmountEntry remote error!",e);
                }
            }

            // Unlike most methods here, this is a blocking call whose answer is its return value.
            // The supported-mode string goes over as it is, with no JSON step.
            public String onTxnMode(String supportMode) {
                try {
                    return flowUIAidl.onTxnMode(supportMode);
                } catch (RemoteException e) {
                    LoggerUtils.e("onTxnMode remote error!",e);
                }
                // Reached only when the binder call threw. Callers must treat null as "no mode
                // chosen" because no other value marks the failure.
                return null;
            }

            @Override
            public void onManual(CardNumManualRequest cardNumManualRequest, final ManualCardListener manualCardListener) {
                try {
                    // Same pattern as amount entry: the request goes out as JSON, and the reply is
                    // parsed into ManualCardResponse before it reaches manualCardListener.
                    flowUIAidl.onManual(gson.toJson(cardNumManualRequest), new ManualCardAidlListener.Stub() {
                        @Override
                        public void onSuccess(String manualCardResponseJson) throws RemoteException {
                            manualCardListener.onSuccess(gson.fromJson(manualCardResponseJson,ManualCardResponse.class));
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                            manualCardListener.onFailed(errorCode,errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    // The listener is not called when the call itself fails, only logged.
                    LoggerUtils.e("onManual remote error!",e);
                }
            }

            @Override
            public void onPinRequested(PinInputBean pinInputBean, final PinEntryListener pinEntryListener) {
                try {
                    // The request goes out as JSON, but the PIN result comes back as a raw byte
                    // array passed straight to the listener, with no parsing or copying here.
                    flowUIAidl.onPinRequested(gson.toJson(pinInputBean), new PinEntryAidlListener.Stub() {
                        @Override
                        public void onSuccess(byte[] pwd) throws RemoteException {
                            pinEntryListener.onSuccess(pwd);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                            pinEntryListener.onFailed(errorCode,errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    // A failed call leaves pinEntryListener without any answer.
                    LoggerUtils.e("onPinRequested remote error!",e);
                }
            }

            @Override
            public void onOnlineUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean, final OnlineUiCancelListener onlineUiCancelListener) {
                try {
                    // The online status screen gets only a cancel path. The remote side can ask to
                    // stop, but there is no success or failure reply to wait for.
                    flowUIAidl.onOnlineUiUpdate(gson.toJson(onlineUiUpdatedBean), new OnlineUiCancelAidlListener.Stub() {
                        @Override
                        public void cancel() throws RemoteException {
                            // Forwards the user's cancel to local code.
                            onlineUiCancelListener.cancel();
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("onOnlineUiUpdate remote error!",e);
                }
            }

            @Override
            public void onRemoveCard(CardRemoveBean cardRemoveBean, final ResultCallback.SimpleCallback confirmListener) {
                try {
                    // The card-removal screen replies once through finish, with no result value.
                    // The SimpleAidlCallback maps directly to the local SimpleCallback.
                    flowUIAidl.onRemoveCard(gson.toJson(cardRemoveBean), new SimpleAidlCallback.Stub() {
                        @Override
                        public void finish() throws RemoteException {
                            confirmListener.finish();
                        }
                    });
                } catch (RemoteException e) {
                    // On failure finish is never called, so local code waiting for card removal
                    // must not rely on it.
                    LoggerUtils.e("onRemoveCard remote error!",e);
                }
            }

            // The result screen talks in both directions. The remote side reports the end through
            // finish and can also call back synchronously to ask local code for a receipt image.
            public void onResult(TransactionInfo transactionInfo,final ResultConfirmListener confirmListener) {

                try {
                    // The whole TransactionInfo goes over as JSON, so every field Gson can
                    // serialize reaches the remote screen.
                    flowUIAidl.onResult(gson.toJson(transactionInfo), new ResultConfirmAidlListener.Stub() {
                        @Override
                        public void finish(boolean success, String requestBeanJson) throws RemoteException {
                            // The JSON passed with finish is parsed as a TransactionInfo, not a
                            // receipt request, before being handed to confirmListener with the
                            // success flag.
                            confirmListener.finish(success,gson.fromJson(requestBeanJson,TransactionInfo.class));
                        }

                        @Override
                        public Bitmap getReceipt(String requestBeanJson) throws RemoteException {
                            // This is the reverse direction: the remote UI asks and local code
                            // renders. The JSON becomes a ReceiptRequestBean, and the Bitmap that
                            // confirmListener returns is sent back as the binder reply, which
                            // works because Bitmap is Parcelable.
                            return confirmListener.getReceipt(gson.fromJson(requestBeanJson,ReceiptRequestBean.class));
                        }
                    });
                } catch (RemoteException e) {
                    // A failed call means neither finish nor getReceipt will ever be invoked.
                    LoggerUtils.e("onResult remote error!",e);
                }

            }

            // A one-way command with no callback, so nothing reports whether the screen actually
            // closed.
            public void onCloseTxnUi() {
                try {
                    flowUIAidl.onCloseTxnUi();
                } catch (RemoteException e) {
                    LoggerUtils.e("closeTxnUi remote error!",e);
                }
            }

            public void onStartSetting(final SwitchToSettingListener settingCallback) {
                try {
                    // No request data is sent. The remote settings screen reports only that it
                    // finished, and onFinish is mapped to the local finish method.
                    flowUIAidl.onStartSetting(new SwitchToSettingAidlListener.Stub() {
                        @Override
                        public void onFinish() throws RemoteException {
                            settingCallback.finish();
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("startSetting remote error!",e);
                }
            }

            public void onSettleBeforeOnlineStep(List<SettleMerchantRequest> settleMerchantRequestList, final SettleUiBeforeOnlineListener settleUiBeforeOnlineListener) {
                try {
                    // Gson writes the whole list as one JSON array string, so an empty list goes
                    // over as an empty array rather than being skipped. The reply is parsed as a
                    // SettleProcessingBean.
                    flowUIAidl.onSettleBeforeOnlineStep(gson.toJson(settleMerchantRequestList), new SettleBeforeOnlineAidlListener.Stub() {
                        @Override
                        public void onSuccess(String settleResultBeanJson) throws RemoteException {
                            settleUiBeforeOnlineListener.onSuccess(gson.fromJson(settleResultBeanJson,SettleProcessingBean.class));
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) throws RemoteException {
                            // This interface reports errors through onError rather than onFailed;
                            // code and message pass through unchanged.
                            settleUiBeforeOnlineListener.onError(errorCode,errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("settleBeforeOnlineStep remote error!",e);
                }
            }

            // This is the most layered method. The remote card screen can report a read, switch to
            // manual entry or fail. It can also start a reading session in which local code drives
            // each step and the remote side answers each one through its own callback stub.
            public void onCardUiUpdate(CardReadingRequest cardReadingRequest, final CardProcessingListener cardProcessingListener) {
                try {
                    // The CardReadingRequest goes out as JSON. Then four kinds of event come back
                    // through this Stub: startCardReading, goToManual, onFailed and
                    // receiveCardReadMsg.
                    flowUIAidl.onCardUiUpdate(gson.toJson(cardReadingRequest), new CardProcessingAidlListener.Stub() {
                        @Override
                        public void startCardReading(final CardReadingStepAidlListener cardReadingStepListener) throws RemoteException {
                            // Every step method below has the same shape: forward the call across
                            // the binder with a fresh callback Stub, then relay that Stub's single
                            // answer to the local callback.
                            cardProcessingListener.startCardReading(new CardReadingStepListener() {
                                @Override
                                public void statusDisplayUpdate(int deviceType, String statusHint, final ResultCallback.BooleanCallback uiUpdateListener) {
                                    try {
                                        // A new BoolAidlCallback is made per call. Repeated status
                                        // updates each get their own reply path and never share
                                        // one.
                                        cardReadingStepListener.statusDisplayUpdate(deviceType, statusHint, new BoolAidlCallback.Stub() {
                                            @Override
                                            public void finish(boolean needContinue) throws RemoteException {
                                                uiUpdateListener.finish(needContinue);
                                            }
                                        });
                                    } catch (RemoteException e) {
                                        // These step methods cannot throw RemoteException to local
                                        // code because the local interface does not declare it.
                                        // The failure is logged, and uiUpdateListener is never
                                        // called.
                                        LoggerUtils.e("statusDisplayUpdate remote error!",e);
                                    }
                                }

                                @Override
                                public void cardReading(final ResultCallback.BooleanCallback readingListener) {
                                    try {
                                        // Asks the remote side to show the card-reading state. The
                                        // needContinue boolean from finish is passed on unchanged.
                                        cardReadingStepListener.cardReading(new BoolAidlCallback.Stub() {
                                            @Override
                                            public void finish(boolean needContinue) throws RemoteException {
                                                readingListener.finish(needContinue);
                                            }
                                        });
                                    } catch (RemoteException e) {
                                        // On failure readingListener gets no answer.
                                        LoggerUtils.e("cardReading remote error!",e);
                                    }
                                }

                                @Override
                                public void seePhone(final ResultCallback.BooleanCallback seePhoneListener) {
                                    try {
                                        // Same boolean round trip as cardReading, for the step
                                        // that asks the holder to check the phone.
                                        cardReadingStepListener.seePhone(new BoolAidlCallback.Stub() {
                                            @Override
                                            public void finish(boolean needContinue) throws RemoteException {
                                                seePhoneListener.finish(needContinue);
                                            }
                                        });
                                    } catch (RemoteException e) {
                                        // seePhoneListener is left without an answer if this call
                                        // fails.
                                        LoggerUtils.e("seePhone remote error!",e);
                                    }
                                }

                                @Override
                                public void onSelectApp(List<String> emvApps, final ResultCallback.IntegerCallback selectAppListener) {
                                    try {
                                        cardReadingStepListener.onSelectApp(gson.toJson(emvApps), new IntAidlCallback.Stub() {
                                            @Override
                                            public void finish(int selectedIndex) throws RemoteException {
                                                selectAppListener.finish(selectedIndex);
                                            }
                                        });
                                    } catch (RemoteException e) {
                                        // On failure selectAppListener never gets an index.
                                        LoggerUtils.e("onSelectApp remote error!",e);
                                    }
                                }

                                @Override
                                public void onConfirmPan(PanConfirmBean panConfirmBean, final ResultCallback.BooleanCallback confirmCallback) {
                                    try {
                                        // The PAN bean goes over as JSON, and the boolean reply
                                        // says whether the holder confirmed the card number.
                                        cardReadingStepListener.onConfirmPan(gson.toJson(panConfirmBean), new BoolAidlCallback.Stub() {
                                            @Override
                                            public void finish(boolean confirm) throws RemoteException {
                                                confirmCallback.finish(confirm);
                                            }
                                        });
                                    } catch (RemoteException e) {
                                        // confirmCallback is not called when the binder call
                                        // fails.
                                        LoggerUtils.e("onConfirmPan remote error!",e);
                                    }
                                }
                            });
                        }

                        @Override
                        public void goToManual() throws RemoteException {
                            // Tells local code to switch to manual card-number entry. No data
                            // comes with it.
                            cardProcessingListener.goToManual();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                            // Failure codes from the card screen pass through unchanged.
                            cardProcessingListener.onFailed(errorCode,errorMsg);
                        }

                        @Override
                        public void receiveCardReadMsg(String cardReadBean) throws RemoteException {
                            // Card data arrives as JSON and is parsed into CardReadBean before the
                            // listener sees it. A null string parses to null and is passed on as
                            // null.
                            CardReadBean cardReadBeanTmp = gson.fromJson(cardReadBean,CardReadBean.class);
                            cardProcessingListener.receiveCardReadMsg(cardReadBeanTmp);
                        }
                    });
                } catch (RemoteException e) {
                    // Failure here means none of the four card events will arrive for this
                    // request.
                    LoggerUtils.e("startCardReading remote error!",e);
                }
            }

            public void onDccConfirm(DccRequest dccRequest, final DccConfirmListener dccConfirmListener) {
                try {
                    // The DCC request goes out as JSON. A successful reply is parsed into
                    // DccResultInfo; an error keeps its code and message.
                    flowUIAidl.onDccConfirm(gson.toJson(dccRequest), new DccConfirmAidlListener.Stub() {
                        @Override
                        public void onSuccess(String dccResult) throws RemoteException {
                            dccConfirmListener.onSuccess(gson.fromJson(dccResult,DccResultInfo.class));
                        }

                        @Override
                        public void onFailed(int errorCode, String message) throws RemoteException {
                            dccConfirmListener.onFailed(errorCode,message);
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("onDccConfirm remote error!",e);
                }
            }

            @Override
            public void onNfcDetectedUiUpdate(NfcTagDetectedRequest nfcTagDetectedRequest, final NfcUiUpdateListener nfcUiUpdateListener) {
                try {
                    flowUIAidl.onNfcDetectedUiUpdate(gson.toJson(nfcTagDetectedRequest), new NfcUiUpdateAidListener.Stub() {

                        @Override
                        public void readyNfcDetected(int nfcDeviceType, int schemeType, byte[] tagData, final NfcProcessingAidListener nfcProcessingListener) throws RemoteException {
                            // Device type, scheme type and tag bytes are passed unchanged. The
                            // local NfcProcessingListener created here is the only path local code
                            // has for reporting back to the remote screen.
                            nfcUiUpdateListener.readyNfcDetected(nfcDeviceType, schemeType, tagData, new NfcProcessingListener() {
                                @Override
                                public void onDetected() {
                                    try {
                                        // Local listener methods do not declare RemoteException,
                                        // so each forwarded call catches it. A lost report is
                                        // logged and not retried.
                                        nfcProcessingListener.onDetected();
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("nfcProcessingListener remote error!",e);
                                    }
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    try {
                                        // The error code and message go to the remote screen
                                        // unchanged.
                                        nfcProcessingListener.onError(errCode,errMsg);
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("nfcProcessingListener remote error!",e);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onTimeout() throws RemoteException {
                            // A timeout on the remote screen reaches local code as its own event,
                            // apart from onFailed.
                            nfcUiUpdateListener.onTimeout();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                            nfcUiUpdateListener.onFailed(errorCode,errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    // Logged only; nfcUiUpdateListener receives no event when the call itself
                    // fails.
                    LoggerUtils.e("onNfcDetectedUiUpdate remote error!",e);
                }
            }

            // Fingerprint capture uses the same reversed pattern. The remote side signals
            // readiness and supplies a processing listener, and local code reports each stage of
            // capture back through the wrapper given to it.
            public void onFingerprintExtract(FingerprintExtractRequest fingerprintExtractRequest, final FingerprintExtractListener fingerprintExtractListener) {
                try {
                    flowUIAidl.onFingerprintExtract(gson.toJson(fingerprintExtractRequest), new FingerprintExtractAidlListener.Stub() {

                        @Override
                        public void readyNfcDetected(String fingerTemplateList, String templateType, final FingerPrintProcessingAidlListener fingerPrintProcessingListener) throws RemoteException {
                            // Each of the seven progress methods below forwards one-to-one to the
                            // remote listener. Each one catches RemoteException because the local
                            // interface cannot throw it.
                            fingerprintExtractListener.readyNfcDetected(fingerTemplateList, templateType, new FingerPrintProcessingListener() {
                                @Override
                                public void waitTingInit() {
                                    try {
                                        // Tells the remote screen the device is initialising.
                                        fingerPrintProcessingListener.waitTingInit();
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("fingerPrintProcessingListener remote error!",e);
                                    }
                                }

                                @Override
                                public void initSuccess() {
                                    try {
                                        // Reports that initialisation succeeded so the remote
                                        // screen can move on to capture.
                                        fingerPrintProcessingListener.initSuccess();
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("fingerPrintProcessingListener remote error!",e);
                                    }
                                }

                                @Override
                                public void startExtractFingerprint() {
                                    try {
                                        // Marks the start of capture on the remote screen.
                                        fingerPrintProcessingListener.startExtractFingerprint();
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("fingerPrintProcessingListener remote error!",e);
                                    }
                                }

                                @Override
                                public void onStatusChanged(String msg) {
                                    try {
                                        // Free-form status text is forwarded unchanged.
                                        fingerPrintProcessingListener.onStatusChanged(msg);
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("fingerPrintProcessingListener remote error!",e);
                                    }
                                }

                                @Override
                                public void onFinish(String success, byte[] fingerData) {
                                    try {
                                        // The success flag travels as a String, not a boolean,
                                        // together with the captured bytes; both pass through
                                        // unchanged.
                                        fingerPrintProcessingListener.onFinish(success, fingerData);
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("fingerPrintProcessingListener remote error!",e);
                                    }
                                }

                                @Override
                                public void onCaptureFeature(byte[] fingerData) {
                                    try {
                                        // Feature bytes are forwarded as a byte array, with no
                                        // JSON step.
                                        fingerPrintProcessingListener.onCaptureFeature(fingerData);
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("fingerPrintProcessingListener remote error!",e);
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    try {
                                        // A capture error message is forwarded to the remote
                                        // screen; failing to send it is only logged.
                                        fingerPrintProcessingListener.onError(msg);
                                    } catch (RemoteException e) {
                                        LoggerUtils.e("fingerPrintProcessingListener remote error!",e);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                            // Failure of the whole fingerprint screen reaches local code with its
                            // code and message.
                            fingerprintExtractListener.onFailed(errorCode,errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    // A failed call leaves fingerprintExtractListener without any event.
                    LoggerUtils.e("onNfcDetectedUiUpdate remote error!",e);
                }
            }

            @Override
            public void onQrCodeDisplay(QrCodeDisplayRequest qrCodeDisplayRequest, final ConfirmListener displayListener) {
                try {
                    // The QR request goes out as JSON. The ConfirmAidlListener reply maps onto
                    // ConfirmListener, with onSuccess carrying no data and onError carrying a code
                    // and message.
                    flowUIAidl.onQrCodeDisplay(gson.toJson(qrCodeDisplayRequest), new ConfirmAidlListener.Stub() {
                        @Override
                        public void onSuccess() throws RemoteException {
                            displayListener.onSuccess();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) throws RemoteException {
                            displayListener.onError(errorCode,errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    // Logged only; displayListener receives no callback if the call itself fails.
                    LoggerUtils.e("doQrCodeDisplay remote error!",e);
                }
            }
        };
    }
}
