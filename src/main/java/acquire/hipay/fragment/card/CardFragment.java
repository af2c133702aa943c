/*
 * Drives the card-reading screen. It builds the view from a skinned layout when one is available,
 * registers LiveData observers on a CardViewModel, then calls init with the args and
 * startReadCard. The view model pushes amount text and color, supported entry methods, errors,
 * reading state, AID lists, confirmation messages and accessibility mode. Each observer updates
 * views or opens a dialog and passes the user's answer back to the view model. Accessibility
 * checkboxes write the choice into the shared PubBean and forward it through
 * sendAccessibilityBean. Back reports a cancel through the callback, and onFragmentHide dismisses
 * the reading dialogs and stops the animation loop.
 */
package acquire.hipay.fragment.card;

import acquire.bizcontract.AccessibilityType;
import acquire.hipay.R;
import acquire.hipay.bean.PubBean;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.databinding.CoreFragmentCardBinding;
import acquire.hipay.fragment.card.dialog.CardReadingDialog;
import acquire.hipay.fragment.card.display2.CardMiniPresentation;
import acquire.hipay.fragment.card.display2.ReadingPresentation;
import acquire.hipay.fragment.card.manual.CardManualMethodAdapter;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.channel.base.bean.AccessibilityBean;
import com.newland.channel.base.bean.CardReadBean;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.SkinChangeUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.menu.MenuDialog;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

import java.util.ArrayList;
import java.util.List;

/**
 * Read card fragment
 */
public class CardFragment extends BaseFragment {

    private CoreFragmentCardBinding binding = null;

    /**
     * Given by newInstance; its PubBean receives both the accessibility choices and the cancel
     * result set in onBack.
     */
    private CardFragmentArgs cardFragmentArgs;
    /**
     * Created on the first reading=true event and reused; dismissed on false and in
     * onFragmentHide.
     */
    private CardReadingDialog cardReadingDialog;
    private CardFragmentCallback callback;
    /**
     * Secondary-screen counterpart of cardReadingDialog, created only when the device reports a
     * sub screen.
     */
    private ReadingPresentation readingPresentation;

    /** Whether to cancel animation */
    private boolean cancelAnimation;

