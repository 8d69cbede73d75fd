/*
 * Renders the new-releases screen in Compose: a toolbar, an upcoming/dropped tab switch, CMS
 * blocks and a pull-to-refresh list of products grouped by release day. NewReleasesMainV2Page
 * observes LiveData from the view model (loading and refresh flags, carousel blocks, the release
 * collection, notify products, filter and top block). It groups the selected tab's releases by
 * day, then for each group emits a sticky NewReleaseTime header and a two-column FlowRow of
 * NewReleaseProduct cards. Clicks, button actions and refreshes leave through callbacks, while the
 * page itself keeps only the selected tab and the scroll position. Switching tabs or receiving new
 * carousel blocks scrolls the list back to the top.
 */
package com.seldetra.core.android.newReleases.main

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cmslist.CMSBlockList
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.extenstion.convertNewReleaseTimeForGroup
import com.seldetra.core.android.common.extenstion.convertNewReleaseTimeToOutput
import com.seldetra.core.android.common.productNameNoColor
import com.seldetra.core.android.networks.magento.model.product.applyBaseFilter
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.newReleaseProductToBaseProduct
import components.ProductPrice
import app.checkout.SegmentedControl
import kotlinx.coroutines.launch
import app.compose.tooltip.LabeledButton
import androidx.compose.material3.Text
import androidx.compose.material3.Text as CommonText
import androidx.compose.material3.Text as MultilineText
import androidx.compose.material3.Text as TitleText

/**
 * Draws one product card: the release date, image, price, brand, name, color and audience line,
 * then an optional action button; paddingStart pads the outer edges of the date and image, and
 * width is used as the horizontal inner padding of every text row.
 */
@Composable
fun NewReleaseProduct(
  modifier: Modifier = Modifier,
  product: BaseProduct,
  isSubscribe: Boolean,
  onOpenProductBySku: (BaseProduct) -> Unit,
  onOpenByAction: (BaseProduct) -> Unit,
  paddingStart: Dp = 1.dp,
  width: Dp = 4.dp,
  showDivider: Boolean = true,
) {
  Column(modifier = modifier) {
    // Sizing this column to its content's maximum intrinsic height fixes the height of the text
    // block before the button is placed under it.
    Column(modifier = Modifier.height(IntrinsicSize.Max)) {
      // Shows an empty line when releaseDate is null or its conversion returns null.
      CommonText(
        modifier = Modifier
          .padding(start = paddingStart, top = paddingStart, end = paddingStart)
          .fillMaxWidth()
          .background(Color.White, RectangleShape)
          .padding(horizontal = width, vertical = 5.dp),
        text = product.releaseDate?.convertNewReleaseTimeToOutput()?.uppercase() ?: "",
        fontSize = 12.sp,
        color = Color.Black,
        textAlign = TextAlign.Start,
        lineHeight = 12.sp,
      )
      // Size.ORIGINAL asks Coil for the full-size image instead of one scaled to the view bounds,
      // and ContentScale.Fit then fits it inside the 165dp box; a light gray fill shows until it
      // loads.
      AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
          .data(product.image)
          .size(Size.ORIGINAL)
          .build(),
        contentDescription = null,
        modifier = Modifier
          .padding(start = paddingStart, end = paddingStart)
          .fillMaxWidth()
          .height(165.dp)
          .background(Color.White, RectangleShape)
          .align(Alignment.CenterHorizontally),
        placeholder = ColorPainter(Color.LightGray),
        contentScale = ContentScale.Fit,
      )
      // The price is aligned to the right edge, and showDivider is passed straight through to
      // ProductPrice.
      ProductPrice(
        Modifier
          .padding(horizontal = width)
          .align(Alignment.End),
        product,
        Color.Black,
        showDivider,
      )
      CommonText(
        modifier = Modifier
          .padding(horizontal = width)
          .align(Alignment.Start),
        text = product.brand ?: "",
        fontSize = 13.sp,
        color = Color.Black,
        maxLines = 1,
        letterSpacing = 2.sp,
        lineHeight = 13.sp,
      )
      Spacer(modifier = Modifier.height(5.dp))

      // The nickname replaces the color when it is set
      val color =
        if (!product.nickName.isNullOrBlank()) product.nickName.toString() else product.color ?: ""
      // The name goes through productNameNoColor with the same nickname-or-color value shown on
      // the line below, so both lines come from one choice.
      val name = (product.name ?: "").productNameNoColor(color)

      // Setting minLines and maxLines both to 3 gives every name the same three-line height, so
      // cards in one row keep their lower rows level.
      MultilineText(
        modifier = Modifier
          .padding(horizontal = width)
          .align(Alignment.Start),
        text = name,
        fontSize = 14.sp,
        color = Color.Black,
        maxLines = 3,
        minLines = 3,
        lineHeight = 14.sp,
      )
      // The arguments are positional: text, modifier, then color.
      Text(
        color,
        Modifier
          .padding(horizontal = width)
          .align(Alignment.Start),
        Color.Black,
        fontSize = 11.sp,
        maxLines = 1,
        lineHeight = 11.sp,
      )
      // Each non-blank value gets a trailing space, so gender "Women", a blank ageGroup and
      // category "Shoes" give "Women Shoes", and all three missing give an empty line.
      val ageGroup = product.ageGroup?.takeIf { it.isNotBlank() }?.let { "$it " } ?: ""
      val gender = product.gender?.takeIf { it.isNotBlank() }?.let { "$it " } ?: ""

      Spacer(modifier = Modifier.height(3.dp))
      CommonText(
        modifier = Modifier
          .padding(horizontal = width)
          .align(Alignment.Start),
        text = "$gender$ageGroup${product.category ?: ""}",
        fontSize = 11.sp,
        color = Color.Black,
        maxLines = 1,
        lineHeight = 11.sp,
      )
      Spacer(modifier = Modifier.height(5.dp))
    }

    // The button is hidden only when btnDisabled is exactly true; null or false still shows it.
    if (product.btnDisabled != true) {
      // For example, a product already in the notify list shows "SUBSCRIBED" and is disabled even
      // when its own btnTitle says otherwise.
      val disable = product.btnAction == "disable" || isSubscribe
      val title = if (isSubscribe) "SUBSCRIBED" else product.btnTitle ?: ""
      LabeledButton(
        modifier = Modifier
          .height(40.dp)
          .fillMaxWidth(),
        text = title.uppercase(),
        onClick = remember(disable, onOpenByAction, product) {
          {
            if (!disable) onOpenByAction(product)
          }
        },
        enabled = !disable,
        selected = true
      )
    }
  }
}

