package com.seldetra.core.android.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.checkout.ItemListComposableBase
import app.checkout.ItemListHeaderComposableBase
import app.checkout.UiEvent
import app.checkout.UiState
import app.shipping.ShippingResult
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding
import com.seldetra.core.android.profile.model.MagentoUser

// Entry points that forward to the lambda bodies of the checkout composables. The ones taking
// (changed, defaultMask, composer, force) rerun a composable when it is recomposed.

fun handleCheckoutResult(
    sendUIEvent: () -> Unit,
    paymentSelected: MutableState<Boolean>,
    state: UiState
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_58_lambda_57(sendUIEvent, paymentSelected, state)

/**
 * Parameters arrive as modifier, total, listener but are forwarded as modifier, listener, total.
 * Keep that swap in mind if either side's parameter list changes.
 */
fun showGiftCard(
    modifier: Modifier,
    total: CartTotal,
    listener: () -> Unit,
    enabled: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIGiftCard_lambda_144(modifier, listener, total, enabled, changed, defaultMask, composer, force)

fun checkoutPageLambda84(
    function: (Any?) -> Unit,
    state: State<*>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_85_lambda_84(function, state)

/**
 * Takes a view binding rather than composable parameters, so this runs against an inflated layout
 * and not inside a composition.
 */
fun updateExpediteBinding(
    mutableState: MutableState<Boolean>,
    binding: BaseCartExpeditedShippingBinding
): Unit = CheckoutUIExpedite_lambda_168_lambda_167_lambda_166(mutableState, binding)

fun checkoutPageLambda65(
    checked: Boolean,
    model: CheckoutViewModel,
    mutableState: MutableState<Boolean>,
    event: UiEvent
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_66_lambda_65(checked, model, mutableState, event)

fun showBillingAddress(
    modifier: Modifier,
    item: AddressBookItem,
    listener: () -> Unit,
    enabled: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIBillingAddress_lambda_132(modifier, item, listener, enabled, changed, defaultMask, composer, force)

fun CheckoutUIButton(
    modifier: Modifier,
    text: String,
    listener: () -> Unit,
    enabled: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIButton_lambda_188(modifier, text, listener, enabled, changed, defaultMask, composer, force)

fun CheckoutUIShippingMethod(
    modifier: Modifier,
    method: ShippingMethodItem,
    changeShippingMethod: () -> Unit,
    enabled: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIShippingMethod_lambda_136(modifier, method, changeShippingMethod, enabled, changed, defaultMask, composer, force)

/**
 * Takes two separate State holders plus the Boolean flag. Keep first and second in this order,
 * because both have the same type and a swap compiles.
 */
fun Newsletter(
    modifier: Modifier,
    uiEnabled: Boolean,
    newsletterHtml: RCNewsletterCheckout,
    listener: ClickableHtmlTextViewListener,
    uiEvent: (Any?) -> Unit,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUINewsletter_lambda_175(modifier, uiEnabled, newsletterHtml, listener, uiEvent, changed, defaultMask, composer, force)

/**
 * The clicked link text is passed straight to the listener with no filtering here.
 */
fun onNewsletterLinkClicked(
    listener: ClickableHtmlTextViewListener,
    text: String
): Unit = CheckoutUINewsletter_lambda_174_lambda_173(listener, text)

fun checkoutPageLambda101(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_102_lambda_101(mutableState)

fun showRewardsMessages(
    modifier: Modifier,
    earn: RewardsEarn,
    user: MagentoUser,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIRewardsMessages_lambda_170(modifier, earn, user, changed, defaultMask, composer, force)

/**
 * The returned DisposableEffectResult has to be the value of the DisposableEffect block that owns
 * scope. Its dispose step then runs when the effect leaves composition or its keys change.
 * Dropping the result loses that cleanup.
 */
fun expediteDisposableEffect(
    mutableState: MutableState<Boolean>,
    scope: DisposableEffectScope
): DisposableEffectResult = CheckoutUIExpedite_lambda_163_lambda_162(mutableState, scope)

fun checkoutPageLambda112(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_113_lambda_112(mutableState)

fun checkoutPageLambda47(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_48_lambda_47(mutableState)

fun checkoutPageLambda61(
    checked: Boolean,
    model: CheckoutViewModel,
    mutableState: MutableState<Boolean>,
    event: UiEvent
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_62_lambda_61(checked, model, mutableState, event)

/**
 * The shipping type is passed last, after the model and the state it is applied against.
 */
fun checkoutPageLambda79(
    model: CheckoutViewModel,
    state: State<*>,
    type: ShippingType
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_80_lambda_79(model, state, type)

/**
 * Same shape as the other checked-plus-model entry points, with an extra callback placed between
 * checked and model.
 */
fun checkoutPageLambda69(
    checked: Boolean,
    function: (Any?) -> Unit,
    model: CheckoutViewModel,
    mutableState: MutableState<Boolean>,
    event: UiEvent
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_70_lambda_69(checked, function, model, mutableState, event)

/**
 * enabled and ready are adjacent Booleans, so swapping them still compiles and silently changes
 * behaviour. Check their order against the target when editing.
 */
fun showPlaceOrder(
    modifier: Modifier,
    listener: ClickableHtmlTextViewListener,
    total: CartTotal,
    text: String,
    function: () -> Unit,
    enabled: Boolean,
    ready: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIPlaceOrder_lambda_157(modifier, listener, total, text, function, enabled, ready, changed, defaultMask, composer, force)

fun showShippingAddress(
    modifier: Modifier,
    item: AddressBookItem,
    listener: () -> Unit,
    enabled: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIShippingAddress_lambda_130(modifier, item, listener, enabled, changed, defaultMask, composer, force)

fun checkoutPageLambda99(
    function: () -> Unit
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_100_lambda_99(function)

fun checkoutPageLambda103(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_104_lambda_103(mutableState)

/**
 * Receives an item result together with the model, the callback and the flag.
 */
fun checkoutPageLambda53(
    function: (Any?) -> Unit,
    model: CheckoutViewModel,
    mutableState: MutableState<Boolean>,
    result: ItemListComposableBase
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_54_lambda_53(function, model, mutableState, result)

/**
 * Callers give only the selected label. The standard and pickup labels are fixed here and passed
 * in that order, one on each side of the callback, so renaming either string changes what every
 * caller's selection is compared alongside.
 */
fun onShippingOptionSelected(
    function: (Any?) -> Unit,
    selected: String
): Unit = CheckoutUIShippingSelector_lambda_127_lambda_126_lambda_125("Standard Delivery", function, "Free Store Pickup", selected)

fun checkoutPageLambda51(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_52_lambda_51(mutableState)

fun checkoutPageLambda82(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_83_lambda_82(mutableState)

/**
 * Takes no modifier or default mask. Only changed and force are passed through.
 */
fun showPreview(
    changed: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIPreview_lambda_0(changed, composer, force)

fun showRewardsPoint(
    modifier: Modifier,
    total: CartTotal,
    listener: () -> Unit,
    enabled: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIRewardsPoint_lambda_143(modifier, total, listener, enabled, changed, defaultMask, composer, force)

/**
 * title and subtitle are both String, and enabled and ready are both Boolean. A swap within either
 * pair compiles without complaint, so match positions by name.
 */
fun showProducts(
    list: List<*>,
    enabled: Boolean,
    title: String,
    subtitle: String,
    function: (Any?) -> Unit,
    ready: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIProducts_lambda_149(list, enabled, title, subtitle, function, ready, changed, defaultMask, composer, force)

fun checkoutPageLambda88(
    function: (Any?) -> Unit,
    state: State<*>,
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_90_lambda_89_lambda_88(function, state, mutableState)

fun showTitle(
    modifier: Modifier,
    title: String,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUITitle_lambda_187(modifier, title, changed, defaultMask, composer, force)

/**
 * Receives the list header result, while the entry below receives item results. The two are
 * different types and cannot be interchanged.
 */
fun checkoutPageLambda49(
    function: (Any?) -> Unit,
    mutableState: MutableState<Boolean>,
    result: ItemListHeaderComposableBase
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_50_lambda_49(function, mutableState, result)

fun showErrorMessage(
    modifier: Modifier,
    message: String,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIErrorMessage_lambda_189(modifier, message, changed, defaultMask, composer, force)

/**
 * The callback takes two arguments, unlike the single-argument callbacks in the other page entry
 * points.
 */
fun checkoutPageLambda114(
    function: (Any?, Any?) -> Unit,
    mutableState: MutableState<Boolean>,
    result: ShippingResult
): Unit = CheckoutPage_lambda_117_lambda_115_lambda_114(function, mutableState, result)

fun CheckoutUIStoreCredit(
    modifier: Modifier,
    total: CartTotal,
    listener: () -> Unit,
    enabled: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIStoreCredit_lambda_147(modifier, total, listener, enabled, changed, defaultMask, composer, force)

fun checkoutPageLambda97(
    function: () -> Unit
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_98_lambda_97(function)

/**
 * Here enabled is forwarded before listener, the reverse of the order this function declares them.
 */
fun CheckoutUIAddressCheckbox(
    modifier: Modifier,
    text: String,
    listener: () -> Unit,
    enabled: Boolean,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIAddressCheckbox_lambda_185(modifier, text, enabled, listener, changed, defaultMask, composer, force)

/**
 * first and second share the State type, so their order is not checked by the compiler.
 */
fun checkoutPageLambda94(
    first: State<*>,
    second: State<*>,
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_96_lambda_95_lambda_94(first, second, mutableState)

fun showExpedite(
    modifier: Modifier,
    item: ShippingMethodItem,
    changed: Int,
    defaultMask: Int,
    composer: Composer,
    force: Int
): Unit = CheckoutUIExpedite_lambda_169(modifier, item, changed, defaultMask, composer, force)

fun checkoutPageLambda67(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_68_lambda_67(mutableState)

/**
 * Same link forwarding as the newsletter entry, but for the place-order block.
 */
fun onPlaceOrderLinkClicked(
    listener: ClickableHtmlTextViewListener,
    text: String
): Unit = CheckoutUIPlaceOrder_lambda_156_lambda_155(listener, text)

fun checkoutPageLambda107(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_108_lambda_107(mutableState)

fun checkoutPageLambda59(
    mutableState: MutableState<Boolean>
): Unit = CheckoutPage_lambda_117_lambda_110_lambda_60_lambda_59(mutableState)
