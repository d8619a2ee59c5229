package com.tobishiba.snappingseekbar.library.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the snapping seek bar library (not served): a seek bar whose positions are the items, which
 * tells the chosen item's index and text.
 */
public class SnappingSeekBar extends SeekBar {
    private String[] items = new String[0];
    private OnItemSelectionListener listener;

    public SnappingSeekBar(Context context) {
        this(context, null);
    }

    public SnappingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null && progress < items.length) {
                    listener.onItemSelected(progress, items[progress]);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setItems(int itemsArrayId) {
        setItems(getResources().getStringArray(itemsArrayId));
    }

    public void setItems(String[] items) {
        this.items = items;
        setMax(Math.max(items.length - 1, 0));
    }

    public void setProgressToIndex(int index) {
        setProgress(index);
    }

    public void setOnItemSelectionListener(OnItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setThumbnailColor(int color) {
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setSelectedIndicatorColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setSelectedTextIndicatorColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** Enables the bar. */
    public void enable() {
        setEnabled(true);
    }

    /** Told when an item is chosen. */
    public interface OnItemSelectionListener {
        void onItemSelected(int itemIndex, String itemString);
    }
}
