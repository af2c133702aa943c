/*
 * Supplies a Context and localized strings that follow the language chosen in LocalPinManager.
 * getContext takes the application context once, then rebuilds it through reSetLanguageContext on
 * each call, so string lookups use the currently selected locale. Both locale methods also set the
 * process-wide default LocaleList.
 */
package com.newland.accessibility.pin.lib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.lib.LocalPinManager;

import java.util.Locale;

public class ResourceUtil {
    /**
     * Cached context, guarded by the synchronized getContext and replaced on every call with a
     * locale-configured one.
     */
    private static Context resourceUtilContext;

    private ResourceUtil() {
    }

    public static synchronized Context getContext() {
        if (resourceUtilContext == null) {
            resourceUtilContext = LocalPinManager.getInstance().getApplicationContext();
        }
        resourceUtilContext = reSetLanguageContext(resourceUtilContext);
        return resourceUtilContext;
    }

    public static Context reSetLanguageContext(Context context) {
        String language =
                LocalPinManager.getInstance().getLanguage().getLanguage();
        NLLog.d("[refreshContext]" + language);

        LocaleList localeList;
        // Only Chinese keeps the region, so zh-CN and zh-TW resolve to different resources; other
        // languages use the bare language code.
        if ("zh".equals(language)) {
            String country =
                    LocalPinManager.getInstance().getLanguage().getCountry();
            localeList = new LocaleList(new Locale.Builder().setLanguage(language)
                    .setRegion(country).build());
        } else {
            localeList = new LocaleList(new Locale.Builder().setLanguage(language).build());
        }

        LocaleList.setDefault(localeList);
        // A fresh Configuration carries only the locale, unlike setLanguage, which starts from the
        // context's current configuration.
        Configuration configuration = new Configuration();
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * Returns a context for an explicit locale, built from the context's current configuration
     * with its locales replaced.
     */
    public static Context setLanguage(Context context, Locale locale) {
        NLLog.d("[setLanguage]" + locale.getLanguage() + "-" + locale.getCountry());

        LocaleList localeList = new LocaleList(locale);
        Resources resources = context.getResources();

        LocaleList.setDefault(localeList);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }
}
