/*
 * Shows how much space the app's data and cache use and lets the user clear either. The work is
 * done by a CacheCleanPresenter, which reports back through the CacheCleanView callbacks this
 * activity implements. onCreate attaches the presenter, gives it a CacheCleaner, binds the views
 * and asks for sizes, which arrive in showSize. Clearing the cache goes straight to the presenter,
 * while clearing data passes through a confirmation dialog. After showCleared, a close request is
 * broadcast and this screen finishes at the end of a four second countdown; coming back to the
 * screen after any pause also closes it.
 */
package com.app.resource.fingerprint.ui.clear_data;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppLockHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.CacheCleaner;
import unnamed.CacheCleanPresenter;
import unnamed.CacheCleanView;
import unnamed.DateUtils;
import unnamed.StringUtils;
import unnamed.VaultUtils;

/**
 * Shows the app's data and cache sizes and clears either one through CacheCleanPresenter. Clearing
 * data closes the app after a countdown.
 */
public class MyClearDataAndCacheActivity extends AppCompatActivity implements CacheCleanView, ViewToolBar.ToolBarClickListener {
    public CacheCleanPresenter presenter;
    /**
     * Seconds left in the close countdown; set to 4 when it starts and lowered by each tick before
     * it is shown.
     */
    public int remainingSeconds;
    @BindView(R.id.lnlClearCache)
    LinearLayout lnlClearCache;
    @BindView(R.id.lnlClearData)
    LinearLayout lnlClearData;
    @BindView(R.id.tvCacheSize)
    TextView tvCacheSize;
    @BindView(R.id.tvDataSize)
    TextView tvDataSize;
    @BindView(R.id.viewRoot)
    View viewRoot;
    private CacheCleaner clearDataHelper;
    private AlertDialog confirmDialog;
    private final int countdownSeconds = 4;
    private CountDownTimer countDownTimer;
    /**
     * Set by the first onPause and never reset, so the next onResume finishes the screen.
     */
    private boolean paused = false;
    private ViewToolBar toolBar;

    /**
     * Nulls the field after cancelling so later calls see no live countdown; used both before
     * starting a new countdown and on destroy.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * ButterKnife binding happens here, so this must run after setContentView in onCreate.
     */
    private void initToolBar() {
        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setClickListener(this);
        toolBar.setTitle(getString(R.string.cache_and_data));
    }

    // Asks the other screens to close, then closes this one after a short countdown
    private void startCloseCountdown() {
        // The broadcast goes out before the timer starts; this screen stays up to show the
        // countdown and finishes itself in onFinish.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.example.applock.fingerprint.pro.KILL_ALL_ACTIVITY"));
        // Stops any countdown already running, so a second call does not leave two timers each
        // calling finish.
        cancelCountdown();
        this.remainingSeconds = 4;
        countDownTimer = new CountDownTimer(DateUtils.secondsToMillis(4), DateUtils.secondsToMillis(1)) {
            @Override
            public void onFinish() {
                MyClearDataAndCacheActivity.this.finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The value is lowered before it is shown, so the first toast reads 3 rather than
                // 4.
                MyClearDataAndCacheActivity.this.remainingSeconds = MyClearDataAndCacheActivity.this.remainingSeconds - 1;
                AppLockHelper.showCenteredToast(MyClearDataAndCacheActivity.this.getApplicationContext(), StringUtils.join(new String[]{MyClearDataAndCacheActivity.this.getString(R.string.the_app_will_close_in_1), MyClearDataAndCacheActivity.this.remainingSeconds + "", MyClearDataAndCacheActivity.this.getString(R.string.the_app_will_close_in_2)}));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void showClearing() {
        // Shows the cache as zero and dims and disables its row so it cannot be tapped again; the
        // data row stays usable.
        this.tvCacheSize.setText(StringUtils.join(new String[]{getString(R.string.cache_size), VaultUtils.formatFileSize(0L)}));
        this.lnlClearCache.setEnabled(false);
        this.lnlClearCache.setAlpha(0.5f);
    }

    @Override
    public void showCleared() {
        // Starts the countdown first, then shows data as zero and disables its row at half
        // opacity.
        startCloseCountdown();
        this.tvDataSize.setText(StringUtils.join(new String[]{getString(R.string.data_size), VaultUtils.formatFileSize(0L)}));
        this.lnlClearData.setEnabled(false);
        this.lnlClearData.setAlpha(0.5f);
    }

    @Override
    public void showConfirmDialog() {
        // Dismisses a dialog still on screen before building a new one, so repeated requests never
        // stack two confirmations.
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }
        // Not cancelable, so the user must pick a button; only yes clears data, through the
        // presenter's clearAllData.
        this.confirmDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.reset_title)).setMessage(getString(R.string.comfirm_delete_data)).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                MyClearDataAndCacheActivity.this.presenter.clearAllData();
            }
        }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void showSize(String dataSize, String cacheSize) {
        this.tvDataSize.setText(StringUtils.join(new String[]{getString(R.string.data_size), dataSize}));
        this.tvCacheSize.setText(StringUtils.join(new String[]{getString(R.string.cache_size), cacheSize}));
    }

    @OnClick({R.id.lnlClearCache, R.id.lnlClearData})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.lnlClearCache:
                // Cache is cleared without asking; the data row only reaches the presenter's
                // confirmation step.
                presenter.clearCache();
                return;
            case R.id.lnlClearData:
                presenter.confirmClear();
                return;
            default:
                return;
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_clear_data_cache);
        this.presenter = new CacheCleanPresenter();
        this.presenter.attachView(this);
        this.clearDataHelper = new CacheCleaner(this);
        this.presenter.setCleaner(this.clearDataHelper);
        initToolBar();
        // Sizes arrive later through showSize(); the text views are bound before this call.
        this.presenter.calculateCacheSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the toolbar listener and detaches the presenter so late callbacks do not reach a
        // destroyed screen, and stops the timer so it cannot call finish afterwards.
        this.toolBar.setClickListener(null);
        this.presenter.detachView();
        cancelCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // False on the first resume after onCreate, so the screen shows normally; any later resume
        // means the user left and came back, and the screen closes.
        if (this.paused) {
            finish();
        }
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
