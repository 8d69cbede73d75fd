/*
 * Handles the result of the location-and-camera permission request that the raffle list fragment
 * sends before it scans a raffle QR code. If any permission is permanently denied, it shows a
 * warning for each permission that was not granted. If all permissions are granted, it starts the
 * scanner through the fragment's launcher. The listener then removes itself from the request.
 */
package com.seldetra.core.android.raffle.raffleList

import android.Manifest
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

internal class PermissionResultCallback(
    private val request: PermissionRequest,
    private val fragment: RaffleListFragment,
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // Nothing runs if the fragment is detached or any permission still needs a rationale. The listener is still removed below.
        if (fragment.isAdded && !result.anyShouldShowRationale()) {
            // Permanent denial is checked before the all-granted branch, so a result with one
            // permanently denied permission never launches the scanner.
            if (result.anyPermanentlyDenied()) {
                for (permission in result) {
                    // The fragment can detach while warnings are being shown, so the check is
                    // repeated for each status.
                    if (!fragment.isAdded) continue
                    if (permission.permission.equals(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        && permission !is PermissionStatus.Granted
                    ) {
                        fragment.showGPSWarning()
                    }
                    // If both fine and coarse location are denied, showGPSWarning runs twice, once
                    // for each permission.
                    if (permission.permission.equals(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        && permission !is PermissionStatus.Granted
                    ) {
                        fragment.showGPSWarning()
                    }
                    if (permission.permission.equals(Manifest.permission.CAMERA)
                        && permission !is PermissionStatus.Granted
                    ) {
                        fragment.showCameraWarning()
                    }
                }
            } else if (result.allGranted() && fragment.isAdded) {
                // The scanned code comes back through the callback on the fragment's
                // scannerLauncher, which passes it to acceptScanCameraResult.
                fragment.scannerLauncher.launch(1)
            }
        }
        request.removeListener(this)
    }
}
