/*
 * Shows a bottom dialog for picking taxes from the repository's default tax list, with the
 * constructor's taxes pre-selected. Selection is held only as a list of tax codes. The constructor
 * seeds that list, and the row checkboxes in TaxAdapter add or remove codes from it. On confirm,
 * the codes are matched back to the default Tax objects, the listener receives them, and the
 * dialog closes.
 */
package acquire.app.dialog;

import acquire.app.database.model.Tax;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppDialogTaxBinding;
import acquire.app.databinding.AppItemTaxDialogBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.dialog.BaseBottomDialog;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;

import java.util.ArrayList;
import java.util.List;

public class TaxDialog extends BaseBottomDialog {
    /**
     * Shared between the dialog and its adapter: row checkboxes edit it, and the confirm button
     * reads it.
     */
    private final List<String> selectTaxCodes;
    private final String currency;

    private final TaxListener listener;

    public TaxDialog(Context context, String currency, List<Tax> taxes, TaxListener listener) {
        super(context);
        selectTaxCodes = new ArrayList<>();
        this.currency = currency;
        // A null list simply starts the dialog with nothing selected.
        if (taxes == null) {
            taxes = new ArrayList<>();
        }

        for (Tax tax : taxes) {
            selectTaxCodes.add(tax.getTaxCode());
        }
        this.listener = listener;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        AppDialogTaxBinding binding = AppDialogTaxBinding.inflate(inflater);

        List<Tax> baseTaxes = new TaxRepository().getDefaultTaxes(false);
        TaxAdapter taxAdapter = new TaxAdapter(baseTaxes);
        binding.rvTaxes.setAdapter(taxAdapter);

        binding.btnConfirm.setOnClickListener(v -> {
            List<Tax> resultTaxes = new ArrayList<>();

            // The result follows the order of selectTaxCodes, not the displayed order. A code with
            // no matching default tax is dropped. A code seeded twice yields its tax only once
            // because of the contains check. The break stops at the first tax with a matching
            // code.
            for (String selectTaxCode : selectTaxCodes) {
                for (Tax tax : baseTaxes) {
                    if (selectTaxCode.equals(tax.getTaxCode())) {
                        if (!resultTaxes.contains(tax)) {
                            resultTaxes.add(tax);
                        }

                        break;
                    }
                }
            }

            listener.onSelectTaxes(resultTaxes);
            dismiss();
        });

        binding.btnCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    public interface TaxListener {
        void onSelectTaxes(List<Tax> tax);
    }

    public class TaxAdapter extends BaseBindingRecyclerAdapter<AppItemTaxDialogBinding> {
        private final List<Tax> taxes;

        public TaxAdapter(List<Tax> taxes) {
            this.taxes = taxes;
        }

        @Override
        protected void bindItemData(AppItemTaxDialogBinding itemBinding, int position) {
            Tax tax = taxes.get(position);
            // The listener is detached before restoring the checked state, so a recycled row's old
            // listener cannot add or remove a code while the row is being rebound.
            itemBinding.cbEnable.setOnCheckedChangeListener(null);
            itemBinding.cbEnable.setChecked(selectTaxCodes.contains(tax.getTaxCode()));
            itemBinding.cbEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!selectTaxCodes.contains(tax.getTaxCode())) {
                        selectTaxCodes.add(tax.getTaxCode());
                    }
                } else {
                    selectTaxCodes.remove(tax.getTaxCode());
                }
            });
            itemBinding.cbEnable.setText(tax.getName());
            // A percentage tax is shown as a percent, otherwise the flat fee amount
            String msg = AmountUtils.formatAmount(tax.getFlatFee(), currency);
            // For example, a percent of 5 shows "5%", while a percent of 0 keeps the flat fee
            // formatted in the dialog's currency.
            if (tax.getPercent() > 0) {
                msg = tax.getPercent() + "%";
            }

            itemBinding.tvContent.setText(msg);
            // Tapping anywhere on the row toggles the checkbox, which runs the listener above and
            // so updates the selection.
            itemBinding.getRoot().setOnClickListener(v -> {
                itemBinding.cbEnable.setChecked(!itemBinding.cbEnable.isChecked());
            });
        }

        @Override
        public int getItemCount() {
            return taxes.size();
        }
    }
}
