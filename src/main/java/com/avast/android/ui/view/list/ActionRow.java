/*
 * A list row view that supplies the action_row layout, binds its child views in initLayout and
 * adds a text badge, icon badge, title badge, label, subtitle and subtitle image to what BaseRow
 * provides. applyAttributes sends styled attributes through the same public setters that callers
 * use, so XML and code give the same result. The text badge and the icon badge share one slot:
 * showing either one hides the other. Optional texts follow their content, and empty text means
 * GONE. onLayoutAdjust and updateSpacer set margins and the trailing spacer from the autoHeight
 * flag and current child visibility.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;

import com.avast.android.ui.R;
import com.avast.android.ui.enums.ColorStatus;
import com.avast.android.ui.utils.ColorUtils;

import java.util.Locale;

public class ActionRow extends BaseRow {

    /**
     * Image badge next to the icon; setIconBadgeVisible and setBadgeVisible keep it and the text
     * badge from showing together.
     */
    private ImageView iconBadge;

    private View iconContainer;

    protected TextView label;
    private TextView badge;
    private ViewGroup footer;
    private TextView titleBadge;
    private ImageView subtitleImage;
    private ImageView accessoryIcon;

    /**
     * Read from the layoutType attribute with a default of 0; only the value 1 makes isCompact
     * return true.
     */
    protected int layoutType;
    /**
     * Its children feed spacer visibility in updateSpacer; ActionRowLoading counts them in a
     * different way.
     */
    protected ViewGroup contentGroup;

    public ActionRow(Context context) {
        this(context, null);
    }

    /**
     * Uses the theme's actionRowStyle attribute as the default style, so a theme can restyle every
     * ActionRow inflated from XML.
     */
    public ActionRow(Context context, AttributeSet set) {
        this(context, set, R.attr.actionRowStyle);
    }

    public ActionRow(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    /**
     * Tints the badge background with the status color and sets its text to the matching on-color,
     * each resolved from the theme.
     */
    private void setBadgeColorStatus(@NonNull ColorStatus status) {
        int colorAttr = status.getColorAttr();
        int onColorAttr = status.getOnColorAttr();
        ColorStateList colorStateList = resolveColorStateList(colorAttr);
        this.badge.setBackgroundTintList(colorStateList);
        colorStateList = resolveColorStateList(onColorAttr);
        this.badge.setTextColor(colorStateList);
    }

    /**
     * Uses the same color and on-color pairing as the text badge, applied to the title badge.
     */
    private void setTitleBadgeColorStatus(@NonNull ColorStatus colorStatus) {
        this.titleBadge.setBackgroundTintList(this.resolveColorStateList(colorStatus.getColorAttr()));
        this.titleBadge.setTextColor(this.resolveColorStateList(colorStatus.getOnColorAttr()));
    }

    /**
     * Sets the top and/or bottom margin of view from dimension resources, and a null id leaves
     * that side untouched. When autoHeight is false, each given side is set to 0 instead, so the
     * footer ends with bottomMargin 0. A null view is skipped. The view's layout params must be
     * MarginLayoutParams or the cast throws.
     */
    private void applyMargins(Resources resources, View view, Integer topResId, Integer bottomResId) {
        int i = 0;
        if (view != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (topResId != null) {
                marginLayoutParams.topMargin = this.autoHeight ? resources.getDimensionPixelSize(topResId) : 0;
            }
            if (bottomResId != null) {
                if (this.autoHeight) {
                    i = resources.getDimensionPixelSize(bottomResId);
                }
                marginLayoutParams.bottomMargin = i;
            }
        }
    }

    /**
     * Resolves a theme color attribute, passing R.color.fallback_color to ColorUtils as the
     * fallback. The result is wrapped in a single-color ColorStateList, so every view state shows
     * the same color.
     */
    private ColorStateList resolveColorStateList(int i) {
        return ColorStateList.valueOf(ColorUtils.resolveThemeColor(this.getContext(), i, R.color.fallback_color));
    }

    /**
     * Returns true at the first direct child that is VISIBLE. INVISIBLE and GONE children, nested
     * views and an empty group all give false.
     */
    private boolean hasVisibleChild(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty text hides the badge. Non-empty text shows it and, through setBadgeVisible,
     * hides the icon badge.
     */
    public void setBadge(@Nullable CharSequence charSequence) {
        this.badge.setText(charSequence);
        this.setBadgeVisible(!TextUtils.isEmpty(charSequence));
    }

    public void setBadge(@StringRes int res) {
        setBadge(getContext().getString(res));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.action_row;
    }

    /**
     * Formats with the default locale, so digits follow that locale. Every number, including 0,
     * gives non-empty text, so the badge always becomes visible: 0 shows "0".
     */
    public void setBadgeCount(int i) {
        setBadge(String.format(Locale.getDefault(), "%d", i));
    }

    /**
     * Hiding the badge leaves the icon badge unchanged; only showing it hides the icon badge.
     */
    public void setBadgeVisible(boolean visible) {
        this.badge.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            this.iconBadge.setVisibility(GONE);
        }
    }

    /**
     * Passes the enabled state to the subtitle, label and badge so their state-based colors follow
     * the row, and skips any of them that were not found.
     */
    @Override
    public void setEnabled(boolean boolean1) {
        super.setEnabled(boolean1);
        if (this.subtitle != null) {
            this.subtitle.setEnabled(boolean1);
        }
        if (this.label != null) {
            this.label.setEnabled(boolean1);
        }
        if (this.badge != null) {
            this.badge.setEnabled(boolean1);
        }
    }

    /**
     * Sets the background behind the main icon image and switches it to CENTER_INSIDE, which never
     * scales the image up, so the image sits inside that background. Does nothing when there is no
     * main icon.
     */
    public void setIconBackground(@DrawableRes int background) {
        if (this.mainIcon != null) {
            this.mainIcon.getMainImageView().setBackgroundResource(background);
            this.mainIcon.getMainImageView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    public void setIconBadgeContentDescription(@Nullable CharSequence charSequence) {
        if (this.iconBadge != null) {
            this.iconBadge.setContentDescription(charSequence);
        }
    }

    /**
     * Passes a null description, so it also clears any content description set earlier on the icon
     * badge.
     */
    public void setIconBadgeDrawable(@Nullable Drawable drawable) {
        setIconBadgeImage(drawable, null);
    }

    /**
     * Works like setBadgeVisible in reverse: showing the icon badge hides the text badge, and
     * hiding it leaves the text badge alone.
     */
    public void setIconBadgeVisible(boolean visible) {
        this.iconBadge.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            this.badge.setVisibility(GONE);
        }
    }

    /**
     * Also clears the label's content description, because setLabelText receives null for it.
     */
    public void setLabel(@Nullable CharSequence charSequence) {
        this.setLabelText(charSequence, null);
    }

    public void setLabel(@StringRes int res) {
        setLabel(getContext().getString(res));
    }

    /**
     * Uses the status's body2 color for the label text, not its main color.
     */
    public void setLabelStatus(@NonNull ColorStatus status) {
        if (this.label != null) {
            ColorStateList colorStateList = this.resolveColorStateList(status.getBody2Color());
            this.label.setTextColor(colorStateList);
        }
    }

    /**
     * Values of 0 or less are ignored and leave the current line setting in place.
     */
    public final void setSubtitleExactNumberOfLines(int exactNumberOfLines) {
        if (this.subtitle != null && exactNumberOfLines > 0) {
            this.subtitle.setLines(exactNumberOfLines);
        }
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so null or empty text hides the subtitle.
     */
    @Override
    public void setSubtitle(@Nullable CharSequence charSequence) {
        int visibility = !TextUtils.isEmpty(charSequence) ? 0 : 8;
        if (this.subtitle != null) {
            this.subtitle.setText(charSequence);
            this.subtitle.setVisibility(visibility);
        }
    }

    public void setSubtitle(@StringRes int res) {
        setSubtitle(getContext().getString(res));
    }

    public void setSubtitleImage(@DrawableRes int res) {
        setSubtitleImage(AppCompatResources.getDrawable(getContext(), res));
    }

    /**
     * Sets only the end padding and resets start, top and bottom to 0. Relative padding makes the
     * gap switch sides in right-to-left layouts.
     */
    public void setSubtitleImagePaddingEnd(int end) {
        if (this.subtitleImage != null) {
            this.subtitleImage.setPaddingRelative(0, 0, end, 0);
        }
    }

    /**
     * Null, or a value of 0 or less, removes the limit by using Integer.MAX_VALUE.
     */
    public final void setSubtitleMaxLines(@Nullable Integer nMaxLines) {
        if (this.subtitle == null) {
            return;
        }
        if (nMaxLines != null && nMaxLines.intValue() > 0) {
            this.subtitle.setMaxLines(nMaxLines.intValue());
        } else {
            this.subtitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public final void setSubtitleTextAppearance(@StyleRes int res) {
        if (this.subtitle != null) {
            TextViewCompat.setTextAppearance(this.subtitle, res);
        }
    }

    /**
     * The title badge is visible exactly when the text is non-empty.
     */
    public void setTitleBadge(@Nullable CharSequence charSequence) {
        this.titleBadge.setText(charSequence);
        this.setTitleBadgeVisible(!TextUtils.isEmpty(charSequence));
    }

    public void setTitleBadge(@StringRes int res) {
        setTitleBadge(getContext().getString(res));
    }

    public void setTitleBadgeVisible(boolean visible) {
        this.titleBadge.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Produces output such as ActionRow{mTitle='Wi-Fi', mSubtitle='On'}; subclasses print their
     * own simple name.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(this.getClass().getSimpleName());
        stringBuilder.append("{");
        if (this.title != null) {
            stringBuilder.append("mTitle=").append("'").append(this.title.getText()).append("'");
        }
        if (this.subtitle != null) {
            stringBuilder.append(", mSubtitle=").append("'").append(this.subtitle.getText()).append(
                    "'");
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    protected boolean isCompact() {
        // The default 0 and any value other than 1 are not compact.
        return this.layoutType == 1;
    }

    /**
     * Sets the minimum height and then reapplies margins. Icons and thumbnails get equal top and
     * bottom margins, the icon container gets only a top margin and the footer only a bottom
     * margin. When autoHeight is off, all of these margins become 0.
     */
    @Override
    protected void onLayoutAdjust() {
        this.setMinimumHeight(this.getResources().getDimensionPixelSize(R.dimen.action_row_min_height));
        Resources resources = this.getResources();
        this.applyMargins(resources, this.smallIcon, R.dimen.action_row_small_icon_margin, R.dimen.action_row_small_icon_margin);
        this.applyMargins(resources, this.mainIconContainer, R.dimen.action_row_main_icon_margin, R.dimen.action_row_main_icon_margin);
        this.applyMargins(resources, this.smallThumbnail, R.dimen.action_row_thumbnail_margin, R.dimen.action_row_thumbnail_margin);
        this.applyMargins(resources, this.largeThumbnail, R.dimen.action_row_thumbnail_margin, R.dimen.action_row_thumbnail_margin);
        this.applyMargins(resources, this.iconContainer, R.dimen.action_row_icon_container_margin_top, null);
        this.applyMargins(resources, this.footer, null, R.dimen.action_row_footer_margin_bottom);
    }

    /**
     * Each text attribute is tried first as a string resource id and then as a literal string. The
     * literal may be null, and null hides that view.
     */
    @Override
    protected void applyAttributes(Context context, AttributeSet set, int i) {
        super.applyAttributes(context, set, i);
        int resId;
        int subTitleImageMargin;
        int maxLines;
        int lines;
        TypedArray arr = context.obtainStyledAttributes(set, R.styleable.ActionRow,
                i, 0);
        // layoutType is stored before updateMinimumHeight runs, so anything reached from there
        // through isCompact sees the styled value.
        this.layoutType = arr.getInt(R.styleable.ActionRow_layoutType, 0);
        this.updateMinimumHeight();
        resId = arr.getResourceId(R.styleable.ActionRow_subtitle, 0);
        if (resId != 0) {
            this.setSubtitle(context.getString(resId));
        } else {
            this.setSubtitle(arr.getString(R.styleable.ActionRow_subtitle));
        }
        Drawable d = arr.getDrawable(R.styleable.ActionRow_subtitleImage);
        if (d != null) {
            this.setSubtitleImage(d);
        }
        subTitleImageMargin = arr.getDimensionPixelSize(R.styleable.ActionRow_subtitleImagePaddingEnd,
                (int) context.getResources().getDimension(R.dimen.action_row_subtitle_image_padding_end));
        this.setSubtitleImagePaddingEnd(subTitleImageMargin);
        resId = arr.getResourceId(R.styleable.ActionRow_label, 0);
        if (resId != 0) {
            this.setLabel(context.getString(resId));
        } else {
            this.setLabel(arr.getString(R.styleable.ActionRow_label));
        }
        // Read here but applied only at the end. The default -1, meaning the attribute is absent,
        // goes to ColorStatus.forId unchanged.
        int labelStatus = arr.getInt(R.styleable.ActionRow_labelStatus, -1);
        resId = arr.getResourceId(R.styleable.ActionRow_badge, 0);
        if (resId != 0) {
            this.setBadge(context.getString(resId));
        } else {
            this.setBadge(arr.getString(R.styleable.ActionRow_badge));
        }
        // Only an explicit badgeVisible attribute overrides the visibility that setBadge took from
        // the text.
        if (arr.hasValue(R.styleable.ActionRow_badgeVisible)) {
            this.setBadgeVisible(arr.getBoolean(R.styleable.ActionRow_badgeVisible, false));
        }
        // Order matters here. With badge "3" and an iconBadgeDrawable, setBadge shows the text
        // badge and this call then hides it, so only the icon badge stays visible unless
        // iconBadgeVisible below changes that.
        d = arr.getDrawable(R.styleable.ActionRow_iconBadgeDrawable);
        if (d != null) {
            this.setIconBadgeDrawable(d);
        }
        if (arr.hasValue(R.styleable.ActionRow_iconBadgeVisible)) {
            this.setIconBadgeVisible(arr.getBoolean(R.styleable.ActionRow_iconBadgeVisible, false));
        }
        resId = arr.getResourceId(R.styleable.ActionRow_iconBadgeContentDescription, 0);
        if (resId != 0) {
            this.setIconBadgeContentDescription(context.getString(resId));
        } else {
            this.setIconBadgeContentDescription(arr.getString(R.styleable.ActionRow_iconBadgeContentDescription));
        }
        resId = arr.getResourceId(R.styleable.ActionRow_iconBackground, 0);
        if (resId != 0) {
            this.setIconBackground(resId);
        }
        // Without a statusIcon attribute, the status icon is cleared explicitly with null.
        resId = arr.getResourceId(R.styleable.ActionRow_statusIcon, 0);
        if (resId != 0) {
            this.setStatusIconResource(resId);
        } else {
            this.setStatusIconDrawable(null);
        }
        // Applied only when a resource is given and status is still -1.
        resId = arr.getResourceId(R.styleable.ActionRow_subtitleTextAppearance, -1);
        if (resId > 0 && this.status == -1) {
            this.setSubtitleTextAppearance(resId);
        }
        // Values of 0 or less, including the missing-attribute default -1, keep the layout's own
        // setting; the same holds for subtitleLines below.
        maxLines = arr.getInt(R.styleable.ActionRow_subtitleMaxLines, -1);
        if (maxLines > 0) {
            this.subtitle.setMaxLines(maxLines);
        }
        lines = arr.getInt(R.styleable.ActionRow_subtitleLines, -1);
        if (lines > 0) {
            this.subtitle.setLines(lines);
        }
        resId = arr.getResourceId(R.styleable.ActionRow_titleBadge, 0);
        if (resId != 0) {
            this.setTitleBadge(context.getString(resId));
        } else {
            this.setTitleBadge(arr.getString(R.styleable.ActionRow_titleBadge));
        }
        this.setLabelStatus(ColorStatus.forId(labelStatus));
        // arr is recycled last and must not be read after this point.
        arr.recycle();
    }

    /**
     * Visibility follows the drawable: null hides the icon badge, and non-null shows it and hides
     * the text badge.
     */
    public void setIconBadgeImage(Drawable drawable, CharSequence charSequence) {
        this.iconBadge.setImageDrawable(drawable);
        this.setIconBadgeVisible(drawable != null);
        this.setIconBadgeContentDescription(charSequence);
    }

    /**
     * The second argument becomes the content description. requestLayout follows the text and
     * visibility change so the row measures again with the new label.
     */
    public void setLabelText(CharSequence charSequence, CharSequence charSequence1) {
        this.label.setText(charSequence);
        int visibility = !TextUtils.isEmpty(charSequence) ? 0 : 8;
        this.label.setVisibility(visibility);
        this.label.requestLayout();
        this.label.setContentDescription(charSequence1);
    }

    /**
     * 0 and 8 are VISIBLE and GONE, so a null drawable hides the image.
     */
    public void setSubtitleImage(@Nullable Drawable drawable) {
        if (this.subtitleImage != null) {
            this.subtitleImage.setImageDrawable(drawable);
            int visibility = drawable != null ? 0 : 8;
            this.subtitleImage.setVisibility(visibility);
        }
    }

    /**
     * Goes through setSubtitle, so overrides apply; in ActionRowLoading this sets the text without
     * changing visibility.
     */
    public void setSubtitleText(CharSequence charSequence, CharSequence contentDescription) {
        if (this.subtitle != null) {
            this.setSubtitle(charSequence);
            this.subtitle.setContentDescription(contentDescription);
        }
    }

    @Override
    protected void initLayout(Context context) {
        // Binds child views by id into fields declared here and in BaseRow. Ids missing from the
        // layout leave their field null, and the null-checked setters allow for that.
        this.title = this.findViewById(R.id.title);
        this.subtitle = this.findViewById(R.id.subtitle);
        this.subtitleImage = this.findViewById(R.id.subtitle_image);
        this.footer = this.findViewById(R.id.footer);
        this.separator = this.findViewById(R.id.separator);
        this.focusFrame = this.findViewById(R.id.focus_frame);
        this.label = this.findViewById(R.id.label);
        this.badge = this.findViewById(R.id.badge);
        this.iconBadge = this.findViewById(R.id.icon_badge);
        this.titleBadge = this.findViewById(R.id.title_badge);
        this.iconContainer = this.findViewById(R.id.icon_container);
        this.footerContainer = this.findViewById(R.id.footer_container);
        this.spacer = this.findViewById(R.id.spacer);
        this.accessoryIcon = this.findViewById(R.id.accessory_icon);
        this.contentGroup = this.findViewById(R.id.content_group);
    }

    @Override
    protected void updateSpacer() {
        if (this.spacer == null) {
            return;
        }
        // The spacer is shown only when nothing else occupies the trailing area
        if (!this.hasVisibleActions() && !this.hasVisibleChild(this.contentGroup) && (this.footerContainer == null ||
                this.footerContainer.getVisibility() != VISIBLE)) {
            this.spacer.setVisibility(VISIBLE);
        } else {
            this.spacer.setVisibility(GONE);
        }
    }
}
