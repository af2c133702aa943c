/*
 * Extends the generic void-result fragment callback with hooks for switching to manual entry by
 * type and for receiving card read data.
 */
package acquire.hipay.fragment.card;

import com.newland.channel.base.bean.CardReadBean;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

public abstract class CardFragmentCallback implements FragmentCallback<Void> {

    public abstract void onManual(int type);

    public abstract void receiveCardReadMsg(CardReadBean cardReadBean);

}
