/*
 * Variant of UnlockAppView that overrides its theme and password methods with second-pass sources.
 * The background takes either the alternate icon set or the alternate wallpaper, depending on
 * themeType, and loads that item's preview drawable from its package. The current theme, theme
 * style, saved password and defaults flag each come from ThemeHelper, getThemeModules() or
 * ThemeManager using this view's context.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.app.resource.fingerprint.themes.custom.UnlockAppView;

import unnamed.ThemeItem;
import unnamed.ThemeHelper;
import unnamed.ThemeManager;

public class UnlockAppView2ndPass<T extends ThemeItem> extends UnlockAppView {

    private static final String TAG = "UnlockAppView2ndPass";

    public UnlockAppView2ndPass(Context context) {
        super(context);
    }

    public UnlockAppView2ndPass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Drawable getBkgApkThemeApplied() {
        Log.w(TAG, "getBkgApkThemeApplied: ");
        ThemeItem themeItem;
        // themeType is an inherited field; a value of 1 selects the icon-set item and any other
        // value the wallpaper item.
        if (themeType == 1) {
            themeItem = getThemeModules().getAlternateIconSet(getContext());
        } else {
            themeItem = getThemeModules().getAlternateWallpaper(getContext());
        }
        // The chosen item's name and preview id are read directly, so the getter used above has to
        // return an item.
        return getThemeModules().getPackageDrawable(getContext(), themeItem.getName(), themeItem.getPreviewId());
    }

    @Override
    public T getCurrentTheme() {
        return (T) ThemeHelper.getInstance(getContext()).getSelectedPasscodeTheme(getContext());
    }

    @Override
    public int getCurrentTypeTheme() {
        return getThemeModules().getCurrentThemeStyle2nd(getContext());
    }

    @Override
    public String getSavedPassword() {
        Log.w(TAG, "getSavedPassword: ");
        // Returns the second password kept by ThemeManager, not a primary one.
        return ThemeManager.getInstance().getSecondPassword(getContext());
    }

    @Override
    public boolean isUseThemeDefaults() {
        return getThemeModules().isUseThemeSubjectDefault2nd(getContext());
    }
}
