package com.app.resource.fingerprint.themes.custom.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.app.resource.fingerprint.Device;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.diysetup.DiySetupActivity;
import com.app.resource.fingerprint.ui.diysetup.confirmpass.DiySetupConfirmPassActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppComponents;
import unnamed.LockThemePreferences;
import unnamed.Photo;
import unnamed.ThemeStoreFragment;

/**
 * The ten photos chosen for the DIY password are what its shapes show, on the set-up screen and on the unlock screen,
 * in the layout the user chose.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiyPhotosShownTest {

    private static final int[] SHAPES = {R.id.diy_shape0, R.id.diy_shape1, R.id.diy_shape2, R.id.diy_shape3,
            R.id.diy_shape4, R.id.diy_shape5, R.id.diy_shape6, R.id.diy_shape7, R.id.diy_shape8, R.id.diy_shape9};

    /** The theme preferences live in a process-wide singleton: each test starts and leaves it unbound. */
    @Before
    @After
    public void unbindThemePreferences() {
        LockThemePreferences.instance = null;
    }

    @Test
    public void chosenPhotosShowOnTheDiyViews() throws Exception {
        Device.phone();
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour(i));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Photo photo = new Photo();
            photo.setPath(file.getPath());
            photos.add(photo);
        }
        // the store's DIY tab: its second layout (rows of 2-3-3-2) opens the DIY set-up, whose photo steps hand over the ten photos
        Device.themeApiAnswersOnMainLooper();
        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().visible().get();
        store.openThemeStore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView layouts = null;
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeStoreFragment) layouts = f.getView().findViewById(R.id.rvFrames);
        }
        layouts.getChildAt(1).performClick();
        Intent diy = shadowOf(store).getNextStartedActivity();
        assertEquals(DiySetupActivity.class.getName(), diy.getComponent().getClassName());
        Activity confirm = Device.launch(new Intent(RuntimeEnvironment.getApplication(), DiySetupConfirmPassActivity.class)
                .putExtra("EXTRA_SELECTED_PHOTOS", photos).putExtra("INDEX_THEME", diy.getIntExtra("INDEX_THEME", -1)));
        assertShowsPhotos(confirm);
        for (int round = 0; round < 2; round++) {
            for (int shape : new int[]{0, 2, 4, 6}) confirm.findViewById(SHAPES[shape]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        confirm.findViewById(R.id.btn).performClick();

        AppComponents.getInstance().getSettings().setAppSetupFinished(true);
        Activity unlock = Device.launch(Device.launcherIntent());
        assertEquals(StartupActivity.class, unlock.getClass());
        assertShowsPhotos(unlock);
    }

    /** The rows the shapes stand in, by their places on screen. */
    private static int rows(Activity screen) {
        Set<Integer> tops = new TreeSet<>();
        for (int shape : SHAPES) {
            int[] at = new int[2];
            screen.findViewById(shape).getLocationOnScreen(at);
            tops.add(at[1]);
        }
        return tops.size();
    }

    private static int colour(int i) {
        return 0xFF000000 | (i * 0x190F07);
    }

    /**
     * The shapes stand in the chosen layout's four rows, and each shows the photo of its place, drawn on screen through
     * the shape's frame (Glide loads it off the main thread: bounded wait).
     */
    private static void assertShowsPhotos(Activity screen) throws Exception {
        assertEquals(4, rows(screen));
        for (int i = 0; i < SHAPES.length; i++) {
            CustomShapeImageView shape = screen.findViewById(SHAPES[i]);
            Drawable image = null;
            for (int wait = 0; wait < 100 && !((image = shape.backgroundImage.getDrawable()) instanceof BitmapDrawable); wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("shape " + i + ": " + image, image instanceof BitmapDrawable);
            Bitmap shown = ((BitmapDrawable) image).getBitmap();
            assertEquals("shape " + i, colour(i), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
        View root = screen.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        for (int i = 0; i < SHAPES.length; i++) {
            View shape = screen.findViewById(SHAPES[i]);
            int[] at = new int[2];
            shape.getLocationInWindow(at);
            assertEquals("shape " + i + " on screen", colour(i),
                    drawn.getPixel(at[0] + shape.getWidth() / 2, at[1] + shape.getHeight() / 2));
        }
    }
}
