/*
 * Binds a list of Tax records to rows that show the name, the amount and the enabled status, and
 * passes each row tap to a TaxItemListener.
 */
package acquire.app.fragment.settings.taxfee;

import acquire.app.R;
import acquire.app.database.model.Tax;
import acquire.app.databinding.AppItemTaxTableItemBinding;
import acquire.bizcontract.ParamsConst;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.List;

public class TaxAdapter extends BaseBindingRecyclerAdapter<AppItemTaxTableItemBinding> {

    private final List<Tax> taxes;
    private final TaxItemListener itemListener;
    private final String currency;

    public interface TaxItemListener {
        void onClick(Tax tax);
    }

    public TaxAdapter(List<Tax> taxes, TaxItemListener itemListener) {
        this.taxes = taxes;
        this.itemListener = itemListener;
        // The symbol is worked out once per adapter from the base currency parameter, with a
        // fallback code when that parameter is unset.
        currency = CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE, "860"));
    }

    @Override
    public int getItemCount() {
        return taxes.size();
    }

    @Override
    protected void bindItemData(AppItemTaxTableItemBinding itemContentBinding, int position) {

        Tax tax = taxes.get(position);
        itemContentBinding.tvName.setText(tax.getName());
        // Only the exact "FLAT" fee type shows a formatted flat amount. Any other value, including
        // null, shows the percent with a "%" suffix, for example 5.0 becoming "5.0%".
        if ("FLAT".equals(tax.getFeeType())) {
            itemContentBinding.tvValue.setText(AmountUtils.formatAmount(tax.getFlatFee(), currency));
        } else {
            itemContentBinding.tvValue.setText(tax.getPercent() + "%");
        }
        // Sets the status text and colour: green for enabled, grey for disabled.
        if (tax.isEnabled()) {
            itemContentBinding.ivDefault.setText(R.string.app_tax_status_enable);
            itemContentBinding.ivDefault.setTextColor(itemContentBinding.ivDefault.getContext().getResources().getColor(R.color.base_positive_green));
        } else {
            itemContentBinding.ivDefault.setText(R.string.app_tax_status_disable);
            itemContentBinding.ivDefault.setTextColor(itemContentBinding.ivDefault.getContext().getResources().getColor(android.R.color.darker_gray));
        }
        // The lambda captures this row's tax, so a tap reports the record bound at that position.
        itemContentBinding.getRoot().setOnClickListener(v -> itemListener.onClick(tax));
    }
}
