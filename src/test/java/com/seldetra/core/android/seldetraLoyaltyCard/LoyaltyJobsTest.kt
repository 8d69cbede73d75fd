package com.seldetra.core.android.seldetraLoyaltyCard

import com.dalvomex.activity.AppTest
import com.google.gson.JsonParser
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/** Loyalty jobs a Dalvomex user reaches: the card-enrolment link (`sunbit_enroll`) and its onboarding, the
 *  loyalty card's rewards information and store coupons. */
class LoyaltyJobsTest : AppTest() {
    private val enroll = "https://link.shop.example/l?link_type=sunbit_enroll&loyalty_number="

    /** A customer's sign-in at the backend itself, as another device makes it. */
    private fun tokenRequest(email: String, password: String) =
        (URL(backend.baseUrl() + "V1/integration/customer/token").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"username":"$email","password":"$password"}""".toByteArray())
        }

    @Test
    fun enrolmentLinkCreatesTheCardHoldersAccountWithTheCardLinked() {
        launch(enroll + "40001234").onActivity { a ->
            a.tap("Continue") // the stand-in knows the card's holder, who has no account yet: sign up
            a.type("Password", "Secret123!")
            a.type("Confirm password", "Secret123!")
            a.tap("CREATE AN ACCOUNT")
            assertTrue(a.supportFragmentManager.fragments.any { it is LoyaltyAlreadyLinkedFragment })
        }
        // the holder can now sign in with the new password at the backend
        assertEquals(200, tokenRequest("card.holder@example.com", "Secret123!").responseCode)
    }

    @Test
    fun cardOfAnExistingCustomerAsksThemToSignIn() {
        launch(enroll + "40005678").onActivity { a ->
            a.tap("Continue")
            assertTrue(a.supportFragmentManager.findFragmentByTag("loyalty_login_fragment") is LoyaltyLoginFragment)
            assertTrue(windows(a).flatMap(::texts).containsAll(listOf("Sign in to link your card.", "test@example.com")))
        }
    }

    @Test
    fun unknownCardShowsTheBackendsErrorAndNoWayOn() {
        launch(enroll + "123").onActivity { a ->
            val shown = windows(a).flatMap(::texts)
            assertTrue(shown.contains("The card number is not valid."))
            assertFalse(shown.contains("Continue"))
        }
    }

    @Test
    fun rewardsInformationShowsTheConfiguredSheetWithTheCustomersBalance() {
        signIn().onActivity { a ->
            a.navigation.openLoyaltyCard(a); settle()
            a.tap("Rewards Points \nInformation")
            val sheet = a.supportFragmentManager.findFragmentByTag(RewardsInformationDialog.TAG) as RewardsInformationDialog
            // the config's widget text "{points_balance} points (${currency_amount})" with the customer's figures put in
            val shown = texts(sheet.dialog!!.window!!.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf("Rewards Points Information", "1500 points ($15.00)", "Program Terms")))
        }
    }

    @Test
    fun redeemedStoreCouponIsListedAsActive() {
        signIn().onActivity { a ->
            a.navigation.openLoyaltyCard(a); settle()
            a.tap("Store Coupons")
            a.tap("Redeem Coupons")
            a.tap("Redeem") // the last reward offered: $10 for 1000 points
            assertTrue(windows(a).flatMap(::texts).contains("$10 Reward 1000 points"))
        }
    }

    @Test
    fun storeCouponThatIsNoLongerOfferedLeavesTheOffersShown() {
        signIn().onActivity { a ->
            a.navigation.openLoyaltyCard(a); settle()
            a.tap("Store Coupons")
            a.tap("Redeem Coupons")
            val sheet = (a.supportFragmentManager.findFragmentByTag("tag_ma_coupons_generate") as CreateCouponsFragment).dialog!!.window!!.decorView
            val offers = texts(sheet).filter { it.endsWith(" points") }
            assertTrue(offers.isNotEmpty())
            // meanwhile the shopper's other device asks for the offers anew, so the ones on screen are gone at the backend
            val token = JsonParser.parseString(tokenRequest("test@example.com", "Password123").inputStream.readBytes().decodeToString()).asJsonObject["token"].asString
            val c = URL(backend.baseUrl() + "V1/extend/customer/coupons/generate").openConnection() as HttpURLConnection
            c.setRequestProperty("Authorization", "Bearer $token")
            assertEquals(200, c.responseCode)
            a.tap("Redeem") // the backend answers that the coupon doesn't exist
            assertTrue(texts(sheet).containsAll(offers)) // the offers again, not a wait that never ends
        }
    }
}
