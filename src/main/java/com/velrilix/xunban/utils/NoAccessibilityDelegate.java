/*
 * Overrides both send methods with empty bodies, so events a view passes to this delegate are
 * dropped instead of dispatched.
 */
package com.velrilix.xunban.utils;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Keeps a view from sending accessibility events.
 */
public class NoAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
    }
}
