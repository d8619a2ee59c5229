package com.avast.android.ui.view.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.avast.android.ui.R;
import com.avast.android.utils.android.GUIUtils;
import com.avast.android.utils.android.UIUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GridItemView extends RelativeLayout {
	@Retention(RetentionPolicy.SOURCE)
	public @interface Style {
		int SIMPLE = 0;
		int CHECKABLE = 1;
	}

	private ImageView iconView;
	private TextView titleView;
	private ImageView imageView;
	private TextView subtitleView;
	private ViewGroup subtitleContainer;
	private CheckBox checkBox;
	private ViewGroup selectionContainer;
	private ViewGroup clickContainer;
	private boolean checked;

	/**
	 * This holds Style.SIMPLE or Style.CHECKABLE from the XML attribute, and it is fixed once the
	 * constructor has run.
	 */
	private int checkStyle;
	private int checkDrawableRes;
	private Drawable normalBackground;
	private Drawable checkedBackground;

	public void setIcon(@Nullable Drawable drawable) {
		iconView.setImageDrawable(drawable);
	}

	public void setImage(@Nullable Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	public void setSubtitle(@StringRes int resource) {
		setSubtitle(getResources().getString(resource));
	}

	public void setIcon(@DrawableRes int resId) {
		setIcon(AppCompatResources.getDrawable(getContext(), resId));
	}

	public void setImage(@DrawableRes int resId) {
		setImage(AppCompatResources.getDrawable(getContext(), resId));
	}

	/**
	 * Only null hides the subtitle container. An empty string still shows it, with no text.
	 */
	public void setSubtitle(@Nullable String subtitle) {
		subtitleContainer.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
		subtitleView.setText(subtitle);
	}

	public GridItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GridItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateLayout(context);
		readStyleAttributes(context, attrs, defStyle, 0);
		initCheckable();
	}

	/**
	 * A missing attribute falls back to SIMPLE and to drawable 0. The TypedArray is recycled once
	 * both values are read and must not be used after that.
	 */
	private void readStyleAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.GridItemView, defStyle, defStyleRes);
		checkStyle = attributes.getInt(R.styleable.GridItemView_checkStyle, Style.SIMPLE);
		checkDrawableRes = attributes.getResourceId(R.styleable.GridItemView_checkDrawable, 0);
		attributes.recycle();
	}

	private void initCheckable() {
		// A click toggles the checkbox, which in turn fires the checkbox listener. In SIMPLE style
		// the container is GONE, so it receives no clicks.
		clickContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox.setChecked(!checkBox.isChecked());
			}
		});
		clickContainer.setVisibility(isCheckStyle() ? View.VISIBLE : View.GONE);

		// A custom check drawable is applied only when one was given and the style is checkable.
		if (checkDrawableRes != 0 && isCheckStyle()) {
			checkBox.setButtonDrawable(ContextCompat.getDrawable(getContext(), checkDrawableRes));
		}

		TypedValue typedValue = new TypedValue();
		// If the theme has no themeColor, this returns here. checkedBackground then stays null and
		// no checkbox listener is installed.
		if (!getContext().getTheme().resolveAttribute(R.attr.themeColor, typedValue, true)) {
			return;
		}
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		// The fill is themeColor passed through GUIUtils.withAlpha with 51, and the stroke is full
		// themeColor, 2 dp converted to pixels.
		gradientDrawable.setColor(GUIUtils.withAlpha(typedValue.data, 51));
		gradientDrawable.setStroke(UIUtils.dpToPx(getContext(), 2), typedValue.data);

		checkedBackground = gradientDrawable;

		// With a null outer listener, this installs only the internal listener, which keeps
		// `checked` and the background in sync.
		setOnCheckedChangeListener(null);
	}

	/**
	 * If checkedBackground was never built, a checked item ends up with no background.
	 */
	private void updateBackground() {
		selectionContainer.setBackground(checked ? checkedBackground : normalBackground);
	}

	private void inflateLayout(Context context) {
		inflate(context, R.layout.grid_item, this);
		imageView = findViewById(R.id.grid_item_image);
		titleView = findViewById(R.id.grid_item_title);
		iconView = findViewById(R.id.grid_item_icon);
		subtitleView = findViewById(R.id.grid_item_subtitle);
		subtitleContainer = findViewById(R.id.grid_item_subtitle_container);
		checkBox = findViewById(R.id.checkbox);
		selectionContainer = findViewById(R.id.grid_item_selection_container);
		clickContainer = findViewById(R.id.checkbox_area);

		// This is only loaded here. It is not applied until updateBackground first runs from
		// setChecked or from a checkbox change.
		normalBackground = ContextCompat.getDrawable(getContext(), R.drawable.grid_item_background);
	}

	public ImageView getImage() {
		return imageView;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ViewCompat.setElevation(this, UIUtils.dpToPx(getContext(), 4));
	}

	/**
	 * In SIMPLE style only the field and the background change. In CHECKABLE style, a real state
	 * change also fires the checkbox listener, so any listener set through
	 * setOnCheckedChangeListener is told about programmatic changes too.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		if (isCheckStyle()) {
			checkBox.setChecked(checked);
		}
		updateBackground();
	}

	/**
	 * Set a listener on check change.
	 * If {@link #isCheckStyle()} returns {@code false}, listener will never be called.
	 *
	 * @param listener {@link CompoundButton.OnCheckedChangeListener} to set
	 */
	public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
		// Each call replaces the previous wrapper, so only the latest listener is kept. The
		// wrapper updates `checked` before calling it, and the background only afterwards.
		if (isCheckStyle()) {
			checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
				this.checked = isChecked;
				if (listener != null) {
					listener.onCheckedChanged(compoundButton, isChecked);
				}
				updateBackground();
			});
		}
	}

	public void setTitle(@Nullable String title) {
		titleView.setText(title);
	}

	public void setTitleText(@StringRes int resource) {
		setTitle(getResources().getString(resource));
	}

	public boolean isCheckStyle() {
		return checkStyle == Style.CHECKABLE;
	}
}
