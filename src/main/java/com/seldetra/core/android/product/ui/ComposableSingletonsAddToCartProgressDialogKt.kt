/*
 * Builds the Compose content of the add-to-cart progress dialog as three nested lambdas.
 * themedProgressDialog wraps progressSurface in AppTheme, and progressSurface wraps
 * progressContent in a Surface. The dialog uses themedProgressDialog, which composes the other two
 * in turn.
 */
package com.seldetra.core.android.product.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppTheme
import androidx.compose.ui.unit.sp
import components.BodyText

internal object ComposableSingletonsAddToCartProgressDialogKt {
  // Progress indicator with the "adding" message, text colored for the system theme
  val progressContent: @Composable () -> Unit = {
      val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
      Column(
          modifier = Modifier.fillMaxWidth().padding(16.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
          CircularProgressIndicator(modifier = Modifier.size(25.dp))
          Spacer(modifier = Modifier.height(16.dp))
          BodyText(
              text = "Adding Item to Your Cart...",
              fontSize = 16.sp,
              color = textColor,
          )
      }
  }

  /**
   * Surface gives the column a background taken from whatever theme is active when it is composed,
   * here the one AppTheme sets up in themedProgressDialog.
   */
  val progressSurface: @Composable () -> Unit = {
      Surface(content = progressContent)
  }

  val themedProgressDialog: @Composable () -> Unit = {
      AppTheme(content = progressSurface)
  }
}
