/*
 * Builds a Jetpack Compose search autocomplete screen with a toolbar, a search field that can show
 * a Close button, and a scrolling body whose sections are picked from the view model's LiveData
 * streams. Typed text goes to viewModel.onSetSearchTerm. The body then reacts to the view model's
 * input, suggestion, product, trending, history and CMS streams. Picking a trending, history or
 * suggestion term both sets it on the view model and calls onDoSearch. The smaller composables
 * keep no state of their own and report taps only through their callbacks. Text colors come from
 * isSystemInDarkTheme.
 */
package com.seldetra.core.android.search.autocomplete

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R
import android.text.Html
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cmslist.CMSBlockList
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.productNameNoColor
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.model.spResultToBaseProduct
import androidx.compose.material3.Button
import androidx.compose.material3.Text as LabelText
import androidx.compose.material3.Text as MultilineText
import androidx.compose.material3.Text as PlainText
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import theme.AppTheme

internal val emptyContent: @Composable () -> Unit = {}

internal val clearIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.cancel_24px),
        contentDescription = ""
    )
}

/**
 * The icon is tinted with a fixed color, so it does not change when the system switches to dark
 * mode.
 */
internal val searchIconContent: @Composable () -> Unit = {
    val painter = painterResource(R.drawable.search_24px)
    // 黑色
    val tint = Color.Black

    Icon(
        painter,
        "",
        tint = tint
    )
}

