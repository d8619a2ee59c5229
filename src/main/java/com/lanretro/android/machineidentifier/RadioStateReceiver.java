/*
 * Broadcast receiver for Wi-Fi and Bluetooth state-change broadcasts that asks the
 * FingerprintManager whether the matching radio identifier changed. When it did, a
 * FingerprintRefreshThread recomputes the fingerprint on its own thread instead of the receiver's.
 */
package com.lanretro.android.machineidentifier;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.lanretro.symlog.SymLog;

class RadioStateReceiver extends BroadcastReceiver {

  final FingerprintManager manager;
  
  RadioStateReceiver(FingerprintManager fpManager) {
    super();
    manager = fpManager;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // Actions are matched case-insensitively below, and a null action would throw there, so it is
    // logged and ignored.
    if (intent.getAction() == null) {
      SymLog.logError("FingerprintManager", "null action");
      return;
    }

    SymLog.logDebug("FingerprintManager", "received " + intent.getAction());

    boolean isFingerprintChanged = false;
    if (true == intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
      isFingerprintChanged = manager.checkWifiChanged();

    } else if (true == intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
      isFingerprintChanged = manager.checkBluetoothChanged();

    }

    // Any other action leaves the flag false, so nothing is refreshed.
    if (true == isFingerprintChanged) {
      FingerprintRefreshThread refreshThread = new FingerprintRefreshThread(manager);
      refreshThread.start();
    }
  }

}
