/*
 * Builds lists of random GreenRewardsAwards for testing, each a step challenge whose points follow
 * from its step target and whose date falls up to thirty days ahead.
 */
package com.seldetra.core.android.utils

import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import java.security.SecureRandom
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun generateGreenRewardsAwards(count: Int): List<GreenRewardsAwards> {
    return generateTestAwards(count)
}

// Generates random test awards
fun generateTestAwards(count: Int): List<GreenRewardsAwards> {
    fun SecureRandom.nextLong(bound: Long): Long {
        // Scaling nextDouble, which is below 1, gives a value from 0 up to bound - 1.
        return (nextDouble() * bound).toLong()
    }

    val random = SecureRandom()
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    val zoneId = ZoneId.systemDefault()

    return List(count) {
        // The target falls between 3000 and 12999 steps.
        val target = (random.nextInt(10) + 3) * 1000 + random.nextInt(1000)
        val maxPoints = 50

        val calculatedAmount = target / 100
        // Points are target / 100, capped at 50: 4250 steps give 42 points, while 7000 would give
        // 70 and is capped to 50.
        val amount = if (calculatedAmount > maxPoints) maxPoints else calculatedAmount

        GreenRewardsAwards(
            id = random.nextInt(5000) + target,
            sortOrder = amount,
            name = "$target Steps Challenge",
            description = "Walk $target steps each day to complete the challenge.",
            brand = "${random.nextInt(10000)}fixed",

            campaignType = "fixed_steps",
            imageUrl = "https://media.example/reward_images/award.png",
            stepGoal = target,
            progress = 0,  // Ensures progress always starts at 0

            points = amount,
            dateString = ZonedDateTime.now(zoneId)
                .plusDays(random.nextLong(30))  // Future dates (up to 30 days ahead)
                .format(dateTimeFormatter)
        )
    }
}
