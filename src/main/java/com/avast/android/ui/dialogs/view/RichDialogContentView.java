/*
 * Builds a rich dialog body with a header slot, image, title, message, check box, close button and
 * a positive/negative button bar whose layout is chosen once at construction. The constructor
 * inflates the main layout, then inflates one of two button stubs and looks the buttons up inside
 * it. Each content setter also makes its view visible, so content the caller never sets keeps
 * whatever visibility the layout gives it.
 */
package com.avast.android.ui.dialogs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.avast.android.ui.R;
import com.google.android.material.button.MaterialButton;

/**
 * Only the programmatic constructor exists, so this view is created in code with a variant number
 * rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class RichDialogContentView extends FrameLayout {

    private FrameLayout headerContainer;
    private ImageView image;
    private TextView titleView;
    private TextView messageView;
    private MaterialButton positiveButton;
    private MaterialButton negativeButton;
    private ConstraintLayout buttonsContainer;
    private CheckBox checkBox;
    private ImageView closeButton;

    public RichDialogContentView(Context context, int buttonsLayoutVariant) {
        super(context);
        init(context, buttonsLayoutVariant);
    }

    /**
     * Example: variant 0 inflates default_buttons_stub, while 1, 2 or any other value inflates
     * alternate_buttons_stub. A ViewStub removes itself when inflated, so this may run only once
     * per view, which init guarantees.
     */
    private void inflateButtonsLayout(int buttonsLayoutVariant) {
        // Variant 0 uses the default buttons stub, any other value the alternate one
        ViewStub stub = findViewById(
                buttonsLayoutVariant == 0
                        ? R.id.default_buttons_stub
                        : R.id.alternate_buttons_stub);
        buttonsContainer = (ConstraintLayout) stub.inflate();
    }

    private void setupButtons(int buttonsLayoutVariant) {
        inflateButtonsLayout(buttonsLayoutVariant);

        // Looked up within the inflated container so the ids resolve in whichever variant was
        // chosen.
        negativeButton = buttonsContainer.findViewById(R.id.negative_button);
        positiveButton = buttonsContainer.findViewById(R.id.positive_button);
    }

    private void init(Context context, int buttonsLayoutVariant) {
        View.inflate(context, R.layout.rich_dialog_content_view, this);

        headerContainer = findViewById(R.id.header_container);
        image = findViewById(R.id.image);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        checkBox = findViewById(R.id.checkbox);
        closeButton = findViewById(R.id.close_button);

        setupButtons(buttonsLayoutVariant);
    }

    /**
     * Hides the bar only when neither button is visible; the button setters only reveal buttons,
     * so the bar never hides again once a button text is set.
     */
    private void updateButtonsVisibility() {
        if (positiveButton.getVisibility() == VISIBLE || negativeButton.getVisibility() == VISIBLE) {
            buttonsContainer.setVisibility(VISIBLE);
        } else {
            buttonsContainer.setVisibility(GONE);
        }
    }

    //region Setters
    public void centerTexts() {
        messageView.setGravity(Gravity.CENTER);
        titleView.setGravity(Gravity.CENTER);
    }

    public void setCheckboxText(@NonNull CharSequence checkboxText) {
        checkBox.setText(checkboxText);
        // The check box becomes visible only once it is given text.
        checkBox.setVisibility(VISIBLE);
    }

    public void setCloseButtonVisible(boolean visible) {
        // Does nothing when the close_button lookup returned null; INVISIBLE rather than GONE
        // keeps the button's space in the layout.
        if (closeButton != null) {
            closeButton.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    public synchronized void setCustomHeader(@NonNull View view) {
        // Clearing first keeps at most one header view; the new one fills the width and wraps its
        // height.
        headerContainer.removeAllViews();
        headerContainer.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setImage(@DrawableRes int drawableResId) {
        image.setImageResource(drawableResId);
        image.setVisibility(VISIBLE);
    }

    public void setImageBackgroundColorRes(@ColorRes int colorResId) {
        // Resolves the color resource to a color value first; this also reveals the image even if
        // no drawable was set.
        image.setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
        image.setVisibility(VISIBLE);
    }

    public void setMessage(@StringRes int resId) {
        messageView.setText(resId);
        messageView.setVisibility(VISIBLE);
    }

    public void setMessageContentDescription(@Nullable CharSequence contentDescription) {
        messageView.setContentDescription(contentDescription);
    }

    public void setMessage(@NonNull CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    public void setNegativeButtonText(@NonNull CharSequence negativeButtonText) {
        negativeButton.setText(negativeButtonText);
        negativeButton.setVisibility(VISIBLE);
        updateButtonsVisibility();
    }

    public void setNegativeButtonText(@StringRes int resId) {
        negativeButton.setText(resId);
        negativeButton.setVisibility(VISIBLE);
        updateButtonsVisibility();
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setOnCloseButtonClickListener(@Nullable OnClickListener listener) {
        if (closeButton != null) {
            closeButton.setOnClickListener(listener);
        }
    }

    /**
     * Attaching a listener also shows the button, but the bar's visibility is updated only by the
     * text setters.
     */
    public void setOnNegativeButtonClickListener(@Nullable OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(VISIBLE);
    }

    public void setOnPositiveButtonClickListener(@Nullable OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(VISIBLE);
    }

    public void setPositiveButtonText(@NonNull CharSequence positiveButtonText) {
        positiveButton.setText(positiveButtonText);
        positiveButton.setVisibility(VISIBLE);
        updateButtonsVisibility();
    }

    public void setPositiveButtonText(@StringRes int resId) {
        positiveButton.setText(resId);
        positiveButton.setVisibility(VISIBLE);
        updateButtonsVisibility();
    }

    /**
     * Both title overloads always show the title, unlike InAppDialogContentView, which hides it
     * for empty text.
     */
    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
        titleView.setVisibility(VISIBLE);
    }

    public void setTitle(@NonNull CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setTitleContentDescription(@Nullable CharSequence contentDescription) {
        titleView.setContentDescription(contentDescription);
    }
    //endregion
}
