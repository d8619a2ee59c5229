/*
 * Background thread that, at minimum priority, asks the shared FingerprintManager to recompute the
 * fingerprint and then signals that it is ready.
 */
package com.lanretro.android.machineidentifier;

class FingerprintRefreshThread extends Thread {

  final FingerprintManager manager;
  
  FingerprintRefreshThread(FingerprintManager fpManager) {
    super();
    manager = fpManager;
  }
  
  @Override
  public void run() {
    this.setPriority(Thread.MIN_PRIORITY);
    Thread.yield();
    manager.updateFingerprint();
    manager.notifyFingerprintReady();
  }
}
