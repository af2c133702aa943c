/*
 * Shows the DCC currency choices on a secondary display, driven by the same DccViewModel as the
 * fragment that owns it. On creation it inflates the layout and gets the view model scoped to that
 * fragment. Each time the item list changes, it rebuilds the list adapter and refreshes the rate
 * and fee lines. A tap on a row calls selectIndex on the shared view model, so the choice reaches
 * the fragment's side.
 */
package acquire.hipay.fragment.dcc.display2;

import acquire.hipay.databinding.CorePresentationDccBinding;
import acquire.hipay.fragment.dcc.DccItemAdapter;
import acquire.hipay.fragment.dcc.DccViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;

/**
 * Dual-screen presentation for DCC selection (display 2)
 * 
 * Shows currency options on the customer display
 */
public class DccPresentation extends BasePresentation {

    private final Fragment fragment;

    public DccPresentation(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CorePresentationDccBinding binding = CorePresentationDccBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // 获取共享的 ViewModel
        DccViewModel viewModel = new ViewModelProvider(fragment).get(DccViewModel.class);

        // getViewLifecycleOwner throws if the fragment has no view yet, so this dialog must be
        // created after the fragment's view exists. Updates stop once that view is destroyed.
        viewModel.getItems().observe(fragment.getViewLifecycleOwner(), items -> {
            binding.rvDcc.addItemDecoration(new LinearItemDecoration(2, 0));
            binding.rvDcc.setAdapter(new DccDisplay2ItemAdapter(items, viewModel::selectIndex));
            // Show rate and fee from the items that carry a rate prompt
            for (DccItemAdapter.DccItem item : items) {
                // If several items carry a rate prompt, the last one in list order sets the text.
                // If none do, the rate and fee text stay unchanged.
                if (item.getRatePrompt() != null) {
                    binding.tvRate.setText(item.getRatePrompt());
                    binding.tvFee.setText(item.getFeePrompt());
                }
            }
        });
    }

}
