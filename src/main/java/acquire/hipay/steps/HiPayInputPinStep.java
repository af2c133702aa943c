/*
 * Collects the cardholder PIN for a card payment and records it in the shared transaction bean
 * before the step chain continues. intercept first makes sure an external PIN pad link is open
 * when one is configured. It then copies card, currency and DCC data from the input bean into
 * pubBean, looks up the merchant for the card scheme and requests a KSN increase. One set of PIN
 * screen arguments is built and routed to the external-pad screen, the accessibility PIN flow or
 * the on-screen PIN fragment. Every route ends in the same fragment callback, which stores the
 * online or offline PIN block or sets a result code, and then reports to the chain callback.
 */
package acquire.hipay.steps;

import acquire.bizcontract.DccInfo;
import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.PinPadHelper;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.pin.ExternPinFragment;
import acquire.hipay.fragment.pin.PinFragment;
import acquire.hipay.fragment.pin.PinFragmentArgs;
import acquire.hipay.fragment.pin.X800PinFragment;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.utils.HiPayMultiMerchantUtils;

import android.content.Context;
import android.os.Build;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.basic.param.PinEntryParams;
import com.newland.channel.base.bean.AccessibilityBean;
import com.newland.channel.base.bean.CardReadBean;
import com.newland.channel.base.bean.DccResultInfo;
import com.newland.channel.base.bean.PinInputBean;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.ExtServiceHelper;
import com.selveto.hipay.hal.pin.bean.NlPublicKey;

/**
 * Step for one PIN request; pinInputBean supplies card, amount, DCC and key data and is read again
 * later inside the callbacks and getPinConfig.
 */
public class HiPayInputPinStep extends BaseStep {
    private final PinInputBean pinInputBean;

