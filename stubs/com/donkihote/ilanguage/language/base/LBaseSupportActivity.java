// Stand-in for com.donkihote.ilanguage.language.base.LBaseSupportActivity (the "ilanguage"
// library, not served by any registry): an AppCompatActivity whose base context carries the locale
// stored by LanguageHelper.
package com.donkihote.ilanguage.language.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.donkihote.ilanguage.language.LanguageHelper;

public class LBaseSupportActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase));
    }

    /**
     * Called by LanguageHelper once a new locale is stored, so the screens load it: here the
     * screen is recreated; an app that restarts itself overrides this.
     */
    public void restartApp() {
        recreate();
    }
}
