package category;

/** Hilt injector of CategoryBottomSheet, implemented by the generated component. */
public interface InfoBlockCmsInjector {
    void injectInfoBlockCMSFragment(CategoryBottomSheet fragment);
}
