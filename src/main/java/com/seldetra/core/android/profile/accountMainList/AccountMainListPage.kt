/*
 * Renders an account screen in Compose: a classic-View toolbar at the top, with a scrolling column
 * laid over it. The column shows CMS blocks, then a guest sign-up banner with join and sign-in
 * buttons when UserStore.checkUser() is false. Below that come the grouped menu rows, sign-out
 * rows and an app-version footer. Menu and block data come from two LiveData fields on the view
 * model, observed as Compose state so the page recomposes when they emit. Taps leave only through
 * the passed-in callbacks. AccountMainListPage builds every menu row with AccountMenuItem, which
 * picks its colours and chevron from the sign-out flag.
 */
package com.seldetra.core.android.profile.accountMainList

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCAccountGuestContent
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import components.AppText
import theme.appFontFamily
import app.compose.tooltip.LabeledButton

/**
 * The toolbar, the guest banner and the footer are drawn by this page itself. Row selection, join,
 * sign-in and HTML link taps are delegated to the caller through the lambda and listener
 * parameters.
 */
@Composable
fun AccountMainListPage(
    viewModel: AccountMainListViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    versionName: String,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
    onSelect: (AccountMainItem) -> Unit,
    uiConfig: UIConfig,
    onOpenJoin: () -> Unit,
    onOpenSignIn: () -> Unit,
    content: RCAccountGuestContent?
) {
    // observeAsState yields null until the LiveData holds a value. Every use below is
    // null-guarded, so the menu and CMS sections draw nothing until their data arrives.
    val accountOptions by viewModel.accountOptions.observeAsState()
    val topBlockListItem by viewModel.topBlockListItem.observeAsState()

    // The result splits the page two ways: false shows the guest banner and buttons, and true
    // shows the ACCOUNT and SUPPORT headings.
    val checkUser = UserStore.checkUser()
    // Used only for the "OR" label between the two buttons, so it contrasts with a dark or light
    // system theme.
    val textColor =
        if (isSystemInDarkTheme()) Color.White else Color.Black
    // The toolbar and the column overlap inside this Box. The column's fixed 60dp top padding is
    // what keeps its content below the toolbar, so the two values must stay in step.
    Box {
        // The factory runs when the View is first created, so setupBackToolbarDefaults configures
        // the toolbar once. ContextThemeWrapper applies ToolbarStyle to the toolbar without
        // changing the surrounding theme.
        AndroidView(
            factory = { context ->
                val toolbar = SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
                setupBackToolbarDefaults(toolbar)
                toolbar
            },
            modifier = Modifier.fillMaxWidth()
        )
        // Scrollable content placed below the toolbar
        Column(
            modifier = Modifier
                .padding(top = 60.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // CMS blocks appear only after the view model has published a non-null list.
            topBlockListItem?.let { blocks ->
                CMSBlockList(
                    Modifier.fillMaxWidth(),
                    blocks,
                    clickableHtmlTextViewListener,
                    cmsPageInterface
                )
            }
            // Guest-only section.
            if(!checkUser) {
                // The whole guest section depends on this drawable: when legacyBanner is null,
                // neither the image, the HTML text nor the JOIN and SIGN IN buttons are shown.
                val legacyBanner = uiConfig.legacyBanner
                if (legacyBanner != null) {
                    // If content is null or has no imageUrl, the local drawable is shown instead
                    // of a remote image.
                    val imageUrl = content?.imageUrl
                    if (imageUrl != null) {
                        // Size.ORIGINAL asks Coil for the full-resolution image. The local banner
                        // is the placeholder until it loads, and FillWidth scales it to the screen
                        // width while keeping its aspect ratio.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .size(Size.ORIGINAL)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().padding(0.dp),
                            placeholder = painterResource(legacyBanner),
                            contentScale = ContentScale.FillWidth
                        )
                    } else {
                        // This is the fallback when no remote URL exists; it has the same width
                        // and scaling as the remote image so the layout does not shift between the
                        // two cases.
                        Image(
                            painter = painterResource(legacyBanner),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth().padding(0.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    // The server's html is used when present; otherwise the built-in HTML text
                    // below is rendered. Links tapped inside either version go to
                    // clickableHtmlTextViewListener.openTextViewUrl.
                    SimpleHtmlCompose(
                        modifier = Modifier.padding(start = 8.dp, top = 10.dp, end = 8.dp),
                        text = content?.html
                            ?: """<div style="text-align: center; padding: 15px;">
                    <h3>Sign up and Join the Northwind Legacy Rewards Program and enjoy these exclusive benefits:</h3>
                    <ul style="text-align: left; display: inline-block;">
                        <li>Receive free shipping/returns on orders over $75.</li>
                        <li>Earn <strong>Legacy Rewards Points</strong> on all orders.</li>
                        <li>Become eligible for shoe release raffles.</li>
                        <li>Be the first to know about the latest releases and exclusive member promotions.</li>
                        <li>Hassle-free order management.</li>
                    </ul>
                </div>""",
                        textStyle = TextStyle.Default.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 17.sp
                        ),
                        onLinkClicked = { link ->
                            clickableHtmlTextViewListener.openTextViewUrl(link)
                        })
                    // Both buttons carry weight(1f), so after the "OR" label takes its width, they
                    // split the rest equally.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The two buttons differ in their selected flag: true here, false for SIGN
                        // IN.
                        LabeledButton(
                            modifier = Modifier.weight(1f).height(50.dp),
                            text = "JOIN",
                            onClick = {onOpenJoin()},
                            selected = true
                        )
                        AppText(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = "OR",
                            fontSize = 18.sp,
                            color = textColor
                        )
                        // Calls onOpenSignIn; only the text and selected flag differ from JOIN.
                        LabeledButton(
                            modifier = Modifier.weight(1f).height(50.dp),
                            text = "SIGN IN",
                            onClick = { onOpenSignIn() },
                            selected = false
                        )
                    }
                }
            }
            if(checkUser) {
                // filter on a non-null list always returns a list, possibly empty. The null check
                // is therefore true exactly when accountOptions has loaded, and the heading shows
                // even if no item is titled ACCOUNT.
                val accountSection = accountOptions?.filter { it.groupTitle == "ACCOUNT" }
                if(accountSection != null)
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp, bottom = 5.dp)
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    text = "ACCOUNT",
                    fontSize = 22.sp,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Start
                )
            }
            // These rows are not gated by checkUser, so ACCOUNT items show for guests too, just
            // without the heading. Rows keep the order of accountOptions, and each tap hands its
            // item to onSelect.
            accountOptions?.filter { it.groupTitle == "ACCOUNT" }?.forEach { item ->
                AccountMenuItem(
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(item) },
                    iconId = item.iconId,
                    text = item.text,
                )
            }
            // Same rule as the ACCOUNT heading: it appears for any signed-in user once options
            // have loaded, whether or not SUPPORT items exist.
            if(checkUser) {
                val supportSection =  accountOptions?.filter { it.groupTitle == "SUPPORT" }
                if(supportSection != null)
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    text = "SUPPORT",
                    fontSize = 22.sp,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Start
                )
            }
            // SUPPORT rows follow the ACCOUNT rows, again shown for guests and signed-in users
            // alike.
            accountOptions?.filter { it.groupTitle == "SUPPORT" }?.forEach { item ->
                AccountMenuItem(
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(item) },
                    iconId = item.iconId,
                    text = item.text,
                )
            }
            // Sign-out rows are picked by the isSignOut flag, not by groupTitle. An item that also
            // has an ACCOUNT or SUPPORT title is therefore listed twice, the second time styled in
            // red without a chevron.
            accountOptions?.filter { it.isSignOut }?.forEach { item ->
                AccountMenuItem(
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(item) },
                    iconId = item.iconId,
                    text = item.text,
                    isSignOut = true
                )
            }
            // App Version
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().height(10.dp),
                color = Color.LightGray
            )
            // The version string comes straight from the caller and is placed between two grey
            // dividers of 10dp and 20dp.
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = "App Version $versionName",
                fontSize = 12.sp,
                color = Color.Gray,
                textAlign = TextAlign.Center
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().height(20.dp),
                color = Color.LightGray
            )
        }
    }
}

