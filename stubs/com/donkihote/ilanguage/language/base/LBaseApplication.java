// Stand-in for com.donkihote.ilanguage.language.base.LBaseApplication (the "ilanguage" library, not
// served by any registry): an Application whose base context carries the locale stored by
// LanguageHelper.
package com.donkihote.ilanguage.language.base;

import android.app.Application;
import android.content.Context;

import com.donkihote.ilanguage.language.LanguageHelper;

public class LBaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageHelper.wrap(base));
    }
}
