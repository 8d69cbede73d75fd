package com.dalvomex.activity.application;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import app.consent.ConsentLargeDialog;
import app.consent.ConsentSmallDialog;
import com.dalvomex.activity.activity.DalvomexLoginActivity;
import com.dalvomex.activity.activity.DalvomexMainActivity;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment_MembersInjector;
import com.seldetra.core.android.captcha.CustomCaptchaDialogFragment;
import com.seldetra.core.android.captcha.CustomCaptchaDialogFragment_MembersInjector;
import com.seldetra.core.android.cart.CartFragmentNew;
import com.seldetra.core.android.cart.CartFragmentNew_MembersInjector;
import com.seldetra.core.android.checkout.CheckoutFragment;
import com.seldetra.core.android.checkout.CheckoutFragment_MembersInjector;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment_MembersInjector;
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment;
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment_MembersInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment_MembersInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment_MembersInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment_MembersInjector;
import com.seldetra.core.android.main.FullScannerActivity;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment_MembersInjector;
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment;
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment_MembersInjector;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment_MembersInjector;
import com.seldetra.core.android.product.ui.AddToCartProgressDialog;
import com.seldetra.core.android.product.ui.AddToCartProgressDialog_MembersInjector;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment_MembersInjector;
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment;
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment_MembersInjector;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment_MembersInjector;
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment;
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment_MembersInjector;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment_MembersInjector;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment_MembersInjector;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment_MembersInjector;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Each nested component keeps references to its parent components, so a binding that is not held
 * locally is always fetched from the singleton component through these fields.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {

  /**
   * The View passed to the constructor is not kept, so nothing resolved through this component can
   * reach that View.
   */
  public static final class ViewCImpl extends DalvomexAndroidApplications_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * All three parent components must be supplied. A component built with the wrong parents would
     * silently resolve bindings from that other graph.
     */
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * The Fragment passed to the constructor is not kept. Every member below is filled from a
   * singleton provider, never from fragment-level state.
   */
  public static final class FragmentCImpl extends DalvomexAndroidApplications_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The same parent chain as the view component, minus the view. The fragment argument is
     * accepted only to match the builder's shape.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each inject method sets the members on the given instance and returns that same object, so a
     * caller can inject and use it in one expression.
     */
    private FullScreenSliderFragment injectFullScreenSliderFragment2(
        FullScreenSliderFragment instance) {
      FullScreenSliderFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private CustomCaptchaDialogFragment injectCustomCaptchaDialogFragment2(
        CustomCaptchaDialogFragment instance) {
      CustomCaptchaDialogFragment_MembersInjector.injectMagentoService(instance, singletonCImpl.provideMagentoServiceProvider.get());
      return instance;
    }

    private BaseBrowserFragment injectBaseBrowserFragment2(BaseBrowserFragment instance) {
      BaseBrowserFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private BaseLightBrowserFragment injectBaseLightBrowserFragment2(
        BaseLightBrowserFragment instance) {
      BaseLightBrowserFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private BaseOrderDetailFragment injectBaseOrderDetailFragment2(BaseOrderDetailFragment instance) {
      BaseOrderDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private BaseCartOrderConfirmationFragment injectBaseCartOrderConfirmationFragment2(
        BaseCartOrderConfirmationFragment instance) {
      // Members are set in source order. If a later provider's get() throws, the earlier members
      // stay set on a partly injected instance.
      BaseCartOrderConfirmationFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      BaseCartOrderConfirmationFragment_MembersInjector.injectMoshi(instance, singletonCImpl.provideMoshiProvider.get());
      return instance;
    }

    private BaseBrandListFragment injectBaseBrandListFragment2(BaseBrandListFragment instance) {
      // Brand list and product detail both take their product config from
      // provideProductConfigProvider.
      BaseBrandListFragment_MembersInjector.injectProductConfig(instance, singletonCImpl.provideProductConfigProvider.get());
      return instance;
    }

    private BaseMyAccountInAppMessagesFragment injectBaseMyAccountInAppMessagesFragment2(
        BaseMyAccountInAppMessagesFragment instance) {
      BaseMyAccountInAppMessagesFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private BaseMyAccountWishlisFragment injectBaseMyAccountWishlisFragment2(
        BaseMyAccountWishlisFragment instance) {
      BaseMyAccountWishlisFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Three members are set in order. A failure in the analytics provider leaves the product and
     * UI config already assigned.
     */
    private BaseProductDetailFragment injectBaseProductDetailFragment2(
        BaseProductDetailFragment instance) {
      BaseProductDetailFragment_MembersInjector.injectProductConfig(instance, singletonCImpl.provideProductConfigProvider.get());
      BaseProductDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      BaseProductDetailFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.provideAnalyticsHelperProvider.get());
      return instance;
    }

    private BaseProductsListFragment injectBaseProductsListFragment2(BaseProductsListFragment instance) {
      BaseProductsListFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private AccountInformationFragment injectAccountInformationFragment2(
        AccountInformationFragment instance) {
      AccountInformationFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      // The appConfig member receives the value of provideKLModuleProvider, not a separate
      // app-config binding.
      AccountInformationFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.provideKLModuleProvider.get());
      return instance;
    }

    private AccountMainListFragment injectAccountMainListFragment2(AccountMainListFragment instance) {
      AccountMainListFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * The add-to-cart dialog, the cart fragment and the checkout fragment all read their cart bus
     * from provideCartBusProvider. Whenever that provider is scoped, they share one bus.
     */
    private AddToCartProgressDialog injectAddToCartProgressDialog2(AddToCartProgressDialog instance) {
      AddToCartProgressDialog_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      AddToCartProgressDialog_MembersInjector.injectCartEventBus(instance, singletonCImpl.provideCartBusProvider.get());
      return instance;
    }

    private BalanceHistoryDetailFragment injectBalanceHistoryDetailFragment2(
        BalanceHistoryDetailFragment instance) {
      BalanceHistoryDetailFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private CMSPageByUrlKeyFragment injectCMSPageByUrlKeyFragment2(CMSPageByUrlKeyFragment instance) {
      CMSPageByUrlKeyFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private CMSPageNewFragment injectCMSPageNewFragment2(CMSPageNewFragment instance) {
      CMSPageNewFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private CartFragmentNew injectCartFragmentNew2(CartFragmentNew instance) {
      CartFragmentNew_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      CartFragmentNew_MembersInjector.injectCartEventBus(instance, singletonCImpl.provideCartBusProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment2(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private CheckoutFragment injectCheckoutFragment2(CheckoutFragment instance) {
      CheckoutFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      CheckoutFragment_MembersInjector.injectCartEventBus(instance, singletonCImpl.provideCartBusProvider.get());
      return instance;
    }

    private ConsentLargeDialog injectConsentLargeDialog2(ConsentLargeDialog instance) {
      // The UI config is resolved but not stored on this dialog.
      singletonCImpl.provideUIConfigProvider.get();
      // This field is assigned directly rather than through a members injector. It must stay
      // accessible from this package, which for a class in app.consent means public.
      instance.loginConfig = singletonCImpl.provideLoginModuleProvider.get();
      return instance;
    }

    private ConsentSmallDialog injectConsentSmallDialog2(ConsentSmallDialog instance) {
      // The UI config is resolved but not stored on this dialog.
      singletonCImpl.provideUIConfigProvider.get();
      // Same direct assignment as the large dialog. The field must stay public for the same
      // reason.
      instance.loginConfig = singletonCImpl.provideLoginModuleProvider.get();
      return instance;
    }

    private CouponsCancelFragment injectCouponsCancelFragment2(CouponsCancelFragment instance) {
      CouponsCancelFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * The rewards config and loyalty event bus come from the same providers used by the loyalty
     * card screens. Coupon creation and those screens are therefore wired to whatever instances
     * those providers hand out.
     */
    private CreateCouponsFragment injectCreateCouponsFragment2(CreateCouponsFragment instance) {
      CreateCouponsFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      CreateCouponsFragment_MembersInjector.injectRewardsConfig(instance, singletonCImpl.provideRewardConfigProvider.get());
      CreateCouponsFragment_MembersInjector.injectEventBus(instance, singletonCImpl.provideLoyaltyEventBusProvider.get());
      return instance;
    }

    private LegacyRewardsFragment injectLegacyRewardsFragment2(LegacyRewardsFragment instance) {
      LegacyRewardsFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      LegacyRewardsFragment_MembersInjector.injectRewardsConfig(instance, singletonCImpl.provideRewardConfigProvider.get());
      return instance;
    }

    private LoyaltyAlreadyLinkedFragment injectLoyaltyAlreadyLinkedFragment2(
        LoyaltyAlreadyLinkedFragment instance) {
      LoyaltyAlreadyLinkedFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Available coupons shares provideLoyaltyEventBusProvider with coupon creation and the loyalty
     * card main screen.
     */
    private LoyaltyAvailableCouponsFragment injectLoyaltyAvailableCouponsFragment2(
        LoyaltyAvailableCouponsFragment instance) {
      LoyaltyAvailableCouponsFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      LoyaltyAvailableCouponsFragment_MembersInjector.injectEventBus(instance, singletonCImpl.provideLoyaltyEventBusProvider.get());
      return instance;
    }

    private LoyaltyBalanceHistoryFragment injectLoyaltyBalanceHistoryFragment2(
        LoyaltyBalanceHistoryFragment instance) {
      LoyaltyBalanceHistoryFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private LoyaltyCardMainFragment injectLoyaltyCardMainFragment2(LoyaltyCardMainFragment instance) {
      LoyaltyCardMainFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      LoyaltyCardMainFragment_MembersInjector.injectRewardsConfig(instance, singletonCImpl.provideRewardConfigProvider.get());
      LoyaltyCardMainFragment_MembersInjector.injectEventBus(instance, singletonCImpl.provideLoyaltyEventBusProvider.get());
      return instance;
    }

    private LoyaltyChangeAccountFragment injectLoyaltyChangeAccountFragment2(
        LoyaltyChangeAccountFragment instance) {
      LoyaltyChangeAccountFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * The login config here comes from provideLoginModuleProvider, the same source as the consent
     * dialogs' loginConfig.
     */
    private LoyaltyLoginFragment injectLoyaltyLoginFragment2(LoyaltyLoginFragment instance) {
      LoyaltyLoginFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      LoyaltyLoginFragment_MembersInjector.injectLoginConfig(instance, singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    private LoyaltyOnBoardingFragment injectLoyaltyOnBoardingFragment2(
        LoyaltyOnBoardingFragment instance) {
      LoyaltyOnBoardingFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }
  }

  /**
   * The Activity passed in is not kept. This component only forwards injection and builds view
   * components.
   */
  public static final class ActivityCImpl extends DalvomexAndroidApplications_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The constructor is private, so only code inside the outer class can create an activity
     * component.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Each public entry point forwards the activity unchanged to its matching private inject
     * method. The override exists so callers holding only the base component type can inject.
     */
    @Override
    public void injectFullScannerActivity(FullScannerActivity arg0) {
      injectFullScannerActivity2(arg0);
    }

    @Override
    public void injectDalvomexLoginActivity(DalvomexLoginActivity arg0) {
      injectDalvomexLoginActivity2(arg0);
    }

    @Override
    public void injectDalvomexMainActivity(DalvomexMainActivity arg0) {
      injectDalvomexMainActivity2(arg0);
    }

    /**
     * Returns a fresh builder on every call, so view components never share builder state. The
     * builder receives the singleton, retained and activity components so a built view component
     * can resolve through all three.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }
}
