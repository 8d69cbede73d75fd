package com.dalvomex.activity.application;

import android.app.Service;
import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import builders.ActivityComponentBuilder;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;
import com.seldetra.core.android.data_store.repository.AppPreferencesDSRepository;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService;
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService_MembersInjector;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import androidx.datastore.core.DataStore;

import ik.n1_2;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Map;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import retained.RetainedLifecycleImpl;

/**
 * Holds the nested component implementations for the singleton, activity-retained, service and
 * view model scopes. Each inner component reaches shared dependencies through its SingletonCImpl
 * reference.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {

  /**
   * Component for activity-retained scope. It keeps a reference to its singleton component and
   * owns a single memoized retained lifecycle.
   */
  public static final class ActivityRetainedCImpl extends DalvomexAndroidApplications_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Field initializers run before the constructor body, so this self reference is already set
     * when initialize() hands it to the SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize() during construction and not reassigned in this class.
     */
    Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes this provider build the RetainedLifecycleImpl once per
      // ActivityRetainedCImpl and return that same instance on every later get(). Without the
      // wrapper, each getActivityRetainedLifecycle() call would return a fresh, unrelated
      // lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<RetainedLifecycleImpl>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder(
        ) {
      // Each call returns a new builder bound to this retained component and its singleton
      // component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle(
        ) {
      // The raw Provider returns Object, so the cast is needed. It holds because case 0 only ever
      // creates a RetainedLifecycleImpl.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * One provider class serves every binding of this component by switching on id, which is fixed
     * at construction.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      /**
       * The id picks the binding that get() produces. A value with no matching case fails only
       * when get() is called.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // retained.RetainedLifecycleImpl
          return (T) new RetainedLifecycleImpl();

          // Only id 0 is handled here. A provider built with any other id fails on its first get()
          // rather than at construction, so a new binding needs its own case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scoped component. The only injection it exposes is for
   * BaseFirebaseNotificationService, and all three of that service's members come from the
   * singleton component.
   */
  public static final class ServiceCImpl extends DalvomexAndroidApplications_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference, set before the constructor body runs, like the ones in the other components.
     */
    private final ServiceCImpl serviceCImpl = this;

    /**
     * Only the singleton component is stored. The service argument is not kept.
     */
    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * The returned instance is the argument itself, so dropping the result loses nothing.
     */
    @Override
    public void injectBaseFirebaseNotificationService(BaseFirebaseNotificationService service) {
      injectBaseFirebaseNotificationService2(service);
    }

    /**
     * Sets the three injected members on the given instance and returns that same instance;
     * nothing is copied. Every value is fetched from the singleton component's providers at the
     * moment of injection.
     */
    private BaseFirebaseNotificationService injectBaseFirebaseNotificationService2(BaseFirebaseNotificationService instance) {
      BaseFirebaseNotificationService_MembersInjector.injectNotificationRepository(instance, (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get());
      BaseFirebaseNotificationService_MembersInjector.injectRaffleRepository(instance, (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get());
      BaseFirebaseNotificationService_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * View model component. It holds one provider per view model binding, plus factory methods that
   * build repositories from singleton-scoped dependencies.
   */
  public static final class ViewModelCImpl extends DalvomexAndroidApplications_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set before the constructor body runs, so the initialize methods can pass it to every
     * SwitchingProvider they create.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Provider fields are package-private and non-final. Each one is assigned exactly once, in one
     * of the three initialize methods.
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

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      // All three initialize methods must run here, before any provider field is read. A field
      // left unassigned stays null. Each method sets a disjoint set of fields, so their order does
      // not matter, but ids run on across them: 0–24, 25–49 and 50–72.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each view model provider gets a distinct id, contiguous from 0 to 72. None is wrapped in
      // DoubleCheck, unlike the retained lifecycle provider, so no memoizing is added at this
      // level.
      this.accountInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountMainListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addressBookListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addressNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.balanceHistoryDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.baseProductDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.cMSPageByUrlKeyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cMSPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.cartViewModelNewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.checkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.commonFilterDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.commonOptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.consentLargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.consentSmallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.contentInfoBlockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.couponsCancelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.createCouponsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.fullScreenSliderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.infoBlockCMSViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.legacyRewardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.loyaltyAlreadyLinkedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.loyaltyAvailableCouponsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.loyaltyBalanceHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.loyaltyCardMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.loyaltyCardSharedViewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.loyaltyChangeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.loyaltyLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.loyaltyOnBoardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.loyaltyRegisterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.loyaltyRewardsInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.myAccountSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.newReleasesMainV2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.newsLetterSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.orderReceiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.orderStoreDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.ordersMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.pickupInfoBlockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.productCategoryFilterNextopiaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.productCategoryFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.productDetailViewModelDeprecatedProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.productDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.productListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.raffleArchiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.raffleDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The last id assigned is 72. A view model added after wishList would take 73.
      this.raffleListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.raffleLocationSuggestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.restorePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.reviewV2AddReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.reviewV2OrderReviewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.reviewV2ReviewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.reviewV2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.rewardsInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.sPAutocompleteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.sPCatalogDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.sPSearchFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.sPSearchSortingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.sPSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.searchCriteriaProductsFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.shopCatalogDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.shopCatalogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.socialLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.storeLocatorDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      this.sunbitMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.trackingOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
      this.wishListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
    }

    /**
     * Builds a new repository on every call, since nothing here caches it. Only its dependencies
     * come from the singleton component's providers.
     */
    public AppPreferencesDSRepository appPreferencesDSRepository() {
      MagentoService service = (MagentoService) singletonCImpl.provideMagentoServiceProvider.get();
      ErrorHandler handler = (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get();
      DataStore dataStore = (DataStore) singletonCImpl.provideAppPreferencesDataStoreProvider.get();
      // The context is taken from the singleton component's application context module, not from
      // the SavedStateHandle or ViewModelLifecycle passed to this component.
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).applicationContext;
      Preconditions.checkNotNullFromProvides(context);
      Moshi moshi = (Moshi) singletonCImpl.provideMoshiProvider.get();
      return new AppPreferencesDSRepository(service, handler, dataStore, context, moshi);
    }

    /**
     * A new CategoryRepository is built on every call, with the DAO, service, Moshi, context and
     * error handler fetched from the singleton component.
     */
    public CategoryRepository categoryRepository() {
      MagentoCategoryDao dao = (MagentoCategoryDao) singletonCImpl.provideMagentoCategoriesDaoProvider.get();
      MagentoService service = (MagentoService) singletonCImpl.provideMagentoServiceProvider.get();
      Moshi moshi = (Moshi) singletonCImpl.provideMoshiProvider.get();
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).applicationContext;
      Preconditions.checkNotNullFromProvides(context);
      ErrorHandler handler = (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get();
      return new CategoryRepository(dao, service, moshi, context, handler);
    }

    /**
     * A new CouponsRepository is built on each call, with its three dependencies fetched from the
     * singleton component.
     */
    public CouponsRepository couponsRepository() {
      return new CouponsRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    /**
     * Returns the static field itself, not a copy, so every ViewModelCImpl instance hands out the
     * same map object.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return n1_2.i;
    }
  }
}
