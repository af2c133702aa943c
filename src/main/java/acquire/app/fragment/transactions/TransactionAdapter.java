/*
 * Fills one transaction list row for each OrderRecord in the list. For each position it shows the
 * time, transaction number, a payment icon, a card or type label, the type name, a signed and
 * coloured amount and a status icon. A tap opens the record's detail screen. When a record has an
 * original transaction number, the original record is loaded, and its card scheme and masked card
 * fill in fields that are empty on the record itself.
 */
package acquire.app.fragment.transactions;

import acquire.app.R;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.repository.RecordRepository;
import acquire.app.databinding.AppItemTransactionBinding;
import acquire.app.fragment.transactions.details.RecordDetailFragment;
import acquire.app.utils.TxnFactory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.constant.TxnType;
import com.selveto.hipay.base.constant.CardSchemes;

import java.util.List;

public class TransactionAdapter extends BaseBindingRecyclerAdapter<AppItemTransactionBinding> {

    /**
     * The list is held by reference, and getItemCount reads its size. Changes made through
     * getRecords show up in the rows shown on the next bind.
     */
    private final List<OrderRecord> records;
    private final BaseActivity activity;

    public TransactionAdapter(BaseActivity activity, List<OrderRecord> records) {
        this.records = records;
        this.activity = activity;
    }

    /**
     * Returns the same list the adapter displays, not a copy.
     */
    public List<OrderRecord> getRecords() {
        return records;
    }

    @Override
    protected void bindItemData(AppItemTransactionBinding itemBinding, int position) {
        OrderRecord record = records.get(position);
        OrderRecord origRecord = null;
        // A new RecordRepository lookup runs on every bind of a record that has an original
        // transaction number. origRecord stays null when there is no number or no match.
        if (record.getOrigTxnNo() != null) {
            origRecord = new RecordRepository().getByTxnNo(record.getOrigTxnNo());
        }

        String time = DateUtils.formatTime(record.getTime());
        itemBinding.tvTime.setText(time);
        itemBinding.tvTxnNo.setText(record.getTxnNo());

        int imageId = 0;
        // QR, cash, NFC and fingerprint types use a fixed icon and put the txn type value in
        // tvCard. Every other type takes the default branch, which uses the card scheme and card
        // number.
        switch (record.getTxnType()) {
            case TxnType.TXN_QR_CODE:
            case TxnType.TXN_SCAN_PAY:
            case TxnType.TXN_QR_REFUND:{
                imageId = R.drawable.app_payment_method_qrcode;
                // Rows are recycled, so tvCard's visibility is set explicitly in every branch; a
                // row last set to GONE would otherwise stay hidden.
                itemBinding.tvCard.setVisibility(View.VISIBLE);
                itemBinding.tvCard.setText(record.getTxnType());
                break;
            }
            case TxnType.TXN_CASH_SALE:
            case TxnType.TXN_CASH_REFUND:{
                imageId = R.drawable.app_payment_method_cash;
                itemBinding.tvCard.setVisibility(View.VISIBLE);
                itemBinding.tvCard.setText(record.getTxnType());
                break;
            }
            case TxnType.TXN_NFC_SALE:{
                imageId = R.drawable.core_scheme_nfc;
                itemBinding.tvCard.setVisibility(View.VISIBLE);
                itemBinding.tvCard.setText(record.getTxnType());
                break;
            }
            case TxnType.TXN_FINGERPRINT_SALE:{
                imageId = R.drawable.core_scheme_fingerprint;
                itemBinding.tvCard.setVisibility(View.VISIBLE);
                itemBinding.tvCard.setText(record.getTxnType());
                break;
            }
            default:{
                String cardScheme = record.getCardScheme();
                // The original record's scheme is used only when this record's scheme is empty. If
                // neither matches a known scheme, imageId stays 0.
                if (TextUtils.isEmpty(cardScheme) && origRecord != null) {
                    cardScheme = origRecord.getCardScheme();
                }
                if (cardScheme != null) {
                    switch (cardScheme){
                        case CardSchemes.VISA:{
                            imageId = R.drawable.core_scheme_visa;
                            break;
                        }
                        case CardSchemes.MASTER_CARD:{
                            imageId = R.drawable.core_scheme_master_card;
                            break;
                        }
                        case CardSchemes.JCB:{
                            imageId = R.drawable.core_scheme_jcb;
                            break;
                        }
                        case CardSchemes.DISCOVER:{
                            imageId = R.drawable.core_scheme_discover;
                            break;
                        }
                        case CardSchemes.AMEX:{
                            imageId = R.drawable.core_scheme_amex;
                            break;
                        }
                        case CardSchemes.CUP:{
                            imageId = R.drawable.core_scheme_cup;
                            break;
                        }
                        default:{
                            break;
                        }
                    }
                }
                String card = record.getMaskCard();
                if (TextUtils.isEmpty(card) && origRecord != null) {
                    card = origRecord.getMaskCard();
                }
                // Only the last four characters are kept: "123456******7890" becomes "7890". A
                // value of four characters or fewer is shown as it is.
                if (card != null && card.length() > 4) {
                    card = card.substring(card.length() - 4);
                }
                // With no card number on the record or its original, the label is hidden rather
                // than left showing text from a recycled row.
                if (TextUtils.isEmpty(card)) {
                    itemBinding.tvCard.setVisibility(View.GONE);
                } else {
                    itemBinding.tvCard.setVisibility(View.VISIBLE);
                    itemBinding.tvCard.setText(card);
                }
                break;
            }
        }
        // core_scheme_unknow is shown whenever loading imageId fails.
        Glide.with(itemBinding.ivScheme).load(imageId)
                .error(R.drawable.core_scheme_unknow)
                .into(itemBinding.ivScheme);

        itemBinding.tvType.setText(TxnFactory.getName(record.getTxnType()));
        Context context = itemBinding.getRoot().getContext();

        String currency = CurrencyUtils.getCurrencySymbol(record.getCurrencyCode());
        // A direction of -1 marks an amount that reduces the total. A total shown as "10.00" in
        // euros becomes "-€10.00" in base_negative_red; any other direction has no sign and uses
        // the normal text colour.
        boolean isReduced = record.getDirection() == -1;
        String amountPrefix = (isReduced ? "-" : "") + currency;
        int amountColor;
        if (isReduced) {
            amountColor = ContextCompat.getColor(context, R.color.base_negative_red);
        } else {
            amountColor = ContextCompat.getColor(context, R.color.base_textColorNormal);
        }

        itemBinding.tvAmount.setText(amountPrefix + AmountUtils.formatAmount(record.getTotal()));
        itemBinding.tvAmount.setTextColor(amountColor);

        // getSuccess is a nullable Boolean with three states: null shows the warning icon, false
        // the fail icon and true the success icon.
        if(record.getSuccess() == null){
            itemBinding.ivStatus.setImageResource(R.drawable.app_transaction_warn);
        }else if(!record.getSuccess()){
            itemBinding.ivStatus.setImageResource(R.drawable.app_transaction_fail);
        }else{
            itemBinding.ivStatus.setImageResource(R.drawable.app_transaction_success);
        }

        // The listener captures this row's record and opens RecordDetailFragment by its
        // transaction number through the activity's support delegate.
        itemBinding.getRoot().setOnClickListener(v -> {
            activity.mSupportDelegate.switchContent(RecordDetailFragment.newInstance(record.getTxnNo()));
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
