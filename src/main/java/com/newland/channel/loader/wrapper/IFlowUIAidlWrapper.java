/*
 * Exposes a local IFlowUI, taken from a ChannelEntity, as an IFlowUIAidl Binder stub so a remote
 * process can drive the transaction screens. Most incoming calls carry their request as a JSON
 * string. The string is decoded with one shared Gson into the matching bean and handed to IFlowUI
 * together with a local listener. That listener forwards each outcome back through the AIDL
 * listener, turning result beans back into JSON. RemoteExceptions raised while calling back are
 * caught and logged, so they never reach the UI code. The card, NFC and fingerprint flows reverse
 * direction one level deeper: a local step listener is wrapped in a new Stub so the remote side
 * can call back into the UI for each step.
 */
package com.newland.channel.loader.wrapper;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.bean.AmountRequest;
import com.newland.channel.base.bean.AmountResult;
import com.newland.channel.base.bean.CardNumManualRequest;
import com.newland.channel.base.bean.CardReadBean;
import com.newland.channel.base.bean.CardReadingRequest;
import com.newland.channel.base.bean.CardRemoveBean;
import com.newland.channel.base.bean.ChannelEntity;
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

import java.lang.reflect.Type;
import java.util.List;

/**
 * 流程ui aidlj接口包装
 */
public class IFlowUIAidlWrapper {

