/*
 * Marks Green Rewards headers; it adds nothing to MainApiHeaders.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.seldetra.core.android.common.network.model.main.MainApiHeaders

class GreenRewardsHeaders : MainApiHeaders()
