/*
 * Main screen host. It applies orientation and bar fitting, gets a MainViewModel, inflates the
 * layout, and picks a home fragment by device model. It registers a view-model timer that
 * onDestroy unregisters. Every attached fragment except a MainFragment gets status and navigation
 * bar insets once its view exists.
 */
package acquire.app.activity;

import acquire.app.R;
import acquire.app.bean.ChargeMode;
import acquire.app.databinding.AppActivityMainBinding;
import acquire.app.fragment.main.MainFragment;
import acquire.app.fragment.main.N560kMainFragment;
import acquire.app.fragment.main.S30MainFragment;
import acquire.app.utils.SystemButtonLife;
import acquire.bizcontract.GravitySensorHelper;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hipay.base.utils.TerminalRepository;

public class MainActivity extends BaseActivity {

    private SystemButtonLife systemButtonLife;

    private MainViewModel mainViewModel;

    @Override
    public int attachFragmentResId() {
        return R.id.fragment_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GravitySensorHelper.apply(this);
        StatusUtils.fitStatusNavigation(this);
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The field starts null on each new instance, so each activity adds exactly one
        // SystemButtonLife lifecycle observer.
        if (systemButtonLife == null) {
            systemButtonLife = new SystemButtonLife();
            getLifecycle().addObserver(systemButtonLife);
        }
        AppActivityMainBinding activityMainBinding = AppActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(activityMainBinding.getRoot());
        // Observes each attached fragment's view lifecycle owner with this activity as owner. A
        // null owner means the fragment has no view yet or it was destroyed, so no insets are
        // applied.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> fragment.getViewLifecycleOwnerLiveData().observe(MainActivity.this, lifecycleOwner -> {
            if (lifecycleOwner == null) {
                return;
            }
            View view = fragment.getView();
            // instanceof also matches subclasses of MainFragment, and those are skipped as well.
            if (fragment instanceof MainFragment) {
                return;
            }
            StatusUtils.addStatusBarInsets(view);
            StatusUtils.addNavigationBarInsets(view);
        }));
        // Build.MODEL is matched exactly and case-sensitively, so any other model string falls to
        // the default MainFragment.
        switch (Build.MODEL) {
            case "S30":
                int chargeMode = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_CHARGE_MODE);
                // The charge mode is stored as an enum ordinal. On S30, a stored value other than
                // CLASSIC_ACQUIRE or QUICK_AMOUNT is overwritten with QUICK_AMOUNT. Reordering
                // ChargeMode changes what saved values mean.
                if (chargeMode != ChargeMode.CLASSIC_ACQUIRE.ordinal()
                        && chargeMode != ChargeMode.QUICK_AMOUNT.ordinal()) {
                    TerminalRepository.setInt(ParamsConst.PARAMS_KEY_CHARGE_MODE, ChargeMode.QUICK_AMOUNT.ordinal());
                }
                mSupportDelegate.switchContent(new S30MainFragment());
                break;
            case "N560K":
                // N560K always forces CLASSIC_ACQUIRE, whatever was stored before.
                TerminalRepository.setInt(ParamsConst.PARAMS_KEY_CHARGE_MODE, ChargeMode.CLASSIC_ACQUIRE.ordinal());
                mSupportDelegate.switchContent(new N560kMainFragment());
                break;
            default:
                mSupportDelegate.switchContent(new MainFragment());
                break;
        }
        // Paired with unregisterTimer in onDestroy, which must stay before super.onDestroy.
        mainViewModel.registerTimer(this);

    }

    @Override
    protected void onDestroy() {
        mainViewModel.unregisterTimer(this);
        super.onDestroy();
    }
}
