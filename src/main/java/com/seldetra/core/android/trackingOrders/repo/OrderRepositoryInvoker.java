/*
 * A no-argument Kotlin function that builds one of two OrderRepository data sources when invoked,
 * chosen by the integer fixed at construction.
 */
package com.seldetra.core.android.trackingOrders.repo;

import kotlin.jvm.functions.Function0;

public final class OrderRepositoryInvoker implements Function0 {
    public final int classId;
    public final OrderRepository repository;

    public OrderRepositoryInvoker(OrderRepository orderRepository, int i) {
        this.classId = i;
        this.repository = orderRepository;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        OrderRepository orderRepository = this.repository;
        // classId selects which repository source is created
        switch (i) {
            // Only 0 gives the online source; any other value, such as 1 or -3, falls to the store
            // source.
            case 0:
                return OrderRepository.createOnlineSource(orderRepository);
            default:
                return OrderRepository.createStoreSource(orderRepository);
        }
    }
}
