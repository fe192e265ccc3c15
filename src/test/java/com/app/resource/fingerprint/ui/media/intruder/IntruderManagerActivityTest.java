package com.app.resource.fingerprint.ui.media.intruder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.settings.SettingsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.VaultUtils;

/**
 * The intruder manager lists the photos the lock screen's selfie capture saved
 * (VaultUtils "/dont_remove/.intruder/Intruder selfie/Picture_yyyyMMddHHmmss.jpg"), newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class IntruderManagerActivityTest {

    /** A fresh app process; Rx io work and AsyncTasks run at once; storage permission is granted. */
    @Before
    public void setUp() throws Exception {
        prepare();
    }

    public static void prepare() throws Exception {
        SettingsTestSupport.freshProcess();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    public static File intruderPhoto(String time, long modified) throws Exception {
        File dir = new File(VaultUtils.resolveVaultPath("/dont_remove/.intruder/Intruder selfie"));
        dir.mkdirs();
        File file = new File(dir, "Picture_" + time + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        file.setLastModified(modified);
        return file;
    }

    public static IntruderManagerActivity open() {
        ActivityController<IntruderManagerActivity> controller =
                Robolectric.buildActivity(IntruderManagerActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The list laid out as on a 1080x1920 screen, so its rows exist as views. */
    public static RecyclerView rows(IntruderManagerActivity activity) {
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity.recyclerView;
    }

    /** Presses the positive button of the dialog on screen and returns its message. */
    private static String confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void listsSelectsDeletesAndSavesIntruderPhotos() throws Exception {
        File older = intruderPhoto("20261217011500", 1_700_000_000_000L);
        File newer = intruderPhoto("20261217011800", 1_700_000_180_000L);

        IntruderManagerActivity activity = open();
        RecyclerView list = rows(activity);
        assertEquals(2, list.getChildCount());
        assertEquals(newer.getAbsolutePath(), activity.adapter.items.get(0).getPath());
        assertEquals(View.GONE, activity.llBottomNavContainer.getVisibility());

        // a long press selects the newest photo and shows the bottom bar
        list.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, activity.llBottomNavContainer.getVisibility());
        // "Delete" asks, then removes the file and reloads the list
        activity.findViewById(com.app.resource.fingerprint.R.id.viewpager).performClick();
        assertEquals("Delete the selected photos?", confirm());
        assertFalse(newer.exists());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(older.getAbsolutePath(), activity.adapter.items.get(0).getPath());

        // "Save to gallery" copies the selected photo to Pictures/Intruder selfie and keeps it here
        rows(activity).getChildAt(0).performLongClick();
        activity.findViewById(com.app.resource.fingerprint.R.id.tv_save_to_gallery).performClick();
        assertEquals("Save the selected photos to the gallery?", confirm());
        // the copy takes the display name, the file name after its first "_"
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Intruder selfie/20261217011500.jpg");
        assertTrue(copy.exists());
        assertTrue(older.exists());
        assertEquals(View.GONE, activity.llBottomNavContainer.getVisibility());
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast());

        // back with a selection asks before leaving
        rows(activity).getChildAt(0).performLongClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithNoIntruderPhotos() {
        IntruderManagerActivity activity = open();
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(0, rows(activity).getChildCount());
        assertEquals(View.GONE, activity.llBottomNavContainer.getVisibility());
    }
}
