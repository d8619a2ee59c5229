/*
 * Lays out an in-app dialog body: an optional title, an optional message, a slot for one custom
 * view and up to three buttons inside a flexbox bar. Text setters hide their view when given empty
 * text. Every button setter shows its button and then recomputes whether the bar is shown at all.
 * The bar's direction comes from the chosen orientation, or, when none is chosen, from whether the
 * neutral button is visible.
 */
package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.avast.android.ui.R;
import com.avast.android.ui.dialogs.InAppDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;

public class InAppDialogContentView extends FrameLayout {

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;
    /**
     * Null until setButtonsContainerOrientation is called, which leaves updateButtonsLayout in its
     * automatic mode.
     */
    private InAppDialog.Orientation buttonsOrientation;

    private ViewGroup titleContainer;
    private ViewGroup customViewContainer;

    private FlexboxLayout buttonsContainer;

    public InAppDialogContentView(Context context) {
        this(context, null);
    }

    public InAppDialogContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InAppDialogContentView(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Puts the buttons in one row, centred on the cross axis.
     */
    private void applyHorizontalLayout() {
        buttonsContainer.setFlexDirection(FlexDirection.ROW);
        buttonsContainer.setAlignItems(AlignItems.CENTER);
    }

    /**
     * Stacks the buttons in a column and pushes them to the end of the cross axis.
     */
    private void applyVerticalLayout() {
        buttonsContainer.setFlexDirection(FlexDirection.COLUMN);
        buttonsContainer.setAlignItems(AlignItems.FLEX_END);
    }

    private void findButtonViews() {
        buttonsContainer = findViewById(R.id.buttons_container);

        negativeButton = findViewById(R.id.negative_button);
        neutralButton = findViewById(R.id.neutral_button);
        positiveButton = findViewById(R.id.positive_button);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.in_app_dialog_content_view, this);

        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        titleContainer = findViewById(R.id.title_container);
        customViewContainer = findViewById(R.id.custom_view_container);

        findButtonViews();
    }

    /**
     * Example in automatic mode: positive and negative alone give a row; once setNeutralButton
     * shows the third button, the bar switches to a column. An explicit orientation wins
     * regardless of which buttons are visible.
     */
    private void updateButtonsLayout() {
        if (buttonsOrientation == InAppDialog.Orientation.VERTICAL) {
            applyVerticalLayout();
        } else if (buttonsOrientation == InAppDialog.Orientation.HORIZONTAL) {
            applyHorizontalLayout();
        } else {
            if (neutralButton.getVisibility() == VISIBLE) {
                applyVerticalLayout();
            } else {
                applyHorizontalLayout();
            }
        }
    }

    /**
     * The bar is GONE only while all three buttons are hidden; the setters only ever make buttons
     * visible, so once shown the bar stays shown.
     */
    private void updateButtonsVisibility() {
        if (positiveButton.getVisibility() == VISIBLE || negativeButton.getVisibility() == VISIBLE || neutralButton.getVisibility() == VISIBLE) {
            buttonsContainer.setVisibility(VISIBLE);
        } else {
            buttonsContainer.setVisibility(GONE);
        }
    }

    //region Setters
    public void setButtonsContainerOrientation(InAppDialog.Orientation orientation) {
        this.buttonsOrientation = orientation;
        updateButtonsLayout();
    }

    public void setCustomView(@Nullable View view) {
        // The new view is appended at the end, so after this removal it always lands at index 1;
        // passing null just clears the slot.
        if (customViewContainer.getChildCount() > 1) {
            // The first child stays; only a previously set custom view is removed
            customViewContainer.removeViewAt(1);
        }

        if (view != null) {
            customViewContainer.addView(view);
        }
    }

    public void setMessage(@StringRes int resId) {
        // Routes through the CharSequence overload so the empty-text hiding rule also applies to
        // resource strings.
        setMessage(getContext().getString(resId));
    }

    public void setMessage(@Nullable CharSequence message) {
        messageView.setText(message);
        // Null and an empty string both count as empty, so either one hides the message entirely.
        messageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public void setMessageContentDescription(@Nullable CharSequence contentDescription) {
        messageView.setContentDescription(contentDescription);
    }

    public void setNeutralButton(CharSequence text, OnClickListener listener) {
        neutralButton.setText(text);
        neutralButton.setOnClickListener(listener);
        neutralButton.setVisibility(VISIBLE);
        updateButtonsVisibility();
        // Only the neutral button needs this call, since in automatic mode its visibility alone
        // picks the direction; the positive and negative setters skip it.
        updateButtonsLayout();
    }

    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(VISIBLE);
        updateButtonsVisibility();
    }

    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(VISIBLE);
        updateButtonsVisibility();
    }

    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getString(resId));
    }

    public void setTitle(@Nullable CharSequence title) {
        final boolean isEmpty = TextUtils.isEmpty(title);
        titleView.setText(title);
        titleView.setVisibility(isEmpty ? GONE : VISIBLE);

        // The top margin of the title container depends on whether a title is shown.
        MarginLayoutParams layoutParams = (MarginLayoutParams) titleContainer.getLayoutParams();
        // The margin is changed on the existing layout params object; for example, an empty title
        // selects title_container_margin_top_no_title.
        layoutParams.topMargin = getResources()
                .getDimensionPixelSize(isEmpty ? R.dimen.title_container_margin_top_no_title : R.dimen.title_container_margin_top);
    }

    public void setTitleContentDescription(@Nullable CharSequence contentDescription) {
        titleView.setContentDescription(contentDescription);
    }
    //endregion
}
