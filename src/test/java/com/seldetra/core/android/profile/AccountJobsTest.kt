/*
 * Drives the app through its Account tab as a signed-in shopper and checks both what the screens
 * show and what the shared backend has stored. Each test starts from signIn() and moves through
 * screens with the AppTest helpers (account, tap, type, assertShows, scrollTo, settle). Backend
 * state persists between tests, so tests that change the password or the newsletter flag put it
 * back before ending. The spinner tests set a view model's loading LiveData to true by hand,
 * because the backend answers at once. The private helpers walk nested fragment managers and
 * Compose semantics trees to find spinners and toggle states.
 */
package com.seldetra.core.android.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalvomex.activity.AppTest
import com.dalvomex.activity.R
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesFragment
import com.seldetra.core.android.utils.UserStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Account and address-book jobs, signed in through the Account tab. */
class AccountJobsTest : AppTest() {

    /**
     * The hub must list these four entries, and tapping Sign Out must clear the locally stored
     * user (UserStore.checkUser() turns false) before the confirmation text appears.
     */
    @Test fun accountHubAndSignOut() {
        signIn().onActivity {
            it.account()
            listOf("Account Information", "Address Book", "Store Credit", "Sign Out").forEach { t -> it.assertShows(t) }
            assertFalse(it.shows("Settings")) // debug builds only
            it.tap("Sign Out")
            assertFalse(UserStore.checkUser())
            it.assertShows("Logout Successful")
        }
    }

    /**
     * The debug flag has to be set before signIn so that the Settings entry is built into the
     * account hub; the screen then names the backend's own base URL.
     */
    @Test fun debugSettingsShowTheServerAndOfferStagingOrLive() {
        UserStore.setDebugModeStatus(true) // as a debug build's start sets it
        signIn().onActivity {
            it.account(); it.tap("Settings")
            it.assertShows("Current server: " + backend.baseUrl())
            it.tap("Change server") // choosing one restarts the process, so the test stops at the choice
            // The server chooser opens in its own window, so the texts of every window are
            // gathered instead of only the activity's views.
            assertTrue(windows(it).flatMap(::texts).containsAll(listOf("Select server", "Staging", "Live")))
        }
    }

    /**
     * Field 0 holds the current password: "wrong" there is refused with the mismatch message, and
     * "Password123" is then accepted.
     */
    @Test fun changePasswordAndAWrongCurrentOne() {
        signIn().onActivity {
            it.account(); it.tap("Account Information"); it.tap("Change password")
            it.type("", "wrong", 0); it.type("", "NewPass123", 1); it.type("", "NewPass123", 2); it.tap("SUBMIT")
            it.assertShows("The password doesn't match this account")
            // Only field 0 is retyped; fields 1 and 2 still hold "NewPass123" from the first
            // attempt.
            it.type("", "Password123", 0); it.tap("SUBMIT")
            it.assertShows("Password successful changed")
            // the stand-in is shared by all tests: set the stand-in user's password back the same way
            it.type("", "NewPass123", 0); it.type("", "Password123", 1); it.type("", "Password123", 2); it.tap("SUBMIT")
        }
    }

    @Test fun changePasswordShowsItsSpinnerWhileTheChangeIsSent() {
        signIn().onActivity {
            it.account(); it.tap("Account Information"); it.tap("Change password")
            // the stand-in answers at once: the view model is held in its sending state as a slow server holds it
            ViewModelProvider(fragments(it.supportFragmentManager).filterIsInstance<ChangePasswordFragment>().first())[ChangePasswordViewModel::class.java]._isLoading.value = true
            // The screen is given time to pick up the forced state before the spinner is checked.
            settle(300)
            it.assertSpinnerShows()
        }
    }

    /**
     * profileLoading is exposed as LiveData, so it is cast to MutableLiveData to force the loading
     * state.
     */
    @Test fun accountInformationShowsItsSpinnerWhileTheProfileLoads() {
        signIn().onActivity {
            it.account(); it.tap("Account Information")
            // the stand-in answers at once: the view model is held in its loading state as a slow server holds it
            (ViewModelProvider(fragments(it.supportFragmentManager).filterIsInstance<AccountInformationFragment>().first())[AccountInformationViewModel::class.java]
                .profileLoading as MutableLiveData<Boolean>).value = true
            settle(300)
            it.assertSpinnerShows()
        }
    }

