package com.avast.android.utils.android;

/**
 * Receives a size (in pixels) whenever it changes, e.g. the status bar height.
 */
public interface SizeProvider {
    void onSizeChanged(int size);
}