    /**
     * Builds a new, independent stub on each call, with its own Gson. getFlowUI is not checked
     * here. If it returns null, wrap still succeeds, and the failure shows up as a
     * NullPointerException on the first forwarded call, except getChannelName, which does not
     * touch the flow UI.
     */
    public static IFlowUIAidl wrap(ChannelEntity channelEntity) {
        // One Gson is captured by every stub method and every nested callback. Gson instances are
        // thread-safe, so Binder calls arriving on different threads can share it.
        Gson gson = new Gson();
        // The flow UI is read once, at wrap time, and captured as final for the anonymous classes.
        // Every later call goes to this same object, even if the entity's flow UI changes.
        final IFlowUI iFlowUI = channelEntity.getFlowUI();
        // Extending IFlowUIAidl.Stub makes this object a Binder that can be passed over IPC. Its
        // methods run on whatever thread Binder delivers the call on, and nothing here switches
        // threads before calling iFlowUI.
        IFlowUIAidl iFlowUIAidl = new IFlowUIAidl.Stub() {
            @Override
            public void onAmountEntry(String amountRequest, final AmountResultAidlListener amountListener)
                    throws RemoteException {
                // The JSON is decoded into an AmountRequest before the call. Gson returns null for
                // a null input string, so IFlowUI would then get a null request. The result is not
                // awaited: this method returns as soon as iFlowUI.onAmountEntry returns, and the
                // listener may fire later.
                iFlowUI.onAmountEntry(gson.fromJson(amountRequest, AmountRequest.class), new AmountResultListener() {
                    @Override
                    public void onSuccess(AmountResult amountResult) {
                        try {
                            // The result bean goes back as JSON. A null amountResult is serialized
                            // by Gson as the literal string "null", not as a null reference.
                            amountListener.onSuccess(gson.toJson(amountResult));
                        } catch (RemoteException e) {
                            // The listener signatures do not declare RemoteException, so a dead or
                            // failing remote listener has to be caught here. It is only logged,
                            // and the UI side never learns the delivery failed.
                            LoggerUtils.e("onAmountEntry onSuccess remote error!", e);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        try {
                            // Error codes and messages pass through unchanged, with no JSON step.
                            amountListener.onFailed(errorCode, errorMsg);
                        } catch (RemoteException e) {
                            LoggerUtils.e("onAmountEntry onFailed remote error!", e);
                        }
                    }
                });
            }

            @Override
            public String onTxnMode(String txnType) throws RemoteException {
                // The transaction type and the returned mode are plain strings with no JSON
                // conversion. Unlike the listener-based calls, the answer is returned
                // synchronously to the remote caller as the Binder reply.
                return iFlowUI.onTxnMode(txnType);
            }

            @Override
            public void onDccConfirm(String dccRequest, final DccConfirmAidlListener dccConfirmListener)
                    throws RemoteException {
                // The request is decoded into a local first. The decoding itself behaves the same
                // as the inline fromJson calls in the other methods.
                DccRequest dccRequestBean = gson.fromJson(dccRequest, DccRequest.class);
                iFlowUI.onDccConfirm(dccRequestBean, new DccConfirmListener() {
                    @Override
                    public void onSuccess(DccResultInfo dccResult) {
                        try {
                            // The DccResultInfo is serialized to JSON for the remote DCC listener.
                            dccConfirmListener.onSuccess(gson.toJson(dccResult));
                        } catch (RemoteException e) {
                            LoggerUtils.e("onDccConfirm onSuccess remote error!", e);
                        }
                    }

                    @Override
                    public void onFailed(int errorCOde, String errorMsg) {
                        try {
                            // The parameter is spelled errorCOde, but the value is forwarded as
                            // is.
                            dccConfirmListener.onFailed(errorCOde, errorMsg);
                        } catch (RemoteException e) {
                            LoggerUtils.e("onDccConfirm onFailed remote error!", e);
                        }
                    }
                });
            }

            @Override
            public void onManual(String cardNumManualRequest, final ManualCardAidlListener manualCardListener)
                    throws RemoteException {
                // Manual card entry follows the same pattern: decode the request, and forward the
                // JSON-encoded response or the raw error.
                iFlowUI.onManual(gson.fromJson(cardNumManualRequest, CardNumManualRequest.class),
                        new ManualCardListener() {
                            @Override
                            public void onSuccess(ManualCardResponse manualCardResponse) {
                                try {
                                    // The ManualCardResponse goes back as JSON.
                                    manualCardListener.onSuccess(gson.toJson(manualCardResponse));
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onManual onSuccess remote error!", e);
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                try {
                                    manualCardListener.onFailed(errorCode, errorMsg);
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onManual onFailed remote error!", e);
                                }
                            }
                        });
            }

            @Override
            public void onPinRequested(String pinInputBean, final PinEntryAidlListener pinEntryListener)
                    throws RemoteException {
                // The PIN request is decoded from JSON, but the result travels differently from
                // the other flows, as shown below.
                iFlowUI.onPinRequested(gson.fromJson(pinInputBean, PinInputBean.class), new PinEntryListener() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            // The byte array from the PIN listener is handed to the remote
                            // listener as is. Binder copies it into the parcel, with no JSON
                            // encoding.
                            pinEntryListener.onSuccess(bytes);
                        } catch (RemoteException e) {
                            LoggerUtils.e("onPinRequested onSuccess remote error!", e);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        try {
                            pinEntryListener.onFailed(errorCode, errorMsg);
                        } catch (RemoteException e) {
                            LoggerUtils.e("onPinRequested onFailed remote error!", e);
                        }
                    }
                });
            }

            @Override
            public void onOnlineUiUpdate(String onlineUiUpdatedBean,
                                         final OnlineUiCancelAidlListener onlineUiCancelListener)
                    throws RemoteException {
                // For the online-processing screen, the only way back to the remote side is
                // cancellation. No success or failure result is reported through this wrapper.
                iFlowUI.onOnlineUiUpdate(gson.fromJson(onlineUiUpdatedBean, OnlineUiUpdatedBean.class),
                        new OnlineUiCancelListener() {
                            @Override
                            public void cancel() {
                                try {
                                    // A cancel from the UI is relayed to the remote cancel
                                    // listener. If the remote side is gone, it is only logged.
                                    onlineUiCancelListener.cancel();
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onOnlineUiUpdate cancel remote error!", e);
                                }
                            }
                        });
            }

            @Override
            public void onRemoveCard(String cardRemoveBean, final SimpleAidlCallback confirmListener)
                    throws RemoteException {
                // The card-removal prompt reports back through a no-argument SimpleCallback.
                // finish is bridged to the remote SimpleAidlCallback.
                iFlowUI.onRemoveCard(gson.fromJson(cardRemoveBean, CardRemoveBean.class),
                        new ResultCallback.SimpleCallback() {
                            @Override
                            public void finish() {
                                try {
                                    confirmListener.finish();
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onRemoveCard finish remote error!", e);
                                }
                            }
                        });
            }

            @Override
            public void onResult(String transactionInfo, final ResultConfirmAidlListener confirmListener)
                    throws RemoteException {
                // The result screen gets two callbacks. finish reports the outcome one way, and
                // getReceipt lets the UI pull a receipt image from the remote side.
                iFlowUI.onResult(gson.fromJson(transactionInfo, TransactionInfo.class),
                        new ResultConfirmListener() {
                            @Override
                            public void finish(boolean isSuccess, TransactionInfo info) {
                                try {
                                    // The isSuccess flag and the TransactionInfo, which may have
                                    // been changed by the UI, are sent back together. The info
                                    // goes as JSON.
                                    confirmListener.finish(isSuccess, gson.toJson(info));
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onResult finish remote error!", e);
                                }
                            }

                            @Override
                            public Bitmap getReceipt(ReceiptRequestBean requestBean) {
                                try {
                                    // This is a synchronous round trip: the calling UI thread
                                    // blocks until the remote side returns the Bitmap. The
                                    // ReceiptRequestBean is sent as JSON, and the Bitmap comes
                                    // back parcelled.
                                    return confirmListener.getReceipt(gson.toJson(requestBean));
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onResult getReceipt remote error!", e);
                                }
                                // Reached only when the remote call threw. The caller of
                                // getReceipt must cope with a null Bitmap, which it can also get
                                // if the remote side itself returns null.
                                return null;
                            }
                        });
            }

            @Override
            public void onCloseTxnUi() throws RemoteException {
                // Takes no arguments and has no callback, so nothing flows back to the remote
                // side.
                iFlowUI.onCloseTxnUi();
            }

            @Override
            public void onStartSetting(final SwitchToSettingAidlListener settingCallback) throws RemoteException {
                // The local settings callback is given as a lambda, so its type has a single
                // abstract method. Calling it forwards onFinish to the remote listener.
                iFlowUI.onStartSetting(() -> {
                    try {
                        settingCallback.onFinish();
                    } catch (RemoteException e) {
                        LoggerUtils.e("startSetting finish remote error!", e);
                    }
                });
            }

            @Override
            public void onCardUiUpdate(final String cardReadingRequest,
                                       final CardProcessingAidlListener cardProcessingListener)
                    throws RemoteException {


                // The card reading request is decoded up front. It drives the most layered flow in
                // this class.
                CardReadingRequest request = gson.fromJson(cardReadingRequest, CardReadingRequest.class);

                // This CardProcessingListener has four outgoing events. startCardReading is the
                // only one that carries a listener back in the other direction.
                iFlowUI.onCardUiUpdate(request, new CardProcessingListener() {

                    @Override
                    public void startCardReading(final CardReadingStepListener cardReadingStepListener) {
                        try {
                            // The local step listener cannot cross Binder, so it is wrapped in a
                            // new CardReadingStepAidlListener.Stub. The remote side then calls
                            // this stub, the stub calls the local step listener, and each step's
                            // answer returns through the remote callback that came with the call.
                            // That makes three hops per step.
                            cardProcessingListener.startCardReading(new CardReadingStepAidlListener.Stub() {
                                @Override
                                public void statusDisplayUpdate(int currentCardReadType, String
                                        message, final BoolAidlCallback uiUpdateListener)
                                        throws RemoteException {
                                    // The read type and message pass straight through. The UI's
                                    // boolean answer goes back through uiUpdateListener. The outer
                                    // throws clause only matches the AIDL signature, since
                                    // failures calling back are caught inside finish.
                                    cardReadingStepListener.statusDisplayUpdate(currentCardReadType, message,
                                            new ResultCallback.BooleanCallback() {
                                                @Override
                                                public void finish(boolean isSuccess) {
                                                    try {
                                                        uiUpdateListener.finish(isSuccess);
                                                    } catch (RemoteException e) {
                                                        LoggerUtils.e("statusDisplayUpdate finish remote error!", e);
                                                    }
                                                }
                                            });

                                }

                                @Override
                                public void cardReading(final BoolAidlCallback readingListener)
                                        throws RemoteException {
                                    // Same bridging as statusDisplayUpdate, without extra
                                    // arguments: the UI's boolean verdict on the reading step is
                                    // relayed to readingListener.
                                    cardReadingStepListener.cardReading(new ResultCallback.BooleanCallback() {
                                        @Override
                                        public void finish(boolean isSuccess) {
                                            try {
                                                readingListener.finish(isSuccess);
                                            } catch (RemoteException e) {
                                                LoggerUtils.e("cardReading finish remote error!", e);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void seePhone(final BoolAidlCallback seePhoneListener)
                                        throws RemoteException {
                                    // Again the local BooleanCallback is adapted to the remote
                                    // BoolAidlCallback, so only the boolean crosses back.
                                    cardReadingStepListener.seePhone(new ResultCallback.BooleanCallback() {
                                        @Override
                                        public void finish(boolean isSuccess) {
                                            try {
                                                seePhoneListener.finish(isSuccess);
                                            } catch (RemoteException e) {
                                                LoggerUtils.e("seePhone finish remote error!", e);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onSelectApp(String emvApps, final IntAidlCallback selectAppListener)
                                        throws RemoteException {
                                    // The application list arrives as a JSON array of strings. A
                                    // TypeToken is needed because List<String> loses its element
                                    // type at runtime. For example, ["APP1","APP2"] decodes to a
                                    // two-element list, and whatever int the UI passes to finish,
                                    // say 1, is sent back unchanged.
                                    cardReadingStepListener.onSelectApp(gson.<List<String>>fromJson(emvApps,
                                            new TypeToken<List<String>>() {
                                            }.getType()),
                                            new ResultCallback.IntegerCallback() {
                                                @Override
                                                public void finish(int application) {
                                                    try {
                                                        selectAppListener.finish(application);
                                                    } catch (RemoteException e) {
                                                        LoggerUtils.e("onSelectApp finish remote error!", e);
                                                    }
                                                }
                                            });

                                }

                                @Override
                                public void onConfirmPan(String panConfirmBean, final BoolAidlCallback confirmCallback)
                                        throws RemoteException {
                                    // The PAN confirmation request is decoded from JSON, and only
                                    // the UI's boolean decision returns through confirmCallback.
                                    cardReadingStepListener.onConfirmPan(gson.fromJson(panConfirmBean, PanConfirmBean.class),
                                            new ResultCallback.BooleanCallback() {

                                                @Override
                                                public void finish(boolean isSuccess) {
                                                    try {
                                                        confirmCallback.finish(isSuccess);
                                                    } catch (RemoteException e) {
                                                        LoggerUtils.e("onConfirmPan finish remote error!", e);
                                                    }
                                                }
                                            });
                                }
                            });
                        } catch (RemoteException e) {
                            // Failing to hand the step stub to the remote side is logged with the
                            // exception message only. If that happens, the remote side never
                            // receives the stub, so none of the step callbacks can be called for
                            // this read.
                            LoggerUtils.e("startCardReading RemoteException: " + e.getMessage());
                        }
                    }

                    @Override
                    public void goToManual() {
                        try {
                            // Tells the remote side the UI switched to manual entry. No data is
                            // carried.
                            cardProcessingListener.goToManual();
                        } catch (RemoteException e) {
                            LoggerUtils.e("goToManual RemoteException: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        try {
                            // Card processing failures pass their code and message through raw,
                            // like the other onFailed bridges.
                            cardProcessingListener.onFailed(errorCode, message);
                        } catch (RemoteException e) {
                            LoggerUtils.e("onFailed RemoteException: " + e.getMessage());
                        }
                    }

                    @Override
                    public void receiveCardReadMsg(CardReadBean cardReadBean) {
                        try {
                            // The card read bean is serialized before the remote call. If toJson
                            // throws, that is not a RemoteException and is not caught here.
                            String receivedCardReadBeanStr = gson.toJson(cardReadBean);
                            cardProcessingListener.receiveCardReadMsg(receivedCardReadBeanStr);
                        } catch (RemoteException e) {
                            LoggerUtils.e("receiveCardReadMsg RemoteException: " + e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onNfcDetectedUiUpdate(String nfcTagDetectedRequest,
                                              final NfcUiUpdateAidListener nfcUiUpdateListener)
                    throws RemoteException {
                // The NFC flow has the same two-level shape as card reading. The UI reports
                // readiness with a local progress listener that must itself be exposed to the
                // remote side.
                iFlowUI.onNfcDetectedUiUpdate(gson.fromJson(nfcTagDetectedRequest, NfcTagDetectedRequest.class),
                        new NfcUiUpdateListener() {
                            @Override
                            public void readyNfcDetected(int mifarePlus, int finger_result,
                                                         byte[] dataList,
                                                         final NfcProcessingListener
                                                                 progressListener) {
                                try {
                                    // The two ints and the byte array pass through unchanged. The
                                    // progress listener is wrapped in a
                                    // NfcProcessingAidListener.Stub so the remote side can report
                                    // detection or errors back into the UI.
                                    nfcUiUpdateListener.readyNfcDetected(mifarePlus, finger_result, dataList, new NfcProcessingAidListener.Stub() {
                                        @Override
                                        public void onDetected() throws RemoteException {
                                            // These stub methods call the local listener directly
                                            // with no try/catch. They run on the local side when
                                            // the remote side calls in, so there is no outgoing
                                            // remote call to guard.
                                            progressListener.onDetected();
                                        }

                                        @Override
                                        public void onError(int code, String msg) throws RemoteException {
                                            // The error code and message from the remote side
                                            // reach the local progress listener unchanged.
                                            progressListener.onError(code, msg);
                                        }
                                    });
                                } catch (RemoteException e) {
                                    LoggerUtils.e("readyNfcDetected RemoteException: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onTimeout() {
                                try {
                                    // A timeout in the UI is relayed to the remote NFC listener
                                    // with no data.
                                    nfcUiUpdateListener.onTimeout();
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onTimeout RemoteException: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(int errorcode, String errormsg) {
                                try {
                                    nfcUiUpdateListener.onFailed(errorcode, errormsg);
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onFailed RemoteException: " + e.getMessage());
                                }
                            }
                        });

            }

            @Override
            public void onFingerprintExtract(String fingerprintExtractRequest,
                                             final FingerprintExtractAidlListener fingerprintExtractListener)
                    throws RemoteException {
                // Fingerprint capture reuses the NFC pattern: the request is decoded from JSON,
                // and a local progress listener is exposed back as a stub.
                iFlowUI.onFingerprintExtract(gson.fromJson(fingerprintExtractRequest, FingerprintExtractRequest.class),
                        new FingerprintExtractListener() {
                            @Override
                            public void readyNfcDetected(String fingerType, String tips,
                                                         final FingerPrintProcessingListener progressLister) {
                                try {
                                    // fingerType and tips are passed as plain strings. The stub
                                    // created below carries every later capture event from the
                                    // remote side into the local progress listener.
                                    fingerprintExtractListener.readyNfcDetected(fingerType, tips,
                                            new FingerPrintProcessingAidlListener.Stub() {
                                                @Override
                                                public void waitTingInit() throws RemoteException {
                                                    // Each of these stub methods is a direct one-line
                                                    // relay to the local listener, in the same order of
                                                    // arguments.
                                                    progressLister.waitTingInit();
                                                }

                                                @Override
                                                public void initSuccess() throws RemoteException {
                                                    progressLister.initSuccess();
                                                }

                                                @Override
                                                public void startExtractFingerprint()
                                                        throws RemoteException {
                                                    progressLister.startExtractFingerprint();
                                                }

                                                @Override
                                                public void onStatusChanged(String status)
                                                        throws RemoteException {
                                                    progressLister.onStatusChanged(status);
                                                }

                                                @Override
                                                public void onFinish(String resultStatus, byte[] bitmapData)
                                                        throws RemoteException {
                                                    // The result status string and the raw image bytes
                                                    // are handed to the UI as received. No conversion to
                                                    // a Bitmap happens here.
                                                    progressLister.onFinish(resultStatus, bitmapData);
                                                }

                                                @Override
                                                public void onCaptureFeature(byte[] featureData)
                                                        throws RemoteException {
                                                    // The captured feature bytes are passed through
                                                    // untouched.
                                                    progressLister.onCaptureFeature(featureData);
                                                }

                                                @Override
                                                public void onError(String error) throws RemoteException {
                                                    // The remote side reports errors as a single string,
                                                    // with no numeric code, unlike onFailed below.
                                                    progressLister.onError(error);
                                                }
                                            });

                                } catch (RemoteException e) {
                                    LoggerUtils.e("readyNfcDetected RemoteException: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(int errorcode, String errormsg) {
                                try {
                                    // The extraction failure code and message are relayed to the
                                    // remote listener.
                                    fingerprintExtractListener.onFailed(errorcode, errormsg);
                                } catch (RemoteException e) {
                                    LoggerUtils.e("onFailed RemoteException: " + e.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onQrCodeDisplay(String qrDisplayRequestJson, final ConfirmAidlListener displayListener)
                    throws RemoteException {
                // The QR display request is decoded before the call, like the other JSON requests.
                QrCodeDisplayRequest qrDisplayRequest = gson.fromJson(qrDisplayRequestJson, QrCodeDisplayRequest.class);
                iFlowUI.onQrCodeDisplay(qrDisplayRequest, new ConfirmListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            // A successful display carries no payload, so the remote listener gets
                            // a bare onSuccess.
                            displayListener.onSuccess();
                        } catch (RemoteException e) {
                            LoggerUtils.e("doQrCodeDisplay remote error!", e);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        try {
                            // The error code and message pass through unchanged.
                            displayListener.onError(errorCode, errorMsg);
                        } catch (RemoteException e) {
                            LoggerUtils.e("onError remote error!", e);
                        }
                    }
                });
            }

            @Override
            public String getChannelName() throws RemoteException {
                // Unlike the flow UI captured at wrap time, the channel name is read from the
                // entity on every call.
                return channelEntity.getChannelName();
            }

            @Override
            public void onSettleBeforeOnlineStep(String settleRequestMerchantListJson,
                                                 final SettleBeforeOnlineAidlListener settleUiBeforeOnlineAidlListener)
                    throws RemoteException {

                // A TypeToken carries the full generic type. Without it, Gson would fill the list
                // with maps instead of SettleMerchantRequest objects.
                Type merchantListBeanType =
                        new TypeToken<List<SettleMerchantRequest>>() {
                        }.getType();
                // A null JSON string yields a null list rather than an empty one, and that null is
                // passed on to the UI as is.
                List<SettleMerchantRequest> requestList =
                        gson.fromJson(settleRequestMerchantListJson, merchantListBeanType);
                iFlowUI.onSettleBeforeOnlineStep(requestList, new SettleUiBeforeOnlineListener() {
                    @Override
                    public void onSuccess(SettleProcessingBean bean) {
                        try {
                            // The SettleProcessingBean is serialized to JSON for the remote
                            // settlement listener.
                            settleUiBeforeOnlineAidlListener.onSuccess(gson.toJson(bean));
                        } catch (RemoteException e) {
                            LoggerUtils.e("onSuccess remote error!", e);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        try {
                            // The settlement error code and message go back unchanged.
                            settleUiBeforeOnlineAidlListener.onError(errorCode, errorMsg);
                        } catch (RemoteException e) {
                            LoggerUtils.e("onError remote error!", e);
                        }
                    }
                });
            }
        };
        // The stub keeps references to the Gson, the flow UI and the channel entity for as long as
        // anything holds it.
        return iFlowUIAidl;
    }

}
