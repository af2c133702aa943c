/*
 * Binds one list row per transaction group of an order. Each row gets a nested
 * OrderRecordItemAdapter for the group's records. It also gets a payment-method icon and card
 * text, chosen from the open transaction type and the card scheme, and the icon of the app named
 * by the group's first record. The activity serves both the nested adapters and the icon lookup
 * through the package manager.
 */
package acquire.app.fragment.main.orders.details.records;

import acquire.app.R;
import acquire.app.bean.TxnBriefInfo;
import acquire.app.database.model.OrderRecord;
import acquire.app.databinding.AppItemOrderRecordGroupBinding;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.constant.TxnType;
import com.selveto.hipay.base.constant.CardSchemes;

import java.util.List;

/**
 * Rows map one-to-one to entries of txnBriefInfos, indexed by adapter position.
 */
public class OrderRecordGroupAdapter extends BaseBindingRecyclerAdapter<AppItemOrderRecordGroupBinding> {

    private final List<TxnBriefInfo> txnBriefInfos;
    private final BaseActivity activity;

    public OrderRecordGroupAdapter(BaseActivity activity, List<TxnBriefInfo> txnBriefInfos) {
        this.txnBriefInfos = txnBriefInfos;
        this.activity = activity;
    }

    @Override
    protected void bindItemData(AppItemOrderRecordGroupBinding itemBinding, int position) {
        TxnBriefInfo txnBriefInfo = txnBriefInfos.get(position);
        List<OrderRecord> records = txnBriefInfo.getRecords();
        // A new nested adapter is built on each bind, so the inner list always shows this group's
        // records and not those of a previously bound group.
        itemBinding.rvContent.setAdapter(new OrderRecordItemAdapter(activity, records));
        itemBinding.llPaymentMethod.setVisibility(View.VISIBLE);

        String txnType = txnBriefInfo.getOpenTxnType();
        // The icon and card text are set only when an open transaction type exists; otherwise a
        // reused row's icon and card text are cleared.
        if (txnType != null) {//Show Payment Method and Card number
            // Starts as the unknown-scheme icon, which stays when no case below matches.
            int imgResId = R.drawable.core_scheme_unknow;
            switch (txnType) {
                case TxnType.TXN_NFC_SALE:
                    imgResId = R.drawable.core_scheme_nfc;
                    break;
                case TxnType.TXN_FINGERPRINT_SALE:
                    imgResId = R.drawable.core_scheme_fingerprint;
                    break;
                case TxnType.TXN_CASH_SALE:
                case TxnType.TXN_CASH_REFUND:
                    imgResId = R.drawable.app_payment_method_cash;
                    break;
                case TxnType.TXN_QR_CODE:
                case TxnType.TXN_SCAN_PAY:
                case TxnType.TXN_QR_REFUND:
                    imgResId = R.drawable.app_payment_method_qrcode;
                    break;
                // For any other transaction type the icon comes from the card scheme; a null or
                // unlisted scheme keeps the unknown icon.
                default:
                    String cardScheme = txnBriefInfo.getCardScheme();
                    if (cardScheme != null) {
                        switch (cardScheme) {
                            case CardSchemes.AMEX:
                                imgResId = R.drawable.core_scheme_amex;
                                break;
                            case CardSchemes.VISA:
                                imgResId = R.drawable.core_scheme_visa;
                                break;
                            case CardSchemes.MASTER_CARD:
                                imgResId = R.drawable.core_scheme_master_card;
                                break;
                            case CardSchemes.JCB:
                                imgResId = R.drawable.core_scheme_jcb;
                                break;
                            case CardSchemes.CUP:
                                imgResId = R.drawable.core_scheme_cup;
                                break;
                            case CardSchemes.DISCOVER:
                                imgResId = R.drawable.core_scheme_discover;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
            // Glide falls back to the unknown-scheme icon if the chosen resource fails to load.
            Glide.with(itemBinding.ivTender).load(imgResId).error(R.drawable.core_scheme_unknow).into(itemBinding.ivTender);

            // Shows only the last four characters of the masked card, so "****1234" becomes
            // "1234". A null card, or one of four characters or fewer, shows the transaction type
            // instead.
            String card = txnBriefInfo.getMaskCard();
            if (card != null && card.length() > 4) {
                card = card.substring(card.length() - 4);
            } else {
                card = txnType;
            }
            itemBinding.tvCard.setText(card);
        } else {
            // Clearing through Glide also cancels any load still pending for this reused view.
            Glide.with(itemBinding.ivTender).clear(itemBinding.ivTender);
            itemBinding.tvCard.setText(null);
        }

        // The channel icon comes from the first record's app name, used as a package name. If no
        // icon is found, the background is left as it was.
        if (!records.isEmpty()) {
            Drawable channelAppDrawable = getAppIconByPackageName(records.get(0).getAppName());
            if (channelAppDrawable != null) itemBinding.imgChannelApp.setBackground(channelAppDrawable);
        }
    }

    @Override
    public int getItemCount() {
        return txnBriefInfos.size();
    }

    /**
     * Returns the icon of an installed package. When the package manager reports the name as not
     * found, it logs the case and returns null.
     */
    public Drawable getAppIconByPackageName(String packageName) {
        Drawable drawable;
        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            drawable = pm.getApplicationIcon(info);
        } catch (PackageManager.NameNotFoundException e) {
            LoggerUtils.d("Couldn't found the ICON,use default.");
            return null;
        }
        return drawable;
    }
}
