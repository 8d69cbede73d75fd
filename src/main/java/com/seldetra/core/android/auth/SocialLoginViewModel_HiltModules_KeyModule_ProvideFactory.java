/*
 * Serves the constant true from KeyModule.provide as a Boolean through one shared factory. create
 * returns the InstanceHolder instance, which the JVM builds once, when the holder class is first
 * used.
 */
package com.seldetra.core.android.auth;

import dagger.internal.Provider;

public final class SocialLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SocialLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SocialLoginViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SocialLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialLoginViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
