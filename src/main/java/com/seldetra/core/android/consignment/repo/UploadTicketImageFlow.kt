/*
 * Uploads one file as a multipart JPEG part and reports the result to a flow collector. It emits
 * Loading before the network call. Success carries the first item of the response list, while a
 * parsed error body or any exception becomes Error.
 */
package com.seldetra.core.android.consignment.repo

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.consignment.ImageUploadResponse

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConsignmentRepository.uploadTicketImageFlow(
    collector: FlowCollector<BaseResult<ImageUploadResponse>>,
    filePath: String,
    fileName: String,
    token: String?
) {
    try {

        val file = File(filePath)
        // JPEG request body backed by the file
        val requestFile: RequestBody = file.asRequestBody(
            "image/jpeg".toMediaType()
        )
        // The part goes under the form field image, with fileName as the file name sent to the
        // server.
        val body =
            MultipartBody.Part.createFormData(
                "image", fileName,
                requestFile
            )
        collector.emit(BaseResult.Loading(null))
        // A null token throws here and is reported by the catch as Error.
        val response = magentoService.uploadImageForTicket(token!!, body)

        if (response.body() != null) {
            val value = response.body()!!

            // An empty response list emits nothing after Loading.
            value.getOrNull(0)?.let {
                collector.emit(
                    BaseResult.Success(
                        it
                    )
                )
            }
        }
        if (response.errorBody() != null) {
            val errMsg = errorHandler.parseError(response)
            collector.emit(BaseResult.Error(message = errMsg.message))
        }

    } catch (t: Exception) {
        // Uses the text Network Error when the exception carries no message.
        collector.emit(
            BaseResult.Error(t, t.message ?: "Network Error"
            )
        )
    }
}
