/*
 * Relays a click to the fragment by calling onAppManagerClicked on the target captured at
 * construction.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.view.View;

class DeviceCleanerFragment$$ViewBinder$2 extends butterknife.internal.a_2 {
  final DeviceCleanerFragment$$ViewBinder binder;

  final DeviceCleanerFragment target;

  DeviceCleanerFragment$$ViewBinder$2(DeviceCleanerFragment$$ViewBinder binder, DeviceCleanerFragment target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void a(View view)
  {
    // The view argument is ignored, so every call does the same thing.
    this.target.onAppManagerClicked();
  }
}
