/*
 * Collects a card number, expiry date and, when configured, a CVV through text fields and one
 * shared on-screen number keypad, and hands the checked values to the caller's callback. Each edit
 * is sent to CardManualViewModel for formatting, and the formatted text and per-field errors come
 * back through LiveData observers that rewrite the fields. The keypad is repointed to the focused
 * field's listener on every focus change, and Enter on any field either moves focus to an empty
 * field or asks the ViewModel to check all three values. When a secondary display exists, a mini
 * presentation sharing the same ViewModel shows the amount there.
 */
package acquire.hipay.fragment.card.manual;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentCardManualBinding;
import acquire.hipay.fragment.card.display2.CardManualMiniPresentation;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.EditKeyboardListener;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

/**
 * <p>description：手输卡界面
 */
public class CardManualFragment extends BaseFragment {
  private CoreFragmentCardManualBinding binding;
  private FragmentCallback<String[]> callback;
  private CardManualFragmentArgs args;

  /**
   * Keeps the arguments and callback in fields; both must be set before the view is created, since
   * onViewCreated reads args and the result observer calls callback.
   */
  public static CardManualFragment newInstance(CardManualFragmentArgs args, FragmentCallback<String[]> callback) {
    CardManualFragment fragment = new CardManualFragment();
    fragment.callback = callback;
    fragment.args = args;
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = CoreFragmentCardManualBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.toolbar.setTitle(R.string.core_manual);
    binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
    if (binding.ivBackTop != null) {
      binding.ivBackTop.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
    }
    // The presentation resolves its ViewModel through this fragment's provider, so it gets the
    // same instance that init configures below.
    if (BDevice.getSubScreenType() != SubScreenType.NONE) {
      new CardManualMiniPresentation(this).show();
    }
    CardManualViewModel viewModel = new ViewModelProvider(this).get(CardManualViewModel.class);
    viewModel.init(args);
    viewModel.getCardNo().observe(getViewLifecycleOwner(), cardNo -> {
      // Keeps the caret in place across reformatting by shifting it by the length change; for
      // example, a caret at 4 in a 4-character text that comes back 5 characters long moves to 5.
      int selection = binding.etCardNo.getSelectionStart();
      int oldLength = binding.etCardNo.length();
      int newLength = cardNo.length();
      // Setting the text fires the card number TextWatcher again, which sends the formatted text
      // back to formatCardNumber.
      binding.etCardNo.setText(cardNo);
      binding.etCardNo.setSelection(selection + newLength - oldLength);
    });
    viewModel.getCardNoError().observe(getViewLifecycleOwner(), error -> {
      // A null error clears the field's error; a non-null one also moves focus to that field.
      binding.tilCardNo.setError(error);
      if (error != null) {
        ViewUtils.setFocus(binding.etCardNo);
      }
    });
    viewModel.getExpDate().observe(getViewLifecycleOwner(), expDate -> {
      binding.etExpdate.setText(expDate);
      // The expiry caret always goes to the end, unlike the card number, which keeps its position.
      binding.etExpdate.setSelection(expDate.length());
    });
    viewModel.getExpDateError().observe(getViewLifecycleOwner(), error -> {
      binding.tilExpdate.setError(error);
      if (error != null) {
        ViewUtils.setFocus(binding.etExpdate);
      }
    });
    viewModel.getCvvError().observe(getViewLifecycleOwner(), error -> {
      binding.tilCvv.setError(error);
      if (error != null) {
        ViewUtils.setFocus(binding.etCvv);
      }
    });
    viewModel.getResult().observe(getViewLifecycleOwner(), result -> {
      // Each posted result is handed straight to the caller's success callback.
      callback.onSuccess(result);
    });
    EditKeyboardListener cardNoKeyboardListener = new EditKeyboardListener(mActivity, binding.etCardNo) {
      @Override
      public void onEnter() {
        // With the card number focused and both it and the expiry empty, Enter only jumps to the
        // expiry field instead of validating.
        if (binding.etExpdate.getText().length() == 0 && binding.etCardNo.getText().length() == 0 && binding.etCardNo.isFocused()) {
          ViewUtils.setFocus(binding.etExpdate);
          return;
        }
        viewModel.checkResult(binding.etCardNo.getText().toString(), binding.etExpdate.getText().toString(), binding.etCvv.getText().toString());
      }
    };
    // The card number field is focused first, so the keypad starts on its listener.
    binding.keyboardNumber.setKeyBoardListener(cardNoKeyboardListener);
    binding.etCardNo.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        viewModel.formatCardNumber(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // Only one keypad exists, so each field swaps in its own listener when it gains focus.
    binding.etCardNo.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        binding.keyboardNumber.setKeyBoardListener(cardNoKeyboardListener);
      }
    });
    binding.etCardNo.setOnEditorActionListener((v, actionId, event) -> {
      // Treats IME Next or Done and a hardware Enter key-down as Enter, and always returns true so
      // the editor action is consumed even when ignored.
      boolean enterAction = actionId == EditorInfo.IME_ACTION_NEXT
        || actionId == EditorInfo.IME_ACTION_DONE
        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
      if (enterAction && isShowing()) {
        cardNoKeyboardListener.onEnter();
      }
      return true;
    });
    EditKeyboardListener expdateKeyboardListener = new EditKeyboardListener(mActivity, binding.etExpdate) {
      @Override
      public void onEnter() {
        int[] supportCvvLens = args.getSupportCvvLens();
        // A non-null CVV length list means the CVV field is in use, so Enter on a filled expiry
        // moves to an empty CVV; otherwise it moves back to an empty card number.
        if (supportCvvLens != null) {
          if (binding.etCvv.getText().length() == 0 && binding.etExpdate.getText().length() != 0) {
            ViewUtils.setFocus(binding.etCvv);
            return;
          }
        } else {
          if (binding.etCardNo.getText().length() == 0 && binding.etExpdate.getText().length() != 0) {
            ViewUtils.setFocus(binding.etCardNo);
            return;
          }
        }
        viewModel.checkResult(binding.etCardNo.getText().toString(), binding.etExpdate.getText().toString(), binding.etCvv.getText().toString());
      }
    };
    binding.etExpdate.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        viewModel.formatExpDate(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.etExpdate.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        binding.keyboardNumber.setKeyBoardListener(expdateKeyboardListener);
      }
    });
    binding.etExpdate.setOnEditorActionListener((v, actionId, event) -> {
      boolean enterAction = actionId == EditorInfo.IME_ACTION_NEXT
        || actionId == EditorInfo.IME_ACTION_DONE
        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
      if (enterAction && isShowing()) {
        expdateKeyboardListener.onEnter();
      }
      return true;
    });
    viewModel.getCvvMaxLength().observe(getViewLifecycleOwner(), maxCvvLength -> {
      // A maximum CVV length of 0 hides the CVV field; any other value shows it and wires its
      // keypad listener, editor action and length limit.
      if (maxCvvLength == 0) {
        binding.tilCvv.setVisibility(View.GONE);
      } else {
        binding.tilCvv.setVisibility(View.VISIBLE);
        EditKeyboardListener cvvKeyboardListener = new EditKeyboardListener(mActivity, binding.etCvv) {
          @Override
          public void onEnter() {
            // Enter from a filled CVV returns to the card number if that is still empty.
            if (binding.etCardNo.getText().length() == 0 && binding.etCvv.getText().length() != 0) {
              ViewUtils.setFocus(binding.etCardNo);
              return;
            }
            viewModel.checkResult(binding.etCardNo.getText().toString(), binding.etExpdate.getText().toString(), binding.etCvv.getText().toString());
          }
        };
        binding.etCvv.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any CVV edit clears its error; the CVV text only reaches the ViewModel through
            // checkResult.
            binding.tilCvv.setError(null);
          }

          @Override
          public void afterTextChanged(Editable s) {

          }
        });
        binding.etCvv.setOnFocusChangeListener((v, hasFocus) -> {
          if (hasFocus) {
            binding.keyboardNumber.setKeyBoardListener(cvvKeyboardListener);
          }
        });
        binding.etCvv.setOnEditorActionListener((v, actionId, event) -> {
          boolean enterAction = actionId == EditorInfo.IME_ACTION_NEXT
            || actionId == EditorInfo.IME_ACTION_DONE
            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
          if (enterAction && isShowing()) {
            cvvKeyboardListener.onEnter();
          }
          return true;
        });
        binding.tilCvv.setCounterMaxLength(maxCvvLength);
        // The counter and the input filter use the same maximum, so typing stops at the length the
        // counter shows.
        binding.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCvvLength)});
      }
    });
    if (BDevice.supportPhysicalKeyboard()) {
      // On devices with a physical keypad the on-screen one is hidden, but the focus listeners
      // still swap its listener.
      binding.keyboardNumber.setVisibility(View.GONE);
    }
    ViewUtils.setFocus(binding.etCardNo);
    // On one specific device model the keypad gets a fixed height from the dp250 dimension.
    if ("U2000".equals(Build.MODEL)) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.keyboardNumber.getLayoutParams();
      layoutParams.height = DisplayUtils.getPxFromDp(mActivity, R.dimen.dp250);
      binding.keyboardNumber.setLayoutParams(layoutParams);
    }
  }

  @Override
  public FragmentCallback<String[]> getCallback() {
    return callback;
  }
}
