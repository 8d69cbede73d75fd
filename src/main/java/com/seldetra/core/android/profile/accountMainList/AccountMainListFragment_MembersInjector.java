/*
 * injectUIConfig writes the given UIConfig straight into the fragment's UIConfig field, storing
 * null as is.
 */
package com.seldetra.core.android.profile.accountMainList;

import com.seldetra.core.android.common.config.UIConfig;

public final class AccountMainListFragment_MembersInjector {
  public static void injectUIConfig(AccountMainListFragment instance, UIConfig value) {
    instance.UIConfig = value;
  }
}
