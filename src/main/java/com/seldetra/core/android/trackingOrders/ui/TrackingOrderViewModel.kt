/*
 * Holds an OrderRepository in a view model that extends CoroutinesViewModel and declares no
 * members of its own.
 */
package com.seldetra.core.android.trackingOrders.ui

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.trackingOrders.repo.OrderRepository

class TrackingOrderViewModel constructor(
    private val orderRepository: OrderRepository
) : CoroutinesViewModel()
