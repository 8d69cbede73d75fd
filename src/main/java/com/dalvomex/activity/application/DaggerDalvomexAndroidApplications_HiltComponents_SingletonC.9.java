package com.dalvomex.activity.application;

import app.cms.block.CmsBlockBottomSheet;
import app.consent.ConsentDialogFragment;
import app.consent.ConsentDialogFragment2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment;
import com.seldetra.core.android.addressBook.ui.AddressBookAddressCorrectionFragment;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment_MembersInjector;
import com.seldetra.core.android.auth.signIn.SignInFragment;
import com.seldetra.core.android.auth.signIn.SignInFragment_MembersInjector;
import com.seldetra.core.android.auth.signUp.SignUpFragment;
import com.seldetra.core.android.auth.signUp.SignUpFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment;
import com.seldetra.core.android.base_ui.fragment.products.pickupCheckout.PickupCheckoutDialogFragment;
import com.seldetra.core.android.base_ui.fragment.products.pickupCheckout.PickupCheckoutDialogFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountAddressBookListFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountStoreCreditFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment;
import com.seldetra.core.android.captcha.CaptchaDialogFragment;
import com.seldetra.core.android.captcha.CustomCaptchaDialogFragment;
import com.seldetra.core.android.cart.CartFragmentNew;
import com.seldetra.core.android.checkout.CheckoutFragment;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment;
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment_MembersInjector;
import com.seldetra.core.android.main.commonDialog.CommonOptionDialog;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogFragment;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment_MembersInjector;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment_MembersInjector;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment_MembersInjector;
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment;
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment_MembersInjector;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment;
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment;
import com.seldetra.core.android.product.detail.ProductDetailFragment;
import com.seldetra.core.android.product.detail.ProductDetailFragment_MembersInjector;
import com.seldetra.core.android.product.ui.AddToCartProgressDialog;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment_MembersInjector;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment;
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment;
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountFragment;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment_MembersInjector;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog_MembersInjector;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment_MembersInjector;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment_MembersInjector;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment_MembersInjector;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment_MembersInjector;
import com.seldetra.core.android.search.search.SPSearchFragment;
import com.seldetra.core.android.search.search.SPSearchFragment_MembersInjector;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment_MembersInjector;
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment;
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment_MembersInjector;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment_MembersInjector;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog_MembersInjector;

