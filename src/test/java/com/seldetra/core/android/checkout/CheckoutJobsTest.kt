package com.seldetra.core.android.checkout

import com.dalvomex.activity.AppTest
import com.dalvomex.activity.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Checkout jobs (jobs.md 18-20): the product page's item in the cart, the checkout page of that cart, a guest's shipping address. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the size row and the checkout button are laid out
class CheckoutJobsTest : AppTest() {

    @Test
    fun guestOpensCheckoutOfTheAddedItem() {
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a ->
            val root = a.window.decorView
            a.tap("9")
            a.tap("ADD TO CART")
            a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_cart
            settle()
            a.tap("CHECKOUT")
            // the stand-in's cart: size 9 at $120, ground shipping $7.95, tax $8.40
            assertTrue(texts(root).containsAll(listOf("Continue as guest", "Size: 9 | Qty: 1", "Ground (3-5 days) \$7.95", "\$136.35", "Place Order")))
            a.tap("Select Shipping Address")
            assertTrue(a.supportFragmentManager.fragments.last() is BaseMyAccountAddressBookNewFragment)
        }
    }

    @Test
    fun guestEntersAShippingAddressAtCheckout() {
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a ->
            a.tap("9")
            a.tap("ADD TO CART")
            a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_cart
            settle()
            a.tap("CHECKOUT")
            a.tap("Select Shipping Address")
            a.type("Email Address *", "gale@example.com"); a.type("First Name *", "Gale"); a.type("Last Name *", "Guest")
            a.type("Street Address *", "500 cong")
            a.tap("500 Congress Ave, Austin TX 78701")
            a.type("Phone Number *", "512-555-0142"); a.tap("SAVE ADDRESS")
            // filled from the address lookup, the shipping address shows on the checkout page; with the shipping method
            // confirmed it is the stand-in cart's
            a.assertShows("Gale Guest\n500 Congress Ave, Austin, \nTexas 78701")
            a.tap("Shipping method"); a.tap("Ground (3-5 days)")
            val ship = backend.guestShipping("gale@example.com")!!
            assertEquals(ship.toString(), listOf("500 Congress Ave", "Austin", "TX", "78701"),
                listOf(ship["street"].asJsonArray[0].asString, ship["city"].asString, ship["region_code"].asString, ship["postcode"].asString))
        }
    }
}
