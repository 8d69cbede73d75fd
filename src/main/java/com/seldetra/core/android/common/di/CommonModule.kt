/*
 * Provides one shared instance each of three event buses, plus a RaffleConfig with fixed English
 * error messages for drawing codes. The buses take no arguments, so every injector of a bus type
 * within the component receives the same object.
 */
package com.seldetra.core.android.common.di

import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.eventBus.common.CommonEventBus
import dagger.Provides
import javax.inject.Singleton

@Suppress("UNUSED")
class CommonModule {
  @Provides
  @Singleton
  fun provideCommonEventBus(): CommonEventBus {
    return CommonEventBus()
  }

  @Provides
  @Singleton
  fun provideLoyaltyEventBus(): LoyaltyEventBus {
    return LoyaltyEventBus()
  }

  @Provides
  @Singleton
  fun provideCartBus(): CartEventBus {
    return CartEventBus()
  }

  @Provides
  @Singleton
  fun provideRaffleConfig(): RaffleConfig {
    // These messages are string literals rather than resources, so they are not localized.
    return RaffleConfig(
      errorInvalidCode = "Invalid drawing code. Please try again.",
      errorAlreadyRegistered = "Drawing code already registered. Try with another drawing code.",
      networkError = "Drawing is currently not available. Please try again later",
    )
  }
}
