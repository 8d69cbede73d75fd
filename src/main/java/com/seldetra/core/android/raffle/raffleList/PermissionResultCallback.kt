package com.seldetra.core.android.raffle.raffleList

import android.Manifest
import com.seldetra.core.android.common.permission.PermissionDenied
import com.seldetra.core.android.common.permission.PermissionListener
import com.seldetra.core.android.common.permission.PermissionRequest
import com.seldetra.core.android.common.permission.PermissionStatus
import com.seldetra.core.android.common.permission.hasDenied
import com.seldetra.core.android.common.permission.hasPermanentlyDenied
import com.seldetra.core.android.common.permission.isGrantedAll

/**
 * Handles the result of one permission request and then removes itself from that request.
 */
internal class PermissionResultCallback(
    private val request: PermissionRequest,
    private val fragment: RaffleListFragment,
) : PermissionListener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // Nothing runs if the fragment is detached or any permission is denied without being
        // permanent. The listener is still removed below.
        if (fragment.isAdded && !result.hasDenied()) {
            if (result.hasPermanentlyDenied()) {
                for (permission in result) {
                    // Each warning is re-checked against isAdded, since the fragment can detach
                    // while the warnings are shown.
                    if (!fragment.isAdded) continue
                    if (permission.permission.equals(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        && permission !is PermissionDenied
                    ) {
                        // Both location permissions lead to the GPS warning, so it can appear
                        // twice.
                        fragment.showGPSWarning()
                    }
                    if (permission.permission.equals(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        && permission !is PermissionDenied
                    ) {
                        fragment.showGPSWarning()
                    }
                    if (permission.permission.equals(Manifest.permission.CAMERA)
                        && permission !is PermissionDenied
                    ) {
                        fragment.showCameraWarning()
                    }
                }
            } else if (result.isGrantedAll() && fragment.isAdded) {
                // The scanner opens only when every requested permission is granted.
                fragment.scannerLauncher.launch(1)
            }
        }
        request.removeListener(this)
    }
}
