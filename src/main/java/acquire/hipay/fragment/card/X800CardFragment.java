/*
 * Shows the card-reading dialog screen. It builds a fragment-scoped CardViewModel, initialises it
 * with the arguments, and turns its LiveData into UI: prompt and amount text, a reading dialog
 * with a matching sub-screen presentation, confirm dialogs, and an application menu. The buttons
 * in those dialogs send answers back to the view model. Reading starts only after all observers
 * are attached. Cancelling or exiting marks the shared bean as cancelled and reports failure
 * through the callback. cardFragmentArgs and callback are set only in newInstance, so a fragment
 * made any other way has both null.
 */
package acquire.hipay.fragment.card;

import acquire.hipay.R;
import acquire.hipay.bean.PubBean;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.databinding.CoreFragmentCardX800Binding;
import acquire.hipay.display2.DialogPresentation;
import acquire.hipay.display2.MenuPresentation;
import acquire.hipay.fragment.card.dialog.CardReadingDialog;
import acquire.hipay.fragment.card.display2.CardSmallPresentation;
import acquire.hipay.fragment.card.display2.ReadingPresentation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

public class X800CardFragment extends BaseDialogFragment {

	private CoreFragmentCardX800Binding binding;
	private Dialog removeCardDialog;
	private CardFragmentArgs cardFragmentArgs;
	private CardFragmentCallback callback;
	private CardReadingDialog cardReadingDialog;
	private ReadingPresentation readingPresentation;

	/**
	 * The arguments are stored in fields, not in a Bundle, so this factory is the only shown way
	 * to give the fragment its inputs.
	 */
	public static X800CardFragment newInstance(CardFragmentArgs cardFragmentArgs, CardFragmentCallback callback) {
		X800CardFragment x800CardFragment = new X800CardFragment();
		x800CardFragment.cardFragmentArgs = cardFragmentArgs;
		x800CardFragment.callback = callback;
		return x800CardFragment;
	}

	@Override
	public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = CoreFragmentCardX800Binding.inflate(inflater, container, false);
		// Ties the contactless-logo observer to this fragment's lifecycle, so the logo stays
		// hidden while the card screen is up.
		getLifecycle().addObserver(new RfidLogoDisplayLife());
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);




		CardViewModel viewModel = new ViewModelProvider(this).get(CardViewModel.class);
		// Values that init sets before the observers below attach are still delivered, because
		// LiveData replays its latest value to a new observer.
		viewModel.init(cardFragmentArgs);
		// entry bit 8 = manual entry
		binding.manual.setOnClickListener(view1 ->
				callback.onManual(8));
		viewModel.getAmountText().observe(getViewLifecycleOwner(), amountText ->
				binding.tvAmount.setText(amountText)
		);
		binding.btnExit.setOnClickListener(view12 ->
				onBack()
		);
		int supportEntry = cardFragmentArgs.getSupportEntry();
		// Reads bit 8 from the original arguments. The view model never clears that bit, so the
		// manual button depends only on what the caller requested.
		if ((supportEntry & 8) != 0) {
			binding.manual.setVisibility(View.VISIBLE);
		} else {
			binding.manual.setVisibility(View.GONE);
		}
		viewModel.getErrorText().observe(getViewLifecycleOwner(), error ->
				binding.tvPrompt.setText(error)
		);
		viewModel.getCardReading().observe(getViewLifecycleOwner(), cardReading -> {
			if (cardReading) {
				// The dialog is created on first use and then reused. onFragmentHide drops it, so
				// the next reading state creates a new one.
				if (cardReadingDialog == null) {
					cardReadingDialog = new CardReadingDialog(mActivity);
				}
				cardReadingDialog.show();
			} else {
				if (cardReadingDialog != null) {
					cardReadingDialog.dismiss();
				}
			}

			// 255 means no sub screen
			if (BDevice.getSubScreenType() != SubScreenType.NONE){
				if (cardReading){
					if (readingPresentation==null){
						readingPresentation = new ReadingPresentation(getContext());
					}
					readingPresentation.show();
				}else{
					if (readingPresentation!=null){
						readingPresentation.dismiss();
					}
				}
			}
		});

		viewModel.getConfirmMessage().observe(getViewLifecycleOwner(), message -> {
			binding.tvPrompt.setText(message);
			// Each posted message opens a new dialog. Confirm answers true, and the exit button
			// answers false.
			new DialogPresentation.Builder(mActivity)
					.setMessage(message)
					.setConfirmButton((dialog, position) ->
							viewModel.confirmMessage(true)

					)
					.setCancelButton(R.string.base_exit,
							(dialog, position) ->
									viewModel.confirmMessage(false)
					)
					.show();

		});

		viewModel.getCardAids().observe(getViewLifecycleOwner(), cardAids -> {
			binding.tvPrompt.setText(R.string.core_presentation_waiting_user_aids);
			// Confirming passes the chosen index, and cancelling sends -1.
			new MenuPresentation.Builder(mActivity)
					.setItems(cardAids)
					.setTitle(R.string.core_emv_aids_dialog_title)
					.setConfirmButton(viewModel::selectAid)
					.setCancelButton(dialogInterface ->
							viewModel.selectAid(-1))
					.show();
		});

		CardSmallPresentation presentation = new CardSmallPresentation(this);
		presentation.show();

		// Called last so every observer is registered before any reading step posts updates.
		viewModel.startReadCard();
	}



	@Override
	public int[] getPopAnimation() {
		return null;
	}

	@Override
	public FragmentCallback<Void> getCallback() {
		return this.callback;
	}

	@Override
	public boolean onBack() {
		// Used by both the system back action and the exit button. It records the cancel result
		// code and message on the shared bean, then reports failure code -2.
		PubBean pubBean = cardFragmentArgs.getPubBean();
		pubBean.setResultCode(ResultCode.UC);
		pubBean.setMessage(R.string.core_card_cancel);
		callback.onFail(-2, getString(R.string.core_card_cancel));
		return true;
	}

	@Override
	public void onFragmentHide() {
		super.onFragmentHide();
		// Dismisses and drops every open dialog and presentation, so later reading-state changes
		// start from fresh instances.
		if (removeCardDialog != null) {
			removeCardDialog.dismiss();
			removeCardDialog = null;
		}
		if (cardReadingDialog != null) {
			cardReadingDialog.dismiss();
			cardReadingDialog = null;
		}
		if (readingPresentation!=null){
			readingPresentation.dismiss();
			readingPresentation = null;
		}
	}
}
