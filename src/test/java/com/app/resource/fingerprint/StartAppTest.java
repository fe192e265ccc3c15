package com.app.resource.fingerprint;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppDatabaseHelper;
import unnamed.AppInfo;
import unnamed.AppListRepository;
import unnamed.InstalledAppDao;

/**
 * The start (README: "Start the app"): Robolectric creates the manifest's Application, then this opens
 * the activity that the launcher intent resolves to on a phone and follows the screens it starts,
 * prints the texts of the screen the user is left on and saves a screenshot to
 * screenshots/start.png in the build dir (target/ by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartAppTest {

    @Test
    public void startsFromTheLauncher() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Device.phone();
        // A fresh process: no app-list database, helper or list that an earlier test left behind
        for (Field field : new Field[]{AppDatabaseHelper.class.getDeclaredField("instance"),
                AppDatabaseHelper.class.getDeclaredField("mDatabase"), InstalledAppDao.class.getDeclaredField("instance"),
                AppListRepository.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // the app's AsyncTasks (app-list scan, save, load) run where they are started, in order
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity shown = Device.launch(Device.launcherIntent());
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen " + shown.getClass().getName() + " shows: " + Device.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // <build dir>/screenshots/start.png; the build dir holds test-classes/robolectric.properties
        File testClasses = new File(ClassLoader.getSystemResource("robolectric.properties").toURI()).getParentFile();
        File png = new File(testClasses.getParentFile(), "screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());

        // The app list the setup screen saved reads back from the app-list cache database.
        List<String> saved = new ArrayList<>();
        for (AppInfo app : InstalledAppDao.getDaoInstance(shown).getAllApps()) {
            saved.add(app.getName());
        }
        assertTrue(saved.toString(), saved.containsAll(Arrays.asList("Phone", "Chat", "Notes")));
    }
}
