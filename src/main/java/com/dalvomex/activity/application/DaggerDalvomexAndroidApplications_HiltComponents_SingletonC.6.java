package com.dalvomex.activity.application;

import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel;
import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.addressBook.repo.LoqateRepository;
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel;
import com.seldetra.core.android.auth.SocialLoginViewModel;
import com.seldetra.core.android.auth.loginActivity.LoginViewModel;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel;
import com.seldetra.core.android.auth.signIn.SignInViewModel;
import com.seldetra.core.android.auth.signUp.SignUpViewModel;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModelDeprecated;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel;
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel;
import com.seldetra.core.android.cart.CartViewModelNew;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.checkout.CheckoutViewModel;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel;
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;
import com.seldetra.core.android.common.eventBus.common.CommonEventBus;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel;
import com.seldetra.core.android.main.MainViewModel;
import com.seldetra.core.android.main.commonDialog.CommonOptionViewModel;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.order.model.OrderViewModel;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel;
import com.seldetra.core.android.product.ProductListViewModel;
import com.seldetra.core.android.product.detail.ProductDetailViewModel;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel;
import com.seldetra.core.android.profile.MyAccountSettingViewModel;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel;
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel;
import com.seldetra.core.android.profile.wishList.WishListViewModel;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel;
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel;
import com.seldetra.core.android.search.repo.SearchSpringRepository;
import com.seldetra.core.android.search.search.SPSearchViewModel;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel;
import com.seldetra.core.android.store.repo.StoreRepository;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel;
import com.seldetra.core.android.trackingOrders.repo.OrderRepository;
import com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import category.CategoryViewModel;

import app.cms.block.CmsBlockViewModel;

import app.pickupstore.PickupStoreViewModel;

import dagger.internal.Provider;

import app.consent.ConsentViewModel;
import app.consent.ConsentViewModel2;

