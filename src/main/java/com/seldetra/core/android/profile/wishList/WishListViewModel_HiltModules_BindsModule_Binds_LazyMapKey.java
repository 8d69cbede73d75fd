/*
 * Stores WishListViewModel's fully qualified name as a string key; keepFieldType has no assignment
 * in this class.
 */
package com.seldetra.core.android.profile.wishList;

public final class WishListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    
    public static String lazyClassKeyName = "com.seldetra.core.android.profile.wishList.WishListViewModel";
    static WishListViewModel keepFieldType;
}
