/*
 * Exposes KeyModule's boolean through one shared factory instance. get() boxes the true value that
 * KeyModule.provide() returns.
 */
package com.seldetra.core.android.profile;

import dagger.internal.Provider;

public final class MyAccountSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   @Override
   public Boolean get() {
      return provide();
   }

   public static MyAccountSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return MyAccountSettingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return MyAccountSettingViewModel_HiltModules.KeyModule.provide();
   }

   /**
    * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
    * initialisation makes that happen only once.
    */
   public static final class InstanceHolder {
      static final MyAccountSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAccountSettingViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