/**
 * Holds the dependency component for the app's singleton scope. Only its ViewModel-scoped part
 * appears here.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {

  /**
   * A ViewModel-level component. It reaches singleton-scoped dependencies through singletonCImpl,
   * and builds the rest with its own factory methods, such as categoryRepository() and
   * productRepository().
   */
  public static final class ViewModelCImpl extends DalvomexAndroidApplications_HiltComponents.ViewModelC {
    /**
     * The parent component. Every provideXxxProvider.get() and userStateDSRepository() call in the
     * switch below goes through this reference, so it must be set before any provider built from
     * this component is asked for a value.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * A self-reference that is final and set at construction. SwitchingProvider is a static nested
     * class, so it cannot use the enclosing instance implicitly and must be handed this reference
     * instead.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider class covers every ViewModel this component can create. Which constructor runs
     * depends only on id, which avoids a separate provider class per ViewModel.
     */
    public static final class SwitchingProvider<T> implements Provider {
      /**
       * The same singleton component the owning ViewModelCImpl uses. Cases mix its providers with
       * viewModelCImpl's methods, so both references must point at one consistent pair.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Used for the repositories built at ViewModel level. A provider must be given the
       * ViewModelCImpl whose dependencies the new ViewModel should use.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the case in get(). Valid values run without gaps from 0 to 72, one per ViewModel
       * class. Any other value reaches the default branch.
       */
      private final int id;

      /**
       * The cast to T is unchecked. It holds only if whoever creates the provider pairs each id
       * with the matching ViewModel type. A mismatch would show up as a ClassCastException where
       * the caller uses the result, not in this method.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call builds a new instance; nothing here caches the object it returns. The case
        // numbers are identities: renumbering or reordering them breaks every place that creates a
        // SwitchingProvider with a fixed id.
        switch (id) {
          case 0: // com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel 
          // The casts name the exact parameter type the constructor expects in that position.
          // Arguments are positional, so when a constructor signature changes, the argument list
          // in its case must change in the same order.
          return (T) new AccountInformationViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          case 1: // com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel 
          return (T) new AccountMainListViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 2: // com.seldetra.core.android.addressBook.ui.AddressBookListViewModel 
          return (T) new AddressBookListViewModel((AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get());

          case 3: // com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel 
          return (T) new AddressNewViewModel((LoqateRepository) singletonCImpl.provideLoqateRepositoryProvider.get(), (AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get());

          case 4: // com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel 
          // No dependencies. This constructor takes no arguments, so this case touches neither
          // component.
          return (T) new BalanceHistoryDetailViewModel();

          case 5: // com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel 
          // These eight arguments match case 46 in both type and order. A change to one of the two
          // constructors does not carry over to the other.
          return (T) new BaseProductDetailViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get(), viewModelCImpl.productRepository(), (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get(), viewModelCImpl.wishListRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), viewModelCImpl.categoryRepository(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get());

          case 6: // com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel 
          return (T) new CMSPageByUrlKeyViewModel(viewModelCImpl.categoryRepository());

          case 7: // com.seldetra.core.android.cms.cmsPages.CMSPageViewModel 
          return (T) new CMSPageViewModel(viewModelCImpl.categoryRepository(), viewModelCImpl.productRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          case 8: // com.seldetra.core.android.cart.CartViewModelNew 
          // Order matters here. The ViewModel-level repositories (category, product, wish list)
          // are interleaved with singleton ones, and the sequence must follow the constructor
          // exactly.
          return (T) new CartViewModelNew((AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get(), viewModelCImpl.categoryRepository(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get(), viewModelCImpl.productRepository(), (UIConfig) singletonCImpl.provideUIConfigProvider.get(), viewModelCImpl.wishListRepository());

          case 9: // com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(viewModelCImpl.loginRepository());

          case 10: // com.seldetra.core.android.checkout.CheckoutViewModel 
          // userStateDSRepository() is a method on the singleton component, not a Provider field,
          // so it is called directly with no get().
          return (T) new CheckoutViewModel((AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get(), viewModelCImpl.categoryRepository(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get(), singletonCImpl.userStateDSRepository());

          case 11: // com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel 
          // Takes no dependencies, the same as cases 4, 12, 14, 19 and 59.
          return (T) new CommonFilterDialogViewModel();

          case 12: // com.seldetra.core.android.main.commonDialog.CommonOptionViewModel 
          return (T) new CommonOptionViewModel();

          case 13: // app.consent.ConsentViewModel 
          // Its user-consent repository comes from the ViewModel-level component, the same source
          // case 33 uses.
          return (T) new ConsentViewModel(viewModelCImpl.userConsentDSRepository());

          case 14: // app.consent.ConsentViewModel2 
          // Unlike ConsentViewModel in case 13, this class takes no consent repository.
          return (T) new ConsentViewModel2();

          case 15: // app.cms.block.CmsBlockViewModel 
          return (T) new CmsBlockViewModel(viewModelCImpl.categoryRepository());

          case 16: // com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel 
          return (T) new CouponsCancelViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.couponsRepository(), viewModelCImpl.categoryRepository());

          case 17: // com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel 
          return (T) new CreateCouponsViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.couponsRepository());

          case 18: // com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel 
          return (T) new DeleteAccountViewModel(viewModelCImpl.categoryRepository(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          case 19: // com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel 
          return (T) new FullScreenSliderViewModel();

          case 20: // category.CategoryViewModel 
          return (T) new CategoryViewModel(viewModelCImpl.categoryRepository());

          case 21: // com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel 
          return (T) new LegacyRewardsViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          case 22: // com.seldetra.core.android.auth.loginActivity.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.mainRepository());

          case 23: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel 
          return (T) new LoyaltyAlreadyLinkedViewModel(viewModelCImpl.loginRepository());

          case 24: // com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel 
          return (T) new LoyaltyAvailableCouponsViewModel(viewModelCImpl.couponsRepository(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 25: // com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel 
          return (T) new LoyaltyBalanceHistoryViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 26: // com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel 
          // greenRewardsRepository() appears only in this case; no other ViewModel here receives
          // it.
          return (T) new LoyaltyCardMainViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.couponsRepository(), viewModelCImpl.greenRewardsRepository());

          case 27: // com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView 
          // LoyaltyCardSharedView is created through this switch just like the ViewModel classes,
          // with the profile and coupons repositories.
          return (T) new LoyaltyCardSharedView((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.couponsRepository());

          case 28: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel 
          return (T) new LoyaltyChangeAccountViewModel(viewModelCImpl.loginRepository());

          case 29: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel 
          // Login and loyalty repositories are passed in that order. Case 31 uses the same pair in
          // the same order.
          return (T) new LoyaltyLoginViewModel(viewModelCImpl.loginRepository(), viewModelCImpl.loyaltyRepository());

          case 30: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel 
          return (T) new LoyaltyOnBoardingViewModel(viewModelCImpl.loyaltyRepository(), viewModelCImpl.categoryRepository());

          case 31: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel 
          return (T) new LoyaltyRegisterViewModel(viewModelCImpl.loginRepository(), viewModelCImpl.loyaltyRepository());

          case 32: // com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel 
          return (T) new LoyaltyRewardsInformationViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 33: // com.seldetra.core.android.main.MainViewModel 
          // This is the longest argument list: thirteen dependencies, among them both event buses
          // and the app-preferences repository. Each argument's type and position must match the
          // MainViewModel constructor, and several come from each of the two components.
          return (T) new MainViewModel(viewModelCImpl.categoryRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get(), (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get(), viewModelCImpl.mainRepository(), viewModelCImpl.wishListRepository(), viewModelCImpl.productRepository(), (ProductConfig) singletonCImpl.provideProductConfigProvider.get(), (CartEventBus) singletonCImpl.provideCartBusProvider.get(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get(), (CommonEventBus) singletonCImpl.provideCommonEventBusProvider.get(), viewModelCImpl.userConsentDSRepository(), viewModelCImpl.appPreferencesDSRepository());

          case 34: // com.seldetra.core.android.profile.MyAccountSettingViewModel 
          // MainAppConfig is obtained from provideKLModuleProvider. Here the provider name does
          // not follow the type it supplies.
          return (T) new MyAccountSettingViewModel(singletonCImpl.userStateDSRepository(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get());

          case 35: // com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel 
          return (T) new NewReleasesMainV2ViewModel(viewModelCImpl.productRepository(), viewModelCImpl.categoryRepository());

          case 36: // com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel 
          return (T) new NewsLetterSubscriptionViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          case 37: // com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel 
          return (T) new NotificationsViewModel((NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get());

          case 38: // com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel 
          return (T) new OrderReceiptViewModel(viewModelCImpl.mainRepository());

          case 39: // com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel 
          return (T) new OrderStoreDetailViewModel((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get());

          case 40: // com.seldetra.core.android.order.model.OrderViewModel 
          // The only order ViewModel that also gets UI config, the store repository and user
          // state. Cases 39, 41 and 71 take just the order repository.
          return (T) new OrderViewModel((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get(), singletonCImpl.userStateDSRepository());

          case 41: // com.seldetra.core.android.order.ordersMain.OrdersMainViewModel 
          return (T) new OrdersMainViewModel((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get());

          case 42: // app.pickupstore.PickupStoreViewModel 
          return (T) new PickupStoreViewModel(viewModelCImpl.categoryRepository());

          case 43: // com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel 
          return (T) new ProductCategoryFilterNextopiaViewModel(viewModelCImpl.productRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 44: // com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel 
          return (T) new ProductCategoryFilterViewModel(viewModelCImpl.productRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 45: // com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModelDeprecated 
          // Differs from case 46. This list adds AnalyticsHelper, ProductConfig and UIConfig and
          // leaves out the category and cart repositories, so the two cannot share one argument
          // list.
          return (T) new ProductDetailViewModelDeprecated((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get(), viewModelCImpl.productRepository(), (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), viewModelCImpl.wishListRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), (ProductConfig) singletonCImpl.provideProductConfigProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          case 46: // com.seldetra.core.android.product.detail.ProductDetailViewModel 
          return (T) new ProductDetailViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get(), viewModelCImpl.productRepository(), (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get(), viewModelCImpl.wishListRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), viewModelCImpl.categoryRepository(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get());

          case 47: // com.seldetra.core.android.product.ProductListViewModel 
          return (T) new ProductListViewModel(viewModelCImpl.wishListRepository(), viewModelCImpl.productRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 48: // com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel 
          return (T) new RaffleArchiveViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get());

          case 49: // com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel 
          return (T) new RaffleDetailViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 50: // com.seldetra.core.android.raffle.raffleList.RaffleListViewModel 
          return (T) new RaffleListViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 51: // com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel 
          return (T) new RaffleLocationSuggestionViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get());

          case 52: // com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel 
          return (T) new RestorePasswordViewModel(viewModelCImpl.loginRepository());

          case 53: // com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel 
          return (T) new ReviewV2AddReviewViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get());

          case 54: // com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel 
          return (T) new ReviewV2OrderReviewsViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get());

          case 55: // com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel 
          return (T) new ReviewV2ReviewsViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get());

          case 56: // com.seldetra.core.android.reviews.ui.ReviewV2ViewModel 
          // Cases 53 to 56 each take only the reviews repository. It comes from
          // provideTurnToReviewRepositoryProvider, the same provider cases 5, 45 and 46 use.
          return (T) new ReviewV2ViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get());

          case 57: // com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel 
          return (T) new RewardsInformationViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository(), viewModelCImpl.mainRepository());

          case 58: // com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel 
          return (T) new SPAutocompleteViewModel((SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 59: // com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel 
          // Takes no dependencies, even though the other search ViewModels in cases 58 to 63 all
          // take at least one repository.
          return (T) new SPCatalogDetailViewModel();

          case 60: // com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel 
          return (T) new SPSearchFilterViewModel(viewModelCImpl.categoryRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 61: // com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel 
          return (T) new SPSearchSortingViewModel(viewModelCImpl.categoryRepository());

          case 62: // com.seldetra.core.android.search.search.SPSearchViewModel 
          return (T) new SPSearchViewModel((SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 63: // com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel 
          return (T) new SearchCriteriaProductsFilterViewModel(viewModelCImpl.categoryRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get());

          case 64: // com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel 
          return (T) new ShopCatalogDetailViewModel(viewModelCImpl.categoryRepository());

          case 65: // com.seldetra.core.android.shopCatalog.ShopCatalogViewModel 
          return (T) new ShopCatalogViewModel(viewModelCImpl.categoryRepository());

          case 66: // com.seldetra.core.android.auth.signIn.SignInViewModel 
          return (T) new SignInViewModel(viewModelCImpl.loginRepository());

          case 67: // com.seldetra.core.android.auth.signUp.SignUpViewModel 
          return (T) new SignUpViewModel(viewModelCImpl.loginRepository());

          case 68: // com.seldetra.core.android.auth.SocialLoginViewModel 
          return (T) new SocialLoginViewModel(viewModelCImpl.loginRepository());

          case 69: // com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel 
          return (T) new StoreLocatorDetailViewModel((StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          case 70: // com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel 
          return (T) new SunbitMainViewModel(viewModelCImpl.loyaltyRepository(), viewModelCImpl.categoryRepository(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          case 71: // com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel 
          return (T) new TrackingOrderViewModel((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get());

          case 72: // com.seldetra.core.android.profile.wishList.WishListViewModel 
          return (T) new WishListViewModel(viewModelCImpl.wishListRepository());

          // An id outside 0 to 72 fails at once with the id as the error message, rather than
          // returning null to the caller.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
