/*
 * Injection hook that Hilt_CommonOptionDialog.inject calls through its component.
 */
package com.seldetra.core.android.main.commonDialog;

public interface CommonOptionDialog_GeneratedInjector {
  void injectCommonOptionDialog(CommonOptionDialog dialog);
}
