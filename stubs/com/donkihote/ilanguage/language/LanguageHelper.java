// Stand-in for the locale helper of the com.donkihote "ilanguage" library (not served by any
// registry; the callers name it LanguageHelper and, obfuscated, avi). It stores the chosen locale
// and applies it to a base context; the LBase* classes in .base wrap their base context with it.
// Called: changeLanguage(Activity, String countryCode).
package com.donkihote.ilanguage.language;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import com.donkihote.ilanguage.language.base.LBaseSupportActivity;

import java.util.Locale;

public final class LanguageHelper {

    private static final String PREFS = "ilanguage";

    private static final String KEY_LOCALE = "locale";

    private LanguageHelper() {
    }

    /**
     * Picks the locale of the given country (ISO 3166 code, any case), stores it and has the
     * activity restart the app (LBaseSupportActivity.restartApp) so its screens load that locale.
     * Nothing happens when no locale is known for the country or the activity already shows it.
     */
    public static void changeLanguage(Activity activity, String countryCode) {
        Locale target = localeForCountry(countryCode);
        if (activity == null || target == null) {
            return;
        }
        Locale shown = currentLocale(activity.getResources().getConfiguration());
        saveLocale(activity, target);
        if (!target.equals(shown)) {
            Locale.setDefault(target);
            if (activity instanceof LBaseSupportActivity) {
                ((LBaseSupportActivity) activity).restartApp();
            } else {
                activity.recreate();
            }
        }
    }

    /** A context whose configuration carries the stored locale; base itself when none is stored. */
    public static Context wrap(Context base) {
        Locale locale = getSavedLocale(base);
        if (locale == null) {
            return base;
        }
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /** The stored locale, or null when none was chosen yet. */
    private static Locale getSavedLocale(Context context) {
        String tag = prefs(context).getString(KEY_LOCALE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    private static void saveLocale(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The locale for a country: the current language when it is spoken there (e.g. fr + CH), else
     * the language named like the country (fr-FR, de-DE), else the alphabetically first one.
     */
    static Locale localeForCountry(String countryCode) {
        if (countryCode == null || countryCode.trim().isEmpty()) {
            return null;
        }
        String country = countryCode.trim().toUpperCase(Locale.US);
        String language = Locale.getDefault().getLanguage();
        Locale named = null;
        Locale first = null;
        for (Locale locale : Locale.getAvailableLocales()) {
            if (!country.equals(locale.getCountry()) || !locale.getVariant().isEmpty()
                    || !locale.getScript().isEmpty()) {
                continue;
            }
            if (locale.getLanguage().equals(language)) {
                return new Locale(locale.getLanguage(), country);
            }
            if (locale.getLanguage().equalsIgnoreCase(country)) {
                named = new Locale(locale.getLanguage(), country);
            } else if (first == null || locale.getLanguage().compareTo(first.getLanguage()) < 0) {
                first = new Locale(locale.getLanguage(), country);
            }
        }
        return named != null ? named : first;
    }

    private static Locale currentLocale(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
