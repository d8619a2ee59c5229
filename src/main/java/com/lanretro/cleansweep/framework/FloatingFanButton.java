package com.lanretro.cleansweep.framework;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.animation.Animation;

/**
 * A {@link FloatingActionButton} with fan animation support.
 */
public class FloatingFanButton extends FloatingActionButton {

  public interface FanAnimationListener {

    /**
     * Called when fan animation is stopped.
     */
    void onFanAnimationEnd();
  }

  public FloatingFanButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Start the fan animation.
   */
  public void startFanAnimation(final long centerX, final long centerY, long angularSpeed) {
    // The duration is unlimited, so only stopFanAnimation or cancelFanAnimation ends it.
    Animation animation = new SpinAnimation(centerX, centerY, angularSpeed);
    // Set the animation duration to unlimited.
    // The animation should be stopped by calling stopFanAnimation().
    animation.setDuration(Long.MAX_VALUE);
    startAnimation(animation);
  }

  /**
   * Stop the fan animation.
   *
   * @param listener FanAnimationListener instance
   */
  public void stopFanAnimation(final FanAnimationListener listener) {
    // Only a running SpinAnimation is stopped gracefully. Otherwise the listener is told at once.
    // A null listener is allowed in both branches.
    Animation animation = getAnimation();
    if (animation != null && animation instanceof SpinAnimation) {
      // Set listener to detect the animation end.
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
        }

        // This listener is attached before markStopTime is called.
        @Override public void onAnimationEnd(Animation animation) {
          if (getAnimation() != null) {
            // Clear the animation after stopped and before notifying the listener.
            clearAnimation();
          }
          if (listener != null) {
            listener.onFanAnimationEnd();
          }
        }

        @Override public void onAnimationRepeat(Animation animation) {
        }
      });

      ((SpinAnimation) animation).markStopTime();
    } else {
      if (listener != null) {
        listener.onFanAnimationEnd();
      }
    }
  }

  /**
   * Clears any animation at once without notifying a FanAnimationListener.
   */
  public void cancelFanAnimation(){
    if (getAnimation() != null) {
      // Clear the animation immediately.
      clearAnimation();
    }
  }
}
