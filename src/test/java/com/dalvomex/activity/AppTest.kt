package com.dalvomex.activity

import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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

    /** Taps the view showing [text], or the nearest clickable Compose node around that text; false when nothing shows it. */
    fun click(root: View, text: String): Boolean {
        fun node(n: SemanticsNode, clickable: SemanticsNode?): Boolean {
            val c = if (n.config.contains(SemanticsActions.OnClick)) n else clickable
            if (c != null && n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true)
                return c.config[SemanticsActions.OnClick].action!!.invoke().let { true }
            return n.children.any { node(it, c) }
        }
        fun walk(v: View): Boolean {
            if (v.visibility != View.VISIBLE) return false
            if (v is TextView && v.text.toString() == text && v.hasOnClickListeners()) return v.performClick().let { true }
            if (v is ViewRootForTest && node(v.semanticsOwner.unmergedRootSemanticsNode, null)) return true
            return v is ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }
        }
        return walk(root)
    }

    /** Draws the screen into a PNG (needs @GraphicsMode(NATIVE)). */
    fun png(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
