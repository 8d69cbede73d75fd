/*
 * Supplies images for HTML text by returning a placeholder drawable at once and filling it in when
 * Coil finishes loading. Each getDrawable call builds its own loader and enqueues a request whose
 * target is a new DeferredDrawable, and returns that drawable. The success or error callback
 * stores the image, sizes both drawables to its intrinsic size, then invalidates.
 */
package com.seldetra.core.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

class CoilImageGetterCompose(private val context: Context) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val drawable = DeferredDrawable()
        // A new ImageLoader is built on every call, so no loader is shared between images.
        val imageLoader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context)
            .data(source)
            .target(drawable)
            .build()

        imageLoader.enqueue(request)
        return drawable
    }

    // Returned right away and draws the loaded image once the request finishes.
    inner class DeferredDrawable : BitmapDrawable(context.resources, null as Bitmap?), Target {
        private var drawable: Drawable? = null

        override fun onStart(placeholder: Drawable?) {
            // Nothing
        }

        override fun onSuccess(result: Drawable) {
            drawable = result
            // A 200x100 result gets bounds (0, 0, 200, 100), and this drawable takes the same
            // size.
            result.setBounds(0, 0, result.intrinsicWidth, drawable?.intrinsicHeight ?: 0)
            setBounds(0, 0, drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0)
            invalidateSelf()
        }

        override fun onError(error: Drawable?) {
            drawable = error
            // A null error image leaves bounds at (0, 0, 0, 0), so nothing is drawn.
            error?.setBounds(0, 0, error.intrinsicWidth, drawable?.intrinsicHeight ?: 0)
            setBounds(0, 0, drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0)
            invalidateSelf()
        }

        override fun draw(canvas: Canvas) {
            // Draws nothing until a callback has stored an image.
            drawable?.draw(canvas)
        }
    }
}
