/*
 * Draws a map marker's info window as two black texts in a column. The marker's title is shown at
 * 18sp above its snippet at 12sp, and a null title or snippet gives an empty line.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.gms.maps.model.Marker

@Composable
internal fun StoreLocatorMarkerInfoContent(
    marker: Marker,
    modifier: Modifier
){
    // The caller's modifier is applied to each Text, not to the Column, so it is used once per
    // line, followed by 5dp of top padding.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Text(
                modifier = modifier
                    .padding(top = 5.dp),
                text = marker.title ?: "",
                fontSize = 18.sp,
                color = Color.Black
            )

            Text(
                modifier = modifier
                    .padding(top = 5.dp),
                text = marker.snippet ?: "",
                fontSize = 12.sp,
                color = Color.Black
            )
        }
    )
}
