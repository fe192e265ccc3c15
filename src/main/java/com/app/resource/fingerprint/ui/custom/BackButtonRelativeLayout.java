/*
 * A RelativeLayout that sends the back key to an optional listener and consumes it, with a short
 * guard against repeated releases.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class BackButtonRelativeLayout extends RelativeLayout {
    @Nullable
    private BackListener backButtonListener;
    /**
     * Starts at construction time, so a back release within 200 ms of creating the view is
     * ignored.
     */
    private long lastBackPressTime = System.currentTimeMillis();

    public interface BackListener {
        void onBackButtonPressed();
    }

    public BackButtonRelativeLayout(Context context) {
        super(context);
    }

    public BackButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; any other key, or no listener, takes the normal dispatch
        // path.
        if (event == null || event.getKeyCode() != 4 || this.backButtonListener == null) {
            return super.dispatchKeyEvent(event);
        }
        long now = System.currentTimeMillis();
        // Both key down and key up arrive here. Only the key up calls the listener, and within
        // 200 ms a second release is dropped.
        if (event.getAction() == KeyEvent.ACTION_UP && now - this.lastBackPressTime > 200) {
            this.lastBackPressTime = now;
            this.backButtonListener.onBackButtonPressed();
        }
        // Returns true for both the down and up events, so while a listener is set the back key
        // never reaches default handling.
        return true;
    }

    public void setBackButtonListener(@Nullable BackListener listener) {
        this.backButtonListener = listener;
    }
}
