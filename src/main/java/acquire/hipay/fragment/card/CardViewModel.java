/*
 * Turns card-reading progress into LiveData for the card fragment and carries the user's answers
 * back to the reader. init must run first, on the main thread because it uses setValue. It stores
 * the arguments, masks the requested entry modes against the device hardware, publishes the
 * blind-mode settings, and formats the amount. startReadCard hands a step listener to the
 * card-processing listener, and its callbacks post UI state from any thread. Steps that need a
 * user decision store their callback in confirmMessageCallback or selectAppListener. The fragment
 * later completes them through confirmMessage or selectAid. Calling startReadCard or isExternal
 * before init throws a NullPointerException, because cardFragmentArgs is still null.
 */
package acquire.hipay.fragment.card;

import acquire.hipay.R;
import acquire.hipay.bean.PubBean;
import acquire.processor.hipay.utils.AmountFactory;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.newland.channel.base.bean.PanConfirmBean;
import com.newland.channel.base.callback.CardProcessingListener;
import com.newland.channel.base.callback.CardReadingStepListener;
import com.newland.channel.base.callback.ResultCallback;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.FormatUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.hal.device.BDevice;

import java.util.List;

public class CardViewModel extends ViewModel {

    private final MutableLiveData<String> amountText = new MutableLiveData<>();
    private final MutableLiveData<String> errorText = new MutableLiveData<>();

    private final MutableLiveData<Integer> amountTextColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> supportEntry = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cardReading = new MutableLiveData<>();
    private final MutableLiveData<List<String>> cardAids = new MutableLiveData<>();
    private final MutableLiveData<String> confirmMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isBlindMode = new MutableLiveData<>();
    private final MutableLiveData<Integer> accessPinType = new MutableLiveData<>();

    private CardFragmentArgs cardFragmentArgs;
    /**
     * Holds the most recent callback from seePhone or a contact PAN confirmation; each new prompt
     * overwrites the previous one.
     */
    private ResultCallback.BooleanCallback confirmMessageCallback;
    private ResultCallback.IntegerCallback selectAppListener;

    public MutableLiveData<Integer> getAmountTextColor() {
        return amountTextColor;
    }

    public MutableLiveData<String> getAmountText() {
        return amountText;
    }

    public LiveData<Boolean> getIsBlindMode() {
        return isBlindMode;
    }


    public LiveData<Integer> getAccessPinType() {
        return accessPinType;
    }

    public MutableLiveData<Boolean> getCardReading() {
        return cardReading;
    }

    public MutableLiveData<String> getConfirmMessage() {
        return confirmMessage;
    }

    /**
     * Does nothing if no prompt has stored a callback yet.
     */
    public void confirmMessage(boolean result) {
        if (confirmMessageCallback != null) {
            confirmMessageCallback.finish(result);
        }
    }

    public void init(CardFragmentArgs cardFragmentArgs) {
        this.cardFragmentArgs = cardFragmentArgs;
        // Example: a requested mask of 15 (all four bits) on a device without contactless gives 15
        // & ~4 = 11. Bit 8 (manual) is never cleared here.
        int supportInterface = cardFragmentArgs.getSupportEntry();
        // entry bits: 1 = magnetic stripe, 2 = insert, 4 = contactless
        if (!BDevice.supportMag()){
            supportInterface &= ~1;
        }
        if (!BDevice.supportInsert()){
            supportInterface &= ~2;
        }
        if (!BDevice.supportRf()){
            supportInterface &= ~4;
        }
        supportEntry.setValue(supportInterface);

        // Posted only when accessibility is on; otherwise both LiveData values stay unset and
        // their observers get nothing.
        if (this.cardFragmentArgs.isSupportAccessibility()) {
            this.isBlindMode.postValue(this.cardFragmentArgs.isSupportAccessibility());
            this.accessPinType.postValue(this.cardFragmentArgs.getAccessibilityType());
        }

        PubBean pubBean = cardFragmentArgs.getPubBean();
        // A zero total sets the amount text to null, so the amount view is cleared instead of
        // showing a formatted zero.
        if (pubBean.getTotal()!=0){
            String currencyCode;
            // With a DCC detail, both the currency and the amount come from the converted side, so
            // the symbol and the value always match.
            if (pubBean.getDccDetail()!=null){
                currencyCode = pubBean.getDccDetail().getTargetCurrencyCode();
            }else{
                currencyCode = pubBean.getCurrencyCode();
            }

            long convertedAmount;

            if (pubBean.getDccDetail() != null) {
                convertedAmount  = pubBean.getDccDetail().getConvertedAmount();
            }else{
                convertedAmount = pubBean.getTotal();
            }

            // A direction of -1 shows the amount in red with a leading minus sign. Any other
            // direction uses the normal text colour.
            if (AmountFactory.getAmountDirection(pubBean.getTxnType()) == -1) {
                amountTextColor.setValue(R.color.base_negative_red);
                amountText.setValue("-" + AmountUtils.formatAmount(convertedAmount, CurrencyUtils.getCurrencySymbol(currencyCode)));
            }else{
                amountTextColor.setValue(R.color.base_textColorNormal);
                amountText.setValue(AmountUtils.formatAmount(convertedAmount, CurrencyUtils.getCurrencySymbol(currencyCode)));
            }
        }else{
            amountText.setValue(null);
        }
    }

