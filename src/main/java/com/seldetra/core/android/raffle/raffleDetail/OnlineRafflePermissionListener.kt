/*
 * Handles one location permission result for the online raffle view. If any location permission is
 * permanently denied, it shows the GPS warning. Otherwise, if some permission was granted, it
 * fetches the last known location and passes it through OnSuccessCallback to
 * OnlineRaffleLocationListener. The listener then removes itself from its request.
 */
package com.seldetra.core.android.raffle.raffleDetail

import android.Manifest
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.anyPermanentlyDenied

class OnlineRafflePermissionListener(
    private val scope: PermissionRequest,
    private val fragment: RaffleDetailFragment
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // When every permission is granted, neither branch runs and no location is fetched here;
        // results that arrive after the fragment is detached are also skipped.
        if (fragment.isAdded && !result.allGranted()) {
            if (result.anyPermanentlyDenied()) {
                result.forEach { permission ->
                    if (fragment.isAdded) {
                        if (permission.permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                            // Fine and coarse permissions are checked separately, so if both are
                            // ungranted the warning is shown twice.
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
                        OnSuccessCallback(OnlineRaffleLocationListener(fragment))
                    )
            }
        }
        // One-shot listener: detach after the first result
        scope.removeListener(this)
    }
}
