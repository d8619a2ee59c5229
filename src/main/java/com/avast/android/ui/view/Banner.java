/*
 * A LinearLayout banner with a message, an optional icon and two action slots, primary and
 * secondary, each backed by a pair of buttons: one default-styled and one urgent-styled.
 * applyBannerType records the type, sets the background and the message text appearance from theme
 * attributes, and shows the pair matching the type. setPrimaryButton and setSecondaryButton write
 * the same text and listener to both buttons of a slot. They show only the button matching the
 * current type, and only if the text is non-empty. After each of those calls, updateButtonLayout
 * puts the buttons in a row when exactly one slot is visible and in a column otherwise.
 */
package com.avast.android.ui.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;

import com.avast.android.ui.utils.AttrsUtils;
import com.avast.android.ui.utils.ColorUtils;

/**
 * Custom component for showing banners.
 * <p/>
 * It is composed by a short text and up to two buttons to perform actions on the banner: the primary and secondary buttons.
 */
public class Banner extends LinearLayout {

    private TextView messageView;
    private ImageView iconView;
    private Button secondaryButton;
    private Button primaryButton;
    private Button urgentSecondaryButton;
    private Button urgentPrimaryButton;
    private View separatorView;
    private LinearLayout buttonLayout;
    private ViewGroup container;

    /**
     * Decides which button of each pair setPrimaryButton and setSecondaryButton show; while it is
     * null, neither button of a pair becomes visible.
     */
    private BannerType bannerType;

    /**
     * Puts the text to the message view.
     *
     * @param textResId the text resource identifier
     */
    public void setText(@StringRes int textResId) {
        messageView.setText(textResId);
    }

    /**
     * Puts the text to the message view.
     *
     * @param text the text
     */
    public void setText(@Nullable CharSequence text) {
        messageView.setText(text);
    }

    /**
     * Determines whether the primary button is invisible or not.
     *
     * @return true if the button is invisible
     */
    private boolean isPrimaryHidden() {
        // A slot counts as hidden only when both its default and urgent buttons are GONE.
        return primaryButton.getVisibility() == View.GONE && urgentPrimaryButton.getVisibility() == View.GONE;
    }

    /**
     * Determines whether the secondary button is invisible or not.
     *
     * @return true if the button is invisible
     */
    private boolean isSecondaryHidden() {
        return secondaryButton.getVisibility() == View.GONE && urgentSecondaryButton.getVisibility() == View.GONE;
    }

    /**
     * Determines whether the banner has either primary or secondary button.
     *
     * @return true if it has just one button
     */
    private boolean hasSingleButtonGroup() {
        // True when exactly one slot is shown; with no slot shown, as with both shown, it is
        // false.
        return (!isPrimaryHidden() && isSecondaryHidden()) || (isPrimaryHidden() && !isSecondaryHidden());
    }

