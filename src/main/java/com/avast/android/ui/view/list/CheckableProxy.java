/*
 * Holds the checked state of a row's compound button and keeps the button, the row's activated
 * look and two listeners in step with it. The row forwards its Checkable and click calls here.
 * attach must run once after construction: it adds the button to the container and makes the
 * container a separate toggle area. Every state change passes through setChecked, which updates
 * the button and, if enabled, the row's activation, then notifies the user listener and the group
 * listener while guarding against re-entrant notification.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.avast.android.ui.R;

/**
 * Class for complete implementation and management of compound button.
 */
class CheckableProxy<T extends BaseRow> {

    private final T row;
    private final CompoundButton button;
    private final ViewGroup container;

    private View.OnClickListener clickListener;
    private boolean checked;
    private boolean suppressListener;
    private ICheckedChangeListener checkedChangeListener;
    /**
     * Set while listeners run, so a listener that calls setChecked again changes the state and the
     * button but triggers no nested callbacks.
     */
    private boolean notifying;
    private boolean highlightCheckedRow;

    // Callback for radio row container listening
    private ICheckedChangeListener widgetCheckedChangeListener;

    CheckableProxy(T row, CompoundButton button, ViewGroup container) {
        this.row = row;
        this.button = button;
        this.container = container;
    }

    boolean getChecked() {
        return checked;
    }

    /**
     * Returns true only when a click listener consumed the click. Without one, the click toggles
     * the state and false is returned. The accessibility click event is sent in both cases.
     */
    boolean performClick() {
        boolean handled = false;

        if (clickListener != null) {
            row.playSoundEffect(SoundEffectConstants.CLICK);
            clickListener.onClick(row);
            handled = true;
        } else {
            toggleChecked();
        }

        row.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);

        return handled;
    }

    void setChecked(boolean checked) {
        // Setting the current value again does nothing, so listeners fire only on real changes.
        if (this.checked != checked) {
            this.checked = checked;
            button.setChecked(checked);
            if (highlightCheckedRow) {
                row.setActivated(checked);
            }

            if (notifying) {
                return;
            }

            notifying = true;
            // suppressListener silences only the user listener. The widget listener below still
            // runs, so a containing group keeps tracking even silent updates.
            if (!suppressListener && checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(row, this.checked);
            }

            if (widgetCheckedChangeListener != null) {
                widgetCheckedChangeListener.onCheckedChanged(row, this.checked);
            }
            notifying = false;
        }
    }

    void setButtonContentDescription(CharSequence contentDescription) {
        button.setContentDescription(contentDescription);
    }

    void setEnabledState(boolean enabled) {
        container.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    public void setHighlightCheckedRow(boolean highlightCheckedRow) {
        // Takes effect only on later changes; the row's current activated state is not updated
        // here.
        this.highlightCheckedRow = highlightCheckedRow;
    }

    void setCheckedChangeListener(ICheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    void attach(Context context, FrameLayout.LayoutParams layoutParams) {
        button.setId(R.id.compound_button);

        // The container toggles the state only while the row is enabled.
        setupClickArea(context, v -> {
            if (row.isEnabled()) {
                toggleChecked();
            }
        });
        // setOnClickListener on the container made it clickable, so this resets it. Until a row
        // click listener is set, clicks land on the row and toggle through performClick.
        setInteractive(false);
        container.addView(button, layoutParams);
    }

    void setWidgetCheckedChangeListener(ICheckedChangeListener listener) {
        widgetCheckedChangeListener = listener;
    }

    void setClickListener(View.OnClickListener listener) {
        // The row itself has to be clickable to receive clicks
        if (!row.isClickable()) {
            row.setClickable(true);
        }

        // With a listener, a row click goes to the listener, and the container becomes clickable
        // and focusable so the button area can still toggle on its own.
        clickListener = listener;
        boolean active = listener != null;
        setInteractive(active);
    }

    CompoundButton getButton() {
        return button;
    }

    void toggleChecked() {
        // A checked radio row stays checked when toggled. Only an explicit setChecked(false), for
        // example from a group, can uncheck it.
        if (row instanceof RadioButtonRow && checked) {
            return;
        }
        setChecked(!checked);
    }

    void setCheckedWithoutListener(boolean checked) {
        // The flag is cleared right after the call, so only this one change is silent.
        suppressListener = true;
        setChecked(checked);
        suppressListener = false;
    }

    boolean hasClickListener() {
        return clickListener != null;
    }

    void setInteractive(boolean active) {
        container.setClickable(active);
        container.setFocusable(active);
    }

    private void setupClickArea(Context context, View.OnClickListener onClickListener) {
        // The button itself takes neither focus nor clicks; the surrounding container handles them.
        button.setFocusable(false);
        button.setClickable(false);

        // Give the click area a minimum touch size
        ViewGroup clickableArea = container;
        clickableArea.setMinimumWidth(context.getResources().getDimensionPixelSize(R.dimen.compound_button_min_touch_size));
        clickableArea.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.compound_button_min_touch_size));
        clickableArea.setOnClickListener(onClickListener);
    }
}
