/*
 * Gives fragments and activities one observe call that picks the matching lifecycle owner, so each
 * observation stops on its own when that owner is destroyed.
 */
package com.seldetra.core.android.common.arch.livedata

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

interface LiveDataObserveProtocol {
    fun <T> observe(data: LiveData<T>, observer: (T) -> Unit) {
        if (this is Fragment) {
            // Observation is tied to the fragment's view lifecycle, and viewLifecycleOwner throws
            // if no view exists yet.
            data.observe(viewLifecycleOwner) { value ->
                observer(value)
            }
        }
        if (this is ComponentActivity) {
            data.observe(this) {
                observer(it)
            }

        }
    }
}
