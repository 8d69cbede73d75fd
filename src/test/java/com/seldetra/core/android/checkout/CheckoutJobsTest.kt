package com.seldetra.core.android.checkout

import android.view.View
import com.dalvomex.activity.AppTest
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.cart.CartFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Checkout jobs: the product page's item in the cart, the checkout page of that cart, a guest's shipping address,
 *  a gift card and store credit at a signed-in checkout, a signed-in shopper's card payment and order confirmation. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the size row and the checkout button are laid out
class CheckoutJobsTest : AppTest() {

    @Test
    fun guestOpensCheckoutOfTheAddedItem() {
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a ->
            val root = a.window.decorView
            a.addSize9AndCheckout()
            // the stand-in's cart: size 9 at $120, ground shipping $7.95, tax $8.40
            assertTrue(texts(root).containsAll(listOf("Continue as guest", "Size: 9 | Qty: 1", "Ground (3-5 days) \$7.95", "\$136.35", "Place Order")))
            a.tap("Select Shipping Address")
            assertTrue(a.supportFragmentManager.fragments.last() is BaseMyAccountAddressBookNewFragment)
        }
    }

    /** Signed in: Home, the Aero Runner (DX-1001), size 9 added, the Cart tab, CHECKOUT. */
    private fun checkoutSignedIn(): DalvomexMainActivity {
        var main: DalvomexMainActivity? = null
        signIn().onActivity { main = it }
        val a = main!!
        a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_home
        settle()
        a.tap("Aero Runner")
        a.addSize9AndCheckout()
        return a
    }

    /** On the Aero Runner's page: size 9, ADD TO CART, the Cart tab, CHECKOUT. */
    private fun DalvomexMainActivity.addSize9AndCheckout() {
        tap("9")
        tap("ADD TO CART")
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_cart
        settle()
        tap("CHECKOUT")
    }

    /** The Total line's amount on the checkout page. */
    private fun total(root: View) = texts(root).let { it[it.lastIndexOf("Total") + 1] }.removePrefix("$").toDouble()

    /** The stand-in's total segment [code] of the signed-in customer's cart; null when the cart has none. */
    private fun segment(code: String) = backend.cartTotals("test@example.com")!!.getAsJsonArray("total_segments")
        .map { it.asJsonObject }.firstOrNull { it["code"].asString == code }?.get("value")?.asDouble

    @Test
    fun giftCardLowersTheTotalUntilRemoved() {
        val a = checkoutSignedIn()
        val root = a.window.decorView
        val before = total(root)
        a.tap("Gift Card")
        a.type("Enter the gift card code", "GC-0000-0003") // the stand-in's spent card
        a.tap("APPLY GIFT CARD")
        a.assertShows("The gift card code isn't valid or has no balance left.")
        assertEquals(before, total(root), 0.001)
        a.tap("Gift Card")
        a.type("Enter the gift card code", "GC-5000-0001")
        a.tap("APPLY GIFT CARD")
        // the stand-in's card holds $50
        assertTrue(texts(root).containsAll(listOf("Amount applied: \$50.00", "Gift Cards", "-\$50.00")))
        assertEquals(before - 50, total(root), 0.001)
        assertEquals(50.0, segment("giftcardaccount"))
        a.tap("Gift Card")
        a.tap("CANCEL GIFT CARD")
        assertEquals(before, total(root), 0.001)
        assertTrue(texts(root).toString(), "Gift Cards" !in texts(root))
        assertNull(segment("giftcardaccount"))
    }

    @Test
    fun storeCreditPaysPartOfTheTotalUntilCancelled() {
        val a = checkoutSignedIn()
        val root = a.window.decorView
        val before = total(root)
        // the stand-in's customer has $20 of store credit (+$25, -$5)
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("\$20.00 Store credit available", "USE STORE CREDIT")))
        a.tap("Store Credit")
        a.tap("USE STORE CREDIT")
        assertTrue(texts(root).containsAll(listOf("Amount applied: \$20.00", "CANCEL STORE CREDIT", "-\$20.00")))
        assertEquals(before - 20, total(root), 0.001)
        assertEquals(20.0, segment("customerbalance"))
        a.tap("CANCEL STORE CREDIT")
        a.tap("CANCEL STORE CREDIT")
        assertEquals(before, total(root), 0.001)
        assertNull(segment("customerbalance"))
    }

    /** A guest's new shipping address, typed and picked from the address lookup. */
    private fun DalvomexMainActivity.enterGuestAddress() {
        tap("Select Shipping Address")
        type("Email Address *", "gale@example.com"); type("First Name *", "Gale"); type("Last Name *", "Guest")
        type("Street Address *", "500 cong")
        tap("500 Congress Ave, Austin TX 78701")
        type("Phone Number *", "512-555-0142"); tap("SAVE ADDRESS")
    }

    @Test
    fun guestEntersAShippingAddressAtCheckout() {
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a ->
            a.addSize9AndCheckout()
            a.enterGuestAddress()
            // filled from the address lookup, the shipping address shows on the checkout page; with the shipping method
            // confirmed it is the stand-in cart's
            a.assertShows("Gale Guest\n500 Congress Ave, Austin, \nTexas 78701")
            a.tap("Shipping method"); a.tap("Ground (3-5 days)")
            val ship = backend.guestShipping("gale@example.com")!!
            assertEquals(ship.toString(), listOf("500 Congress Ave", "Austin", "TX", "78701"),
                listOf(ship["street"].asJsonArray[0].asString, ship["city"].asString, ship["region_code"].asString, ship["postcode"].asString))
        }
    }

    @Test
    fun guestTakesTheValidatorsSuggestedShippingAddress() {
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a ->
            a.addSize9AndCheckout()
            a.tap("Select Shipping Address")
            a.type("Email Address *", "vera@example.com"); a.type("First Name *", "Vera"); a.type("Last Name *", "Guest")
            a.type("Street Address *", "500 cong")
            a.tap("500 Congress Ave, Austin TX 78701")
            a.type("Zip/Postal Code *", "78701-0042"); a.type("Phone Number *", "512-555-0142"); a.tap("SAVE ADDRESS")
            // the validator writes the ZIP with 5 digits; the shopper takes its address, which keeps the state's code
            windows(a).firstNotNullOf { w -> w.findViewById<View>(R.id.btn_use_suggested) }.performClick(); settle()
            a.tap("Shipping method"); a.tap("Ground (3-5 days)")
            val ship = backend.guestShipping("vera@example.com")!!
            assertEquals(ship.toString(), listOf("TX", "78701"), listOf(ship["region_code"].asString, ship["postcode"].asString))
        }
    }

    /** Payment Method, a new card, Place Order. */
    private fun DalvomexMainActivity.payByCard() {
        tap("Payment Method")
        tap("Credit or Debit Card")
        typeField("Card number", "4111111111111111"); typeField("MM", "12"); typeField("YY", "30"); typeField("CVV", "123")
        tap("Add Card")
        assertShows("Visa •••• •••• •••• 1111")
        tap("Place Order")
    }

    @Test
    fun guestKeepsThePreselectedShippingMethodAndPaysByCard() {
        launch("https://link.shop.example/product?link_type=product&sku=DX-1001").onActivity { a ->
            a.addSize9AndCheckout()
            a.enterGuestAddress()
            a.payByCard() // "Ground (3-5 days)" kept as preselected
            assertEquals(listOf("gale@example.com", "braintree"), backend.orders().last().let { listOf(it["customer_email"].asString, it["payment"].asJsonObject["method"].asString) })
            a.assertShows("Thanks for Ordering!")
        }
    }

    @Test
    fun signedInShopperPaysByCardAndGetsTheConfirmation() {
        val a = checkoutSignedIn()
        val shown = total(a.window.decorView)
        a.payByCard()
        val order = backend.orders().last() // the stand-in's order, paid with the card client's nonce
        assertEquals(listOf("test@example.com", "braintree", "1111"), listOf(order["customer_email"], order["payment"].asJsonObject["method"], order["payment"].asJsonObject["cc_last4"]).map { it.asString })
        assertEquals(shown, order["base_grand_total"].asDouble, 0.001)
        a.assertShows("Thanks for Ordering!")
        a.assertShows(order["increment_id"].asString)
    }

    @Test
    fun aCardTheGatewayRefusesShowsItsErrorAndPlacesNoOrder() {
        val a = checkoutSignedIn()
        val orders = backend.orders().size
        a.tap("Payment Method")
        a.tap("Credit or Debit Card")
        a.typeField("Card number", "4111111111111112"); a.typeField("MM", "12"); a.typeField("YY", "30"); a.typeField("CVV", "123")
        a.tap("Add Card")
        a.tap("Place Order")
        // the card client's check sum fails: the shopper is told, and nothing is ordered
        a.assertShows("Credit card number is invalid")
        assertEquals(orders, backend.orders().size)
    }

    @Test
    fun buyNowMakesTheFastCartAndACancelledGooglePayPlacesNoOrder() {
        var main: DalvomexMainActivity? = null
        signIn().onActivity { main = it }
        val a = main!!
        val orders = backend.orders().size
        fun cart() = backend.cartTotals("test@example.com")?.getAsJsonArray("items")?.map { it.asJsonObject["sku"].asString }.orEmpty()
        val before = cart()
        a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_home
        settle()
        a.tap("Aero Runner")
        a.tap("9")
        a.supportFragmentManager.fragments.last { it is BaseProductDetailFragment }.requireView().findViewById<View>(R.id.google_payment_button).performClick()
        settle()
        // Buy Now: the stand-in's fast cart holds just this item, and checkout opens with Google Pay
        assertEquals(1, backend.cartTotals("test@example.com")!!["fast_cart"].asInt)
        assertEquals(listOf("DX-1001-9"), cart())
        a.tap("Place Order")
        // the shopper closes the Google Pay sheet: nothing is paid or ordered; the Cart tab brings back the cart as it was
        assertEquals(orders, backend.orders().size)
        a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_cart
        settle()
        assertTrue(a.supportFragmentManager.findFragmentByTag("tag_card_main") is CartFragmentNew)
        assertEquals(0, backend.cartTotals("test@example.com")!!["fast_cart"].asInt)
        assertEquals(before, cart())
    }
}
