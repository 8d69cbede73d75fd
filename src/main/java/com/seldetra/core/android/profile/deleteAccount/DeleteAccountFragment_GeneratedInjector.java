/*
 * Declares the one method through which a component fills a DeleteAccountFragment's dependencies.
 */
package com.seldetra.core.android.profile.deleteAccount;

public interface DeleteAccountFragment_GeneratedInjector {
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}
