/*
 * Connects DeviceCleanerFragment's bound fields to views found by id in the given source, and
 * attaches its two click methods. bind must run before any of those fields are used. unbind nulls
 * the fields again. findRequiredView fails when an id is absent and puts the description string
 * into its error message, so the strings name the field or method affected. castView converts the
 * found View to the field's declared type.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

/**
 * The bound T may be any subclass of the fragment, since only the named fields and methods are
 * used.
 */
public class DeviceCleanerFragment$$ViewBinder<T extends DeviceCleanerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: a lookup by id, which fails if the view is missing, then a cast
    // to the field's type using the same description.
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_view_flash_layout, "field 'mFlashLayout'");
    target.mFlashLayout = finder.castView(view, R.id.device_cleaner_view_flash_layout, "field 'mFlashLayout'");
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_txt_circle_title, "field 'mHeaderTitle'");
    target.mHeaderTitle = finder.castView(view, R.id.device_cleaner_txt_circle_title, "field 'mHeaderTitle'");
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_txt_circle_subtitle, "field 'mHeaderSubTitle'");
    target.mHeaderSubTitle = finder.castView(view, R.id.device_cleaner_txt_circle_subtitle, "field 'mHeaderSubTitle'");
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_txt_circle_data_used, "field 'mHeaderDataUsed'");
    target.mHeaderDataUsed = finder.castView(view, R.id.device_cleaner_txt_circle_data_used, "field 'mHeaderDataUsed'");
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_cleaned_icon, "field 'mHeaderCleaned'");
    target.mHeaderCleaned = finder.castView(view, R.id.device_cleaner_cleaned_icon, "field 'mHeaderCleaned'");
    // The clean button carries both a field and a click method, so its lookup description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_btn_clean, "field 'mCleanButton' and method 'cleanButtonClicked'");
    target.mCleanButton = finder.castView(view, R.id.device_cleaner_btn_clean, "field 'mCleanButton'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls cleanButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cleanButtonClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_task_list, "field 'mTaskListLayout'");
    target.mTaskListLayout = finder.castView(view, R.id.device_cleaner_task_list, "field 'mTaskListLayout'");
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_task_list_loading_progress, "field 'mTaskListProgressbar'");
    target.mTaskListProgressbar = finder.castView(view, R.id.device_cleaner_task_list_loading_progress, "field 'mTaskListProgressbar'");
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_normal_header, "field 'mNormalHeaderLayout'");
    target.mNormalHeaderLayout = finder.castView(view, R.id.device_cleaner_normal_header, "field 'mNormalHeaderLayout'");
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_clean_full_screen_header, "field 'mFullScreenCleanLayout'");
    target.mFullScreenCleanLayout = finder.castView(view, R.id.device_cleaner_clean_full_screen_header, "field 'mFullScreenCleanLayout'");
    view = (View) finder.findRequiredView(source, R.id.tasks, "field 'mTasksView'");
    target.mTasksView = finder.castView(view, R.id.tasks, "field 'mTasksView'");
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_click_sink_view, "field 'mClickSinkView'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.mClickSinkView = view;
    // The app manager view has no field; it is looked up only to attach the click listener.
    view = (View) finder.findRequiredView(source, R.id.device_cleaner_show_app_manager, "method 'onAppManagerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAppManagerClicked();
      }
    });
  }

  /**
   * Clears only the field references. The listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mFlashLayout = null;
    target.mHeaderTitle = null;
    target.mHeaderSubTitle = null;
    target.mHeaderDataUsed = null;
    target.mHeaderCleaned = null;
    target.mCleanButton = null;
    target.mTaskListLayout = null;
    target.mTaskListProgressbar = null;
    target.mNormalHeaderLayout = null;
    target.mFullScreenCleanLayout = null;
    target.mTasksView = null;
    target.mClickSinkView = null;
  }
}
