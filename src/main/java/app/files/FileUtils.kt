/*
 * Two small helpers: a File extension that moves a file, and a formatter that names the capture
 * flag bits set in an int.
 */
package app.files

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * Overwrites an existing target; only IOException yields false.
 */
fun File.moveFile(toFile: File) = try {
    Files.move(toPath(), toFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
    true
} catch (e: IOException) {
    false
}

/**
 * Names follow bit order 4, 1, 2, e.g. 5 gives "IMAGE_CAPTURE|PREVIEW"; 0 gives "".
 */
fun describeCaptureFlags(flags: Int): String {
    val flagsList = mutableListOf<String>()
    if ((flags and 4) != 0) {
        flagsList.add("IMAGE_CAPTURE")
    }
    if ((flags and 1) != 0) {
        flagsList.add("PREVIEW")
    }
    if ((flags and 2) != 0) {
        flagsList.add("VIDEO_CAPTURE")
    }
    return flagsList.joinToString("|")
}