    public static CardFragment newInstance(CardFragmentArgs cardFragmentArgs, CardFragmentCallback callback) {
        CardFragment fragment = new CardFragment();
        fragment.cardFragmentArgs = cardFragmentArgs;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Check skin
        View v = SkinChangeUtils.getInstance().obtainLayoutViewFromSkin(mActivity, R.layout.core_fragment_card);
        // If the skin gives no view, or binding to it yields null, binding stays null and the
        // default layout is inflated below, so binding is set before return.
        if (v != null) {
            binding = SkinChangeUtils.getInstance().bindingWithSkinWrapper(CoreFragmentCardBinding.class, v);
        }
        if (binding == null) {
            binding = CoreFragmentCardBinding.inflate(inflater, container, false);
        }

        getLifecycle().addObserver(new RfidLogoDisplayLife());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // cardReadBean is created once and shared by every accessibility listener, so each
        // sendAccessibilityBean call replaces the AccessibilityBean on this same object.
        CardViewModel viewModel = new ViewModelProvider(this).get(CardViewModel.class);
        CardReadBean cardReadBean = new CardReadBean();

        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        // A null amount uses INVISIBLE, so the text view keeps its layout space.
        viewModel.getAmountText().observe(getViewLifecycleOwner(), amountText -> {
            if (amountText == null) {
                binding.tvAmount.setVisibility(View.INVISIBLE);
            } else {
                binding.tvAmount.setVisibility(View.VISIBLE);
                binding.tvAmount.setText(amountText);
            }
        });
        viewModel.getAmountTextColor().observe(
                getViewLifecycleOwner(), colorResId ->
                        binding.tvAmount.setTextColor(ContextCompat.getColor(mActivity, colorResId))
        );

        // Multi-type device screen and picture adaptation
        switch (Build.MODEL) {
            // Build.MODEL picks the entry-image layout for the ViewStub. Models in a shared case
            // get the same layout, and any unlisted model falls to the default branch.
            case "N750":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_n750);
                break;
            case "P300":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_p300);
                break;
            case "S30":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_s30);
                break;
            case "R25P":
            case "P70":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_p70);
                break;
            case "N560K":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_n560k);
                break;
            case "N950K":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_n950k);
                break;
            case "U200":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_u200);
                break;
            case "U200QR":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_u200qr);
                break;
            case "U2000":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_u2000);
                break;
            case "X70":
            case "CPOS X5":
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_x70);
                break;
            default:
                binding.rlStaticImages.setLayoutResource(R.layout.core_layout_card_entry_n950);
                break;
        }

        // The stub can be inflated only once, so every static prompt view looked up later comes
        // from this returned root.
        View entryViewStub = binding.rlStaticImages.inflate();

        // External pin pad is connected.
        if (cardFragmentArgs.isExtPinPad()) {
            // Not every layout variant contains iv_pos, hence the null check.
            ImageView ivPos = entryViewStub.findViewById(R.id.iv_pos);
            if (ivPos != null) {
                ivPos.setImageResource(R.drawable.core_ext_pinpad_pos);
            }
        }

        // Supported card reading methods (1: mag, 2: IC, 4: tap, 8: manual)
        viewModel.getSupportEntry().observe(getViewLifecycleOwner(), supportEntry -> {
            // animation for card entry
            if (cardFragmentArgs.isAnimation()) {
                // Animation mode hides the static images. Bits 1, 2 and 4 each add one animation
                // and its caption, in that order; bit 8 is handled after both branches.
                if (binding.rlAnimations.getVisibility() != View.VISIBLE) {
                    binding.rlAnimations.setVisibility(View.VISIBLE);
                }
                binding.rlStaticImages.setVisibility(View.GONE);

                List<Integer> animations = new ArrayList<>();
                List<Integer> names = new ArrayList<>();

                if ((supportEntry & 1) != 0) {
                    animations.add(R.raw.lottie_card_mag);
                    names.add(R.string.core_card_mag);
                }
                if ((supportEntry & 2) != 0) {
                    animations.add(R.raw.lottie_card_insert);
                    names.add(R.string.core_card_insert);
                }
                if ((supportEntry & 4) != 0) {
                    animations.add(R.raw.lottie_card_tap);
                    names.add(R.string.core_card_tap);
                }

                // With no animatable bit, for example supportEntry 8 (manual only), nothing plays.
                // This return also skips the llMethod visibility update at the end of the
                // observer.
                if (animations.isEmpty()) {
                    return;
                }

                // A new emission restarts the loop, so the flag set by onFragmentHide is cleared
                // here.
                cancelAnimation = false;

                // the main animation
                binding.lottieAnimation.removeAllAnimatorListeners();
                // Earlier listeners were just removed, so only the listener added below drives the
                // view; the first entry plays immediately.
                binding.lottieAnimation.setAnimation(animations.get(0));
                binding.tvAnimationPrompt.setText(getString(names.get(0)));
                binding.lottieAnimation.playAnimation();

                binding.lottieAnimation.addAnimatorListener(new Animator.AnimatorListener() {

                    // Index of the animation now playing, starting at the one set above.
                    int index = 0;

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once onFragmentHide sets the flag, the chain stops after the current
                        // animation ends instead of queuing the next one.
                        if (cancelAnimation) {
                            return;
                        }

                        // Wraps around the list. With supportEntry 6 the list is [insert, tap], so
                        // playback goes insert, tap, insert and so on until cancelled.
                        index++;
                        if (index >= animations.size()) {
                            index = 0;
                        }
                        binding.lottieAnimation.setAnimation(animations.get(index));
                        binding.lottieAnimation.playAnimation();
                        binding.tvAnimationPrompt.setText(getString(names.get(index)));

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

            } else {
                if (binding.rlAnimations.getVisibility() == View.VISIBLE) {
                    binding.rlAnimations.setVisibility(View.GONE);
                }
                binding.rlStaticImages.setVisibility(View.VISIBLE);

                // Static mode shows one prompt per supported bit. Each layout variant needs the
                // mag, IC and tap prompt ids, since these lookups have no null checks.
                boolean supportMag = (supportEntry & 1) != 0;
                View magView = entryViewStub.findViewById(R.id.ll_mag_prompt);
                magView.setVisibility(supportMag ? View.VISIBLE : View.GONE);

                boolean supportIc;
                if ((supportEntry & 2) != 0) {
                    supportIc = true;
                } else {
                    supportIc = false;
                }
                View icView = entryViewStub.findViewById(R.id.ll_ic_prompt);
                icView.setVisibility(supportIc ? View.VISIBLE : View.GONE);

                boolean supportTap;
                if ((supportEntry & 4) != 0) {
                    supportTap = true;
                } else {
                    supportTap = false;
                }
                View tapView = entryViewStub.findViewById(R.id.ll_tap_prompt);
                tapView.setVisibility(supportTap ? View.VISIBLE : View.GONE);
            }

            // buttons
            boolean supportManual = (supportEntry & 8) != 0;
            // When bit 8 is clear, the manual method row uses INVISIBLE, so it still takes its
            // space.
            binding.llMethod.setVisibility(supportManual ? View.VISIBLE : View.INVISIBLE);

        });

        // error handling
        viewModel.getErrorText().observe(getViewLifecycleOwner(), error -> {
            binding.tvError.setText(error);
            ViewUtils.shakeAnimation(binding.tvError);
        });

        // card dialog
        viewModel.getCardReading().observe(getViewLifecycleOwner(), cardReading -> {
            if (cardReading) {
                // The dialog is reused across events; a false event before any true one does
                // nothing because no dialog exists yet.
                if (cardReadingDialog == null) {
                    cardReadingDialog = new CardReadingDialog(mActivity);
                }
                cardReadingDialog.show();
            } else {
                if (cardReadingDialog != null) {
                    cardReadingDialog.dismiss();
                }
            }

            // card dialog for secondary screen (255: no secondary screen)
            if (BDevice.getSubScreenType() != SubScreenType.NONE) {
                // Same show and dismiss logic on the secondary screen, with one
                // ReadingPresentation created on first use.
                if (cardReading) {
                    if (readingPresentation == null) {
                        readingPresentation = new ReadingPresentation(getContext());
                    }
                    readingPresentation.show();
                } else {
                    if (readingPresentation != null) {
                        readingPresentation.dismiss();
                    }
                }
            }
        });

        // select aid
        viewModel.getCardAids().observe(getViewLifecycleOwner(), aidNames -> new MenuDialog.Builder(mActivity)
                .setItems(aidNames)
                .setTitle(R.string.core_emv_aids_dialog_title)
                .setConfirmButton(viewModel::selectAid)
                .setCancelButton(dialog -> viewModel.selectAid(-1))
                .show()
        );

        // confirm message
        viewModel.getConfirmMessage().observe(getViewLifecycleOwner(), message -> {
            // When confirmation is skipped, the message is never shown and the view model gets
            // true at once. Otherwise the dialog's confirm and cancel send true and false.
            if (cardFragmentArgs.isCardConfirmSkip()) {
                viewModel.confirmMessage(true);
            } else {
                new MessageDialog.Builder(mActivity)
                        .setMessage(message)
                        .setConfirmButton(dialog -> viewModel.confirmMessage(true))
                        .setCancelButton(dialog -> viewModel.confirmMessage(false))
                        .show();
            }
        });

        // accessibility
        viewModel.getIsBlindMode().observe(getViewLifecycleOwner(), isBlindMode -> {
            // Each true emission registers an access-type observer that shows and wires the
            // checkboxes; false hides all three.
            if (isBlindMode) {
                // get the supported types and assign it
                viewModel.getAccessPinType().observe(getViewLifecycleOwner(), type -> {
                    PubBean pubBean = cardFragmentArgs.getPubBean();

                    // B3 virtual keyboard
                    if (type == AccessibilityType.B3.getIntValue()) {
                        // The B3 type shows two checkboxes that work as an exclusive pair: the
                        // first stores entry 0 of getTypesByInt(type), the second entry 1.
                        binding.cbAccessPinB3.setVisibility(View.VISIBLE);
                        // Clearing the tint lets the checkbox drawable show its own colors.
                        binding.cbAccessPinB3.setButtonTintList(null);
                        binding.cbAccessPinB3Low.setVisibility(View.VISIBLE);
                        binding.cbAccessPinB3Low.setButtonTintList(null);
                        // Checking this box while the other is checked unchecks the other. That
                        // listener then finds this box checked and sets accessPin back to true.
                        // This listener then stores type entry 0, speaks the amount and sends the
                        // bean. Unchecking while the other stays checked also restores accessPin
                        // to true after the false set on the first line.
                        binding.cbAccessPinB3.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            cardFragmentArgs.getPubBean().setAccessPin(isChecked);
                            if (isChecked) {
                                if (binding.cbAccessPinB3Low.isChecked()) {
                                    stopPlayTipVoice();
                                    binding.cbAccessPinB3Low.setChecked(false);
                                }

                                // The PubBean total is formatted with the currency symbol and
                                // inserted into the spoken prompt by playTipVoice.
                                String amt = AmountUtils.formatAmount(pubBean.getTotal(),
                                        CurrencyUtils.getCurrencySymbol(pubBean.getCurrencyCode()));
                                List<Integer> typeList = AccessibilityType.getTypesByInt(type);
                                // getTypesByInt must return at least one entry here, and at least
                                // two for the second checkbox below.
                                pubBean.setAccessPinType(typeList.get(0));
                                playTipVoice(amt);
                            } else {
                                if (binding.cbAccessPinB3Low.isChecked()) {
                                    cardFragmentArgs.getPubBean().setAccessPin(true);
                                } else {
                                    stopPlayTipVoice();
                                }
                            }
                            // The bean is sent on both check and uncheck, so the callback gets the
                            // latest accessPin flag and type each time.
                            sendAccessibilityBean(cardReadBean, pubBean);
                        });

                        binding.cbAccessPinB3Low.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            cardFragmentArgs.getPubBean().setAccessPin(isChecked);
                            if (isChecked) {
                                if (binding.cbAccessPinB3.isChecked()) {
                                    stopPlayTipVoice();
                                    binding.cbAccessPinB3.setChecked(false);
                                }

                                String amt = AmountUtils.formatAmount(pubBean.getTotal(),
                                        CurrencyUtils.getCurrencySymbol(pubBean.getCurrencyCode()));
                                List<Integer> typeList = AccessibilityType.getTypesByInt(type);
                                // Uses the second entry of the type list; otherwise this listener
                                // mirrors the one above with the two boxes swapped.
                                pubBean.setAccessPinType(typeList.get(1));
                                playTipVoice(amt);
                            } else {
                                if (binding.cbAccessPinB3.isChecked()) {
                                    cardFragmentArgs.getPubBean().setAccessPin(true);
                                } else {
                                    stopPlayTipVoice();
                                }
                            }
                            sendAccessibilityBean(cardReadBean, pubBean);
                        });

                    } else {
                        // Any other type gets a single checkbox that uses the first entry of the
                        // type list.
                        binding.cbAccessPin.setVisibility(View.VISIBLE);
                        binding.cbAccessPin.setButtonTintList(null);
                        binding.cbAccessPin.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            cardFragmentArgs.getPubBean().setAccessPin(isChecked);
                            if (isChecked) {

                                String amt = AmountUtils.formatAmount(pubBean.getTotal(),
                                        CurrencyUtils.getCurrencySymbol(pubBean.getCurrencyCode()));
                                pubBean.setAccessPinType(AccessibilityType.getTypesByInt(type).get(0));
                                playTipVoice(amt);
                            } else {
                                // Unchecking stops the prompt; accessPin is already false from
                                // this listener's first line.
                                stopPlayTipVoice();
                            }
                            sendAccessibilityBean(cardReadBean, pubBean);
                        });
                    }

                });

            } else {
                binding.cbAccessPin.setVisibility(View.GONE);
                binding.cbAccessPinB3Low.setVisibility(View.GONE);
                binding.cbAccessPinB3.setVisibility(View.GONE);
            }
        });

        // The manual item depends on the args' supportEntry, while llMethod visibility above
        // follows the view model's value.
        List<CardManualMethodAdapter.Item> items = new ArrayList<>();

        // manual
        if ((cardFragmentArgs.getSupportEntry() & 8) != 0) {
            int manualIconId;
            if (Build.MODEL.equals("N560K")) {
                manualIconId = R.drawable.core_entry_manual2;
            } else {
                manualIconId = R.drawable.core_entry_manual;
            }
            // Tapping calls onManual with 8, the same manual bit tested above.
            items.add(new CardManualMethodAdapter.Item(manualIconId, R.string.core_card_manual,
                    v -> callback.onManual(8)));
        }


        CardManualMethodAdapter adapter = new CardManualMethodAdapter(items, mActivity);
        binding.rvMethod.setAdapter(adapter);

        // card schemes
        List<Integer> schemes = new ArrayList<>();
        // A fixed set of scheme logos, not filtered by args or by the card read.
        schemes.add(R.drawable.core_scheme_amex);
        schemes.add(R.drawable.core_scheme_cup);
        schemes.add(R.drawable.core_scheme_discover);
        schemes.add(R.drawable.core_scheme_jcb);
        schemes.add(R.drawable.core_scheme_master_card);
        schemes.add(R.drawable.core_scheme_visa);
        CardSchemeAdapter schemeAdapter = new CardSchemeAdapter(schemes, mActivity);
        binding.rvSchemes.setAdapter(schemeAdapter);
        binding.rvSchemes.addItemDecoration(new LinearItemDecoration(
                DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_item_horizontal), 0));

        // The args reach the view model before reading starts, and every observer above is
        // attached by then.
        viewModel.init(cardFragmentArgs);

        // card presentation for secondary screen
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            // A new presentation is shown each time the view is created, with this fragment passed
            // in.
            new CardMiniPresentation(this).show();
        }

        // start reading card
        viewModel.startReadCard();

    }

    /**
     * Send accessibilityBean to callback
     * @param cardReadBean card bean, may be null
     * @param pubBean bean
     */
    private void sendAccessibilityBean(CardReadBean cardReadBean, PubBean pubBean) {
        // A null argument is replaced with a fresh bean, so the callback receives the current
        // accessPin flag and type from pubBean in either case.
        if (cardReadBean == null) {
            cardReadBean = new CardReadBean();
        }
        AccessibilityBean accessibilityBean = new AccessibilityBean();
        accessibilityBean.setAccessPin(pubBean.isAccessPin());
        accessibilityBean.setAccessPinType(pubBean.getAccessPinType());
        cardReadBean.setAccessibilityBean(accessibilityBean);
        callback.receiveCardReadMsg(cardReadBean);
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }

    @Override
    public boolean onBack() {
        // Marks the shared PubBean as cancelled with ResultCode.UC and the cancel message, reports
        // -2 to the callback, and returns true so the back press counts as handled.
        PubBean pubBean = cardFragmentArgs.getPubBean();
        pubBean.setResultCode(ResultCode.UC);
        pubBean.setMessage(R.string.core_card_cancel);
        callback.onFail(-2, getString(R.string.core_card_cancel));
        return true;
    }

    @Override
    public void onFragmentHide() {
        // Dismisses both reading dialogs and stops the animation loop. An animation already
        // running finishes its cycle before the flag is checked.
        super.onFragmentHide();

        if (cardReadingDialog != null) {
            cardReadingDialog.dismiss();
        }
        if (readingPresentation != null) {
            readingPresentation.dismiss();
        }

        cancelAnimation();
    }

    private void cancelAnimation() {
        // Only sets the flag: onAnimationEnd reads it, and the next supportEntry emission clears
        // it.
        cancelAnimation = true;
    }

    private void playTipVoice(String amt) {
        // The spoken text joins three string resources, with the formatted amount after the first.
        AccessibilityPinManager.getInstance().speak(getString(R.string.core_blind_keyboard_show_amt)
                + amt + getString(R.string.core_blind_keyboard_wait_card)
                + getString(R.string.core_blind_keyboard_instruction));
    }

    private void stopPlayTipVoice() {
        // Called before the other box is unchecked and whenever a box is unchecked with none left
        // checked, so two prompts never play together.
        AccessibilityPinManager.getInstance().stopSpeak();
    }

}