/**
 * Draws the whole page from the view model's state. Navigation and selection are left to the
 * caller's handlers, and this composable only decides which sections appear.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SPAutocompletePage(
    modifier: Modifier = Modifier,
    viewModel: SPAutocompleteViewModel,
    // Handlers
    onBack: () -> Unit,
    onClosePage: () -> Unit,
    onDoSearch: (String) -> Unit,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onRemoveTerm: (String) -> Unit,
    onSelectCategory: (Category) -> Unit,
    onSelectProduct: (SPResult) -> Unit,
    // Additional
    uiConfig: UIConfig,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface
) {
    //Model Data
    val trendingQuery by viewModel.trendingQuery.observeAsState()
    // Every observed value below is null until its LiveData first emits. That is why the checks
    // compare with == true or == false, and a null isLoading hides the no-results message.
    val isLoading by viewModel.isLoading().observeAsState()
    val isOverlay by viewModel.isOverlay.observeAsState()
    // Read as a plain value on each composition rather than observed as state. It feeds the field
    // text and every branch choice below.
    val queryChange = viewModel.input
    // Remembered so the same requester survives recomposition. The same object is attached to the
    // search bar and used by the LaunchedEffect.
    val focusRequester = remember { FocusRequester() }
    val searchHistory by viewModel.searchHistory.observeAsState()
    // Set by onFocusChanged on the search bar, and it alone decides whether the Close button
    // appears.
    var isFocused by remember {
        mutableStateOf(false)
    }
    val focusManager = LocalFocusManager.current
    val horizontalPadding = 8.dp
    val noResultFound by viewModel.noResultFound.observeAsState()
    val autocompleteProducts by viewModel.autocompleteProducts.observeAsState()
    val suggestion by viewModel.suggestion.observeAsState()
    val topBlockListItem by viewModel.topBlockListItem.observeAsState()
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // Focus the search field when the page is shown as an overlay
    LaunchedEffect(isOverlay) {
        // The effect is keyed on isOverlay, so it reruns each time that value changes. A null or
        // false value leaves focus as it is.
        if (isOverlay == true)
            focusRequester.requestFocus()
    }

    // PAGE CONTENT
    Column(modifier = modifier.fillMaxSize()) {

        // The toolbar is a classic View, created in factory inside a ContextThemeWrapper so it
        // picks up ToolbarStyle. The update block then passes it to setupBackToolbarDefaults for
        // setup.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )

        // Close clears focus, which sets isFocused to false and hides the button itself; onBack
        // runs only in overlay mode. The keyboard Search action calls onDoSearch with the current
        // term, without calling onSetSearchTerm first.
        SearchBarWithButton(
            modifier = Modifier
                .padding(top = 0.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
            term = queryChange,
            label = "Search on ${uiConfig.appInternalName}",
            onMakeAutocomplete = { term ->
                viewModel.onSetSearchTerm(term) },
            onClickButton = {
                focusManager.clearFocus()
                if (isOverlay == true) onBack()
            },
            onSelect = { term -> onDoSearch(term) },
            showClose = isFocused,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
        )

        // The weight gives this column all height left under the toolbar and search bar.
        // imePadding keeps its end above the keyboard, and the column scrolls when its sections
        // are taller than that.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .imePadding()
                .verticalScroll(rememberScrollState())
        ) {
            // Shown whenever the CMS block is non-null, above every other section and whatever the
            // query is.
            topBlockListItem?.let { cmsBlock ->
                CMSBlockList(
                    modifier = Modifier.padding(top = 5.dp).fillMaxWidth().wrapContentHeight(),
                    items = cmsBlock,
                    clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                    cmsPageInterface = cmsPageInterface
                )
            }

            // All of these conditions must hold together. For example, query "xyz", isLoading
            // false, noResultFound true, and no products or suggestions shows the message. A blank
            // query, or any suggestion or product, suppresses it.
            if(noResultFound == true && isLoading == false){
                if(autocompleteProducts.isNullOrEmpty() && suggestion.isNullOrEmpty() && queryChange.isNotBlank())
                    PlainText(
                        modifier = Modifier.padding(top = 15.dp).padding(horizontal = horizontalPadding),
                        text = "No results found for \"$queryChange\".Please try another search.",
                        fontSize = 16.sp,
                        color = textColor
                    )
            }

            // The trending and history sections appear only for a blank query, and only while both
            // the product and suggestion lists are null or empty.
            if(queryChange.isBlank()){
                if(!trendingQuery.isNullOrEmpty() && autocompleteProducts.isNullOrEmpty() && suggestion.isNullOrEmpty()){
                    Spacer(modifier = Modifier.height(5.dp))
                    // FlowRow wraps chips onto new lines. Its side padding is horizontalPadding
                    // minus 4dp, which is 4dp here.
                    FlowRow(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding - 4.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Unlike the history and suggestion handlers, this one does not clear
                        // focus before searching.
                        trendingQuery?.forEach { query ->
                            SuggestionItem(
                                modifier = Modifier,
                                text = query.searchQuery.orEmpty(),
                                onSelectSuggest = { term ->
                                    viewModel.onSetSearchTerm(term)
                                    onDoSearch(term)
                                }
                            )
                        }
                    }
                }
                if(!searchHistory.isNullOrEmpty() && autocompleteProducts.isNullOrEmpty() && suggestion.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    PlainText(
                        modifier = Modifier.padding(horizontal = horizontalPadding),
                        text = "Search History",
                        color = textColor
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    searchHistory?.forEach{
                        // Each row is 40dp tall and shows bodyText. The lambda parameter named
                        // queryChange shadows the outer value and holds the tapped history term.
                        HistoryItem(modifier = Modifier.fillMaxWidth().padding(vertical = 0.dp).height(40.dp)
                            ,term = it.bodyText
                            ,onRemoveTerm = onRemoveTerm
                            ,onMakeSearch = {queryChange -> focusManager.clearFocus();viewModel.onSetSearchTerm(queryChange);onDoSearch(queryChange)}
                            ,paddingStart = 16.dp
                            ,paddinEnd = 10.dp
                        )
                    }
                }
            }
            // Suggestions are shown for any query, blank or not. If every entry is filtered out,
            // SearchSuggestionsFlow draws nothing, but the 5dp spacer above it is still drawn.
            if(!suggestion.isNullOrEmpty()){
                Spacer(modifier =  Modifier.height(5.dp) )
                // The non-null assertion relies on the isNullOrEmpty check just above, within the
                // same composition. Entries with null or blank text are dropped before display.
                suggestion!!
                    .mapNotNull { result ->
                        result.text?.takeIf { it.isNotBlank() }
                    }
                    .let { suggestions ->
                        SearchSuggestionsFlow(
                            suggestions = suggestions,
                            onSelectSuggestion = { selected ->
                                focusManager.clearFocus()
                                viewModel.onSetSearchTerm(selected)
                                onDoSearch(selected)
                            },
                            horizontalPadding = horizontalPadding
                        )
                    }
            }

            // Products sit in a horizontally scrolling row of 150dp-wide cards.
            if(!autocompleteProducts.isNullOrEmpty()){
                Spacer(modifier =  Modifier.height(5.dp) )
                Row(modifier = Modifier
                    .horizontalScroll(rememberScrollState())) {
                    // The card's callback ignores the BaseProduct it returns and passes on the
                    // original SPResult instead. A null element is never forwarded to
                    // onSelectProduct.
                    autocompleteProducts?.forEach { result ->
                        AutocompleteProductItem(modifier = Modifier.width(150.dp).wrapContentHeight(),
                            product = spResultToBaseProduct(result),
                            onSelectProduct = {
                                focusManager.clearFocus()
                                if (result != null) onSelectProduct(result)
                            })
                    }
                }
            }
        }
    }
}

/**
 * Shows only the search bar with an empty term. The Close button appears because showClose
 * defaults to true, and the clear icon is hidden because the term is empty.
 */
