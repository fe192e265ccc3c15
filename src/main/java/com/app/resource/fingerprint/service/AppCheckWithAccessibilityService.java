/*
 * Accessibility service whose event and interrupt callbacks are empty, so once enabled it receives
 * events but takes no action on them.
 */
package com.app.resource.fingerprint.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class AppCheckWithAccessibilityService extends AccessibilityService {
    private String simpleName = getClass().getSimpleName();

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
