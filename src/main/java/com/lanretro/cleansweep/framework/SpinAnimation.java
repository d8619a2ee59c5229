/*
 * Rotates a view continuously, advancing the angle by the wall-clock time between frames rather
 * than by the animation's interpolated time. The rate ramps up over an acceleration period after
 * start and then holds steady. After markStopTime it decays to zero over a fade period, after
 * which the end callback fires. The animation listens to itself to record the start time and
 * forwards each event to the caller's listener.
 */
package com.lanretro.cleansweep.framework;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * Custom Spinner complete with timed animation sequence
 */
public class SpinAnimation extends Animation implements Animation.AnimationListener {
    private float centerX;
    private float centerY;
    private float rotation = 0;
    private long lastFrameTime = 0;
    private long startTime = 0;
    private long duration = 0;
    private long stopTime = 0;
    private long fadeDuration = 0;
    private float rotationSpeed = 0;
    private AccelerateInterpolator accelerateInterpolator;
    private DecelerateInterpolator decelerateInterpolator;
    private AnimationListener listener = null;

    public SpinAnimation(long acceleration, long speed, long fadeOut) {
        // speed is milliseconds per full turn; for example, 1000 gives 0.36 degrees per ms.
        rotationSpeed = 360f / speed;
        duration = acceleration;
        fadeDuration = fadeOut;
    }

    public void markStopTime() {
        stopTime = System.currentTimeMillis();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Registers itself as listener so onAnimationStart can set startTime.
        super.setAnimationListener(this);
        centerX = resolveSize(RELATIVE_TO_SELF, 0.5f, width, parentWidth);
        centerY = resolveSize(RELATIVE_TO_SELF, 0.5f, height, parentHeight);
        accelerateInterpolator = new AccelerateInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float scaleFactor = getScaleFactor();
        long currentTime = System.currentTimeMillis();
        if (lastFrameTime == 0) lastFrameTime = currentTime;

        // Fading
        if (stopTime != 0 && currentTime > stopTime + fadeDuration) {
            // Animation done
            onAnimationEnd(this);
            // Once the fade period is over, the end callback runs on every such frame and the
            // angle stays at 0.
            rotation = 0;
        } else if (stopTime != 0 && currentTime > stopTime) {
            // Fading
            float fadeTime = (float) (currentTime - stopTime) / fadeDuration;
            float rate = rotationSpeed * (1 - decelerateInterpolator.getInterpolation(fadeTime));
            rotation = (rotation + (currentTime - lastFrameTime) * rate) % 360;

        // Acceleration
        } else if (currentTime > startTime + duration) {
            // Accelerated complete
            rotation = (rotation + (currentTime - lastFrameTime) * rotationSpeed) % 360;
        } else if (currentTime > startTime) {
            // Accelerating
            float accelerationTime = (float) (currentTime - startTime) / duration;
            // The accelerate curve squares the fraction, so halfway through acceleration the rate
            // is a quarter of full speed.
            float rate = rotationSpeed * accelerateInterpolator.getInterpolation(accelerationTime);
            rotation = (rotation + (currentTime - lastFrameTime) * rate) % 360;
        }
        // The pivot is the view center, scaled by the animation's scale factor.
        t.getMatrix().setRotate(rotation, centerX * scaleFactor, centerY * scaleFactor);
        // Saved so the next frame advances only by the time since this one.
        lastFrameTime = currentTime;
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        super.setAnimationListener(this);
        // The base class keeps this object as its listener, and the caller's listener receives the
        // forwarded events.
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (listener != null) {
            listener.onAnimationRepeat(animation);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing stopTime drops any pending fade; startTime is set again when the restarted
        // animation fires onAnimationStart.
        rotation = 0;
        startTime = 0;
        stopTime = 0;
    }
}
