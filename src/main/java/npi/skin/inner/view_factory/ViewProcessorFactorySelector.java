package npi.skin.inner.view_factory;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import npi.skin.inner.view_factory.processor.TabLayoutProcessor;
import npi.skin.inner.view_factory.processor.TextViewProcessor;
import npi.skin.inner.view_factory.processor.ViewProcessor;

/**
 * Picks the processor for a view's type; views with nothing to remap get one that does nothing.
 */
public class ViewProcessorFactorySelector {
    private static final ViewProcessor TEXT_VIEW = new TextViewProcessor();
    private static final ViewProcessor TAB_LAYOUT = new TabLayoutProcessor();
    private static final ViewProcessor NONE = view -> {
    };

    private ViewProcessorFactorySelector() {
    }

    public static ViewProcessor getViewProcessor(View view) {
        if (view instanceof TabLayout) {
            return TAB_LAYOUT;
        }
        if (view instanceof TextView) {
            return TEXT_VIEW;
        }
        return NONE;
    }
}
