// Stand-in for com.donkihote.ilanguage.language.base.LBaseService (the "ilanguage" library, not
// served by any registry): a Service whose base context carries the locale stored by
// LanguageHelper, so its views and notifications use that locale's strings.
package com.donkihote.ilanguage.language.base;

import android.app.Service;
import android.content.Context;

import com.donkihote.ilanguage.language.LanguageHelper;

public abstract class LBaseService extends Service {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageHelper.wrap(base));
    }
}
