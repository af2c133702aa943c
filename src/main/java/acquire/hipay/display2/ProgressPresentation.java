/*
 * Sets a fixed layout in onCreate and takes no text or listeners from code; callers only create,
 * show and dismiss it.
 */
package acquire.hipay.display2;

import acquire.hipay.databinding.CorePresentationProgressBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selveto.hapay.uikit.activity.BasePresentation;

/**
 * Customer display while the terminal talks to the host: a spinner and "Processing".
 */
public class ProgressPresentation extends BasePresentation {

    public ProgressPresentation(Context outerContext) {
        super(outerContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is not kept, since nothing in the view is changed later.
        setContentView(CorePresentationProgressBinding.inflate(LayoutInflater.from(getContext())).getRoot());
    }
}
