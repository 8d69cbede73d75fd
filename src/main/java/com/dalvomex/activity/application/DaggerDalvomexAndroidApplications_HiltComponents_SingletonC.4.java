package com.dalvomex.activity.application;
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.SocialLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.loginActivity.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.signIn.SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.signUp.SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModelDeprecated_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.cart.CartViewModelNew_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.checkout.CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.main.commonDialog.CommonOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.order.model.OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.product.ProductListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.product.detail.ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.MyAccountSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.wishList.WishListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.search.SPSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import ik.n1_2;
import ik.q_2;

import java.util.Map;

import dagger.internal.Provider;

/**
 * Hilt singleton component class; the view-model-scoped component nested in it supplies the map
 * that Hilt uses to create view models by class.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {

  /**
   * Holds one field per view model, 73 in all, and each field is paired with exactly one entry in
   * getHiltViewModelMap. Adding or removing a view model means changing three places together: the
   * field, its builder.r line and the 73 used as the size.
   */
  public static final class ViewModelCImpl extends DalvomexAndroidApplications_HiltComponents.ViewModelC {
    /**
     * These fields are neither final nor assigned in the class body, and getHiltViewModelMap reads
     * them with no null check. Each one must therefore be set before the map is requested.
     */
    Provider accountInformationViewModelProvider;

    Provider accountMainListViewModelProvider;

    Provider addressBookListViewModelProvider;

    Provider addressNewViewModelProvider;

    Provider balanceHistoryDetailViewModelProvider;

    Provider baseProductDetailViewModelProvider;

    Provider cMSPageByUrlKeyViewModelProvider;

    Provider cMSPageViewModelProvider;

    Provider cartViewModelNewProvider;

    Provider changePasswordViewModelProvider;

    Provider checkoutViewModelProvider;

    Provider commonFilterDialogViewModelProvider;

    Provider commonOptionViewModelProvider;

    Provider consentLargeViewModelProvider;

    Provider consentSmallViewModelProvider;

    Provider contentInfoBlockViewModelProvider;

    Provider couponsCancelViewModelProvider;

    Provider createCouponsViewModelProvider;

    Provider deleteAccountViewModelProvider;

    Provider fullScreenSliderViewModelProvider;

    Provider infoBlockCMSViewModelProvider;

    Provider legacyRewardsViewModelProvider;

    Provider loginViewModelProvider;

    Provider loyaltyAlreadyLinkedViewModelProvider;

    Provider loyaltyAvailableCouponsViewModelProvider;

    Provider loyaltyBalanceHistoryViewModelProvider;

    Provider loyaltyCardMainViewModelProvider;

    Provider loyaltyCardSharedViewProvider;

    Provider loyaltyChangeAccountViewModelProvider;

    Provider loyaltyLoginViewModelProvider;

    Provider loyaltyOnBoardingViewModelProvider;

    Provider loyaltyRegisterViewModelProvider;

    Provider loyaltyRewardsInformationViewModelProvider;

    Provider mainViewModelProvider;

    Provider myAccountSettingViewModelProvider;

    Provider newReleasesMainV2ViewModelProvider;

    Provider newsLetterSubscriptionViewModelProvider;

    Provider notificationsViewModelProvider;

    Provider orderReceiptViewModelProvider;

    Provider orderStoreDetailViewModelProvider;

    Provider orderViewModelProvider;

    Provider ordersMainViewModelProvider;

    Provider pickupInfoBlockViewModelProvider;

    Provider productCategoryFilterNextopiaViewModelProvider;

    Provider productCategoryFilterViewModelProvider;

    Provider productDetailViewModelDeprecatedProvider;

    Provider productDetailViewModelProvider;

    Provider productListViewModelProvider;

    Provider raffleArchiveViewModelProvider;

    Provider raffleDetailViewModelProvider;

    Provider raffleListViewModelProvider;

    Provider raffleLocationSuggestionViewModelProvider;

    Provider restorePasswordViewModelProvider;

    Provider reviewV2AddReviewViewModelProvider;

    Provider reviewV2OrderReviewsViewModelProvider;

    Provider reviewV2ReviewsViewModelProvider;

    Provider reviewV2ViewModelProvider;

    Provider rewardsInformationViewModelProvider;

    Provider sPAutocompleteViewModelProvider;

    Provider sPCatalogDetailViewModelProvider;

    Provider sPSearchFilterViewModelProvider;

    Provider sPSearchSortingViewModelProvider;

    Provider sPSearchViewModelProvider;

    Provider searchCriteriaProductsFilterViewModelProvider;

    Provider shopCatalogDetailViewModelProvider;

    Provider shopCatalogViewModelProvider;

    Provider signInViewModelProvider;

    Provider signUpViewModelProvider;

    Provider socialLoginViewModelProvider;

    Provider storeLocatorDetailViewModelProvider;

    Provider sunbitMainViewModelProvider;

    Provider trackingOrderViewModelProvider;

    Provider wishListViewModelProvider;

    /**
     * Builds a fresh map on every call instead of caching one. Its keys are fixed per build, and
     * the values are the current contents of the provider fields.
     */
    @Override
    public Map<Class<?>, qq.a_2> getHiltViewModelMap() {
      // 73 is the entry count: there are 73 provider fields and 73 builder.r calls. The same
      // number is passed to the builder just below, so both must change whenever an entry is added
      // or removed.
      q_2.f(73, "expectedSize");
      // providers keyed by view model class name, resolved to classes lazily
      a4.a_2 builder = new a4.a_2(73);
      // Entries follow the same order as the field declarations, which is sorted by view model
      // name. CMSPage... comes before Cart... and SPSearch... before SearchCriteria... because
      // uppercase letters sort first. Keeping both lists in this order makes a missing or extra
      // pair easy to spot.
      builder.r(AccountInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountInformationViewModelProvider);
      builder.r(AccountMainListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountMainListViewModelProvider);
      builder.r(AddressBookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addressBookListViewModelProvider);
      builder.r(AddressNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addressNewViewModelProvider);
      builder.r(BalanceHistoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, balanceHistoryDetailViewModelProvider);
      builder.r(BaseProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, baseProductDetailViewModelProvider);
      builder.r(CMSPageByUrlKeyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cMSPageByUrlKeyViewModelProvider);
      builder.r(CMSPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cMSPageViewModelProvider);
      builder.r(CartViewModelNew_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cartViewModelNewProvider);
      builder.r(ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, changePasswordViewModelProvider);
      builder.r(CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, checkoutViewModelProvider);
      builder.r(CommonFilterDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, commonFilterDialogViewModelProvider);
      builder.r(CommonOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, commonOptionViewModelProvider);
      // This entry and the ones keyed "so.w", "lo.j", "mo.i" and "oo.g" use a literal string
      // instead of a LazyMapKey constant. Because keys are resolved to classes by name, each
      // literal must stay identical to that view model's class name. Renaming the class without
      // editing the string here breaks its lookup.
      builder.r("so.p", consentLargeViewModelProvider);
      // Literal key with the same rule as the line above: it must match its view model's class
      // name exactly.
      builder.r("so.w", consentSmallViewModelProvider);
      // Literal key; the same class-name rule applies.
      builder.r("lo.j", contentInfoBlockViewModelProvider);
      builder.r(CouponsCancelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, couponsCancelViewModelProvider);
      builder.r(CreateCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, createCouponsViewModelProvider);
      builder.r(DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, deleteAccountViewModelProvider);
      builder.r(FullScreenSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, fullScreenSliderViewModelProvider);
      // Literal key; the same class-name rule applies.
      builder.r("mo.i", infoBlockCMSViewModelProvider);
      builder.r(LegacyRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, legacyRewardsViewModelProvider);
      builder.r(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider);
      builder.r(LoyaltyAlreadyLinkedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyAlreadyLinkedViewModelProvider);
      builder.r(LoyaltyAvailableCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyAvailableCouponsViewModelProvider);
      builder.r(LoyaltyBalanceHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyBalanceHistoryViewModelProvider);
      builder.r(LoyaltyCardMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyCardMainViewModelProvider);
      builder.r(LoyaltyCardSharedView_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyCardSharedViewProvider);
      builder.r(LoyaltyChangeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyChangeAccountViewModelProvider);
      builder.r(LoyaltyLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyLoginViewModelProvider);
      builder.r(LoyaltyOnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyOnBoardingViewModelProvider);
      builder.r(LoyaltyRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyRegisterViewModelProvider);
      builder.r(LoyaltyRewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyRewardsInformationViewModelProvider);
      builder.r(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider);
      builder.r(MyAccountSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myAccountSettingViewModelProvider);
      builder.r(NewReleasesMainV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newReleasesMainV2ViewModelProvider);
      builder.r(NewsLetterSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newsLetterSubscriptionViewModelProvider);
      builder.r(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, notificationsViewModelProvider);
      builder.r(OrderReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orderReceiptViewModelProvider);
      builder.r(OrderStoreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orderStoreDetailViewModelProvider);
      builder.r(OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orderViewModelProvider);
      builder.r(OrdersMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ordersMainViewModelProvider);
      // Literal key; the same class-name rule applies. Every key in this method appears exactly
      // once.
      builder.r("oo.g", pickupInfoBlockViewModelProvider);
      builder.r(ProductCategoryFilterNextopiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productCategoryFilterNextopiaViewModelProvider);
      builder.r(ProductCategoryFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productCategoryFilterViewModelProvider);
      builder.r(ProductDetailViewModelDeprecated_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productDetailViewModelDeprecatedProvider);
      builder.r(ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productDetailViewModelProvider);
      builder.r(ProductListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productListViewModelProvider);
      builder.r(RaffleArchiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleArchiveViewModelProvider);
      builder.r(RaffleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleDetailViewModelProvider);
      builder.r(RaffleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleListViewModelProvider);
      builder.r(RaffleLocationSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleLocationSuggestionViewModelProvider);
      builder.r(RestorePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, restorePasswordViewModelProvider);
      builder.r(ReviewV2AddReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reviewV2AddReviewViewModelProvider);
      builder.r(ReviewV2OrderReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reviewV2OrderReviewsViewModelProvider);
      builder.r(ReviewV2ReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reviewV2ReviewsViewModelProvider);
      builder.r(ReviewV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reviewV2ViewModelProvider);
      builder.r(RewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rewardsInformationViewModelProvider);
      builder.r(SPAutocompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPAutocompleteViewModelProvider);
      builder.r(SPCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPCatalogDetailViewModelProvider);
      builder.r(SPSearchFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPSearchFilterViewModelProvider);
      builder.r(SPSearchSortingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPSearchSortingViewModelProvider);
      builder.r(SPSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPSearchViewModelProvider);
      builder.r(SearchCriteriaProductsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchCriteriaProductsFilterViewModelProvider);
      builder.r(ShopCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, shopCatalogDetailViewModelProvider);
      builder.r(ShopCatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, shopCatalogViewModelProvider);
      builder.r(SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signInViewModelProvider);
      builder.r(SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signUpViewModelProvider);
      builder.r(SocialLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, socialLoginViewModelProvider);
      builder.r(StoreLocatorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, storeLocatorDetailViewModelProvider);
      builder.r(SunbitMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sunbitMainViewModelProvider);
      builder.r(TrackingOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, trackingOrderViewModelProvider);
      builder.r(WishListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, wishListViewModelProvider);
      // The builder produces an n1_2. Wrapping it in pp.b_2 is what lets the method return it as
      // the Map<Class<?>, qq.a_2> the override declares, since Java only allows that return if
      // pp.b_2 is such a map.
      n1_2 providerMap = builder.c(true);
      return new pp.b_2(providerMap);
    }
  }
}
