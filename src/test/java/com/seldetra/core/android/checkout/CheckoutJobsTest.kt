package com.seldetra.core.android.checkout

import com.dalvomex.activity.AppTest
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Checkout jobs (jobs.md 18-20): the product page's item in the cart, the checkout page of that cart, a guest's shipping address,
 *  a signed-in shopper's card payment and order confirmation. */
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

    /** Signed in, the product link's DX-1001 in size 9 added, the Cart tab, CHECKOUT: the checkout page of the shopper's cart. */
    private fun checkoutSignedIn(): DalvomexMainActivity {
        signIn().close()
        var a: DalvomexMainActivity? = null
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a = it }
        a!!.tap("9")
        a!!.tap("ADD TO CART")
        a!!.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_cart
        settle()
        a!!.tap("CHECKOUT")
        return a!!
    }

    @Test
    fun signedInShopperPaysByCardAndGetsTheConfirmation() {
        val a = checkoutSignedIn()
        val page = texts(a.window.decorView)
        val total = page[page.lastIndexOf("Total") + 1] // the total the checkout page shows
        a.tap("Payment Method")
        a.tap("Credit or Debit Card")
        a.typeField("Card number", "4111111111111111"); a.typeField("MM", "12"); a.typeField("YY", "30"); a.typeField("CVV", "123")
        a.tap("Add Card")
        a.assertShows("Visa •••• •••• •••• 1111")
        a.tap("Place Order")
        val order = backend.orders().last() // the stand-in's order, paid with the card client's nonce
        assertEquals(listOf("test@example.com", "braintree", "1111"), listOf(order["customer_email"], order["payment"].asJsonObject["method"], order["payment"].asJsonObject["cc_last4"]).map { it.asString })
        assertEquals(total, "$%.2f".format(order["base_grand_total"].asDouble))
        a.assertShows("Thanks for Ordering!")
        a.assertShows(order["increment_id"].asString)
    }
}
