package com.app.resource.fingerprint.ui.theme.themestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.Device;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.diysetup.DiySetupActivity;
import com.app.resource.fingerprint.ui.theme.AllThemeInSubjectActivity;
import com.app.resource.fingerprint.ui.theme.ThemeApplyTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import server.StubApiServer;
import unnamed.AppComponents;
import unnamed.LockThemePreferences;
import unnamed.Theme;
import unnamed.ThemeApi;

/**
 * The theme store loads its catalogue from the theme server (the stand-in server.StubApiServer,
 * data file stubs/server/themes.json: two pattern and two passcode themes).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    /** Opens the store and lets the server's answer arrive (bounded wait); returns the texts on screen. */
    private static ThemeStoreActivity openStore(boolean expectCatalogue) throws Exception {
        Device.themeApiAnswersOnMainLooper();
        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().visible().get();
        for (int i = 0; i < (expectCatalogue ? 200 : 10) && store.getInstalledThemes().stream().noneMatch(t -> "Candy".equals(t.getName())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return store;
    }

    /** The theme names the store lists on its first two tabs. */
    private static List<String> tabTexts(ThemeStoreActivity store) {
        List<String> texts = new java.util.ArrayList<>();
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = page(store, tab).findViewById(R.id.rvFrames);
            for (int i = 0; i < list.getChildCount(); i++) {
                texts.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return texts;
    }

    private static View page(ThemeStoreActivity store, int index) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + index)) return f.getView();
        }
        return null;
    }

    /** The theme preferences and the theme API live in process-wide singletons: each test starts and leaves them unbound. */
    @Before
    @After
    public void unbindThemePreferences() {
        LockThemePreferences.instance = null;
        ThemeApi.instance = null;
    }

    @Test
    public void storeShowsServerCatalogueAndAppliesAThemeAppOnceInstalled() throws Exception {
        Device.phone();
        StubApiServer.shared();
        ThemeStoreActivity store = openStore(true);
        List<String> texts = tabTexts(store);
        assertEquals(java.util.Arrays.asList("Default", "Ocean", "Forest", "Default", "Neon", "Candy"), texts);
        // titled by their lists: the catalogue's pattern themes (Ocean, Forest), then its passcode ones (Neon, Candy)
        TabLayout tabs = store.findViewById(R.id.tabLayout);
        assertEquals("Pattern", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Passcode", String.valueOf(tabs.getTabAt(1).getText()));

        // Ocean (a pattern theme of another app, not installed): its two themes, then the offer to get it
        View item = ThemeApplyTest.findText(page(store, 0), "Ocean");
        while (item.getId() != R.id.view_item_root) item = (View) item.getParent();
        item.performClick();
        Intent subject = shadowOf(store).getNextStartedActivity();
        assertEquals("Ocean", ((Theme) subject.getSerializableExtra("THEME_SUBJECT")).getName());
        AllThemeInSubjectActivity all = Robolectric.buildActivity(AllThemeInSubjectActivity.class, subject).setup().visible().get();
        RecyclerView themes = all.findViewById(R.id.rv_themes);
        assertEquals(2, themes.getAdapter().getItemCount());
        themes.getChildAt(0).findViewById(R.id.icon_overlay).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(all).getNextStartedActivity();
        assertEquals("market://details?id=com.tohsoft.applock.ocean", market.getDataString());

        // The theme app gets installed; the unlock screen the app starts with then draws its background
        installThemeApp("com.tohsoft.applock.ocean", R.drawable.theme_preview_5);
        AppComponents.getInstance().getSettings().setAppSetupFinished(true);
        Activity unlock = Device.launch(Device.launcherIntent());
        int expected = ((GradientDrawable) ContextCompat.getDrawable(unlock, R.drawable.theme_preview_5)).getColor().getDefaultColor();
        assertEquals(expected, ((GradientDrawable) unlock.findViewById(R.id.linear_root_layout).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void storeWithServerDownOrNoNetworkShowsBuiltInAndSavedThemes() throws Exception {
        Device.phone();
        StubApiServer server = StubApiServer.shared();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        try {
            // no network: the store does not ask the server and lists the built-in themes
            shadowOf(cm).setActiveNetworkInfo(null);
            List<String> texts = tabTexts(openStore(false));
            assertTrue(texts.toString(), texts.contains("Abstract") && !texts.contains("Ocean"));
            shadowOf(cm).setActiveNetworkInfo(network);

            // network but the server down: the same
            server.stop();
            texts = tabTexts(openStore(false));
            assertTrue(texts.toString(), texts.contains("Abstract") && !texts.contains("Ocean"));

            // the catalogue loaded once stays when the server is down again
            server.start();
            assertTrue(tabTexts(openStore(true)).containsAll(java.util.Arrays.asList("Ocean", "Candy")));
            server.stop();
            texts = tabTexts(openStore(false));
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Ocean", "Forest", "Neon", "Candy")));
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network);
            server.stop();
            server.start();
        }
    }

    @Test
    public void diyLayoutOpensItsSetUpAfterTheStoreWasLeftAndResumed() throws Exception {
        Device.phone();
        Device.themeApiAnswersOnMainLooper();
        ActivityController<ThemeStoreActivity> store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().visible();
        store.get().openThemeStore();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        store.pause().stop().restart().start().resume();
        ((RecyclerView) page(store.get(), 2).findViewById(R.id.rvFrames)).getChildAt(1).performClick();
        assertEquals(DiySetupActivity.class.getName(), shadowOf(store.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A theme app as ThemeResourceLoader reads it: one pattern theme, its resources looked up by name
     * in the other app's package (here they resolve to this app's drawables).
     */
    private static void installThemeApp(String pkg, int preview) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        Resources own = app.getResources();
        ShadowPackageManager.resources.put(pkg, new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String defPackage) {
                switch (name.substring(name.indexOf(':') + 1)) {
                    case "string/themes_size_pattern": return R.string.app_name;
                    case "drawable/bg1":
                    case "drawable/pattern_preview1": return preview;
                    case "drawable/btn_active":
                    case "drawable/btn_normal": return R.drawable.theme_preview_1;
                    default: return 0;
                }
            }

            @Override
            public String getString(int id) {
                return id == R.string.app_name ? "1" : super.getString(id);
            }
        });
    }
}
