package npi.skin.inner.view_factory.processor;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import npi.skin.inner.CustomResources;

/**
 * Remaps a TabLayout's tab text colours and icon tint.
 */
public class TabLayoutProcessor implements ViewProcessor {
    @Override
    public void process(View view) {
        TabLayout tabLayout = (TabLayout) view;
        ColorStateList textColors = tabLayout.getTabTextColors();
        if (textColors != null) {
            ColorStateList mapped = CustomResources.getColorStateList(textColors);
            if (mapped != null && mapped != textColors) {
                tabLayout.setTabTextColors(mapped);
            }
        }
        ColorStateList iconTint = tabLayout.getTabIconTint();
        if (iconTint != null) {
            ColorStateList mapped = CustomResources.getColorStateList(iconTint);
            if (mapped != null && mapped != iconTint) {
                tabLayout.setTabIconTint(mapped);
            }
        }
    }
}
