/*
 * Shows printing progress as a dialog, appending each receipt image the view model emits and
 * auto-scrolling through them while printing runs. It attaches observers for prompt, images and
 * printer status to a fragment-scoped HiPayPrintViewModel, then initialises it with the args and
 * starts printing. Status 0 resets the view and 1 reports success once the scroll has gone far
 * enough. Statuses -2 and -1 stop the scroll and let the user reprint or accept failure. The
 * stopScroll flag, shared by the status handler, scrollRunnable and onDestroy, ends the scroll
 * loop.
 */
package acquire.hipay.fragment.print;

import acquire.hipay.R;
import acquire.hipay.databinding.HipayFragmentPrintBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.thread.ThreadPool;

public class HiPayPrintFragment extends BaseDialogFragment {
    private HiPayPrintFragmentArgs args;
    private FragmentCallback<Void> callback;
    private HipayFragmentPrintBinding binding;
    private boolean stopScroll;

    /**
     * Args and callback are kept in fields rather than in a Bundle, so only instances made here
     * have them.
     */
    public static HiPayPrintFragment newInstance(HiPayPrintFragmentArgs args, FragmentCallback<Void> callback) {
        HiPayPrintFragment fragment = new HiPayPrintFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HipayFragmentPrintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final HiPayPrintViewModel viewModel = new ViewModelProvider(this).get(HiPayPrintViewModel.class);
        viewModel.getPrompt().observe(getViewLifecycleOwner(), prompt -> binding.tvPrinting.setText(prompt));
        // The first image after a clear starts the auto-scroll loop; later images only extend the
        // list.
        viewModel.getReceipt().observe(getViewLifecycleOwner(), bitmap -> {
            if (binding.llImages.getChildCount() == 0) {
                scrollRunnable.run();
            }
            ImageView imageView = new ImageView(mActivity);
            imageView.setImageBitmap(bitmap);
            // Two device models get fixed image widths in pixels (180, or 280 with 20-pixel side
            // margins); other models keep the ImageView's default layout.
            if ("N560K".equals(Build.MODEL)) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(180, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
            } else if ("S30".equals(Build.MODEL)) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(280, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 0, 20, 0);
                imageView.setLayoutParams(layoutParams);
            }
            binding.llImages.addView(imageView);
        });
        viewModel.getStatus().observe(getViewLifecycleOwner(), prtStatus -> {
            switch (prtStatus.getStatus()) {
                // printed successfully
                case 1:
                    // Success is delayed until at least 30% of the images have scrolled past, or
                    // the scroll has reached the bottom. The
                    // same status is re-posted every 700 ms until then. A scroll stopped by "out of
                    // paper" never gets there, so a reprint's success is not held back.
                    if (!stopScroll && scrollNotComplete()) {
                        ThreadPool.postDelayOnMain(() -> viewModel.getStatus().postValue(prtStatus), 700);
                        return;
                    }
                    callback.onSuccess(null);
                    break;
                // out of paper
                case -2:
                    stopScroll = true;
                    if ("X800".equals(Build.MODEL)) {
                        // On the X800 model the no-paper prompt is a separate fragment. Both
                        // outcomes pop it first, then either reprint or fail with -1.
                        mSupportDelegate.switchContent(NoPaperPromptFragment.newInstance(new FragmentCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                mSupportDelegate.popBackFragment(1);
                                viewModel.printReceipt();
                            }

                            @Override
                            public void onFail(int errorCode, String errorMessage) {
                                mSupportDelegate.popBackFragment(1);
                                callback.onFail(-1, errorMessage);
                            }
                        }));
                    } else {
                        // On other models a dialog offers reprint or cancel; cancel reports
                        // failure with the load-paper message.
                        mActivity.runOnUiThread(() -> new MessageDialog.Builder(mActivity)
                                .setMessage(R.string.core_print_load_paper)
                                .setConfirmButton(R.string.core_print_dialog_button_reprint, dialog -> viewModel.printReceipt())
                                .setCancelButton(dialog -> callback.onFail(-1, getString(R.string.core_print_load_paper)))
                                .setCancelTimeout(30 * 1000)
                                .show());
                    }
                    break;
                // print error
                case -1:
                    stopScroll = true;
                    String msg = prtStatus.getMessage();
                    // Confirming passes the printer's message to the callback as a failure with
                    // code -1.
                    new MessageDialog.Builder(mActivity)
                            .setMessage(msg)
                            .setConfirmButton(dialog -> callback.onFail(-1, msg))
                            .setConfirmTimeout(30 * 1000)
                            .show();
                    break;
                // printing
                case 0:
                    // A new print run, including a reprint, clears the old images and returns to
                    // the top, so the next image restarts auto-scroll through the empty-list
                    // check.
                    stopScroll = false;
                    binding.llImages.removeAllViews();
                    binding.scrollView.scrollTo(0, 0);
                    break;
                default:
                    break;
            }
        });
        // Init and printing start only after all observers are attached.
        viewModel.init(args);
        viewModel.printReceipt();
    }

    /**
     * Scrolls 5 pixels every 15 ms on the main thread. It ends when stopScroll is set or when the
     * scroll offset equals the list's nonzero measured height; a zero height does not end it.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (stopScroll) {
                return;
            }
            binding.scrollView.scrollBy(0, 5);
            int measuredHeight = binding.llImages.getMeasuredHeight();
            if (measuredHeight != 0 && measuredHeight == binding.scrollView.getScrollY()) {
                return;
            }
            ThreadPool.postDelayOnMain(this, 15);
        }
    };

    /**
     * True while less than 30% of the image list has scrolled past and the view can still scroll
     * down. Example: a height of 1000 with scrollY 250 gives 0.25, so success waits; at scrollY
     * 300, or at the bottom, it completes.
     */
    private boolean scrollNotComplete() {
        int measuredHeight = binding.llImages.getMeasuredHeight();
        float scrollY = binding.scrollView.getScrollY();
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
        // Makes any pending scrollRunnable return on its next run instead of touching the binding.
        stopScroll = true;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }
}
