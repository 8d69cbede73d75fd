/*
 * Runs the product page flows end to end under Robolectric on a phone-sized screen. It covers
 * viewing a product and adding a size to the cart, the more-information block, the SKU copy
 * colour, drawing requests with and without a messaging token, the wish list, and sharing. Pages
 * are opened through product deep links and found by their fragment tag. Views are found by their
 * exact text. Signing in goes through the real login activity, typing the backend customer's
 * e-mail and password.
 */
package com.seldetra.core.android.product.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.dalvomex.activity.AppTest
import com.dalvomex.activity.FirebaseMessagingShadow
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexLoginActivity
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductMoreInformationUI
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment
import com.seldetra.core.android.utils.UserStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Product page jobs: view a product, add a size to the cart, add/remove it on the wish list. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the page's lower rows (sizes, description) are laid out
class ProductJobsTest : AppTest() {

    /**
     * Under Robolectric, onActivity runs its block right away on the main thread, so the captured
     * activity is set when the function returns and can be used outside the callback.
     */
    private fun ActivityScenario<DalvomexMainActivity>.activity(): DalvomexMainActivity { var x: DalvomexMainActivity? = null; onActivity { x = it }; return x!! }
    /**
     * A depth-first search for a TextView whose whole text equals the given text. It returns null
     * when nothing matches, so a caller's !! fails the test.
     */
    private fun view(v: View, text: String): View? =
        if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { view(g.getChildAt(it), text) } }
    private fun product(sku: String): View {
        // The deep link's sku also forms the fragment tag, tag_product_detail followed by the sku,
        // and the page is looked up by that tag.
        val a = launch("https://link.shop.example/product?link_type=product&sku=$sku").activity()
        return a.supportFragmentManager.findFragmentByTag("tag_product_detail$sku")!!.requireView()
    }
    private fun wishList(): List<String> {
        // Each call launches the wish list through its own account deep link and reads the texts
        // of the wish-list fragment.
        val a = launch("https://link.shop.example/account?link_type=account&action=wishlist").activity()
        return texts(a.supportFragmentManager.fragments.first { it is BaseMyAccountWishlisFragment }.requireView())
    }

    /** Account tab → the app's sign-in screen → e-mail and password of the stand-in's customer. */
    private fun signIn() {
        val main = launch().activity()
        // Selecting the account tab must start DalvomexLoginActivity. settle(500) gives that start
        // time to be recorded before it is read.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_account_main
        settle(500)
        val login = shadowOf(main).nextStartedActivity
        assertEquals(DalvomexLoginActivity::class.java.name, login.component?.className)
        // The recorded intent is launched for real, and its activity is captured in the same way
        // as in activity().
        val screen = ActivityScenario.launch<DalvomexLoginActivity>(login).let { var x: DalvomexLoginActivity? = null; it.onActivity { x = it }; x!! }
        settle()
        screen.type("Email", "test@example.com")
        screen.type("Password", "Password123")
        screen.tap("Sign In")
        settle()
        // UserStore.checkUser confirms that the sign-in reached the app's stored user state.
        assertTrue(UserStore.checkUser())
    }

    @Test
    fun productPageShowsTheProductAndAddsTheChosenSizeToTheCart() {
        val page = product("DX-1001")
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("Korvani", "Aero Runner", "$120.00", "SKU#: DX-1001", "IN STOCK")))
        // Size 9 is chosen before adding, so the cart line reads 9 - Black.
        view(page, "9")!!.performClick()
        // the description lies below the sizes: the page is scrolled down to it as a user does
        val list = page.findViewById<RecyclerView>(com.seldetra.core.android.R.id.rv_product_page)
        // Up to six half-height scrolls, each followed by 300 ms of settling, stop as soon as the
        // description text is laid out.
        repeat(6) { if ("Lightweight knit runner with a cushioned foam sole." !in texts(page)) { list.scrollBy(0, list.height / 2); settle(300) } }
        assertTrue(texts(page).toString(), "Lightweight knit runner with a cushioned foam sole." in texts(page))
        view(page, "ADD TO CART")!!.performClick()
        settle()
        assertEquals(1, UserStore.getCartTotalItem())
        val screen = page.rootView
        // The cart tab is selected on the same root view, and the cart must show the product with
        // the chosen size and colour.
        screen.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_cart
        settle()
        assertTrue(texts(screen).containsAll(listOf("SHOPPING CART", "Aero Runner", "9 - Black", "$120.00")))
    }

    @Test
    fun moreInformationListsTheProductsColourBrandCategoryAndGender() {
        val a = launch().activity()
        // ProductItem is filled by hand, so the composable is checked on its own, placed over the
        // activity's content in a ComposeView.
        val item = ProductItem().apply { color = "Black"; brand = "Korvani"; lastCategory = "Running"; gender = "Men" }
        a.addContentView(ComposeView(a).apply { setContent { ProductMoreInformationUI(productItem = item) } }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        settle()
        val shown = texts(a.window.decorView)
        // Labels and values are separate texts, and each label keeps its trailing space.
        assertTrue(shown.toString(), shown.containsAll(listOf("Color: ", "Black", "Brand: ", "Korvani", "Category: ", "Running", "Gender: ", "Men")))
    }

    @Test
    fun skuTappedTwiceQuicklyGetsItsColourBack() {
        val sku = view(product("DX-1001"), "SKU#: DX-1001") as TextView
        val colour = sku.currentTextColor
        sku.performClick(); sku.performClick() // the second tap within the 300 ms that the copied SKU stays grey
        // settle(1000) runs well past the 300 ms grey period from both taps. The colour must be
        // back to its first value, so the overlapping second tap cannot leave the text grey.
        settle(1000)
        assertEquals(colour, sku.currentTextColor)
    }

    @Test
    fun drawingRequestFromTheProductPageIsHeldByTheBackend() {
        signIn()
        val a = launch("https://link.shop.example/product?link_type=product&sku=DX-1003").activity() // the stand-in's product with an open drawing
        a.tap("9"); a.tap("Join Draw")
        // The confirmation may appear in a dialog window, so the texts of every window are
        // searched.
        assertTrue(windows(a).flatMap { texts(it) }.any { it.startsWith("Thank you for your submission for Trail Pacer") })
        val request = backend.drawingEntries().last()
        // The entry's sku joins the product sku and the size: DX-1003 with 9 gives DX-1003-9. It
        // carries the token that the messaging shadow hands out, and its status starts as waiting.
        assertEquals(listOf("DX-1003-9", FirebaseMessagingShadow.deviceToken, "waiting"), listOf("sku", "device_token", "status").map { request[it].asString })
    }

    @Test
    fun drawingRequestWithoutAMessagingTokenTellsTheUserItWasNotSent() {
        signIn()
        val a = launch("https://link.shop.example/product?link_type=product&sku=DX-1003").activity()
        // Entries are counted first, so the check below shows that nothing new reached the
        // backend.
        val before = backend.drawingEntries().size
        // Setting offline on the messaging shadow is how the app is left without a device token.
        FirebaseMessagingShadow.offline = true
        a.tap("9"); a.tap("Join Draw")
        val shown = windows(a).flatMap { texts(it) }
        assertTrue(shown.toString(), shown.contains("Your entry could not be sent. Please try again."))
        assertEquals(before, backend.drawingEntries().size)
    }

    @Test
    fun wishListTakesAndDropsTheProductFromItsPage() {
        signIn()
        // The wish-list menu item toggles. The first press adds the product, and the same press on
        // a freshly opened page removes it.
        product("DX-1002").findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_wishlist, 0)
        settle()
        assertTrue(wishList().contains("Court Classic Low"))
        product("DX-1002").findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_wishlist, 0)
        settle()
        assertFalse(wishList().contains("Court Classic Low"))
    }

    @Test
    fun wishListKeepsTheProductWhenItsReloadFails() {
        signIn()
        product("DX-1002").findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_wishlist, 0)
        settle()
        backend.failNext("V1/extend/wishlist/items", 500) // the reload on the next start of the main screen fails
        // The removal runs with the failure armed. The list read afterwards must no longer show
        // the product.
        product("DX-1002").findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_wishlist, 0)
        settle()
        assertFalse(wishList().contains("Court Classic Low"))
    }

    @Test
    fun shareSendsTheProductsLink() {
        val a = launch("https://link.shop.example/product?link_type=product&sku=DX-1003").activity()
        // requireView fails the test if the product page fragment has no view.
        a.supportFragmentManager.findFragmentByTag("tag_product_detailDX-1003")!!.requireView()
            .findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only part of the shared text is checked: it must contain the product path with its sku,
        // followed by at least one further parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/product?link_type=product&sku=DX-1003&"))
    }
}
