/*
 * Binds the amount-entry screen to its LinearLayout root and to the views the screen drives: a
 * number keyboard, a toolbar, the amount and prompt text, and an optional back icon and title. The
 * inflate overloads inflate and optionally attach the layout, then defer to bind. bind looks up
 * every view. It aborts with the missing resource name only for the four views it treats as
 * required, so callers get either a complete holder or an exception.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.widget.PrimaryToolbar;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

/**
 * 布局 core_fragment_amount.xml 封装类
 */
public final class CoreFragmentAmountBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * This may be null; bind stores whatever the lookup returns without checking it, so callers must
   * test it before use.
   */
  @Nullable public final ImageView ivBack;

  @NonNull public final NumberKeyboard keyboardNumber;

  @NonNull public final PrimaryToolbar toolbar;

  @NonNull public final TextView tvAmount;

  @NonNull public final TextView tvPrompt;

  /**
   * Like ivBack, this is nullable because bind never rejects a missing title view.
   */
  @Nullable public final TextView tvTitle;

  private CoreFragmentAmountBinding(@NonNull LinearLayout rootView, @Nullable ImageView ivBack,
      @NonNull NumberKeyboard keyboardNumber, @NonNull PrimaryToolbar toolbar,
      @NonNull TextView tvAmount, @NonNull TextView tvPrompt, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.keyboardNumber = keyboardNumber;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentAmountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set even for optional lookups, but no break follows them. A later break therefore
      // always reports the required view that was being looked up at that point.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyboard_number;
      NumberKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // This is the last lookup; a null result falls straight through to the constructor.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      return new CoreFragmentAmountBinding((LinearLayout) rootView, ivBack, keyboardNumber, toolbar,
          tvAmount, tvPrompt, tvTitle);
    }
    // For example, a layout without R.id.tv_prompt leaves id at tv_prompt, because the block exits
    // before tv_title is looked up. The exception then names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
