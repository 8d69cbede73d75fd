package com.seldetra.core.android.data_store.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.UUID

class InstallationIdProvider(
    private val userStateDSRepository: UserStateDSRepository
) {
    /**
     * Lazily computes and returns the persistent UUID that identifies this app installation.
     * The first call reads the stored id, generates a new UUID if none is stored, and saves it, blocking until done.
     */
    val id: String by lazy {
        // The first access blocks the calling thread through the read and any write.
        runBlocking {
            val existing = userStateDSRepository.installationIdFlow.first()
            // A null or blank stored id counts as absent and is replaced.
            if (!existing.isNullOrBlank()) {
                existing
            } else {
                val newId = UUID.randomUUID().toString()
                // Lazy's default synchronized mode means one instance generates at most one id.
                userStateDSRepository.setInstallationId(newId)
                newId
            }
        }
    }
}