@Preview
@Composable
fun SPAutocompletePreview(){
    AppTheme {
        SearchBarWithButton(
            term = "",
            label = "Search",
            onMakeAutocomplete = {},
            onClickButton = {}
        )
    }
}

/**
 * Product card with an image, a name of at most two lines, and either a price pair or a see-cart
 * label. The whole card is one click target that reports the product passed in.
 */
@Composable
fun AutocompleteProductItem(
    modifier: Modifier,
    product: BaseProduct,
    onSelectProduct: (BaseProduct) -> Unit
){
    val finalModifier = modifier
    val context = LocalContext.current
    val isDark = isSystemInDarkTheme()
    val textColor = if(isDark) Color.White else Color.Black
    // With price "20.00" and salesPrice "15.00", the first text is "$15.00" and the struck-through
    // second text is "$20.00". If salesPrice is blank, "0.00" (any case) or equal to price, the
    // first text is "$20.00" and the second is empty. A blank price gives an empty first text.
    var salesPriceResult = if(product.price.isNullOrBlank()) "" else "$"+product.price
    var priceResult2 = ""
    if(!product.salesPrice.isNullOrBlank() && !product.salesPrice.equals("0.00",true) &&
        !product.salesPrice.equals(product.price,true)) {
        salesPriceResult = "$" + product.salesPrice
        priceResult2 = "$" + product.price
    }

    Column(
        modifier = finalModifier
            .padding(horizontal = 3.dp)
            .clickable { onSelectProduct(product) }
    ) {
        // Scale.FIT applies to the image request, while ContentScale.Crop controls how the loaded
        // image fills the 100dp box. A cyan placeholder shows until loading ends, and the corners
        // are clipped to 8dp.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(product.image)
                .scale(Scale.FIT)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(3.dp)
                .fillMaxWidth()
                .height(100.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White, RectangleShape),
            placeholder = ColorPainter(Color.Cyan),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(8.dp))
        // The name is decoded from HTML to plain text, passed through productNameNoColor with the
        // product color (empty if null), and uppercased. The 50dp minimum height gives one-line
        // names the same space as two-line ones.
        MultilineText(
            modifier = Modifier
                .heightIn(min = 50.dp)
                .fillMaxWidth()
                .padding(top = 3.dp)
                .align(Alignment.CenterHorizontally),
            text = Html.fromHtml(product.name ?: "",Html.FROM_HTML_MODE_COMPACT).toString()
                .productNameNoColor(product.color ?: "").uppercase(),
            fontSize = 12.sp,
            color = textColor,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(8.dp))
        // A true isShowMapPrice replaces both prices with a red label. A null or false value shows
        // the price pair.
        if(product.isShowMapPrice == true){
            LabelText(
                modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                text = "SEE CART FOR PRICE",
                fontSize = 12.sp,
                color = Color.Red,
                textAlign = TextAlign.Center
            )
        }else{
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                PlainText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = salesPriceResult,
                    fontSize = 12.sp,
                    color = textColor
                )
                // The spacer adds a fixed 6dp gap, even when the struck-through text is empty.
                Spacer(Modifier.padding(horizontal = 3.dp))
                PlainText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = priceResult2,
                    fontSize = 12.sp,
                    color = Color.Gray,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
    }
}

/**
 * Full-width tappable row with a one-line category title and a trailing chevron. A tap passes the
 * given category to onSelectCategory.
 */
