package com.app.resource.fingerprint.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.app.resource.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponents;
import unnamed.AppDataManager;

/** The "get the pro version" dialog, shown over a screen of the app. */
@RunWith(RobolectricTestRunner.class)
public class AskGetProversionDialogTest {

    private final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private AskGetProversionDialog show() {
        AskGetProversionDialog dialog = AskGetProversionDialog.newInstance();
        dialog.show(screen.getSupportFragmentManager(), AskGetProversionDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void tap(AskGetProversionDialog dialog, int button) {
        dialog.getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void storeButtonOpensTheStorePageAndTheAppStaysUnpaid() {
        tap(show(), R.id.btnLater);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The pro version's store page (IntentKeys.APP_PACKAGE_NAME, the pro app's id).
        assertEquals("market://details?id=com.example.applock.fingerprint.pro", store.getDataString());
        assertFalse(AppComponents.getInstance().getPurchaseManager().isProVersion(screen));
    }

    @Test
    public void closeOnlyClosesAndDontAskAgainStopsTheSuggestion() {
        AppDataManager settings = AppDataManager.getInstance(screen);
        tap(show(), R.id.btnConfirm);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(settings.isProUpgradeSuggestLater());
        tap(show(), R.id.btnDisable);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(settings.isProUpgradeSuggestLater());
    }
}
