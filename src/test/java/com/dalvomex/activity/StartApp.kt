package com.dalvomex.activity

import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command: `mvn -B test -Dtest=StartApp` (its name keeps it out of the plain test run). Starts the backend stand-in and the
 * launcher activity through the real Application class, prints the texts on screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        println("Backend stand-in: " + backend.baseUrl())
        launch().onActivity { a ->
            val root = a.window.decorView
            texts(root).forEach { println("  | $it") }
            png(root, File("target/start.png"))
            println("Screen: target/start.png")
        }
    }
}
