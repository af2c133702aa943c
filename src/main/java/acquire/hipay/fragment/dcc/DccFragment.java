/*
 * Shows the DCC currency choices in a list and returns the chosen DccInfo through the callback.
 * DccViewModel turns the args into list items, the adapter's click listener records the tapped
 * position in selectedIndex, and Done pushes that position through the view model's selectIndex
 * LiveData, whose observer hands args.getDccInfos().get(index) to callback.onSuccess. This works
 * because init builds items in the same order as dccInfos. With a physical keyboard, star and
 * pound step the selection up and down and Enter acts as Done. A secondary-screen presentation is
 * also shown when the device has a sub screen.
 */
package acquire.hipay.fragment.dcc;

import acquire.bizcontract.DccInfo;
import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentDccBinding;
import acquire.hipay.fragment.dcc.display2.DccPresentation;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

public class DccFragment extends BaseFragment {
    /**
     * args and callback are set only through newInstance and are not saved in a Bundle.
     */
    private DccFragmentArgs args;
    private FragmentCallback<DccInfo> callback;
    private CoreFragmentDccBinding binding;
    /**
     * Position of the row last clicked in the adapter, or -1 while none is chosen, which makes
     * Done show a toast instead of finishing.
     */
    private int selectedIndex = -1;
    /**
     * The one scroll listener still waiting to click a target row; each star or pound press
     * removes it first so an older target is never clicked after a newer one.
     */
    private RecyclerView.OnScrollListener pendingScrollListener;

    private DccFragment() {
    }

    public static DccFragment newInstance(DccFragmentArgs args, FragmentCallback<DccInfo> callback) {
        DccFragment dccFragment = new DccFragment();
        dccFragment.args = args;
        dccFragment.callback = callback;
        return dccFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = CoreFragmentDccBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, and init rebuilds the items from args each
        // time the view is created.
        DccViewModel dccViewModel = new ViewModelProvider(this).get(DccViewModel.class);
        dccViewModel.init(args);
        if (binding.ivBack != null) {
            binding.ivBack.setOnClickListener(v -> {
                mActivity.getOnBackPressedDispatcher().onBackPressed();
            });
        }
        dccViewModel.getItems().observe(getViewLifecycleOwner(), items -> {
            // Item spacing is 10 on the N560K model and 30 on any other model.
            int space = "N560K".equals(Build.MODEL) ? 10 : 30;
            binding.rvDcc.addItemDecoration(new LinearItemDecoration(space));
            // A fresh adapter starts with nothing selected, matching selectedIndex's initial -1;
            // its click callback keeps selectedIndex in step with the highlighted row.
            binding.rvDcc.setAdapter(new DccItemAdapter(items, index -> DccFragment.this.selectedIndex = index));
        });
        dccViewModel.getSelectIndex().observe(getViewLifecycleOwner(), index -> {
            // index is a list position, so it picks the DccInfo that produced that row.
            callback.onSuccess(args.getDccInfos().get(index));
        });
        binding.btnDone.setOnClickListener(v -> {
            if (selectedIndex == -1) {
                ToastUtils.showToast(getString(R.string.core_dcc_select_one_currency));
                return;
            }
            dccViewModel.selectIndex(selectedIndex);
        });

        // 弹出副屏
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            new DccPresentation(this).show();
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Key handling is wired only on devices with a physical keyboard; the root view is focused
        // so it receives the key events.
        if (BDevice.supportPhysicalKeyboard()) {
            ViewUtils.setFocus(binding.getRoot());
            binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
                // Key code of the last ACTION_DOWN; an ACTION_UP is acted on only when it matches,
                // so a release whose press went elsewhere is ignored.
                private int handleKey;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handleKey = keyCode;
                        return false;
                    }
                    if (event.getAction() != KeyEvent.ACTION_UP || handleKey != keyCode) {
                        return false;
                    }
                    // The adapter is null until the items observer has run, in which case star and
                    // pound fall through and the key is not consumed.
                    DccItemAdapter adapter = (DccItemAdapter) binding.rvDcc.getAdapter();
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_STAR:
                            if (adapter != null) {
                                // One row above the current selection, or 0 when nothing is
                                // selected or the first row is; e.g. selected 2 gives 1.
                                int previousPosition = adapter.previousPosition();
                                if (pendingScrollListener != null) {
                                    binding.rvDcc.removeOnScrollListener(pendingScrollListener);
                                }
                                // This returns null when the target row is not laid out; the row
                                // is then only scrolled into view and a further press selects it.
                                RecyclerView.ViewHolder viewHolder = binding.rvDcc.findViewHolderForAdapterPosition(previousPosition);
                                if (viewHolder != null) {
                                    // The row is clicked at once, and the listener below clicks it
                                    // again once a scroll settles, then removes itself.
                                    viewHolder.itemView.performClick();
                                    binding.rvDcc.addOnScrollListener(pendingScrollListener = new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                            super.onScrollStateChanged(recyclerView, newState);
                                            // Only a scroll that has come to rest is acted on,
                                            // since the row may not be laid out mid-scroll.
                                            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                                                return;
                                            }
                                            RecyclerView.ViewHolder idleHolder = recyclerView.findViewHolderForAdapterPosition(previousPosition);
                                            if (idleHolder != null) {
                                                idleHolder.itemView.performClick();
                                                recyclerView.removeOnScrollListener(this);
                                            }
                                        }
                                    });
                                } else {
                                    binding.rvDcc.smoothScrollToPosition(previousPosition);
                                }
                                // The key is consumed whenever an adapter exists, whether the row
                                // was clicked or only scrolled to.
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_POUND:
                            if (adapter != null) {
                                // One row below the current selection, clamped to the last row, or
                                // 0 when nothing is selected; e.g. with 4 rows, selected 3 stays
                                // 3.
                                final int nextPosition = adapter.nextPosition();
                                if (pendingScrollListener != null) {
                                    binding.rvDcc.removeOnScrollListener(pendingScrollListener);
                                }
                                RecyclerView.ViewHolder viewHolder = binding.rvDcc.findViewHolderForAdapterPosition(nextPosition);
                                if (viewHolder != null) {
                                    viewHolder.itemView.performClick();
                                    binding.rvDcc.addOnScrollListener(pendingScrollListener = new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                            super.onScrollStateChanged(recyclerView, newState);
                                            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                                                return;
                                            }
                                            RecyclerView.ViewHolder idleHolder = recyclerView.findViewHolderForAdapterPosition(nextPosition);
                                            if (idleHolder != null) {
                                                idleHolder.itemView.performClick();
                                                recyclerView.removeOnScrollListener(this);
                                            }
                                        }
                                    });
                                } else {
                                    binding.rvDcc.smoothScrollToPosition(nextPosition);
                                }
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter reuses the Done button's handling, including the toast when
                            // nothing is selected, and is not consumed.
                            binding.btnDone.performClick();
                            break;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        if (BDevice.supportPhysicalKeyboard()) {
            // The key listener is cleared on hide so a hidden fragment no longer reacts to keys.
            binding.getRoot().setOnKeyListener(null);
        }
    }

    @Override
    public FragmentCallback<DccInfo> getCallback() {
        return callback;
    }

}
