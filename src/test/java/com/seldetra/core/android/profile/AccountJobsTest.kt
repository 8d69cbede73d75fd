package com.seldetra.core.android.profile

import com.dalvomex.activity.AppTest
import com.seldetra.core.android.utils.UserStore
import org.junit.Assert.assertFalse
import org.junit.Test

/** Account and address-book jobs (jobs.md §2.8, §2.9), signed in through the Account tab. */
class AccountJobsTest : AppTest() {

    @Test fun accountHubAndSignOut() {
        signIn().onActivity {
            it.account()
            listOf("Account Information", "Address Book", "Store Credit", "Sign Out").forEach { t -> it.assertShows(t) }
            it.tap("Sign Out")
            assertFalse(UserStore.checkUser())
            it.assertShows("Logout Successful")
        }
    }

    @Test fun changePasswordAndAWrongCurrentOne() {
        signIn().onActivity {
            it.account(); it.tap("Account Information"); it.tap("Change password")
            it.type("", "wrong", 0); it.type("", "NewPass123", 1); it.type("", "NewPass123", 2); it.tap("SUBMIT")
            it.assertShows("The password doesn't match this account")
            it.type("", "Password123", 0); it.tap("SUBMIT")
            it.assertShows("Password successful changed")
            // the stand-in is shared by all tests: set the stand-in user's password back the same way
            it.type("", "NewPass123", 0); it.type("", "Password123", 1); it.type("", "Password123", 2); it.tap("SUBMIT")
        }
    }

    @Test fun editAnAddressInTheAddressBook() {
        signIn().onActivity {
            it.account(); it.tap("Address Book")
            it.assertShows("120 Main St")
            it.findViewById<android.view.View>(com.dalvomex.activity.R.id.button_edit).performClick(); settle()
            it.type("Street Address Second Line", "Apt 4"); it.tap("SAVE ADDRESS")
            it.assertShows("Apt 4") // back on the list, read again from the stand-in
        }
    }
}
