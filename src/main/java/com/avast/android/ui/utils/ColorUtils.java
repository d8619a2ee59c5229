/*
 * Helpers that read a color from the current theme, falling back to a resource color, and that dim
 * or tint a drawable. Both drawable helpers mutate the drawable first, so the change stays on that
 * drawable and does not reach every drawable sharing its state.
 */
package com.avast.android.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.avast.android.ui.R;
import com.avast.android.utils.android.ResourcesUtils;

public final class ColorUtils {

    /**
     * Falls back to R.color.defaultColor when the theme does not define attrId.
     */
    public static int getThemeColor(@NonNull Context ctx, @AttrRes int attrId) {
        return resolveThemeColor(ctx, attrId, R.color.defaultColor);
    }

    public static int resolveThemeColor(@NonNull Context ctx, @AttrRes int attrId, @ColorRes int defaultColorId) {

        TypedValue value = new TypedValue();
        // With resolveRefs true, attribute references are followed down to a final value;
        // value.data is returned as the color only when resolution succeeded.
        boolean resolved = ctx.getTheme().resolveAttribute(attrId, value, true);
        return resolved ? value.data : ResourcesUtils.getColor(ctx.getResources(), defaultColorId);
    }

    public static Drawable setDrawableEnabled(Drawable origDrawable, boolean enabled) {
        if (origDrawable == null) {
            return null;
        }

        // mutate() keeps the alpha below off other drawables loaded from the same resource.
        final Drawable drawable = origDrawable.mutate();
        drawable.setAlpha(enabled ? 255 : 102); // 255 * 0.4 = 102

        return drawable;
    }

    public static Drawable tintDrawable(Drawable origDrawable, @ColorInt int color) {
        if (origDrawable == null) {
            return null;
        }

        final Drawable drawable = DrawableCompat.wrap(origDrawable).mutate();
        DrawableCompat.setTint(drawable, color);

        return drawable;
    }

}
