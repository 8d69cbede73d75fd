package com.dalvomex.activity.activity

import com.google.android.gms.location.FusedLocationProviderClient
import dagger.hilt.android.AndroidEntryPoint

/** The app's sign-in/sign-up host; BaseLoginActivity does the work. */
@AndroidEntryPoint
class DalvomexLoginActivity : Hilt_DalvomexLoginActivity() {
    override val locationClient: FusedLocationProviderClient? = null
}
