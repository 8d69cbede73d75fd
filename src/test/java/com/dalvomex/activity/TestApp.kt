package com.dalvomex.activity

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import com.dalvomex.activity.application.DaggerDalvomexAndroidApplications_HiltComponents_SingletonC
import com.dalvomex.activity.application.DalvomexAndroidApplications
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The real Application class, started as on a device: first what the libraries' init providers and the system do
 * there (Robolectric runs no content provider before Application.onCreate and binds no service), and the app's server
 * setting pointed at the backend stand-in; then the app's own onCreate.
 */
class TestApp : DalvomexAndroidApplications() {
    @OptIn(InternalComposeUiApi::class)
    override fun onCreate() {
        @Suppress("UNCHECKED_CAST") // the library's session service is internal to it
        val sessionService = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, sessionService),
            Robolectric.setupService(sessionService).onBind(Intent(this, sessionService)),
        )
        FacebookSdk.sdkInitialize(this)
        FirebaseApp.initializeApp(this)
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        System.setProperty("selrotia.endpoint", AppTest.backend.baseUrl() + "selrotia/")
        System.setProperty("loqate.endpoint", AppTest.backend.baseUrl() + "Capture/Interactive/")
        val component = generatedComponent() as DaggerDalvomexAndroidApplications_HiltComponents_SingletonC.SingletonCImpl
        runBlocking { component.userStateDSRepository().setServerUrl(AppTest.backend.baseUrl()) }
        // Compose's infinite animations (an indeterminate progress indicator) wait instead of asking for frames without
        // end, as under Compose's own test rule, so that the main looper can go idle
        WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        super.onCreate()
        // the keyword-search service's hosts (set by the app to the vendor's) at the stand-in too
        UserStore.setEndpointAutocompleteSearch(AppTest.backend.baseUrl())
        UserStore.setNextopiaSearch(AppTest.backend.baseUrl())
    }
}

/** The infinite-animation policy of the tests' Compose frames: an infinite animation never asks for a frame. */
private object NoInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}
