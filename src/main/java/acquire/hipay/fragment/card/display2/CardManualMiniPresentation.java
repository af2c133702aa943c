/*
 * Mirrors the manual card entry screen's amount onto a secondary display. It takes its ViewModel
 * from the host fragment's provider, so it shares the fragment's CardManualViewModel instance and
 * its amount LiveData.
 */
package acquire.hipay.fragment.card.display2;

import acquire.hipay.databinding.CorePresentationCardManualMiniBinding;
import acquire.hipay.fragment.card.manual.CardManualViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BasePresentation;

/**
 * <p>description：副屏的手输卡
 */
public class CardManualMiniPresentation extends BasePresentation {
  private final Fragment fragment;

  public CardManualMiniPresentation(Fragment fragment) {
    super(fragment.getContext());
    this.fragment = fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CorePresentationCardManualMiniBinding binding = CorePresentationCardManualMiniBinding.inflate(LayoutInflater.from(getContext()));
    setContentView(binding.getRoot());
    // Resolving through the fragment, not the presentation, gives the same instance that the
    // fragment initialises.
    CardManualViewModel viewModel = new ViewModelProvider(fragment).get(CardManualViewModel.class);
    // Observing with the fragment's view lifecycle stops the updates once that view is destroyed.
    viewModel.getAmountText().observe(fragment.getViewLifecycleOwner(),
      binding.tvAmt::setText);
  }
}
