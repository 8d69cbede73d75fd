package com.dalvomex.activity.application;

import androidx.datastore.core.DataStore;
import com.seldetra.core.android.auth.LoginRepository;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.network.nextopia.NextopiaClient;
import com.seldetra.core.android.common.persistence.GreenRewardsDao;
import com.seldetra.core.android.common.persistence.NotifyProductDao;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.WishListShortDao;
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository;
import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {

  /*
   * View-model component: builds repositories from the providers held by the
   * singleton component.
   */
  public static final class ViewModelCImpl extends DalvomexAndroidApplications_HiltComponents.ViewModelC {
    /**
     * Self-reference kept as a named field so the component can be passed on as an argument, such
     * as to SwitchingProvider, without writing this.
     */
    private final ViewModelCImpl viewModelCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Each call builds a new repository. Only the constructor arguments come from the singleton
     * component's providers, so two callers never share a repository instance through this method.
     * Casts and argument order must match the constructor exactly.
     */
    public GreenRewardsRepository greenRewardsRepository() {
      return new GreenRewardsRepository((GreenRewardsDao) singletonCImpl.provideGreenRewardsDaoProvider.get(), (MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    public LoginRepository loginRepository() {
      return new LoginRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    public LoyaltyRepository loyaltyRepository() {
      return new LoyaltyRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    /**
     * Five arguments here. The two DAOs come last, after the analytics helper, which differs from
     * the other repositories' order.
     */
    public MainRepository mainRepository() {
      return new MainRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), (ProductViewedShortDao) singletonCImpl.provideProductViewedShortProvider.get(), (GreenRewardsDao) singletonCImpl.provideGreenRewardsDaoProvider.get());
    }

    /**
     * Only this repository receives the Nextopia client. It is passed second, between the Magento
     * service and the error handler.
     */
    public ProductRepository productRepository() {
      return new ProductRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (NextopiaClient) singletonCImpl.provideNextopiaClientProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (NotifyProductDao) singletonCImpl.provideNotifyProductDaoProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    public UserConsentDSRepository userConsentDSRepository() {
      // Unlike the others, this repository depends only on the user-consent data store provider
      // and takes no network or analytics dependencies.
      return new UserConsentDSRepository((DataStore) singletonCImpl.provideUserConsentDataStoreProvider.get());
    }

    public WishListRepository wishListRepository() {
      return new WishListRepository((WishListShortDao) singletonCImpl.provideWishListShortDaoProvider.get(), (MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    /**
     * Holds references to all three component levels plus an int id. A single class can then serve
     * several bindings, told apart only by id.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ViewModelCImpl viewModelCImpl;
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }
  }
}
