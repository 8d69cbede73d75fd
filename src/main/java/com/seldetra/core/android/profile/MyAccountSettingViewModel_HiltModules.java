/*
 * Holds two nested Dagger modules for MyAccountSettingViewModel. Every constructor is private, so
 * none of these classes can be instantiated.
 */
package com.seldetra.core.android.profile;

import androidx.lifecycle.ViewModel;

public final class MyAccountSettingViewModel_HiltModules {
   private MyAccountSettingViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(MyAccountSettingViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      /**
       * Returns true on every call; the key factory boxes this value.
       */
      public static boolean provide() {
         return true;
      }
   }
}