    public boolean isExternal() {
        return cardFragmentArgs.isExtPinPad();
    }

    public MutableLiveData<String> getErrorText() {
        return errorText;
    }

    public MutableLiveData<Integer> getSupportEntry() {
        return supportEntry;
    }

    public MutableLiveData<List<String>> getCardAids() {
        return cardAids;
    }

    public void startReadCard() {
        CardProcessingListener cardProcessingListener = cardFragmentArgs.getCardUiUpdateListener();
        cardProcessingListener.startCardReading(new CardReadingStepListener() {
            @Override
            public void statusDisplayUpdate(int entrySupported, String message, ResultCallback.BooleanCallback confirmCallback) {
                // A value of zero or less keeps the current mask. A positive one is re-masked as
                // in init, so 6 on a device without an insert reader becomes 4.
                if (entrySupported > 0) {
                    int i = entrySupported;
                    if (!BDevice.supportMag()){
                        i &= ~1;
                    }
                    if (!BDevice.supportInsert()){
                        i &= ~2;
                    }
                    if (!BDevice.supportRf()){
                        i &= ~4;
                    }
                    supportEntry.postValue(i);
                }
                errorText.postValue(message);
                cardReading.postValue(false);
                // Status updates are acknowledged at once with true, so reading goes on without
                // waiting for the user.
                confirmCallback.finish(true);
            }

            @Override
            public void cardReading(ResultCallback.BooleanCallback confirmCallback) {
                cardReading.postValue(true);
                confirmCallback.finish(true);
            }

            @Override
            public void seePhone(ResultCallback.BooleanCallback confirmCallback) {
                cardReading.postValue(false);
                Context appContext = AppContextProvider.getAppContext();
                confirmMessage.postValue(appContext.getString(R.string.core_card_see_phone));
                // Reading waits here until the fragment calls confirmMessage with the user's
                // choice.
                confirmMessageCallback = confirmCallback;
            }

            @Override
            public void onSelectApp(List<String> aids, ResultCallback.IntegerCallback selectAppCallback) {
                cardReading.postValue(false);
                cardAids.postValue(aids);
                // Reading waits until selectAid is called. The fragment passes -1 when the menu is
                // cancelled.
                selectAppListener = selectAppCallback;
            }

            @Override
            public void onConfirmPan(PanConfirmBean panConfirmBean, ResultCallback.BooleanCallback confirmCallback) {
                cardReading.postValue(false);
                // The PAN and scheme are written into the shared bean before any confirmation, so
                // they stay there even if the user later declines.
                cardFragmentArgs.getPubBean().setCardNo(panConfirmBean.getPan());
                cardFragmentArgs.getPubBean().setCardScheme(panConfirmBean.getScheme());
                // Contactless PANs are confirmed at once. For other entry modes the masked number
                // is shown and the answer waits for confirmMessage.
                if (panConfirmBean.isContactless()){
                    confirmCallback.finish(true);
                }else{
                    String maskCardNo = FormatUtils.maskCardNo(panConfirmBean.getPan());
                    confirmMessage.postValue(maskCardNo);
                    confirmMessageCallback = confirmCallback;
                }

            }
        });
    }

    /**
     * Does nothing if no application list has been offered yet.
     */
    public void selectAid(int index) {
        if (selectAppListener != null) {
            selectAppListener.finish(index);
        }
    }

}
