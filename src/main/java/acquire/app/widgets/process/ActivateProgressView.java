/*
 * Shows activation progress as steps, each with a spinning ring, a check icon and a label, with
 * connectors between steps. The inflated layout supplies one step and no connectors, so totalSteps
 * is 1 and the connector branches do nothing. startStep sets the active step, and updateUI
 * repaints every step from that single index. completeStep animates the connector after a step and
 * then starts the next one. onDetachedFromWindow stops every animator that was created.
 */
package acquire.app.widgets.process;

import acquire.app.R;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivateProgressView extends LinearLayout {

    /**
     * Index of the step in progress; a value equal to totalSteps shows every step as completed.
     */
    private int currentStep = 0;
    private int totalSteps;

    private View[] circleBgs;
    private ObjectAnimator[] circleBgsAnimation;
    private ImageView[] checkIcons;
    private TextView[] stepTexts;
    private View[] connectors;
    private ValueAnimator[] connectorsAnimation;

    private Context context;

    public ActivateProgressView(Context context) {
        super(context);
        init(context);
    }

    public ActivateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActivateProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_activate_progress_view, this, true);
        initializeViews();
        // Taken from the label array, so every per-step array must have the same length.
        totalSteps = stepTexts.length;
    }

    private void initializeViews() {
        // Each array is filled by index from layout ids, so adding steps means enlarging all of
        // these arrays and their lookups together.
        circleBgs = new View[1];
        circleBgsAnimation = new ObjectAnimator[1];
        checkIcons = new ImageView[1];
        stepTexts = new TextView[1];
        connectors = new View[0];
        connectorsAnimation = new ValueAnimator[0];

        circleBgs[0] = findViewById(R.id.circle_bg_1);
        checkIcons[0] = findViewById(R.id.check_icon_1);
        stepTexts[0] = findViewById(R.id.step_text_1);
    }

    public void startStep(int step) {
        // The upper bound is inclusive, so startStep(totalSteps) marks the last step done and
        // leaves no step active.
        if (step >= 0 && step <= totalSteps) {
            currentStep = step;
            updateUI();
        }
    }

    public void completeStep(int step) {
        // Steps outside 0 to totalSteps-1 are ignored; with one step, completeStep(0) calls
        // startStep(1), which shows step 0 as done.
        if (step >= 0 && step < totalSteps){
            if (step < connectors.length) {
                // Fades the connector from transparent to green over 500 ms; the update listener
                // writes each interpolated color to its background.
                connectorsAnimation[step] = ValueAnimator.ofArgb(context.getColor(R.color.app_activate_transparent),
                        context.getColor(R.color.app_activate_green));
                connectorsAnimation[step].setDuration(500);
                connectorsAnimation[step].addUpdateListener(animation -> connectors[step].setBackgroundColor((int) animation.getAnimatedValue()));
                connectorsAnimation[step].start();
            }
            if (step < totalSteps) {
                startStep(step + 1);
            }
        }
    }

    private void updateUI() {
        // Every step is repainted on each call, so the result depends only on currentStep and not
        // on earlier calls.
        for (int i = 0; i < totalSteps; i++) {
            if (i < currentStep) {
                // Step completed
                if (circleBgsAnimation[i] != null && circleBgsAnimation[i].isRunning()) {
                    circleBgs[i].clearAnimation();
                }
                circleBgs[i].setVisibility(INVISIBLE);
                checkIcons[i].setVisibility(VISIBLE);
                stepTexts[i].setTextColor(context.getColor(R.color.app_activate_green));
                if (i < connectors.length) {
                    connectors[i].setVisibility(VISIBLE);
                    connectors[i].setBackgroundColor(context.getColor(R.color.app_activate_green));
                }
            } else if (i == currentStep) {
                // Step in progress
                circleBgs[i].setVisibility(VISIBLE);
                // A new rotation animator is created each time the current step is repainted; the
                // array keeps only the latest one for cancelling on detach.
                circleBgsAnimation[i] = ObjectAnimator.ofFloat(circleBgs[i], "rotation", 0f, 360f);
                circleBgsAnimation[i].setDuration(2000);
                circleBgsAnimation[i].setRepeatCount(ObjectAnimator.INFINITE);
                circleBgsAnimation[i].setInterpolator(new LinearInterpolator());
                circleBgsAnimation[i].start();
                checkIcons[i].setVisibility(INVISIBLE);
                stepTexts[i].setTextColor(context.getColor(R.color.app_activate_black));
            } else {
                // Step not started yet
                circleBgs[i].setVisibility(INVISIBLE);
                checkIcons[i].setVisibility(INVISIBLE);
                stepTexts[i].setTextColor(context.getColor(R.color.app_activate_transparent));
                if (i < connectors.length) {
                    connectors[i].setVisibility(INVISIBLE);
                    connectors[i].setBackgroundColor(context.getColor(R.color.app_activate_transparent));
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed before cancel so no end or cancel callbacks fire; slots that never
        // got an animator are null and skipped.
        for (ObjectAnimator animation : circleBgsAnimation) {
            if (animation != null) {
                animation.removeAllListeners();
                animation.cancel();
            }
        }
        for (ValueAnimator animation : connectorsAnimation) {
            if (animation != null) {
                animation.removeAllListeners();
                animation.cancel();
            }
        }
    }
}
