/*
 * Builds the display rows for the DCC list from the fragment args and relays the confirmed
 * position back to the fragment. init runs once per view creation and publishes the rows through
 * items, and selectIndex publishes the position that DccFragment maps back to a DccInfo. Both
 * LiveData values are set with setValue, so these calls belong on the main thread.
 */
package acquire.hipay.fragment.dcc;

import acquire.bizcontract.DccInfo;
import acquire.hipay.R;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class DccViewModel extends ViewModel {
    private final MutableLiveData<List<DccItemAdapter.DccItem>> items = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectIndex = new MutableLiveData<>();

    public MutableLiveData<List<DccItemAdapter.DccItem>> getItems() {
        return items;
    }

    public MutableLiveData<Integer> getSelectIndex() {
        return selectIndex;
    }

    public void init(DccFragmentArgs args) {
        List<DccInfo> dccInfos = args.getDccInfos();
        String localCurrencyCode = args.getLocalCurrencyCode();
        String localCurrencyName = CurrencyUtils.getCurrency(localCurrencyCode).getAlphaCode();
        List<DccItemAdapter.DccItem> dccItems = new ArrayList<>();
        // Rows are added in dccInfos order, which keeps row positions equal to DccInfo indexes.
        for (DccInfo dccInfo : dccInfos) {
            DccItemAdapter.DccItem item = new DccItemAdapter.DccItem();
            String currencyCode = dccInfo.getTargetCurrencyCode();
            CurrencyUtils.CurrencyBean currencyBean = CurrencyUtils.getCurrency(currencyCode);
            item.setIcon(getIcon(currencyCode));
            item.setName(currencyBean.getAlphaCode());
            // The converted amount is formatted with the target currency's symbol.
            item.setAmountText(AmountUtils.formatAmount(dccInfo.getConvertedAmount(), currencyBean.getSymbol()));
            // Prompts appear only when the local code is non-empty and differs from the target;
            // e.g. local "784" with target "840" gets them, while target "784" does not.
            if (!TextUtils.isEmpty(localCurrencyCode) && !localCurrencyCode.equals(currencyCode)) {
                Context context = AppContextProvider.getAppContext();
                // The rate text takes the local alpha code, the exchange rate and the target
                // numeric code, in that order.
                item.setRatePrompt(context.getString(R.string.core_dcc_rate_prompt_format,
                        localCurrencyName, dccInfo.getExchangeRate(), currencyCode));
                item.setFeePrompt(context.getString(R.string.core_dcc_fee_prompt_format, dccInfo.getMarkupRate()));
            }
            dccItems.add(item);
        }
        items.setValue(dccItems);
    }

    public void selectIndex(int index) {
        selectIndex.setValue(index);
    }

    /**
     * "784" maps to its own flag, while "840" and any other non-empty code fall to the 840 flag;
     * an empty code gives 0.
     */
    private int getIcon(String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return 0;
        }
        switch (currencyCode) {
            case "784":
                return R.drawable.core_dcc_national_flag_784;
            case "840":
            default:
                return R.drawable.core_dcc_national_flag_840;
        }
    }
}
