/*
 * Defines the integer identifiers 1 through 5 for the home, shop, search, cart and account tabs.
 */
package com.dalvomex.activity.util

object DalvomexConst {

    const val TAB_HOME: Int = 1
    const val TAB_SHOP: Int = 2
    const val TAB_SEARCH: Int = 3
    const val TAB_CART: Int = 4
    const val TAB_ACCOUNT: Int = 5


}
