/*
 * Shows the tip percentage grid on a second screen while a fragment runs on the main one. It
 * shares that fragment's InputTipViewModel, so both screens show the same tip items and a tap here
 * selects a tip in the same model.
 */
package acquire.hipay.fragment.tip.display;

import acquire.hipay.R;
import acquire.hipay.databinding.CorePresentationTipBinding;
import acquire.hipay.fragment.tip.InputTipViewModel;
import acquire.hipay.fragment.tip.PercentAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.widget.GridItemDecoration;

public class TipPresentation extends BasePresentation {
    private final Fragment fragment;

    /**
     * The fragment must already be attached, because its context is passed to the base
     * presentation.
     */
    public TipPresentation(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CorePresentationTipBinding binding = CorePresentationTipBinding.inflate(LayoutInflater.from(getContext()));
        //和该前台Fragment使用同一个ViewModel，用于数据通信和订阅
        InputTipViewModel viewModel = new ViewModelProvider(fragment).get(InputTipViewModel.class);
        // Observing with the fragment's view lifecycle owner needs the fragment's view to exist
        // when onCreate runs. Each new item list replaces the adapter, and a tap passes that
        // item's tip amount to selectTip.
        viewModel.getTipItems()
                .observe(fragment.getViewLifecycleOwner(),
                        items -> binding.rvPercent
                                .setAdapter(new PercentAdapter(items, (item, position) -> viewModel.selectTip(item.getTipAmount()))));
        //设置Item间的空白分割
        binding.rvPercent.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(getContext(), R.dimen.base_margin_group_vertical)));
        setContentView(binding.getRoot());
    }
}
