/*
 * Settings screen that shows its items as groups, laid out through a grid-group adapter under a
 * toolbar with a title and back button. Each inner list from getGroups() forms one group. The
 * adapter is built once from that list, and there is no refresh path.
 */
package com.selveto.hapay.uikit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.databinding.UikitFragmentBaseSettingBinding;
import com.selveto.hapay.uikit.fragment.adapter.SettingGridGroupAdapter;
import com.selveto.hapay.uikit.fragment.item.bean.SettingMenuItem;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;

import java.util.List;

public abstract class BaseSettingGroupGridFragment extends BaseFragment {

    private UikitFragmentBaseSettingBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UikitFragmentBaseSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(getTitle());
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.rvMenu.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_item_vertical)));
        // The groups are read only once, when the adapter is built, so later changes to the
        // subclass's data are not reflected.
        binding.rvMenu.setAdapter(new SettingGridGroupAdapter(getGroups()));
    }

    @Override
    public int[] getPopAnimation() {
        // Same slide-in and slide-out animations as the list-style settings screen; the middle two
        // slots are 0, meaning no animation.
        return new int[]{R.anim.slide_in_from_right, 0, 0, R.anim.slide_out_to_right};
    }

    protected abstract String getTitle();

    /**
     * An empty outer list gives an empty menu under the toolbar.
     */
    protected abstract List<List<SettingMenuItem>> getGroups();
}
