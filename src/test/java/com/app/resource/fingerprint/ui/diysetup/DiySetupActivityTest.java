package com.app.resource.fingerprint.ui.diysetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.Device;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.diy.DiyView;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.diysetup.confirmpass.DiySetupConfirmPassActivity;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.GalleryPhotoDiyActivity;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.select.DiySelectPhotosActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.AppComponents;
import unnamed.ThemeManager;

/** DIY photo password: ten photos picked from the device's images, a tap order set twice, then unlocking. */
@RunWith(RobolectricTestRunner.class)
public class DiySetupActivityTest {

    /** The device's MediaStore: the images in one camera folder. */
    public static class Images extends ContentProvider {
        static File folder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                File[] photos = folder.listFiles();
                Arrays.sort(photos);
                for (int i = 0; i < photos.length; i++) {
                    cursor.addRow(new Object[]{"Camera", photos[i].getPath(), i + 1, photos[i].getName()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photoPasswordFromTheGalleryUnlocks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.phone();
        // twelve photos in the camera folder
        Images.folder = new File(app.getCacheDir(), "DCIM/Camera");
        Images.folder.mkdirs();
        for (int i = 0; i < 12; i++) {
            Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF000000 | (i * 0x151515));
            try (FileOutputStream out = new FileOutputStream(new File(Images.folder, String.format("IMG_%02d.png", i)))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        // the user lets the app read the photos
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // as the theme store's openDiySetup does for the first DIY layout
        ThemeManager.getInstance().setThemeIndexDiySelected(app, 0);
        Activity diy = Device.launch(new Intent(app, DiySetupActivity.class).putExtra("INDEX_THEME", 0));
        // one set of the ten photo shapes, the one shown
        assertEquals(1, Device.find(diy.getWindow().getDecorView(), DiyView.class).getChildCount());
        diy.findViewById(R.id.btn_custom_diy).performClick();
        Activity gallery = Device.launch(shadowOf(diy).getNextStartedActivity());
        assertEquals(GalleryPhotoDiyActivity.class, gallery.getClass());
        assertTrue(Device.texts(gallery.getWindow().getDecorView()).contains("Camera"));
        tap(gallery.findViewById(R.id.rvGallery), 0, R.id.icon_overlay);

        Activity pick = Device.launch(shadowOf(gallery).getNextStartedActivity());
        assertEquals(DiySelectPhotosActivity.class, pick.getClass());
        RecyclerView photos = pick.findViewById(R.id.rv_photos);
        assertEquals(12, photos.getAdapter().getItemCount());
        CustomButton next = pick.findViewById(R.id.btn_next);
        for (int i = 0; i < 10; i++) {
            assertFalse(next.isEnabled());
            tap(photos, i, R.id.card_view);
        }
        assertTrue(next.isEnabled());
        tap(photos, 10, R.id.card_view);
        assertEquals("You can only choose up to 10 photos", ShadowToast.getTextOfLatestToast());
        assertTrue(Device.texts(pick.getWindow().getDecorView()).contains("I'm sure (10/10)"));
        next.performClick();

        Activity confirm = Device.launch(shadowOf(pick).getNextStartedActivity());
        assertEquals(DiySetupConfirmPassActivity.class, confirm.getClass());
        View save = confirm.findViewById(R.id.btn);
        tapPhotos(confirm, 1, 3, 5, 7);
        assertTrue(Device.texts(confirm.getWindow().getDecorView()).contains("Tap your photos again in the same order to confirm"));
        tapPhotos(confirm, 1, 3, 7, 5);
        assertTrue(Device.texts(confirm.getWindow().getDecorView()).contains("The order does not match. Try again"));
        assertFalse(save.isEnabled());
        tapPhotos(confirm, 1, 3, 5, 7);
        assertTrue(save.isEnabled());
        save.performClick();
        Device.idle();
        // the DIY screens close together
        assertTrue(confirm.isFinishing() && pick.isFinishing() && gallery.isFinishing() && diy.isFinishing());

        // a later start of the set-up app shows the photos and takes the same order
        AppComponents.getInstance().getSettings().setAppSetupFinished(true);
        Activity lock = Device.launch(Device.launcherIntent());
        assertEquals(StartupActivity.class, lock.getClass());
        tapPhotos(lock, 1, 3, 7, 5);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lock).getNextStartedActivity());
        tapPhotos(lock, 1, 3, 5, 7);
        assertEquals(((BaseActivity) lock).getHomeActivityClass().getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the photos of the shown DIY view by their place, 0..9. */
    private static void tapPhotos(Activity screen, int... photos) {
        DiyView view = Device.find(screen.getWindow().getDecorView(), DiyView.class);
        int[] ids = {R.id.diy_shape0, R.id.diy_shape1, R.id.diy_shape2, R.id.diy_shape3, R.id.diy_shape4,
                R.id.diy_shape5, R.id.diy_shape6, R.id.diy_shape7, R.id.diy_shape8, R.id.diy_shape9};
        for (int photo : photos) {
            view.findViewById(ids[photo]).performClick();
        }
        Device.idle();
    }

    /** Taps the view with the given id in the list item at position, as laid out on screen. */
    private static void tap(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Device.idle();
    }
}
