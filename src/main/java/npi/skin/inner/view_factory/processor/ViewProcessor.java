package npi.skin.inner.view_factory.processor;

import android.view.View;

/**
 * Brings the colours a view holds in its state (not in its XML attributes) up to the current skin.
 */
public interface ViewProcessor {
    void process(View view);
}
