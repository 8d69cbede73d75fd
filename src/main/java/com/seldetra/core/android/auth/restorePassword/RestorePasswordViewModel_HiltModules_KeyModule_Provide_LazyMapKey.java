/*
 * Repeats the RestorePasswordViewModel class name string and type reference for the KeyModule
 * side.
 */
package com.seldetra.core.android.auth.restorePassword;

public final class RestorePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static RestorePasswordViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel";
}
