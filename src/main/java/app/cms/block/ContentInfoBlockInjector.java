/*
 * Injector contract through which the component fills in a CmsBlockBottomSheet's dependencies.
 */
package app.cms.block;

public interface ContentInfoBlockInjector {
    void injectContentInfoBlockFragment(CmsBlockBottomSheet fragment);
}
