/*
 * Binds the six views of CleanStreakCompoundView from its inflated layout to the fields that
 * ButterKnife.bind fills on the view. bind looks up each id in source and casts it to the field's
 * type. unbind clears the same six fields so the views can be released.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

@SuppressWarnings("unchecked")
public class CleanStreakCompoundView$$ViewBinder<T extends com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak.CleanStreakCompoundView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the field, when an id is absent from source. castView checks
   * the found view against the field type before the plain cast is assigned.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.clean_streak_badge_and_day_text_switcher, "field 'mTextSwitcher'"), R.id.clean_streak_badge_and_day_text_switcher, "field 'mTextSwitcher'");
    target.mTextSwitcher = (TextSwitcher) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.clean_streak_corner_badge_image, "field 'mCornerBadgeView'"), R.id.clean_streak_corner_badge_image, "field 'mCornerBadgeView'");
    target.mCornerBadgeView = (ImageView) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.clean_streak_total_yellow_trophy_count, "field 'mYellowTrophyCount'"), R.id.clean_streak_total_yellow_trophy_count, "field 'mYellowTrophyCount'");
    target.mYellowTrophyCount = (TextView) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.clean_streak_current_week_trophies, "field 'mCurrentWeekTrophies'"), R.id.clean_streak_current_week_trophies, "field 'mCurrentWeekTrophies'");
    target.mCurrentWeekTrophies = (RecyclerView) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.clean_streak_day_view, "field 'mCleanStreakDayView'"), R.id.clean_streak_day_view, "field 'mCleanStreakDayView'");
    target.mCleanStreakDayView = (CleanStreakDayView) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.clean_streak_pending_badge, "field 'mPendingBadgeView'"), R.id.clean_streak_pending_badge, "field 'mPendingBadgeView'");
    target.mPendingBadgeView = (ImageView) view;
  }

  /**
   * Nulls every field that bind set, in the same order; it does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTextSwitcher = null;
    target.mCornerBadgeView = null;
    target.mYellowTrophyCount = null;
    target.mCurrentWeekTrophies = null;
    target.mCleanStreakDayView = null;
    target.mPendingBadgeView = null;
  }
}