/**
 * Outer holder for the application's singleton Hilt component; only the fragment-level component
 * is shown inside it.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {
  /**
   * Fragment-scoped Hilt component. Each inject method fills the fields of one fragment or dialog
   * type from bindings held by the parent components. It does not create the fragment; the caller
   * passes in an existing instance.
   */
  public static final class FragmentCImpl extends DalvomexAndroidApplications_HiltComponents.FragmentC {
    /**
     * Parent component. Every config and helper set on a fragment below is read from this
     * singleton component's providers, never from this class.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Enclosing activity component, used here only for the ViewModel factory lookup.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Fragments get their default ViewModel factory from the activity component, so ViewModel
     * bindings resolve at activity level rather than per fragment.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Public entry points follow one pattern: the override forwards to a private helper with the
     * same name plus "2" and ignores the instance it returns.
     */
    @Override
    public void injectAccountInformationFragment(AccountInformationFragment fragment) {
      injectAccountInformationFragment2(fragment);
    }

    @Override
    public void injectAccountMainListFragment(AccountMainListFragment fragment) {
      injectAccountMainListFragment2(fragment);
    }

    @Override
    public void injectAddToCartProgressDialog(AddToCartProgressDialog dialog) {
      injectAddToCartProgressDialog2(dialog);
    }

    /**
     * Empty on purpose: this component sets no fields on this fragment. Adding an injected field
     * to the fragment means this body must set it too.
     */
    @Override
    public void injectAddressBookAddressCorrectionFragment(AddressBookAddressCorrectionFragment fragment) {
    }

    @Override
    public void injectBalanceHistoryDetailFragment(BalanceHistoryDetailFragment fragment) {
      injectBalanceHistoryDetailFragment2(fragment);
    }

    @Override
    public void injectBaseBrandListFragment(BaseBrandListFragment fragment) {
      injectBaseBrandListFragment2(fragment);
    }

    @Override
    public void injectBaseBrowserFragment(BaseBrowserFragment fragment) {
      injectBaseBrowserFragment2(fragment);
    }

    @Override
    public void injectBaseCartOrderConfirmationFragment(BaseCartOrderConfirmationFragment fragment) {
      injectBaseCartOrderConfirmationFragment2(fragment);
    }

    @Override
    public void injectBaseLightBrowserFragment(BaseLightBrowserFragment fragment) {
      injectBaseLightBrowserFragment2(fragment);
    }

    /**
     * Empty: this component sets no fields on this fragment.
     */
    @Override
    public void injectBaseMyAccountAddressBookListFragment(BaseMyAccountAddressBookListFragment fragment) {
    }

    /**
     * Empty: this component sets no fields on this fragment.
     */
    @Override
    public void injectBaseMyAccountAddressBookNewFragment(BaseMyAccountAddressBookNewFragment fragment) {
    }

    @Override
    public void injectBaseMyAccountInAppMessagesFragment(BaseMyAccountInAppMessagesFragment fragment) {
      injectBaseMyAccountInAppMessagesFragment2(fragment);
    }

    /**
     * Empty: this component sets no fields on this fragment.
     */
    @Override
    public void injectBaseMyAccountStoreCreditFragment(BaseMyAccountStoreCreditFragment fragment) {
    }

    @Override
    public void injectBaseMyAccountWishlisFragment(BaseMyAccountWishlisFragment fragment) {
      injectBaseMyAccountWishlisFragment2(fragment);
    }

    @Override
    public void injectBaseOrderDetailFragment(BaseOrderDetailFragment fragment) {
      injectBaseOrderDetailFragment2(fragment);
    }

    @Override
    public void injectBaseProductDetailFragment(BaseProductDetailFragment fragment) {
      injectBaseProductDetailFragment2(fragment);
    }

    @Override
    public void injectBaseProductsListFragment(BaseProductsListFragment fragment) {
      injectBaseProductsListFragment2(fragment);
    }

    @Override
    public void injectCMSPageByUrlKeyFragment(CMSPageByUrlKeyFragment fragment) {
      injectCMSPageByUrlKeyFragment2(fragment);
    }

    @Override
    public void injectCMSPageNewFragment(CMSPageNewFragment fragment) {
      injectCMSPageNewFragment2(fragment);
    }

    /**
     * Empty here, while the custom captcha dialog below is forwarded to a helper.
     */
    @Override
    public void injectCaptchaDialogFragment(CaptchaDialogFragment fragment) {
    }

    /**
     * The parameter name is short but the type is CartFragmentNew; search by type, not by name.
     */
    @Override
    public void injectCartFragmentNew(CartFragmentNew cfn) {
      injectCartFragmentNew2(cfn);
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment fragment) {
      injectChangePasswordFragment2(fragment);
    }

    @Override
    public void injectCheckoutFragment(CheckoutFragment fragment) {
      injectCheckoutFragment2(fragment);
    }

    /**
     * Empty: this component sets no fields on this dialog.
     */
    @Override
    public void injectCommonFilterDialogFragment(CommonFilterDialogFragment fragment) {
    }

    @Override
    public void injectCommonOptionDialog(CommonOptionDialog dialog) {
    }

    /**
     * The method name says "LargeDialog" but the type is ConsentDialogFragment. The small variant
     * below takes ConsentDialogFragment2.
     */
    @Override
    public void injectConsentLargeDialog(ConsentDialogFragment dialog) {
      injectConsentLargeDialog2(dialog);
    }

    @Override
    public void injectConsentSmallDialog(ConsentDialogFragment2 dialog) {
      injectConsentSmallDialog2(dialog);
    }

    /**
     * The method name says ContentInfoBlockFragment but it receives a CmsBlockBottomSheet. It sets
     * no fields.
     */
    @Override
    public void injectContentInfoBlockFragment(CmsBlockBottomSheet dialog) {
    }

    @Override
    public void injectCouponsCancelFragment(CouponsCancelFragment fragment) {
      injectCouponsCancelFragment2(fragment);
    }

    @Override
    public void injectCreateCouponsFragment(CreateCouponsFragment fragment) {
      injectCreateCouponsFragment2(fragment);
    }

    @Override
    public void injectCustomCaptchaDialogFragment(CustomCaptchaDialogFragment fragment) {
      injectCustomCaptchaDialogFragment2(fragment);
    }

    /**
     * Empty: this component sets no fields on this fragment.
     */
    @Override
    public void injectDeleteAccountFragment(DeleteAccountFragment fragment) {
    }

    /**
     * Helpers return the same instance they were given, so calls can be chained; nothing is
     * copied. This one calls injectUIConfig with a capital "UI", unlike most siblings that use
     * injectUiConfig. Keep that spelling when renaming.
     */
    private PickupCheckoutDialogFragment injectPickupCheckoutDialogFragment2(
        PickupCheckoutDialogFragment instance) {
      PickupCheckoutDialogFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private SPSearchFragment injectSPSearchFragment2(SPSearchFragment instance) {
      SPSearchFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private SPCatalogDetailFragment injectSPCatalogDetailFragment2(SPCatalogDetailFragment instance) {
      SPCatalogDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private SPAutocompleteFragment injectSPAutocompleteFragment2(SPAutocompleteFragment instance) {
      SPAutocompleteFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private StoreLocatorDetailFragmentDialog injectStoreLocatorDetailFragmentDialog2(
        StoreLocatorDetailFragmentDialog instance) {
      StoreLocatorDetailFragmentDialog_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private RewardsInformationDialog injectRewardsInformationDialog2(
        RewardsInformationDialog instance) {
      RewardsInformationDialog_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Sign-in, sign-up, password restore and loyalty registration all get both the UI config and
     * the login config. A fragment in this group that reads one before it is set would see an
     * unset field.
     */
    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      SignInFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      SignInFragment_MembersInjector.injectLoginConfig(instance, singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      SignUpFragment_MembersInjector.injectLoginConfig(instance, singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    private RestorePasswordFragment injectRestorePasswordFragment2(
        RestorePasswordFragment instance) {
      RestorePasswordFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      RestorePasswordFragment_MembersInjector.injectLoginConfig(instance, singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    private RaffleListFragment injectRaffleListFragment2(RaffleListFragment instance) {
      RaffleListFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Raffle archive and raffle detail both need the raffle config in addition to the UI config.
     * The raffle list gets the UI config only.
     */
    private RaffleArchiveNewFragment injectRaffleArchiveNewFragment2(
        RaffleArchiveNewFragment instance) {
      RaffleArchiveNewFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      RaffleArchiveNewFragment_MembersInjector.injectRaffleConfig(instance, singletonCImpl.provideRaffleConfigProvider.get());
      return instance;
    }

    private NewReleasesMainV2Fragment injectNewReleasesMainV2Fragment2(
        NewReleasesMainV2Fragment instance) {
      NewReleasesMainV2Fragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Also spelled injectUIConfig. The rewards config comes from provideRewardConfigProvider,
     * singular "Reward", while the setter says "Rewards".
     */
    private LoyaltyRewardsInformationFragment injectLoyaltyRewardsInformationFragment2(
        LoyaltyRewardsInformationFragment instance) {
      LoyaltyRewardsInformationFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      LoyaltyRewardsInformationFragment_MembersInjector.injectRewardsConfig(instance, singletonCImpl.provideRewardConfigProvider.get());
      return instance;
    }

    /**
     * Raffle detail and product detail are the only fragments here that also receive the analytics
     * helper.
     */
    private RaffleDetailFragment injectRaffleDetailFragment2(RaffleDetailFragment instance) {
      RaffleDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      RaffleDetailFragment_MembersInjector.injectRaffleConfig(instance, singletonCImpl.provideRaffleConfigProvider.get());
      RaffleDetailFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.provideAnalyticsHelperProvider.get());
      return instance;
    }

    private ShopCatalogMainFragment injectShopCatalogMainFragment2(
        ShopCatalogMainFragment instance) {
      ShopCatalogMainFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private ShopCatalogDetailFragment injectShopCatalogDetailFragment2(
        ShopCatalogDetailFragment instance) {
      ShopCatalogDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private OrdersMainFragment injectOrdersMainFragment2(OrdersMainFragment instance) {
      OrdersMainFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * The setter is named injectAppConfig but its value comes from provideKLModuleProvider. Follow
     * the provider name, not the setter name, when tracing where the value is built.
     */
    private NewsLetterSubscriptionFragment injectNewsLetterSubscriptionFragment2(
        NewsLetterSubscriptionFragment instance) {
      NewsLetterSubscriptionFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      NewsLetterSubscriptionFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.provideKLModuleProvider.get());
      return instance;
    }

    private OrderStoreDetailFragment injectOrderStoreDetailFragment2(
        OrderStoreDetailFragment instance) {
      OrderStoreDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private OrderReceiptFragment injectOrderReceiptFragment2(OrderReceiptFragment instance) {
      OrderReceiptFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private SunbitMainFragment injectSunbitMainFragment2(SunbitMainFragment instance) {
      SunbitMainFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private LoyaltyRegisterFragment injectLoyaltyRegisterFragment2(LoyaltyRegisterFragment instance) {
      LoyaltyRegisterFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      LoyaltyRegisterFragment_MembersInjector.injectLoginConfig(instance, singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    /**
     * The product config is set before the UI config here, while every other helper sets the UI
     * config first. Each call sets one separate field.
     */
    private ProductDetailFragment injectProductDetailFragment2(ProductDetailFragment instance) {
      ProductDetailFragment_MembersInjector.injectProductConfig(instance, singletonCImpl.provideProductConfigProvider.get());
      ProductDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      ProductDetailFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.provideAnalyticsHelperProvider.get());
      return instance;
    }

    private ProductSelectSizeDialogWithProductFragment injectProductSelectSizeDialogWithProductFragment2(
        ProductSelectSizeDialogWithProductFragment instance) {
      ProductSelectSizeDialogWithProductFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }
  }
}
