/*
 * Touch listener that reports every touch as handled, so the view it is attached to consumes all
 * touches before its own handling runs.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.view.MotionEvent;
import android.view.View;

class DeviceCleanerFragment$2
  implements View.OnTouchListener
{
  final DeviceCleanerFragment fragment;

  DeviceCleanerFragment$2(DeviceCleanerFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    return true;
  }
}
