/*
 * Handles one location permission result for the store locator view. If any location permission is
 * permanently denied, it shows the GPS warning. Otherwise, if some permission was granted, it
 * reads the last known location and passes it through OnSuccessCallback to
 * StoreRaffleLocationListener. The listener always detaches from its request afterwards.
 */
package com.seldetra.core.android.raffle.raffleDetail

import android.Manifest
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.anyPermanentlyDenied

class StoreRafflePermissionListener(
    private val scope: PermissionRequest,
    private val fragment: RaffleDetailFragment
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // An all-granted result skips both branches, so no location is requested here; a detached
        // fragment also skips everything except removing the listener.
        if (fragment.isAdded && !result.allGranted()) {
            if (result.anyPermanentlyDenied()) {
                result.forEach { permission ->
                    if (fragment.isAdded) {
                        if (permission.permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                            // Each ungranted location permission triggers its own showGPSWarning
                            // call, so if fine and coarse are both denied the warning appears
                            // twice.
                            if (permission !is PermissionStatus.Granted) {
                                fragment.showGPSWarning()
                            }
                        }
                        if (permission.permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
                            if (permission !is PermissionStatus.Granted) {
                                fragment.showGPSWarning()
                            }
                        }
                    }
                }

            } else if (result.anyGranted()) {
                fragment.fusedLocationProviderClient?.lastLocation
                    ?.addOnSuccessListener(
                        OnSuccessCallback(StoreRaffleLocationListener(fragment))
                    )
            }
        }
        // One-shot listener: detach after the first result
        scope.removeListener(this)
    }
}
