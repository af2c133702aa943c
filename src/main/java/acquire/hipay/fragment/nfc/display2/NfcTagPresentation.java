/*
 * Second-screen presentation that hides the first message line and shows the NFC tag prompt in the
 * second line while the NFC dialog waits for a tag.
 */
package acquire.hipay.fragment.nfc.display2;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreCustomerDisplayHceBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.activity.BasePresentation;

/**
 * 双屏NFC识别中显示界面
 */
public class NfcTagPresentation extends BasePresentation {

    public NfcTagPresentation(Context outerContext) {
        super(outerContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CoreCustomerDisplayHceBinding hceBinding = CoreCustomerDisplayHceBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(hceBinding.getRoot());

        // Only the second message line is used on this screen.
        hceBinding.tvMessage.setVisibility(View.GONE);
        hceBinding.tvMessage2.setText(getContext().getString(R.string.core_nfc_tip_get_tag));
    }
}
