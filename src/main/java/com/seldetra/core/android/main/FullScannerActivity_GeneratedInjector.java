/*
 * Contract through which Hilt_FullScannerActivity's component injects the activity.
 */
package com.seldetra.core.android.main;

public interface FullScannerActivity_GeneratedInjector {
  void injectFullScannerActivity(FullScannerActivity fullScannerActivity);
}
