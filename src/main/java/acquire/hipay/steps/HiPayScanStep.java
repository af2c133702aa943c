/*
 * Gets a QR payment code, or the original reference, for the current transaction and writes it
 * into the shared pubBean before the interceptor chain goes on. When built to find an original
 * reference and an original transaction number is present, it reads the stored transaction and
 * copies its RRN instead of scanning. Otherwise the priority-scanner terminal parameter picks one
 * of three sources: the camera scan fragment, an external scanner fragment, or the built-in hard
 * scanner dialog. A scan fragment's switch-to-manual failure hands over to a manual entry screen.
 * Each path reports through callback.onResult, and sets a result code and message when it fails.
 */
package acquire.hipay.steps;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.SoundPlayer;
import acquire.bizcontract.chain.Interceptor;
import acquire.bizcontract.scan.ScanExtFragmentArgs;
import acquire.bizcontract.scan.ScanExternFragment;
import acquire.bizcontract.scan.ScanFragment;
import acquire.bizcontract.scan.ScanFragmentArgs;
import acquire.bizcontract.scan.X800ScanFragment;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.input.InputInfoFragment;
import acquire.hipay.fragment.input.InputInfoFragmentArgs;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import android.os.Build;

import com.selveto.hapay.uikit.dialog.image.ImageDialog;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.CharacterFilter;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.scan.BHardScanner;

public class HiPayScanStep extends BaseStep {
    /**
     * When true, a known original transaction number is resolved from storage, and a scanned or
     * typed code is also saved as the original RRN.
     */
    private final boolean isFindOriginalRef;

    public HiPayScanStep(boolean isFindOriginal) {
        this.isFindOriginalRef = isFindOriginal;
    }


    @Override
    public void intercept(Interceptor.Callback callback) {

        // Both conditions must hold for the lookup; with the flag set but no original transaction
        // number, the code is scanned and setQrCode stores it as the original RRN as well.
        if (isFindOriginalRef && pubBean.getOrigTxnNo() != null) {
            //如果委托交易，需要查找原交易
            final TransactionRepository transactionRepository = new TransactionRepository();
            final Transaction originalTransaction = transactionRepository.getByTxnNo(pubBean.getOrigTxnNo());
            // A missing stored record ends the step as a failure with the not-found message, and
            // no scan screen is shown.
            if (originalTransaction == null) {
                pubBean.setResultCode(ResultCode.FL);
                pubBean.setMessage(R.string.core_record_no_records_found);
                callback.onResult(false);
            } else {
                // The stored RRN fills both the QR pay code and the original RRN, so later steps
                // that read either field see the same value.
                pubBean.setQrPayCode(originalTransaction.getRrn());
                pubBean.setOrigRrn(originalTransaction.getRrn());
                callback.onResult(true);
            }
        } else {
            //设置扫码回调函数
            FragmentCallback<String> fragmentCallback = new FragmentCallback<String>() {
                @Override
                public void onSuccess(String qrCode) {
                    setQrCode(qrCode);
                    callback.onResult(true);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    // Cancel maps to UC and any other error to FL, except switch-to-manual, which
                    // defers the result to the manual input screen.
                    switch (errorType) {
                        case FragmentCallback.CANCEL:
                            pubBean.setResultCode(ResultCode.UC);
                            break;
                        case ScanFragment.SWITCH_TO_MANUAL:
                            // 切换到手动输入
                            inputQrCode(callback);
                            // Returning here skips the setMessage and onResult(false) below;
                            // inputQrCode calls the callback once the user finishes or leaves the
                            // manual screen.
                            return;
                        default:
                            pubBean.setResultCode(ResultCode.FL);
                            break;
                    }
                    pubBean.setMessage(errorMsg);
                    callback.onResult(false);
                }
            };

            // Parameter values 0 and 1 share the built-in scan fragment, 2 selects an external
            // scanner, 3 the hard scanner, and any other value fails with the not-supported
            // message.
            switch (TerminalRepository.getInt(ParamsConst.PARAMS_KEY_PRIORITY_SCANNER)) {
                case 0:
                case 1: {
                    ScanFragmentArgs scanFragmentArgs = new ScanFragmentArgs();
                    // The same 0 or 1 value is passed on so the scan fragment knows which scanner
                    // to prefer.
                    scanFragmentArgs.setPriorityScanner(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_PRIORITY_SCANNER));
                    // Allowing manual entry is what lets the fragment report SWITCH_TO_MANUAL to
                    // the callback above.
                    scanFragmentArgs.setSupportManual(true);
                    // Build.MODEL must equal "X800" exactly to get the model-specific scan
                    // fragment.
                    if ("X800".equals(Build.MODEL)) {
                        mActivity.mSupportDelegate.switchContent(X800ScanFragment.newInstance(scanFragmentArgs, fragmentCallback));
                    } else {
                        mActivity.mSupportDelegate.switchContent(ScanFragment.newInstance(scanFragmentArgs, fragmentCallback));
                    }
                    break;
                }
                case 2: {
                    // 外置扫描器扫描
                    ScanExtFragmentArgs args = new ScanExtFragmentArgs();
                    // Connection mode, HID timeout and UART baud rate are read from terminal
                    // parameters and passed to the fragment as stored.
                    args.setConnectMode(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_SCANNER_CONNECT_MODE));
                    args.setHidScannerTimeoutMs(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_HID_SCANNER_TIMEOUT));
                    args.setBaudRate(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_SCANNER_UART_BAUD_RATE));