/**
 * Draws a day header: the title in the theme's primary color above a 1dp gray divider.
 */
@Composable
fun NewReleaseTime(modifier: Modifier = Modifier, time: String) {
  val dividerColor = Color(0xFFB7B7B7)
  Column(modifier = modifier) {
    TitleText(
      modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
      text = time,
      fontSize = 19.sp,
      color = MaterialTheme.colorScheme.primary,
    )
    HorizontalDivider(
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 3.dp),
      thickness = 1.dp,
      color = dividerColor,
    )
  }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun NewReleasesMainV2Page(
  modifier: Modifier = Modifier,
  viewModel: NewReleasesMainV2ViewModel,
  tab: NewReleasesTab = NewReleasesTab.UPCOMING,
  setupBackToolbarDefaults: (SSToolbar) -> Unit,
  onOpenBySku: (p: BaseProduct) -> Unit,
  onAction: (p: BaseProduct) -> Unit,
  onRefresh: () -> Unit,
  clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
  cmsPageInterface: CMSPageInterface? = null,
  updateBadgeCount: (Int, SSToolbar?) -> Unit,
) {
  // Each observed value is null until its LiveData first emits, which the code below handles with
  // safe calls and defaults.
  val isLoading by viewModel.isLoading().observeAsState()
  val newReleaseCarousel by viewModel.newReleasesBlocks.observeAsState()
  val newReleasesCollection by viewModel.newReleasesCollection.observeAsState()
  val notifyProducts by viewModel.notifyProduct.observeAsState()

  // Releases grouped by release day
  val mapUpcoming = newReleasesCollection?.upcoming?.groupBy { item ->
    item?.releaseDate?.convertNewReleaseTimeForGroup()
  }

  // groupBy keeps keys in the order they first appear, and an item that is null or has no date
  // falls into the null-key group.
  val mapDropped = newReleasesCollection?.dropped?.groupBy { item ->
    item?.releaseDate?.convertNewReleaseTimeForGroup()
  }

  // Labels are built once and upper-cased to match the form stored in selectedTab.
  val tabItems = remember {
    listOf(
      NewReleasesTab.UPCOMING.displayName.uppercase(),
      NewReleasesTab.DROPPED.displayName.uppercase(),
    )
  }
  // Stores the upper-cased label rather than the enum, and since remember has no key, a later
  // change to tab does not reset the selection.
  var selectedTab by remember { mutableStateOf(tab.displayName.uppercase()) }
  // Yields one list per day in first-seen order, or an empty list when the collection or the
  // selected tab's list is null.
  val products =
    if (selectedTab == NewReleasesTab.UPCOMING.displayName.uppercase()) mapUpcoming?.values?.toList()
      ?: listOf() else mapDropped?.values?.toList() ?: listOf()

  val filter by viewModel.filter.observeAsState()
  val scope = rememberCoroutineScope()
  val listState = rememberLazyListState()
  val topBlockListItem by viewModel.topBlockListItem.observeAsState()
  // Two products per row
  val itemSize = LocalConfiguration.current.screenWidthDp.dp / 2

  Column(
    modifier = modifier.fillMaxSize(),
  ) {
    // The factory builds the toolbar once with the toolbar theme; update runs on first composition
    // and again when filter changes, re-applying defaults and a badge equal to the number of
    // selected options (3 options with 2 selected give 2, and no filter gives 0).
    AndroidView(
      factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
      update = { toolbar ->
        setupBackToolbarDefaults(toolbar)
        updateBadgeCount(filter?.options?.filter { it.isSelected }?.size ?: 0, toolbar)
      },
    )
    // A zero-height divider adds no space and only places a surface-colored line in the layout.
    HorizontalDivider(
      modifier = Modifier
        .height(0.dp)
        .fillMaxWidth(),
      color = MaterialTheme.colorScheme.surface,
    )
    // scrollToItem suspends, so the jump to the top after a tab change runs in the remembered
    // coroutine scope.
    SegmentedControl(
      tabItems,
      selectedTab,
      {
        selectedTab = it
        scope.launch {
          listState.scrollToItem(0)
        }
      },
      Modifier
        .padding(horizontal = 6.dp)
        .background(MaterialTheme.colorScheme.surface, RectangleShape),
      ComposableSingletonsNewReleasesMainV2PageKt.segmentLabel,
    )
    HorizontalDivider(
      modifier = Modifier
        .height(4.dp)
        .fillMaxWidth(),
      color = MaterialTheme.colorScheme.surface,
    )

    // The initial value of false gives pullToRefresh a non-null flag before the view model emits;
    // only the view model ends the refreshing state.
    val refreshState by viewModel.isPageRefresh.observeAsState(initial = false)
    val pullToRefreshState = rememberPullToRefreshState()
    Box(
      modifier = Modifier.pullToRefresh(
        isRefreshing = refreshState,
        state = pullToRefreshState,
        onRefresh = { onRefresh() },
      ),
    ) {
      // The spinner appears only while there are no groups and loading is true, and a null loading
      // value counts as not loading.
      if (products.isEmpty() && isLoading == true) {
        CircularProgressIndicator(
          modifier = Modifier
            .align(Alignment.Center)
            .size(25.dp),
        )
      }

      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
      ) {
        // The top CMS block gets its own list item only when it is non-null.
        topBlockListItem?.let {
          item {
            CMSBlockList(
              Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
              it,
              clickableHtmlTextViewListener,
              cmsPageInterface,
            )
          }
        }

        // The carousel and its two dividers share one list item, and the carousel is drawn only
        // when its block list is non-empty.
        item {
          HorizontalDivider(
            modifier = Modifier
              .height(0.dp)
              .fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface,
          )
          if (!newReleaseCarousel.isNullOrEmpty()) {
            CMSBlockList(
              Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
              newReleaseCarousel,
              clickableHtmlTextViewListener,
              cmsPageInterface,
              newReleasesCollection,
              notifyProducts = notifyProducts,
              onAction = onAction,
              filter = filter,
            )
          }
          HorizontalDivider(
            modifier = Modifier
              .height(0.dp)
              .fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface,
          )
        }

        // Each group is converted to BaseProduct and passed through the current filter, and a
        // group the filter empties is skipped with its header.
        products.forEach { group ->
          val baseProducts = group.filterNotNull()
            .map { newReleaseProductToBaseProduct(it) }
            .applyBaseFilter(filter)
          // The header date comes from the group's first raw element, so a null first element
          // shows "-" even when later items have dates.
          val date = group.getOrNull(0)?.releaseDate ?: "-"
          if (baseProducts.isNotEmpty()) {
            // Needs the ExperimentalFoundationApi opt-in; the header stays pinned while the rest
            // of its group scrolls under it.
            stickyHeader {
              NewReleaseTime(
                modifier = Modifier
                  .background(MaterialTheme.colorScheme.background, RectangleShape)
                  .padding(horizontal = 6.dp)
                  .wrapContentHeight()
                  .fillMaxWidth(),
                time = date.convertNewReleaseTimeToOutput()?.uppercase() ?: "",
              )
            }
            item {
              // A whole day group is one lazy item, so every card in it is composed at once; cards
              // wrap two per row, and each is half the screen wide, so a 360dp screen gives 180dp
              // cards including their 6dp side padding.
              FlowRow(
                horizontalArrangement = Arrangement.SpaceEvenly,
                maxItemsInEachRow = 2,
              ) {
                baseProducts.forEachIndexed { index, _ ->
                  val product = baseProducts[index]
                  // A linear search by sku for each card finds whether the user asked to be
                  // notified about this product.
                  val notifyProduct = notifyProducts?.firstOrNull { it.sku == product.sku }
                  NewReleaseProduct(
                    modifier = Modifier
                      .width(itemSize)
                      .padding(horizontal = 6.dp, vertical = 4.dp)
                      .heightIn(min = 363.dp)
                      .background(Color(0xFFF8F8F8), RectangleShape)
                      .clickable { onOpenBySku(product) },
                    product = product,
                    isSubscribe = notifyProduct != null && product.btnAction == "notifyme",
                    onOpenProductBySku = { onOpenBySku(product) },
                    onOpenByAction = { onAction(product) },
                  )
                }
              }
            }
          }
        }
      }

      // Placed after the list in the Box, so the indicator is drawn on top of it.
      PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = refreshState,
        modifier = Modifier.align(Alignment.TopCenter),
      )
    }
  }

  // Scroll back to the top whenever the carousel blocks change
  LaunchedEffect(newReleaseCarousel) {
    // The scroll runs in the composable's scope rather than the effect's own, so a restart of the
    // effect does not cancel a scroll already started; it also runs on first composition.
    scope.launch {
      listState.scrollToItem(0)
    }
  }
}
