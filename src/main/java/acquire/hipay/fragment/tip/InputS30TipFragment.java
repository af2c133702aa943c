/*
 * Shows the preset tip percentages as a two-column grid, each item with its percent and computed
 * tip amount, plus skip and custom options. A tap on a grid item passes that item's tip amount to
 * the callback given to newInstance. Skip passes 0. The custom option opens
 * InputTipCustomFragment, whose result goes to the same callback. Use newInstance so that args and
 * the callback are set before onViewCreated reads them.
 */
package acquire.hipay.fragment.tip;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentInputTipS30Binding;
import acquire.hipay.databinding.CoreItemTipPercentageS30Binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.AmountUtils;

import java.util.Comparator;
import java.util.List;

/**
 * tips选择界面, 预设tips百分比, 最后显示自定义tip
 */
public class InputS30TipFragment extends BaseFragment {
    /**
     * Receives the final tip amount from every way out of this screen; getCallback also returns
     * it.
     */
    private FragmentCallback<Long> mCallback;
    private TipFragmentArgs args;
    private CoreFragmentInputTipS30Binding binding;

    public static InputS30TipFragment newInstance(TipFragmentArgs args, FragmentCallback<Long> callback) {
        InputS30TipFragment f = new InputS30TipFragment();
        f.args = args;
        f.mCallback = callback;
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentInputTipS30Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.tvSkip.setOnClickListener(v -> mCallback.onSuccess(0L));

        AmountUtils.formatAmount(args.getBaseAmount(), args.getCurrency());
        List<Float> tips = args.getTipPercents();
        // Sorts the list from args in place, so the lowest percent lands at position 0 and gets
        // the first icon; the caller's list keeps this order afterwards.
        tips.sort(Comparator.naturalOrder());


        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        binding.rvPercent.setLayoutManager(layoutManager);
        binding.rvPercent.setAdapter(new S30PercentAdapter(args.getBaseAmount(), tips));
        binding.rvPercent.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.dp22)));

        binding.tvCustom.setOnClickListener(v -> {
            // Success on the custom screen goes straight to this screen's callback; failure pops
            // one fragment, returning here.
            mSupportDelegate.switchContent(InputTipCustomFragment.newInstance(args, new FragmentCallback<Long>() {
                @Override
                public void onSuccess(Long tipAmount) {
                    mCallback.onSuccess(tipAmount);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    mSupportDelegate.popBackFragment(1);
                }
            }));
        });
    }

    @Override
    public FragmentCallback<Long> getCallback() {
        return mCallback;
    }


    /**
     * It is an inner class so that each bound item can read the fragment's currency and callback.
     */
    public class S30PercentAdapter extends BaseBindingRecyclerAdapter<CoreItemTipPercentageS30Binding> {

        private final List<Float> tips;
        private final long origAmount;

        public S30PercentAdapter(long origAmount, List<Float> tips) {
            this.origAmount = origAmount;
            this.tips = tips;
        }

        @Override
        protected void bindItemData(CoreItemTipPercentageS30Binding itemBinding, int position) {
            itemBinding.llPercent.setVisibility(View.VISIBLE);

            Float tip = tips.get(position);
            // Icons follow rank after sorting, from acceptable at position 0 to excellent at
            // position 3; a fifth or later percent gets no icon, and setImageDrawable(null) clears
            // any icon left on a recycled view.
            switch (position) {
                case 0:
                    itemBinding.ivEmotion.setImageResource(R.drawable.core_emotion_s1_acceptable);
                    break;
                case 1:
                    itemBinding.ivEmotion.setImageResource(R.drawable.core_emotion_s1_good);
                    break;
                case 2:
                    itemBinding.ivEmotion.setImageResource(R.drawable.core_emotion_s1_greate);
                    break;
                case 3:
                    itemBinding.ivEmotion.setImageResource(R.drawable.core_emotion_s1_excellent);
                    break;
                default:
                    itemBinding.ivEmotion.setImageDrawable(null);
                    break;
            }
            // The percent applies to the base amount in float arithmetic, because the operand is a
            // Float, then rounds to the nearest whole unit: base 1234 at 15.0 gives 185.1, stored
            // as 185.
            long tipAmount = Math.round(origAmount * tip / 100);

            // Concatenating a Float keeps its decimal, so 15 shows as "15.0%".
            String strPercent = tip + "%";
            itemBinding.tvPercent.setText(strPercent);
            String strAmount = AmountUtils.formatAmount(tipAmount, InputS30TipFragment.this.args.getCurrency());
            itemBinding.tvAmount.setText(strAmount);

            // The lambda captures this item's tipAmount, so a tap reports exactly the amount
            // shown.
            itemBinding.getRoot().setOnClickListener(v -> InputS30TipFragment.this.mCallback.onSuccess(tipAmount));

        }

        @Override
        public int getItemCount() {
            return tips.size();
        }
    }
}