                    mActivity.mSupportDelegate.switchContent(ScanExternFragment.newInstance(args, fragmentCallback));
                    break;
                }
                case 3: {
                    // Checked before any UI is shown, so a terminal without a hard scanner fails
                    // at once.
                    if (!BDevice.supportHardScanner()) {
                        pubBean.setMessage(R.string.core_scan_hard_scanner_not_exist);
                        pubBean.setResultCode(ResultCode.FL);
                        callback.onResult(false);
                        return;
                    }
                    // Dialog creation runs inside runOnUiThread, and scanning only begins in the
                    // show listener, once the dialog is on screen.
                    mActivity.runOnUiThread(() -> {
                        // 内置扫描头扫描
                        final BHardScanner hardScanner = new BHardScanner();
                        new ImageDialog.Builder(mActivity)
                                .setImage(R.drawable.core_hard_scan)
                                .setMessage(R.string.biz_scan_ing)
                                .setCancelButton(d -> {
                                    // Cancelling stops the hard scanner before the step reports a
                                    // UC failure.
                                    pubBean.setMessage(R.string.biz_scan_cancel);
                                    pubBean.setResultCode(ResultCode.UC);
                                    hardScanner.stopScan();
                                    callback.onResult(false);
                                })
                                .setShowListener(di -> {
                                    hardScanner.startScan(new BHardScanner.HardScannerListener() {
                                        @Override
                                        public void onDecoded(String qrCode) {
                                            LoggerUtils.d("Scan qr code:" + qrCode);

                                            SoundPlayer.getInstance().playScan();
                                            // Decode results are posted back to the UI thread
                                            // before the dialog is dismissed and the code is
                                            // stored.
                                            mActivity.runOnUiThread(() -> {
                                                di.dismiss();
                                                setQrCode(qrCode);
                                                callback.onResult(true);
                                            });
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            LoggerUtils.e(msg);
                                            // Scanner errors also go through the UI thread,
                                            // closing the dialog and reporting FL with the
                                            // scanner's own message.
                                            mActivity.runOnUiThread(() -> {
                                                di.dismiss();
                                                pubBean.setMessage(msg);
                                                pubBean.setResultCode(ResultCode.FL);
                                                callback.onResult(false);
                                            });
                                        }
                                    });
                                }).show();
                    });
                    // No result is reported here; the callback fires later from the cancel button
                    // or the scanner listener.
                    break;
                }
                default:
                    pubBean.setResultCode(ResultCode.FL);
                    pubBean.setMessage(R.string.core_scan_not_support_type);
                    callback.onResult(false);
                    break;
            }
        }

    }

    /**
     * Shows the manual entry screen, titled with the RRN prompt when looking up an original
     * reference. It accepts 1 to 40 characters and stores the text through setQrCode.
     */
    private void inputQrCode(Interceptor.Callback callback) {
        InputInfoFragmentArgs args = new InputInfoFragmentArgs();
        args.setTitle(mActivity.getString(isFindOriginalRef ? R.string.core_scan_rrn_manual_hint : R.string.core_scan_manual_hint));
        args.setHint(mActivity.getString(isFindOriginalRef ? R.string.core_scan_rrn_manual_hint : R.string.core_scan_manual_hint));
        args.setMinLen(1);
        args.setMaxLen(40);
        // Only the listed ASCII digits and letters are allowed in the entry field.
        args.setFilters(new CharacterFilter("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        mActivity.mSupportDelegate.switchContent(InputInfoFragment.newInstance(args, new FragmentCallback<String>() {
            @Override
            public void onSuccess(String qrCode) {
                setQrCode(qrCode);
                callback.onResult(true);
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                // Every failure from the manual screen counts as a user cancel here, whatever its
                // error type, unlike the scan callback above.
                pubBean.setResultCode(ResultCode.UC);
                pubBean.setMessage(R.string.biz_scan_cancel);
                callback.onResult(false);
            }
        }));
    }

    /**
     * Shared by the camera, external, hard-scanner and manual paths, so each of them sets entry
     * mode 16 in the same way.
     */
    private void setQrCode(String qrCode) {
        pubBean.setQrPayCode(qrCode);
        pubBean.setEntryMode(16);
        if (isFindOriginalRef) {
            // When looking up an original reference, the entered or scanned code is itself taken
            // as the original RRN.
            pubBean.setOrigRrn(qrCode);
        }
    }


}
