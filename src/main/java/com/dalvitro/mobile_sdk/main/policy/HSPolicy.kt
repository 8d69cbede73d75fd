/*
 * Gathers the doctor, hybrid, detection and interceptor sub-policies with the storage backend and
 * a sharing flag. copy() gives a policy whose sub-policies are their own copy() results, while the
 * enum and the boolean are assigned directly.
 */
package com.dalvitro.mobile_sdk.main.policy

import androidx.annotation.Keep

@Keep
class HSPolicy {
    var doctorAppPolicy: HSDoctorAppPolicy = HSDoctorAppPolicy()

    var hybridAppPolicy: HSHybridAppPolicy = HSHybridAppPolicy()

    var detectionPolicy: HSDetectionPolicy = HSDetectionPolicy()

    var storageMethod: HSStorageMethod = HSStorageMethod.SHARED_PREFERENCES

    var allowSharingPolicyWithHuman: Boolean = true

    var automaticInterceptorPolicy: HSAutomaticInterceptorPolicy = HSAutomaticInterceptorPolicy()

    /**
     * The hybrid and interceptor copies get new domain maps, so setting domains on the returned
     * policy leaves this one's maps unchanged.
     */
    internal fun copy() = HSPolicy().also { result ->
        result.hybridAppPolicy = this.hybridAppPolicy.copy()
        result.automaticInterceptorPolicy = this.automaticInterceptorPolicy.copy()
        result.detectionPolicy = this.detectionPolicy.copy()
        result.doctorAppPolicy = this.doctorAppPolicy.copy()
        result.storageMethod = this.storageMethod
        result.allowSharingPolicyWithHuman = this.allowSharingPolicyWithHuman
    }
}
