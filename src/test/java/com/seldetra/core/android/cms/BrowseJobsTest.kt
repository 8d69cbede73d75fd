/*
 * Runs browse flows from launch: the CMS home page, a home driver, the shop's category tree,
 * brands, the release calendar and search. Tabs are switched by setting the bottom navigation's
 * selected item, and a screen is read as the texts of a fragment found by its tag. The search
 * service's bar is a Compose node, reached by walking views down to a ViewRootForTest and then
 * through its semantics tree. Tests that change backend config first save the old value and put it
 * back in a finally block, so later tests see the usual setup.
 */
package com.seldetra.core.android.cms

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.dalvomex.activity.AppTest
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.seldetra.core.android.search.search.SPSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Home/CMS, catalogue and search jobs, each from the launcher as a user goes. */
class BrowseJobsTest : AppTest() {

    /**
     * settle() runs before the next step reads the newly selected tab.
     */
    private fun DalvomexMainActivity.tab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        settle()
    }

    /**
     * The !! fails the test when no fragment has that tag.
     */
    private fun DalvomexMainActivity.screen(tag: String) = texts(supportFragmentManager.findFragmentByTag(tag)!!.requireView())

    private fun DalvomexMainActivity.tapThen(text: String) {
        tap(text)
        settle()
    }

    /** The search service's own search bar ("Search on ...") in [v]'s screen. */
    private fun searchField(v: View): SemanticsNode? {
        // Depth-first over semantics nodes: a node matches when it accepts SetText and one of its
        // Text values starts with "Search on ". Otherwise its children are tried in order.
        fun find(n: SemanticsNode): SemanticsNode? = n.takeIf { SemanticsActions.SetText in n.config &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Search on ") } } ?: n.children.firstNotNullOfOrNull(::find)
        // A Compose root is measured and laid out first so its semantics tree is current. Any
        // other ViewGroup is searched child by child, and a leaf gives null.
        if (v is ViewRootForTest) return find(v.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode)
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { searchField(g.getChildAt(it)) } }
    }

    /** Types [term] into the search service's bar in [v]'s screen and presses the keyboard's search key. */
    private fun searchFor(v: View, term: String) {
        // Sets the text through the node's SetText action rather than through a view.
        searchField(v)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(term))
        settle(300)
        // The node is looked up again after settling, since the typed text may have rebuilt the
        // tree, then its IME action runs as the search key would.
        searchField(v)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        settle()
    }

    /** The search tab with the search service (search type "searchspring") configured. */
    private fun searchService(job: (DalvomexMainActivity) -> Unit) {
        // The value config returns is kept so the finally block can write it back.
        val was = backend.config("search.search_type", JsonPrimitive("searchspring"))
        try {
            launch().onActivity { a -> a.tab(R.id.action_search); job(a) }
        } finally { backend.config("search.search_type", was) }
    }

    /**
     * The last SPSearchFragment in the fragment list, and last() fails when none is attached.
     */
    private fun DalvomexMainActivity.searchResults() = supportFragmentManager.fragments.filterIsInstance<SPSearchFragment>().last()

    @Test
    fun homeShowsTheConfiguredCmsPage() {
        launch().onActivity { a ->
            val home = a.screen("cms_single_page_fragment")
            // the stand-in's home page: heading, drivers, product blocks with the products' names, html
            for (t in listOf("New this week", "Shop Men", "Shop Women", "Aero Runner", "Cloud Glide", "Free shipping on orders over $100.")) assertTrue(t, home.any { it.trim() == t })
        }
    }

    @Test
    fun homeDriverOpensItsCategoryList() {
        launch().onActivity { a ->
            a.tapThen("Shop Women")
            // List tags are this prefix plus a suffix, so the last match is the list just opened.
            val list = a.supportFragmentManager.fragments.last { it.tag?.startsWith("tag_products_main_list") == true }
            val shown = texts(list.requireView())
            assertTrue(shown.toString(), "Cloud Glide" in shown)
            assertFalse(shown.toString(), "Court Classic Low" in shown) // a men's shoe
        }
    }

    @Test
    fun shopCategoryTreeLeadsToItsProducts() {
        launch().onActivity { a ->
            a.tab(R.id.action_shop)
            // A null category must leave the shop screen as it was.
            a.navigation.openShopCategoryDetail(a, null) // no category: nothing opens, the shop stays
            settle()
            assertTrue(a.screen("tag_shop_main").containsAll(listOf("MEN", "WOMEN", "KIDS", "SALE")))
            a.tapThen("MEN")
            assertTrue(a.screen("tag_shop_detail").containsAll(listOf("SNEAKERS", "APPAREL")))
            a.tapThen("SNEAKERS")
            val list = a.screen("tag_products_main_listSneakers")
            assertTrue(list.toString(), list.containsAll(listOf("Aero Runner", "Court Classic Low", "$120.00")))
            assertFalse(list.toString(), "Cloud Glide" in list) // women's
        }
    }

    @Test
    fun aProductLabelWithABlankColourStillListsTheProducts() {
        // A label whose bg_color is empty must not keep the list from showing.
        val was = backend.config("product.labels", JsonParser.parseString("""[{"type": "sale", "title": "Sale", "bg_color": "", "text_color": "FFFFFF", "sort_order": 1}]"""))
        try {
            launch().onActivity { a ->
                a.tab(R.id.action_shop)
                a.tapThen("MEN")
                a.tapThen("SNEAKERS")
                val list = a.screen("tag_products_main_listSneakers")
                assertTrue(list.toString(), list.containsAll(listOf("Court Classic Low", "Sale"))) // on sale: its label shows
            }
        } finally { backend.config("product.labels", was) }
    }

    @Test
    fun reopeningACategoryStillOnTheBackStackShowsItsList() {
        launch().onActivity { a ->
            a.tab(R.id.action_shop)
            a.tapThen("MEN")
            a.tapThen("SNEAKERS")
            // Opens the category already on the back stack again, as a link would.
            a.navigation.openProductCatalogByCategory(a, 5, "Sneakers", null) // the same category again, as a link opens it
            settle()
            val list = a.screen("tag_products_main_listSneakers")
            assertTrue(list.toString(), list.containsAll(listOf("Aero Runner", "Court Classic Low")))
        }
    }

    @Test
    fun searchSuggestsAsYouTypeAndListsResults() {
        launch().onActivity { a ->
            a.tab(R.id.action_search)
            // The search tab's own EditText, from the core module's R.
            val field = a.findViewById<EditText>(com.seldetra.core.android.R.id.search_edit_text)
            field.setText("aero")
            settle()
            val suggest = a.screen("tag_search_auto_complete")
            assertTrue(suggest.toString(), suggest.containsAll(listOf("aero runner retro", "Aero Runner")))
            // IME_ACTION_SEARCH submits the query as the keyboard's search key would.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            settle()
            val results = a.screen("tag_search_product_list")
            assertTrue(results.toString(), results.containsAll(listOf("Aero Runner", "Aero Runner Retro")))
            assertFalse(results.toString(), "Court Classic Low" in results)
            a.tapThen("Aero Runner") // a row of the results opens its product
            assertNotNull(a.supportFragmentManager.findFragmentByTag("tag_product_detailDX-1001"))
        }
    }

    @Test
    fun releaseCalendarSubscribesToAnUpcomingProduct() {
        launch("https://link.shop.example/newreleases?link_type=newreleases").onActivity { a ->
            a.assertShows("Aero Runner Retro")
            a.tap("NOTIFY ME")
            a.tap("SUBSCRIBE")
            // The confirmation is looked for in every window that windows() returns, not just the
            // activity's own.
            assertTrue(windows(a).flatMap { texts(it) }.contains("Successfully subscribed to the notifications!"))
        }
        // Runs after the scenario block, and eventArrives must find a backend event that names
        // both interest and DX-1012.
        assertTrue(backend.events().toString(), eventArrives { "interest" in it && "DX-1012" in it })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the list lays out its first rows
    fun brandsListLeadsToABrandsProducts() {
        launch("https://link.shop.example/b?link_type=brand").onActivity { a ->
            assertTrue(a.screen("tag_brands_main_list").containsAll(listOf("Korvani", "Ostrand", "Velmor")))
            a.tapThen("Ostrand")
            val list = texts(a.supportFragmentManager.fragments.last { it.tag?.startsWith("tag_products_main_list") == true }.requireView())
            assertTrue(list.toString(), list.containsAll(listOf("Fleece Hoodie", "Studio Legging", "Cropped Windbreaker")))
            assertFalse(list.toString(), "Aero Runner" in list) // another brand's
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the list lays out its first rows
    fun searchResultsSortByPrice() {
        launch().onActivity { a ->
            a.tab(R.id.action_search)
            val field = a.findViewById<EditText>(com.seldetra.core.android.R.id.search_edit_text)
            field.setText("runner")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            settle()
            // Keeps only these three names in screen order, so the order check ignores all other
            // texts.
            fun names() = a.screen("tag_search_product_list").filter { it in listOf("Aero Runner", "Mini Runner", "Aero Runner Retro") }
            assertEquals(listOf("Aero Runner", "Mini Runner", "Aero Runner Retro"), names())
            // sort_ll opens the sort options, and the choice is then tapped by its text.
            a.supportFragmentManager.findFragmentByTag("tag_search_product_list")!!.requireView().findViewById<View>(com.seldetra.core.android.R.id.sort_ll).performClick()
            settle()
            a.tapThen("Price: High to Low")
            assertEquals(listOf("Aero Runner Retro", "Aero Runner", "Mini Runner"), names()) // $140, $120, $60
        }
    }

    @Test
    fun searchServiceFindsAPhraseWithAnAmpersand() {
        searchService { a ->
            searchFor(a.window.decorView, "court & platform")
            val results = texts(a.searchResults().requireView())
            assertTrue(results.toString(), "Platform Court" in results)
            assertFalse(results.toString(), "Court Classic Low" in results) // a court shoe without a platform
        }
    }

    @Test
    fun searchServiceFindingNothingKeepsTheSearchBar() {
        searchService { a ->
            searchFor(a.window.decorView, "sandals")
            val screen = a.searchResults().requireView()
            assertTrue(texts(screen).toString(), "Sorry, no products found." in texts(screen))
            // A non-zero height means the bar is still laid out on the screen with no results.
            assertTrue(searchField(screen)!!.boundsInRoot.height > 0f) // the user can still edit the query
        }
    }

    @Test
    fun searchServiceOpensTheProductWhoseSkuASecondSearchNames() {
        searchService { a ->
            searchFor(a.window.decorView, "platform") // one result, not named by its SKU
            assertTrue(texts(a.searchResults().requireView()).contains("Platform Court"))
            // The second search runs from the results screen's own bar, and a term naming a SKU
            // must open that product's page.
            searchFor(a.searchResults().requireView(), "DX-1002")
            assertNotNull(a.supportFragmentManager.findFragmentByTag("tag_product_detailDX-1002"))
        }
    }
}
