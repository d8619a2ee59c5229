/*
 * Background thread that polls the FingerprintManager and signals readiness as soon as the
 * fingerprint is available.
 */
package com.lanretro.android.machineidentifier;

import com.lanretro.symlog.SymLog;

class FingerprintWaiter extends Thread {

  final FingerprintManager manager;
  
  FingerprintWaiter(FingerprintManager fpManager) {
    super();
    manager = fpManager;
  }
  
  //Wait for fingerprint to be available, wait no more than 10 seconds.
  @Override
  public void run() {
    int iWaitCount = 0;
    // Twenty polls of 500 ms cap the wait at about 10 seconds. On timeout or interrupt it returns
    // without notifying.
    while (iWaitCount < 20) {
      if (true == manager.isFingerprintReady()) {
        manager.notifyFingerprintReady();
        return;
      }
      
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        SymLog.logDebug("FingerprintManager", "interrupted");
        break;
      }
      iWaitCount++;
    }
  }

}
