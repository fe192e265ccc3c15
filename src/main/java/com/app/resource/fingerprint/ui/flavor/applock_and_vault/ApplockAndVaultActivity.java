/*
 * Turns the main app-list screen into a child screen with a back arrow. The progress bar is hidden
 * and the ad-wait, intent and banner hooks do nothing. The toolbar arrow and the back key share
 * one path.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.view.View;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.main.MainActivity;

public class ApplockAndVaultActivity extends MainActivity {

    @Override
    public void setupViews() {
        super.setupViews();

        mProgressBar.setVisibility(View.GONE);

        setDrawerLocked(false);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationClick(v);
            }
        });
    }

    @Override
    public void waitForAds() {
        //Do nothing
    }

    public void handleIntentAction() {
        //Do nothing
    }

    @Override
    public void loadBannerAd() {
        //Do nothing
    }

    @Override
    public void onBackPressed() {
        // A visible search takes the first back press, which clears the query and refreshes the
        // list through onSearchCleared. Only a back press with no search showing finishes the
        // screen.
        if (searchView.isSearchViewVisible()) {
            searchView.clearInvalidQuery();
            onSearchCleared();
        } else finish();
    }

    public final void onNavigationClick(View v) {
        onBackPressed();
    }
}
