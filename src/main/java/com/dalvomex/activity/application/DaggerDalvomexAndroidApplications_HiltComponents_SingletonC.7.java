package com.dalvomex.activity.application;
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel_HiltModules;
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel_HiltModules;
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.SocialLoginViewModel_HiltModules;
import com.seldetra.core.android.auth.SocialLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.loginActivity.LoginViewModel_HiltModules;
import com.seldetra.core.android.auth.loginActivity.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel_HiltModules;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.signIn.SignInViewModel_HiltModules;
import com.seldetra.core.android.auth.signIn.SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.signUp.SignUpViewModel_HiltModules;
import com.seldetra.core.android.auth.signUp.SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModelDeprecated_HiltModules;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModelDeprecated_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.cart.CartViewModelNew_HiltModules;
import com.seldetra.core.android.cart.CartViewModelNew_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.checkout.CheckoutViewModel_HiltModules;
import com.seldetra.core.android.checkout.CheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel_HiltModules;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel_HiltModules;
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.main.MainViewModel_HiltModules;
import com.seldetra.core.android.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.main.commonDialog.CommonOptionViewModel_HiltModules;
import com.seldetra.core.android.main.commonDialog.CommonOptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel_HiltModules;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel_HiltModules;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.order.model.OrderViewModel_HiltModules;
import com.seldetra.core.android.order.model.OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel_HiltModules;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel_HiltModules;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel_HiltModules;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.product.ProductListViewModel_HiltModules;
import com.seldetra.core.android.product.ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.product.detail.ProductDetailViewModel_HiltModules;
import com.seldetra.core.android.product.detail.ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel_HiltModules;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel_HiltModules;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.MyAccountSettingViewModel_HiltModules;
import com.seldetra.core.android.profile.MyAccountSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel_HiltModules;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel_HiltModules;
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel_HiltModules;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel_HiltModules;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel_HiltModules;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel_HiltModules;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel_HiltModules;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel_HiltModules;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel_HiltModules;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel_HiltModules;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.wishList.WishListViewModel_HiltModules;
import com.seldetra.core.android.profile.wishList.WishListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel_HiltModules;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel_HiltModules;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel_HiltModules;
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel_HiltModules;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel_HiltModules;
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel_HiltModules;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel_HiltModules;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel_HiltModules;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel_HiltModules;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.search.SPSearchViewModel_HiltModules;
import com.seldetra.core.android.search.search.SPSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel_HiltModules;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel_HiltModules;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel_HiltModules;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel_HiltModules;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel_HiltModules;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel_HiltModules;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel_HiltModules;
import com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import java.util.Map;

import lazykeys.LazyViewModelKeyMap;

import mapbuilder.ViewModelKeyMapBuilder;

import maps.SizeChecks;
import maps.ViewModelKeyMap;

