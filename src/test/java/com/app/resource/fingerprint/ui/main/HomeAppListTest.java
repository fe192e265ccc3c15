package com.app.resource.fingerprint.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.MainHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.DetailAlbumMediaInVaultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppComponents;
import unnamed.MoveMediaToVaultTask;
import unnamed.Photo;
import unnamed.PhotoAlbum;

/**
 * The home screen's app list: MainHomeActivity's "all apps" button opens ApplockAndVaultActivity,
 * whose tabs list the apps PackageManager reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeAppListTest {

    /** The device: usage access granted, three launcher apps and a dialer installed. */
    @Before
    public void device() throws Exception {
        installApps();
    }

    static void installApps() throws Exception {
        // A fresh process: no singleton of an earlier test keeps that test's preferences.
        for (String name : new String[]{"AppDataManager", "LockThemePreferences", "AppListRepository", "InstalledAppDao"}) {
            Field field = Class.forName("unnamed." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // Nor a tap debounce an earlier test left pending (ButterKnife re-enables taps on the next loop).
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        addApp(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "org.example.chat", "Chat");
        addApp(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "org.example.maps", "Maps");
        addApp(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "org.example.notes", "Éclair Notes");
        addApp(new Intent(Intent.ACTION_DIAL), "org.example.dialer", "Phone");
    }

    static void addApp(Intent intent, String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(intent).setPackage(pkg), info);
    }

    static MainActivity openAllApps() throws Exception {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        home.findViewById(R.id.btn_all_apps).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(MainActivity.class), next).setup().visible().get();
        for (int i = 0; i < 50 && main.findViewById(R.id.tv_loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        settle();
        return main;
    }

    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    texts(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** The page the pager shows at position pos (0 installed, 1 locked, 2 vault). */
    static View page(MainActivity main, int pos) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos).getView();
    }

    /** The names the list on page pos shows, in order. */
    static List<String> names(MainActivity main, int pos) {
        List<String> out = new ArrayList<>();
        ViewGroup rv = page(main, pos).findViewById(R.id.recycle_view_all_apps);
        for (int i = 0; rv.getVisibility() == View.VISIBLE && i < rv.getChildCount(); i++) {
            View card = rv.getChildAt(i);
            if (card.getVisibility() == View.VISIBLE) {
                out.add(((TextView) card.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return out;
    }

    static void tapLock(MainActivity main, String name) throws Exception {
        ViewGroup rv = page(main, 0).findViewById(R.id.recycle_view_all_apps);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                rv.getChildAt(i).findViewById(R.id.imv_lock).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    static boolean shown(View root, int id) {
        for (View v = root.findViewById(id); v != null && v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void listsLocksUnlocksAndSearches() throws Exception {
        MainActivity main = openAllApps();
        // Grouped as distributeItems groups them: the default dialer (priority), then the other apps.
        assertEquals(Arrays.asList("Setting apps (1)", "Phone", "Other apps (3)", "Chat", "Maps", "Éclair Notes"), names(main, 0));
        assertEquals(Arrays.asList("INSTALLED", "Locked", "VAULT"), tabTitles(main));
        // A group's header folds its apps away and opens them again.
        tapCard(main, "Other apps (3)");
        assertEquals(Arrays.asList("Setting apps (1)", "Phone", "Other apps (3)"), names(main, 0));
        tapCard(main, "Other apps (3)");
        assertEquals(6, names(main, 0).size());
        assertFalse(shown(main.getWindow().getDecorView(), R.id.search_view));
        assertFalse(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_ad).isVisible());
        assertEquals(Arrays.asList(), names(main, 1));
        assertTrue(shown(page(main, 1), R.id.empty_view));

        // First tap: the notice, then OK locks the app.
        tapLock(main, "Chat");
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        tapLock(main, "Maps");
        assertEquals("Locked Maps", ShadowToast.getTextOfLatestToast());
        assertTrue(AppComponents.getInstance().getDataManager().getLockedAppIds().containsAll(Arrays.asList("org.example.chat", "org.example.maps")));
        assertEquals("Locked (2)", tabTitles(main).get(1));
        tapLock(main, "Chat");
        assertEquals("Unlocked Chat", ShadowToast.getTextOfLatestToast());
        List<String> locked = AppComponents.getInstance().getDataManager().getLockedAppIds();
        assertTrue(locked.contains("org.example.maps") && !locked.contains("org.example.chat"));
        assertEquals("Locked (1)", tabTitles(main).get(1));
        assertEquals(Arrays.asList("Other apps (1)", "Maps"), names(main, 1));

        // Search: accents and case do not matter; a query matching nothing shows the empty view.
        shadowOf(main).clickMenuItem(R.id.action_search);
        EditText box = main.findViewById(R.id.edt_search);
        box.setText("ÉCL");
        settle();
        assertEquals(Arrays.asList("Other apps (1)", "Éclair Notes"), names(main, 0));
        box.setText("zzz");
        settle();
        assertEquals(Arrays.asList(), names(main, 0));
        assertTrue(shown(page(main, 0), R.id.text_none_result));
        main.findViewById(R.id.imv_del_str_search).performClick();
        settle();
        assertEquals(6, names(main, 0).size());
        assertFalse(shown(page(main, 0), R.id.empty_view));

        // Back first leaves search, then closes the list.
        assertTrue(shown(main.getWindow().getDecorView(), R.id.search_view));
        main.onBackPressed();
        assertFalse(shown(main.getWindow().getDecorView(), R.id.search_view));
        assertTrue(shown(main.getWindow().getDecorView(), R.id.sliding_private_vault));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void appActionDialogLocksAndOpens() throws Exception {
        MainActivity main = openAllApps();
        tapCard(main, "Chat");
        View sheet = main.getSupportFragmentManager().findFragmentByTag("ClickAppActionDialog").getView();
        assertEquals("Lock", ((TextView) sheet.findViewById(R.id.btn_lock_unlock)).getText().toString());
        sheet.findViewById(R.id.btn_lock_unlock).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(AppComponents.getInstance().getDataManager().getLockedAppIds().contains("org.example.chat"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ClickAppActionDialog"));

        // Reopened, it offers to unlock; Open starts the app and closes the sheet.
        tapCard(main, "Chat");
        sheet = main.getSupportFragmentManager().findFragmentByTag("ClickAppActionDialog").getView();
        assertEquals("Unlock", ((TextView) sheet.findViewById(R.id.btn_lock_unlock)).getText().toString());
        shadowOf(main).getNextStartedActivity();
        sheet.findViewById(R.id.btn_cancel).performClick();
        settle();
        assertEquals("org.example.chat", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ClickAppActionDialog"));
    }

    @Test
    public void vaultTabListsAlbumsAndOpensThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A photo the vault already holds: moved there as the gallery's hide does.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File jpg = new File(dir, "a1.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Photo photo = new Photo();
        photo.setKind(".photo");
        photo.setFolderName("Camera");
        photo.setPath(jpg.getAbsolutePath());
        photo.setFilePath(dir.getAbsolutePath());
        photo.setDisplayName("a1.jpg");
        MoveMediaToVaultTask hide = new MoveMediaToVaultTask(Robolectric.buildActivity(MainHomeActivity.class).setup().get());
        assertTrue(hide.execute(new ArrayList<>(Arrays.asList(photo))).get());
        settle();

        MainActivity main = openAllApps();
        TabLayout tabs = main.findViewById(R.id.sliding_private_vault);
        tabs.getTabAt(2).select();
        settle();
        View page = page(main, 2);
        RecyclerView albums = page.findViewById(R.id.rv_vault);
        assertEquals(1, albums.getChildCount());
        assertEquals("Camera", ((TextView) albums.getChildAt(0).findViewById(R.id.tvAlbumname)).getText().toString());
        assertEquals("1", ((TextView) albums.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_ad).getVisibility());

        albums.getChildAt(0).findViewById(R.id.constraint_album).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DetailAlbumMediaInVaultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Camera", ((PhotoAlbum) open.getSerializableExtra("photo_album")).getCoverPath());

        // "+" on the vault tab opens the device gallery to pick more.
        shadowOf(main).clearNextStartedActivities();
        settle();
        main.findViewById(R.id.btn_ad).performClick();
        assertEquals(GalleryMediaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static void tapCard(MainActivity main, String name) throws Exception {
        ViewGroup rv = page(main, 0).findViewById(R.id.recycle_view_all_apps);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                rv.getChildAt(i).findViewById(R.id.cv_container).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    static List<String> tabTitles(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.sliding_private_vault);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }
}
