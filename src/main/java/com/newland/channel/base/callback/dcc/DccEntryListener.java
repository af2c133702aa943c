/*
 * Callback for DCC entry; success carries a DccResultInfo, failure only a boolean confirm flag.
 */
package com.newland.channel.base.callback.dcc;

import com.newland.channel.base.bean.DccResultInfo;

public interface DccEntryListener {

    void onSuccess(DccResultInfo resultInfo);

    void onFailed(boolean confirm);
}
