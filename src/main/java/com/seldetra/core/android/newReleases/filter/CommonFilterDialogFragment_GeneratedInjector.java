package com.seldetra.core.android.newReleases.filter;

/**
 * inject casts the fragment's component to this type and calls it to fill the fragment's fields.
 */
public interface CommonFilterDialogFragment_GeneratedInjector {
  void injectCommonFilterDialogFragment(CommonFilterDialogFragment commonFilterDialogFragment);
}
