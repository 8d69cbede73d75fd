/*
 * Holds SPAutocompleteViewModel's fully qualified class name as a string key, plus a field typed
 * with that class.
 */
package com.seldetra.core.android.search.autocomplete;

public final class SPAutocompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static String lazyClassKeyName = "com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel";
   static SPAutocompleteViewModel keepFieldType;
}
