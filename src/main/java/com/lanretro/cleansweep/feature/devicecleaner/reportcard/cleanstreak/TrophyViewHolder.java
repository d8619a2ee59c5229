/*
 * Draws one day of the clean streak as a trophy image. The clean flag decides whether the slot
 * gets the highlight background. The attended flag decides the image level. Newly reached
 * positions slide in once, with a delay that grows with the position.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lanretro.cleansweep.R;

final class TrophyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Starts at -1 so the first bind, even at position 0, animates. It is tracked per holder. A
     * recycled holder that is later bound to a lower position skips the animation.
     */
    private int lastAnimatedPosition = -1;
    private final ImageView trophyView;

    public TrophyViewHolder(ImageView trophyView) {
        super(trophyView);
        this.trophyView = trophyView;
    }

    public void bind(int position, CleanLogDay day) {
        animateIn(position);
        if (day.isClean()) {
            highlightCurrentDay();
        } else {
            // Clears the highlight a recycled holder may still carry from a clean day.
            trophyView.setBackground(null);
        }
        // Image level 1 shows the trophy for a day with a clean, level 0 the empty slot
        if (day.isAttended()) {
            trophyView.setImageLevel(1);
        } else {
            trophyView.setImageLevel(0);
        }
    }

    private void highlightCurrentDay() {
        trophyView.setBackground(ContextCompat.getDrawable(trophyView.getContext(),
                R.drawable.clean_streak_current_day_trophy_circle));
    }

    private void animateIn(int position) {
        // Each new position slides in once, staggered by its index
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(trophyView.getContext(),
                    R.anim.report_card_clean_streak_trophy_slide_in_right);
            // Waits 50 ms per position: position 4 starts after 200 ms.
            animation.setStartOffset(position * 50);
            animation.setInterpolator(new LinearInterpolator());
            trophyView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }
}