    public HiPayInputPinStep(PinInputBean pinInputBean) {
        this.pinInputBean = pinInputBean;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        pubBean.setTotal(pinInputBean.getTotalAmount());
        //check init the external pin pad
        if (TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD)) {
            ExtServiceHelper conn = ExtServiceHelper.getInstance();
            // With an external pad configured, a missing communicator means a first-time init
            // using the configured connect mode, while an existing one is reopened instead; either
            // failure ends the step with FL and false before any card data is copied.
            if (null == conn.getCommunicator()) {
                Context context = AppContextProvider.getAppContext();
                boolean initExtPinPadResult = ExtServiceHelper.getInstance()
                        .init(context, TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PIN_PAD_CONNECT_MODE));
                if (!initExtPinPadResult) {
                    //init fail
                    pubBean.setMessage(R.string.core_init_external_pinpad_error);
                    pubBean.setResultCode(ResultCode.FL);
                    callback.onResult(false);
                    return;
                }
            } else {
                boolean reOpenResult = ExtServiceHelper.getInstance().reopenCommunicator();
                if (!reOpenResult) {
                    //init fail
                    pubBean.setMessage(R.string.core_init_external_pinpad_error);
                    pubBean.setResultCode(ResultCode.FL);
                    callback.onResult(false);
                    return;
                }
            }
        }
        // DCC details are copied field by field into a new DccInfo only when present; otherwise
        // any DCC detail already on pubBean is left as it is.
        if (pinInputBean.getDccResultInfo() != null) {
            DccResultInfo dccResultInfo = pinInputBean.getDccResultInfo();
            DccInfo dccInfo = new DccInfo();
            dccInfo.setConvertedAmount(dccResultInfo.getConvertedAmount());
            dccInfo.setExchangeRate(dccResultInfo.getExchangeRate());
            dccInfo.setFeeAmount(dccResultInfo.getFeeAmount());
            dccInfo.setMarkupRate(dccResultInfo.getMarkupRate());
            dccInfo.setTargetCurrencyCode(dccResultInfo.getTargetCurrencyCode());
            pubBean.setDccDetail(dccInfo);
        }
        pubBean.setCardNo(pinInputBean.getPan());
        pubBean.setCardScheme(pinInputBean.getSchemeIdentifier());
        pubBean.setCurrencyCode(pinInputBean.getCurrencyCode());
        LoggerUtils.d("TEST----:" + pubBean.getCardScheme() + "--" + pinInputBean.getSchemeIdentifier());
        // The merchant is chosen by MID, TID and the card scheme set just above, so the scheme
        // must be copied before this lookup; its master key index and key scheme feed both the KSN
        // increase and the PIN arguments.
        Merchant merchant = HiPayMultiMerchantUtils.getMerchant(
                pubBean.getMid(), pubBean.getTid(), pubBean.getCardScheme());
        boolean isExtPinPad = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD);
        /* Increase the ksn */
        PinPadHelper pinPadHelper = new PinPadHelper(isExtPinPad, merchant.getMasterKeyIndex(), merchant.getKeyScheme());
        // The increment runs asynchronously, and the bean's KSN-increment flag is cleared as soon
        // as it has been requested here.
        pinPadHelper.asyncIncreaseKsn();
        pubBean.setRequireKsnInc(false);
        PinFragmentArgs args = new PinFragmentArgs();
        args.setPan(pubBean.getCardNo());
        args.setAmount(pubBean.getTotal());
        args.setExternalPinPad(isExtPinPad);
        args.setPinPadTimeout(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_PIN_ENTRY_TIMEOUT));
        args.setCardScheme(pubBean.getCardScheme());
        args.setCurrencyCode(pubBean.getCurrencyCode());
        args.setOnlinePin(pinInputBean.isOnlinePin());
        // Accessibility flags come from the card-read data; if it or its accessibility bean is
        // null, pubBean keeps its previous accessPin values, which decide the routing at the end
        // of this method.
        CardReadBean cardReadBean = pinInputBean.getCardReadBean();
        if (cardReadBean != null) {
            AccessibilityBean bean = cardReadBean.getAccessibilityBean();
            if (bean != null) {
                pubBean.setAccessPin(bean.isAccessPin());
                pubBean.setAccessPinType(bean.getAccessPinType());
            }
        }
        LoggerUtils.d("TEST---:" + pubBean.getEntryMode());
        // Entry mode 2 asks the PIN screen to check that the IC card is still present.
        if (pinInputBean.getEntryMode() == 2) {
            args.setCheckIcCardPresent(true);
        }
        // Offline PIN needs the card's public key; modLen is the modulus byte count, e.g. a
        // 128-byte modulus gives 128, and it stays unset when the modulus is null.
        if (!pinInputBean.isOnlinePin()) {//offline pin
            NlPublicKey publickey = new NlPublicKey();
            publickey.setExponent(pinInputBean.getPinPKExponent());
            publickey.setModulus(pinInputBean.getPinPKModulus());
            if (null != pinInputBean.getPinPKModulus()) {
                publickey.setModLen(pinInputBean.getPinPKModulus().length);
            }
            args.setOfflinePubKey(publickey);
            args.setOfflinePinTryCount(pinInputBean.getOfflinePINTryCount());
        }
        //supported pin lengths: 0 and 4~12
        args.setSupportPinLengths((byte) 0x00, (byte) 0x04, (byte) 0x05, (byte) 0x06, (byte) 0x07, (byte) 0x08, (byte) 0x09, (byte) 0x0a, (byte) 0x0b, (byte) 0x0c);
        args.setMasterIndex(merchant.getMasterKeyIndex());
        args.setKeyScheme(merchant.getKeyScheme());

        // Shared by every PIN route, including the accessibility flow, which forwards its own
        // results into this callback.
        FragmentCallback<byte[]> fragmentCallback = new FragmentCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] pin) {
                // The BCD bytes become a digit string stored as the online or offline block. A
                // null or empty PIN still continues the chain with true but leaves both pin block
                // fields unchanged; zero is one of the allowed PIN lengths.
                if (pin != null && pin.length != 0) {
                    String strPin = BytesUtils.bcdToString(pin);
                    if (pinInputBean.isOnlinePin()) {
                        pubBean.setPinBlock(strPin);
                    } else {
                        pubBean.setOfflinePinBlock(strPin);
                    }
                    callback.onResult(true);
                } else {
                    callback.onResult(true);
                }
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                pubBean.setMessage(errorMsg);
                // Only CANCEL maps to UC; timeouts and errors, such as -3 and -1 from the
                // accessibility flow, become FL.
                switch (errorType) {
                    // -2: cancelled
                    case FragmentCallback.CANCEL:
                        pubBean.setResultCode(ResultCode.UC);
                        LoggerUtils.d("HICORE-----cancel pin");
                        callback.onResult(false);
                        break;
                    default:
                        pubBean.setResultCode(ResultCode.FL);
                        callback.onResult(false);
                        break;
                }
            }
        };
        // Routing order: external pad first, then accessibility mode, then the model-specific or
        // default on-screen PIN fragment.
        if (isExtPinPad) {
            mActivity.mSupportDelegate.switchContent(ExternPinFragment.newInstance(args, fragmentCallback));
        } else {
            if (pubBean.isAccessPin()) {
                inputPinByBlindType(args, merchant, fragmentCallback, pubBean.getAccessPinType());
            } else {
                if ("X800".equals(Build.MODEL)) {
                    mActivity.mSupportDelegate.switchContent(X800PinFragment.newInstance(args, fragmentCallback));
                } else {
                    mActivity.mSupportDelegate.switchContent(PinFragment.newInstance(args, fragmentCallback));
                }
            }
        }
    }

    /**
     * 根据盲人模式密码控制类型抉择使用的密码输入
     *
     * @param args        密码输入参数
     * @param merchant    当前商户信息
     * @param callback    密码校验回调
     * @param accessPinType 密码控制类型
     */
    private void inputPinByBlindType(PinFragmentArgs args, Merchant merchant, FragmentCallback<byte[]> callback, int accessPinType) {
        LoggerUtils.i("AccessibilityPin input start");
        // Adapts the accessibility PIN manager's callbacks to the shared fragment callback. A PIN
        // block goes to onSuccess; cancel, timeout and error become onFail with -2, -3 and -1, and
        // each of these failures also sets needSpeak on pubBean.
        AccessibilityPinManager.getInstance().launchPinInput(mActivity, getPinConfig(args, merchant, accessPinType), new AccessibilityPinManager.PinResultCallback() {
            @Override
            public void onPinResult(byte[] pinBlock, byte[] ksn) {
                LoggerUtils.i("AccessibilityPin callback");
                callback.onSuccess(pinBlock);
            }

            @Override
            public void onCancel() {
                pubBean.setNeedSpeak(true);
                callback.onFail(-2, mActivity.getString(R.string.base_fragment_callback_cancel));
            }

            @Override
            public void onTimeout() {
                pubBean.setNeedSpeak(true);
                callback.onFail(-3, mActivity.getString(R.string.base_fragment_callback_timeout));
            }

            @Override
            public void onError(int code, String msg) {
                pubBean.setNeedSpeak(true);
                callback.onFail(-1, msg);
            }

            @Override
            public void onSwitch() {
                // Switching leaves the accessibility flow for the normal on-screen PIN fragment
                // with the same arguments and callback, so its result is handled exactly like a
                // direct PIN entry.
                if ("X800".equals(Build.MODEL)) {
                    mActivity.mSupportDelegate.switchContent(X800PinFragment.newInstance(args, callback));
                } else {
                    mActivity.mSupportDelegate.switchContent(PinFragment.newInstance(args, callback));
                }
            }
        });
    }

    /**
     * 根据商户信息构建中间位PIN密码输入参数配置
     *
     * @param args        密码输入参数
     * @param merchant    当前商户信息
     * @param accessPinType 传入中间件的密码控制类
     * @return 构建的中间位输入参数配置提供给中间件支持使用
     */
    private AccessibilityPinConfig getPinConfig(PinFragmentArgs args, Merchant merchant, int accessPinType) {
        PinEntryParams.Builder pinParam = new PinEntryParams.Builder();
        NlPublicKey key = args.getOfflinePubKey();
        // Key management is 1 only for the exact scheme string DUKPT and 0 for any other value.
        int keyManagement = 0;
        if (merchant.getKeyScheme().equals("DUKPT")) {
            keyManagement = 1;
        }
        int timeout = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_ACCESSIBILITY_PIN_TIMEOUT);
        // Only negative values fall back to 120; a configured 0 is passed through unchanged.
        if (timeout < 0) {
            timeout = 120;
        }
        // Both branches set key id, key management, PAN, IC check, timeout and lengths. Offline
        // adds PIN type 1, the card's public key parts (null when no key was set) and the retry
        // count. The build() at the end of each chain is not kept, because pinParam is built again
        // when the config is assembled.
        if (args.isOnlinePin()) {
            pinParam.setPinKeyId(merchant.getMasterKeyIndex())
                    .setKeyManagement(keyManagement)
                    .setPan(args.getPan())
                    .setCheckIcPresent(args.isCheckIcCardPresent())
                    .setTimeout(timeout)
                    .setPinLengthRange(args.getSupportPinLengths())
                    .build();
        } else {
            pinParam.setPinKeyId(merchant.getMasterKeyIndex())
                    .setPinType(1)
                    .setKeyManagement(keyManagement)
                    .setPan(args.getPan())
                    .setCheckIcPresent(args.isCheckIcCardPresent())
                    .setTimeout(timeout)
                    .setPinLengthRange(args.getSupportPinLengths())
                    .setModulus(key == null ? null : key.getModulus())
                    .setExponent(key != null ? key.getExponent() : null)
                    .setOfflineRetryCount(pinInputBean.getOfflinePINTryCount())
                    .build();
        }
        AccessibilityPinConfig.Builder config = new AccessibilityPinConfig.Builder();
        // The amount is formatted with the symbol for the transaction currency code, and the
        // protocol type carries the accessibility PIN type read from the card.
        String amt = AmountUtils.formatAmount(args.getAmount(), CurrencyUtils.getCurrencySymbol(args.getCurrencyCode()));
        config.setAmount(amt)
                .setProtocolType(accessPinType)
                .setPinEntryParams(pinParam.build());
        return config.build();
    }
}