    /**
     * Lists fragments depth-first: each fragment is followed by every fragment in its child
     * manager, so fragments nested inside other fragments are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { f -> listOf(f) + fragments(f.childFragmentManager) }

    /** Whether the screen shows a Compose loading spinner with room to draw it (a height above zero). */
    private fun Activity.assertSpinnerShows() {
        // Keeps the Compose nodes that carry ProgressBarRangeInfo, as progress indicators do, and
        // takes their pixel heights. The assertion message is that list of heights. An empty list
        // fails, and so does any spinner with height 0.
        val spinners = composeNodes().filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }.map { it.size.height }
        assertTrue(spinners.toString(), spinners.isNotEmpty() && spinners.all { it > 0 })
    }

    @Test fun editAnAddressInTheAddressBook() {
        signIn().onActivity {
            it.account(); it.tap("Address Book")
            it.assertShows("120 Main St")
            // findViewById returns the first matching view, so this opens the edit form of the
            // first address, the "120 Main St" one.
            it.findViewById<android.view.View>(com.dalvomex.activity.R.id.button_edit).performClick(); settle()
            it.type("Street Address Second Line", "Apt 4"); it.tap("SAVE ADDRESS")
            it.assertShows("Apt 4") // back on the list, read again from the stand-in
        }
    }

    @Test fun addAnAddressFoundByTheLookupAndCorrectedByTheValidator() {
        signIn("mover@example.com").onActivity {
            it.account(); it.tap("Address Book")
            it.findViewById<android.view.View>(R.id.my_account_address_book_new).performClick(); settle()
            // Typing part of a street brings up lookup suggestions; tapping the full suggestion
            // fills the street, city, region and ZIP.
            it.type("Street Address *", "410 harb")
            it.tap("410 Harbor View Rd, Seattle WA 98101")
            // "98101-0042" is the ten-character ZIP+4 form, which the validator then offers back
            // as the five-digit "98101".
            it.type("Zip/Postal Code *", "98101-0042"); it.type("Phone Number *", "206-555-0142"); it.tap("SAVE ADDRESS")
            // the validator writes the ZIP with 5 digits: the correction sheet offers it, the shopper takes it
            assertTrue(windows(it).flatMap(::texts).containsAll(listOf("98101-0042", "98101")))
            // The "use suggested" button sits in the correction sheet's window, so the first
            // window that holds it is used.
            windows(it).firstNotNullOf { w -> w.findViewById<android.view.View>(R.id.btn_use_suggested) }.performClick(); settle()
            it.assertShows("410 Harbor View Rd")
            // The saved record must carry the suggested five-digit postcode, not the typed
            // "98101-0042", and the region code "WA" taken from the lookup.
            val saved = backend.account("mover@example.com")!!["addresses"].asJsonArray[0].asJsonObject
            assertEquals(listOf("410 Harbor View Rd", "Seattle", "WA", "98101"),
                listOf(saved["street"].asJsonArray[0].asString, saved["city"].asString, saved["region"].asJsonObject["region_code"].asString, saved["postcode"].asString))
        }
    }

    @Test fun accountInformationSavesTheName() {
        signIn("member@example.com").onActivity {
            it.account(); it.tap("Account Information")
            // Fields are found by their current text: "Mia" and "Member" are the stored first and
            // last names, replaced by "Maya" and "Morgan".
            it.type("Mia", "Maya"); it.type("Member", "Morgan"); it.tap("SAVE")
            it.assertShows("Profile Successfully updated.")
            val saved = backend.account("member@example.com")!!
            assertEquals("Maya Morgan", saved["firstname"].asString + " " + saved["lastname"].asString)
        }
    }

    @Test fun newsletterSubscribeAndUnsubscribe() {
        signIn().onActivity {
            it.account(); it.tap("Newsletter Subscriptions")
            it.assertShows("Subscribe to our newsletter")
            // Each toggle flips the one newsletter check box and sends a request, so the backend
            // flag reads true after the first flip and false after the second.
            it.toggle()
            assertTrue(backend.account("test@example.com")!!["newsletter"].asBoolean)
            it.toggle()
            assertFalse(backend.account("test@example.com")!!["newsletter"].asBoolean)
        }
    }

    @Test fun newsletterUnsubscribeThatFailsKeepsTheBoxTicked() {
        signIn().onActivity {
            it.account(); it.tap("Newsletter Subscriptions")
            it.toggle()
            // Only the next call to the unsubscribe path fails with 500; the call after it is
            // answered normally.
            backend.failNext("V1/extend/newsletter/unsubscribe", 500)
            it.toggle() // the server fails: the shopper is still subscribed
            assertTrue(backend.account("test@example.com")!!["newsletter"].asBoolean)
            // Exactly one toggle must be on screen, and it must still be ticked after the failed
            // unsubscribe.
            assertEquals(listOf(ToggleableState.On), toggles(it.window.decorView))
            it.toggle() // the stand-in is shared by all tests: unsubscribe again
        }
    }

    /** The states of the Compose check boxes and switches on screen. */
    private fun toggles(v: View): List<ToggleableState> {
        // Collects the node's own toggle state, if it has one, then the states of all its
        // descendants in the unmerged tree.
        fun node(n: SemanticsNode): List<ToggleableState> = listOfNotNull(n.config.getOrNull(SemanticsProperties.ToggleableState)) + n.children.flatMap(::node)
        // Views that implement ViewRootForTest host Compose content, so their semantics tree is
        // read. Any ViewGroup is also searched child by child, which finds Compose hosts at any
        // depth.
        return (if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { i -> toggles(v.getChildAt(i)) } else emptyList())
    }

    @Test fun deleteAnAddressFromTheAddressBook() {
        signIn("member@example.com").onActivity {
            it.account(); it.tap("Address Book")
            // The row is scrolled into view first so that its view holder exists for the lookup
            // below.
            it.scrollTo(R.id.rv_address, "77 Lake Rd"); it.assertShows("77 Lake Rd")
            // Adapter position 1 is the "77 Lake Rd" row; after the "Remove" confirmation, only "8
            // Oak Ave" is left in the stored address list.
            it.findViewById<RecyclerView>(R.id.rv_address).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.button_delete).performClick()
            it.tap("Remove")
            assertFalse(it.shows("77 Lake Rd"))
            assertEquals(listOf("8 Oak Ave"), backend.account("member@example.com")!!["addresses"].asJsonArray.map { a -> a.asJsonObject["street"].asJsonArray[0].asString })
        }
    }

    /**
     * The terms text must be shown before deletion. After deletion, the backend has no such
     * account and the local user is cleared.
     */
    @Test fun deleteAccountAfterReadingItsTerms() {
        signIn("leaving@example.com").onActivity {
            it.account(); it.tap("Delete Account")
            assertTrue(windows(it).flatMap(::texts).any { t -> t.startsWith("Deleting your account removes") })
            it.tap("DELETE ACCOUNT")
            assertNull(backend.account("leaving@example.com"))
            assertFalse(UserStore.checkUser())
        }
    }

    @Test fun rewardsRulesSheetShowsTheRulesWithTheShoppersBalance() {
        signIn().onActivity {
            // The sheet is shown directly with fixed arguments rather than reached from a screen;
            // the expected line quotes the 1500 points and $15.00 passed here.
            RewardsRulesFragment.newInstance("1500", "$15.00", "1500").show(it.supportFragmentManager, RewardsRulesFragment.TAG); settle()
            assertTrue(windows(it).flatMap(::texts).contains("You have 1500 points, worth $15.00. Every $1 you spend earns 1 point."))
        }
    }

    @Test fun storeCreditBalanceAndHistory() {
        signIn().onActivity {
            it.account(); it.tap("Store Credit")
            // Each value is scrolled into view before it is checked, because the balance and
            // history rows may lie below the visible part of the list.
            listOf("$20.00", "Used", "$-5.00", "Created", "$25.00").forEach { t -> it.scrollTo(R.id.rv_store_credit, t); it.assertShows(t) }
        }
    }

    @Test fun notificationsOpenTheInbox() {
        signIn().onActivity {
            it.account(); it.tap("Notifications")
            listOf("NEWEST", "ARCHIVE").forEach { t -> it.assertShows(t) }
        }
    }

    @Test fun customerServiceOpensAnEmailToSupport() {
        signIn().onActivity {
            // Earlier started intents are dropped first, so nextStartedActivity is the one sent
            // after the "Ok" confirmation.
            it.account(); shadowOf(it).clearNextStartedActivities(); it.tap("Customer Service")
            it.tap("Ok")
            val mail = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            // The mail intent must address only the customer-service address from the app's
            // uiConfig.
            assertArrayEquals(arrayOf(it.uiConfig.customerServiceEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        }
    }
}
