/*
 * Connects HomeFragment's view fields to the views in a layout and sends clicks on three of those
 * views to fragment methods. bind looks up each id, casts the result to the field's type and
 * stores it. For the fan button, the device cleaner row and the app manager row, it also attaches
 * a click listener. unbind sets those same fields back to null. HomeFragment calls bind right
 * after inflating its layout and calls unbind from onDestroyView.
 */
package com.lanretro.cleansweep.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

 /**
  * T is bound to HomeFragment, so the fields and click handlers below must stay reachable from
  * this package.
  */
 public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids. Each view is found and cast before any
   * listener is attached to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method because one view serves both. It
    // appears in the error findRequiredView raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.home_btn_clean, "field 'mFan' and method 'onCleanClicked'");
    // castView checks the view against the field's declared type, FloatingFanButton here, using
    // the same id and description in its message.
    target.mFan = finder.castView(view, R.id.home_btn_clean, "field 'mFan'");
    // DebouncingOnClickListener drops taps that arrive before the previous debounced click has
    // been processed, so a quick double tap calls onCleanClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanClicked();
      }
    });
    // No listener is attached to mFlashLayout here. HomeFragment sets one itself in
    // showPermissionRequired.
    view = finder.findRequiredView(source, R.id.home_view_flash_layout, "field 'mFlashLayout'");
    target.mFlashLayout = finder.castView(view, R.id.home_view_flash_layout, "field 'mFlashLayout'");
    view = finder.findRequiredView(source, R.id.home_view_progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.home_view_progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.home_txt_circle_title, "field 'mCircleTitle'");
    target.mCircleTitle = finder.castView(view, R.id.home_txt_circle_title, "field 'mCircleTitle'");
    view = finder.findRequiredView(source, R.id.home_txt_circle_subtitle, "field 'mCircleSubtitle'");
    target.mCircleSubtitle = finder.castView(view, R.id.home_txt_circle_subtitle, "field 'mCircleSubtitle'");
    view = finder.findRequiredView(source, R.id.device_cleaner_icon, "field 'mDeviceCleanerIcon'");
    target.mDeviceCleanerIcon = finder.castView(view, R.id.device_cleaner_icon, "field 'mDeviceCleanerIcon'");
    view = finder.findRequiredView(source, R.id.device_cleaner_text, "field 'mDeviceCleanerText'");
    target.mDeviceCleanerText = finder.castView(view, R.id.device_cleaner_text, "field 'mDeviceCleanerText'");
    view = finder.findRequiredView(source, R.id.cleaned_icon, "field 'mCleanedIcon'");
    target.mCleanedIcon = finder.castView(view, R.id.cleaned_icon, "field 'mCleanedIcon'");
    view = finder.findRequiredView(source, R.id.app_manager_text, "field 'mAppManagerSubtitle'");
    target.mAppManagerSubtitle = finder.castView(view, R.id.app_manager_text, "field 'mAppManagerSubtitle'");
    view = finder.findRequiredView(source, R.id.home_txt_circle_data_used, "field 'mDataUsed'");
    target.mDataUsed = finder.castView(view, R.id.home_txt_circle_data_used, "field 'mDataUsed'");
    // The handler name is used exactly as HomeFragment spells it, lower-case "c" included.
    view = finder.findRequiredView(source, R.id.device_cleaner, "field 'mDeviceCleanerLayout' and method 'handleDevicecleanerClick'");
    target.mDeviceCleanerLayout = finder.castView(view, R.id.device_cleaner, "field 'mDeviceCleanerLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleDevicecleanerClick();
      }
    });
    // Unlike the device cleaner row, this click goes straight to a fragment method that starts an
    // activity.
    view = finder.findRequiredView(source, R.id.app_manager, "field 'mAppManagerLayout' and method 'showAppManager'");
    target.mAppManagerLayout = finder.castView(view, R.id.app_manager, "field 'mAppManagerLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAppManager();
      }
    });
    view = finder.findRequiredView(source, R.id.blank_space, "field 'mBlankSpace'");
    target.mBlankSpace = finder.castView(view, R.id.blank_space, "field 'mBlankSpace'");
    view = finder.findRequiredView(source, R.id.fragment_home_upsell_icon, "field 'mReferralIcon'");
    target.mReferralIcon = finder.castView(view, R.id.fragment_home_upsell_icon, "field 'mReferralIcon'");
    view = finder.findRequiredView(source, R.id.fragment_home_upsell_title, "field 'mReferralTitle'");
    target.mReferralTitle = finder.castView(view, R.id.fragment_home_upsell_title, "field 'mReferralTitle'");
    view = finder.findRequiredView(source, R.id.fragment_home_upsell_description, "field 'mReferralDescription'");
    target.mReferralDescription = finder.castView(view, R.id.fragment_home_upsell_description, "field 'mReferralDescription'");
    view = finder.findRequiredView(source, R.id.report_card_handle, "field 'mReportCardHandle'");
    target.mReportCardHandle = finder.castView(view, R.id.report_card_handle, "field 'mReportCardHandle'");
    // mUpSellRoot gets no listener at bind time. showReferral sets one from the UpSellItem.
    view = finder.findRequiredView(source, R.id.fragment_home_upsell_root, "field 'mUpSellRoot'");
    target.mUpSellRoot = finder.castView(view, R.id.fragment_home_upsell_root, "field 'mUpSellRoot'");
  }

  /**
   * Nulls all 18 fields that bind assigned. The click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mFan = null;
    target.mFlashLayout = null;
    target.mProgressLayout = null;
    target.mCircleTitle = null;
    target.mCircleSubtitle = null;
    target.mDeviceCleanerIcon = null;
    target.mDeviceCleanerText = null;
    target.mCleanedIcon = null;
    target.mAppManagerSubtitle = null;
    target.mDataUsed = null;
    target.mDeviceCleanerLayout = null;
    target.mAppManagerLayout = null;
    target.mBlankSpace = null;
    target.mReferralIcon = null;
    target.mReferralTitle = null;
    target.mReferralDescription = null;
    target.mReportCardHandle = null;
    target.mUpSellRoot = null;
  }
}
