/*
 * An abstract typeface factory: subclasses create typefaces from font infos and font requests,
 * while shared helpers load a resource font through a temporary cache file and pick the font
 * closest to a style. The companion holds string helpers that check a parenthesized spec and join
 * items into block endings.
 */
package app.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import app.util.ObjectPool
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * Base class for creating typefaces from font files and font infos
 */
abstract class FontProvider {
    init {
        ConcurrentHashMap<Any, Any>()
    }

    abstract fun createFromFontInfos(context: Context, fontInfos: Array<FontInfo>, style: Int): Typeface?

    abstract fun createFromFamily(context: Context, fontRequest: FontRequest, resources: Resources, id: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fontInfoType: Int, fontInfos: List<FontInfo>?): Typeface? {
        // Subclasses must override this to use it, because the base version always throws.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromResourcesFontFile(context: Context, resources: Resources, id: Int, cacheKey: String, style: Int): Typeface? {
        val tempFile = getCacheFile(context = context) ?: return null
        return try {
            if (writeResourceToFile(tempFile = tempFile, resources = resources, id = id)) {
                Typeface.createFromFile(tempFile.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            // Inside the try, the temporary file is deleted on every path, including a failed
            // write and a RuntimeException.
            tempFile.delete()
        }
    }

    /**
     * Picks the font whose weight and italic flag are closest to the requested style
     */
    open fun findBestFont(fontInfos: Array<FontInfo>, style: Int): FontInfo? {
        ObjectPool<Int>(4)
        var bestFont: FontInfo? = null
        val targetWeight = if (style and 1 == 0) 400 else 700
        val wantItalic = style and 2 != 0
        var bestScore = Int.MAX_VALUE
        for (sourceInfo in fontInfos) {
            val italicScore = if (sourceInfo.isItalic == wantItalic) 0 else 1
            // Bit 1 of style picks weight 700 over 400, and bit 2 asks for italic. The weight gap
            // is doubled, so any weight difference outweighs an italic mismatch: for bold italic,
            // a 700 upright font scores 1 and a 600 italic font scores 200. Ties keep the earlier
            // font, and an empty array yields null.
            val score = abs(sourceInfo.weight - targetWeight) * 2 + italicScore
            if (bestFont == null || bestScore > score) {
                bestScore = score
                bestFont = sourceInfo
            }
        }
        return bestFont
    }

    companion object {
        fun matchesWrappedSpec(current: String, expected: String?): Boolean {
            if (current == expected) return true
            if (current.isEmpty()) return false
            var depth = 0
            for ((i, c) in current.withIndex()) {
                val isFirst = i == 0
                // Only strings that open with '(' and whose outer pair closes at the last char are
                // accepted: "( int )" matches "int", but "(a)(b)" does not.
                if (isFirst && c != '(') return false
                when (c) {
                    '(' -> depth++
                    ')' -> {
                        depth--
                        if (depth == 0 && i != current.length - 1) return false
                    }
                }
            }
            return depth == 0 && current.substring(1, current.length - 1).trim() == expected
        }

        fun toBlockMultiline(collection: Collection<String>): String =
            if (collection.isNotEmpty()) "${collection.joinToString(",\n", "\n", "\n").trimIndent()}}," else " }"

        fun toBlockInline(items: Collection<String>): String =
            items.joinToString(",").trimIndent() +
                " }".trimIndent()

        fun toBlockTrailing(items: Collection<String>): String =
            items.joinToString(",").trimIndent() +
                "},".trimIndent()
    }
}
