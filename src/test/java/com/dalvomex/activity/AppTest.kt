package com.dalvomex.activity

import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import android.app.Activity
import com.dalvomex.activity.activity.DalvomexLoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalvomex.activity.activity.DalvomexMainActivity
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import android.os.Looper
import com.selrotia.androidsdk.Selrotia
import stubs.backend.BackendStub

/**
 * Shared base of the job tests: the backend stand-in (started once), the real Application class (TestApp adds
 * only what the libraries' init providers do on a device and the server setting; FirebaseMessagingShadow gives
 * Firebase Messaging's device token as Play services do there), DalvomexMainActivity opened
 * as a user opens it, and helpers to let the main looper and the network calls settle and read the screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestApp::class, shadows = [FirebaseMessagingShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    companion object {
        val backend: BackendStub by lazy { BackendStub.start() }
    }

    /** Each test is one run of the app's process: the events SDK's process-wide instance ends with it. */
    @After
    fun endProcess() {
        runCatching { Selrotia.getInstance().stop(ApplicationProvider.getApplicationContext()) }
    }

    /** Opens the launcher activity (optionally with a deep link) and lets it load. */
    fun launch(deepLink: String? = null): ActivityScenario<DalvomexMainActivity> {
        val context = ApplicationProvider.getApplicationContext<TestApp>()
        val intent = Intent(context, DalvomexMainActivity::class.java)
        if (deepLink != null) intent.putExtra("deepLinkData", android.os.Bundle().apply { putString("deepLink", deepLink) })
        return ActivityScenario.launch<DalvomexMainActivity>(intent).also { scenario = it; settle() }
    }

    private var scenario: ActivityScenario<DalvomexMainActivity>? = null

    /** Closes the activity and runs its last frames, so no frame stays pending for the next test (Compose's clock is shared). */
    @After
    fun closeActivity() {
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Runs the main looper, its clock moving with real time (frames, delays), until the app's network and database work has come back (bounded). */
    fun settle(millis: Long = 3000) {
        val start = System.currentTimeMillis()
        val end = start + millis
        while (System.currentTimeMillis() < end) {
            // the app's clock moves on for the first 1.2 s only (redraws, input debounce), so that short
            // messages (a 1.5 s snackbar) are still on screen when the test reads it
            if (System.currentTimeMillis() - start < 1200) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts the screen shows (views and Compose), in layout order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out.add(it.text) }
            n.children.forEach { node(it) }
        }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewRootForTest) node(v.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The activity's window and the windows of its open dialogs (sheets, pop-ups, Compose bottom sheets), topmost last. */
    fun windows(a: androidx.fragment.app.FragmentActivity): List<View> = (listOf(a.window.decorView) +
        a.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView } +
        android.view.WindowManagerGlobal.getInstance().windowViews.filter { w -> generateSequence(w.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === a } }).distinct()

    /** The Compose nodes on screen, topmost window first. */
    fun Activity.composeNodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) { out.add(n); n.children.forEach { node(it) } }
        fun walk(v: View) {
            if (v is ViewRootForTest) node(v.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode)
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) walk(v.getChildAt(i)) // topmost first
        }
        windows(this as androidx.fragment.app.FragmentActivity).reversed().forEach { walk(it) } // topmost window first
        return out
    }

    private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text).orEmpty() +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

    /** The n-th Compose node that [pick] accepts, scrolling the lists down as a user does until it is composed. */
    private fun Activity.find(n: Int = 0, pick: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(12) {
            composeNodes().filter(pick).getOrNull(n)?.let { return it }
            scrollDown()
        }
        error("not on screen: " + texts(window.decorView))
    }

    private fun Activity.scrollDown() {
        composeNodes().forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f) }
        settle(100)
    }

    /** Taps what shows [text], topmost window first: the clickable Compose node showing it, else the clickable view around a
     *  text view showing it; scrolls the lists down as a user does until it shows. */
    fun Activity.tap(text: String) {
        fun view(v: View): Boolean = v.visibility == View.VISIBLE && when {
            v is ViewGroup -> (v.childCount - 1 downTo 0).any { view(v.getChildAt(it)) }
            v is TextView && v.text.toString() == text -> generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: false
            else -> false
        }
        repeat(12) {
            val node = composeNodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke()
            if (node != null || windows(this as androidx.fragment.app.FragmentActivity).reversed().any(::view)) return settle()
            scrollDown()
        }
        error("nothing to tap shows \"$text\": " + texts(window.decorView))
    }

    /** Taps the n-th Compose check box or switch. */
    fun Activity.toggle(n: Int = 0) {
        find(n) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [value] into the n-th Compose field labelled [label]. */
    fun Activity.type(label: String, value: String, n: Int = 0) {
        find(n) { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(300)
    }

    /** Types [value] into the View-based text field (an EditText) whose hint is [hint], topmost window first. */
    fun Activity.typeField(hint: String, value: String) {
        fun field(v: View): android.widget.EditText? = if (v.visibility != View.VISIBLE) null
            else (v as? android.widget.EditText)?.takeIf { it.hint?.toString() == hint }
                ?: (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        (windows(this as androidx.fragment.app.FragmentActivity).reversed().firstNotNullOfOrNull(::field) ?: error("no field \"$hint\": " + texts(window.decorView))).setText(value)
        settle(300)
    }

    /** Whether the stand-in comes to hold an event that [match] accepts: the events SDK posts its queue 5 s after the start, then once a minute. */
    fun eventArrives(match: (String) -> Boolean): Boolean {
        for (second in 0 until 70) if (backend.events().any { match(it.toString()) }) return true else settle(1000)
        return false
    }

    /** Whether the screen shows a text starting with [text]. */
    fun Activity.shows(text: String) = texts(window.decorView).any { it.startsWith(text) }

    fun Activity.assertShows(text: String) = org.junit.Assert.assertTrue(texts(window.decorView).toString(), shows(text))

    /** Scrolls the list [listId] down, as a user does, until the screen shows [text] (a list lays out only the rows in view). */
    fun Activity.scrollTo(listId: Int, text: String) {
        val list = findViewById<androidx.recyclerview.widget.RecyclerView>(listId)
        repeat(12) { if (shows(text)) return; list.scrollBy(0, list.height / 2); settle(100) }
    }

    /** Taps the Account tab. */
    fun DalvomexMainActivity.account() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_account_main
        settle()
    }

    /** Signed out, the Account tab starts the login activity (request 242); this opens it as the system would. */
    fun openLogin(main: ActivityScenario<DalvomexMainActivity>): Pair<Intent, ActivityScenario<DalvomexLoginActivity>> {
        var intent: Intent? = null
        main.onActivity { it.account(); intent = shadowOf(it).nextStartedActivity }
        return intent!! to ActivityScenario.launchActivityForResult<DalvomexLoginActivity>(intent).also { settle() }
    }

    /** Signs in on the Account tab's login screen and hands its result back to the main activity, as the system does. */
    fun signIn(email: String = "test@example.com", password: String = "Password123"): ActivityScenario<DalvomexMainActivity> {
        val main = launch()
        val (intent, login) = openLogin(main)
        login.onActivity { it.type("Email", email); it.type("Password", password); it.tap("Sign In") }
        main.onActivity { shadowOf(it).receiveResult(intent, login.result.resultCode, login.result.resultData) }
        settle()
        return main
    }

    /** Draws the screen into a PNG (needs @GraphicsMode(NATIVE)). */
    fun png(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
