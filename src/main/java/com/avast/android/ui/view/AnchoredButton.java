/*
 * A FrameLayout holding up to three actions: a primary button, a secondary action and a secondary
 * text button. The constructor reads styled attributes, inflates the vertical or horizontal layout
 * into itself and looks up the child buttons. It then applies text, icon and visibility attributes
 * through the same public setters that callers use. The secondary action exists in two forms, a
 * text button and an icon button, and only one of them is shown: the icon button whenever it holds
 * an icon. Setting text or an icon also makes the matching button visible, and setting a click
 * listener also enables or disables it.
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.avast.android.ui.R;
import com.avast.android.ui.enums.ButtonsOrientation;
import com.google.android.material.button.MaterialButton;

public class AnchoredButton extends FrameLayout {
    /**
     * secondaryButton and secondaryIconButton are two forms of one secondary action; they share
     * click listeners and enabled state.
     */
    private Button secondaryButton;
    private Button secondaryTextButton;
    private MaterialButton primaryButton;
    private MaterialButton secondaryIconButton;

    /**
     * Used for XML inflation; delegates with no default style attribute.
     */
    public AnchoredButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setPrimaryButtonText(@NonNull String text) {
        if (primaryButton != null) {
            primaryButton.setText(text);
            // Text and icon are exclusive on the primary button: setting text drops any icon, and
            // setPrimaryButtonIcon drops the text, so the last call wins.
            primaryButton.setIcon(null);
            setPrimaryButtonVisible(true);
        }
    }

    public void setSecondaryButtonText(@NonNull String text) {
        if (secondaryButton != null) {
            secondaryButton.setText(text);
            setSecondaryButtonVisible(true);
        }
    }

    public void setSecondaryTextButtonText(@NonNull String text) {
        if (secondaryTextButton != null) {
            secondaryTextButton.setText(text);
            setSecondaryTextButtonVisible(true);
        }
    }

    public AnchoredButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public void setSecondaryButtonText(@StringRes int textResId) {
        if (secondaryButton != null) {
            secondaryButton.setText(textResId);
            setSecondaryButtonVisible(true);
        }
    }

    public void setSecondaryTextButtonText(@StringRes int textResId) {
        if (secondaryTextButton != null) {
            secondaryTextButton.setText(textResId);
            setSecondaryTextButtonVisible(true);
        }
    }

    public void setPrimaryButtonText(@StringRes int buttonTextId) {
        if (primaryButton != null) {
            primaryButton.setText(buttonTextId);
            primaryButton.setIcon(null);
            setPrimaryButtonVisible(true);
        }
    }

    private void setProperLayout(int orientationType) {
        // Any value other than the vertical id, including the -1 used when the attribute is
        // absent, selects the horizontal layout.
        if (orientationType == ButtonsOrientation.VERTICAL.getId()) {
            View.inflate(getContext(), R.layout.anchored_button_vertical, this);
        } else {
            View.inflate(getContext(), R.layout.anchored_button_horizontal, this);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AnchoredButton, defStyleAttr, defStyleRes);

        final int orientationType = ta.getInt(R.styleable.AnchoredButton_orientation, -1);

        // The layout must be inflated before the findViewById calls below; a button absent from
        // the inflated layout stays null, which is why most setters check for null.
        setProperLayout(orientationType);

        secondaryButton = (Button) findViewById(R.id.secondary_button);
        secondaryTextButton = (Button) findViewById(R.id.secondary_text_button);
        primaryButton = (MaterialButton) findViewById(R.id.primary_button);
        secondaryIconButton = (MaterialButton) findViewById(R.id.secondary_icon_button);

        final String buttonPrimaryText = ta.getString(R.styleable.AnchoredButton_primaryButtonText);
        if (buttonPrimaryText != null) {
            setPrimaryButtonText(buttonPrimaryText);
            setPrimaryButtonVisible(true);
        }

        final String buttonSecondaryText = ta.getString(R.styleable.AnchoredButton_secondaryButtonText);
        if (buttonSecondaryText != null) {
            setSecondaryButtonText(buttonSecondaryText);
            setSecondaryButtonVisible(true);
        }

        final String buttonTextSecondaryText = ta.getString(R.styleable.AnchoredButton_secondaryTextButtonText);
        if (buttonTextSecondaryText != null) {
            setSecondaryTextButtonText(buttonTextSecondaryText);
            setSecondaryTextButtonVisible(true);
        }

        final int primaryButtonIcon = ta.getResourceId(R.styleable.AnchoredButton_primaryButtonIcon, 0);
        if (primaryButtonIcon != 0) {
            setPrimaryButtonIcon(primaryButtonIcon);
            setPrimaryButtonVisible(true);
        }

        // When both secondary text and a secondary icon are given, the icon is applied second.
        // Because the icon button now holds an icon, setSecondaryButtonVisible shows it instead of
        // the text button.
        final int secondaryButtonIcon = ta.getResourceId(R.styleable.AnchoredButton_secondaryButtonIcon, 0);
        if (secondaryButtonIcon != 0) {
            setSecondaryButtonIcon(secondaryButtonIcon);
            setSecondaryButtonVisible(true);
        }

        // Explicit visibility attributes are applied last so they override the visibility that the
        // text and icon attributes switched on; hasValue keeps an absent attribute from hiding the
        // button through the false default.
        if (ta.hasValue(R.styleable.AnchoredButton_primaryButtonVisible)) {
            final boolean primaryButtonEnabled = ta.getBoolean(R.styleable.AnchoredButton_primaryButtonVisible, false);
            setPrimaryButtonVisible(primaryButtonEnabled);
        }

        if (ta.hasValue(R.styleable.AnchoredButton_secondaryButtonVisible)) {
            final boolean secondaryButtonEnabled = ta.getBoolean(R.styleable.AnchoredButton_secondaryButtonVisible, false);
            setSecondaryButtonVisible(secondaryButtonEnabled);
        }

        if (ta.hasValue(R.styleable.AnchoredButton_secondaryTextButtonVisible)) {
            final boolean secondaryTextButtonEnabled = ta.getBoolean(R.styleable.AnchoredButton_secondaryTextButtonVisible, false);
            setSecondaryTextButtonVisible(secondaryTextButtonEnabled);
        }

        // The TypedArray must be recycled after the last read.
        ta.recycle();
    }

    /**
     * viewToHide is set GONE even when isVisible is false, so a hide call leaves both forms of the
     * secondary action GONE.
     */
    private void setExclusiveVisibility(boolean isVisible, View viewToShow, @Nullable View viewToHide) {
        viewToShow.setVisibility(isVisible ? VISIBLE : GONE);
        if (viewToHide != null) {
            viewToHide.setVisibility(GONE);
        }
    }

    public void setPrimaryButtonEnabled(boolean isEnabled) {
        primaryButton.setEnabled(isEnabled);
    }

    public void setPrimaryButtonIcon(@DrawableRes int imageResId) {
        // A resource id of 0 is ignored, leaving the current text and icon in place.
        if (primaryButton != null && imageResId != 0) {
            primaryButton.setIcon(ContextCompat.getDrawable(getContext(), imageResId));
            primaryButton.setText(null);
            setPrimaryButtonVisible(true);
        }
    }

    public void setPrimaryButtonOnClickListener(@Nullable OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
        // A null listener disables the button and a non-null one enables it, which overrides any
        // earlier setPrimaryButtonEnabled call.
        setPrimaryButtonEnabled(listener != null);
    }

    public void setSecondaryButtonEnabled(boolean isEnabled) {
        secondaryButton.setEnabled(isEnabled);
        secondaryIconButton.setEnabled(isEnabled);
    }

    public void setSecondaryButtonIcon(@DrawableRes int imageResId) {
        // Only the icon button changes here; the icon is set before setSecondaryButtonVisible so
        // that its check picks the icon form.
        if (secondaryIconButton != null && imageResId != 0) {
            secondaryIconButton.setIcon(ContextCompat.getDrawable(getContext(), imageResId));
            setSecondaryButtonVisible(true);
        }
    }

    public void setSecondaryButtonOnClickListener(@Nullable OnClickListener listener) {
        // Both secondary forms get the listener, so whichever one is shown behaves the same.
        secondaryButton.setOnClickListener(listener);
        secondaryIconButton.setOnClickListener(listener);
        setSecondaryButtonEnabled(listener != null);
    }

    public void setSecondaryTextButtonEnabled(boolean isEnabled) {

        secondaryTextButton.setEnabled(isEnabled);
    }

    public void setSecondaryTextButtonOnClickListener(@Nullable OnClickListener listener) {
        secondaryTextButton.setOnClickListener(listener);
        setSecondaryTextButtonEnabled(listener != null);
    }

    public void setPrimaryButtonVisible(boolean isVisible) {
        if (primaryButton != null) {
            primaryButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setSecondaryButtonVisible(boolean isVisible) {
        // The form is chosen by state, not by argument: an icon on secondaryIconButton selects it,
        // otherwise the text button is used, and the other form is always set GONE.
        if (secondaryIconButton != null && secondaryIconButton.getIcon() != null) {
            setExclusiveVisibility(isVisible, secondaryIconButton, secondaryButton);
        } else if (secondaryButton != null) {
            setExclusiveVisibility(isVisible, secondaryButton, secondaryIconButton);
        }
    }

    public void setSecondaryTextButtonVisible(boolean isVisible) {

        if (secondaryTextButton != null) {
            secondaryTextButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }
}
