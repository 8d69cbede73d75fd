package com.seldetra.core.android.cms.cmsPages

/**
 * Singleton to track geolocation state across the app.
 */
object GeolocationState {
  /**
   * Process-wide flag that stays true until reset() or the process ends.
   */
  var hasRequestedLocation: Boolean = false

  /**
   * Reset the geolocation request flag.
   */
  fun reset() {
    hasRequestedLocation = false
  }
}
