/*
 * Entry point that Hilt_RestorePasswordFragment.inject calls to fill a RestorePasswordFragment's
 * fields.
 */
package com.seldetra.core.android.auth.restorePassword;

public interface RestorePasswordFragment_GeneratedInjector {
    void injectRestorePasswordFragment(RestorePasswordFragment fragment);
}
