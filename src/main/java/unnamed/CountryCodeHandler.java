package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Uses the language of the user's country in the app.
 */
public class CountryCodeHandler {

    /**
     * Finds a language spoken in the country (two-letter code, any case) and, when it differs from
     * the current one, applies it and recreates the activity so its texts are reloaded. An unknown
     * country changes nothing.
     */
    public static void onCountryCodeReady(Activity activity, String countryCode) {
        if (activity == null || countryCode == null || activity.isFinishing()) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // The device language already belongs to this country.
        if (configuration.locale.getCountry().equalsIgnoreCase(countryCode.trim())) {
            return;
        }
        Locale locale = null;
        for (Locale available : Locale.getAvailableLocales()) {
            if (available.getCountry().equalsIgnoreCase(countryCode.trim())) {
                locale = new Locale(available.getLanguage(), available.getCountry());
                break;
            }
        }
        if (locale == null || locale.getLanguage().equals(configuration.locale.getLanguage())) {
            return;
        }
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        activity.recreate();
    }
}
