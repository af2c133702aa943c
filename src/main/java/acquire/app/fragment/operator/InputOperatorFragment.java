/*
 * Collects an operator name for a caller and keeps a short list of recent names as tappable chips.
 * onViewCreated wires everything: the text field enables the done button once it holds three or
 * more characters, chips loaded from ChipDataRepository under the OPERATOR type fill the field
 * when tapped, and an edit toggle removes chips from both the view and the repository. Pressing
 * done records a new name, trimming the stored list, then hands the text to the FragmentCallback
 * given to newInstance. While the fragment is shown, a physical keyboard's enter key is bound to
 * the done button.
 */
package acquire.app.fragment.operator;

import acquire.app.R;
import acquire.app.database.model.ChipData;
import acquire.app.database.repository.ChipDataRepository;
import acquire.app.databinding.AppFragmentInputOperatorBinding;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.hal.device.BDevice;

import java.util.List;

public class InputOperatorFragment extends BaseFragment {
    /**
     * Type key under which every recent operator name is read, looked up, deleted and added in
     * ChipDataRepository.
     */
    private static final String CHIP_GROUP = "OPERATOR";
    private AppFragmentInputOperatorBinding binding;
    /**
     * Recent names as loaded in onViewCreated, cut to at most ten; the done handler uses its size
     * and first entry to decide what to delete.
     */
    private List<ChipData> chipDatas;
    private FragmentCallback<String> mCallback;

