/*
 * Binds one list of menu items to rows showing an icon, a name and a 1-based badge, and turns a
 * tap into an action. A tap either runs the item's own click listener or, for a transaction item,
 * reads the installed payment channels on a worker thread. It asks the user to pick a channel in
 * an icon dialog unless exactly one is installed, then starts the transaction or settlement on
 * another worker thread. Transactions other than balance inquiries get a local order created
 * before processing, and that order is updated with the outcome; settlement outcomes are only
 * logged.
 */
package acquire.app.fragment.main.more;

import acquire.app.R;
import acquire.app.bean.MenuItem;
import acquire.app.databinding.AppItemMoreMenuBinding;
import acquire.app.utils.TransactionHelper;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Pair;

import com.newland.HiPayApi;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.settle.SettleMerchantResponse;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.dialog.menu.MenuIconDialog;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.base.constant.TxnType;

import java.util.LinkedHashMap;
import java.util.List;

public class MoreMenuAdapter extends BaseBindingRecyclerAdapter<AppItemMoreMenuBinding> {

    /**
     * Host activity: item listeners receive it, and it supplies the package manager, the UI-thread
     * hop and the dialog context.
     */
    private final BaseActivity activity;

    /**
     * Backing list, indexed directly by bindItemData and sized by getItemCount.
     */
    private final List<MenuItem> items;

