/*
 * A tile made of an icon, an icon badge, a title, a text badge, a subtitle and a circular progress
 * indicator, and most setters forward to one of these child views. setEnabled passes the enabled
 * state to every child and runs the icon's drawable through ColorUtils.setDrawableEnabled. A
 * ColorStatus drives both the subtitle text colour and the icon background tint, and setStatus
 * applies both. Only setEnabled, setIconStatus and setSubtitleStatus check for unassigned
 * children. The other setters dereference them directly.
 */
package com.avast.android.ui.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.avast.android.ui.R;
import com.avast.android.ui.enums.ColorStatus;
import com.avast.android.ui.utils.ColorUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class TileView extends LinearLayout {
	private ImageView iconView;
	private ImageView iconBadgeView;
	private TextView titleView;
	private TextView badgeView;
	private TextView subtitleView;
	private CircularProgressIndicator progressIndicator;

	public void setBadge(@StringRes int resId) {
		badgeView.setText(resId);
	}

	public void setSubtitle(@StringRes int resId) {
		subtitleView.setText(resId);
	}

	public void setTitle(@StringRes int resId) {
		titleView.setText(resId);
	}

	public void setBadge(@Nullable String title) {
		badgeView.setText(title);
	}

	public void setSubtitle(@Nullable String subtitle) {
		subtitleView.setText(subtitle);
	}

	public void setTitle(@Nullable String title) {
		titleView.setText(title);
	}

	public ImageView getIconImageView() {
		return iconView;
	}

	public void setBadgeBackground(@DrawableRes int resId) {
		badgeView.setBackgroundResource(resId);
	}

	public void setBadgeVisible(boolean isVisible) {
		badgeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * For the icon, only one drawable is changed: the background if there is one, otherwise the
	 * image. The ImageView itself is then enabled or disabled either way.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		final ImageView tileImageView = iconView;
		if (tileImageView != null) {
			final Drawable background = tileImageView.getBackground();
			if (background != null) {
				iconView.setBackground(ColorUtils.setDrawableEnabled(background, enabled));
			} else {
				final Drawable imageDrawable = tileImageView.getDrawable();
				if (imageDrawable != null) {
					iconView.setImageDrawable(ColorUtils.setDrawableEnabled(imageDrawable, enabled));
				}
			}
			tileImageView.setEnabled(enabled);
		}

		if (titleView != null) {
			titleView.setEnabled(enabled);
		}
		if (subtitleView != null) {
			subtitleView.setEnabled(enabled);
		}
		if (badgeView != null) {
			badgeView.setEnabled(enabled);
		}
		if (iconBadgeView != null) {
			iconBadgeView.setEnabled(enabled);
		}
		if (progressIndicator != null) {
			progressIndicator.setEnabled(enabled);
		}
	}

	public void setIconBackgroundResource(@DrawableRes int bgRes) {
		iconView.setBackgroundResource(bgRes);
	}

	public void setIconBadgeResource(@DrawableRes int imageRes) {
		iconBadgeView.setImageResource(imageRes);
	}

	public void setIconBadgeVisible(boolean isVisible) {
		iconBadgeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * setColorFilter(int) tints the image drawable, not the background, using the framework's
	 * default SRC_ATOP mode.
	 */
	public void setIconColor(@ColorInt int colorInt) {
		iconView.setColorFilter(colorInt);
	}

	/**
	 * The colour resource is resolved against this view's context, so theme-dependent colour
	 * resources follow the current theme.
	 */
	public void setIconColorResource(@ColorRes int colorRes) {
		final int color = ContextCompat.getColor(getContext(), colorRes);
		setIconColor(color);
	}

	/**
	 * A null drawable hides the icon with INVISIBLE rather than GONE, so the tile layout keeps the
	 * icon's space.
	 */
	public void setIconDrawable(@Nullable Drawable drawable) {
		iconView.setImageDrawable(drawable);
		setIconVisible(drawable != null);
	}

	public void setIconResource(@DrawableRes int imageRes) {
		final Drawable drawable = AppCompatResources.getDrawable(getContext(), imageRes);
		setIconDrawable(drawable);
	}

	/**
	 * An attribute of 0 means no colour, so the background is removed rather than tinted. After
	 * that, a later non-zero status has no background to tint until setIconBackgroundResource sets
	 * one again. A non-zero attribute becomes a tint list, which keeps the existing background
	 * shape, and resolveThemeColor is given R.color.fallbackColor as its fallback.
	 */
	public void setIconStatus(@NonNull ColorStatus state) {
		if (iconView != null) {
			@AttrRes int bgColorRes = state.getColorAttr();
			if (bgColorRes != 0) {
				final int color = ColorUtils.resolveThemeColor(getContext(), bgColorRes, R.color.fallbackColor);
				iconView.setBackgroundTintList(ColorStateList.valueOf(color));
			} else {
				iconView.setBackground(null);
			}
		}
	}

	public void setIconVisible(boolean isVisible) {
		iconView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setProgressVisible(boolean isVisible) {
		progressIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The subtitle is updated first and then the icon. Each step skips itself if its view is null.
	 */
	public void setStatus(@NonNull ColorStatus state) {
		setSubtitleStatus(state);
		setIconStatus(state);
	}

	public void setSubtitleStatus(@NonNull ColorStatus state) {
		if (subtitleView != null) {
			// The caption colour goes to resolveThemeColor without a zero check, with
			// R.color.fallbackColor as its fallback.
			@AttrRes int fgColorRes = state.getCaptionColor();
			final int color = ColorUtils.resolveThemeColor(getContext(), fgColorRes, R.color.fallbackColor);
			subtitleView.setTextColor(ColorStateList.valueOf(color));
		}
	}

	public void setSubtitleVisible(boolean isVisible) {
		subtitleView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	public void setTitleAllCaps(boolean isAllCaps) {
		titleView.setAllCaps(isAllCaps);
	}

	/**
	 * Values below 1 are raised to 1. For example, 0 or -2 give one line, and 3 gives three lines.
	 */
	public void setTitleMaxLines(int maxLines) {
		if (maxLines < 1) {
			titleView.setMaxLines(1);
		} else {
			titleView.setMaxLines(maxLines);
		}
	}

	/**
	 * This uses the single-argument TextView.setTextAppearance, which is available from API level
	 * 23.
	 */
	public void setTitleTextAppearance(@StyleRes int textAppearanceRes) {
		titleView.setTextAppearance(textAppearanceRes);
	}

	public void setTitleVisible(boolean isVisible) {
		titleView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	protected TileView() {
		super(null);
	}
}
