package com.dalvomex.activity

import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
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
 * only what the libraries' init providers do on a device and the server setting), DalvomexMainActivity opened
 * as a user opens it, and helpers to let the main looper and the network calls settle and read the screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestApp::class)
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
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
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

    /** The activity's window and the windows of its open dialogs (sheets, pop-ups), topmost last. */
    fun windows(a: androidx.fragment.app.FragmentActivity): List<View> = listOf(a.window.decorView) +
        a.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    /** Taps what shows [text] in the topmost window having it: the innermost clickable Compose node or view around it. */
    fun tap(a: androidx.fragment.app.FragmentActivity, text: String) = act(a, text, SemanticsActions.OnClick) { it.action?.invoke() }

    /** Types [value] into the Compose text field labelled [label]. */
    fun type(a: androidx.fragment.app.FragmentActivity, label: String, value: String) =
        act(a, label, SemanticsActions.SetText) { it.action?.invoke(AnnotatedString(value)) }

    private fun <T : Function<Boolean>> act(a: androidx.fragment.app.FragmentActivity, text: String, key: SemanticsPropertyKey<AccessibilityAction<T>>, run: (AccessibilityAction<T>) -> Unit) {
        fun has(n: SemanticsNode): Boolean = n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } || n.children.any(::has)
        fun node(n: SemanticsNode): Boolean = n.children.any(::node) || (n.config.contains(key) && has(n)).also { if (it) run(n.config[key]) }
        fun walk(v: View): Boolean = when {
            v.visibility != View.VISIBLE -> false
            v is ViewRootForTest -> node(v.semanticsOwner.unmergedRootSemanticsNode)
            v is ViewGroup -> (0 until v.childCount).any { walk(v.getChildAt(it)) }
            v is TextView && v.text.toString() == text && key == SemanticsActions.OnClick ->
                generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: false
            else -> false
        }
        check(windows(a).reversed().any(::walk)) { "nothing to act on shows \"$text\"" }
        settle()
    }

    /** Draws the screen into a PNG (needs @GraphicsMode(NATIVE)). */
    fun png(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
