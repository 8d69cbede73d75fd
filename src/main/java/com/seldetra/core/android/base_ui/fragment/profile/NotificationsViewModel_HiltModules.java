/*
 * Holds two Dagger module shapes for NotificationsViewModel: BindsModule exposes it as a ViewModel
 * binding, and KeyModule's provide() always returns true for its key entry. Private constructors
 * block instantiation.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import androidx.lifecycle.ViewModel;

public final class NotificationsViewModel_HiltModules {
   private NotificationsViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(NotificationsViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
