package com.lanretro.cleansweep.framework;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a full background circle and then a trimmed arc into the given bounds; redraws are
 * requested through the Drawable.Callback.
 */
class ArcSpinnerDrawer {

    private final RectF arcBounds = new RectF();
    private final Paint arcPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final Drawable.Callback callback;
    private float strokeWidth = 5;
    private float strokeInset = 2.5f;

    private float startTrim = 0.0f;
    private float endTrim = 0.0f;
    private float rotationOffset = 0.0f;
    private double rotation;
    private int arcColor = Color.BLACK;

    private float storedStart;
    private float storedEnd;
    private float storedRotation;

    private int backgroundColor = Color.TRANSPARENT;
    private int alpha;

    public ArcSpinnerDrawer(Drawable.Callback callback) {
        this.callback = callback;
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas, Rect bounds) {
        RectF arcBounds = this.arcBounds;
        arcBounds.set(bounds);
        // Insetting by half the stroke keeps the stroke inside the bounds. The default 2.5 matches
        // the default width 5 until updateInset runs.
        arcBounds.inset(strokeInset, strokeInset);
        // Trims and offset are fractions of a turn. startTrim 0.25, endTrim 0.5 and offset 0.1
        // give a start of 126° and a sweep of 90°; the offset moves the arc without changing its
        // length.
        final float startAngle = (startTrim + rotationOffset) * 360;
        final float sweepAngle = (endTrim + rotationOffset) * 360 - startAngle;

        // First draw the background
        backgroundPaint.setColor(backgroundColor);
        if (alpha < 0xff) {
            arcPaint.setAlpha(0xff - alpha);
        }
        // Drawn first so the arc sits on top.
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);

        // Then draw the foreground arc
        arcPaint.setColor(arcColor);
        // setColor replaces the paint alpha, so the inverted alpha goes on after it. alpha 0x40
        // draws at 0xbf; 0xff or more keeps the color's own alpha.
        if (alpha < 0xff) {
            arcPaint.setAlpha(0xff - alpha);
        }
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
    }

    /**
     * Set the drawing color for the drawer.
     *
     * @param arcColor The color of the arc stroke.
     */
    public void setArcColor(int arcColor) {
        // Unlike the trim and stroke setters, the color and alpha setters do not request a redraw;
        // the next draw picks them up.
        this.arcColor = arcColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Set the color filter of the drawable.
     *
     * @param colorFilter Color filter.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    /**
     * @param strokeWidth the size of the border of the progress spinner
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        arcPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    /**
     * @return the stroke width for the progress spinner
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * @param startTrim offset the start of the drawn arc
     */
    public void setStartTrim(float startTrim) {
        this.startTrim = startTrim;
        invalidateSelf();
    }

    /**
     * @return the offset of the start of the drawn arc
     */
    public float getStartTrim() {
        return startTrim;
    }

    /**
     * @param endTrim offset the end of the drawn arc
     */
    public void setEndTrim(float endTrim) {
        this.endTrim = endTrim;
        invalidateSelf();
    }

    /**
     * @return the offset of the end of the drawn arc
     */
    public float getEndTrim() {
        return endTrim;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    /**
     * @return the amount of rotation applied to the progress spinner.
     */
    public double getRotation() {
        return rotation;
    }

    public float getStoredRotation() {
        return storedRotation;
    }

    /**
     * Sets the overall rotation of the spinner
     *
     * @param rotation The rotation offset of the spinner
     */
    public void setRotationOffset(float rotation) {
        rotationOffset = rotation;
        invalidateSelf();
    }

    /**
     * @param width the width of the ring
     * @param height the height of the ring
     */
    public void updateInset(int width, int height) {
        // Example: width 5 gives an inset of 3. The width and height arguments are not read.
        strokeInset = (float) Math.ceil(strokeWidth / 2.0f);
    }

    public float getStoredStart() {
        return storedStart;
    }

    public float getStoredEnd() {
        return storedEnd;
    }

    /**
     * Snapshot of trims and offset, read back through the getStored* methods.
     */
    public void storePreviousState() {
        storedStart = startTrim;
        storedEnd = endTrim;
        storedRotation = rotationOffset;
    }

    /**
     * Zeroes both the snapshot and the live values; each live setter requests a redraw.
     */
    public void resetState() {
        storedStart = 0.0f;
        storedEnd = 0.0f;
        storedRotation = 0.0f;
        setStartTrim(0.0f);
        setEndTrim(0.0f);
        setRotationOffset(0.0f);
    }

    private void invalidateSelf() {
        // The callback must accept a null drawable.
        callback.invalidateDrawable(null);
    }
}
