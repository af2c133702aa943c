/*
 * Shows a compact card prompt on a secondary display, driven by the host fragment's shared
 * CardViewModel. Three observers, tied to the fragment's view lifecycle, push the amount, a text
 * list of accepted entry methods and any error onto the bound views. getEntryModeDesc builds the
 * entry text from the entry-mode bit mask.
 */
package acquire.hipay.fragment.card.display2;

import acquire.hipay.R;
import acquire.hipay.databinding.CorePresentationCardMiniBinding;
import acquire.hipay.fragment.card.CardViewModel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hipay.base.AppContextProvider;

/**
 * <p>description：副屏的刷卡小界面
 */
public class CardMiniPresentation extends BasePresentation {
  private final Fragment fragment;

  public CardMiniPresentation(Fragment fragment) {
    super(fragment.getContext());
    this.fragment = fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CorePresentationCardMiniBinding binding = CorePresentationCardMiniBinding.inflate(LayoutInflater.from(getContext()));
    setContentView(binding.getRoot());
    CardViewModel viewModel = new ViewModelProvider(fragment).get(CardViewModel.class);
    viewModel.getAmountText().observe(fragment.getViewLifecycleOwner(), amountText -> {
      // A null amount hides the field with INVISIBLE, so the layout keeps its space.
      if (amountText == null) {
        binding.tvAmount.setVisibility(View.INVISIBLE);
      } else {
        binding.tvAmount.setVisibility(View.VISIBLE);
        binding.tvAmount.setText(amountText);
      }
    });
    viewModel.getSupportEntry().observe(fragment.getViewLifecycleOwner(), entryMode -> {
      // Null entry modes are ignored, leaving the previous message in place.
      if (entryMode == null) {
        return;
      }
      binding.tvMessage.setText(getEntryModeDesc(entryMode));
    });
    viewModel.getErrorText().observe(fragment.getViewLifecycleOwner(), error -> {
      // Every emitted error, whatever its value, makes the error line visible and shakes it.
      binding.tvError.setVisibility(View.VISIBLE);
      binding.tvError.setText(error);
      ViewUtils.shakeAnimation(binding.tvError);
    });
  }

  // entry mode bits: 1 swipe, 2 insert, 4 tap, 8 manual
  private String getEntryModeDesc(int entryMode) {
    Context context = AppContextProvider.getAppContext();
    StringBuilder stringBuffer = new StringBuilder();
    if ((entryMode & 1) != 0) {
      stringBuffer.append(context.getString(R.string.core_card_mag)).append("/");
    }
    if ((entryMode & 4) != 0) {
      stringBuffer.append(context.getString(R.string.core_card_tap)).append("/");
    }
    if ((entryMode & 2) != 0) {
      stringBuffer.append(context.getString(R.string.core_card_insert)).append("/");
    }
    if ((entryMode & 8) != 0) {
      stringBuffer.append(context.getString(R.string.core_card_manual)).append("/");
    }
    String result = stringBuffer.toString();
    if (!TextUtils.isEmpty(result)) {
      return result.substring(0, result.length() - 1);
    }
    return "";
  }
}
