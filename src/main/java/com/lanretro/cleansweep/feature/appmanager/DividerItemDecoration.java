/*
 * Draws a list-style divider drawable between RecyclerView items and reserves space for it.
 * getItemOffsets adds the divider's intrinsic height (vertical) or width (horizontal) before every
 * item except the first. onDraw paints the drawable just past each attached child's bottom or
 * right edge plus its margin, across the parent's padded extent. Both methods read orientation
 * from the LinearLayoutManager and fall back to default behavior when the theme supplies no
 * divider.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A divider decoration for {@link RecyclerView}. This is similar to what
 * {@link android.widget.ListView} provides.
 */

class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    /**
     * Constructor for {@link DividerItemDecoration}.
     *
     * @param context   The context in which the view is inflated.
     * @param attributeSet  Attributes from the view.
     */
    public DividerItemDecoration(Context context, AttributeSet attributeSet) {
        // Reads the theme's listDivider, which can come back null when the theme has none.
        final TypedArray a = context.obtainStyledAttributes(attributeSet,
                new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read from it.
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no drawable, nothing is drawn and getItemOffsets adds no space either.
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        int dividerHeight = 0;
        int dividerWidth = 0;
        int paddingLeft = 0;
        int paddingRight = 0;
        int paddingTop = 0;
        int paddingBottom = 0;

        int orientation = getOrientation(parent);

        if (orientation == LinearLayoutManager.VERTICAL) {
            dividerHeight = divider.getIntrinsicHeight();
            paddingLeft = parent.getPaddingLeft();
            // This holds the right edge x, not a padding amount. For example, a width of 1080 with
            // a right padding of 16 gives 1064.
            paddingRight = parent.getWidth() - parent.getPaddingRight();
        } else {
            dividerWidth = divider.getIntrinsicWidth();
            paddingTop = parent.getPaddingTop();
            // Likewise, this holds the bottom edge y, the height minus the bottom padding.
            paddingBottom = parent.getHeight() - parent.getPaddingBottom();
        }

        final int childCount = parent.getChildCount();
        // A divider is drawn after every attached child, including the last one.
        for (int ix = 0; ix < childCount; ix++) {
            final View child = parent.getChildAt(ix);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            int left;
            int right;
            int top;
            int bottom;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // For example, a child bottom of 200 with a bottom margin of 8 and a divider
                // height of 2 gives bounds from 208 to 210, inside the gap that getItemOffsets
                // opened above the next item.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerHeight;
                left = paddingLeft;
                right = paddingRight;
            } else {
                left = child.getRight() + params.rightMargin;
                right = left + dividerWidth;
                top = paddingTop;
                bottom = paddingBottom;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }

        // no divider offset before the first item.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    private int getOrientation(RecyclerView parent) {
        // Any other layout manager makes both onDraw and getItemOffsets throw.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException(
                    "DividerItem is only used with LinearLayoutManager.");
        }

        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
    }
}
