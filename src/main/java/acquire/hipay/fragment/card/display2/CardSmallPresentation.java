/*
 * Shows the card prompt on a secondary display, with an amount line, an entry-mode label, a Lottie
 * animation and an error line, all fed by the host fragment's shared CardViewModel. For an
 * external PIN pad it loops through one animation per accepted entry method; otherwise it picks a
 * single combined animation from the low three mode bits. The cancelAnimation flag is shared
 * between the card-reading observer and the looping animator listener, so once reading starts the
 * loop stops instead of advancing.
 */
package acquire.hipay.fragment.card.display2;

import acquire.hipay.R;
import acquire.hipay.databinding.CorePresentationCardSmallBinding;
import acquire.hipay.fragment.card.CardViewModel;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.activity.BasePresentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p>description：副屏的刷卡小界面
 */
public class CardSmallPresentation extends BasePresentation {
  private final Fragment fragment;
  private boolean cancelAnimation;

  public CardSmallPresentation(Fragment fragment) {
    super(fragment.getContext());
    this.fragment = fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CorePresentationCardSmallBinding binding = CorePresentationCardSmallBinding.inflate(LayoutInflater.from(getContext()));
    setContentView(binding.getRoot());
    CardViewModel viewModel = new ViewModelProvider(fragment).get(CardViewModel.class);
    viewModel.getAmountText().observe(fragment.getViewLifecycleOwner(), amountText -> {
      // Both null and empty amounts hide the line but keep its space.
      if (!TextUtils.isEmpty(amountText)) {
        binding.tvAmount.setText(amountText);
        binding.tvAmount.setVisibility(View.VISIBLE);
      } else {
        binding.tvAmount.setVisibility(View.INVISIBLE);
      }
    });
    // entry mode bits: 1 swipe, 2 insert, 4 tap
    viewModel.getSupportEntry().observe(fragment.getViewLifecycleOwner(), entryMode -> {
      if (viewModel.isExternal()) {
        // Animation order is swipe, insert, tap; for mode 5 the list is swipe then tap, and
        // playback alternates between those two.
        List<Integer> animations = new ArrayList<>();
        if ((entryMode & 1) != 0) {
          animations.add(R.raw.lottie_ext_card_mag);
        }
        if ((entryMode & 2) != 0) {
          animations.add(R.raw.lottie_ext_card_insert);
        }
        if ((entryMode & 4) != 0) {
          animations.add(R.raw.lottie_ext_card_tap);
        }
        // With none of the three bits set, the current animation and label are left untouched.
        if (animations.isEmpty()) {
          return;
        }
        // Reset so a new emission can loop again after an earlier card-reading cancel.
        cancelAnimation = false;
        // Each clip plays once so that its end callback can switch to the next clip.
        binding.lottieCard.setRepeatCount(0);
        // Drops the listener from any earlier emission so only one loop advances the clips.
        binding.lottieCard.removeAllAnimatorListeners();
        binding.lottieCard.setAnimation(animations.get(0));
        binding.tvEntryMode.setText(R.string.core_card_on_external_pin_pad);
        binding.lottieCard.playAnimation();
        // play the supported animations one after another
        binding.lottieCard.addAnimatorListener(new Animator.AnimatorListener() {
          // Starts at 0 to match the clip already playing, and wraps back to 0 after the last one.
          int index = 0;

          @Override
          public void onAnimationStart(Animator animation) {

          }

          @Override
          public void onAnimationEnd(Animator animation) {
            if (cancelAnimation) {
              return;
            }
            index++;
            if (index >= animations.size()) {
              index = 0;
            }
            binding.lottieCard.setAnimation(animations.get(index));
            binding.lottieCard.playAnimation();
          }

          @Override
          public void onAnimationCancel(Animator animation) {

          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        });
        return;
      }

      // Only the swipe, insert and tap bits select the animation; the manual bit and higher bits
      // are masked out, and 0 falls to the default, which keeps the previous label and animation
      // before playAnimation runs.
      switch (entryMode & 7) {
        case 1:
          binding.tvEntryMode.setText(R.string.core_card_mag);
          binding.lottieCard.setAnimation(R.raw.lottie_display2_card_mag);
          break;
        case 2:
          binding.tvEntryMode.setText(R.string.core_card_insert);
          binding.lottieCard.setAnimation(R.raw.lottie_display2_card_insert);
          break;
        case 3:
          binding.tvEntryMode.setText(String.format(Locale.getDefault(), "%s/%s", getContext().getString(R.string.core_card_insert), getContext().getString(R.string.core_card_mag)));
          binding.lottieCard.setAnimation(R.raw.lottie_display2_card_insert_mag);
          break;
        case 4:
          binding.tvEntryMode.setText(R.string.core_card_tap);
          binding.lottieCard.setAnimation(R.raw.lottie_display2_card_tap);
          break;
        case 5:
          binding.tvEntryMode.setText(String.format(Locale.getDefault(), "%s/%s", getContext().getString(R.string.core_card_tap), getContext().getString(R.string.core_card_mag)));
          binding.lottieCard.setAnimation(R.raw.lottie_display2_card_tap_mag);
          break;
        case 6:
          binding.tvEntryMode.setText(String.format(Locale.getDefault(), "%s/%s", getContext().getString(R.string.core_card_tap), getContext().getString(R.string.core_card_insert)));
          binding.lottieCard.setAnimation(R.raw.lottie_display2_card_tap_insert);
          break;
        case 7:
          binding.tvEntryMode.setText(String.format(Locale.getDefault(), "%s/%s/%s", getContext().getString(R.string.core_card_tap), getContext().getString(R.string.core_card_insert), getContext().getString(R.string.core_card_mag)));
          binding.lottieCard.setAnimation(R.raw.lottie_display2_card_tap_insert_mag);
          break;
        default:
          break;
      }
      binding.lottieCard.playAnimation();
    });
    viewModel.getErrorText().observe(fragment.getViewLifecycleOwner(), error -> {
      binding.tvError.setText(error);
      // The text is always updated, so null or empty clears it, but only a non-empty error shakes.
      if (!TextUtils.isEmpty(error)) {
        ViewUtils.shakeAnimation(binding.tvError);
      }
    });
    viewModel.getCardReading().observe(fragment.getViewLifecycleOwner(), cardReading -> {
      if (cardReading) {
        // The flag is set before cancelling so that any end callback fired afterwards returns
        // early instead of starting the next clip.
        cancelAnimation = true;
        binding.lottieCard.cancelAnimation();
      }
    });
  }
}
