/*
 * Method the fragment's component exposes so that inject() can fill the fragment's fields.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

public interface CMSPageByUrlKeyFragment_GeneratedInjector {
  void injectCMSPageByUrlKeyFragment(CMSPageByUrlKeyFragment cMSPageByUrlKeyFragment);
}
