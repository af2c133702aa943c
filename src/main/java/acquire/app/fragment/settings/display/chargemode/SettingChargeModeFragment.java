/*
 * Shows the charge modes available on this device as selectable cards and saves the one tapped.
 * onViewCreated picks a list of Mode constants from the device model and hands it to
 * ChargeModeAdapter. The adapter reads the stored charge mode once and highlights the matching
 * card. On a tap it writes the new value back to TerminalRepository and redraws every card. The
 * smart card also offers a way into SettingChargeSmartFragment.
 */
package acquire.app.fragment.settings.display.chargemode;

import acquire.app.R;
import acquire.app.databinding.AppFragmentChargeModeBinding;
import acquire.app.databinding.AppItemChargeModeBinding;
import acquire.bizcontract.ParamsConst;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SettingChargeModeFragment extends BaseFragment {
    private AppFragmentChargeModeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentChargeModeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setBackListener((v) -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        List<Mode> modes;

        // Build.MODEL decides which modes appear: "S30" gets classic and quick, "N560K" gets only
        // classic, and any other model gets smart and classic. So the quick card is offered only
        // on an S30.
        switch (Build.MODEL){
            case "S30":
                modes = Arrays.asList(Mode.CLASSIC, Mode.QUICK);
                break;
            case "N560K":
                modes = Collections.singletonList(Mode.CLASSIC);
                break;
            default:
                modes = Arrays.asList(Mode.SMART, Mode.CLASSIC);
                break;
        }

        binding.rvMode.setAdapter(new ChargeModeAdapter(modes));
    }

    @Nullable
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    public class ChargeModeAdapter extends BaseBindingRecyclerAdapter<AppItemChargeModeBinding> {
        private final List<Mode> modes;
        /**
         * Read once when the adapter is built, with 0 used when nothing has been stored yet. Later
         * taps update this field and the repository together.
         */
        private int currentMode = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_CHARGE_MODE, 0);
        private int defaultColor = getResources().getColor(R.color.base_surface);

        public ChargeModeAdapter(List<Mode> modes) {
            this.modes = modes;
        }

        @Override
        protected void bindItemData(AppItemChargeModeBinding itemBinding, int position) {
            Mode modeType = (modes.get(position));
            // Only the smart card shows the choose control that leads to its own settings page.
            itemBinding.rvChoose.setVisibility(modeType == Mode.SMART ? View.VISIBLE : View.GONE);
            itemBinding.ivSample.setImageResource(modeType.getIvId());
            itemBinding.tvMode.setText(modeType.getMode());
            itemBinding.tvDesc.setText(modeType.getDesc());

            // Cards are matched by ChargeMode ordinal, not by list position. A card that is not
            // selected is restyled only if its radio is still checked, which is true of the card
            // that held the previous selection.
            if (currentMode == modeType.getModel()) {
                itemBinding.getRoot().setCardBackgroundColor(Color.parseColor("#EBF5FF"));
                itemBinding.getRoot().setStrokeColor(getResources().getColor(R.color.base_selected_box_stroke));
                if (!itemBinding.radio.isChecked()) {
                    itemBinding.radio.setChecked(true);
                }
            } else if (itemBinding.radio.isChecked()) {
                itemBinding.radio.setChecked(false);
                itemBinding.getRoot().setCardBackgroundColor(defaultColor);
                itemBinding.getRoot().setStrokeColor(defaultColor);
            }

            itemBinding.rvChoose.setOnClickListener(v -> {
                // Opens the smart settings only when the stored value equals Mode.SMART.ordinal(),
                // which is 0 because SMART is declared first. Otherwise the tap is forwarded to
                // the card, so the card becomes selected instead.
                if(currentMode == Mode.SMART.ordinal()) {
                    mSupportDelegate.switchContent(new SettingChargeSmartFragment());
                } else {
                    itemBinding.getRoot().performClick();
                }
            });

            itemBinding.getRoot().setOnClickListener(v -> {
                currentMode = modeType.getModel();
                // Every card must be redrawn because the old selection has to lose its highlight
                // as well. The new value is then saved under the charge-mode key.
                notifyDataSetChanged();
                TerminalRepository.setInt(ParamsConst.PARAMS_KEY_CHARGE_MODE, currentMode);
            });
        }

        @Override
        public int getItemCount() {
            return modes.size();
        }
    }

}
