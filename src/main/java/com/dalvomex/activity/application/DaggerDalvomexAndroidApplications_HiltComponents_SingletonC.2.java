package com.dalvomex.activity.application;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvomex.activity.di.DalvomexModule;
import com.dalvomex.activity.di.DalvomexModule_ProvideKLModuleFactory;
import com.dalvomex.activity.di.DalvomexModule_ProvideLoginModuleFactory;
import com.dalvomex.activity.di.DalvomexModule_ProvideMatomoTrackerFactory;
import com.dalvomex.activity.di.DalvomexModule_ProvideMixpanelAPiFactory;
import com.dalvomex.activity.di.DalvomexModule_ProvidePrivacyConfigFactory;
import com.dalvomex.activity.di.DalvomexModule_ProvideProductConfigFactory;
import com.dalvomex.activity.di.DalvomexModule_ProvideRewardConfigFactory;
import com.dalvomex.activity.di.DalvomexModule_ProvideUIConfigFactory;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.PrivacyConfig;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.di.AnalyticsModule_ProvideAnalyticsHelperFactory;
import com.seldetra.core.android.common.di.AnalyticsModule_ProvideAppEventsLoggerFactory;
import com.seldetra.core.android.common.di.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.seldetra.core.android.common.di.CommonModule_ProvideCartBusFactory;
import com.seldetra.core.android.common.di.CommonModule_ProvideCommonEventBusFactory;
import com.seldetra.core.android.common.di.CommonModule_ProvideLoyaltyEventBusFactory;
import com.seldetra.core.android.common.di.CommonModule_ProvideRaffleConfigFactory;
import com.seldetra.core.android.common.di.LegacyNetworkModule_ProvideMagentoServiceOldFactory;
import com.seldetra.core.android.common.di.LegacyNetworkModule_ProvideRetrofitFactory;
import com.seldetra.core.android.common.di.LoqateModule_ProvideLoqateClientFactory;
import com.seldetra.core.android.common.di.LoqateModule_ProvideLoqateServiceFactory;
import com.seldetra.core.android.common.di.LoqateModule_ProvideOkHttpClientFactory;
import com.seldetra.core.android.common.di.LoqateModule_ProvideRetrofitFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideEmissionScopeFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideFlipperNetworkFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideMagentoServiceFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideMoshiFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideNetworkErrorHandlerFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideOkHttpClientFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideRetrofitFactory;
import com.seldetra.core.android.common.di.NextopiaModule_ProvideNextopiaClientFactory;
import com.seldetra.core.android.common.di.NextopiaModule_ProvideNextopiaServiceFactory;
import com.seldetra.core.android.common.di.NextopiaModule_ProvideOkHttpClientFactory;
import com.seldetra.core.android.common.di.NextopiaModule_ProvideRetrofitFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideAppDatabaseFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideCountryDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideGreenRewardsDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideLoqateRetrieveItemDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideMagentoCategoriesDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideNotificationDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideNotifyProductDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideOnlineProductDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideProductViewedShortFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideRaffleDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideRaffleEnrolledDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideRafflePushDataDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideSalesTokenDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideSearchHistoryDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideStoreDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideUserDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideWishListShortDaoFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideAddressBookRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideCartRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideLoqateRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideNotificationRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideOrderRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideProfileRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideRaffleRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideSearchSpringRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideStoreRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideTurnToReviewRepositoryFactory;
import com.seldetra.core.android.common.di.SearchSpringModule;
import com.seldetra.core.android.common.di.SearchSpringModule_ProvideOkHttpClientFactory;
import com.seldetra.core.android.common.di.TurnToModule_ProvideTurnToClientFactory;
import com.seldetra.core.android.common.di.TurnToModule_ProvideTurnToServiceFactory;
import com.seldetra.core.android.common.di.WafModule_ProvideWafConfigurationFactory;
import com.seldetra.core.android.common.di.WafModule_ProvideWafTokenProviderFactory;
import com.seldetra.core.android.common.eventBus.common.CommonEventBus;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.Non200SuccessInterceptor;
import com.seldetra.core.android.common.network.loqate.LoqateClient;
import com.seldetra.core.android.common.network.loqate.LoqateService;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.network.nextopia.NextopiaService;
import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;
import com.seldetra.core.android.common.network.turnto.TurnToClient;
import com.seldetra.core.android.common.network.turnto.TurnToService;
import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.CountryDao;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;
import com.seldetra.core.android.common.persistence.NotificationDao;
import com.seldetra.core.android.common.persistence.OnlineProductDao;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.RaffleDao;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;
import com.seldetra.core.android.common.persistence.SalesTokenDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.common.waf.Waf202RetryInterceptor;
import com.seldetra.core.android.common.waf.WafCaptchaResolver;
import com.seldetra.core.android.common.waf.WafInterceptor;
import com.seldetra.core.android.common.waf.WafTokenAwaitInterceptor;
import com.seldetra.core.android.data_store.module.AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory;
import com.seldetra.core.android.data_store.module.DataStoreScopeModule_ProvideDataStoreScopeFactory;
import com.seldetra.core.android.data_store.module.UserConsentDSModule_ProvideUserConsentDataStoreFactory;
import com.seldetra.core.android.data_store.module.UserStateDSModule_ProvideUserStateDataStoreFactory;
import com.seldetra.core.android.data_store.repository.InstallationIdProvider;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import com.squareup.moshi.Moshi;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.common.te;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the application-wide component and the provider that builds each of its bindings on
 * demand.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {
  /**
   * Each field below is read through get() inside SwitchingProvider. Every field a case
   * dereferences must be assigned before get() runs for that id, or the read fails with a
   * NullPointerException.
   */
  public static final class SingletonCImpl extends DalvomexAndroidApplications_HiltComponents.SingletonC {
    Provider installationIdProvider;

    Provider non200SuccessInterceptorProvider;

    Provider provideAnalyticsHelperProvider;

    Provider provideAppDatabaseProvider;

    Provider provideAppEventsLoggerProvider;

    Provider provideCommonEventBusProvider;

    Provider provideCountryDaoProvider;

    Provider provideDataStoreScopeProvider;

    Provider provideEmissionScopeProvider;

    Provider provideFirebaseAnalyticsProvider;

    Provider provideFlipperNetworkProvider;

    Provider provideKLModuleProvider;

    Provider provideLoqateClientProvider;

    Provider provideLoqateRetrieveItemDaoProvider;

    Provider provideLoqateServiceProvider;

    Provider provideMagentoServiceProvider;

    Provider provideMatomoTrackerProvider;

    Provider provideMixpanelAPiProvider;

    Provider provideMoshiProvider;

    Provider provideNetworkErrorHandlerProvider;

    Provider provideNextopiaServiceProvider;

    Provider provideNotificationDaoProvider;

    /**
     * Four client fields serve different consumers. The unnumbered one feeds both Retrofit
     * builders in cases 11 and 29. Provider2 feeds the Loqate Retrofit (case 43), Provider3 the
     * Nextopia one (case 51), and Provider4 the SearchSpring one (case 67).
     */
    Provider provideOkHttpClientProvider;

    Provider provideOkHttpClientProvider2;

    Provider provideOkHttpClientProvider3;

    Provider provideOkHttpClientProvider4;

    Provider provideOnlineProductDaoProvider;

    Provider providePrivacyConfigProvider;

    Provider provideProductConfigProvider;

    Provider provideProductViewedShortProvider;

    Provider provideRaffleConfigProvider;

    Provider provideRaffleDaoProvider;

    Provider provideRaffleEnrolledDaoProvider;

    Provider provideRafflePushDataDaoProvider;

    /**
     * Five Retrofit fields. The unnumbered one backs the old Magento service (case 10). Provider2
     * backs both MagentoService (case 28) and TurnToService (case 48). Provider3 backs Loqate
     * (case 42), Provider4 Nextopia (case 50) and Provider5 SearchSpring (case 66).
     */
    Provider provideRetrofitProvider;

    Provider provideRetrofitProvider2;

    Provider provideRetrofitProvider3;

    Provider provideRetrofitProvider4;

    Provider provideRetrofitProvider5;

    Provider provideSPClientProvider;

    Provider provideSPServiceProvider;

    Provider provideSalesTokenDaoProvider;

    Provider provideSearchHistoryDaoProvider;

    Provider provideStoreDaoProvider;

    Provider provideTurnToClientProvider;

    Provider provideTurnToServiceProvider;

    Provider provideUIConfigProvider;

    Provider provideUserDaoProvider;

    Provider provideWafConfigurationProvider;

    /**
     * Cases 13, 20 and 21 all read this one field, so the three WAF interceptors get their token
     * provider from the same source.
     */
    Provider provideWafTokenProvider;

    Provider waf202RetryInterceptorProvider;

    Provider wafCaptchaResolverProvider;

    Provider wafInterceptorProvider;

    Provider wafTokenAwaitInterceptorProvider;

    /**
     * Self-reference handed to each SwitchingProvider so cases can reach sibling provider fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    // Builds the binding selected by id each time get() is called.
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction. It picks which case in get() runs for the lifetime of this
       * provider.
       */
      private final int id;

      /**
       * The id must match a case label in get(). Any other value fails only when get() is first
       * called, not here.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The (T) casts are unchecked because of erasure. A provider whose id builds the wrong type
       * fails with a ClassCastException where the caller assigns the result. The inner casts on
       * dependency fields are checked at runtime and fail inside this method.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are resolved by calling other fields' get(). A chain of ids that leads back
        // to the id already being built would recurse until the stack overflows.
        switch (id) {
          case 0:
          return (T) NetworkModule_ProvideFlipperNetworkFactory.provideFlipperNetwork();

          case 1:
          // This helper pulls in Firebase, the app events logger, the Mixpanel and Matomo
          // bindings, and UIConfig. None of them reach a network client. That matters because the
          // main client (case 12) needs Non200SuccessInterceptor (case 19), which needs this
          // helper. If the helper ever depended on provideOkHttpClientProvider, the two would
          // recurse into each other.
          return (T) AnalyticsModule_ProvideAnalyticsHelperFactory.provideAnalyticsHelper((FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get(), (AppEventsLogger) singletonCImpl.provideAppEventsLoggerProvider.get(), (MixpanelAPI) singletonCImpl.provideMixpanelAPiProvider.get(), (org.matomo.sdk.Tracker) singletonCImpl.provideMatomoTrackerProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          case 2: {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            return (T) AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(context);
          }

          case 3: {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            return (T) AnalyticsModule_ProvideAppEventsLoggerFactory.provideAppEventsLogger(context);
          }

          case 4: {
            DalvomexModule module = SingletonCImpl.getDalvomexModule(singletonCImpl);
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            return (T) DalvomexModule_ProvideMixpanelAPiFactory.provideMixpanelAPi(module, context);
          }

          case 5: {
            DalvomexModule module = SingletonCImpl.getDalvomexModule(singletonCImpl);
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            // Matomo depends on both UIConfig and the MainAppConfig from provideKLModuleProvider,
            // so both must be buildable before analytics can be.
            return (T) DalvomexModule_ProvideMatomoTrackerFactory.provideMatomoTracker(module, context, (UIConfig) singletonCImpl.provideUIConfigProvider.get(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get());
          }

          case 6:
          return (T) DalvomexModule_ProvideUIConfigFactory.provideUIConfig(SingletonCImpl.getDalvomexModule(singletonCImpl));

          case 7:
          // MainAppConfig comes from the DalvomexModule plus userStateDSRepository(). Many cases
          // below read it: the Retrofit builders, the database, the WAF configuration and several
          // repositories.
          return (T) DalvomexModule_ProvideKLModuleFactory.provideKLModule(SingletonCImpl.getDalvomexModule(singletonCImpl), singletonCImpl.userStateDSRepository());

          case 8: {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            // The three data store cases (8, 73, 75) all take the same
            // provideDataStoreScopeProvider field as their scope argument.
            return (T) UserStateDSModule_ProvideUserStateDataStoreFactory.provideUserStateDataStore(context, (CoroutineScope) singletonCImpl.provideDataStoreScopeProvider.get());
          }

          case 9:
          return (T) DataStoreScopeModule_ProvideDataStoreScopeFactory.provideDataStoreScope();

          case 10:
          return (T) LegacyNetworkModule_ProvideMagentoServiceOldFactory.provideMagentoServiceOld((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 11:
          // Same client, Moshi and config fields as case 29. The two Retrofit builders differ only
          // in which module factory is called.
          return (T) LegacyNetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (Moshi) singletonCImpl.provideMoshiProvider.get(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get());

          case 12:
          // Only this client receives the WAF interceptors, Non200SuccessInterceptor and the
          // installation id. The Loqate, Nextopia and SearchSpring clients (cases 44, 52, 68) get
          // only the Flipper plugin. Arguments are positional, so they must follow the order of
          // the factory's parameter list.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient((NetworkFlipperPlugin) singletonCImpl.provideFlipperNetworkProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get(), (WafInterceptor) singletonCImpl.wafInterceptorProvider.get(), (Non200SuccessInterceptor) singletonCImpl.non200SuccessInterceptorProvider.get(), (WafTokenAwaitInterceptor) singletonCImpl.wafTokenAwaitInterceptorProvider.get(), (Waf202RetryInterceptor) singletonCImpl.waf202RetryInterceptorProvider.get(), (InstallationIdProvider) singletonCImpl.installationIdProvider.get());

          case 13:
          // Depends on the captcha resolver (case 14) and the shared WAF token provider (case 17).
          return (T) new WafInterceptor((WafCaptchaResolver) singletonCImpl.wafCaptchaResolverProvider.get(), (WAFTokenProvider) singletonCImpl.provideWafTokenProvider.get());

          case 14:
          return (T) new WafCaptchaResolver((CommonEventBus) singletonCImpl.provideCommonEventBusProvider.get(), (CoroutineScope) singletonCImpl.provideEmissionScopeProvider.get());

          case 15:
          return (T) CommonModule_ProvideCommonEventBusFactory.provideCommonEventBus(SingletonCImpl.getCommonModule(singletonCImpl));

          case 16:
          return (T) NetworkModule_ProvideEmissionScopeFactory.provideEmissionScope();

          case 17: {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            // The token provider needs the WAF configuration from case 18, which in turn needs
            // MainAppConfig.
            return (T) WafModule_ProvideWafTokenProviderFactory.provideWafTokenProvider(context, (WAFConfiguration) singletonCImpl.provideWafConfigurationProvider.get());
          }

          case 18:
          return (T) WafModule_ProvideWafConfigurationFactory.provideWafConfiguration((MainAppConfig) singletonCImpl.provideKLModuleProvider.get());

          case 19:
          // Pulls in the whole analytics graph of case 1 when the main HTTP client is built.
          return (T) new Non200SuccessInterceptor((AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());

          case 20:
          return (T) new WafTokenAwaitInterceptor((WAFTokenProvider) singletonCImpl.provideWafTokenProvider.get());

          case 21:
          return (T) new Waf202RetryInterceptor((WAFTokenProvider) singletonCImpl.provideWafTokenProvider.get());

          case 22:
          // Both this and case 7 call userStateDSRepository() directly rather than through a
          // provider field.
          return (T) new InstallationIdProvider(singletonCImpl.userStateDSRepository());

          case 23:
          return (T) NetworkModule_ProvideMoshiFactory.provideMoshi();

          case 24:
          // The error handler shares the analytics helper and Moshi fields with the rest of the
          // graph. Every repository case takes it from provideNetworkErrorHandlerProvider.
          return (T) NetworkModule_ProvideNetworkErrorHandlerFactory.provideNetworkErrorHandler((AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), (Moshi) singletonCImpl.provideMoshiProvider.get());

          case 25: {
            DalvomexModule module = SingletonCImpl.getDalvomexModule(singletonCImpl);
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            return (T) DalvomexModule_ProvideLoginModuleFactory.provideLoginModule(module, context, (PrivacyConfig) singletonCImpl.providePrivacyConfigProvider.get());
          }

          case 26:
          return (T) DalvomexModule_ProvidePrivacyConfigFactory.providePrivacyConfig(SingletonCImpl.getDalvomexModule(singletonCImpl));

          case 27:
          return (T) DalvomexModule_ProvideProductConfigFactory.provideProductConfig(SingletonCImpl.getDalvomexModule(singletonCImpl));

          case 28:
          return (T) NetworkModule_ProvideMagentoServiceFactory.provideMagentoService((Retrofit) singletonCImpl.provideRetrofitProvider2.get());

          case 29:
          // Reads the same provideOkHttpClientProvider as case 11, so MagentoService traffic goes
          // through the client built in case 12 with its WAF interceptors.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (Moshi) singletonCImpl.provideMoshiProvider.get(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get());

          case 30:
          return (T) CommonModule_ProvideCartBusFactory.provideCartBus(SingletonCImpl.getCommonModule(singletonCImpl));

          case 31:
          return (T) CommonModule_ProvideLoyaltyEventBusFactory.provideLoyaltyEventBus(SingletonCImpl.getCommonModule(singletonCImpl));

          case 32:
          return (T) DalvomexModule_ProvideRewardConfigFactory.provideRewardConfig(SingletonCImpl.getDalvomexModule(singletonCImpl));

          case 33:
          return (T) CommonModule_ProvideRaffleConfigFactory.provideRaffleConfig(SingletonCImpl.getCommonModule(singletonCImpl));

          case 34:
          return (T) RepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (UserDao) singletonCImpl.provideUserDaoProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());

          case 35:
          return (T) PersistenceModule_ProvideUserDaoFactory.provideUserDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 36:
          // Every DAO case (35, 37, 39, 45, 53, 55–60, 62, 63, 69, 70, 74) reads the database
          // through provideAppDatabaseProvider. The database itself needs MainAppConfig, so
          // building any DAO builds that config first.
          return (T) PersistenceModule_ProvideAppDatabaseFactory.provideAppDatabase(te.a(SingletonCImpl.getApplicationContextModule(singletonCImpl).a), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get());

          case 37:
          return (T) PersistenceModule_ProvideMagentoCategoriesDaoFactory.provideMagentoCategoriesDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 38:
          return (T) RepositoryModule_ProvideAddressBookRepositoryFactory.provideAddressBookRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (CountryDao) singletonCImpl.provideCountryDaoProvider.get());

          case 39:
          return (T) PersistenceModule_ProvideCountryDaoFactory.provideCountryDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 40:
          return (T) RepositoryModule_ProvideLoqateRepositoryFactory.provideLoqateRepository((LoqateClient) singletonCImpl.provideLoqateClientProvider.get(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get(), (LoqateRetrieveItemDao) singletonCImpl.provideLoqateRetrieveItemDaoProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get());

          case 41:
          return (T) LoqateModule_ProvideLoqateClientFactory.provideLoqateClient((LoqateService) singletonCImpl.provideLoqateServiceProvider.get());

          case 42:
          return (T) LoqateModule_ProvideLoqateServiceFactory.provideLoqateService((Retrofit) singletonCImpl.provideRetrofitProvider3.get());

          case 43:
          // Uses its own client field, not provideOkHttpClientProvider, so Loqate requests skip
          // the interceptors added in case 12.
          return (T) LoqateModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientProvider2.get(), (Moshi) singletonCImpl.provideMoshiProvider.get());

          case 44:
          return (T) LoqateModule_ProvideOkHttpClientFactory.provideOkHttpClient((NetworkFlipperPlugin) singletonCImpl.provideFlipperNetworkProvider.get());

          case 45:
          return (T) PersistenceModule_ProvideLoqateRetrieveItemDaoFactory.provideLoqateRetrieveItemDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 46:
          return (T) RepositoryModule_ProvideTurnToReviewRepositoryFactory.provideTurnToReviewRepository((TurnToClient) singletonCImpl.provideTurnToClientProvider.get(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get(), (Moshi) singletonCImpl.provideMoshiProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get());

          case 47:
          return (T) TurnToModule_ProvideTurnToClientFactory.provideTurnToClient((TurnToService) singletonCImpl.provideTurnToServiceProvider.get());

          case 48:
          // Reads provideRetrofitProvider2, the same field MagentoService uses in case 28. TurnTo
          // calls therefore share that Retrofit's client and settings.
          return (T) TurnToModule_ProvideTurnToServiceFactory.provideTurnToService((Retrofit) singletonCImpl.provideRetrofitProvider2.get());

          case 49:
          return (T) NextopiaModule_ProvideNextopiaClientFactory.provideNextopiaClient((NextopiaService) singletonCImpl.provideNextopiaServiceProvider.get());

          case 50:
          return (T) NextopiaModule_ProvideNextopiaServiceFactory.provideNextopiaService((Retrofit) singletonCImpl.provideRetrofitProvider4.get());

          case 51:
          return (T) NextopiaModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientProvider3.get(), (Moshi) singletonCImpl.provideMoshiProvider.get(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get());

          case 52:
          return (T) NextopiaModule_ProvideOkHttpClientFactory.provideOkHttpClient((NetworkFlipperPlugin) singletonCImpl.provideFlipperNetworkProvider.get());

          case 53:
          return (T) PersistenceModule_ProvideNotifyProductDaoFactory.provideNotifyProductDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 54:
          // The raffle repository takes ten dependencies, six of them DAOs. Building it first time
          // opens the database and builds MagentoService, the error handler and analytics.
          return (T) RepositoryModule_ProvideRaffleRepositoryFactory.provideRaffleRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), (RaffleDao) singletonCImpl.provideRaffleDaoProvider.get(), (RaffleEnrolledDao) singletonCImpl.provideRaffleEnrolledDaoProvider.get(), (StoreDao) singletonCImpl.provideStoreDaoProvider.get(), (RaffleConfig) singletonCImpl.provideRaffleConfigProvider.get(), (OnlineProductDao) singletonCImpl.provideOnlineProductDaoProvider.get(), (RafflePushDataDao) singletonCImpl.provideRafflePushDataDaoProvider.get(), (SalesTokenDao) singletonCImpl.provideSalesTokenDaoProvider.get());

          case 55:
          return (T) PersistenceModule_ProvideRaffleDaoFactory.provideRaffleDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 56:
          return (T) PersistenceModule_ProvideRaffleEnrolledDaoFactory.provideRaffleEnrolledDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 57:
          return (T) PersistenceModule_ProvideStoreDaoFactory.provideStoreDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 58:
          return (T) PersistenceModule_ProvideOnlineProductDaoFactory.provideOnlineProductDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 59:
          return (T) PersistenceModule_ProvideRafflePushDataDaoFactory.provideRafflePushDataDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 60:
          return (T) PersistenceModule_ProvideSalesTokenDaoFactory.provideSalesTokenDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 61:
          // The notification repository shares the sales token, online product, raffle push data
          // and raffle enrolled DAO fields with case 54.
          return (T) RepositoryModule_ProvideNotificationRepositoryFactory.provideNotificationRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), (NotificationDao) singletonCImpl.provideNotificationDaoProvider.get(), (SalesTokenDao) singletonCImpl.provideSalesTokenDaoProvider.get(), (OnlineProductDao) singletonCImpl.provideOnlineProductDaoProvider.get(), (RafflePushDataDao) singletonCImpl.provideRafflePushDataDaoProvider.get(), (RaffleEnrolledDao) singletonCImpl.provideRaffleEnrolledDaoProvider.get());

          case 62:
          return (T) PersistenceModule_ProvideNotificationDaoFactory.provideNotificationDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 63:
          return (T) PersistenceModule_ProvideWishListShortDaoFactory.provideWishListShortDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 64:
          return (T) RepositoryModule_ProvideSearchSpringRepositoryFactory.provideSearchSpringRepository((SearchSpringClient) singletonCImpl.provideSPClientProvider.get(), (SearchHistoryDao) singletonCImpl.provideSearchHistoryDaoProvider.get(), (ProductViewedShortDao) singletonCImpl.provideProductViewedShortProvider.get());

          case 65:
          // SearchSpringModule is called through its INSTANCE field rather than static factory
          // classes. Cases 65–67 follow that pattern.
          return (T) SearchSpringModule.INSTANCE.provideSPClient((SearchSpringService) singletonCImpl.provideSPServiceProvider.get());

          case 66:
          return (T) SearchSpringModule.INSTANCE.provideSPService((Retrofit) singletonCImpl.provideRetrofitProvider5.get());

          case 67:
          // Like Loqate and Nextopia, this Retrofit is built from its own client field and takes
          // no MainAppConfig.
          return (T) SearchSpringModule.INSTANCE.provideRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientProvider4.get(), (Moshi) singletonCImpl.provideMoshiProvider.get());

          case 68:
          return (T) SearchSpringModule_ProvideOkHttpClientFactory.provideOkHttpClient((NetworkFlipperPlugin) singletonCImpl.provideFlipperNetworkProvider.get());

          case 69:
          return (T) PersistenceModule_ProvideSearchHistoryDaoFactory.provideSearchHistoryDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 70:
          return (T) PersistenceModule_ProvideProductViewedShortFactory.provideProductViewedShort((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 71:
          return (T) RepositoryModule_ProvideCartRepositoryFactory.provideCartRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (ProductConfig) singletonCImpl.provideProductConfigProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());

          case 72:
          return (T) RepositoryModule_ProvideStoreRepositoryFactory.provideStoreRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), (StoreDao) singletonCImpl.provideStoreDaoProvider.get());

          case 73: {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            return (T) UserConsentDSModule_ProvideUserConsentDataStoreFactory.provideUserConsentDataStore(context, (CoroutineScope) singletonCImpl.provideDataStoreScopeProvider.get());
          }

          case 74:
          return (T) PersistenceModule_ProvideGreenRewardsDaoFactory.provideGreenRewardsDao((AppDatabase) singletonCImpl.provideAppDatabaseProvider.get());

          case 75: {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            Preconditions.checkNotNullFromProvides(context);
            return (T) AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory.provideAppPreferencesDataStore(context, (CoroutineScope) singletonCImpl.provideDataStoreScopeProvider.get());
          }

          case 76:
          return (T) RepositoryModule_ProvideOrderRepositoryFactory.provideOrderRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (MainAppConfig) singletonCImpl.provideKLModuleProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get());

          // Reached only for an id with no case. The id is carried in the error to show which
          // provider was built with it.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
