/*
 * Bundles a scanner core, a start and an end progress value, and a group into a
 * PostEvaluationProgressCallback. It declares no methods of its own, and its values are fixed at
 * construction and exposed as public final fields.
 */
package com.lanretro.cleansweep.support;

import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback;
import com.avast.android.cleanercore.scanner.ScannerCore;
import com.avast.android.cleanercore.scanner.group.AbstractGroup;

/**
 * A {@link PostEvaluationProgressCallback} holding a scanner core, two progress values and a
 * group.
 */
public final class ScanProgressCallback implements PostEvaluationProgressCallback {
  /**
   * Final, so the reference cannot be reassigned after construction.
   */
  public final ScannerCore scannerCore;

  /**
   * Stored exactly as passed. No range is enforced, and nothing requires it to be below
   * endProgress.
   */
  public final float startProgress;

  public final float endProgress;

  /**
   * The group object as passed in; the code never checks it for null.
   */
  public final AbstractGroup group;

  /**
   * Copies the arguments into fields without validation.
   */
  public ScanProgressCallback(
      ScannerCore scannerCore, float startProgress, float endProgress, AbstractGroup group
  ) {
    this.scannerCore = scannerCore;
    this.startProgress = startProgress;
    this.endProgress = endProgress;
    this.group = group;
  }
}
