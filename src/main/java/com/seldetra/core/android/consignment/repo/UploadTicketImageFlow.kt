package com.seldetra.core.android.consignment.repo

import Ed.E_2
import Ed.O_2
import J7.g5_2

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.consignment.ImageUploadResponse

import java.io.File

import jd.j

internal suspend fun ConsignmentRepository.uploadTicketImageFlow(
    collector: j<BaseResult<ImageUploadResponse>>,
    filePath: String,
    fileName: String,
    token: String?
) {
    try {

        val file = File(filePath)
        // JPEG request body backed by the file
        val requestFile: O_2 = O_2(
            E_2.b("image/jpeg"),
            file
        )
        val body =
            g5_2.e(
                fileName,
                requestFile
            )
        // Emitted only after the request body is built, so a failure there yields Error without
        // Loading.
        collector.emit(BaseResult.Loading(null))
        // A null token throws here and is reported as Error by the catch.
        val response = magentoService.uploadImageForTicket(token!!, body)

        if (response.body() != null) {
            val value = response.body()!!

            // Only the first image is reported; an empty list emits nothing.
            value.getOrNull(0)?.let {
                collector.emit(
                    BaseResult.Success(
                        it
                    )
                )
            }
        }
        // Every error status, 401 included, maps to Error here.
        if (response.errorBody() != null) {
            val errMsg = errorHandler.parseError(response)
            collector.emit(BaseResult.Error(message = errMsg.message))
        }

    } catch (t: Exception) {
        collector.emit(
            BaseResult.Error(t, t.message ?: "Network Error"
            )
        )
    }
}