    /**
     * Updates orientation according to the amount of buttons.
     */
    private void updateButtonLayout() {
        // if there is just one button
        if (hasSingleButtonGroup()) {
            // One slot: the message container gets width 0 and weight 1, so it shares the row with
            // the buttons by weight.
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
            container.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        } else { // there are both buttons
            // Two slots or none: the buttons stack and the container takes the full width.
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            buttonLayout.setGravity(Gravity.NO_GRAVITY);
            container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Sets the type of the banner.
     *
     * @param bannerType banner type
     */
    public void setBannerType(@NonNull BannerType bannerType) {
        applyBannerType(bannerType, null);
    }

    /**
     * Sets the drawable for the banner icon and makes it visible.
     * If drawable is null the icon will be hidden.
     *
     * @param drawable banner icon drawable
     */
    public void setIconDrawable(@Nullable Drawable drawable) {
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    /**
     * Sets the resource for the banner icon and makes it visible.
     * If resource drawable is null the icon will be hidden.
     *
     * @param drawableRes banner icon drawable resource
     */
    public void setIconResource(@DrawableRes int drawableRes) {
        final Drawable drawable = AppCompatResources.getDrawable(getContext(), drawableRes);
        setIconDrawable(drawable);
    }

    /**
     * Sets the action for clicking on the primary button.
     *
     * @param action action to do on performing the click
     */
    public void setPrimaryButtonAction(@Nullable OnClickListener action) {
        // Reuses the default button's current text. setPrimaryButton keeps both buttons of the
        // slot on the same text, so the urgent one is covered too, and visibility is recomputed
        // from that text and the type.
        setPrimaryButton(primaryButton.getText(), action);
    }

    /**
     * Sets the action for clicking on the secondary button.
     *
     * @param action action to do on performing the click
     */
    public void setSecondaryButtonAction(@Nullable OnClickListener action) {
        // Same as the primary action: the text comes from the default secondary button and
        // visibility is recomputed.
        setSecondaryButton(secondaryButton.getText(), action);
    }

    /**
     * Sets the visibility of the top separator.
     *
     * @param visible visible
     */
    public void setSeparatorVisible(Boolean visible) {
        // Because the parameter is a boxed Boolean, a null argument throws NullPointerException on
        // unboxing.
        separatorView.setVisibility(visible ? VISIBLE : View.GONE);
    }

    /**
     * Sets the text on the primary button and the action to do after clicking on it. It also determines the visibility of the button.
     *
     * @param text     text to put to the primary button
     * @param onAction action executed on clicking the primary button. It can be {@code null}
     */
    public void setPrimaryButton(CharSequence text, @Nullable OnClickListener onAction) {
        primaryButton.setText(text);
        urgentPrimaryButton.setText(text);
        // Example: the text "OK" with type URGENT shows only urgentPrimaryButton; empty or null
        // text hides both buttons.
        primaryButton.setVisibility(!TextUtils.isEmpty(text) && this.bannerType == BannerType.DEFAULT ? VISIBLE : GONE);
        urgentPrimaryButton.setVisibility(!TextUtils.isEmpty(text) && this.bannerType == BannerType.URGENT ? VISIBLE : GONE);
        // Both buttons get the listener, so the action survives a later change of type.
        primaryButton.setOnClickListener(onAction);
        urgentPrimaryButton.setOnClickListener(onAction);
        updateButtonLayout();
    }

    /**
     * Sets the text on the secondary button and the action to do after clicking on it. It also determines the visibility of the button.
     *
     * @param text     text to put to the secondary button
     * @param onAction action executed on clicking the secondary button. It can be {@code null}
     */
    public void setSecondaryButton(CharSequence text, @Nullable OnClickListener onAction) {
        secondaryButton.setText(text);
        urgentSecondaryButton.setText(text);
        secondaryButton.setVisibility(!TextUtils.isEmpty(text) && this.bannerType == BannerType.DEFAULT ? VISIBLE : GONE);
        urgentSecondaryButton.setVisibility(!TextUtils.isEmpty(text) && this.bannerType == BannerType.URGENT ? VISIBLE : GONE);
        secondaryButton.setOnClickListener(onAction);
        urgentSecondaryButton.setOnClickListener(onAction);
        updateButtonLayout();
    }

    /**
     * Applies banner type styling on the banner.
     *
     * @param type     banner type
     * @param drawable the optional background drawable. It can be {@code null}
     */
    public void applyBannerType(BannerType type, @Nullable Drawable drawable) {
        // Stored first because later setPrimaryButton and setSecondaryButton calls read it.
        bannerType = type;

        // A supplied drawable replaces the themed color. Otherwise the color comes from the type's
        // background attribute, falling back to the library default color if the theme lacks it.
        if (drawable != null) {
            setBackground(drawable);
        } else {
            final int backgroundColor = ColorUtils.getThemeColor(getContext(), type.getBackgroundAttr());
            setBackgroundColor(backgroundColor);
        }

        @StyleRes
        final int textAppearance = AttrsUtils.getThemeInt(getContext(), type.getMessageTextAppearanceAttr(), 0);
        TextViewCompat.setTextAppearance(messageView, textAppearance);

        final int visibleButton = View.VISIBLE;
        final int hiddenButton = View.GONE;
        // This shows the type's pair regardless of text and does not call updateButtonLayout, so
        // callers set the button texts afterwards to hide empty slots and fix the layout. Types
        // other than DEFAULT and URGENT leave the buttons unchanged.
        switch (type) {
            case DEFAULT:
                secondaryButton.setVisibility(visibleButton);
                primaryButton.setVisibility(visibleButton);

                urgentSecondaryButton.setVisibility(hiddenButton);
                urgentPrimaryButton.setVisibility(hiddenButton);
                break;
            case URGENT:
                secondaryButton.setVisibility(hiddenButton);
                primaryButton.setVisibility(hiddenButton);

                urgentSecondaryButton.setVisibility(visibleButton);
                urgentPrimaryButton.setVisibility(visibleButton);
                break;
        }
    }

    protected Banner() {
        super(null);
    }
}
