/*
 * Deferred task that shows the fragment's tutorial toast only when the fragment's q() check
 * passes; otherwise it logs an error and does nothing.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import com.lanretro.symlog.SymLog;

class DeviceCleanerFragment$3
  implements Runnable
{
  final DeviceCleanerFragment fragment;

  DeviceCleanerFragment$3(DeviceCleanerFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    if (!this.fragment.q())
    {
      SymLog.logError("DeviceCleanerFragment", "can not show tutorial page since fragment is not added.");
      return;
    }
    this.fragment.showTutorialToast();
  }
}
