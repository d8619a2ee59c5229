/*
 * Keeps views clear of the status bar. applyStatusBarPaddingFrom records a view's height and top
 * padding once and registers an insets listener. Each time insets arrive, the listener reapplies
 * the status bar height on top of those recorded values. isStatusBarTransparent separately reports
 * whether a window both draws system bar backgrounds and lays out fullscreen.
 */
package com.avast.android.utils.android;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

public class StatusBarUtils {
    public static void addInsetsListener(View view, SizeProvider sizeProvider) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            // API 30 and later read the status bar inset type; older versions use the top system
            // window inset.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                sizeProvider.onSizeChanged(insets.getInsets(WindowInsets.Type.statusBars()).top);
            } else {
                sizeProvider.onSizeChanged(insets.getSystemWindowInsetTop());
            }
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    public static boolean isStatusBarTransparent(Window window) {
        boolean hasTransparentStatusBarFlags = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                == WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        boolean hasTransparentLayoutFlag = (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        return hasTransparentStatusBarFlags && hasTransparentLayoutFlag;
    }

    /**
     * Works from the recorded original values, so repeated inset dispatches never add the bar
     * height twice.
     */
    private static void applyInsets(View target, int statusBarHeight, int originalHeight, int paddingTop) {
        // Apply top padding, if set
        target.setPadding(target.getPaddingLeft(), statusBarHeight + paddingTop, target.getPaddingRight(), target
                .getPaddingBottom());

        // If target height is an absolute value and not WRAP_CONTENT or MATCH_PARENT, add statusBarHeight.
        if (target.getLayoutParams().height >= 0) {
            // MATCH_PARENT and WRAP_CONTENT are negative, so only fixed heights grow; e.g. 56 px
            // plus a 24 px bar gives 80 px.
            target.getLayoutParams().height = originalHeight + statusBarHeight;
            target.requestLayout();
        }
    }

    public static void applyStatusBarPadding(View target) {
        applyStatusBarPaddingFrom(target, target);
    }

    public static void applyStatusBarPaddingFrom(View target, View other) {
        // other must already have layout params here, or this throws.
        int originalHeight = other.getLayoutParams().height;
        int paddingTop = other.getPaddingTop();
        addInsetsListener(target, statusBarHeight -> applyInsets(other, statusBarHeight, originalHeight, paddingTop));
    }
}
