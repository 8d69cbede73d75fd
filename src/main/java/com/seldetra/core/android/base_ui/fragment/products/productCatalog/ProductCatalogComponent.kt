/*
 * Draws a bordered row for picking a store: an image at the start, a label and a trailing icon
 * button, all tinted with the theme's primary color. The selected flag decides the label, the icon
 * and what the button does. Tapping anywhere else on the row calls onSelectStore.
 */
package com.seldetra.core.android.base_ui.fragment.products.productCatalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R
import components.AppText
import theme.AppTheme

@Composable
fun ProductCatalogSelectedStore(
	modifier: Modifier = Modifier,
	selected: Boolean,
	text: String?,
	onClear: () -> Unit,
	onSelectStore: () -> Unit,
) {

	val colorInverted = MaterialTheme.colorScheme.primary
	// While selected, a null text still leaves a space after the prefix; for example, "Southland
	// Mall" gives "In-store Southland Mall".
	val selectStoreText: String =
		if (selected) "In-store ${text ?: ""}" else "In-store"
	val iconRes = if (selected) R.drawable.close_24px else R.drawable.keyboard_arrow_down_24px
	// When selected, the trailing button clears the store instead of opening the picker. When
	// unselected, it does the same as tapping the row.
	val onClickIcon = if (selected) onClear else onSelectStore

	Box(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = 10.dp, vertical = 5.dp)
			.border(
				width = 1.dp,
				color = MaterialTheme.colorScheme.primary,
				shape = RoundedCornerShape(10.dp),
			)
			.clickable { onSelectStore() },
	) {
		Image(
			painter = painterResource(R.drawable.ic_pick_store),
			contentDescription = "check",
			modifier = Modifier
				.size(30.dp)
				.padding(5.dp)
				.align(Alignment.CenterStart),
			contentScale = ContentScale.Fit,
			colorFilter = ColorFilter.tint(colorInverted),
		)
		// The 35 dp start and end padding keeps the label clear of the 30 dp image and button that
		// share this Box.
		AppText(
			modifier = Modifier
				.fillMaxWidth()
				.padding(start = 35.dp, end = 35.dp)
				.align(Alignment.CenterStart),
			text = selectStoreText,
			color = colorInverted,
		)
		IconButton(
			onClick = onClickIcon,
			modifier = Modifier
				.size(30.dp)
				.align(Alignment.CenterEnd),
		) {
			Icon(
				painter = painterResource(iconRes),
				contentDescription = "arrow",
				tint = colorInverted,
			)
		}
	}
}

@Preview
@Composable
fun ProductCatalogPreview() {
	AppTheme {
		// Selected with a store name, so the preview shows the name in the label and the close
		// icon.
		ProductCatalogSelectedStore(
			modifier = Modifier.fillMaxWidth(),
			selected = true,
			text = "Southland Mall",
			onClear = { },
			onSelectStore = {},
		)
	}
}
