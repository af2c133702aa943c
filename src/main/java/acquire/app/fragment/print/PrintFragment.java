/*
 * Shows a receipt preview while PrintViewModel prints it, and turns the printer's outcome into a
 * FragmentCallback result. onViewCreated observes the model's prompt, receipt and status, then
 * calls init and printReceipt. Each received bitmap is added to a vertical list, and the first one
 * starts a runnable that auto-scrolls the preview; stopScroll is the flag shared by that runnable,
 * the status handler and onDestroy. Success is reported only after the preview has scrolled far
 * enough, while out-of-paper and errors ask the user and then either reprint or fail.
 */
package acquire.app.fragment.print;

import acquire.app.R;
import acquire.app.databinding.AppFragmentPrintBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.thread.ThreadPool;

public class PrintFragment extends BaseDialogFragment {
    private AppFragmentPrintBinding binding;
    private PrintFragmentArgs args;
    private FragmentCallback<Void> callback;
    /**
     * Set on out-of-paper, on error and on destroy to halt the auto-scroll; cleared again when a
     * READY status starts a new print.
     */
    private boolean stopScroll;

    public static PrintFragment newInstance(PrintFragmentArgs args, FragmentCallback<Void> callback) {
        PrintFragment printFragment = new PrintFragment();
        printFragment.args = args;
        printFragment.callback = callback;
        return printFragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentPrintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrintViewModel printViewModel = new ViewModelProvider(this).get(PrintViewModel.class);

        printViewModel.getPrompt().observe(getViewLifecycleOwner(), prompts -> binding.tvPrinting.setText(prompts));
        printViewModel.getReceipt().observe(getViewLifecycleOwner(), bitmap -> {
            // Only the first bitmap starts scrolling, since an empty list means a fresh print
            // after READY cleared it; starting again for later bitmaps would run two self-posting
            // scroll loops.
            if (binding.llImages.getChildCount() == 0) {
                scrollRunnable.run();
            }
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageBitmap(bitmap);
            binding.llImages.addView(imageView);
        });
        printViewModel.getStatus().observe(getViewLifecycleOwner(), prtStatus -> {
            switch (prtStatus.getStatus()) {
                case PrintViewModel.STATUS_READY:
                    // READY is posted before every print, including reprints, so the preview is
                    // reset and scrolling is allowed again.
                    stopScroll = false;
                    binding.llImages.removeAllViews();
                    binding.scrollView.scrollTo(0, 0);
                    break;
                case PrintViewModel.STATUS_SUCCESS:
                    // Success waits until the preview has scrolled at least 30%, or as far as it
                    // can. The same status
                    // is re-posted every 700 ms until that holds. Example: a content height of
                    // 1000 px with scrollY 250 gives 0.25, so it waits.
                    if (scrollNotComplete()) {
                        // let the receipt preview scroll further, then check the status again
                        ThreadPool.postDelayOnMain(() -> printViewModel.getStatus().postValue((prtStatus)), 700L);
                        return;
                    }
                    // Success reaches the caller 100 ms later, posted on the main thread.
                    ThreadPool.postDelayOnMain(() -> callback.onSuccess(null), 100L);
                    break;
                case PrintViewModel.STATUS_OUT_OF_PAPER:
                    stopScroll = true;
                    // On X800 the no-paper prompt is a separate fragment, and either of its
                    // results pops it off before reprinting or failing.
                    if ("X800".equals(Build.MODEL)) {
                        mSupportDelegate.switchContent(AppNoPaperPromptFragment.newInstance(new FragmentCallback<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                mSupportDelegate.popBackFragment(1);
                                printViewModel.printReceipt();
                            }

                            @Override
                            public void onFail(int resCode, String resMsg) {
                                mSupportDelegate.popBackFragment(1);
                                callback.onFail(-1, resMsg);
                            }
                        }));
                    } else {
                        // Other models get a dialog: reprint restarts printing through
                        // printReceipt, while the cancel button, which carries a 30 s timeout,
                        // fails with the load-paper text.
                        mActivity.runOnUiThread(() ->
                                new MessageDialog.Builder(mActivity)
                                        .setMessage(R.string.app_print_load_paper)
                                        .setConfirmButton(R.string.app_print_dialog_button_reprint, dialog -> printViewModel.printReceipt())
                                        .setCancelButton(dialog -> callback.onFail(-1, getString(R.string.app_print_load_paper)))
                                        .setCancelTimeout(30_000L)
                                        .show()
                        );
                    }
                    break;
                case PrintViewModel.STATUS_ERROR:
                    stopScroll = true;
                    String msg = prtStatus.getMessage();
                    // The error dialog fails the callback with the printer's message when
                    // confirmed; the confirm button has a 30 s timeout.
                    new MessageDialog.Builder(mActivity)
                            .setMessage(msg)
                            .setConfirmButton(dialog -> callback.onFail(-1, msg))
                            .setConfirmTimeout(30_000L)
                            .show();
                    break;
                default:
                    break;
            }
        });
        // init must come before printReceipt, which reads the args it stores; the observers are
        // attached first so they receive the first posted values.
        printViewModel.init(args);
        printViewModel.printReceipt();
    }

    private boolean scrollNotComplete() {
        int measuredHeight = binding.llImages.getMeasuredHeight();
        float scrollY = binding.scrollView.getScrollY();
        // scrollY is a float, so this is float division; with zero height and no scroll, 0/0 is
        // NaN, the comparison is false, and success goes ahead at once.
        return (scrollY / measuredHeight) < 0.3 && binding.scrollView.canScrollVertically(1);
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public boolean onBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes a pending scroll step return on its next run instead of touching the view again.
        stopScroll = true;
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (stopScroll) {
                return;
            }
            // Moves 5 px every 15 ms, about 333 px per second, until stopped or until scrollY
            // equals the list's measured height.
            binding.scrollView.scrollBy(0, 5);
            int scrollViewHeight = binding.llImages.getMeasuredHeight();
            // A zero height means the list has not been measured yet, so scrolling keeps going
            // rather than stopping.
            if (scrollViewHeight != 0 && (scrollViewHeight == binding.scrollView.getScrollY())) {
                return;
            }
            ThreadPool.postDelayOnMain(this, 15L);
        }
    };

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }
}
