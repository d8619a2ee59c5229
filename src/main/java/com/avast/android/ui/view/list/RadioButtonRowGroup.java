/*
 * LinearLayout that keeps at most one radio row checked among its CompoundRow children whose
 * button is a RadioButton. When such a child is added, the hierarchy listener gives it an id if it
 * lacks one and installs the shared widget listener on it. Checking any member then reaches
 * CheckedStateTracker, which unchecks the previously recorded row and records the new id.
 * checkInProgress is set around every programmatic uncheck so that the tracker ignores the
 * callbacks it causes. Changes to the recorded id are reported through OnCheckedChangeListener.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.IdRes;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is used to create a multiple-exclusion scope for a set of radio button rows.
 * Checking one radio button row that belongs to the group unchecks any previously checked
 * radio button row within the same group.
 * <p>
 * The selection is identified by the id of the checked row.
 * <p>
 * To be notified when the selected row in the group changes, attach a
 * {@link RadioButtonRowGroup.OnCheckedChangeListener}.
 */
public class RadioButtonRowGroup extends LinearLayout {

    // holds the checked id
    private int checkedId = View.NO_ID;

    // tracks children radio buttons checked state
    private ICheckedChangeListener checkedChangeListener;

    // listener for notify on change
    private OnCheckedChangeListener checkedListener;

    // passthrough listener for setting on any radio buttons contained in the group
    private PassThroughHierarchyChangeListener passThroughListener;

    // prevents from recursive call
    private boolean checkInProgress;

    protected RadioButtonRowGroup() {
        super(null);
        init();
    }

    public RadioButtonRowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        checkedChangeListener = new CheckedStateTracker();
        passThroughListener = new PassThroughHierarchyChangeListener();
        super.setOnHierarchyChangeListener(passThroughListener);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children without explicit layout params get wrap content in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void setCheckedId(@IdRes int id) {
        // Notifies on every call, even when the id is unchanged, as happens in onFinishInflate.
        checkedId = id;
        if (checkedListener != null) {
            checkedListener.onCheckedIdChanged(this, checkedId);
        }
    }

    private void updateRowChecked(int checkedId, boolean checked) {
        // Only a CompoundRow with a RadioButton is changed; any other view with that id is left
        // alone.
        View radioButton = findViewById(checkedId);
        // checks type of the view (has to be radio button)
        if (radioButton != null && radioButton instanceof CompoundRow) {
            CompoundRow row = (CompoundRow) radioButton;
            if (row.getCompoundButton() instanceof RadioButton) {
                row.setChecked(checked);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        if (child instanceof CompoundRow) {

            CompoundRow row = (CompoundRow) child;
            // A row that arrives already checked takes over the selection. The old row is
            // unchecked silently, and the new id is recorded before the child is attached.
            if (row.getCompoundButton() instanceof RadioButton && row.isChecked()) {
                checkInProgress = true;
                if (checkedId != View.NO_ID) {
                    updateRowChecked(checkedId, false);
                }
                checkInProgress = false;
                setCheckedId(row.getId());
            }
        }

        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return RadioButtonRowGroup.class.getName();
    }

    /**
     * Returns the identifier of the selected radio button in this group.
     *
     * @return the unique id of the selected radio button in this group
     */
    @IdRes
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // checks whether already mCheckedId is set or not
        if (checkedId != View.NO_ID) {
            // Re-applies the recorded selection after inflation, so that row is checked and the
            // listener is told its id.
            checkInProgress = true;
            updateRowChecked(checkedId, true);
            checkInProgress = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * Register a callback to be invoked when the checked radio button
     * changes in this group.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener.setDelegate(listener);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioButtonRowGroup.LayoutParams(getContext(), attrs);
    }

    /**
     * Interface definition for a callback to be invoked when the checked
     * radio row changed in this group.
     */
    public interface OnCheckedChangeListener {

        /**
         * Called when the checked radio button has changed.
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedIdChanged(RadioButtonRowGroup group, @IdRes int checkedId);
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to {@link #WRAP_CONTENT} when they are not specified in the
     * XML file. Otherwise, this class use the value read from the XML file.</p>
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                int widthAttr,
                int heightAttr) {

            // A missing width or height falls back to WRAP_CONTENT instead of being required.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows the group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {

        /**
         * The original delegate user listener.
         */
        private ViewGroup.OnHierarchyChangeListener delegate;

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings({"unchecked"})
        public void onChildViewAdded(View parent, View child) {

            // add changed listener to the added CompoundButton on the call with the actual child
            if (parent == RadioButtonRowGroup.this && child instanceof CompoundRow) {
                // Only direct children whose button is a RadioButton join the exclusion scope.
                CompoundRow row = (CompoundRow) child;
                if (row.getCompoundButton() instanceof RadioButton) {
                    // generates an id if it's missing
                    if (child.getId() == View.NO_ID) {
                        // An id is needed because the selection is recorded and looked up by id.
                        child.setId(generateViewId());
                    }
                    row.setOnCheckedChangeWidgetListener(checkedChangeListener);
                }
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        private int generateViewId() {
            for (; ; ) {
                // Compare-and-set loop: values run from 1 to 0x00FFFFFF and then wrap to 1, and
                // the loop retries if another thread moved the counter first. Example: when the
                // counter is 0x00FFFFFF, it stores 1 and returns 0x00FFFFFF.
                final int result = nextGeneratedId.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) {
                    newValue = 1;
                }
                if (nextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewRemoved(View parent, View child) {

            if (parent == RadioButtonRowGroup.this && child instanceof CompoundRow) {
                CompoundRow row = (CompoundRow) child;
                if (row.getCompoundButton() instanceof RadioButton) {
                    // Removed rows stop reporting to the group, so their later changes no longer
                    // affect the selection.
                    row.setOnCheckedChangeWidgetListener(null);
                }
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }

        /**
         * Set a delegate listener.
         */
        void setDelegate(ViewGroup.OnHierarchyChangeListener delegate) {
            this.delegate = delegate;
        }
    }

    /**
     * Unchecks the previously checked row and stores the id of the newly checked one.
     */
    private class CheckedStateTracker implements ICheckedChangeListener<CompoundRow> {

        @Override
        public void onCheckedChanged(CompoundRow targetRow, boolean enabled) {

            // prevents from infinite recursion
            if (checkInProgress) {
                return;
            }

            checkInProgress = true;
            // Runs whether the member was checked or unchecked. The previously recorded row is
            // unchecked, and the target's id becomes the selection.
            if (checkedId != View.NO_ID) {
                updateRowChecked(checkedId, false);
            }
            checkInProgress = false;

            // set the current checked id
            int id = targetRow.getId();
            setCheckedId(id);
        }
    }

    /**
     * Shared by all groups in the process, so generated ids do not repeat between groups until the
     * counter wraps.
     */
    final private static AtomicInteger nextGeneratedId = new AtomicInteger(1);
}
