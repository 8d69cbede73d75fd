/*
 * Binds an enrolled-raffle DAO into a Kotlin function that runs a select of enrolled raffles on
 * the SQLiteConnection passed to invoke, with functionId choosing between selectRafflesEnrolled
 * and selectRafflesEnrolledAsFlow.
 */
package com.seldetra.core.android.common.persistence;

import kotlin.jvm.functions.Function1;

public final class RaffleEnrolledDaoLambda implements Function1 {
    public final int functionId;
    public final RaffleEnrolledDao_Impl dao;

    public RaffleEnrolledDaoLambda(RaffleEnrolledDao_Impl dao, int functionId) {
        this.functionId = functionId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object object) {
        // Only id 0 reaches selectRafflesEnrolled, by falling through the empty case; every other
        // id runs selectRafflesEnrolledAsFlow.
        switch (this.functionId) {
            default: {
                return RaffleEnrolledDao_Impl.selectRafflesEnrolledAsFlow(this.dao, (androidx.sqlite.SQLiteConnection)object);
            }
            case 0: 
        }
        return RaffleEnrolledDao_Impl.selectRafflesEnrolled(this.dao, (androidx.sqlite.SQLiteConnection)object);
    }
}
