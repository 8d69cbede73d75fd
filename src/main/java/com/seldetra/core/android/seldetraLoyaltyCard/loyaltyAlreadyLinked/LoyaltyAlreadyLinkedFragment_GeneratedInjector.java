/*
 * Contract the Hilt component implements to fill LoyaltyAlreadyLinkedFragment's fields.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

public interface LoyaltyAlreadyLinkedFragment_GeneratedInjector {
    void injectLoyaltyAlreadyLinkedFragment(LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment);
}
