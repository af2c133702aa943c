/*
 * Shows the filtered menu as swipeable pages of fixed size, with a row of tab dots. Each menu
 * update from MoreViewModel splits the list into pages, builds a new ViewPager2 adapter and
 * reattaches the tab mediator; the tab row is hidden when there are fewer than two pages. The
 * report is refreshed on report-count changes and on day changes from the activity-scoped
 * MainViewModel. Rebuild tasks from the view model run at once while the fragment is showing, and
 * otherwise wait until it is shown or resumed. On one device model, pages are smaller and physical
 * keys page through the menu and pick items by number.
 */
package acquire.app.fragment.main.more;

import acquire.app.R;
import acquire.app.activity.MainViewModel;
import acquire.app.bean.MenuItem;
import acquire.app.databinding.AppFragmentMoreSimpleBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import npi.skin.SkinManager;

public class SimpleMoreFragment extends BaseFragment {

    private AppFragmentMoreSimpleBinding binding;

    /**
     * Pending task from the view model, held while the fragment is not showing and run once on
     * show or resume.
     */
    private Runnable onShowTask;

    /**
     * Kept so the previous mediator can be detached before a new adapter gets its own mediator.
     */
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Menu items per page; onViewCreated lowers it to 6 on one device model, before the first
     * split.
     */
    private int pageSize = 12;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AppFragmentMoreSimpleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(v -> {
            mActivity.getOnBackPressedDispatcher().onBackPressed();
        });

        // Scoped to this fragment, so the menu state and its preference listener live as long as
        // the fragment.
        MoreViewModel viewModel = new ViewModelProvider(this).get(MoreViewModel.class);
        if("N560K".equals(Build.MODEL)){
            pageSize = 6;
        }
        viewModel.getMenu().observe(getViewLifecycleOwner(), items -> {
            List<MoreMenuFragment> childFragments = createMenuFragments(items);
            // A new adapter on each emission holds these exact page instances; createFragment
            // hands back the prebuilt page instead of making one.
            binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    return childFragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return childFragments.size();
                }
            });

            // Detaches the old mediator so that two mediators never drive the same tab row.
            if(tabLayoutMediator != null){
                tabLayoutMediator.detach();
            }
            tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> {
                // Each tab is a small dot image whose tint list reacts to the selected state set
                // in the tab listener below.
                ImageView imageView = new ImageView(mActivity);
                imageView.setImageResource(R.drawable.app_more_page_tab);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DisplayUtils.getPxFromDp(mActivity, R.dimen.dp22),
                        LinearLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                imageView.setImageTintList(SkinManager.getColorStateList(mActivity, R.color.app_more_tab_tint));
                tab.setCustomView(imageView);
            });
            tabLayoutMediator.attach();

            // One page, or none, needs no page indicator.
            if(childFragments.size() < 2){
                binding.tabLayout.setVisibility(View.GONE);
            }else{
                binding.tabLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marks the custom dot as selected so its tint list can show the current page.
                ImageView imageView = (ImageView) tab.getCustomView();
                if(imageView != null){
                    imageView.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView imageView = (ImageView) tab.getCustomView();
                if(imageView != null){
                    imageView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewModel.getReportChange().observe(getViewLifecycleOwner(), count -> viewModel.updateReport());
        // Runs the task now if the fragment is showing; otherwise stores it, replacing any earlier
        // pending task, for onFragmentShow or onResume.
        viewModel.getOnShowTask().observe(getViewLifecycleOwner(), task -> {
            if(isShowing()){
                task.run();
                onShowTask = null;
            }else{
                onShowTask = task;
            }
        });

        MainViewModel mainViewModel = new ViewModelProvider(mActivity).get(MainViewModel.class);
        // A new day changes both the date text and which day's report applies.
        mainViewModel.getDayChange().observe(getViewLifecycleOwner(), lastDay -> viewModel.updateReport());

        // Starts the first menu build; later builds arrive through onShowTask.
        viewModel.updateMenu();
    }

    /**
     * Splits the list into consecutive pages of pageSize items, with the last page taking the
     * rest. With 14 items and a pageSize of 12, the pages hold 12 and 2; with a pageSize of 6,
     * they hold 6, 6 and 2. An empty list gives no pages.
     */
    private List<MoreMenuFragment> createMenuFragments(List<MenuItem> items) {
        List<MoreMenuFragment> fragments = new ArrayList<>();

        for (int i = 0; i < items.size(); i+=pageSize){
            List<MenuItem> fragItems = new ArrayList<>();
            int remainSize = items.size() - i;
            // A full page is taken while enough items remain; otherwise the page ends at the list
            // size, so it never reads past the end.
            if(remainSize >= pageSize){
                fragItems.addAll(items.subList(i, pageSize + i));
            }else{
                fragItems.addAll(items.subList(i, items.size()));
            }
            fragments.add(MoreMenuFragment.newInstance(fragItems));
        }

        return fragments;
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();

        // Only this model gets key handling, and the root takes focus so its key listener receives
        // events.
        if ("N560K".equals(Build.MODEL)) {
            ViewUtils.setFocus(binding.getRoot());
            binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
                // Remembers the key of the last down event, so an up event is handled only if its
                // down also reached this listener.
                private int handleKey;
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handleKey = keyCode;
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (handleKey == keyCode) {
                            switch (keyCode) {
                                // Star moves one page left; on the first page it falls to break
                                // and the key is not consumed.
                                case KeyEvent.KEYCODE_STAR: {//left
                                    int index = binding.viewpager.getCurrentItem();
                                    if (index != 0) {
                                        binding.viewpager.setCurrentItem(index - 1);
                                        return true;
                                    }
                                }
                                break;
                                case KeyEvent.KEYCODE_POUND: {//right
                                    int currentIndex = binding.viewpager.getCurrentItem();
                                    // Pound moves one page right unless the current page is the
                                    // adapter's last one.
                                    if (currentIndex != Objects.requireNonNull(binding.viewpager.getAdapter()).getItemCount() - 1) {
                                        binding.viewpager.setCurrentItem(currentIndex + 1);
                                        return true;
                                    }
                                }
                                break;
                                default: {
                                    FragmentStateAdapter adapter = (FragmentStateAdapter) binding.viewpager.getAdapter();
                                    // Keys 1 to 9 map to indexes 0 to 8 on the current page:
                                    // pressing 3 asks the page to click index 2.
                                    if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9 && adapter.getItemCount() > 0) {
                                        // createFragment returns the stored page instance, so this
                                        // reaches the page already on screen, not a new one.
                                        MoreMenuFragment currentFragment = (MoreMenuFragment)(adapter.createFragment(binding.viewpager.getCurrentItem()));
                                        currentFragment.clickByPhysicalKeyBoard(keyCode-KeyEvent.KEYCODE_1);
                                        return true;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    return false;
                }
            });
        }

        // Runs a rebuild that was deferred while the fragment was hidden.
        if(onShowTask != null){
            onShowTask.run();
            onShowTask = null;
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        if ("N560K".equals(Build.MODEL)) {
            // Removes the key listener so a hidden fragment stops reacting to physical keys.
            binding.getRoot().setOnKeyListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming also runs any deferred task, covering a return that does not go through
        // onFragmentShow.
        if(onShowTask != null){
            onShowTask.run();
            onShowTask = null;
        }
        if ("N560K".equals(Build.MODEL)) {
            // Focus is taken again so the key listener keeps receiving events after resume.
            ViewUtils.setFocus(binding.getRoot());
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

}
