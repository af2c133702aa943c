/*
 * Turns TipFragmentArgs into display state for the preset tip screen and records the chosen tip.
 * init fills in the base amount text, a prompt that depends on whether the base includes tax, and
 * one TipItem per percent. selectTip puts the chosen amount in result for the observing fragment.
 * Both methods use setValue, so they must run on the main thread.
 */
package acquire.hipay.fragment.tip;

import acquire.hipay.R;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class InputTipViewModel extends ViewModel {
    private final MutableLiveData<String> amountText = new MutableLiveData<>();
    private final MutableLiveData<String> promptText = new MutableLiveData<>();
    private final MutableLiveData<List<PercentAdapter.TipItem>> tipItems = new MutableLiveData<>();
    private final MutableLiveData<Long> result = new MutableLiveData<>();

    public MutableLiveData<String> getAmountText() {
        return amountText;
    }

    public MutableLiveData<String> getPromptText() {
        return promptText;
    }

    public MutableLiveData<List<PercentAdapter.TipItem>> getTipItems() {
        return tipItems;
    }

    public MutableLiveData<Long> getResult() {
        return result;
    }


    public void init(TipFragmentArgs args) {
        amountText.setValue(AmountUtils.formatAmount(args.getBaseAmount(), args.getCurrency()));

        Context context = AppContextProvider.getAppContext();


        // When tax is excluded, the prompt includes the formatted total amount.
        if (args.isBaseIncludeTax()) {
            promptText.setValue(context.getString(R.string.core_tip_include_tax));
        } else {
            promptText.setValue(context.getString(R.string.core_tip_no_tax_format, AmountUtils.formatAmount(args.getTotalAmount(), args.getCurrency())));
        }


        List<Float> tips = args.getTipPercents();
        // Sorts the args list in place in ascending order, so icons follow rank from the lowest
        // percent.
        tips.sort(Comparator.naturalOrder());

        List<PercentAdapter.TipItem> items = new ArrayList<>();
        for (int i = 0; i < tips.size(); i++) {
            Float f = tips.get(i);
            double tip = f;
            PercentAdapter.TipItem item = new PercentAdapter.TipItem();
            long baseAmount = args.getBaseAmount();
            // Widening to double before multiplying keeps the percent's fraction: base 2000 at
            // 12.5 gives 250.0, rounded to 250; base 1999 at 12.5 gives 249.875, also rounded to
            // 250.
            long tipAmount = Math.round(baseAmount * tip / 100);
            item.setTipAmountText(AmountUtils.formatAmount(tipAmount, args.getCurrency()));
            item.setTipPercentText(tip + "%");
            item.setTipAmount(tipAmount);
            // Only the first four sorted percents get an icon; later items keep iconResId at 0.
            switch (i) {
                case 0:
                    item.setIconResId(R.drawable.core_emotion_acceptable);
                    break;
                case 1:
                    item.setIconResId(R.drawable.core_emotion_good);
                    break;
                case 2:
                    item.setIconResId(R.drawable.core_emotion_greate);
                    break;
                case 3:
                    item.setIconResId(R.drawable.core_emotion_excellent);
                    break;
            }
            items.add(item);
        }
        tipItems.setValue(items);
    }


    public void selectTip(long tipAmount) {
        // Setting the same amount twice still notifies observers, since setValue does not compare
        // values.
        result.setValue(tipAmount);
    }
}