@Composable
fun CategoryItem(
      modifier: Modifier
    , category: Category
    , onSelectCategory: (Category) -> Unit
    , horizontalPadding : Dp = 0.dp
) {
    val isDark = isSystemInDarkTheme()
    val textColor = if(isDark) Color.White else Color.Black
    val finalModifier = modifier
    ConstraintLayout(
        modifier = finalModifier
            .clickable {
                onSelectCategory(category)
            }
    ) {
        // The title spans from the parent's start to the chevron's start with fillToConstraints. A
        // long title is therefore cut at one line instead of running under the icon.
        val (title, icon) = createRefs()
        PlainText(
            modifier = Modifier
                .padding(start = horizontalPadding)
                .wrapContentHeight()
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(icon.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            text = category.title,
            fontSize = 14.sp,
            color = textColor,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
        Icon(
            painter = painterResource(R.drawable.chevron_right_24px),
            contentDescription = "",
            modifier = Modifier
                .padding(end = horizontalPadding)
                .constrainAs(icon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}

/**
 * A tap on the row searches its term, and the trailing button removes it. The button's own click
 * handling takes the tap, so removing a term does not also run a search.
 */
@Composable
fun HistoryItem(
      modifier: Modifier
    , term: String
    , onRemoveTerm: (String) -> Unit
    , onMakeSearch: (String) -> Unit
    , paddingStart : Dp = 0.dp
    , paddinEnd : Dp = 0.dp
) {
    val isDark = isSystemInDarkTheme()
    val textColor = if(isDark) Color.White else Color.Black
    ConstraintLayout(
        modifier = modifier
            .clickable {
                onMakeSearch(term)
            }
    ) {
        // Same constraint layout as CategoryItem: the text fills the space up to the remove
        // button, and the button is pinned to the end.
        val (termText, removeButton) = createRefs()
        PlainText(
            modifier = Modifier
                .padding(start = paddingStart)
                .wrapContentHeight()
                .constrainAs(termText) {
                    start.linkTo(parent.start)
                    end.linkTo(removeButton.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            text = term,
            fontSize = 14.sp,
            color = textColor,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
        IconButton(
            onClick = {onRemoveTerm(term)},
            modifier = Modifier
                .padding(end = paddinEnd)
                .constrainAs(removeButton) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            Icon(painter = painterResource(R.drawable.close_24px), contentDescription = "")
        }
    }
}

/**
 * Wraps the given suggestion strings as chips in a FlowRow and reports the tapped string. It
 * returns before drawing anything when the list is empty.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchSuggestionsFlow(
    modifier: Modifier = Modifier,
    suggestions: List<String>,
    onSelectSuggestion: (String) -> Unit,
    horizontalPadding : Dp = 16.dp
) {
    if (suggestions.isEmpty()) return

    FlowRow(
        modifier = modifier
            .padding(horizontal = horizontalPadding - 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        suggestions.forEach {
            SuggestionItem(
                modifier = Modifier,
                text = it,
                onSelectSuggest = { onSelectSuggestion(it) }
            )
        }
    }
}

/**
 * Clickable chip holding one line of text. A tap passes that same text back through
 * onSelectSuggest.
 */
@Composable
fun SuggestionItem(
    modifier: Modifier,
    text: String,
    onSelectSuggest: (String) -> Unit,
    horizontalPadding : Dp = 0.dp
) {
    val isDark = isSystemInDarkTheme()
    val textColor = if(isDark) Color.White else Color.Black
    val finalModifier = modifier
    Box(
        modifier = finalModifier
            .clickable {
                onSelectSuggest(text)
            }
    ) {
        PlainText(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = horizontalPadding)
                .wrapContentHeight(),
            text = text,
            fontSize = 14.sp,
            color = textColor,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    }
}

/**
 * The text field is controlled: it shows term and sends each edit to onMakeAutocomplete. Typed
 * text appears only when the caller passes a new term back.
 */
@Composable
fun SearchBarWithButton(
    modifier: Modifier = Modifier,
    term: String,
    label: String,
    onMakeAutocomplete: (String) -> Unit,
    onClickButton: () -> Unit,
    onSelect: (String) -> Unit = {},
    showClose : Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    isError: Boolean = false,
    singleLine: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp)
    ) {
        // With weights 8 and 2, the field takes 80% of the width when Close is shown. When Close
        // is hidden, the field is the only weighted child and takes the full width.
        TextField(
            modifier = Modifier
                .weight(8f)
                .padding(horizontal = 4.dp),
            label = { Text(label) },
            value = term,
            enabled = true,
            onValueChange = { onMakeAutocomplete(it) },
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onSearch = {
                    focusManager.clearFocus()
                    onSelect(term)
                }
            ),
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = "Search"
                )
            },
            trailingIcon = {
                if (term.isNotEmpty()) {
                    // Clearing sends an empty string through onMakeAutocomplete, so the caller
                    // sees it like any typed edit. The icon shows only while the term is
                    // non-empty.
                    IconButton(onClick = { onMakeAutocomplete("") }) {
                        Icon(
                            painter = painterResource(R.drawable.close_24px),
                            contentDescription = ""
                        )
                    }
                }
            },
            singleLine = singleLine,
            isError = isError
        )
        // The Close button appears only when showClose is true, and its click goes straight to
        // onClickButton.
        if(showClose)
            Button(
                modifier = Modifier
                    .weight(2f)
                    .height(30.dp)
                    .padding(horizontal = 5.dp)
                    .align(Alignment.CenterVertically),
                onClick = onClickButton,
                contentPadding = PaddingValues(0.dp)
            ) { Text("Close", fontSize = 14.sp) }
    }
}
