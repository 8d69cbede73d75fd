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
import android.view.WindowManagerGlobal
import java.io.File
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalvomex.activity.activity.DalvomexMainActivity
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import android.os.Looper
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

    /** Opens the launcher activity (optionally with a deep link) and lets it load. */
    fun launch(deepLink: String? = null): ActivityScenario<DalvomexMainActivity> {
        val context = ApplicationProvider.getApplicationContext<TestApp>()
        val intent = Intent(context, DalvomexMainActivity::class.java)
        if (deepLink != null) intent.putExtra("deepLinkData", android.os.Bundle().apply { putString("deepLink", deepLink) })
        return ActivityScenario.launch<DalvomexMainActivity>(intent).also { settle() }
    }

    /** Runs the main looper until the app's network and database work has come back (bounded). */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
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
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The Compose node (merged, in any window: screens, dialogs, sheets) that shows the text and has the action a user's tap or typing uses. */
    fun node(text: String, editable: Boolean = false): SemanticsNode = (nodes(true) + nodes(false)).first { (_, n) -> n.config.contains(if (editable) SemanticsActions.SetText else SemanticsActions.OnClick) &&
        (shows(n, text) || editable && text.isEmpty()) }.second
    private fun shows(n: SemanticsNode, text: String) = n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text }
    private fun nodes(merged: Boolean = true): List<Pair<ViewRootForTest, SemanticsNode>> = WindowManagerGlobal.getInstance().windowViews.flatMap { composeViews(it) }
        .flatMap { r -> generateSequence(listOf(if (merged) r.semanticsOwner.rootSemanticsNode else r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().map { r to it } }
    private fun composeViews(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } }.orEmpty()

    /** Taps the Compose element showing the text, or types into the field labelled with it ("" = the only field). */
    fun tap(text: String) { node(text).config[SemanticsActions.OnClick].action!!(); settle(500) }
    fun type(label: String, value: String) { node(label, editable = true).config[SemanticsActions.SetText].action!!(AnnotatedString(value)); settle(200) }

    /** Draws the screen into a PNG (needs @GraphicsMode(NATIVE)). */
    fun png(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
