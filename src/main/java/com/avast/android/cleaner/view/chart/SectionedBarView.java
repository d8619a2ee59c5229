/*
 * Draws a horizontal bar split into colored sections, each taking a fraction of the width.
 * Attributes set the divider size and color and, through RoundedCornerRadii, the corner radius.
 * The original background is copied into a drawable the view paints itself. onDraw clips to a
 * rounded rect, paints that background, then lays sections left to right with dividers between
 * visible ones. setSections replaces the list and triggers a redraw.
 */
package com.avast.android.cleaner.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.util.AttrUtil;

import java.util.ArrayList;
import java.util.List;

public final class SectionedBarView extends View {
    private float dividerSize;
    private int dividerColor;

    private Drawable background;
    /**
     * Replaced as a whole by setSections and read only in onDraw and getVisibleSectionCount.
     */
    private final List<Section> sections = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RoundedCornerRadii cornerRadii = new RoundedCornerRadii();
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public SectionedBarView(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionedBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * Space reserved for dividers, one fewer than the number of sections with positive fraction.
     * With three visible sections and a 4px divider, it returns 8.
     */
    private float getTotalDividerSizeInPx() {
        final int dividerCount = getVisibleSectionCount() - 1;
        if (dividerCount > 0 && dividerSize > 0f) {
            return dividerCount * dividerSize;
        }
        return 0f;
    }

    /**
     * Sections with zero or negative fraction are not counted, so they reserve no divider space.
     */
    private int getVisibleSectionCount() {
        int count = 0;
        for (final Section section : sections) {
            if (section.getFraction() > 0f) {
                count++;
            }
        }
        return count;
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SectionedBarView, 0, 0);
        try {
            dividerSize = styledAttributes.getDimensionPixelSize(R.styleable.SectionedBarView_dividerSize, 0);
            dividerColor = styledAttributes.getColor(R.styleable.SectionedBarView_dividerColor, 0);
        } finally {
            styledAttributes.recycle();
        }

        // Corner radii come from the same AttributeSet, so a single XML declaration configures
        // both dividers and corners.
        cornerRadii.loadAttributes(context, attrs);
        setupBackground();
    }

    /**
     * The view's background is copied into this.background, falling back to the theme's
     * colorBackground when none is set. The real background is then made transparent. This lets
     * onDraw paint the copy inside the rounded clip, so it is not drawn unclipped behind it.
     */
    private void setupBackground() {
        final Drawable background = getBackground();
        if (background == null) {
            this.background = new ColorDrawable(AttrUtil.resolveThemeData(getContext(), android.R.attr.colorBackground));
        } else {
            this.background = background.getConstantState().newDrawable();
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int viewLeft = getPaddingLeft();
        final int viewRight = getWidth() - getPaddingRight();
        final int viewTop = getPaddingTop();
        final int viewBottom = getHeight() - getPaddingBottom();
        // The width left for sections after padding and dividers, truncated to int. For width 200,
        // no padding and two 4px dividers, it is 192.
        final int viewSansPadding = (int)(viewRight - viewLeft - getTotalDividerSizeInPx());

        // Clip to rect
        rect.set(viewLeft, viewTop, viewRight, viewBottom);
        path.reset();
        path.addRoundRect(rect, cornerRadii.getRadii(), Path.Direction.CW);
        // The clip rounds the corners of both the background and every section drawn afterwards.
        canvas.clipPath(path);

        background.setBounds(viewLeft, viewTop, viewRight, viewBottom);
        background.draw(canvas);

        if (!sections.isEmpty()) {
            float sectionLeft = viewLeft;

            for (int i = 0; i < sections.size(); i++) {
                final Section section = sections.get(i);
                // Example with widths 192 and fractions 0.5, 0.3, 0.2: the sections span 0–96,
                // 100–157.6 and 161.6–200, with the 4px dividers in between.
                final float width = viewSansPadding * section.getFraction();

                float sectionRight = sectionLeft + width;
                // A right edge within 2px of the end is snapped to viewRight, so rounding and the
                // int truncation above don't leave a thin strip of background.
                if (sectionRight > viewRight - 2) {
                    sectionRight = viewRight;
                }

                // Draw color
                paint.setColor(section.getColor());
                canvas.drawRect(sectionLeft, viewTop, sectionRight, viewBottom, paint);
                sectionLeft = sectionRight;

                // A divider follows every section except the last whose width is positive.
                // Zero-fraction sections get neither width nor a divider.
                if (i < sections.size() - 1 && dividerSize > 0f && width > 0f) {
                    paint.setColor(dividerColor);
                    sectionRight = sectionLeft + dividerSize;
                    canvas.drawRect(sectionLeft, viewTop, sectionRight, viewBottom, paint);
                    sectionLeft = sectionRight;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view has no content size of its own. It takes the size its spec allows, falling back
        // to the suggested minimum when the spec is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight() , heightMeasureSpec));
    }

    /**
     * The caller's list is copied, so later changes to it have no effect until this is called
     * again. Fractions are used as given, not normalized.
     */
    public void setSections(@NonNull List<Section> sections) {
        this.sections.clear();
        this.sections.addAll(sections);
        invalidate();
    }
}
