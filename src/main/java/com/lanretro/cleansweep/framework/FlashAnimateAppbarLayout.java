/*
 * An app bar that can draw a flash. startFlash() records a color, a start time and a duration.
 * Each onDraw() then paints a rectangle of that color rising from the bottom edge and invalidates
 * itself until the duration has passed. After that it clears the state and notifies the
 * FlashListener.
 */
package com.lanretro.cleansweep.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

/**
 * The class for appbar layout with flash animation support. Use startFlash(int, long) for the
 * flash animation.
 */
public class FlashAnimateAppbarLayout extends AppBarLayout {
  private long flashStartTime;
  private long flashDuration = 0;
  private boolean flashing = false;

  private Paint flashPaint;
  private FlashListener flashListener = null;
  private AccelerateInterpolator interpolator;

  public interface FlashListener {

    void onFlashEnd();
  }

  public FlashAnimateAppbarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    setWillNotDraw(false);
    flashPaint = new Paint();
    interpolator = new AccelerateInterpolator();
  }

  public void setFlashListener(FlashListener fl) {
    flashListener = fl;
  }

  public void startFlash(int color, long duration) {
    // A zero duration would divide by zero in onDraw(), so it is rejected.
    if (duration <= 0) {
      throw new IllegalArgumentException("duration can not be zero or negative value.");
    }
    flashPaint.setColor(color);
    flashStartTime = System.currentTimeMillis();

    flashDuration = duration;
    flashing = true;
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (!flashing) {
      return;
    }

    long now = System.currentTimeMillis();
    // The accelerate interpolator squares the elapsed fraction. With a 400 ms duration at 200 ms,
    // p is 0.5 and v is 0.25, so on a 100 px bar the rectangle spans y 75 to 100.
    final float p = (float) (now - flashStartTime) / (float) flashDuration;
    float v = interpolator.getInterpolation(p);

    canvas.drawRect(0, (int) (getHeight() * (1 - v)), getWidth(), getHeight(), flashPaint);

    // The frame that passes the end time still draws, then resets the state and calls the listener
    // once.
    if (now > flashStartTime + flashDuration) {
      flashStartTime = 0;
      flashDuration = 0;
      flashing = false;
      if (flashListener != null) {
        flashListener.onFlashEnd();
      }
    }

    // Request the next frame.
    invalidate();
  }
}