/**
 * Draws one menu row: a tinted icon, a label that takes the spare width, and a trailing chevron on
 * every row except sign-out rows. Clicks come from the modifier the caller supplies.
 */
@Composable
fun AccountMenuItem(
    modifier: Modifier = Modifier,
    iconId: Int,
    text: String,
    isSignOut: Boolean = false
) {
    // One colour drives both the icon tint and the label, so sign-out rows read entirely red and
    // all other rows use the theme primary.
    val textColor = if (isSignOut) Color.Red else MaterialTheme.colorScheme.primary
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied after size, so the 50dp box keeps a 30dp area for the icon. Fit
        // scales any drawable into that area without cropping.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(50.dp).padding(10.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(textColor)
        )
        // weight(1f) lets the label fill the space between the icon and the chevron, which pushes
        // the chevron to the row's end.
        AppText(
            modifier = Modifier.padding(start = 5.dp).weight(1f),
            text = text,
            fontSize = 18.sp,
            color = textColor
        )
        // Leaving out the chevron on sign-out rows gives the label the full remaining width.
        if (!isSignOut) {
            // The end padding sits inside the 24dp size rather than outside it, so the chevron is
            // drawn in a 14dp-wide area with 10dp of space to its right.
            Icon(
                painter = painterResource(R.drawable.chevron_right_24px),
                contentDescription = "chevron",
                modifier = Modifier.size(24.dp).padding(end = 10.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
