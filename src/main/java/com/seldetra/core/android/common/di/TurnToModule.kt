/*
 * Builds the TurnTo network objects: a Retrofit instance qualified as Common creates the
 * TurnToService, which a new TurnToClient then wraps.
 */
package com.seldetra.core.android.common.di

import com.seldetra.core.android.common.network.turnto.TurnToClient
import com.seldetra.core.android.common.network.turnto.TurnToService
import retrofit2.Retrofit

object TurnToModule {
    fun provideTurnToClient(turnToService: TurnToService): TurnToClient {
        return TurnToClient(turnToService)
    }

    fun provideTurnToService(@Common retrofit: Retrofit): TurnToService {
        // Retrofit generates the service implementation from the interface's annotations.
        return retrofit.create(TurnToService::class.java)
    }
}
