/*
 * Base for list rows that show a compound button; it implements Checkable by delegating state,
 * clicks and listeners to a CheckableProxy. initLayout creates the proxy around the button
 * returned by createCompoundButton and attaches it into contentGroup. applyAttributes reads the
 * initial checked state, the button content description and the highlight flag from XML without
 * firing the user listener. The checked state survives state saving through its own SavedState,
 * while child views are kept out of state saving entirely. Subclasses choose the concrete button;
 * a SwitchCompat gets its own start margin.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.avast.android.ui.R;

/**
 * Abstract class that represents compound button row (checkable view).
 */

public abstract class CompoundRow extends ActionRow implements Checkable {
    private CheckableProxy proxy;

    public CompoundRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.compoundRowStyle);
    }

    public CompoundRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only the row's own state is restored, not its children's, so the button's checked state
        // comes solely from SavedState.checked.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Children are frozen out as well, so the compound button with its fixed id never writes
        // its own state.
        super.dispatchFreezeSelfOnly(container);
    }

    /**
     * Read-only method which returns underlying Compound Button
     *
     * @return instance of {@link CompoundButton}
     */
    public CompoundButton getCompoundButton() {
        return proxy.getButton();
    }

    @Override
    public boolean hasOnClickListeners() {
        // Reports the listener held by the proxy, because setOnClickListener stores it there
        // instead of on the view.
        return proxy.hasClickListener();
    }

    @Override
    public boolean isChecked() {
        return proxy.getChecked();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Restores through setChecked, so the change listeners are notified when the restored
        // value differs from the current one.
        setChecked(ss.checked);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);

        ss.checked = isChecked();
        return ss;
    }

    @Override
    public boolean performClick() {
        return proxy.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        proxy.setChecked(checked);
    }

    /**
     * Set the checked state of the compound row without notifying the registered
     * {@link ICheckedChangeListener}.
     *
     * @param checked The checked state.
     */
    public void setCheckedWithoutListener(boolean checked) {
        proxy.setCheckedWithoutListener(checked);
    }

    /**
     * Set whether the area holding the underlying compound button is clickable and focusable.
     *
     * @param enabled True to make the area clickable and focusable.
     */
    public void setCompoundButtonActive(boolean enabled) {
        proxy.setInteractive(enabled);
    }

    /**
     * Set the content description for the underlying compound button.
     *
     * @param contentDescription The content used for compound button's accessibility description
     */
    public void setCompoundButtonContentDescription(@Nullable CharSequence contentDescription) {
        proxy.setButtonContentDescription(contentDescription);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The button's container and the button itself follow the row's enabled state.
        proxy.setEnabledState(enabled);
    }

    /**
     * Set whether the underlying row should be highlighted when the compound button is checked.
     *
     * @param highlightCheckedRow True to enable highlighting
     */
    void setHighlightCheckedRow(boolean highlightCheckedRow) {
        proxy.setHighlightCheckedRow(highlightCheckedRow);
    }

    public void setOnCheckedChangeListener(
            @Nullable ICheckedChangeListener<CompoundRow> listener) {
        proxy.setCheckedChangeListener(listener);
    }

    void setOnCheckedChangeWidgetListener(
            @Nullable ICheckedChangeListener<CompoundRow> listener) {
        proxy.setWidgetCheckedChangeListener(listener);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // The listener is not given to the view itself. The proxy keeps it, makes the row
        // clickable and turns the button area interactive.
        proxy.setClickListener(listener);
    }

    @Override
    public void toggle() {
        proxy.toggleChecked();
    }

    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        super.applyAttributes(context, attrs, defStyleAttr);

        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.CompoundRow, defStyleAttr, 0);

        // The checked attribute may be a reference to a boolean resource or a literal value. A
        // non-zero resource id means a reference, which is resolved with getBoolean. In both cases
        // only the widget listener hears this initial value.
        int checkedResId = ta.getResourceId(R.styleable.CompoundRow_checked, 0);

        if (checkedResId != 0) {
            setCheckedWithoutListener(context.getResources().getBoolean(checkedResId));
        } else {
            setCheckedWithoutListener(
                    ta.getBoolean(R.styleable.CompoundRow_checked, false));
        }

        // Same pattern: a string resource reference is resolved with getString; otherwise the
        // literal text, possibly null, is used.
        int contentDescriptionRes = ta.getResourceId(R.styleable.CompoundRow_compoundButtonContentDescription, 0);

        if (contentDescriptionRes != 0) {
            setCompoundButtonContentDescription(context.getString(contentDescriptionRes));
        } else {
            setCompoundButtonContentDescription(ta.getString(R.styleable.CompoundRow_compoundButtonContentDescription));
        }

        setHighlightCheckedRow(ta.getBoolean(R.styleable.CompoundRow_highlightCheckedRow, false));

        ta.recycle();
    }

    protected abstract CompoundButton createCompoundButton(Context context);

    protected void attachProxy(Context context) {
        // updateSpacer runs after the button has been added, so the spacing takes the button into
        // account.
        proxy.attach(context, createProxyLayoutParams(context));
        updateSpacer();
    }

    protected FrameLayout.LayoutParams createProxyLayoutParams(Context context) {
        Resources resources = context.getResources();

        final int contentMin = resources.getDimensionPixelSize(R.dimen.compound_button_margin);
        // SwitchCompat buttons use switch_start_margin; all other buttons use the shared
        // compound_button_margin.
        final int startMargin =
                proxy.getButton() instanceof SwitchCompat ? resources.getDimensionPixelSize(
                        R.dimen.switch_start_margin)
                        : contentMin;

        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // For a compact row, the button sits at the top with contentMin above and below it.
        // Otherwise it is centred vertically with no vertical margin.
        lp.gravity = isCompact() ? Gravity.TOP : Gravity.CENTER_VERTICAL;
        lp.setMargins(startMargin, isCompact() ? contentMin : 0, contentMin,
                isCompact() ? contentMin : 0);
        // Relative start and end margins are set after setMargins so that they apply in both
        // left-to-right and right-to-left layouts.
        lp.setMarginStart(startMargin);
        lp.setMarginEnd(contentMin);

        return lp;
    }

    @Override
    protected void initLayout(Context context) {
        super.initLayout(context);
        // Every proxy-backed method of this class depends on this line having run. The button is
        // hosted in contentGroup.
        proxy = new CheckableProxy<>(this, createCompoundButton(context), contentGroup);

        attachProxy(context);
    }

    private static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private boolean checked;

        public SavedState(Parcel in) {
            super(in);
            // The read order mirrors writeToParcel: superclass data first, then the flag stored as
            // 1 or 0.
            checked = in.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
        }
    }
}
