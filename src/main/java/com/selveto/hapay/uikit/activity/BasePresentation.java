package com.selveto.hapay.uikit.activity;

import android.app.Presentation;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import java.util.ArrayList;
import java.util.List;

/**
 * Content for the terminal's customer display. It shows on the first presentation display; on a
 * terminal without one, show() does nothing.
 */
public class BasePresentation extends Presentation {
    private static final List<BasePresentation> SHOWING = new ArrayList<>();
    private final boolean hasSecondDisplay;

    public BasePresentation(Context outerContext) {
        this(outerContext, findDisplay(outerContext));
    }

    private BasePresentation(Context outerContext, Display[] display) {
        super(outerContext, display[0], com.selveto.hapay.uikit.R.style.BasePresentation);
        hasSecondDisplay = display[1] != null;
    }

    /**
     * @return {display to build on, presentation display or null}
     */
    private static Display[] findDisplay(Context context) {
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display[] presentations = dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        Display second = presentations.length > 0 ? presentations[0] : null;
        Display use = second != null ? second : dm.getDisplay(Display.DEFAULT_DISPLAY);
        return new Display[]{use, second};
    }

    @Override
    public void show() {
        if (!hasSecondDisplay) {
            return;
        }
        super.show();
        synchronized (SHOWING) {
            SHOWING.add(this);
        }
    }

    @Override
    public void dismiss() {
        synchronized (SHOWING) {
            SHOWING.remove(this);
        }
        super.dismiss();
    }

    /**
     * Dismisses every presentation on the customer display (the transaction screens of the
     * activity are closing).
     */
    public static void removeAllPresentations(Context activity) {
        List<BasePresentation> copy;
        synchronized (SHOWING) {
            copy = new ArrayList<>(SHOWING);
        }
        for (BasePresentation presentation : copy) {
            presentation.dismiss();
        }
    }
}
