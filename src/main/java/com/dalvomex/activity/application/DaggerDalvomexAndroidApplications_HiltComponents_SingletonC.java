package com.dalvomex.activity.application;

import androidx.datastore.core.DataStore;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.dalvomex.activity.di.DalvomexModule;
import com.seldetra.core.android.common.di.CommonModule;
import com.seldetra.core.android.data_store.repository.UserStateDSRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;
import ik.p1_2;
import ik.t0_2;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * The private constructor leaves builder() as the only way to create the component.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {
  private DaggerDalvomexAndroidApplications_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder(0);
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private CommonModule commonModule;

    private DalvomexModule dalvomexModule;

    // Accessor constructor used by builder().
    public Builder(int ignored) {
      this();
    }

    private Builder() {
    }

    /**
     * Null is rejected with a NullPointerException at the call, so a module can be left unset but
     * never explicitly set to null.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Objects.requireNonNull(commonModule);
      return this;
    }

    public Builder dalvomexModule(DalvomexModule dalvomexModule) {
      this.dalvomexModule = Objects.requireNonNull(dalvomexModule);
      return this;
    }

    /**
     * Only applicationContextModule has no default here. commonModule and dalvomexModule fall back to
     * new instances when never set, so callers may skip those two setters.
     */
    public DalvomexAndroidApplications_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (dalvomexModule == null) {
        this.dalvomexModule = new DalvomexModule();
      }
      return new SingletonCImpl(applicationContextModule, commonModule, dalvomexModule);
    }
  }

  /**
   * Keeps one provider field per binding, together with the three modules it was built with.
   */
  public static final class SingletonCImpl extends DalvomexAndroidApplications_HiltComponents.SingletonC {
    Provider installationIdProvider;
    Provider non200SuccessInterceptorProvider;
    Provider provideAddressBookRepositoryProvider;
    Provider provideAnalyticsHelperProvider;
    Provider provideAppDatabaseProvider;
    Provider provideAppEventsLoggerProvider;
    Provider provideAppPreferencesDataStoreProvider;
    Provider provideCartBusProvider;
    Provider provideCartRepositoryProvider;
    Provider provideCommonEventBusProvider;
    Provider provideCountryDaoProvider;
    Provider provideDataStoreScopeProvider;
    Provider provideEmissionScopeProvider;
    Provider provideFirebaseAnalyticsProvider;
    Provider provideFlipperNetworkProvider;
    Provider provideGreenRewardsDaoProvider;
    Provider provideKLModuleProvider;
    Provider provideLoginModuleProvider;
    Provider provideLoqateClientProvider;
    Provider provideLoqateRepositoryProvider;
    Provider provideLoqateRetrieveItemDaoProvider;
    Provider provideLoqateServiceProvider;
    Provider provideLoyaltyEventBusProvider;
    Provider provideMagentoCategoriesDaoProvider;
    Provider provideMagentoServiceOldProvider;
    Provider provideMagentoServiceProvider;
    Provider provideMatomoTrackerProvider;
    Provider provideMixpanelAPiProvider;
    Provider provideMoshiProvider;
    Provider provideNetworkErrorHandlerProvider;
    Provider provideNextopiaClientProvider;
    Provider provideNextopiaServiceProvider;
    Provider provideNotificationDaoProvider;
    Provider provideNotificationRepositoryProvider;
    Provider provideNotifyProductDaoProvider;
    Provider provideOkHttpClientProvider;
    Provider provideOkHttpClientProvider2;
    Provider provideOkHttpClientProvider3;
    Provider provideOkHttpClientProvider4;
    Provider provideOnlineProductDaoProvider;
    Provider provideOrderRepositoryProvider;
    Provider providePrivacyConfigProvider;
    Provider provideProductConfigProvider;
    Provider provideProductViewedShortProvider;
    Provider provideProfileRepositoryProvider;
    Provider provideRaffleConfigProvider;
    Provider provideRaffleDaoProvider;
    Provider provideRaffleEnrolledDaoProvider;
    Provider provideRafflePushDataDaoProvider;
    Provider provideRaffleRepositoryProvider;
    Provider provideRetrofitProvider;
    Provider provideRetrofitProvider2;
    Provider provideRetrofitProvider3;
    Provider provideRetrofitProvider4;
    Provider provideRetrofitProvider5;
    Provider provideRewardConfigProvider;
    Provider provideSPClientProvider;
    Provider provideSPServiceProvider;
    Provider provideSalesTokenDaoProvider;
    Provider provideSearchHistoryDaoProvider;
    Provider provideSearchSpringRepositoryProvider;
    Provider provideStoreDaoProvider;
    Provider provideStoreRepositoryProvider;
    Provider provideTurnToClientProvider;
    Provider provideTurnToReviewRepositoryProvider;
    Provider provideTurnToServiceProvider;
    Provider provideUIConfigProvider;
    Provider provideUserConsentDataStoreProvider;
    Provider provideUserDaoProvider;
    Provider provideUserStateDataStoreProvider;
    Provider provideWafConfigurationProvider;
    Provider provideWafTokenProvider;
    Provider provideWishListShortDaoProvider;
    Provider waf202RetryInterceptorProvider;
    Provider wafCaptchaResolverProvider;
    Provider wafInterceptorProvider;
    Provider wafTokenAwaitInterceptorProvider;

    /**
     * Set by a field initializer, so it already refers to this object when the constructor body
     * runs and the initialize steps hand it to each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final DalvomexModule dalvomexModule;

    private final CommonModule commonModule;

    /**
     * Modules are stored first. The four initialize steps then assign every provider field, so all
     * of them are set once the constructor returns.
     */
    public SingletonCImpl(
        ApplicationContextModule applicationContextModuleParam,
        CommonModule commonModuleParam, DalvomexModule dalvomexModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.commonModule = commonModuleParam;
      this.dalvomexModule = dalvomexModuleParam;

      initialize(applicationContextModuleParam, commonModuleParam, dalvomexModuleParam);
      initialize2(applicationContextModuleParam, commonModuleParam, dalvomexModuleParam);
      initialize3(applicationContextModuleParam, commonModuleParam, dalvomexModuleParam);
      initialize4(applicationContextModuleParam, commonModuleParam, dalvomexModuleParam);

    }

    /**
     * Static accessors expose the modules fixed at construction. The backing fields are final, so
     * these values never change for a given component.
     */
    public static ApplicationContextModule getApplicationContextModule(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }

    public static CommonModule getCommonModule(SingletonCImpl impl) {
      return impl.commonModule;
    }

    public static DalvomexModule getDalvomexModule(SingletonCImpl impl) {
      return impl.dalvomexModule;
    }

    /**
     * Ids 0 to 76 are each used exactly once across the four initialize steps, in 25 + 25 + 25 + 2
     * = 77 assignments. Ids do not follow field order: provideAnalyticsHelperProvider takes id 1
     * but is assigned after ids 2 to 9. A new binding needs an unused id, not the next position in
     * this list.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final CommonModule commonModuleParam, final DalvomexModule dalvomexModuleParam) {
      this.provideFlipperNetworkProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideFirebaseAnalyticsProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideAppEventsLoggerProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideMixpanelAPiProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideUIConfigProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideDataStoreScopeProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 9));
      this.provideUserStateDataStoreProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 8));
      this.provideKLModuleProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 7));
      this.provideMatomoTrackerProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideAnalyticsHelperProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 1));
      this.provideCommonEventBusProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 15));
      this.provideEmissionScopeProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 16));
      this.wafCaptchaResolverProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 14));
      this.provideWafConfigurationProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 18));
      this.provideWafTokenProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 17));
      this.wafInterceptorProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 13));
      this.non200SuccessInterceptorProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 19));
      this.wafTokenAwaitInterceptorProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 20));
      this.waf202RetryInterceptorProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 21));
      this.installationIdProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 22));
      this.provideOkHttpClientProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 12));
      this.provideMoshiProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 23));
      this.provideRetrofitProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 11));
      this.provideMagentoServiceOldProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideNetworkErrorHandlerProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 24));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final CommonModule commonModuleParam, final DalvomexModule dalvomexModuleParam) {
      this.providePrivacyConfigProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 26));
      this.provideLoginModuleProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 25));
      this.provideProductConfigProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 27));
      this.provideRetrofitProvider2 = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 29));
      this.provideMagentoServiceProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 28));
      this.provideCartBusProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 30));
      this.provideLoyaltyEventBusProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 31));
      this.provideRewardConfigProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 32));
      this.provideRaffleConfigProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 33));
      this.provideAppDatabaseProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 36));
      this.provideUserDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 35));
      this.provideProfileRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 34));
      this.provideMagentoCategoriesDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 37));
      this.provideCountryDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideAddressBookRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 38));
      this.provideOkHttpClientProvider2 = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 44));
      this.provideRetrofitProvider3 = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 43));
      this.provideLoqateServiceProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 42));
      this.provideLoqateClientProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 41));
      this.provideLoqateRetrieveItemDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 45));
      this.provideLoqateRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 40));
      this.provideTurnToServiceProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 48));
      this.provideTurnToClientProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 47));
      this.provideTurnToReviewRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 46));
      this.provideOkHttpClientProvider3 = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 52));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam,
        final CommonModule commonModuleParam, final DalvomexModule dalvomexModuleParam) {
      this.provideRetrofitProvider4 = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 51));
      this.provideNextopiaServiceProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideNextopiaClientProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 49));
      this.provideNotifyProductDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 53));
      this.provideRaffleDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 55));
      this.provideRaffleEnrolledDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 56));
      this.provideStoreDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 57));
      this.provideOnlineProductDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 58));
      this.provideRafflePushDataDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 59));
      this.provideSalesTokenDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 60));
      this.provideRaffleRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 54));
      this.provideNotificationDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 62));
      this.provideNotificationRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 61));
      this.provideWishListShortDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 63));
      this.provideOkHttpClientProvider4 = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 68));
      this.provideRetrofitProvider5 = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 67));
      this.provideSPServiceProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 66));
      this.provideSPClientProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 65));
      this.provideSearchHistoryDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 69));
      this.provideProductViewedShortProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 70));
      this.provideSearchSpringRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 64));
      this.provideCartRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 71));
      this.provideStoreRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 72));
      this.provideUserConsentDataStoreProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 73));
      this.provideGreenRewardsDaoProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 74));
    }

    @SuppressWarnings("unchecked")
    private void initialize4(final ApplicationContextModule applicationContextModuleParam,
        final CommonModule commonModuleParam, final DalvomexModule dalvomexModuleParam) {
      this.provideAppPreferencesDataStoreProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 75));
      this.provideOrderRepositoryProvider = pp.a_2.a(new SwitchingProvider<>(singletonCImpl, 76));
    }

    private DalvomexAndroidApplications injectDalvomexAndroidApplications2(
        DalvomexAndroidApplications instance) {
      // Values are taken from the provider fields on every injection, so this must not run before
      // the constructor has finished assigning them. Each value is cast to the member type the
      // injector takes.
      DalvomexAndroidApplications_MembersInjector.injectNetworkFlipperPlugin(instance, (NetworkFlipperPlugin) provideFlipperNetworkProvider.get());
      DalvomexAndroidApplications_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void injectDalvomexAndroidApplications(DalvomexAndroidApplications dalvomexAndroidApplications) {
      injectDalvomexAndroidApplications2(dalvomexAndroidApplications);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Reads a static of t0_2 so that class is initialized before the empty set is returned.
      int d = t0_2.d;
      return p1_2.m;
    }

    /**
     * Returns a new child builder on every call, bound to this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl, 0);
    }

    /**
     * Returns a new child builder on every call, bound to this component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl, 0);
    }

    /**
     * Builds a new repository on every call around the value of provideUserStateDataStoreProvider.
     * The repository itself is not kept by the component.
     */
    public UserStateDSRepository userStateDSRepository() {
      return new UserStateDSRepository((DataStore) provideUserStateDataStoreProvider.get());
    }

    /**
     * Holds only the component and an int id. Two instances built with the same id on the same
     * component carry identical state, so the id alone tells providers apart.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
