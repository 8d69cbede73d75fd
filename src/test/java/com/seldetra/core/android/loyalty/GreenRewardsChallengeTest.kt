/*
 * Checks the step challenge rules. A server GreenRewardsChallengeResponse is mapped into a stored
 * challenge tagged with the e-mail in UserStore, with its start and finish reduced to whole days.
 * A challenge counts as expired from its finish day on. isSameDayOfMonth decides whether a stored
 * day is today. Hawk is initialised against the Robolectric application context before UserStore
 * is used or a challenge is mapped.
 */
package com.seldetra.core.android.loyalty

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.orhanobut.hawk.Hawk
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsChallengeResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsTextForChallenge
import com.seldetra.core.android.common.network.model.greenRewards.greenRewardsChallengeResponseToChallenge
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.composeUtils.isSameDayOfMonth
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Step (green) rewards: a server challenge becomes the stored one; expiry; one step sync a day. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class GreenRewardsChallengeTest {
    /**
     * A day-only format used to build finish days relative to the real current date, so the expiry
     * checks hold on whatever day the test runs.
     */
    private val day = DateTimeFormat.forPattern("yyyy-MM-dd")

    /**
     * Wraps the mapper with a fixed title, a target of 8000 and fixed texts, so each test varies
     * only the start string and the duration.
     */
    private fun challenge(start: String?, duration: Int?) = greenRewardsChallengeResponseToChallenge(
        GreenRewardsChallengeResponse(title = "Walk", target = 8000, duration = duration, startDate = start,
            texts = GreenRewardsTextForChallenge(goal = "8k steps", message50 = "Half way"))
    )

    @Test
    fun serverChallengeIsStoredForTheUserInWholeDays() {
        // Hawk is initialised before UserStore is written. Each test that maps a challenge does
        // this again.
        Hawk.init(ApplicationProvider.getApplicationContext()).build()
        UserStore.setUserEmail("ann@example.com")
        // A start at noon with duration 5 finishes five calendar days after the start day, with
        // the time of day dropped from both.
        val c = challenge("2024-03-10T12:00:00+0000", 5)
        assertEquals("ann@example.com", c.userId)
        assertEquals("2024-03-10", c.startDate)
        assertEquals("2024-03-15", c.finishDate)
        assertEquals("8k steps", c.textGoal)
        assertEquals("Half way", c.textMsg50)
        // without a duration the challenge lasts three days
        assertEquals("2024-03-13", challenge("2024-03-10T12:00:00+0000", null).finishDate)
    }

    @Test
    fun challengeExpiresOnItsFinishDay() {
        Hawk.init(ApplicationProvider.getApplicationContext()).build()
        val c = challenge("2024-03-10T12:00:00+0000", 5)
        // A finish day of tomorrow is not yet expired, but today's is: expiry begins on the finish
        // day itself, not after it.
        assertFalse(c.copy(finishDate = day.print(DateTime.now().plusDays(1))).isExpireChallenge())
        assertTrue(c.copy(finishDate = day.print(DateTime.now())).isExpireChallenge())
        // the server's challenge: start day plus duration, expired once that day has begun
        val started = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").print(DateTime.now().withTimeAtStartOfDay().plusHours(1))
        // A start one hour into today with duration 2 ends two days on, so it is not expired.
        // Duration 0 ends today and is already expired.
        assertFalse(GreenRewardsChallengeResponse(duration = 2, startDate = started).isExpireChallenge())
        assertTrue(GreenRewardsChallengeResponse(duration = 0, startDate = started).isExpireChallenge())
        // A start string that cannot be parsed counts as expired rather than throwing.
        assertTrue(GreenRewardsChallengeResponse(duration = 2, startDate = "soon").isExpireChallenge())
    }

    @Test
    fun stepsAreSentOnceADay() {
        // At 23:30 the check runs close to midnight. The same calendar day still matches, the
        // previous day does not, and an empty string is not the same day.
        val now = DateTime(2024, 3, 10, 23, 30)
        assertTrue("2024-03-10".isSameDayOfMonth(now))
        assertFalse("2024-03-09".isSameDayOfMonth(now))
        assertFalse("".isSameDayOfMonth(now))
    }
}
