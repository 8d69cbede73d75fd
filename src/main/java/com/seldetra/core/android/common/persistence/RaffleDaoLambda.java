/*
 * Binds a raffle DAO into a Kotlin function that, given a SQLiteConnection, reads raffles either
 * plain or with their stores, chosen by functionId.
 */
package com.seldetra.core.android.common.persistence;

import kotlin.jvm.functions.Function1;

public final class RaffleDaoLambda implements Function1 {
    public final int functionId;
    public final RaffleDao_Impl dao;

    public RaffleDaoLambda(RaffleDao_Impl dao, int functionId) {
        this.functionId = functionId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object object) {
        // Case 0 has no body and falls out of the switch to executeGetRaffles; any other id, such
        // as 1, takes default and calls executeGetRafflesWithStore.
        switch (this.functionId) {
            default: {
                return RaffleDao_Impl.executeGetRafflesWithStore(this.dao, (androidx.sqlite.SQLiteConnection)object);
            }
            case 0: 
        }
        return RaffleDao_Impl.executeGetRaffles(this.dao, (androidx.sqlite.SQLiteConnection)object);
    }
}
