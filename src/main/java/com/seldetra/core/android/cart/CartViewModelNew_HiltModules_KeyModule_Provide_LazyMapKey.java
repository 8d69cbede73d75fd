/*
 * Keeps CartViewModelNew's qualified class name as the lazy map key for the KeyModule entry.
 */
package com.seldetra.core.android.cart;

public final class CartViewModelNew_HiltModules_KeyModule_Provide_LazyMapKey {
 public  static   String lazyClassKeyName  = "com.seldetra.core.android.cart.CartViewModelNew" ;
static CartViewModelNew keepFieldType;}
