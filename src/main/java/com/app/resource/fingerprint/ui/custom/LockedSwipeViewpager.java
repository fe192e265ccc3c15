package com.app.resource.fingerprint.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that the user cannot swipe: pages change only through setCurrentItem, so a setup step
 * cannot be skipped. Taps still reach the page views.
 */
public class LockedSwipeViewpager extends ViewPager {
    public LockedSwipeViewpager(Context context) {
        super(context);
    }

    public LockedSwipeViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
