/*
 * Renders a shop category's detail screen: a themed view-based toolbar, an optional search button,
 * the category title, and a scrolling list of sub-categories followed by CMS blocks. The view
 * model's loading flag, category and CMS block list are observed as LiveData, so each new value
 * posted there recomposes the screen. Search and sub-category taps are not handled here but passed
 * back through the callback parameters, leaving navigation to the caller.
 */
package com.seldetra.core.android.shopCatalogDetail

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cmslist.CMSBlockList
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.shopCatalog.ShopCategoryImageRow
import com.seldetra.core.android.shopCatalog.ShopCategoryItem
import androidx.compose.material3.Text as StyledText
import app.compose.tooltip.SearchBar as SearchButton

@Composable
fun ShopCatalogDetailPage(
    modifier: Modifier = Modifier,
    viewModel: ShopCatalogDetailViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    openAutoCompleteSearchPage: () -> Unit,
    uiConfig: UIConfig,
    onClickToCategory: (Category) -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface? = null
) {
    val isLoading by viewModel.isLoading().observeAsState()
    // The Dalvomex app shows no search bar on this page
    val isDalvomex = uiConfig.appInternalName == "Dalvomex"
    // Stays null until the view model posts a category, so the title shows as an empty string and
    // the list has no category rows until then.
    val categoryState by viewModel.category.observeAsState()
    val cmsItems by viewModel.blockListItem.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Picked from the system dark-mode setting rather than from the MaterialTheme colour scheme,
    // so the title follows the device setting even if the app theme differs.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The factory runs once to build the toolbar inside a ContextThemeWrapper with
        // ToolbarStyle; update runs after creation and again on later recompositions of this view,
        // so setupBackToolbarDefaults may be called more than once.
        AndroidView(
            factory = { context ->
                SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
            },
            update = { toolbar ->
                setupBackToolbarDefaults(toolbar)
            }
        )

        // The name check above is an exact, case-sensitive string match, so any other spelling
        // still gets the search button.
        if (!isDalvomex) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(top = 0.dp)
            ) {
                SearchButton(
                    onClick = { openAutoCompleteSearchPage() },
                    text = "Search on " + uiConfig.appInternalName,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                        .fillMaxSize()
                )
            }
        }

        // A 4dp divider in the theme's surface colour, acting as a spacer between the search area
        // and the title.
        HorizontalDivider(
            modifier = Modifier
                .height(4.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface
        )

        StyledText(
            modifier = Modifier
                .padding(top = 0.dp, bottom = 0.dp)
                .fillMaxWidth(),
            text = categoryState?.title ?: "",
            fontSize = 32.sp,
            color = textColor,
            textAlign = TextAlign.Center
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Each sub-category adds one or two list items: an image row first only when
            // hasImagesRow() is true, then always a text row. For example, three sub-categories of
            // which one has images give four items; a null subMenu gives none.
            categoryState?.subMenu?.forEach { category ->
                if (category.hasImagesRow()) {
                    item {
                        ShopCategoryImageRow(
                            modifier = Modifier.padding(bottom = 5.dp),
                            category = category,
                            onClickToCategory = onClickToCategory
                        )
                    }
                }

                item {
                    ShopCategoryItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clickable { onClickToCategory(category) },
                        text = category.title
                    )
                }
            }

            // All CMS blocks go into one trailing item after the category rows, and that item
            // appears only once blockListItem holds a non-null value.
            if (cmsItems != null) {
                item {
                    CMSBlockList(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 10.dp)
                            .padding(horizontal = 0.dp),
                        items = cmsItems,
                        clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                        cmsPageInterface = cmsPageInterface,
                        color = Color.Cyan
                    )
                }
            }
        }
    }
}
