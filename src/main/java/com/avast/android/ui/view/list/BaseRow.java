/*
 * Builds a reusable list row: the constructor inflates the layout a subclass supplies into this
 * FrameLayout, binds child views by id, then reads the styled XML attributes and routes each one
 * through the same public setters callers use later. The icon group and the secondary-action
 * footer may sit behind ViewStubs, so icon and action setters first call a lazy inflate helper
 * that binds those fields. Every setter checks its view for null and does nothing when the layout
 * has no such view. Only one action (icon, primary or tertiary text) is shown at a time, all
 * sharing one actionListener, and the spacer is shown only while no action is visible.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.avast.android.ui.R;
import com.avast.android.ui.enums.ColorStatus;
import com.avast.android.ui.enums.TitleStyle;
import com.avast.android.ui.utils.ColorUtils;
import com.avast.android.ui.view.ImageWithBadge;

/**
 * Base List Row class. Acts as an abstract ancestor for other rows. Loads the corresponding layout
 * and handles all the icon and extra things.
 */
public abstract class BaseRow extends FrameLayout {

    /**
     * Raw status id from XML, -1 when the attribute is unset; applyAttributes turns it into a
     * ColorStatus to color the subtitle.
     */
    protected int status;

    /**
     * Bound either by initViews or, after stub inflation, by bindIconViews, which overwrites it;
     * stays null when no view with the id exists.
     */
    protected ImageWithBadge mainIcon;

    /**
     * Also acts as the marker for inflateMainIcon, which inflates and binds only while this is
     * still null.
     */
    protected ViewGroup mainIconContainer;

    protected ImageView smallIcon;

    /**
     * Shown only while the row has focus (see onFocusChanged); its outline background comes from
     * applyFocusDrawable.
     */
    protected View focusFrame;

    protected TextView title;

    protected TextView subtitle;

    protected View separator;

    /**
     * Read by updateMinimumHeight: when true on a compact row, the subclass hook runs instead of a
     * fixed minimum height.
     */
    protected boolean autoHeight = true;

    /**
     * Floor height in pixels applied in onMeasure once the main icon is at least iconMinHeight
     * tall.
     */
    private final int minimumRowHeight;

    /**
     * Icon height in pixels at or above which onMeasure enlarges the row.
     */
    private final int iconMinHeight;

    /**
     * Toggled by updateSpacer: visible only while no action view is visible.
     */
    protected Space spacer;

    protected TextView primaryActionText;

    protected TextView secondaryActionText;

    protected TextView tertiaryActionText;

    protected ImageView actionIcon;

    protected ImageView smallThumbnail;

    protected ImageView largeThumbnail;

    /**
     * Click listener of the currently shown action.
     */
    protected OnClickListener actionListener;

    /**
     * Footer container
     */
    protected ViewGroup footerContainer;

    /**
     * Stub for the secondary action "footer"
     */
    private ViewStub secondaryActionStub;

    /**
     * Container of the secondary action group.
     */
    protected ViewGroup secondaryActionContainer;

    /**
     * Stub for main Icon.
     */
    private ViewStub mainIconStub;

    public BaseRow(Context context, AttributeSet attrs, int defStyleAttr) {
        // Falls back to baseRowStyle as the default style resource.
        this(context, attrs, defStyleAttr, R.style.baseRowStyle);
    }

    public BaseRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument FrameLayout constructor requires API 21 or later.
        super(context, attrs, defStyleAttr, defStyleRes);

        Resources res = context.getResources();

        // Both dimensions are final, so they must be read here in the constructor, before
        // onMeasure can use them.
        iconMinHeight = res.getDimensionPixelSize(R.dimen.dimenIconMinHeight);

        minimumRowHeight = res.getDimensionPixelSize(R.dimen.dimenMinimumRowHeight);

        // Views must be bound before attributes are applied, because each setter applyAttributes
        // calls silently does nothing on a null view. Both steps run inside the superclass
        // constructor, so a subclass's own field initializers have not run yet when its
        // initLayout, getLayoutResId or isCompact is called.
        initViews(context);
        applyAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Set a new title on the row.
     */
    public void setTitle(@StringRes int resId) {
        // A no-op when the layout has no title view.
        if (title != null) {
            title.setText(resId);
        }
    }