    public static InputOperatorFragment newInstance(FragmentCallback<String> fragmentCallback) {
        InputOperatorFragment fragment = new InputOperatorFragment();
        // The callback is held in a field rather than in the fragment's arguments, so it is only
        // set when the fragment is built through this method.
        fragment.mCallback = fragmentCallback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentInputOperatorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setBackListener(btn -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        if (binding.ivBack != null) {
            binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        }
        ViewUtils.setFocus(binding.etOperator);
        binding.btnDone.setEnabled(false);
        binding.etOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Done stays disabled below three characters, e.g. "ab" keeps it off and "abc"
                // turns it on; any edit also clears an error shown on the input layout.
                binding.btnDone.setEnabled(s.length() >= 3);
                binding.tilOperator.setError(null);
            }
        });

        binding.etOperator.setOnEditorActionListener((v, actionId, event) -> {
            boolean isEnter = false;
            // Done and Next IME actions count as enter, and so does a hardware ENTER key, but only
            // on its key-down event, so one press is acted on once rather than on both down and
            // up.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_DOWN)) {
                isEnter = true;
            }
            // Enter only moves focus to the done button; it does not submit, so the user still
            // confirms with done.
            if (isEnter && isShowing()) {
                // hide the soft keyboard manually on these models
                if ("P70".equals(Build.MODEL) || "R25P".equals(Build.MODEL)) {
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                ViewUtils.setFocus(binding.btnDone);
            }
            // Returning true consumes every editor action, so the IME's own handling of Done or
            // Next does not run.
            return true;
        });

        ChipDataRepository chipDataRepository = new ChipDataRepository();
        chipDatas = chipDataRepository.getByTypeDesc(CHIP_GROUP);
        // With no stored names the whole chip area is hidden and the edit toggle below is never
        // wired.
        if (chipDatas.isEmpty()) {
            binding.llChips.setVisibility(View.GONE);
        } else {
            // Only the first ten entries, in the order the repository returns them, become chips;
            // e.g. twelve stored names show ten.
            if (chipDatas.size() > 10) {
                chipDatas = chipDatas.subList(0, 10);
            }
            for (ChipData chipData : chipDatas) {
                Chip chip = new Chip(getContext());
                chip.setText(chipData.getValue());
                chip.setClickable(true);

                chip.setOnClickListener(v -> {
                    // A visible close icon means edit mode, where tapping a chip must not
                    // overwrite the typed name.
                    if (!chip.isCloseIconVisible()) {
                        String nameStr = chip.getText().toString();
                        binding.etOperator.setText(nameStr);
                        // The cursor goes to the end of the filled text, e.g. position 5 for
                        // "OP001".
                        binding.etOperator.setSelection(nameStr.length());
                    }
                });

                chip.setChipStrokeWidth(0f);
                ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(mActivity, null, 0, R.style.Widget_MaterialComponents_Chip_Action);
                chipDrawable.setShapeAppearanceModel(chipDrawable.getShapeAppearanceModel().withCornerSize(8f));
                chip.setChipDrawable(chipDrawable);
                chip.setChipBackgroundColorResource(R.color.app_charge_card_disable);
                // The tag carries the row id so the close-icon handler can delete this entry by
                // id; it is read back with a Long cast.
                chip.setTag(chipData.getId());
                // getDimension already returns pixels, hence the PX unit, so the size is not
                // scaled a second time.
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_smallTextSize));
                binding.cgRecent.addView(chip);
            }
            binding.llEdit.setOnClickListener(new View.OnClickListener() {
                // Edit state lives in this listener and starts false, so the first click enters
                // edit mode; it flips only after the chips are updated, so inside the loop it
                // still holds the old mode.
                private boolean isEditing;
                @Override
                public void onClick(View v) {
                    if (!isEditing) {
                        // enter edit mode
                        binding.tvEdit.setText(R.string.base_done);
                        binding.ivEdit.setImageResource(R.drawable.app_operator_edit_done);
                    } else {
                        // leave edit mode
                        binding.tvEdit.setText(R.string.base_edit);
                        binding.ivEdit.setImageResource(R.drawable.app_edit);
                    }
                    int childCount = binding.cgRecent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view1 = binding.cgRecent.getChildAt(i);
                        if (view1 instanceof Chip) {
                            final Chip chip = (Chip) view1;
                            if (isEditing) {
                                chip.setCloseIconVisible(false);
                            } else {
                                // In edit mode each chip shows a close icon; tapping it removes
                                // the chip from the group and deletes its row using the id in its
                                // tag.
                                chip.setCloseIconVisible(true);
                                chip.setCloseIconTint(ContextCompat.getColorStateList(mActivity, R.color.base_textColorNormal));
                                chip.setOnCloseIconClickListener(v2 -> {
                                    binding.cgRecent.removeView(chip);
                                    chipDataRepository.deleteById((Long) chip.getTag());
                                });
                            }
                        }
                    }
                    isEditing = !isEditing;
                }
            });
        }
        binding.btnDone.setOnClickListener(v -> {
            String operatorName = binding.etOperator.getText().toString();
            //if edit name is empty, the data will not record to db
            if (!TextUtils.isEmpty(operatorName)) {
                // an existing name is not recorded again
                if (chipDataRepository.get(CHIP_GROUP, operatorName).isEmpty()) {
                    // chipDatas holds at most ten items, so this fires only when exactly ten were
                    // loaded; the first loaded entry is deleted before the new one is added, e.g.
                    // with ten loaded, one goes and one comes in.
                    if (chipDatas.size() >= 10) {
                        // if the recent list holds 10 or more, the first one is deleted
                        ChipData chipData = chipDatas.get(0);
                        chipDataRepository.delete(chipData);
                    }
                    ChipData chipData = new ChipData();
                    chipData.setType(CHIP_GROUP);
                    chipData.setValue(operatorName);
                    chipDataRepository.addChip(chipData);
                }
            }
            // The typed text is passed on whether or not it was recorded, including a name that
            // was already stored.
            mCallback.onSuccess(operatorName);
        });
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // binding is still null before onCreateView runs, so the key binding is skipped if the
        // fragment is shown without a view.
        if (BDevice.supportPhysicalKeyboard() && binding != null) {
            PhysicalKeyboardUtils.bindViewEnterKey(binding.btnDone);
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // Unbinding mirrors onFragmentShow so the enter key stops clicking done while the fragment
        // is hidden.
        if (BDevice.supportPhysicalKeyboard() && binding != null) {
            PhysicalKeyboardUtils.unbindViewKey(binding.btnDone);
        }
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return mCallback;
    }
}
