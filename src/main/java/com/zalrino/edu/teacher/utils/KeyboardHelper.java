/*
 * Watches global layout passes of the activity's content view and reads a change in its height as
 * the soft keyboard opening or closing. The first non-zero height is kept as the baseline. Later
 * changes are reported to the listener as visible with the shrink in pixels, or as hidden with 0.
 */
package com.zalrino.edu.teacher.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹起或关闭。
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private View rootView;

    private int lastHeight;

    private int initialHeight;

    private KeyboardListener callback;


    /**
     * With a null activity or no content view, nothing is registered and no callback ever fires.
     */
    public KeyboardHelper(Activity activity) {
        if (activity != null) {
            // find the root view
            rootView = findRootView(activity);
            if (rootView != null) {
                registerLayoutListener();
            }
        }
    }

    public void setKeyboardChangeCallback(KeyboardListener callback) {
        this.callback = callback;
    }

    private View findRootView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private void registerLayoutListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int currentHeight = rootView.getHeight();
        // A zero height means the view is not laid out yet, so it neither becomes the baseline nor
        // counts as a change.
        if (currentHeight == 0) {
            return;
        }

        boolean changed = false;
        if (lastHeight == 0) {
            lastHeight = currentHeight;
            initialHeight = lastHeight;
        } else if (lastHeight != currentHeight) {
            lastHeight = currentHeight;
            changed = true;
        }

        if (changed) {
            if (callback != null) {
                // Example: with a baseline of 1800, a height of 1100 gives visible with height
                // 700; returning to 1800 gives hidden with 0.
                boolean visible = initialHeight != currentHeight;
                int height = visible ? (initialHeight - currentHeight) : 0;
                callback.onKeyboardChanged(visible, height);
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean visible, int height);
    }
}
