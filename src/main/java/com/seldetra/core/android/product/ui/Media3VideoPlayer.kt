package com.seldetra.core.android.product.ui

import android.view.SurfaceView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** Plays a product video from its URL; the player is released when the page leaves composition. */
@Composable
fun Media3VideoPlayer(url: String?, onClick: () -> Unit) {
    val context = LocalContext.current
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            url?.let { setMediaItem(MediaItem.fromUri(it)); prepare() }
        }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    AndroidView({ SurfaceView(it).also(player::setVideoSurfaceView) }, Modifier.fillMaxSize().clickable(onClick = onClick))
}