    public MoreMenuAdapter(BaseActivity activity, List<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected void bindItemData(AppItemMoreMenuBinding itemBinding, int position) {
        MenuItem item = items.get(position);
        itemBinding.icon.setImageResource(item.getIcon());
        itemBinding.tvName.setText(item.getName());
        // The badge view can be absent from some layout variants, hence the null check; when
        // present it shows position+1, so the third row reads 3.
        if (itemBinding.tvBadge != null){
            itemBinding.tvBadge.setText(String.valueOf(position+1));
        }
        itemBinding.getRoot().setOnClickListener(v -> {
            // Drops taps that follow the previous one too quickly, so a quick double tap cannot
            // start two transactions.
            if (ViewUtils.isFastClick()) {
                return;
            }

            // Items with their own listener, such as the about, settings, transactions and exit
            // entries, never reach the channel lookup.
            if (item.getOnClickItemListener() != null) {
                item.getOnClickItemListener().onItemClick(activity);
            } else {
                if (TxnType.TXN_SETTLE.equals(item.getTxnType())) {
                    // Channel lookup and icon loading run off the main thread; the dialog is then
                    // shown back on the UI thread.
                    ThreadPool.execute(() -> {
                        List<ChannelEntity> channelEntities = HiPayApi.getInstance().getInstalledChannels();
                        // LinkedHashMap keeps insertion order, so the index the dialog returns
                        // lines up with the same position in channelEntities; each key joins the
                        // app and channel name, so an app with two channels yields two separate
                        // keys.
                        LinkedHashMap<String, Pair<String, Drawable>> items = new LinkedHashMap<>();
                        for (ChannelEntity channelEntity : channelEntities) {
                            Drawable drawable = getAppIconByPackageName(activity,channelEntity.getApp());
                            String key = channelEntity.getApp() + "/" + channelEntity.getChannelName();
                            Pair<String, Drawable> value = new Pair<>(channelEntity.getChannelName(), drawable);
                            items.put(key, value);
                        }
                        // Only exactly one installed channel skips the picker; any other count,
                        // including zero, goes to the dialog.
                        if (channelEntities.size() == 1) {
                            handleTransSettle(channelEntities.get(0));
                        } else {
                            activity.runOnUiThread(() -> new MenuIconDialog.Builder(activity)
                                    .setDrawableItems(items)
                                    .setTitle(R.string.app_settings_menu_select_processor)
                                    .setCancelButton(dialog -> dialog.dismiss())
                                    .setConfirmButton(index -> {
                                        // The confirmed index selects the channel from the list in
                                        // the same order the dialog entries were built.
                                        handleTransSettle(channelEntities.get(index));
                                    })
                                    .show());
                        }

                    });

                } else {
                    // Same lookup and picker as the settlement branch, but the chosen channel goes
                    // to handleTxn with this item's transaction type.
                    ThreadPool.execute(() -> {
                        List<ChannelEntity> channelEntities = HiPayApi.getInstance().getInstalledChannels();
                        LinkedHashMap<String, Pair<String, Drawable>> items = new LinkedHashMap<>();
                        for (ChannelEntity channelEntity : channelEntities) {
                            Drawable drawable = getAppIconByPackageName(activity,channelEntity.getApp());
                            String key = channelEntity.getApp() + "/" + channelEntity.getChannelName();
                            Pair<String, Drawable> value = new Pair<>(channelEntity.getChannelName(), drawable);
                            items.put(key, value);
                        }
                        if (channelEntities.size() == 1) {
                            handleTxn(channelEntities.get(0), item.getTxnType());
                        } else {
                            activity.runOnUiThread(() -> new MenuIconDialog.Builder(activity)
                                    .setDrawableItems(items)
                                    .setTitle(R.string.app_settings_menu_select_processor)
                                    .setCancelButton(dialog -> dialog.dismiss())
                                    .setConfirmButton(index -> {
                                        handleTxn(channelEntities.get(index), item.getTxnType());
                                    })
                                    .show());
                        }

                    });
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the launcher icon of the given package, or the bundled unknown-scheme drawable when
     * that package is not installed, so every dialog entry gets an image.
     */
    public Drawable getAppIconByPackageName(Activity activity, String packageName) {
        Drawable drawable;
        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName,0);
            drawable = pm.getApplicationIcon(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            LoggerUtils.d("Couldn't found the ICON,use default.");
            drawable = AppCompatResources.getDrawable(activity, R.drawable.core_scheme_unknow);
        }
        return drawable;
    }

    /**
     * Builds a transaction request for one channel and runs it through TransactionHelper; the
     * listener creates the order before processing and updates it afterwards.
     */
    private void handleTxn(ChannelEntity channelEntity, String txnType) {
        // Uses its own worker thread because it is also called from the dialog's confirm callback,
        // which runs on the UI thread.
        ThreadPool.execute(() -> {
            TxnRequest txnRequest = new TxnRequest();
            txnRequest.setTxnType(txnType);
            txnRequest.setChannelName(channelEntity.getChannelName());
            txnRequest.setApp(channelEntity.getApp());
            TransactionHelper.executeTransaction(txnRequest, new TxnListener() {
                @Override
                public TxnResult onAddPreRecord(TxnResult result) {
                    // Balance inquiries get no order record, and the result passes through
                    // unchanged.
                    if (TxnType.TXN_BALANCE.equals(result.getTxnType())) {
                        return result;
                    }
                    // Every other type gets an order created before processing, and the result
                    // returned by createOrder replaces the incoming one.
                    return TransactionHelper.createOrder(null, result);
                }

                @Override
                public void onResult(boolean success, TxnResult txnResult) {
                    // A null result, or one without an order number, is not written back.
                    if (txnResult != null && txnResult.getOrderNo() != null) {
                        TransactionHelper.updateOrder(success, txnResult);
                    }
                }
            });

        });
    }


    /**
     * Settles one channel on a worker thread; the request names only the app and channel, with no
     * per-merchant list.
     */
    private void handleTransSettle(ChannelEntity channelEntity) {

        ThreadPool.execute(() -> {
            SettleRequest settleRequest = new SettleRequest();
            settleRequest.setTxnType(TxnType.TXN_SETTLE);
            settleRequest.setApp(channelEntity.getApp());
            settleRequest.setChannelName(channelEntity.getChannelName());
            settleRequest.setSettleRequestList(null);

            TransactionHelper.executeSettle(settleRequest, new SettleResultListener() {
                @Override
                public void onSuccess(List<SettleMerchantResponse> merchantResponseList) {
                    // Success and error are only logged here; nothing updates the screen or any
                    // order.
                    LoggerUtils.d("Settle success" + channelEntity.getApp() + " channel:" + channelEntity.getChannelName());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    LoggerUtils.d("Settle error" + channelEntity.getApp() + " channel:" + channelEntity.getChannelName());
                }
            });


        });
    }

}
