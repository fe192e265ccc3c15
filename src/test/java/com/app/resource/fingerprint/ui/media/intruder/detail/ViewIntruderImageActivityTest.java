package com.app.resource.fingerprint.ui.media.intruder.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivity;
import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivityTest;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;

/** A tap on an intruder photo in the manager opens it full screen with its details; it can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class ViewIntruderImageActivityTest {

    @Before
    public void setUp() throws Exception {
        IntruderManagerActivityTest.prepare();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** One tap per frame: ButterKnife's listener drops a second click within the same frame. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsDetailsAndDeletesThePhoto() throws Exception {
        File older = IntruderManagerActivityTest.intruderPhoto("20261217011500", 1_700_000_000_000L);
        File newer = IntruderManagerActivityTest.intruderPhoto("20261217011800", 1_700_000_180_000L);
        IntruderManagerActivity manager = IntruderManagerActivityTest.open();
        IntruderManagerActivityTest.rows(manager).getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(ViewIntruderImageActivity.class.getName(), started.intent.getComponent().getClassName());

        ViewIntruderImageActivity activity = Robolectric.buildActivity(ViewIntruderImageActivity.class, started.intent)
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("20261217011800.jpg", title.getText().toString());

        // More > Details: size and time of the shown photo
        tap(activity.findViewById(R.id.bt_more));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.view_more_actions).getVisibility());
        tap(activity.findViewById(R.id.bt_details));
        String details = ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.contains("7 Bytes")
                && details.contains(unnamed.DateUtils.formatDateTime(newer.lastModified())));
        latestDialog().dismiss();

        // Delete removes the file and shows the next photo; back reports the removal
        tap(activity.findViewById(R.id.bt_select_all));
        confirm();
        assertFalse(newer.exists());
        assertEquals("20261217011500.jpg", title.getText().toString());
        activity.onBackPressed();
        assertEquals(DetailPhotoActivity.RESULT_REMOVED, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(newer.getAbsolutePath(), result.getStringExtra("REMOVE_MEDIA_URI"));
        shadowOf(manager).receiveResult(started.intent, DetailPhotoActivity.RESULT_REMOVED, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.adapter.getItemCount());

        // deleting the last photo closes the screen
        IntruderManagerActivityTest.rows(manager).getChildAt(0).performClick();
        Intent again = shadowOf(manager).getNextStartedActivityForResult().intent;
        ViewIntruderImageActivity last = Robolectric.buildActivity(ViewIntruderImageActivity.class, again).setup().get();
        tap(last.findViewById(R.id.bt_select_all));
        confirm();
        assertFalse(older.exists());
        assertTrue(last.isFinishing());
    }
}
