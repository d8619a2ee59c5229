/*
 * Draws a spinning progress arc over a full background circle and animates it through the host
 * view's animation system. A RingState holds the paints, the trims and the ring's own rotation,
 * and draws them, with trims and rotation measured as fractions of a full turn. Every trim or
 * rotation change calls back into this drawable to invalidate it. start runs an endlessly
 * repeating spin animation whose frames move the trims and both rotations, startAnimation runs a
 * one-shot animation that grows the arc to a given fraction, and stop clears the view's animation
 * and zeroes the ring. Both animations interpolate from the snapshot that storeState takes just
 * before they begin.
 */
package com.lanretro.cleansweep.framework;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Drawable that draws an animated circular progress ring on top of a background circle.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    private double width;
    private double height;
    /**
     * Single ring state used by drawing and by both animation objects, which write its trims and
     * rotation from their frame callbacks.
     */
    private final CircularProgressDrawable.RingState ring;
    /**
     * Canvas rotation in degrees, applied around the bounds center in draw on top of the ring's
     * own rotation.
     */
    private float rotation;
    private Resources resources;
    /**
     * Frames come from animations started on this view with startAnimation and ended with
     * clearAnimation.
     */
    private View view;
    private Animation animation;
    /**
     * Cycle counter from 0 to 4, reset to 0 when the spin animation starts and advanced on each
     * normal repeat; each step adds 216 degrees to the canvas rotation.
     */
    private float groupRotation;
    private static final Interpolator linearInterpolator = new LinearInterpolator();
    private static final Interpolator materialInterpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();
    private static final Interpolator accelerateInterpolator = new AccelerateInterpolator();

    public CircularProgressDrawable(Context context, View view) {
        this.view = view;
        this.resources = context.getResources();
        // Ring setters invalidate this drawable through this callback, so a trim set from an
        // animation frame leads to a redraw.
        this.ring = new CircularProgressDrawable.RingState(new Drawable.Callback() {
            public void invalidateDrawable(Drawable d) {
                CircularProgressDrawable.this.invalidateSelf();
            }

            public void scheduleDrawable(Drawable d, Runnable what, long when) {
                CircularProgressDrawable.this.scheduleSelf(what, when);
            }

            public void unscheduleDrawable(Drawable d, Runnable what) {
                CircularProgressDrawable.this.unscheduleSelf(what);
            }
        });
        // Defaults in dp: a 40 by 40 size, an 8.75 radius and a 2.5 stroke.
        this.setup(40.0D, 40.0D, 8.75D, 2.5D);
    }

    private void setup(double sizeXDP, double sizeYDP, double radiusDP, double strokeWidthDP) {
        CircularProgressDrawable.RingState ring = this.ring;
        // Converts dp to pixels; for example, density 2 gives an 80 by 80 intrinsic size and a 5
        // px stroke.
        float density = this.resources.getDisplayMetrics().density;
        this.width = sizeXDP * (double) density;
        this.height = sizeYDP * (double) density;
        // The stroke width has to be set before updateBounds, which derives the arc inset from it.
        ring.setStrokeWidth((float) strokeWidthDP * density);
        ring.setRadius(radiusDP * (double) density);
        ring.updateBounds((int) this.width, (int) this.height);
    }

    public void setBackgroundColor(int color) {
        this.ring.setBackgroundColor(color);
    }

    public void setColor(int color) {
        this.ring.setColor(color);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) this.width;
    }

    public void draw(Canvas c) {
        Rect bounds = this.getBounds();
        int saveCount = c.save();
        // The canvas is rotated around the bounds center before the ring draws and restored
        // afterwards, so the rotation does not carry into later drawing on the same canvas.
        c.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        this.ring.drawRing(c, bounds);
        c.restoreToCount(saveCount);
    }

    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public void setAlpha(int alpha) {
        // Only stores the value; drawRing applies it on the next draw, and no redraw is requested
        // here.
        this.ring.setAlpha2(alpha);
    }

    public int getAlpha() {
        return this.ring.getAlpha2();
    }

    public void setColorFilter(ColorFilter colorFilter) {
        ring.setColorFilter2(colorFilter);
    }

    public boolean isRunning() {
        // Before the first start or startAnimation there is no animation, so the result is false.
        return this.animation != null && this.animation.hasStarted() && !this.animation.hasEnded();
    }

    /**
     * Builds a fresh spin animation and snapshots the ring. If an arc is showing because the trims
     * differ, the first 666 ms cycle runs in restarting mode, collapsing the arc from the
     * snapshot, and the repeat listener then switches to 1332 ms normal cycles. With no arc, the
     * ring is zeroed and normal cycles start at once.
     */
    public void start() {
        this.createSpinAnimation();
        this.animation.reset();
        this.ring.storeState();
        if (this.ring.getEndTrim() != this.ring.getStartTrim()) {
            this.restarting = true;
            animation.setDuration(666L);
            this.view.startAnimation(this.animation);
        } else {
            this.ring.resetState();
            animation.setDuration(1332L);
            this.view.startAnimation(this.animation);
        }
    }

    /**
     * Clears restarting so a later spin begins normally, and zeroes the canvas rotation and the
     * ring's trims, rotation and snapshot.
     */
    public void stop() {
        this.view.clearAnimation();
        this.restarting = false;
        this.setRotation(0.0F);
        this.ring.resetState();
    }

    /**
     * Stops any running animation, then grows the arc from the top of the circle to the fraction
     * to of a turn. For example, to 0.5 ends with a half circle starting at -90 degrees and
     * sweeping 180. A duration of 0 falls back to 666 ms.
     */
    public void startAnimation(float to, long duration) {
        stop();
        createFinishAnimation(to);
        animation.reset();
        ring.storeState();
        animation.setDuration(duration == 0 ? 666L : duration);
        this.view.startAnimation(animation);
    }

    private void setRotation(float rotation) {
        this.rotation = rotation;
        this.invalidateSelf();
    }

    private void createFinishAnimation(final float to) {
        final CircularProgressDrawable.RingState ring = this.ring;
        Animation finishAnimation = new Animation() {
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The start trim stays at -0.25 of a turn, which drawRing turns into -90 degrees,
                // the top of the circle; only the end trim grows, from -0.25 to to - 0.25.
                float targetValue = to * interpolatedTime;
                ring.setStartTrim(START_TRIM_DURATION_OFFSET * 1);
                ring.setRotation(0.0F);
                ring.setEndTrim(targetValue + START_TRIM_DURATION_OFFSET * 1);
            }
        };
        // The accelerating curve grows the arc slowly at first and faster toward the end; no
        // repeat count is set, so the animation plays once.
        finishAnimation.setInterpolator(accelerateInterpolator);
        finishAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.animation = finishAnimation;
    }

    /**
     * Restarting frame. The start trim moves from its stored value toward the stored end minus
     * getStrokeAngle, while the end trim holds its stored value. The ring rotation moves from the
     * stored rotation to the next whole number above storedRotation / 0.8; for example, a stored
     * 0.3 gives floor(0.375) + 1 = 1.
     */
    private void applyFinishTransformation(float interpolatedTime, CircularProgressDrawable.RingState ring) {
        float targetEndTrim = (float) (Math.floor(ring.getStoredRotation() / MAX_ARC) + 1.0D);
        float storedArc = getStrokeAngle(ring);
        float startTrim = ring.getStoredStartTrim() + (ring.getStoredEndTrim() - storedArc - ring.getStoredStartTrim()) * interpolatedTime;
        ring.setStartTrim(startTrim);
        ring.setEndTrim(ring.getStoredEndTrim());
        float rotation =  ring.getStoredRotation() + (targetEndTrim - ring.getStoredRotation()) * interpolatedTime;
        ring.setRotation(rotation);
    }

    private float getStrokeAngle(CircularProgressDrawable.RingState ring) {
        // Divides the stroke width by the circumference, then passes the result through
        // Math.toRadians. With a 2.5 stroke and an 8.75 radius this is about 2.5 / 54.98 ≈ 0.0455,
        // giving about 0.00079.
        return (float) Math.toRadians(ring.getStrokeWidth() / (ring.getRadius() * 6.283185307179586D));
    }

    /**
     * Set by start when an arc is already showing, and cleared by stop or by the first repeat;
     * while it is set, spin frames run applyFinishTransformation instead of the normal spin.
     */
    boolean restarting;

    private void createSpinAnimation() {
        final CircularProgressDrawable.RingState ring = this.ring;
        Animation animation = new Animation() {
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (restarting) {
                    applyFinishTransformation(interpolatedTime, ring);
                } else {
                    // Normal frame, where all values come from the snapshot taken on start or on
                    // the last repeat. In the first half of the cycle the start trim advances by
                    // 0.8 - minArc of a turn, and in the second half the end trim advances by the
                    // same amount. Each half is eased by the fast-out-slow-in curve, so the arc
                    // first shrinks and then grows.
                    float minArc = getStrokeAngle(ring);
                    float maxArc = ring.getStoredEndTrim();
                    float expectedEndPosition = maxArc + 0.8f - minArc;
                    float endTrim = ring.getStoredStartTrim();
                    float expectedStartPosition = endTrim + 0.8f - minArc;
                    float startTrim = ring.getStoredRotation();

                    if (interpolatedTime <= 0.5F) {
                        // Maps the first half onto 0..1; for example, interpolatedTime 0.25
                        // becomes 0.5.
                        float normalizedTime = interpolatedTime / 0.5F;
                        float start = endTrim + (expectedStartPosition - endTrim) * materialInterpolator.getInterpolation(normalizedTime);
                        ring.setStartTrim(start);
                    }

                    if (interpolatedTime > 0.5F) {
                        float normalizedTime = (interpolatedTime - 0.5F) / 0.5F;
                        float end = maxArc + (expectedEndPosition - maxArc) * materialInterpolator.getInterpolation(normalizedTime);
                        ring.setEndTrim(end);
                    }

                    // The ring turns a further quarter turn over each cycle.
                    float rotation = startTrim + 0.25F * interpolatedTime;
                    ring.setRotation(rotation);
                    // The canvas turns 216 degrees per cycle plus 216 per counter step (1080 / 5).
                    // For example, counter 2 at time 0.5 gives 108 + 432 = 540 degrees; after five
                    // normal cycles the counter wraps to 0, having covered 1080 degrees.
                    float groupRotation = 216.0F * interpolatedTime + 1080 * (CircularProgressDrawable.this.groupRotation / 5.0F);
                    CircularProgressDrawable.this.setRotation(groupRotation);
                }
            }
        };
        // -1 is Animation.INFINITE and 1 is Animation.RESTART, so the cycle restarts from time 0
        // until stop clears the view animation.
        animation.setRepeatCount(-1);
        animation.setRepeatMode(1);
        animation.setInterpolator(linearInterpolator);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                groupRotation = 0;
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
                // At each cycle boundary the current values become the new snapshot, and then the
                // start trim is set to the end trim. After a restarting cycle this switches to
                // 1332 ms normal cycles without advancing the counter; otherwise the counter steps
                // modulo 5.
                ring.storeState();
                ring.setStartTrim(ring.getEndTrim());
                if (restarting) {
                    restarting = false;
                    animation.setDuration(1332L);
                } else {
                    CircularProgressDrawable.this.groupRotation = (CircularProgressDrawable.this.groupRotation + 1.0F) % 5.0F;
                }
            }
        });
        this.animation = animation;
    }

    /**
     * Fractions of a turn: -0.25 puts the finish arc's start at the top, and 0.8 is the divisor
     * applyFinishTransformation uses to pick its target rotation.
     */
    private static final float START_TRIM_DURATION_OFFSET = -0.25f;
    private static final float MAX_ARC = 8.0F / 10.0F;

    /**
     * Holds the ring's paints, colors, radius and trims, plus a snapshot of trims and rotation
     * that the animations interpolate from.
     */
    private static class RingState {
        private final RectF arcBounds = new RectF();
        private final Paint arcPaint = new Paint();
        private final Paint backgroundPaint = new Paint();

        private float strokeWidth = 5.0F;
        /**
         * Inset of the arc rectangle from the bounds, replaced in updateBounds by half the stroke
         * rounded up so the stroke stays inside the bounds.
         */
        private float inset = 2.5F;

        private float startTrim = 0.0F;
        private float endTrim = 0.0F;
        private float rotation = 0.0F;
        private double radius;
        private int color = Color.BLACK;
        private int backgroundColor = Color.TRANSPARENT;
        private final Drawable.Callback callback;
        private int alpha = 255;

        public RingState(Drawable.Callback callback) {
            this.callback = callback;
            // Both paints stroke outlines instead of filling, so the background draws a ring
            // rather than a disc.
            this.arcPaint.setStrokeCap(Paint.Cap.SQUARE);
            this.arcPaint.setAntiAlias(true);
            this.arcPaint.setStyle(Paint.Style.STROKE);
            this.backgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
            this.backgroundPaint.setAntiAlias(true);
            this.backgroundPaint.setStyle(Paint.Style.STROKE);
        }

        public void drawRing(Canvas c, Rect bounds) {
            RectF arcBounds = this.arcBounds;
            arcBounds.set(bounds);
            arcBounds.inset(this.inset, this.inset);
            // For example, startTrim 0.1, endTrim 0.4 and rotation 0.25 give 126 and 234 degrees,
            // a 108 degree sweep; drawArc measures 0 degrees at three o'clock, going clockwise.
            float startAngle = (this.startTrim + this.rotation) * 360.0F;
            float endAngle = (this.endTrim + this.rotation) * 360.0F;
            float sweepAngle = endAngle - startAngle;
            this.backgroundPaint.setColor(this.backgroundColor);
            // A stored value below 255 sets the arc alpha to that value. At 255 or
            // above, the arc paint keeps its current alpha.
            if (alpha < 255) {
                this.arcPaint.setAlpha(alpha);
            }
            // The background circle draws first, so the arc paints over it.
            c.drawArc(arcBounds, 0.0F, 360.0F, false, this.backgroundPaint);
            this.arcPaint.setColor(this.color);
            if (alpha < 255) {
                this.arcPaint.setAlpha(alpha);
            }
            c.drawArc(arcBounds, startAngle, sweepAngle, false, this.arcPaint);
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        /**
         * The filter goes on the arc paint only, so the background circle draws without it.
         */
        public void setColorFilter2(ColorFilter colorFilter) {
            arcPaint.setColorFilter(colorFilter);
            invalidate();
        }

        public void setAlpha2(int alpha) {
            this.alpha = alpha;
        }

        public int getAlpha2() {
            return alpha;
        }

        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            this.arcPaint.setStrokeWidth(strokeWidth);
            this.backgroundPaint.setStrokeWidth(strokeWidth);
            this.invalidate();
        }

        public float getStrokeWidth() {
            return this.strokeWidth;
        }

        public void setStartTrim(float startTrim) {
            this.startTrim = startTrim;
            this.invalidate();
        }

        public float getStartTrim() {
            return this.startTrim;
        }

        public void setEndTrim(float endTrim) {
            this.endTrim = endTrim;
            this.invalidate();
        }

        public float getEndTrim() {
            return this.endTrim;
        }

        public void setRadius(double radius) {
            this.radius = radius;
        }

        public double getRadius() {
            return this.radius;
        }

        public float getStoredRotation() {
            return storedRotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
            this.invalidate();
        }

        public float getStoredStartTrim() {
            return this.storedStartTrim;
        }

        public float getStoredEndTrim() {
            return this.storedEndTrim;
        }

        private float storedStartTrim;
        private float storedEndTrim;
        private float storedRotation;

        /**
         * Snapshot that both animations' frames read as their starting point.
         */
        public void storeState() {
            storedStartTrim = startTrim;
            storedEndTrim = endTrim;
            storedRotation = rotation;
        }

        /**
         * Zeroes the snapshot and the live values; the setters invalidate the drawable.
         */
        public void resetState() {
            storedStartTrim = 0;
            storedEndTrim = 0;
            storedRotation = 0;
            setStartTrim(0);
            setEndTrim(0);
            setRotation(0);
        }

        public void updateBounds(int width, int height) {
            // The inset is half the stroke, rounded up; for example, a 5 px stroke gives 3.
            this.inset = (float) Math.ceil(this.strokeWidth / 2.0F);
        }

        private void invalidate() {
            // The argument is null, and the outer callback ignores it and invalidates the outer
            // drawable.
            callback.invalidateDrawable(null);
        }
    }
}
