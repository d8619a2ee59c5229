/*
 * A banner that shows a message, two side labels, an animated progress bar and up to two buttons
 * inside buttonContainer. setBannerType styles every part from the BannerType's theme attributes
 * and rebuilds both buttons, so it has to run before any button setter, because those setters act
 * on whatever buttons the latest call created. The progress getters and setters pass straight
 * through to AnimatedProgressBar.
 */
package com.avast.android.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import com.avast.android.ui.R;
import com.avast.android.ui.utils.AttrsUtils;
import com.avast.android.ui.utils.ColorUtils;
import com.google.android.material.button.MaterialButton;

public class ProgressBanner extends LinearLayout {
	private TextView messageView;
	private Button dismissButton;
	private Button confirmButton;

	private TextView labelLeftView;
	private TextView labelRightView;

	private LinearLayout buttonContainer;
	private AnimatedProgressBar progressBar;
	private BannerType bannerType;

	public void setText(@StringRes int resId) {
		messageView.setText(resId);
	}

	public void setText(@Nullable CharSequence text) {
		messageView.setText(text);
	}

	/**
	 * All colours and the text appearance are resolved through getContext()'s theme. If the
	 * attribute is missing, getThemeInt is given 0 as its default.
	 */
	private void setBannerType(@NonNull BannerType bannerType) {
		this.bannerType = bannerType;
		setBackgroundColor(ColorUtils.getThemeColor(getContext(), bannerType.getBackgroundAttr()));

		final int textAppearance = AttrsUtils.getThemeInt(getContext(), bannerType.getMessageTextAppearanceAttr(), 0);
		// The message and both labels get the same appearance, so they match.
		TextViewCompat.setTextAppearance(messageView, textAppearance);
		TextViewCompat.setTextAppearance(labelLeftView, textAppearance);
		TextViewCompat.setTextAppearance(labelRightView, textAppearance);

		// Clearing the container before adding new buttons stops repeated calls from piling up
		// buttons. Text and listeners set on the old buttons are not carried over to the new ones.
		buttonContainer.removeAllViews();

		@AttrRes int buttonStyle = R.attr.defaultButtonStyle;
		@AttrRes int progressBarColor = R.attr.themeColor;
		@AttrRes int progressBarBackgroundColor = R.attr.progressBackgroundColor;

		// Only URGENT changes the button style and progress colours. Every other type keeps the
		// defaults set just above.
		switch (bannerType) {
			case URGENT:
				buttonStyle = R.attr.urgentButtonStyle;
				progressBarColor = R.attr.urgentProgressColor;
				progressBarBackgroundColor = R.attr.urgentProgressBackgroundColor;
				break;
			default:
				// defaults set above
				break;
		}

		progressBar.setProgressColor(ColorUtils.getThemeColor(getContext(), progressBarColor));
		progressBar.setProgressBackgroundColor(ColorUtils.getThemeColor(getContext(), progressBarBackgroundColor));

		// The style attribute is passed as defStyleAttr with no AttributeSet, so the button's look
		// comes only from the theme.
		final Button dismissButton = new MaterialButton(getContext(), null, buttonStyle);
		// The dismiss button is added first, so it sits before the confirm button. It starts
		// INVISIBLE, which still holds its space, while the confirm button keeps its default
		// visibility.
		dismissButton.setVisibility(INVISIBLE);
		buttonContainer.addView(dismissButton);
		this.dismissButton = dismissButton;

		final Button confirmButton = new MaterialButton(getContext(), null, buttonStyle);
		buttonContainer.addView(confirmButton);
		this.confirmButton = confirmButton;
	}

	@IntRange
	public int getProgressBarMax() {
		return progressBar.getProgressBarMax();
	}

	@IntRange
	public int getProgressBarValue() {
		return progressBar.getProgressBarValue();
	}

	/**
	 * The button's current text is reused, so only the listener changes. If that text is empty,
	 * the button is still set to GONE.
	 */
	public void setButtonActionConfirming(@Nullable View.OnClickListener listener) {
		configureConfirmButton(confirmButton.getText(), listener);
	}

	public void setButtonActionDismissive(@Nullable View.OnClickListener listener) {
		configureDismissButton(dismissButton.getText(), listener);
	}

	public void setLabelLeft(@Nullable CharSequence text) {
		labelLeftView.setText(text);
	}

	public void setLabelRight(@Nullable CharSequence text) {
		labelRightView.setText(text);
	}

	public void setProgressBarMax(@IntRange int max) {
		progressBar.setProgressBarMax(max);
	}

	public void setProgressBarValue(@IntRange int value) {
		progressBar.setProgressBarValue(value);
	}

	/**
	 * This goes through animateProgress, unlike setProgressBarValue, which sets the value
	 * directly.
	 */
	public void setProgressBarValueAnimated(@IntRange int progress) {
		progressBar.animateProgress(progress, null);
	}

	/**
	 * Null or empty text hides the button with GONE and frees its space, but the listener is still
	 * attached. For example, configureConfirmButton("", l) leaves the button gone with l set.
	 */
	public void configureConfirmButton(CharSequence text, View.OnClickListener listener) {
		final Button button = confirmButton;
		button.setText(text);
		button.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
		button.setOnClickListener(listener);
	}

	public void configureDismissButton(CharSequence text, View.OnClickListener listener) {
		final Button button = dismissButton;
		button.setText(text);
		button.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
		button.setOnClickListener(listener);
	}

	protected ProgressBanner() {
		super(null);
	}
}
