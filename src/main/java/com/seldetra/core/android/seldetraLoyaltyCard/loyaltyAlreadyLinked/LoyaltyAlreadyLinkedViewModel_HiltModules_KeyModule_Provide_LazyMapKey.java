/*
 * Holds LoyaltyAlreadyLinkedViewModel's class name as a string key, plus a field whose type keeps
 * that class referenced by the code.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

public final class LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel";
    static LoyaltyAlreadyLinkedViewModel keepFieldType;
}
