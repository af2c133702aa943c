package acquire.hipay.fragment.card.display2;

import acquire.hipay.databinding.CorePresentationCardReadingBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selveto.hapay.uikit.activity.BasePresentation;

/**
 * Customer display while the card is being read: asks the customer not to remove the card.
 */
public class ReadingPresentation extends BasePresentation {

    public ReadingPresentation(Context outerContext) {
        super(outerContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CorePresentationCardReadingBinding.inflate(LayoutInflater.from(getContext())).getRoot());
    }
}
