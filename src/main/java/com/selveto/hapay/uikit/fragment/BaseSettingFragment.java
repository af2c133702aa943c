/*
 * Base screen for a settings page: a toolbar with a title and back button over a RecyclerView of
 * setting groups. Subclasses supply the title and the groups. The list is filled once the view
 * exists and can be rebuilt later through refresh().
 */
package com.selveto.hapay.uikit.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.databinding.UikitFragmentBaseSettingBinding;
import com.selveto.hapay.uikit.fragment.adapter.SettingListAdapter;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;

import java.util.List;

public abstract class BaseSettingFragment extends BaseFragment {

    private UikitFragmentBaseSettingBinding binding;
    private SettingListAdapter adapter;

    @Override
    public int[] getPopAnimation() {
        // Only the first and last of the four animation slots are set, sliding in from and out to
        // the right. The middle two are 0, meaning no animation.
        return new int[]{R.anim.slide_in_from_right, 0, 0, R.anim.slide_out_to_right};
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UikitFragmentBaseSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(getTitle());
        // The toolbar's back button goes through the activity's back dispatcher, so it behaves the
        // same as the system back key.
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.rvMenu.addItemDecoration(new LinearItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_item_vertical)));
        adapter = new SettingListAdapter();
        binding.rvMenu.setAdapter(adapter);
        // getGroups() is called once here and again on each refresh, so subclasses should build
        // the list from current state every time.
        adapter.submitList(getGroups());
    }

    protected void refresh() {
        // Posting to the main looper lets callers on any thread trigger a rebuild. adapter must
        // already exist, so refresh is only usable after onViewCreated.
        new Handler(Looper.getMainLooper()).post(() -> adapter.submitList(getGroups()));
    }

    protected abstract String getTitle();

    protected abstract List<SettingGroup> getGroups();
}
