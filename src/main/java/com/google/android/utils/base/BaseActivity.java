/*
 * Base for the app's screens: onCreate inflates the layout given by getLayoutId, binds views with
 * ButterKnife, registers with EventBus and then calls initData. It keeps up to three ad containers
 * filled whenever the screen resumes or a connected network of type 1 appears, and collapses the
 * banner while the soft keyboard is open. A single non-cancelable dialog is shared between the ad
 * prompt and the loading prompts. onDestroy undoes these steps, and several Activity callbacks are
 * adjusted for the menu key, taps outside a focused EditText and permission results forwarded to
 * fragments.
 */
package com.google.android.utils.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.Utils;

import org.simple.eventbus.EventBus;

import unnamed.AdSettings;
import unnamed.AdsConfig;
import unnamed.AdsHelper;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseView;
import androidx.appcompat.app.AlertDialog;
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate;
import io.reactivex.disposables.CompositeDisposable;
import com.app.resource.fingerprint.R;
import unnamed.FullAdCallback;
import com.blankj.utilcode.util.KeyboardUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Set in onCreate to the BaseActivity_ViewBinding and released in onDestroy.
     */
    public Unbinder unbinder;

    /**
     * Each ad container may be null when the layout lacks its id; refreshAds looks it up again
     * while it is null.
     */
    public ViewGroup adView;

    public ViewGroup nadView;

    public ViewGroup madView;

    /**
     * Holds the network subscription so that onDestroy can dispose it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True only between onResume and onPause; refreshAds returns early while it is false, so ads
     * are not loaded for a hidden screen.
     */
    public boolean resumed = false;

    public void onPreCreate() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclasses can act before the window and content are set
        // up.
        onPreCreate();
        super.onCreate(savedInstanceState);
        // A layout id of 0 or less skips setContentView and leaves the subclass to set its own
        // content.
        if (getLayoutId() > 0 ){
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        // The unbinder that is kept comes from the explicit BaseActivity_ViewBinding, which fills
        // the three ad containers from the decor view.
        unbinder = new BaseActivity_ViewBinding(this);
        // This registration is undone first in onDestroy.
        EventBus.getDefault().register(this);

        initData(savedInstanceState);
        // Each time connectivity reports a CONNECTED state on network type 1, ads are reloaded on
        // the main thread; errors are swallowed, which ends the stream without a crash.
        disposables.add(ReactiveNetwork.observeNetworkConnectivity(Utils.getApp())
                .subscribeOn(Schedulers.io())
                .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
                .filter(ConnectivityPredicate.hasType(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netWorkResults -> refreshAds(), throwable -> {
                    // on error
                }));
        updateAdVisibility();
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Skipped when AdsConfig.DEBUG is set. The listener receives the keyboard height: a value
     * above 0 collapses adView to height 0, and anything else restores WRAP_CONTENT, so the banner
     * is hidden while the keyboard is open.
     */
    public void updateAdVisibility(){
        if(!AdsConfig.DEBUG){
            KeyboardUtils.registerSoftInputChangedListener(this, (i) -> {
                if(adView != null){
                    if(i > 0){
                        setViewHeight(adView, 0);

                    }else{
                        setViewHeight(adView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }

            });
        }
    }

    /**
     * Expects view to already have layout params, as a view attached to a parent does.
     */
    public final void setViewHeight(View view, int height){
        if(view != null){
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Created lazily and reused by showAdDialog, showLoadingDialog and
     * showLoadingDialogWithMessage; each one reapplies its own layout, gravity and offset.
     */
    public AlertDialog loadingDialog = null;
    /**
     * Posted on AdsHelper.handler by showAdDialog so the ad dialog closes itself; it is removed
     * whenever another dialog is shown or the activity is destroyed.
     */
    public Runnable dismissTask = ()-> dismissDialog();

    public void dismissDialog() {
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    public void refreshAds(){
        // Looked up lazily because a subclass layout may not include every container; a missing
        // container is skipped and searched for again on the next refresh.
        if (!resumed) return;

        if (adView == null) {
            adView = findViewById(R.id.adView);
        }
        if (adView != null) {
            AdsHelper.showBanner(adView, AdSettings.getInstance().config.adUnits.bannerId, false);
        }

        if (nadView == null) {
            nadView = findViewById(R.id.nadView);
        }

        if (nadView != null) {
            AdsHelper.showNative(nadView, AdSettings.getInstance().config.adUnits.nativeId);
        }

        if (madView == null) {
            madView = findViewById(R.id.madView);
        }

        if (madView != null) {
            AdsHelper.showMediumBanner(madView, AdSettings.getInstance().config.adUnits.bannerId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Ads are also refreshed on every resume, not only on connectivity changes.
        refreshAds();
    }

    public void showAdDialog() {
        // Dismissing first and removing any pending dismissTask stops an earlier timer from
        // closing this new dialog early.
        dismissDialog();
        if (!isFinishing()) {
            AdsHelper.handler.removeCallbacks(dismissTask);

            if (loadingDialog == null) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                loadingDialog = dialogBuilder.create();
            }

            // Content is set after show, because an AlertDialog installs its own content the first
            // time it is shown, which would replace an earlier setContentView.
            loadingDialog.show();
            final Window window = loadingDialog.getWindow();
            window.setContentView(R.layout.layout_ad_dialog);

            window.setBackgroundDrawableResource(R.drawable.dialog_ad_bg);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            // Clearing FLAG_DIM_BEHIND leaves the screen behind undimmed; with bottom gravity, y =
            // 100 lifts the dialog 100 pixels above the bottom edge.
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.y = 100;
            window.setAttributes(attributes);

            final LinearLayout container = window.findViewById(R.id.container);
            // After the first layout pass the window takes the container's measured width, and the
            // listener then removes itself, so this runs once per show.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = container.getWidth();
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });

            // The dialog closes itself after AdsHelper.dialogDelay milliseconds.
            AdsHelper.handler.postDelayed(dismissTask, AdsHelper.dialogDelay);
        }
    }

    /**
     * Uses the same shared dialog as showAdDialog, but centered and with y reset to 0, because an
     * earlier ad dialog may have left bottom gravity and an offset. No timer is posted, so the
     * caller must call dismissDialog.
     */
    public void showLoadingDialog() {
        dismissDialog();
        if (!isFinishing()) {
            AdsHelper.handler.removeCallbacks(dismissTask);
            if (loadingDialog == null) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                loadingDialog = dialogBuilder.create();
            }

            loadingDialog.show();
            final Window window = loadingDialog.getWindow();
            window.setContentView(R.layout.layout_loading_dialog);
            window.setBackgroundDrawableResource(R.drawable.dialog_ad_bg);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.gravity = Gravity.CENTER;
            attributes.y = 0;
            window.setAttributes(attributes);
            final LinearLayout container = window.findViewById(R.id.container);
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = container.getWidth();
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // clear memory
        System.gc();
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate; the ad containers are emptied before unbind sets their fields
        // to null.
        EventBus.getDefault().unregister(this);
        if (adView != null) adView.removeAllViews();
        if (nadView != null) nadView.removeAllViews();
        if (madView != null) madView.removeAllViews();

        if (unbinder != null) unbinder.unbind();

        disposables.clear();
        // Removing the pending dismissTask keeps it from running after the activity is gone.
        AdsHelper.handler.removeCallbacks(dismissTask);
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up button behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a started activity returns with request code 28, a full-screen ad is shown with
        // argument 7 whatever resultCode is; the ad dialog is shown while it loads and dismissed
        // when it finishes.
        switch (requestCode) {
            case 28:
                AdsHelper.showFullScreenAd(this,7, new FullAdCallback() {
                    @Override
                    public void onAdLoading() {
                        showAdDialog();
                    }

                    @Override
                    public void onAdFinished() {
                        dismissDialog();
                    }
                });
                break;
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // A MENU key-up is consumed here; a MENU key-down has no break, so it falls through to the
        // default case and is dispatched normally.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (action == KeyEvent.ACTION_UP) {
                    return true;
                }
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // On a touch down outside the focused EditText's visible rectangle, the field loses
            // focus and the soft keyboard is hidden; the rectangle is compared with the touch's
            // raw position.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                if (view instanceof EditText) {
                    Rect outRect = new Rect();
                    view.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        view.clearFocus();
                        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The results are also passed to every attached fragment, so fragments receive them even
        // when the request went through the activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Same as showLoadingDialog but also sets message on tv_message; the layout must contain that
     * id and the container LinearLayout.
     */
    public void showLoadingDialogWithMessage(String message) {
        dismissDialog();
        if (!isFinishing()){
            AdsHelper.handler.removeCallbacks(dismissTask);
            if(loadingDialog == null){
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                loadingDialog = dialogBuilder.create();
            }

            loadingDialog.show();
            final Window window = loadingDialog.getWindow();
            window.setContentView(R.layout.layout_loading_dialog);
            window.setBackgroundDrawableResource(R.drawable.dialog_ad_bg);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.gravity = Gravity.CENTER;
            attributes.y = 0;
            window.setAttributes(attributes);
            TextView textView = window.findViewById(R.id.tv_message);
            textView.setText(message);

            final LinearLayout container = window.findViewById(R.id.container);
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = container.getWidth();
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });
        }
    }
}
