/*
 * Adapts DeviceCleanerBaseView to this fragment by passing the context, window and all the views
 * straight to the base constructor, and answers isCleanable with the fragment's q() result.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretro.cleansweep.framework.FlashAnimateAppbarLayout;
import com.lanretro.cleansweep.framework.FloatingFanButton;
import com.lanretro.cleansweep.framework.ProgressRing;

class DeviceCleanerFragment$1 extends DeviceCleanerBaseView
{
  final DeviceCleanerFragment fragment;

  DeviceCleanerFragment$1(DeviceCleanerFragment fragment, Context context, Window window, ProgressRing progressRing, FlashAnimateAppbarLayout flashLayout, FloatingFanButton cleanButton, TextView titleView, TextView subTitleView, TextView dataUsedView, ImageView cleanedView)
  {
    super(context, window, progressRing, flashLayout, cleanButton, titleView, subTitleView, dataUsedView, cleanedView);
    // This is assigned only after super returns, so fragment is still null if the base constructor
    // calls isCleanable.
    this.fragment = fragment;
  }

  @Override
  public boolean isCleanable()
  {
    return this.fragment.q();
  }
}
