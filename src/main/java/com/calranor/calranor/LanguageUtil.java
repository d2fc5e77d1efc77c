/*
 * Keeps only the language code of the chosen locale in private preferences and rebuilds a bare
 * Locale from it. Applying a locale changes a context's resource configuration in place.
 */
package com.calranor.calranor;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.os.ConfigurationCompat;

import java.util.Locale;

/**
 * The language chosen in LanguageActivity, kept in private preferences, and its application to a
 * context's resources.
 */
public class LanguageUtil {

    private static final String LANGUAGE_SP = "LANGUAGE_SP";
    private static final String LANGUAGE_SP_KEY = "LANGUAGE_SP_KEY";

    /**
     * The chosen language, or the system's locale while none is chosen.
     */
    static Locale getLocale(Context context) {
        String language = context.getSharedPreferences(LANGUAGE_SP, Context.MODE_PRIVATE).getString(LANGUAGE_SP_KEY, "");
        if (language == null || language.isEmpty()) {
            // Falls back to the first locale of the system resources, which updateLocale on an app
            // context does not change.
            return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        }
        return new Locale(language);
    }

    static void setLocale(Context context, Locale locale) {
        context.getSharedPreferences(LANGUAGE_SP, Context.MODE_PRIVATE).edit()
                .putString(LANGUAGE_SP_KEY, locale.getLanguage())
                .apply();
    }

    @SuppressWarnings("deprecation")
    static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Changes the Configuration returned by getConfiguration, then pushes it back through the
        // deprecated updateConfiguration to take effect for this context's Resources.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
