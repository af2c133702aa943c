/*
 * Callback for settlement selection that, besides the FragmentCallback results, supplies the
 * transactions matching an ObtainRecordRequest.
 */
package acquire.hipay.fragment.settle;

import com.newland.channel.base.bean.ObtainRecordRequest;
import com.newland.channel.base.bean.TransactionInfo;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

import java.util.List;

public interface HiPaySettleSelectedCallback<T> extends FragmentCallback<T> {
    List<TransactionInfo> getTransactions(ObtainRecordRequest request);
}
