/*
 * Extends the gallery screen so the user collects exactly ten photos. Tapping an album opens
 * DiySelectPhotosActivity with the current selection, and a result under request code 9999
 * replaces selectedPhotos. onResume then redraws the Next button to show the count out of ten,
 * enabled only at ten. The button opens the confirm-password screen with the photos and theme
 * index. The finish-broadcast receiver lives from onCreate to onDestroy, and Back asks for
 * confirmation while any photo is selected.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.diysetup.confirmpass.DiySetupConfirmPassActivity;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.select.DiySelectPhotosActivity;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;

import java.util.ArrayList;

import unnamed.DialogHelper;
import unnamed.Photo;
import unnamed.PhotoAlbum;

public class GalleryPhotoDiyActivity extends GalleryMediaActivity {

    @BindView(R.id.mBtnConfirm)
    CustomButton mBtnConfirm;
    ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Defaults to 0 when the launching intent has no INDEX_THEME. The same value goes to both
     * screens started from here.
     */
    private int themeIndex;

    /**
     * Opens the confirm-password screen with the selected photos.
     */
    public void openConfirmPassword() {
        Intent intent = new Intent(this, DiySetupConfirmPassActivity.class);
        intent.putExtra("EXTRA_SELECTED_PHOTOS", selectedPhotos);
        intent.putExtra("INDEX_THEME", themeIndex);
        startActivity(intent);
    }

    /**
     * Sets up the confirm button listener.
     */
    private void setupConfirmButton() {
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openConfirmPassword();
            }
        });
    }

    /**
     * Updates the confirm button text and its enabled state from the selection count.
     */
    private void updateConfirmButton() {
        StringBuilder sb = new StringBuilder(getResources().getString(R.string.btn_next_title));
        // With 7 photos selected, the label reads the btn_next_title text followed by " (7/10)".
        sb.append(" (").append(selectedPhotos.size()).append("/").append(10).append(")");
        mBtnConfirm.setText(sb.toString());
        // Enabled only at exactly ten; both 9 and 11 leave the button disabled.
        mBtnConfirm.setEnabled(selectedPhotos.size() == 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under other request codes, or with no data, leave the selection as it is.
        // resultCode is not checked, so any returned list replaces the selection.
        if (requestCode == 9999
                && data != null) {
            if (data.getExtras() != null) {
                selectedPhotos = (ArrayList<Photo>) data.getExtras().getSerializable("EXTRA_SELECTED_PHOTOS");
            }
        }
    }

    @Override
    public void onAlbumSelected(PhotoAlbum album) {
        Intent intent = new Intent(this, DiySelectPhotosActivity.class);
        intent.putExtra("photo_album", album);
        // Passes the current selection so that the album screen starts from the photos already
        // chosen.
        intent.putExtra("EXTRA_SELECTED_PHOTOS", selectedPhotos);
        intent.putExtra("INDEX_THEME", themeIndex);
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        startActivityForResult(intent, 9999);
    }

    @Override
    public void onBackPressed() {
        // With an empty selection, Back leaves at once. Otherwise the warning dialog appears, and
        // only its positive button leaves.
        if (!selectedPhotos.isEmpty()) {
            DialogHelper.showMessageDialogWithNegative(this, R.string.warning_message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The qualified super is needed because inside the anonymous listener a plain
                    // super would refer to the listener's own superclass. It calls the gallery's
                    // back handling directly and skips this override's check.
                    GalleryPhotoDiyActivity.super.onBackPressed();
                }
            }, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBtnConfirm.setVisibility(View.VISIBLE);
        themeIndex = getIntent().getIntExtra("INDEX_THEME", 0);
        setupConfirmButton();
        // Passing 0 for both animations opens the screen with no transition.
        overridePendingTransition(0, 0);
        // Must stay paired with the unregisterReceiver call in onDestroy, which throws if this
        // registration never happened.
        registerReceiver(intentReceiver, new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY"));
    }

    @Override
    public void onDestroy()
    {
        unregisterReceiver(intentReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the select screen returns, onActivityResult runs before onResume, so the label and
        // enabled state here already reflect the returned list.
        updateConfirmButton();
    }
}
