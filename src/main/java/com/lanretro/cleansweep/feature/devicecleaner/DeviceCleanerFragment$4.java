/*
 * Hide callback that sets the fragment's mClickSinkView to GONE once hiding ends, so that view
 * stops taking layout space and receiving touches.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.view.View;

import com.lanretro.cleansweep.framework.HideCallback;

class DeviceCleanerFragment$4
  implements HideCallback
{
  final DeviceCleanerFragment fragment;

  DeviceCleanerFragment$4(DeviceCleanerFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onHidden()
  {
    this.fragment.mClickSinkView.setVisibility(View.GONE);
  }
}
