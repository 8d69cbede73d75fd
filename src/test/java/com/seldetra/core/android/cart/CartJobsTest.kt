/*
 * Drives the main activity through cart flows that start from product links, reading the screen as
 * the texts its views show. cartWithTee opens a product page found by its fragment tag, picks size
 * M, adds it and switches to the Cart tab. The tests then change the quantity or enter a promo
 * code there. The add-to-cart link test checks that the progress dialog has closed and the cart is
 * open. The guest test signs in through the login activity, hands its result back to the main
 * activity, resumes it and reads the customer's cart on the backend.
 */
package com.seldetra.core.android.cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf
import com.dalvomex.activity.AppTest
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Cart jobs: the cart tab lists what was added; quantity, promo code. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the page's lower rows (sizes, description) are laid out
class CartJobsTest : AppTest() {

    /**
     * Captures the activity through onActivity, which runs its callback before returning, so x is
     * set by the time !! reads it.
     */
    private fun ActivityScenario<DalvomexMainActivity>.activity(): DalvomexMainActivity { var x: DalvomexMainActivity? = null; onActivity { x = it }; return x!! }
    /**
     * Depth-first search: returns v when it is a TextView whose text equals text exactly,
     * otherwise the first match among a ViewGroup's children in order. A non-group that doesn't
     * match gives null.
     */
    private fun view(v: View, text: String): View? =
        if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { view(g.getChildAt(it), text) } }

    /** Product page of the stand-in's Logo Tee, size M, ADD TO CART, then the Cart tab. */
    private fun cartWithTee(): DalvomexMainActivity {
        val a = launch("https://link.shop.example/product?link_type=product&sku=DX-1005").activity()
        // The product page's tag is the prefix plus the SKU, here tag_product_detailDX-1005.
        val page = a.supportFragmentManager.findFragmentByTag("tag_product_detail" + "DX-1005")!!.requireView()
        view(page, "M")!!.performClick()
        view(page, "ADD TO CART")!!.performClick()
        settle()
        // Setting selectedItemId switches tabs as a tap would, and the check below confirms the
        // cart fragment is now under its tag.
        a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_cart
        settle()
        assertTrue(a.supportFragmentManager.findFragmentByTag("tag_card_main") is CartFragmentNew)
        return a
    }

    @Test
    fun addToCartLinkAddsItsSizeClosesTheSheetAndShowsTheCart() {
        val a = launch("https://link.shop.example/product?link_type=product&action=add_to_cart&sku=DX-1009&size=M").activity()
        settle()
        assertNull(a.supportFragmentManager.findFragmentByTag("tg_dialog_add_to_cart_progress")) // "Adding Item to Your Cart..." closed
        assertTrue(a.supportFragmentManager.findFragmentByTag("tag_card_main") is CartFragmentNew)
        assertTrue(texts(a.window.decorView).toString(), texts(a.window.decorView).containsAll(listOf("Cropped Windbreaker", "M - Blue"))) // the stand-in's cart line
    }

    @Test
    fun quantityGoesUpAndDown() {
        val a = cartWithTee()
        a.tap("+"); settle()
        // At $22.50 a unit, two units show $45.00.
        assertTrue(texts(a.window.decorView).containsAll(listOf("Logo Tee", "M - Red", "2", "$45.00")))
        a.tap("-"); settle()
        // Back to one unit, only the single price is shown.
        assertTrue(texts(a.window.decorView).containsAll(listOf("1", "$22.50")) && "$45.00" !in texts(a.window.decorView))
    }

    @Test
    fun promoCodeTakesTheStandInsDiscount() {
        val a = cartWithTee()
        a.tap("Have a promo code? Enter it here.")
        a.type("Enter a Coupon Code", "SAVE10")
        a.tap("APPLY")
        settle()
        assertTrue(texts(a.window.decorView).containsAll(listOf("Discount", "-$2.25"))) // the stand-in's SAVE10: 10% of $22.50
    }

    @Test
    fun guestCartJoinsTheCustomersCartAfterSignIn() {
        val main = launch("https://link.shop.example/product?link_type=product&sku=DX-1011")
        val page = main.activity().supportFragmentManager.findFragmentByTag("tag_product_detailDX-1011")!!.requireView()
        view(page, "S")!!.performClick()
        view(page, "ADD TO CART")!!.performClick()
        settle()
        val (intent, login) = openLogin(main)
        login.onActivity { it.type("Email", "test@example.com"); it.type("Password", "Password123"); it.tap("Sign In") }
        // The login result is delivered before the main activity is moved through STARTED to
        // RESUMED, so it is in place when the activity resumes.
        main.onActivity { shadowOf(it).receiveResult(intent, login.result.resultCode, login.result.resultData) }
        main.moveToState(Lifecycle.State.STARTED) // back from the login screen: paused, then resumed
        main.moveToState(Lifecycle.State.RESUMED)
        settle()
        // The line added as a guest before sign-in must now be in the customer's cart on the
        // backend.
        val items = backend.cartTotals("test@example.com")!!["items"].toString()
        assertTrue(items, "DX-1011" in items)
    }
}
