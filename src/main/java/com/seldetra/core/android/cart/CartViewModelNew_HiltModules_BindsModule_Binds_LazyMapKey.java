/*
 * Keeps CartViewModelNew's qualified class name as the lazy map key for its binding.
 */
package com.seldetra.core.android.cart;

public final class CartViewModelNew_HiltModules_BindsModule_Binds_LazyMapKey {
 public  static   String lazyClassKeyName  = "com.seldetra.core.android.cart.CartViewModelNew" ;
static CartViewModelNew keepFieldType;}
