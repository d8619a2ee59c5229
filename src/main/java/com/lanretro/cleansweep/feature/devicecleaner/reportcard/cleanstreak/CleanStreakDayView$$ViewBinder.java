/*
 * Binds the day count text, the day label text and the root layout of CleanStreakDayView from its
 * inflated layout. bind looks up each id and casts it to the field type, failing with the field's
 * name if an id is missing. unbind nulls the three fields.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

@SuppressWarnings("unchecked")
public class CleanStreakDayView$$ViewBinder<T extends com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak.CleanStreakDayView> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in the CleanStreakDayView constructor, after the day view layout
   * has been inflated.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.view_clean_streak_day_count, "field 'mDayCount'"), R.id.view_clean_streak_day_count, "field 'mDayCount'");
    target.mDayCount = (TextView) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.view_clean_streak_day_text, "field 'mDayText'"), R.id.view_clean_streak_day_text, "field 'mDayText'");
    target.mDayText = (TextView) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.view_clean_streak_root, "field 'mRootLayout'"), R.id.view_clean_streak_root, "field 'mRootLayout'");
    target.mRootLayout = (LinearLayout) view;
  }

  /**
   * Clears the same three fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.mDayCount = null;
    target.mDayText = null;
    target.mRootLayout = null;
  }
}
