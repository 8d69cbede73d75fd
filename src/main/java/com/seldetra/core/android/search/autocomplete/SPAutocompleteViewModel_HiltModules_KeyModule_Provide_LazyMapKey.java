/*
 * Stores SPAutocompleteViewModel's fully qualified class name as a string key, with a field of
 * that type.
 */
package com.seldetra.core.android.search.autocomplete;

public final class SPAutocompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static String lazyClassKeyName = "com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel";
   static SPAutocompleteViewModel keepFieldType;
}
