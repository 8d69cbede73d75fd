/*
 * Maps a network challenge into the app's GreenRewardsChallenge by copying the response fields,
 * flattening its nested texts and stamping it with the email from UserStore. The full start
 * timestamp is turned into day-only start and finish strings.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.utils.UserStore

import java.util.Locale

import org.joda.time.format.DateTimeFormat

/**
 * The start timestamp must match yyyy-MM-dd'T'HH:mm:ss with a numeric offset, or Joda's parser
 * throws. It is cut to midnight and the finish adds the duration in days, so a start on day D with
 * no duration prints a finish of D+3 as yyyy-MM-dd. Both formatters are rebuilt on every call.
 */
val greenRewardsChallengeResponseToChallenge: (GreenRewardsChallengeResponse) -> GreenRewardsChallenge =
    { response ->
        val displayDateTimePattern = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
            val displayDatePattern = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)
            val startDate = displayDateTimePattern.parseDateTime(response.startDate)?.withTimeAtStartOfDay()
            // Challenge lasts three days unless the response gives a duration.
            val endDate = startDate?.plusDays(response.duration ?: 3)
            GreenRewardsChallenge(
                userId = UserStore.getUserEmail(),
                title = response.title,
                description = response.description,
                code = response.code,
                type = response.type,
                target = response.target,
                duration = response.duration,
                rewardAmount = response.rewardAmount,
                textTitle = response.texts?.title,
                textGoal = response.texts?.goal,
                textRewards = response.texts?.reward,
                textSuccess = response.texts?.success,
                textMsg0 = response.texts?.message0,
                textMsg50 = response.texts?.message50,
                textMsg100 = response.texts?.message100,
                textMsg150 = response.texts?.message150,
                startDate = displayDatePattern.print(startDate),
                finishDate = displayDatePattern.print(endDate),
            )
    }
