/*
 * Shows the DIY setup screen, with a toolbar and a themed indicator view, and opens the gallery
 * photo picker when the custom DIY action is tapped. onCreate builds the views in a fixed order
 * and registers a receiver for the finish broadcast, and onDestroy unregisters it. handleIntent
 * closes the screen with RESULT_OK when it is given an intent that carries the finish key. The
 * selected theme index and the secondary-password flag pass on to the gallery screen.
 */
package com.app.resource.fingerprint.ui.diysetup;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.diy.DiyViewWithIndicator;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.GalleryPhotoDiyActivity;

public class DiySetupActivity extends BaseActivity implements
        ViewToolBar.ToolBarClickListener {

    @BindView(R.id.root)
    public View viewRoot;

    private ViewToolBar toolBar;
    private DiyViewWithIndicator diyIndicatorView;

    @Override
    public void handleIntent(Intent intent) {
        // Only the key's presence counts; its value is ignored. The null check covers intents sent
        // with no extras at all.
        if (intent.getExtras() != null &&
                intent.getExtras().containsKey("EXTRA_KEY_FINISH_ACTIVITY")) {
            Log.i(simpleName, "handleOnReceiver: finish");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Refreshes the DIY indicator view with the current theme.
     */
    private void refreshIndicatorTheme() {
        diyIndicatorView.refreshTheme();
    }

    /**
     * Sets up the toolbar and the DIY indicator view.
     */
    private void initViews() {
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setTitle(getResources().getString(R.string.app_loc_diy_title));

        diyIndicatorView = findViewById(R.id.mDiysetupindicator);
        diyIndicatorView.refreshTheme();
        diyIndicatorView.setBackgroundCurrTheme();
    }

    /**
     * set up listeners
     */
    private void setupListeners() {
        toolBar.setClickListener(this);
    }

    /**
     * open gallery
     */
    public void onClickCustomDiy(View view) {
        Intent intent = new Intent(this, GalleryPhotoDiyActivity.class);
        // The stored DIY theme index is only a fallback. An INDEX_THEME extra on the launching
        // intent wins, so a launch with INDEX_THEME 3 forwards 3 whatever is stored.
        int theme = getLockManager().getThemeIndexDiySelected(this);
        intent.putExtra("INDEX_THEME", getIntent().getIntExtra("INDEX_THEME", theme));
        intent.putExtra("TYPE", "GET_GALLERY_PHOTO");
        // The flag is forwarded as true whenever the extra exists, whatever value it had.
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        startActivityForResult(intent, 9999);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diysetup);
        ButterKnife.bind(this);
        // Order matters. Views must be bound before this call, because ViewToolBar needs viewRoot.
        // This call must also come before setupListeners, which sets a listener on the toolbar
        // created here.
        initViews();
        setupListeners();
        refreshIndicatorTheme();
        // Must stay paired with the unregisterReceiver call in onDestroy, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        registerReceiver(intentReceiver, new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(intentReceiver);
        super.onDestroy();
    }

}
