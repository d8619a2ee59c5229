package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanretro.cleansweep.R;

import java.util.List;

/**
 * Shows one trophy item per day in the clean log, in list order. It hands each day and its
 * position to TrophyViewHolder, which uses the position to stagger the slide-in animation.
 */
class TrophyAdapter extends RecyclerView.Adapter<TrophyViewHolder> {

    private List<CleanLogDay> cleanLog;

    /**
     * Replaces the list reference without copying it and redraws every item. Passing null empties
     * the view.
     */
    void setCleanLog(List<CleanLogDay> cleanLog) {
        this.cleanLog = cleanLog;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cleanLog != null ? cleanLog.size() : 0;
    }

    @Override
    public TrophyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the inflated layout's root view to be an ImageView.
        ImageView trophyView = (ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_card_clean_streak_trophy_item, parent, false);
        return new TrophyViewHolder(trophyView);
    }

    @Override
    public void onBindViewHolder(TrophyViewHolder holder, int position) {
        holder.bind(position, cleanLog.get(position));
    }
}
