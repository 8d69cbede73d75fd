/*
 * Builds MyAccountSettingViewModel instances from two Dagger providers, one for
 * UserStateDSRepository and one for MainAppConfig.
 */
package com.seldetra.core.android.profile;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.data_store.repository.UserStateDSRepository;

import dagger.internal.Provider;

public final class MyAccountSettingViewModel_Factory implements Provider {
   private final Provider repoProvider;
   private final Provider appConfigProvider;

   private MyAccountSettingViewModel_Factory(Provider repoProvider, Provider appConfigProvider) {
      this.repoProvider = repoProvider;
      this.appConfigProvider = appConfigProvider;
   }

   public static MyAccountSettingViewModel_Factory create(Provider repoProvider, Provider appConfigProvider) {
      return new MyAccountSettingViewModel_Factory(repoProvider, appConfigProvider);
   }

   /**
    * Builds the ViewModel directly from values already in hand, with no provider involved.
    */
   public static MyAccountSettingViewModel newInstance(UserStateDSRepository repository, MainAppConfig config) {
      return new MyAccountSettingViewModel(repository, config);
   }

   @Override
   public MyAccountSettingViewModel get() {
      return newInstance((UserStateDSRepository)this.repoProvider.get(), (MainAppConfig)this.appConfigProvider.get());
   }
}