    /**
     * Set a new title on the row.
     */
    public void setTitle(@Nullable CharSequence title) {
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    /**
     * Gives the focus frame a stroked rectangle in the theme's focus color; runs at the end of
     * initViews, after focusFrame is bound.
     */
    private void applyFocusDrawable(Context context) {
        if (focusFrame != null) {
            TypedValue value = new TypedValue();
            // With resolveRefs true a color reference resolves to its value, so value.data holds
            // the color int; when the theme lacks the attribute, the frame keeps its layout
            // background.
            if (context.getTheme().resolveAttribute(R.attr.attrFocusColor, value, true)) {
                ShapeDrawable focusIndicator = new ShapeDrawable(new RectShape());
                // STROKE draws only the border, so the row's content stays visible inside the
                // frame.
                focusIndicator.getPaint().setStyle(Paint.Style.STROKE);
                focusIndicator.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimenFocusStrokeWidth));
                focusIndicator.getPaint().setColor(value.data);
                ViewCompat.setBackground(focusFrame, focusIndicator);
            }
        }
    }

    /**
     * Evaluates passed parameters, it is called when the View is being inflated. Sets all the options.
     */
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleRes is 0 here, so these attributes come only from the XML and the defStyleAttr
        // theme attribute, not from the style resource passed to the superclass.
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.styleableRow,
                defStyleAttr, 0);

        // Left at -1 when unset; ColorStatus.forId(-1) then picks the subtitle color further down.
        status = attributesArray.getInt(R.styleable.styleableRow_status, -1);

        // Set TITLE (res id or string)
        int titleTextResId = attributesArray.getResourceId(R.styleable.styleableRow_title, 0);
        // A nonzero id means the attribute is a string reference; a literal goes through
        // getString, and when the attribute is absent getString yields null and the title text is
        // cleared.
        if (titleTextResId != 0) {
            setTitle(context.getString(titleTextResId));
        } else {
            setTitle(attributesArray.getString(R.styleable.styleableRow_title));
        }

        // Title can be styled with style resource or by enumeration
        int titleTextStyleResId = attributesArray.getResourceId(R.styleable.styleableRow_titleTextAppearance, 0);
        // An explicit text appearance wins over the enum; with neither set, TitleStyle.forId(0) is
        // applied, so the title always receives some style.
        if (titleTextStyleResId != 0) {
            setTitleTextAppearance(titleTextStyleResId);
        } else {
            int titleTextStyle = attributesArray.getInt(R.styleable.styleableRow_titleStyle, 0);
            setTitleStyle(TitleStyle.forId(titleTextStyle));
        }

        // Set SMALL ICON
        int smallIconResId = attributesArray.getResourceId(R.styleable.styleableRow_smallIcon, 0);
        if (smallIconResId != 0) {
            // The fixed-size flag is read only when a small icon is given.
            setSmallIconFromResource(smallIconResId, attributesArray.getBoolean(R.styleable.styleableRow_smallIconFixedSize, false));
        }

        // Tint SMALL ICON
        int smallIconTintColorResId = attributesArray.getResourceId(R.styleable.styleableRow_smallIconTint, 0);
        // Tinting runs after the icon is set because the tint setters mutate the drawable
        // currently on the view. A nonzero id means a color resource; otherwise hasValue picks out
        // a literal color from an absent attribute.
        if (smallIconTintColorResId != 0) {
            int smallIconTintColor = ContextCompat.getColor(context, smallIconTintColorResId);
            setSmallIconTintColor(smallIconTintColor);
        } else if (attributesArray.hasValue(R.styleable.styleableRow_smallIconTint)) {
            int smallIconTintColor = attributesArray.getColor(R.styleable.styleableRow_smallIconTint, -1);
            setSmallIconTintColor(smallIconTintColor);
        }

        // Set BIG ICON
        int iconResId = attributesArray.getResourceId(R.styleable.styleableRow_icon, 0);
        // With no icon attribute both the icon and its container are hidden.
        if (iconResId != 0) {
            setIconResource(iconResId);
        } else {
            // These may be null here when the icon sits behind an uninflated stub; setStatusType
            // and setMainIconPadding later in this method inflate it.
            if (mainIcon != null) {
                mainIcon.setVisibility(View.GONE);
            }
            if (mainIconContainer != null) {
                mainIconContainer.setVisibility(View.GONE);
            }
        }

        // Tint BIG ICON
        int iconTintColorResId = attributesArray.getResourceId(R.styleable.styleableRow_iconTint, 0);
        // Same resource-or-literal pattern as the small icon tint, applied to the main icon's
        // drawable.
        if (iconTintColorResId != 0) {
            int iconTintColor = ContextCompat.getColor(context, iconTintColorResId);
            setIconTintColor(iconTintColor);
        } else if (attributesArray.hasValue(R.styleable.styleableRow_iconTint)) { // Not resid, but color
            int iconTintColor = attributesArray.getColor(R.styleable.styleableRow_iconTint, -1);
            setIconTintColor(iconTintColor);
        }

        // SEPARATOR visibility
        int hasSeparatorResId = attributesArray.getResourceId(R.styleable.styleableRow_separatorVisible, 0);
        // A bool resource reference allows per-configuration values; a literal or absent value
        // falls back to defaultSeparatorVisible, which subclasses may override.
        if (hasSeparatorResId != 0) {
            setSeparatorVisible(context.getResources().getBoolean(hasSeparatorResId));
        } else {
            setSeparatorVisible(attributesArray.getBoolean(R.styleable.styleableRow_separatorVisible, defaultSeparatorVisible()));
        }

        // Separator GRAVITY
        int separatorGravity = attributesArray.getInt(R.styleable.styleableRow_separatorGravity, 0);
        // 0 means unset; setSeparatorGravity acts only on 1 (bottom) and 2 (top).
        if (separatorGravity != 0) {
            setSeparatorGravity(separatorGravity);
        }

        // Separator HEIGHT
        int heightResId = attributesArray.getResourceId(R.styleable.styleableRow_separatorHeight, 0);
        // A dimension reference is resolved to pixels; otherwise the literal value, defaulting to
        // dimenSeparatorHeight.
        if (heightResId != 0) {
            setSeparatorHeightInPixels(context.getResources().getDimensionPixelSize(heightResId));
        } else {
            setSeparatorHeightInPixels(attributesArray.getDimensionPixelSize(R.styleable.styleableRow_separatorHeight, context.getResources()
                    .getDimensionPixelSize(R.dimen.dimenSeparatorHeight)));
        }

        // Separator INDENTED
        int indentResId = attributesArray.getResourceId(R.styleable.styleableRow_separatorIndented, 0);
        // Indentation uses the same bool-resource-or-literal pattern, defaulting to no indent.
        if (indentResId != 0) {
            setSeparatorIndented(context.getResources().getBoolean(indentResId));
        } else {
            setSeparatorIndented(attributesArray.getBoolean(R.styleable.styleableRow_separatorIndented, false));
        }

        // Set title max lines
        int titleMaxLines = attributesArray.getInt(R.styleable.styleableRow_titleMaxLines, -1);
        // Only positive values are applied, so an unset attribute (-1) keeps the layout's own max
        // lines instead of becoming unlimited as setTitleMaxLines would make it.
        if (titleMaxLines > 0) {
            setTitleMaxLines(titleMaxLines);
        }

        // Set FOOTER visibility
        int footerVisibilityResId = attributesArray.getResourceId(R.styleable.styleableRow_footerVisible, 0);
        if (footerVisibilityResId != 0) {
            setFooterVisible(context.getResources().getBoolean(footerVisibilityResId));
        } else {
            // CompoundRow subclasses hide the footer by default; all other rows show it.
            boolean visible = !(this instanceof CompoundRow);
            setFooterVisible(attributesArray.getBoolean(R.styleable.styleableRow_footerVisible, visible));
        }

        // Runs even when no status attribute was given, so the subtitle color is always set from
        // ColorStatus.forId, with -1 for unset.
        setSubtitleStatus(ColorStatus.forId(status));

        final boolean isCompact = attributesArray.getBoolean(R.styleable.styleableRow_statusCompact, false);
        // An unset status type passes -1 to StatusType.forId.
        ImageWithBadge.StatusType statusType = ImageWithBadge.StatusType.forId(attributesArray.getInt(R.styleable.styleableRow_statusType, -1));
        // setStatusType calls inflateMainIcon, so the icon group is inflated during construction
        // whether or not an icon was set.
        setStatusType(statusType, isCompact);

        // Set padding for main icon
        int mainIconPadding = attributesArray
            .getDimensionPixelSize(R.styleable.styleableRow_mainIconPadding,
                (int) context.getResources().getDimension(R.dimen.dimenMainIconPadding));
        // The default is truncated by the int cast rather than rounded, e.g. 7.6 px becomes 7.
        setMainIconPadding(mainIconPadding);

        // Release the TypedArray so that it can be reused.
        attributesArray.recycle();
    }

    /**
     * Consulted by onMeasure, updateMinimumHeight and bindIconViews; the last runs during
     * construction, before subclass field initializers.
     */
    protected abstract boolean isCompact();

    /**
     * Hook for subclasses to adjust their layout.
     */
    protected void onLayoutAdjust() {
    }

    /**
     * Default separator in row is visible.
     */
    protected boolean defaultSeparatorVisible() {
        // Used only when the separator attribute is absent from the XML.
        return true;
    }

    /**
     * Inflates the icon group first so the badge styling reaches the real ImageWithBadge.
     */
    public void setStatusType(ImageWithBadge.StatusType statusType, boolean isCompact) {
        inflateMainIcon();
        if (mainIcon != null) {
            mainIcon.applyStatusType(statusType, isCompact);
        }
    }

    /**
     * Automatic height adjusting to enlarge the row if the icon is too big.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures children so the icon's measured height below is current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Don't do anything for compact rows
        if (!isCompact()) {

            // Adjust Icon's height
            if (mainIcon != null && mainIcon.getVisibility() != View.GONE &&
                    mainIcon.getMeasuredHeight() >= iconMinHeight) {
                // setMinimumHeight does not change a size already measured, so the row is measured
                // again. E.g. with an icon measuring 48 px and iconMinHeight 40 px, the second
                // pass uses minimumRowHeight as its floor.
                setMinimumHeight(minimumRowHeight);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

            // Additional modification for 2-line text
            int subtitleLineCount = subtitle != null ? subtitle.getLineCount() : 0;
            if (subtitleLineCount > 1) {
                // Called on every measure pass while the subtitle has more than one line, so an
                // override runs repeatedly and should give the same result each time.
                onLayoutAdjust();
            }
        }
    }

    /**
     * Disable/enable all relevant views
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (mainIcon != null) {
            // The drawable is swapped for the enabled or disabled variant ColorUtils returns
            // before the view's own enabled flag is set.
            Drawable key = ColorUtils.setDrawableEnabled(mainIcon.getDrawable(), enabled);
            mainIcon.setImage(key);
            mainIcon.setEnabled(enabled);
        }
        if (title != null) {
            title.setEnabled(enabled);
        }
        if (subtitle != null) {
            subtitle.setEnabled(enabled);
        }
        if (actionIcon != null) {
            // Same drawable swap as the main icon, applied to the action icon.
            Drawable key = ColorUtils.setDrawableEnabled(actionIcon.getDrawable(), enabled);
            actionIcon.setImageDrawable(key);
            actionIcon.setEnabled(enabled);
        }
        if (primaryActionText != null) {
            primaryActionText.setEnabled(enabled);
        }
        if (secondaryActionText != null) {
            secondaryActionText.setEnabled(enabled);
        }
        if (tertiaryActionText != null) {
            tertiaryActionText.setEnabled(enabled);
        }
        // The container gets the row's state, although setActionIcon also drives its enabled flag
        // from whether a listener exists.
        if (secondaryActionContainer != null) {
            secondaryActionContainer.setEnabled(enabled);
        }
    }

    /**
     * A null bitmap hides both the icon and its container; a non-null one shows them.
     */
    public void setIconBitmap(@Nullable Bitmap iconBitmap) {
        inflateMainIcon();
        if (mainIcon != null) {
            mainIcon.setImage(iconBitmap);
        }
        // Visibility follows the argument, not whether mainIcon was found.
        setIconVisible(iconBitmap != null);
    }

    public void setIconDrawable(@Nullable Drawable iconDrawable) {
        inflateMainIcon();
        if (mainIcon != null) {
            mainIcon.setImage(iconDrawable);
        }
        setIconVisible(iconDrawable != null);
    }

    public void setIconResource(@DrawableRes int iconResId) {
        // Goes through AppCompatResources so vector drawables load on older platforms.
        this.setIconDrawable(AppCompatResources.getDrawable(getContext(), iconResId));
    }

    public void setIconTintColor(@ColorInt int color) {
        inflateMainIcon();
        if (mainIcon != null && mainIcon.getDrawable() != null) {
            Drawable drawable = mainIcon.getDrawable();
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables sharing the same resource.
            drawable.mutate();
            DrawableCompat.setTint(drawable, color);
        }
    }

    /**
     * Icon and container change together, so a hidden icon leaves no empty slot.
     */
    public void setIconVisible(boolean isVisible) {
        inflateMainIcon();
        if (mainIcon != null) {
            mainIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        if (mainIconContainer != null) {
            mainIconContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSmallIconResource(@DrawableRes int iconResId) {
        // Non-fixed size: the layout's width for the small icon is kept.
        setSmallIconFromResource(iconResId, false);
    }

    public void setSmallIconTintColor(@ColorInt int color) {
        // The small icon is bound by bindIconViews, so the icon group is inflated first in case it
        // lives in the stub.
        inflateMainIcon();
        if (smallIcon != null && smallIcon.getDrawable() != null) {
            Drawable drawable = smallIcon.getDrawable();
            drawable.mutate();
            DrawableCompat.setTint(drawable, color);
        }
    }

    /**
     * Sets the subtitle text and shows the subtitle only when the text is not empty.
     */
    public void setSubtitle(@Nullable CharSequence subtitle) {
        if (this.subtitle != null) {
            this.subtitle.setText(subtitle);
            // Null or empty text uses GONE, so the subtitle takes no space.
            this.subtitle.setVisibility(!TextUtils.isEmpty(subtitle) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the subtitle text color according to the given status.
     *
     * @param status given status
     */
    public void setSubtitleStatus(@NonNull ColorStatus status) {
        if (subtitle != null) {
            // The status's body2 value and the default color resource go to
            // ColorUtils.resolveThemeColor, which yields the final color int.
            int color = status.getBody2Color();
            int defaultColor = R.color.colorBody2Default;
            final int finalColor = ColorUtils.resolveThemeColor(getContext(), color, defaultColor);
            // ColorStateList.valueOf gives one color for every state, so the subtitle's text color
            // no longer changes when the row is disabled.
            subtitle.setTextColor(ColorStateList.valueOf(finalColor));
        }
    }

    /**
     * Sets maximum number of lines. Note that negative numbers will effectively set are infinitive maximum number of lines.
     *
     * @param maxLines Number of lines the title should be limited to
     */
    public final void setTitleMaxLines(@Nullable Integer maxLines) {
        if (title == null) {
            return;
        }

        // Null, 0 and negatives all mean unlimited, e.g. -1 becomes Integer.MAX_VALUE while 3
        // stays 3.
        if (maxLines == null || maxLines <= 0) {
            title.setMaxLines(Integer.MAX_VALUE);
        } else {
            title.setMaxLines(maxLines);
        }
    }

    public void setTitleStyle(TitleStyle titleTextStyle) {
        if (title != null) {
            TypedValue value = new TypedValue();
            // value.data holds the style resource id that the theme assigns to the enum's
            // attribute, which is then used as a text appearance.
            getContext().getTheme().resolveAttribute(titleTextStyle.getAttr(), value, true);
            TextViewCompat.setTextAppearance(title, value.data);
        }
    }








    /**
     * Inflate secondary action group, i.e. a footer with available action groups. This is not a usual part of the row
     * and must be inflated only when needed.
     */
    private void inflateSecondaryAction() {
        // After a successful first inflation the container is non-null, so later calls skip the
        // stub.
        if (secondaryActionStub != null && secondaryActionContainer == null) {
            View root = secondaryActionStub.inflate();
            secondaryActionContainer = root.findViewById(R.id.idSecondaryActionContainer);
            if (secondaryActionContainer != null) {
                // The listener reads actionListener at click time, so later action setters change
                // what a click does without registering again.
                secondaryActionContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onClick(v);
                        }
                    }
                });
            }
            // These lookups replace any references initViews found earlier.
            primaryActionText = root.findViewById(R.id.idPrimaryActionText);
            secondaryActionText = root.findViewById(R.id.idSecondaryActionText);
            tertiaryActionText = root.findViewById(R.id.idTertiaryActionText);
            actionIcon = root.findViewById(R.id.idActionIcon);
        }
    }

    /**
     * Inflates the main icon into view, use only when explicitly needed.
     */
    private void inflateMainIcon() {
        // Without a stub the icon views live directly in this row, so they are looked up on the
        // row itself.
        if (mainIconContainer == null) {
            bindIconViews(mainIconStub != null ? mainIconStub.inflate() : this);
        }
    }

    /**
     * Binds the icon views found within the given root view.
     *
     * @param rootView - layout to search for icon views
     */
    private void bindIconViews(View rootView) {
        // All icon references are overwritten with what this root holds, and are null when not
        // found.
        smallIcon = rootView.findViewById(R.id.idSmallIcon);
        mainIconContainer = rootView.findViewById(R.id.idMainIconContainer);
        mainIcon = rootView.findViewById(R.id.idMainIcon);
        smallThumbnail = rootView.findViewById(R.id.idSmallThumbnail);
        largeThumbnail = rootView.findViewById(R.id.idLargeThumbnail);

        // Compact rows adjust their layout only once the icon views exist.
        if (isCompact()) {
            onLayoutAdjust();
        }
    }

    /**
     * Sets the small icon from a drawable resource, optionally with a fixed width.
     */
    public void setSmallIconFromResource(int iconResid, boolean fixedSize) {
        // Delegates to setSmallIconDrawable, which inflates the icon group and sets visibility.
        Drawable drawable = AppCompatResources.getDrawable(getContext(), iconResid);
        setSmallIconDrawable(drawable, fixedSize);
    }

    /**
     * Sets the small icon drawable, optionally with a fixed width.
     */
    public void setSmallIconDrawable(Drawable drawable, boolean fixedSize) {
        inflateMainIcon();
        if (smallIcon != null) {
            smallIcon.setImageDrawable(drawable);
            // A null drawable hides the small icon with GONE.
            this.smallIcon.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
            if (fixedSize) {
                // Only the width is fixed; the height stays as the layout defines it.
                this.smallIcon.getLayoutParams().width = (int) getResources().getDimension(R.dimen.dimenSmallIconWidth);
            }
        }
    }








    /**
     * Sets footer container visibility.
     */
    public void setFooterVisible(boolean show) {
        // GONE removes the footer's space entirely.
        if (footerContainer != null) {
            footerContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Initialize internal views.
     *
     * @param context calling context, for inflating resources
     */
    protected abstract void initLayout(Context context);

    /**
     * Inflates all views and binds them to local references.
     */
    private void initViews(Context context) {

        // Inflate Layout
        inflate(context, getLayoutResId(), this);
        // initLayout runs after inflation and before the lookups below, so a subclass can bind
        // fields to its own views; any field it leaves null falls back to the standard id.
        initLayout(context);

        // Lookups only fill fields still null after initLayout.
        if (mainIconStub == null) {
            mainIconStub = findViewById(R.id.idMainIconStub);
        }

        if (smallIcon == null) {
            smallIcon = findViewById(R.id.idSmallIcon);
        }

        if (mainIcon == null) {
            mainIcon = findViewById(R.id.idMainIcon);
        }
        if (smallThumbnail == null) {
            smallThumbnail = findViewById(R.id.idSmallThumbnail);
        }
        if (largeThumbnail == null) {
            largeThumbnail = findViewById(R.id.idLargeThumbnail);
        }
        if (title == null) {
            title = findViewById(R.id.idTitle);
        }
        if (separator == null) {
            separator = findViewById(R.id.idSeparator);
        }
        if (focusFrame == null) {
            focusFrame = findViewById(R.id.idFocusFrame);
        }

        if (footerContainer == null) {
            footerContainer = findViewById(R.id.idFooterContainer);
        }

        if (spacer == null) {
            spacer = findViewById(R.id.idSpacer);
        }

        if (secondaryActionStub == null) {
            secondaryActionStub = findViewById(R.id.idSecondaryActionContainer);
        }
        if (primaryActionText == null) {
            primaryActionText = findViewById(R.id.idPrimaryActionText);
        }
        if (secondaryActionText == null) {
            secondaryActionText = findViewById(R.id.idSecondaryActionText);
        }
        if (tertiaryActionText == null) {
            tertiaryActionText = findViewById(R.id.idTertiaryActionText);
        }
        if (actionIcon == null) {
            actionIcon = findViewById(R.id.idActionIcon);
        }

        // Runs last, once focusFrame is bound.
        applyFocusDrawable(context);
    }

    /**
     * Hide all given views.
     * <p/>
     * To prevent inflating of stub, use only on actually inflated views!
     *
     * @param views Views to temporarily hide together with any content (such as Drawable and Text)
     */
    private void hideViews(View... views) {
        // Null entries are skipped, so uninflated action fields can be passed safely; content is
        // cleared before hiding, so it is lost, not just concealed.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageDrawable(null);
                    } else if (view instanceof TextView) {
                        ((TextView) view).setText("");
                    }
                    view.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Inflates the icon group first, since the thumbnails are bound with it; a null drawable hides
     * the thumbnail.
     */
    public void setSmallThumbnailDrawable(@Nullable Drawable thumbDrawable) {
        inflateMainIcon();
        if (this.smallThumbnail != null) {
            this.smallThumbnail.setImageDrawable(thumbDrawable);
            this.smallThumbnail.setVisibility(thumbDrawable != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setSmallThumbnailResource(@DrawableRes int smallThumbResId) {
        setSmallThumbnailDrawable(AppCompatResources.getDrawable(getContext(), smallThumbResId));
    }

    public void setLargeThumbnailDrawable(@Nullable Drawable thumbDrawable) {
        inflateMainIcon();
        if (this.largeThumbnail != null) {
            this.largeThumbnail.setImageDrawable(thumbDrawable);
            this.largeThumbnail.setVisibility(thumbDrawable != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates the footer stub on first use, even when hiding it.
     */
    public void setSecondaryActionVisible(boolean visible) {
        inflateSecondaryAction();
        if (secondaryActionContainer != null) {
            secondaryActionContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setLargeThumbnailResource(@DrawableRes int smallThumbResId) {
        setLargeThumbnailDrawable(AppCompatResources.getDrawable(getContext(), smallThumbResId));
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    @Nullable
    public ImageView getIconImageView() {
        inflateMainIcon();
        // Inflates first, then asks the ImageWithBadge for its inner image view.
        return mainIcon != null ? mainIcon.getMainImageView() : null;
    }

    @Nullable
    public ImageWithBadge getMainIcon() {
        // Returns the field as is, without inflating, unlike getIconImageView.
        return mainIcon;
    }

    /**
     * @return true if the secondary action container is shown and holds any visible action.
     */
    protected boolean hasVisibleActions() {
        // False whenever the container exists and is not VISIBLE; otherwise true if any action
        // view is visible. E.g. container VISIBLE with only the primary text visible gives true,
        // while container GONE gives false whatever the others show. A null container does not
        // block the result.
        inflateMainIcon();
        return !(secondaryActionContainer != null && secondaryActionContainer.getVisibility() != VISIBLE) && ((actionIcon != null && actionIcon.getVisibility() == VISIBLE) ||
                (primaryActionText != null && primaryActionText.getVisibility() == VISIBLE) || (tertiaryActionText != null && tertiaryActionText.getVisibility() == VISIBLE) ||
                (secondaryActionText != null && secondaryActionText.getVisibility() == VISIBLE));
    }

    /**
     * Sets icon padding to main icon.
     *
     * @param padding padding in pixels
     */
    public void setMainIconPadding(int padding) {
        // Inflates first so the padding reaches the real icon view.
        inflateMainIcon();
        if (mainIcon != null) {
            mainIcon.setMainIconPadding(padding);
        }
    }

    public void setMainIconContainerVerticalMargin(int margin) {
        inflateMainIcon();
        if (mainIconContainer != null) {
            // Margins are set only for margin-capable layout params; otherwise the call has no
            // effect.
            ViewGroup.LayoutParams layoutParams = mainIconContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.topMargin = margin;
                marginLayoutParams.bottomMargin = margin;
                // Setting the params again makes the new margins take effect.
                mainIconContainer.setLayoutParams(layoutParams);
            }
        }
    }

    @Deprecated
    public void setSecondaryActionTextColor(@ColorInt int color) {
        inflateSecondaryAction();
        if (primaryActionText != null) {
            primaryActionText.setTextColor(color);
        }
    }

    /**
     * Adjusts the layout of compact rows with automatic height, otherwise applies the default minimum height.
     */
    protected void updateMinimumHeight() {
        // Compact rows with automatic height hand sizing to the subclass hook; all others get a
        // fixed minimum height from dimenMinimumHeight.
        if (isCompact() && autoHeight) {
            onLayoutAdjust();
        } else {
            setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.dimenMinimumHeight));
        }
    }

    /**
     * Sets total visibility of the separator line.
     */
    public void setSeparatorVisible(boolean isVisible) {
        if (separator == null) {
            return;
        }

        // INVISIBLE, not GONE, keeps the separator's space so hiding it does not change the row's
        // height.
        separator.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSeparatorGravity(int gravity) {
        if (separator != null) {
            ViewGroup.LayoutParams params = separator.getLayoutParams();

            // Only FrameLayout params carry gravity; values other than 1 and 2 leave the current
            // gravity.
            if (params instanceof FrameLayout.LayoutParams) {
                // Modify the separators gravity - 1 places it at the bottom, 2 at the top
                if (gravity == 1) {
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM;
                } else if (gravity == 2) {
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
                }
            }
        }
    }

    public void setSeparatorHeightInPixels(int heightInPixels) {
        if (separator == null) {
            return;
        }

        ViewGroup.LayoutParams params = separator.getLayoutParams();
        // The new height is applied by the requestLayout that follows.
        params.height = heightInPixels;
        separator.requestLayout();
    }

    public void setSeparatorIndented(boolean isIndented) {
        if (separator == null) {
            return;
        }

        // Not indented means a left margin of 0, removing any earlier indent.
        int separatorIndent = 0;
        if (isIndented) {
            separatorIndent = getContext().getResources().getDimensionPixelSize(R.dimen.dimenSeparatorIndent);
        }

        ViewGroup.LayoutParams layoutParams = separator.getLayoutParams();
        if (layoutParams instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) layoutParams;
            // Only the left margin changes; top, right and bottom keep their values.
            params.setMargins(separatorIndent, params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }

    /**
     * Shows the action icon and sets the given {@link View.OnClickListener} as the current action {@link OnClickListener}.
     *
     * @param actionIcon      an icon for the current action
     * @param description     content description of the action icon
     * @param onClickListener any {@link OnClickListener}
     */
    public void setActionIcon(Drawable actionIcon, CharSequence description, OnClickListener onClickListener) {
        // Inflate first so the fields below are bound, then hide and clear the other actions so
        // only this icon remains.
        inflateSecondaryAction();
        hideViews(primaryActionText, secondaryActionText, tertiaryActionText);
        if (this.actionIcon != null) {
            this.actionIcon.setImageDrawable(actionIcon);
            this.actionIcon.setContentDescription(description);
            this.actionIcon.setVisibility(VISIBLE);
            // Without a listener the icon, and the container below, are disabled and not
            // clickable.
            this.actionIcon.setEnabled(onClickListener != null);
        }
        // Replaces the previous action's listener; clicks on the container go to this one.
        this.actionListener = onClickListener;
        if (secondaryActionContainer != null) {
            secondaryActionContainer.setClickable(onClickListener != null);
            secondaryActionContainer.setEnabled(onClickListener != null);
        }
        // Runs after visibility changes so the spacer reflects the new action state.
        updateSpacer();
    }

    /**
     * Shows the primary action text and sets the given {@link View.OnClickListener} as the current action {@link OnClickListener}.
     *
     * @param primaryActionText the text of the action
     * @param description       content description of the action, used when not empty
     * @param onClickListener   any {@link OnClickListener}
     */
    public void setPrimaryAction(CharSequence primaryActionText, CharSequence description, OnClickListener onClickListener) {
        inflateSecondaryAction();
        // The other actions' texts and icon are cleared, not just hidden.
        hideViews(secondaryActionText, actionIcon, tertiaryActionText);
        if (this.primaryActionText != null) {
            this.primaryActionText.setText(primaryActionText);
            // An empty description leaves any earlier content description in place.
            if (!TextUtils.isEmpty(description)) {
                this.primaryActionText.setContentDescription(description);
            }
            this.primaryActionText.setVisibility(VISIBLE);
        }
        // Unlike setActionIcon, the container's clickable and enabled state is left as a previous
        // call set it.
        this.actionListener = onClickListener;
        updateSpacer();
    }

    /**
     * Shows the tertiary action text and sets the given {@link View.OnClickListener} as the current action {@link OnClickListener}.
     *
     * @param tertiaryActionText the text of the action
     * @param description        content description of the action, used when not empty
     * @param onClickListener    any {@link OnClickListener}
     */
    public void setTertiaryAction(CharSequence tertiaryActionText, CharSequence description, OnClickListener onClickListener) {
        // Same sequence as setPrimaryAction: inflate, hide and clear the others, then show this
        // text.
        inflateSecondaryAction();
        hideViews(actionIcon, primaryActionText, secondaryActionText);
        if (this.tertiaryActionText != null) {
            this.tertiaryActionText.setText(tertiaryActionText);
            if (!TextUtils.isEmpty(description)) {
                this.tertiaryActionText.setContentDescription(description);
            }
            this.tertiaryActionText.setVisibility(VISIBLE);
        }
        // The container's clickable state is again left untouched here.
        this.actionListener = onClickListener;
        updateSpacer();
    }

    protected void updateSpacer() {
        if (spacer == null) {
            return;
        }
        // Hides the spacer while an action takes the space, shows it otherwise.
        if (hasVisibleActions()) {
            spacer.setVisibility(View.GONE);
        } else {
            spacer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The style is applied directly, overriding any TitleStyle set earlier.
     */
    public final void setTitleTextAppearance(@StyleRes int id) {
        if (title != null) {
            TextViewCompat.setTextAppearance(title, id);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The frame follows focus; its outline comes from applyFocusDrawable.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (focusFrame != null) {
            focusFrame.setVisibility(gainFocus ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusIconDrawable(@Nullable Drawable drawable) {
        inflateMainIcon();
        // A null drawable is ignored, so the badge keeps its previous icon.
        if (mainIcon != null && drawable != null) {
            mainIcon.setBadgeIcon(drawable);
        }
    }

    public void setStatusIconResource(@DrawableRes int mStatusIconResId) {
        // Loaded through AppCompatResources, then passed on as a drawable.
        setStatusIconDrawable(AppCompatResources.getDrawable(getContext(), mStatusIconResId));
    }
}
