/*
 * Shows the week's clean-log entries as a row of trophy icons in a RecyclerView. setDays swaps in
 * the list and refreshes all items. Each holder slides its icon in when bound to a position higher
 * than any it has animated before. It also rings the entry marked as the streak start and picks
 * the image level from whether that day was cleaned.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lanretro.cleansweep.R;

import java.util.List;

class CleanStreakTrophyAdapter extends RecyclerView.Adapter<CleanStreakTrophyAdapter.TrophyViewHolder> {
    /**
     * May be null before setDays; getItemCount then reports 0, so no bind is requested.
     */
    private List<CleanStreakData.CleanLogEntry> days;

    @Override
    public TrophyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTrophyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TrophyViewHolder holder, int position) {
        bindTrophyViewHolder(holder, position);
    }

    void setDays(List<CleanStreakData.CleanLogEntry> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days != null ? days.size() : 0;
    }

    public TrophyViewHolder createTrophyViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be an ImageView, or this cast fails.
        ImageView iconView = (ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_card_clean_streak_trophy_item, parent, false);
        return new TrophyViewHolder(iconView);
    }

    public void bindTrophyViewHolder(CleanStreakTrophyAdapter.TrophyViewHolder holder,
                                     int position) {
        holder.bind(position, days.get(position));
    }

    static final class TrophyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView trophyView;
        /**
         * The highest position this holder has animated; starting at -1 makes the first bind
         * always animate.
         */
        private int lastAnimatedPosition = -1;

        public TrophyViewHolder(ImageView iconView) {
            super(iconView);
            trophyView = iconView;
        }

        public void bind(int position, CleanStreakData.CleanLogEntry cleanLog) {
            animateIn(position);

            // The else branch clears the background because holders are reused and may still carry
            // the ring from an earlier position.
            if (cleanLog.isStreakStarted()) {
                showCurrentDayBackground();
            } else {
                trophyView.setBackground(null);
            }
            if (cleanLog.isCleaned()) {
                // Image level 1 marks a cleaned day and 0 an uncleaned one; the drawable decides
                // how each level looks.
                trophyView.setImageLevel(1);
            } else {
                trophyView.setImageLevel(0);
            }
        }

        private void showCurrentDayBackground() {
            trophyView.setBackground(ContextCompat.getDrawable(
                    trophyView.getContext(),
                    R.drawable.clean_streak_current_day_trophy_circle));
        }

        private void animateIn(int position) {
            // The check is per holder, so a recycled holder rebound to a lower position does not
            // animate again.
            if (position > lastAnimatedPosition) {
                Animation animation = AnimationUtils.loadAnimation(trophyView.getContext(),
                        R.anim.report_card_clean_streak_trophy_slide_in_right);
                // Staggers the icons: position 3 starts 150 ms after position 0.
                animation.setStartOffset(position * 50);
                animation.setInterpolator(new LinearInterpolator());
                trophyView.startAnimation(animation);
                lastAnimatedPosition = position;
            }
        }
    }
}
