package acquire.app.fragment.main.more;

import acquire.app.R;
import acquire.app.bean.MenuItem;
import acquire.app.databinding.AppFragmentMoreMenuBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the More menu: a grid of menu items, three a row.
 */
public class MoreMenuFragment extends BaseFragment {

    private static final int SPAN_COUNT = 3;

    private AppFragmentMoreMenuBinding binding;

    /**
     * Kept only in this field, like the other page callbacks; a recreated page shows no items.
     */
    private List<MenuItem> items = new ArrayList<>();

    public static MoreMenuFragment newInstance(List<MenuItem> items) {
        MoreMenuFragment fragment = new MoreMenuFragment();
        fragment.items = items;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentMoreMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvMenu.setLayoutManager(new GridLayoutManager(mActivity, SPAN_COUNT));
        binding.rvMenu.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.app_menu_item_space)));
        binding.rvMenu.setAdapter(new MoreMenuAdapter(mActivity, items));
    }

    /**
     * Clicks the item at the index (0 for key 1) as a tap would; an index off the page is ignored.
     */
    public void clickByPhysicalKeyBoard(int index) {
        if (binding == null || index < 0 || index >= items.size()) {
            return;
        }
        RecyclerView.ViewHolder holder = binding.rvMenu.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.itemView.performClick();
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
