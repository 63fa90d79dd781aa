package com.daldeno.saddam.sammas;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the language chosen in the app and gives contexts whose resources use it.
 */
public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Applies the saved language; with none saved the context keeps the device's language.
     */
    public static Context onAttach(Context context) {
        // The null default tells "never chosen" apart from any saved language.
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, null);
        return language == null ? context : setLocale(context, language);
    }

    /**
     * Saves the language for the next start and returns a context whose resources use it.
     */
    public static Context setLocale(Context context, String language) {
        // apply() updates the in-memory preferences at once and writes to disk later. A following
        // onAttach already sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        // Works on a copy, so the passed context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        // Callers must use the returned context. The one passed in keeps its old resources.
        return context.createConfigurationContext(configuration);
    }
}