/**
 * Holds the activity-level component whose only shown job is to report which view-model keys it
 * knows about.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {

  /**
   * Activity-scoped component. It adds the view-model key lookup to the contract it inherits from
   * DalvomexAndroidApplications_HiltComponents.ActivityC.
   */
  public static final class ActivityCImpl extends DalvomexAndroidApplications_HiltComponents.ActivityC {

    /**
     * Builds the key map anew on every call; nothing here caches it. It holds 73 entries: 68 come
     * from a view model's KeyModule, and 5 are short string keys. Every key is handed over as a
     * string name, not a Class object, even though callers receive a Map keyed by Class. The
     * LazyViewModelKeyMap wrapper returned at the end is what callers see.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The literal 73 here must match the builder's size argument on the next line and the number
      // of put calls below. Count check: 13 entries before the shared TRUE value, 3 string keys, 4
      // more, 1 string key, 21 more, 1 string key, and 30 more gives 73. Adding or removing a view
      // model means changing both literals together.
      SizeChecks.checkNonNegative(73, "expectedSize");
      // Sized to exactly the 73 entries that follow. Keep this argument equal to the one passed to
      // the check above.
      ViewModelKeyMapBuilder builder = new ViewModelKeyMapBuilder(73);
      // View-model entries are listed in alphabetical order of their class names, from
      // AccountInformation through WishList. Put a new entry at its sorted place so the list stays
      // easy to check against the expected size. Each key is the lazyClassKeyName constant from
      // the matching LazyMapKey holder, and each value comes from that view model's own
      // KeyModule.provide(). The key and the value must name the same view model; pairing one
      // class's key with another's provide() would still compile.
      builder.put(AccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AccountInformationViewModel_HiltModules.KeyModule.provide());
      builder.put(AccountMainListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AccountMainListViewModel_HiltModules.KeyModule.provide());
      builder.put(AddressBookListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AddressBookListViewModel_HiltModules.KeyModule.provide());
      builder.put(AddressNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AddressNewViewModel_HiltModules.KeyModule.provide());
      builder.put(BalanceHistoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          BalanceHistoryDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(BaseProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          BaseProductDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(CMSPageByUrlKeyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CMSPageByUrlKeyViewModel_HiltModules.KeyModule.provide());
      builder.put(CMSPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CMSPageViewModel_HiltModules.KeyModule.provide());
      builder.put(CartViewModelNew_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CartViewModelNew_HiltModules.KeyModule.provide());
      builder.put(ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ChangePasswordViewModel_HiltModules.KeyModule.provide());
      builder.put(CheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CheckoutViewModel_HiltModules.KeyModule.provide());
      builder.put(CommonFilterDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CommonFilterDialogViewModel_HiltModules.KeyModule.provide());
      builder.put(CommonOptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CommonOptionViewModel_HiltModules.KeyModule.provide());
      // One shared Boolean.TRUE serves as the value for all five string-keyed entries below. Those
      // entries carry no per-key value of their own.
      Boolean present = Boolean.TRUE;
      // These three string keys sit between the CommonOption and CouponsCancel entries, and each
      // one counts toward the 73. Each must be written exactly as shown, since the map only knows
      // them by these strings.
      builder.put("so.p", present);
      builder.put("so.w", present);
      builder.put("lo.j", present);
      builder.put(CouponsCancelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CouponsCancelViewModel_HiltModules.KeyModule.provide());
      builder.put(CreateCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CreateCouponsViewModel_HiltModules.KeyModule.provide());
      builder.put(DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          DeleteAccountViewModel_HiltModules.KeyModule.provide());
      builder.put(FullScreenSliderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          FullScreenSliderViewModel_HiltModules.KeyModule.provide());
      // A fourth string key, placed between FullScreenSlider and LegacyRewards, that also takes
      // the shared TRUE value. Removing it drops the real count to 72 while both size literals
      // still say 73.
      builder.put("mo.i", present);
      builder.put(LegacyRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LegacyRewardsViewModel_HiltModules.KeyModule.provide());
      builder.put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoginViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyAlreadyLinkedViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyAvailableCouponsViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyBalanceHistoryViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyCardMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyCardMainViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyCardSharedView_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyCardSharedView_HiltModules.KeyModule.provide());
      builder.put(LoyaltyChangeAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyChangeAccountViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyLoginViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyOnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyOnBoardingViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyRegisterViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyRewardsInformationViewModel_HiltModules.KeyModule.provide());
      builder.put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          MainViewModel_HiltModules.KeyModule.provide());
      builder.put(MyAccountSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          MyAccountSettingViewModel_HiltModules.KeyModule.provide());
      builder.put(NewReleasesMainV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          NewReleasesMainV2ViewModel_HiltModules.KeyModule.provide());
      builder.put(NewsLetterSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          NewsLetterSubscriptionViewModel_HiltModules.KeyModule.provide());
      builder.put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          NotificationsViewModel_HiltModules.KeyModule.provide());
      builder.put(OrderReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OrderReceiptViewModel_HiltModules.KeyModule.provide());
      builder.put(OrderStoreDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OrderStoreDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OrderViewModel_HiltModules.KeyModule.provide());
      builder.put(OrdersMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OrdersMainViewModel_HiltModules.KeyModule.provide());
      // The fifth and last string key, placed between OrdersMain and
      // ProductCategoryFilterNextopia. It is also counted in the 73.
      builder.put("oo.g", present);
      // From here to the end there are 30 more view-model entries, still in alphabetical order.
      // ProductDetailViewModelDeprecated and ProductDetailViewModel both appear below. They come
      // from different packages and keep separate keys, so one must not replace the other.
      builder.put(ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductCategoryFilterNextopiaViewModel_HiltModules.KeyModule.provide());
      builder.put(ProductCategoryFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductCategoryFilterViewModel_HiltModules.KeyModule.provide());
      builder.put(ProductDetailViewModelDeprecated_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductDetailViewModelDeprecated_HiltModules.KeyModule.provide());
      builder.put(ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductListViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleArchiveViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleListViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleLocationSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleLocationSuggestionViewModel_HiltModules.KeyModule.provide());
      builder.put(RestorePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RestorePasswordViewModel_HiltModules.KeyModule.provide());
      builder.put(ReviewV2AddReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ReviewV2AddReviewViewModel_HiltModules.KeyModule.provide());
      builder.put(ReviewV2OrderReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ReviewV2OrderReviewsViewModel_HiltModules.KeyModule.provide());
      builder.put(ReviewV2ReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ReviewV2ReviewsViewModel_HiltModules.KeyModule.provide());
      builder.put(ReviewV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ReviewV2ViewModel_HiltModules.KeyModule.provide());
      builder.put(RewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RewardsInformationViewModel_HiltModules.KeyModule.provide());
      builder.put(SPAutocompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPAutocompleteViewModel_HiltModules.KeyModule.provide());
      builder.put(SPCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPCatalogDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(SPSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPSearchFilterViewModel_HiltModules.KeyModule.provide());
      builder.put(SPSearchSortingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPSearchSortingViewModel_HiltModules.KeyModule.provide());
      builder.put(SPSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPSearchViewModel_HiltModules.KeyModule.provide());
      builder.put(SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SearchCriteriaProductsFilterViewModel_HiltModules.KeyModule.provide());
      builder.put(ShopCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ShopCatalogDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(ShopCatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ShopCatalogViewModel_HiltModules.KeyModule.provide());
      builder.put(SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SignInViewModel_HiltModules.KeyModule.provide());
      builder.put(SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SignUpViewModel_HiltModules.KeyModule.provide());
      builder.put(SocialLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SocialLoginViewModel_HiltModules.KeyModule.provide());
      builder.put(StoreLocatorDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          StoreLocatorDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(SunbitMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SunbitMainViewModel_HiltModules.KeyModule.provide());
      builder.put(TrackingOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          TrackingOrderViewModel_HiltModules.KeyModule.provide());
      // This is the last put call. The builder should now hold exactly the 73 entries announced at
      // the top.
      builder.put(WishListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          WishListViewModel_HiltModules.KeyModule.provide());
      // Runs only after every put call, so the finished map holds the full set of entries. The
      // meaning of the true argument rests with ViewModelKeyMapBuilder. Keep the call as it is
      // unless that builder's behaviour is known.
      ViewModelKeyMap keyMap = builder.build(true);
      // Callers receive the wrapper rather than the builder's map itself. Any lookup by Class from
      // the returned Map therefore goes through LazyViewModelKeyMap.
      return new LazyViewModelKeyMap(keyMap);
    }
  }
}
