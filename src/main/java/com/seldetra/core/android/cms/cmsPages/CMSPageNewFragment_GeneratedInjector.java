/*
 * Entry point the fragment's Dagger component exposes; Hilt_CMSPageNewFragment.inject casts its
 * component to this type.
 */
package com.seldetra.core.android.cms.cmsPages;

public interface CMSPageNewFragment_GeneratedInjector {
  void injectCMSPageNewFragment(CMSPageNewFragment CMSPageNewFragment);
}
