/*
 * Non-interactive header row that shows a title, an optional subtitle and an optional indent.
 * applyAttributes picks one of three text appearances and minimum heights from the integer
 * headerStyle, then applies the title, subtitle and indent from XML. initLayout binds the views
 * from header_row directly, without calling the superclass. updateSpacer shows the spacer only
 * when no actions are visible.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import com.avast.android.ui.R;

/**
 * List row without action elements, {@link HeaderRow} displays only a title and an optional
 * subtitle.
 */
public class HeaderRow extends BaseRow {

    /**
     * Set to GONE rather than INVISIBLE, so the indent takes no width when indenting is off.
     */
    private Space indentSpace;

    public HeaderRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.headerRowStyle);
    }

    public HeaderRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Usage is deprecated. Calls {@link #setSecondaryActionTextColor(int)}.
     */
    @Deprecated
    public void setActionTextColor(@ColorInt int color) {
        setSecondaryActionTextColor(color);
    }

    /**
     * Set whether the row should be indented.
     *
     * @param enabled If true, the indent space is shown, if false it is hidden
     */
    public void setIndentEnabled(boolean enabled) {
        // Requires initLayout to have bound indentSpace.
        indentSpace.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Apply subtitle to the {@link HeaderRow} from a string resource.
     *
     * @param subtitleResId subtitle text string resource
     */
    public void setSubtitle(@StringRes int subtitleResId) {
        // Always makes the subtitle visible, even when the string resource is empty.
        subtitle.setText(subtitleResId);
        subtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public String toString() {
        // The null checks let toString work before initLayout has bound the text views.
        return "HeaderRow{"
                + "mTitle='"
                + (title != null ? title.getText().toString() : "")
                + "' mSubtitle='"
                + (subtitle != null ? subtitle.getText().toString() : "")
                + "'}";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.header_row;
    }

    @Override
    protected boolean isCompact() {
        return false;
    }

    @Override
    protected boolean defaultSeparatorVisible() {
        return false;
    }

    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.applyAttributes(context, attrs, defStyle);

        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.HeaderRow, defStyle, 0);

        // Read the style attributes
        int style = ta.getInt(R.styleable.HeaderRow_headerStyle, 0);

        // Example: headerStyle 1 selects headerRowSecondaryTextAppearance and
        // header_row_secondary_min_height. Any value other than 0, 1 or 2 leaves both at zero, so
        // the row gets no minimum height.
        int defThemeResId = 0;
        int defMinHeightPx = 0;

        switch (style) {
            case 0:
                defThemeResId = R.attr.headerRowTextAppearance;
                defMinHeightPx = getResources().getDimensionPixelSize(R.dimen.header_row_min_height);
                break;
            case 1:
                defThemeResId = R.attr.headerRowSecondaryTextAppearance;
                defMinHeightPx = getResources().getDimensionPixelSize(R.dimen.header_row_secondary_min_height);
                break;
            case 2:
                defThemeResId = R.attr.headerRowTertiaryTextAppearance;
                defMinHeightPx = getResources().getDimensionPixelSize(R.dimen.header_row_tertiary_min_height);
                break;
            default:
                defThemeResId = 0;
                defMinHeightPx = 0;
                break;
        }

        Resources.Theme theme = context.getTheme();
        TypedValue defaultTextAppearance = new TypedValue();

        // The theme attribute is resolved to a style resource. When it does not resolve, the title
        // keeps the appearance from the layout.
        if (theme.resolveAttribute(defThemeResId, defaultTextAppearance, true)) {
            TextViewCompat.setTextAppearance(title, defaultTextAppearance.data);
        }

        setMinimumHeight(defMinHeightPx);

        // A resource reference is resolved with getString; otherwise the raw attribute string is
        // used. The subtitle below follows the same rule.
        int titleStringResId = ta.getResourceId(R.styleable.HeaderRow_title, 0);
        if (titleStringResId != 0) {
            setTitle(context.getString(titleStringResId));
        } else {
            setTitle(ta.getString(R.styleable.HeaderRow_title));
        }

        int subtitleStringResId = ta.getResourceId(R.styleable.HeaderRow_subtitle, 0);
        if (subtitleStringResId != 0) {
            setSubtitle(context.getString(subtitleStringResId));
        } else {
            setSubtitle(ta.getString(R.styleable.HeaderRow_subtitle));
        }

        // Indenting is off unless the attribute enables it.
        setIndentEnabled(ta.getBoolean(R.styleable.HeaderRow_indentEnabled, false));

        ta.recycle();
    }

    @Override
    protected void initLayout(Context context) {
        // All views, including the fields inherited from the base row, are bound here from
        // header_row, because the superclass is not called.
        spacer = findViewById(R.id.spacer);
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        focusFrame = findViewById(R.id.focus_frame);
        indentSpace = findViewById(R.id.indent_space);
        separator = findViewById(R.id.separator);
        focusFrame = findViewById(R.id.focus_frame);
        indentSpace = findViewById(R.id.indent_space);
    }

    @Override
    protected void updateSpacer() {
        if (spacer == null) {
            return;
        }

        // The spacer takes the place of actions: it is hidden whenever any action is visible.
        if (hasVisibleActions()) {
            spacer.setVisibility(GONE);
        } else {
            spacer.setVisibility(VISIBLE);
        }
    }
}
