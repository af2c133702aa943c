/*
 * Presentation that shows the scan prompt layout. It takes its context from a host fragment, and
 * onCreate inflates the generated binding and installs its root view as the content.
 */
package acquire.bizcontract.scan.display2;

import acquire.bizcontract.databinding.BizPresentationScanPromptBinding;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.selveto.hapay.uikit.activity.BasePresentation;

public class ScanPromptPresentation extends BasePresentation {



    public ScanPromptPresentation(Fragment hostFragment) {
        // The host fragment should be attached here, because Fragment.getContext() returns null
        // before attachment.
        super(hostFragment.getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BizPresentationScanPromptBinding binding = BizPresentationScanPromptBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
    }
}
