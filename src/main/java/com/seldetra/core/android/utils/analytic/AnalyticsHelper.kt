/*
 * Sends each app event to Firebase Analytics, Facebook app events, Mixpanel, Matomo, Crashlytics
 * and the Selrotia SDK, turning the caller's values into each tracker's own bundle, JSON object or
 * event type. The companion holds the shared keys, screen titles and event names, plus the
 * Selrotia builders, which send through sendToSelrotia or sendToSelrotiaWithEmail. Instance
 * methods build the other trackers' payloads and then call into those builders. Product and
 * purchase events pick one of two payload paths: the server data layer's items when present, or
 * the app's own product and cart fields otherwise. User identity is read from UserStore at call
 * time, so what is sent depends on the sign-in state when each method runs.
 */
package com.seldetra.core.android.utils.analytic

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError
import com.seldetra.core.android.common.toSeldetraCategoryTitle
import com.seldetra.core.android.networks.magento.model.product.DataLayer
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import com.seldetra.core.android.utils.toMatomoPriceExact
import com.seldetra.core.android.utils.toUsdCents
import com.selrotia.androidsdk.Selrotia
import com.selrotia.androidsdk.SelrotiaEvent
import com.selrotia.androidsdk.SelrotiaOrder
import com.selrotia.androidsdk.SelrotiaProductEvent
import org.json.JSONArray
import org.json.JSONObject
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.EcommerceItems
import org.matomo.sdk.extra.TrackHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

/**
 * Sends each app event to Firebase, Facebook app events, Mixpanel, Matomo and Selrotia. Mixpanel and
 * Matomo may be absent. Every Mixpanel call goes through ?. and raw Matomo requests go through
 * matomoTracker?.track, so those are skipped when the client is null. TrackHelper calls receive
 * the tracker as it is.
 */
class AnalyticsHelper(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appEventsLogger: AppEventsLogger,
    private val mixpanelAPI: MixpanelAPI?,
    private val matomoTracker: Tracker?,
    private val uiConfig: UIConfig
) {

    /**
     * Field keys, screen titles and event names shared by all trackers. The Selrotia helpers live
     * here so they can be called without an AnalyticsHelper instance.
     */
    companion object {
        /**
         * Keys for Selrotia event fields. ARG_SKU is also used in Firebase and Facebook bundles.
         */
        const val ARG_BRAND = "brand"
        const val ARG_NAME = "name"
        const val ARG_SKU = "sku"
        const val ARG_PRICE = "price"
        const val ARG_TAXONOMY = "taxonomy"
        const val ARG_GENDER = "gender"
        const val ARG_FIRST_LEVEL = "first_level"
        const val ARG_SECOND_LEVEL = "second_level"
        const val ARG_THIRD_LEVEL = "third_level"
        const val ARG_SIZE = "size"
        const val ARG_COLOR = "color"
        /**
         * Holds the raffle's product name in the raffle entry and raffle win events.
         */
        const val ARG_RAFFLE = "raffle"
        const val ARG_STORE = "store"
        /**
         * Set from the numeric raffle id, which eventRaffleEntry and eventRaffleWinner default to
         * 0 when the raffle or its id is null.
         */
        const val ARG_RAFFLE_ID = "raffle_id"
        const val ARG_EMAIL = "email"
        const val ARG_METHOD = "method"

        /**
         * Authentication. Sign In
         */
        const val AUTHENTICATION_SIGN_IN = "Authentication. Sign In"

        /**
         * Authentication. Sign Up
         */
        const val AUTHENTICATION_SIGN_UP = "Authentication. Sign Up"

        /**
         * Authentication. Restore Password
         */
        const val AUTHENTICATION_RESTORE_PASSWORD = "Authentication. Restore Password"

        /**
         * Account. Account Information
         */
        const val ACCOUNT_ACCOUNT_INFORMATION = "Account. Account Information"

        /**
         * Account. Notifications
         */
        const val ACCOUNT_NOTIFICATIONS = "Account. Notifications"

        /**
         * Account. Settings
         */
        const val ACCOUNT_SETTINGS = "Account. Settings"

        /**
         * Account. Update Password. Change Password
         */
        const val ACCOUNT_UPDATE_PASSWORD_CHANGE_PASSWORD = "Account. Update Password. Change Password"

        /**
         * Address Book. Edit Address
         */
        const val ADDRESS_BOOK_EDIT_ADDRESS = "Address Book. Edit Address"

        /**
         * Address Book. Add Address
         */
        const val ADDRESS_BOOK_ADD_ADDRESS = "Address Book. Add Address"

        /**
         * Address Book. Correction
         */
        const val ADDRESS_BOOK_CORRECTION = "Address Book. Correction"

        /**
         * Order. Past Orders
         */
        const val ORDER_PAST_ORDERS = "Order. Past Orders"

        /**
         * Order. Past Orders Detail
         */
        const val ORDER_PAST_ORDERS_DETAIL = "Order. Past Orders Detail"

        /**
         * Order. Receipt
         */
        const val ORDER_RECEIPT = "Order. Receipt"

        /**
         * Loyalty Card. Main
         */
        const val LOYALTY_CARD_MAIN = "Loyalty Card. Main"

        /**
         * Shop. Detail
         */
        const val SHOP_DETAIL = "Shop. Detail"

        /**
         * Shop. Main
         */
        const val SHOP_MAIN = "Shop. Main"

        /**
         * Alerts. Geo Location Enable
         */
        const val ALERTS_GEO_LOCATION_ENABLE = "Alerts. Geo Location Enable"

        /**
         * Alerts. Camera Enable
         */
        const val ALERS_CAMERA_ENABLE = "Alerts. Camera Enable"

        /**
         * Alerts. Raffle Size Select
         */
        const val ALERTS_RAFFLE_SIZE = "Alerts. Raffle Size Select"

        /**
         * Main
         */
        const val SETTINGS_MAIN = "Main"

        /**
         * Catalog. Main
         */
        const val CATALOG_MAIN = "Catalog. Main"

        /**
         * Catalog. Brands
         */
        const val CATALOG_BRANDS = "Catalog. Brands"

        /**
         * Catalog. Filter
         */
        const val CATALOG_FILTER = "Catalog. Filter"

        /**
         * Product.Details
         */
        const val PRODUCT_DETAILS = "Product.Details"

        /**
         * Product. Group. Details
         */
        const val PRODUCT_GROUP_PRODUCT = "Product. Group. Details"

        /**
         * Product. Group. Details. Filter
         */
        const val PRODUCT_GROUP_PRODUCT_FILTER = "Product. Group. Details. Filter"

        /**
         * Cart. Main
         */
        const val CART_MAIN = "Cart. Main"

        /**
         * Checkout. Main
         */
        const val CHECKOUT_MAIN = "Checkout. Main"

        /**
         * Checkout. Credit Card Form
         */
        const val CHECKOUT_CREDIT_CARD_FORM = "Checkout. Credit Card Form"

        /**
         * Checkout. Google Pay Confirmation
         */
        const val CHECKOUT_GOOGLE_PAY_CONFIRMATION = "Checkout. Google Pay Confirmation"

        /**
         * Checkout. PayPal Confirmation
         */
        const val CHECKOUT_PAYPAL_CONFIRMATION = "Checkout. PayPal Confirmation"

        /**
         * Checkout. Order Confirmation
         */
        const val CHECKOUT_ORDER_CONFIRMATION = "Checkout. Order Confirmation"

        /**
         * Search. Main
         */
        const val SEARCH_CATALOG_RESULT = "Search. Main"

        /**
         * Search. Main. Filter
         */
        const val SEARCH_CATALOG_RESULT_FILTER = "Search. Main. Filter"

        /**
         * Search. Main. Sort
         */
        const val SEARCH_CATALOG_RESULT_SORT = "Search. Main. Sort"

        /**
         * Search. AutoComplete
         */
        const val SEARCH_AUTOCOMPLETE = "Search. AutoComplete"

        /**
         * Stores. Main. List
         */
        const val STORES_MAIN_LIST = "Stores. Main. List"

        /**
         * Stores. Details
         */
        const val STORES_DETAIL = "Stores. Details"

        /**
         * Account. Main
         */
        const val ACCOUNT_MAIN = "Account. Main"

        /**
         * Account. Store Credit
         */
        const val ACCOUNT_STORE_CREDIT = "Account. Store Credit"

        /**
         * Account. Reward Point
         */
        const val ACCOUNT_REWARD_POINT = "Account. Reward Point"

        /**
         * Account. Reward Point Information
         */
        const val ACCOUNT_REWARD_INFORMATION = "Account. Reward Point Information"

        /**
         * Account. Reward Point Rules
         */
        const val ACCOUNT_REWARD_POINT_RULES = "Account. Reward Point Rules"

        /**
         * Account. Wish List
         */
        const val ACCOUNT_WISH_LIST = "Account. Wish List"

        /**
         * Address Book. Main
         */
        const val ADDRESS_BOOK_MAIN = "Address Book. Main"

        /**
         * Address Book. Add Address
         */
        const val ADDRESS_BOOK_ADD_ADDRESS_FIREBASE = "Add New Address"

        /**
         * Address Book. Edit Address
         */
        const val ADDRESS_BOOK_EDIT_ADDRESS_FIREBASE = "Edit Address"

        const val MATOMO_URL_CUSTOMER_LOGIN = "/customer/account/login/"
        const val AUTHENTICATION_SIGN_IN_FIREBASE = "Customer Login"

        const val MATOMO_URL_CREATE_NEW_CUSTOMER_ACCOUNT = "/customer/account/create/"
        const val AUTHENTICATION_SIGN_UP_FIREBASE = "Create New Customer Account"

        const val ACCOUNT_MAIN_FIREBASE = "My Account"
        /**
         * Same path as MATOMO_URL_ACCOUNT_INFORMATION, so both screens report the same Matomo URL.
         */
        const val MATOMO_URL_MY_ACCOUNT = "/customer/account/"

        const val AUTHENTICATION_RESTORE_PASSWORD_FIREBASE = "Forgot Your Password"

        const val ACCOUNT_STORE_CREDIT_FIREBASE = "Store Credit"

        const val ACCOUNT_REWARD_POINT_FIREBASE = "Reward Points"
        const val MATOMO_URL_REWARD_POINTS = "/reward/customer/info/"

        const val ACCOUNT_WISH_LIST_FIREBASE = "Wishlist"

        const val ADDRESS_BOOK_MAIN_FIREBASE = "Address Book"
        const val MATOMO_URL_ADDRESS_BOOK = "/customer/address/"

        const val MATOMO_URL_ADDRESS_BOOK_NEW = "/customer/address/new/"

        const val ACCOUNT_UPDATE_PASSWORD_CHANGE_PASSWORD_FIREBASE = "Set a New Password"
        const val MATOMO_URL_SET_A_NEW_PASSWORD = "/customer/account/edit/"

        const val ACCOUNT_GUEST = "Account. Guest"

        const val ALERTS_PUSH_NOTIFICATION = "Alerts. Push Notifications Enable"

        const val PRODUCT_ADD_REVIEW = "Product. Add review"

        const val PRODUCT_REVIEWS = "Product. Reviews"

        const val CHECKOUT_MAIN_FIREBASE = "Checkout"
        const val MATOMO_URL_CHECKOUT = "/checkout/"

        const val CHECKOUT_ORDER_CONFIRMATION_FIREBASE = "Success Page (order complete)"
        const val MATOMO_URL_SUCCESS_PAGE_ORDER_COMPLETE = "/checkout/onepage/success/index"

        const val SEARCH_AUTOCOMPLETE_FIREBASE = "Search"

        const val SEARCH_RESULT_FIREBASE = "Search Result"

        const val ORDER_PAST_ORDERS_FIREBASE = "My Orders"
        const val MATOMO_URL_MY_ORDERS = "/sales/order/history/"

        const val NEW_RELEASE_MAIN = "New Releases. Main"

        const val NEW_RELEASE_DETAIL = "New Releases. Details"

        const val NEW_RELEASE_FILTER = "New Releases. Filter"

        const val RAFFLE_MAIN = "Raffle. Main"

        const val RAFFLE_MAIN_FIREBASE = "Raffles"

        const val RAFFLE_ENTRY = "Raffle. Entry Details"

        const val RAFFLE_WIN_DETAIL = "Raffle. Win Details"

        const val RAFFLE_ARCHIVE = "Raffle.Archive"

        const val RAFFLE_RULES = "Raffle. Rules"

        const val RAFFLE_SCANNING_QR = "Raffle. Scanning QR"

        const val RAFFLE_LOCATION_SUGGESTION = "Raffle. Location Suggestion"

        const val PICKUP_PRODUCT_SELECT_STORE = "PickUp. Product. SelectStore"

        const val PICKUP_PRODUCT_CHECKOUT_DIALOG = "PickUp. Product. Checkout"

        const val PICKUP_CART_SELECT_STORE = "PickUp. Cart. SelectStore"

        const val PICKUP_CHECKOUT_SELECT_STORE = "PickUp. Checkout. SelectStore"

        /**
         * Event name that eventReleaseTimerNotification sends to Facebook and Mixpanel.
         */
        const val EVENT_RELEASE_TIMER_NOTIFICATION = "release_timer_notification"

        /**
         * Used as the Selrotia action in trackSelrotiaEnteredRaffle. The win event writes its
         * action as a literal with the same text as EVENT_RAFFLE_WIN.
         */
        const val EVENT_ENTERED_RAFFLE = "entered_raffle"

        const val EVENT_RAFFLE_WIN = "raffle_win"

        /**
         * Event name that eventSelectStoreForPickup sends to Facebook and Mixpanel.
         */
        const val EVENT_SELECT_STORE_FOR_PCIKUP = "select_store_for_pickup"

        /**
         * Mixpanel event name used by eventAPIError.
         */
        const val EVENT_API_ERROR = "api_error"

        /**
         * Mixpanel event name used by eventNon200Success. Its text reads api_2xx_success.
         */
        const val EVENT_API_NON200_SUCCESS = "api_2xx_success"

        /**
         * Mixpanel event name used by eventApiChallenge.
         */
        const val EVENT_API_CHALLENGE = "api_challenge"

        const val ACCOUNT_DELETE_ACCOUNT = "Account. Delete Account"

        /**
         * Mixpanel property keys shared by the API error, challenge and 2xx events, which each
         * send the url, error_code, description and email keys, plus http_method for the last two.
         */
        const val PARAM_ERROR_URL = "url"

        const val PARAM_ERROR_CODE = "error_code"

        const val PARAM_ERROR_DESCRIPTION = "description"

        const val PARAM_ERROR_EMAIL = "email"

        const val PARAM_HTTP_METHOD = "http_method"

        /**
         * Property key for the raw payment method string in both Mixpanel purchase payloads and
         * the fallback Firebase purchase bundle.
         */
        const val PARAM_PAYMENT_METHOD = "payment_method"

        const val PARAM_SUCCESS = "success"

        const val PARAM_METHOD = "method"

        const val PARAM_CODE = "code"

        /**
         * The PAYMENT_TYPE labels are what getPaymentMethod returns and what eventCommercePurchase
         * maps method names to. Note the casing, for example "Credit card" and "Paypal".
         */
        const val PAYMENT_TYPE_CREDIT_CARD = "Credit card"

        const val PAYMENT_TYPE_GOOGLE_PAY = "Google Pay"

        const val PAYMENT_TYPE_PAYPAL = "Paypal"

        const val PAYMENT_TYPE_FREE = "Free"
        const val PAYMENT_TYPE_AFFIRM = "Affirm"

        const val MATOMO_URL_ACCOUNT_INFORMATION = "/customer/account/"

        const val MATOMO_URL_SHOPPING_CART = "/checkout/cart/"

        /**
         * The text holds the literal placeholder {order_id}. The string is a constant, so a real
         * order id has to be substituted by whoever uses it.
         */
        const val MATOMO_URL_REVIEW_ORDER = "/sales/order/view/order_id/{order_id}/"


        const val MATOMO_TITLE_SUCCESS_PAGE_ORDER_COMPLETE = "Success Page (order complete)"
        /**
         * These spellings match, ignoring case, the literals eventCommercePurchase compares
         * paymentMethod with. That method compares against its own literals, not these constants.
         */
        const val METHOD_CREDIT_CARD = "Credit Card"
        const val METHOD_GOOGLE_PAY = "Google Pay"
        const val METHOD_PAYPAL = "PayPal"
        const val METHOD_AFFIRM = "Affirm"
        const val METHOD_FREE = "Free"

        /**
         * Sends the event as given, without attaching the stored user email. The account events
         * (register, login, logout) use this path because they already carry the email they were
         * called with. Any exception from the Selrotia SDK is dropped, so a tracking failure never
         * reaches the UI flow that called it.
         */
        private fun sendToSelrotiaWithEmail(event: SelrotiaEvent) {
            try {
                Selrotia.getInstance().sendEvent(event)
            } catch (e: Exception) {
            }
        }

        /**
         * Attaches the stored email under the key "email", the same key as ARG_EMAIL, only when
         * UserStore reports a signed-in user and the stored email is non-empty. A guest's event is
         * sent with no email field. Any exception from the SDK is dropped, as in
         * sendToSelrotiaWithEmail.
         */
        fun sendToSelrotia(selrotiaEvent: SelrotiaEvent) {
            if (UserStore.checkUser()) {
                if (UserStore.getUserEmail().isNotEmpty()) {
                    selrotiaEvent.putField("email", UserStore.getUserEmail())
                }
            }
            try {
                Selrotia.getInstance().sendEvent(selrotiaEvent)
            } catch (e: Exception) {
            }
        }

        fun setSelrotiaUserName() {
        }

        /**
         * Builds a Selrotia add-to-cart product event with quantity fixed at 1, whatever quantity
         * the caller added. sku is used both as the product id of the event and as the sku field.
         * Each value goes to putField as given, nulls included, and the event is sent through
         * sendToSelrotia, so a signed-in user's email is attached.
         */
        fun trackSelrotiaAddToCart(
            color: String?,
            size: String?,
            gender: String?,
            name: String?,
            sku: String?,
            brand: String?,
            price: String?,
            taxonomy: String?
        ) {
            val event = SelrotiaProductEvent.createAddToCart(sku, 1)
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_SIZE, size)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_GENDER, gender)
                .putField(ARG_PRICE, price)
            sendToSelrotia(event)
        }

        /**
         * Builds a generic "wishlist" event with action add_to_wishlist. It carries name, sku,
         * price, brand, color, taxonomy and gender, each passed as given, and is sent with the
         * signed-in user's email when there is one.
         */
        fun trackSelrotiaAddToWishlist(
            sku: String?,
            price: String?,
            quantity: String?,
            brand: String?,
            color: String?,
            size: String?,
            taxonomy: String?,
            gender: String?,
            name: String?
        ) {
            val event = SelrotiaEvent("wishlist")
                .action("add_to_wishlist")
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_PRICE, price)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_GENDER, gender)
            sendToSelrotia(event)
        }

        /**
         * Maps the tree depth to a Selrotia field. Levels 0, 1 and 2 all become first_level and 3
         * becomes second_level. Every other value, including 4 and above and negatives, becomes
         * third_level. For example, level 2 goes to first_level, and levels 5 and -1 go to
         * third_level.
         */
        fun trackSelrotiaBrowsedCategory(level: Int, taxonomy: String?) {
            val event = SelrotiaEvent("view").action("browsed_category")
            val levelEvent = when (level) {
                0, 1, 2 -> event.putField(ARG_FIRST_LEVEL, taxonomy)
                3 -> event.putField(ARG_SECOND_LEVEL, taxonomy)
                else -> event.putField(ARG_THIRD_LEVEL, taxonomy)
            }
            sendToSelrotia(levelEvent)
        }

        /**
         * Builds a Selrotia product detail event for sku. It attaches name, brand, color, sku,
         * taxonomy and gender and sends it with the signed-in user's email when available.
         */
        fun trackSelrotiaBrowsedProduct(
            sku: String?,
            brand: String?,
            color: String?,
            size: String?,
            taxonomy: String?,
            gender: String?,
            name: String?
        ) {
            val event = SelrotiaProductEvent.createDetail(sku)
                .putField(ARG_NAME, name)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_SKU, sku)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_GENDER, gender)
            sendToSelrotia(event)
        }

        /**
         * Builds a Selrotia purchase order whose id is orderId and whose total is totalCartCost
         * parsed as a Double. Shipping and tax parse the same way and default to 0.0 when null.
         * Everything runs inside one try, so a null orderId, a non-numeric total, shipping or tax,
         * or an SDK failure ends the method silently with nothing sent. For example, total
         * "129.99", shipping null and tax "8.5" give total 129.99, shipping 0.0 and tax 8.5.
         */
        fun trackSelrotiaCompletePurchase(
            orderId: String?,
            totalCartCost: String,
            shippingType: String?,
            paymentMethod: String?,
            size: String?,
            color: String?,
            shipping: String?,
            tax: String?,
            coupon: String?,
            taxonomy: String?,
            products: List<CartProductItem>?
        ) {
            try {
                var event = SelrotiaOrder(
                    SelrotiaOrder.Action.PURCHASE,
                    orderId!!
                )
                    .total(totalCartCost.toDouble())
                    .couponCode(coupon)
                    .shipping(shipping?.toDouble() ?: 0.0)
                    .tax(tax?.toDouble() ?: 0.0)
                // Each cart line becomes one order item, and a null list leaves the order with no
                // items. productId uses parentSku.toString(), so a null parentSku yields the text
                // "null", while sku receives the null itself. Price defaults to 0.0, quantity to 1
                // and subtotal to 0.0. A subtotal string that is not numeric throws and cancels
                // the whole order.
                if (products != null) for (i in products) {
                    val item = SelrotiaOrder.Item()
                        .productId(i.parentSku.toString())
                        .price(i.price ?: 0.0)
                        .quantity(i.qty ?: 1)
                        .sku(i.parentSku)
                        .subtotal(i.subTotal?.toDouble() ?: 0.0)
                    // The result of item() is kept in event, so the next item and the final send
                    // use the order with every item added so far. A missing sizeValue is sent as
                    // an empty size field rather than left out.
                    event = event.item(item.putField("size", i.sizeValue ?: ""))
                }
                // Sent through sendToSelrotia, so a signed-in user's email is attached to the order.
                sendToSelrotia(event)
            } catch (e: Exception) {
            }
        }

        /**
         * The email is taken from the argument, null included. Because this goes through
         * sendToSelrotiaWithEmail, the stored UserStore email is never added to registration
         * events.
         */
        fun trackSelrotiaCreateAccount(email: String?, method: String?) {
            val event = SelrotiaEvent("account")
                .action("register")
                .putField(ARG_EMAIL, email)
                .putField(ARG_METHOD, method)
            sendToSelrotiaWithEmail(event)
        }

        fun trackSelrotiaEnteredRaffle(
            name: String?,
            size: String?,
            store: String?,
            raffleId: Int?
        ) {
            // Same field layout as trackSelrotiaRaffleWin. Only the action differs.
            val event = SelrotiaEvent("raffle")
                .action(EVENT_ENTERED_RAFFLE)
                .putField(ARG_RAFFLE, name)
                .putField(ARG_SIZE, size)
                .putField(ARG_RAFFLE_ID, raffleId)
                .putField(ARG_STORE, store)
            sendToSelrotia(event)
        }

        fun trackSelrotiaLogin(email: String?, method: String?) {
            val event = SelrotiaEvent("account")
                .action("login")
                .putField(ARG_EMAIL, email)
                .putField(ARG_METHOD, method)
            sendToSelrotiaWithEmail(event)
        }

        /**
         * Logout carries only the email argument and has no method field, unlike the login and
         * register events.
         */
        fun trackSelrotiaLogout(email: String?) {
            val event = SelrotiaEvent("account")
                .action("logout")
                .putField(ARG_EMAIL, email)
            sendToSelrotiaWithEmail(event)
        }

        /**
         * The action is written as the literal "raffle_win", the same text as EVENT_RAFFLE_WIN.
         * The fields are name, size, id and store, each as given.
         */
        fun trackSelrotiaRaffleWin(
            name: String?,
            size: String?,
            store: String?,
            raffleId: Int?
        ) {
            val event = SelrotiaEvent("raffle")
                .action("raffle_win")
                .putField(ARG_RAFFLE, name)
                .putField(ARG_SIZE, size)
                .putField(ARG_RAFFLE_ID, raffleId)
                .putField(ARG_STORE, store)
            sendToSelrotia(event)
        }

        /**
         * Nothing is sent unless both productName and productId are non-null. Empty strings for
         * either still pass and are sent.
         */
        fun trackSelrotiaReleaseNotify(
            productName: String?,
            productId: String?,
            email: String?
        ) {
            if (productName != null && productId != null) {
                val event = SelrotiaEvent("product")
                    .action("interest")
                    .putField("product_name", productName)
                    .putField("product_id", productId)
                // An explicit non-empty email is attached and sent without the stored one.
                // Otherwise sendToSelrotia adds the signed-in user's email, if there is one.
                if (email != null && !email.equals("", ignoreCase = true)) {
                    // The test only rejects an exactly empty email. An email made of spaces counts
                    // as explicit and is sent as is.
                    sendToSelrotiaWithEmail(event.putField(ARG_EMAIL, email))
                } else {
                    sendToSelrotia(event)
                }
            }
        }

        /**
         * Sends a Selrotia remove-from-cart product event with quantity fixed at 1. The cartId
         * parameter is stored under the color key, and the stored email is attached for a
         * signed-in user.
         */
        fun trackSelrotiaRemoveFromCart(
            cartId: String?,
            name: String?,
            sku: String?,
            brand: String?,
            price: String?
        ) {
            val event = SelrotiaProductEvent
                .createRemoveFromCart(sku, 1)
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, cartId)
                .putField(ARG_PRICE, price)
            sendToSelrotia(event)
        }

        /**
         * Same field set as trackSelrotiaAddToWishlist, sent with the action remove_from_wishlist.
         */
        fun trackSelrotiaRemoveFromWishlist(
            sku: String?,
            price: String?,
            quantity: String?,
            brand: String?,
            color: String?,
            size: String?,
            taxonomy: String?,
            gender: String?,
            name: String?
        ) {
            val event = SelrotiaEvent("wishlist")
                .action("remove_from_wishlist")
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_PRICE, price)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_GENDER, gender)
            sendToSelrotia(event)
        }

        /**
         * A "search" event with no action set. search_term and success are both strings passed
         * through as given.
         */
        fun trackSelrotiaSearch(searchParams: String?, success: String?) {
            val event = SelrotiaEvent("search")
                .putField("search_term", searchParams)
                .putField("success", success)
            sendToSelrotia(event)
        }

        /**
         * Sent through sendToSelrotia, so the start event carries the email only if a user is
         * already signed in when it runs.
         */
        fun trackSelrotiaStartAndroid() {
            val event = SelrotiaEvent("start").action("start_android")
            sendToSelrotia(event)
        }

        /**
         * Both values are sent as strings, exactly as given. Callers in this class pass the grand
         * total text and the item count as text, with "0" when the count is missing.
         */
        fun trackSelrotiaViewCart(totalCartCost: String?, totalItemCount: String?) {
            val event = SelrotiaEvent("cart")
                .action("view")
                .putField("total_cart_cost", totalCartCost)
                .putField("total_items", totalItemCount)
            sendToSelrotia(event)
        }

        /**
         * The page field takes the tab title or path unchanged. eventBrowsedCMSPage is the caller
         * here.
         */
        fun trackSelrotiaViewedCmsPage(tabTitle: String?) {
            val event = SelrotiaEvent("cms_page").action("view").putField("page", tabTitle)
            sendToSelrotia(event)
        }
    }

    /**
     * Logs one login to Firebase, Facebook, Mixpanel and Matomo. Firebase and Facebook share a
     * bundle that holds only the method, so only Mixpanel receives the success flag. The Matomo
     * event is sent whatever success is, with the fixed name "Successful login magento.".
     */
    private fun eventLogin(argMethod: String?, success: Boolean) {
        val bundle = bundleOf(ARG_METHOD to argMethod)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
        appEventsLogger.logEvent("login", bundle)
        // Mixpanel login
        val loginParams = JSONObject()
        loginParams.put("method", argMethod)
        loginParams.put(PARAM_SUCCESS, success)
        mixpanelAPI?.track("login", loginParams)
        // Matomo login
        TrackHelper.track()
            .event("User", "Login")
            .name("Successful login magento.")
            .with(matomoTracker)
    }

    /**
     * Firebase receives the method under its METHOD param ("" when null). Facebook receives it
     * under fb_registration_method together with the success flag, and Mixpanel gets method and
     * success. Matomo records a registration only when the method is exactly "normal", so the
     * facebook and google sign-ups send nothing there. The "normal" registration is recorded even
     * when success is false.
     */
    private fun eventSignUp(argMethod: String?, success: Boolean) {
        //Firebase sign up
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, argMethod ?: "")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
        // Mixpanel sign up
        val loginParams = JSONObject()
        loginParams.put("method", argMethod)
        loginParams.put(PARAM_SUCCESS, success)
        mixpanelAPI?.track("sign_up", loginParams)
        val fbBundle = Bundle()
        fbBundle.putString("fb_registration_method", argMethod)
        fbBundle.putBoolean(PARAM_SUCCESS, success)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
                fbBundle)
        // Matomo sign up
        if (argMethod == "normal") {
            TrackHelper.track()
                .event("User", "Registration")
                .name("Successful register in magento.")
                .with(matomoTracker)
        }
    }

    /**
     * Sends Facebook's standard added-to-cart event with price as the value sum, 0.0 when null.
     * The content id, content type and currency are its parameters.
     */
    private fun facebookLogAddedToCartEvent(
        contentData: String?,
        contentID: String?,
        contentType: String?,
        currency: String?,
        price: Double?
    ) {
        val params = bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_ID to contentID,
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to contentType,
                AppEventsConstants.EVENT_PARAM_CURRENCY to currency
            )
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                price ?: 0.0, params)
    }

    /**
     * The Double named product is passed as the event's value sum. The content id, content type
     * and currency go in the parameters.
     */
    private fun facebookLogAddedToWishlistEvent(
        contentData: String?,
        contentID: String?,
        contentType: String?,
        currency: String?,
        product: Double
    ) {
        val params = bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_ID to contentID,
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to contentType,
                AppEventsConstants.EVENT_PARAM_CURRENCY to currency
            )
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST,
                product, params)
    }

    /**
     * Sends Facebook's viewed-content event with price as the value sum, 0.0 when null. The
     * content type, content id and currency are its parameters.
     */
    private fun facebookLogViewedContentEvent(
        contentType: String?,
        name: String?,
        contentId: String?,
        currency: String?,
        price: Double?
    ) {
        val params = bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to contentType,
                AppEventsConstants.EVENT_PARAM_CONTENT_ID to contentId,
                AppEventsConstants.EVENT_PARAM_CURRENCY to currency
            )
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                price ?: 0.0, params)
    }

    /**
     * Maps the payment's type to a PAYMENT_TYPE label. UNKNOWN, a null payment, a null type and
     * any type not listed all fall back to "Credit card". Both Affirm variants collapse to
     * "Affirm". For example, AFFIRM_DARK yields "Affirm", and a null payment yields "Credit card".
     */
    private fun getPaymentMethod(payment: PaymentMethodItem?): String {
        return when (payment?.type) {
            ExtendPaymentMethodType.GOOGLE_PAY -> {
                Companion.PAYMENT_TYPE_GOOGLE_PAY
            }
            ExtendPaymentMethodType.PAYPAL -> {
                Companion.PAYMENT_TYPE_PAYPAL
            }
            ExtendPaymentMethodType.UNKNOWN -> {
                Companion.PAYMENT_TYPE_CREDIT_CARD
            }
            ExtendPaymentMethodType.FREE -> {
                Companion.PAYMENT_TYPE_FREE
            }
            ExtendPaymentMethodType.AFFIRM_WHITE,
            ExtendPaymentMethodType.AFFIRM_DARK -> {
                PAYMENT_TYPE_AFFIRM
            }
            else -> {
                Companion.PAYMENT_TYPE_CREDIT_CARD
            }
        }
    }

    /**
     * Builds Facebook's purchase from a JSON list of lines. Each line has an id from sku, a
     * quantity (1 when null) and an item_price from getPriceTextAnalytics. The list is sent in
     * fb_content as one string, with the order id "" when null. Currency.getInstance throws for a
     * code that is not a known ISO 4217 code. The only caller in this class passes "USD".
     */
    private fun sendFacebookPurchaseEvent(
        checkOutCost: Double,
        currency: String,
        products: List<CartProductItem>,
        orderId: String?
    ) {
        val arrayIds = JSONArray()
        for (productItem in products) {
            val jsonObject = JSONObject()
            jsonObject.put("id", productItem.sku)
            jsonObject.put("quantity", productItem.qty ?: 1)
            jsonObject.put("item_price", productItem.getPriceTextAnalytics())
            arrayIds.put(jsonObject)
        }
        val parmas = bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product")
        parmas.putString("fb_content", arrayIds.toString())
        parmas.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId ?: "")
        // The amount is rounded half up to three decimals before logging. For example, 12.3456
        // becomes 12.346 and 12.3454 becomes 12.345.
        val purchaseAmount =
            BigDecimal.valueOf(checkOutCost).setScale(3, RoundingMode.HALF_UP)
        val instance = Currency.getInstance(currency)
        appEventsLogger.logPurchase(purchaseAmount, instance, parmas)
    }

    /**
     * Records an exception as a Crashlytics non-fatal, with the request context set as custom keys
     * first. Those keys are set before recordException so that they accompany this report.
     */
    private fun sendNonFatalsToCrashlytics(
        exception: Throwable?,
        url: String?,
        description: String?,
        errorCode: Int?
    ) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Acts only when errorCode is not 0. A null code also passes this check, because null is
        // not 0, and is then reported as "0" in the code key.
        if (errorCode != 0) {
            crashlytics.setCustomKey("url", url ?: "")
            crashlytics.setCustomKey("description", description ?: "")
            crashlytics.setCustomKey("code", (errorCode ?: 0).toString())
            val userEmail = UserStore.getUserEmail()
            // A null or blank stored email marks the report as user "Guest" with user_id "0".
            // Otherwise the email becomes the user id and UserStore's id goes into user_id.
            if (userEmail == null || userEmail.isBlank()) {
                crashlytics.setUserId("Guest")
                crashlytics.setCustomKey("user_id", "0")
            } else {
                crashlytics.setUserId(userEmail)
                val userId = UserStore.getUserId()
                crashlytics.setCustomKey("user_id", userId)
            }
            FirebaseCrashlytics.getInstance().recordException(exception!!)
        }
    }

    /**
     * Payment step. It also sends a Selrotia cart view, then the Firebase, Facebook and Mixpanel
     * payment events. All of them use the same payment label from getPaymentMethod.
     */
    fun eventAddPaymentInfo(cart: CartTotal?, payment: PaymentMethodItem?) {
        val paymentMethod = getPaymentMethod(payment)
        // Selrotia add Payment info
        trackSelrotiaViewCart(
            cart?.baseGrandTotalText,
            cart?.itemQTY?.toString() ?: "0"
        )
        // getGAItem turns each cart line into an entry of Firebase's ITEMS array. A null cart or
        // product list still sends the key, with an empty array.
        val carItems = cart?.productItems?.map { it.getGAItem() } ?: listOf()
        // Firebase add Payment info
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        // The value is the cart's base grand total, 0.0 for a null cart. The currency is fixed at
        // USD.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, cart?.baseGrandTotal ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentMethod)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, carItems.toTypedArray())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)
        // Facebook add Payment info
        val arrayIds = JSONArray()
        // The same arrayIds string is used as the content id for both Facebook and Mixpanel below,
        // so the two receive identical content ids.
        cart?.productItems?.forEach { product ->
            arrayIds.put(product)
        }
        val parmas = bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product")
        parmas.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, arrayIds.toString())
        parmas.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, cart?.itemQTY ?: 0)
        // payment-info-available is always 1 here, whatever payment was chosen, and the chosen
        // label goes under PARAM_METHOD.
        parmas.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1)
        parmas.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        parmas.putString(PARAM_METHOD, paymentMethod)
        // Facebook receives the grand total as the value sum, 0.0 when the cart is null.
        appEventsLogger.logEvent("add_payment_info",
                cart?.baseGrandTotal ?: 0.0,
                parmas)
        // Mixpanel add Payment info
        val params = JSONObject()
        // Mixpanel reuses Facebook's parameter key names for its properties, so the two payloads
        // line up key for key.
        params.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, arrayIds.toString())
        params.put(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, cart?.itemQTY ?: 0)
        params.put(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1)
        params.put(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        params.put(PARAM_METHOD, paymentMethod)
        mixpanelAPI?.track("add_payment_info", params)
    }

    /**
     * Shipping step. It sends a Selrotia cart view and the Firebase ADD_SHIPPING_INFO only. The tier
     * is the carrier title, or "" when no method is chosen.
     */
    fun eventAddShippingInfo(cart: CartTotal?, shipping: ShippingMethodItem?) {
        // A null shipping method or a null carrier title both give an empty tier, so the
        // SHIPPING_TIER key is always present.
        val shippingTier = shipping?.carrierTitle ?: ""
        // Selrotia add Shipping info
        trackSelrotiaViewCart(
            cart?.baseGrandTotalText,
            cart?.itemQTY?.toString() ?: "0"
        )
        val carItems = cart?.productItems?.map { it.getGAItem() } ?: listOf()
        // Firebase & add Shipping info
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, cart?.baseGrandTotal ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.SHIPPING_TIER, shippingTier)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, carItems.toTypedArray())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, bundle)
    }

    /**
     * Add to cart. If the variant carries a server data layer with at least one item, Firebase and
     * Mixpanel are filled from that first item. Otherwise they are built from the variant's own
     * fields. Facebook and Selrotia are sent on both paths.
     */
    fun eventAddToCard(
        product: ProductItem?,
        variant: ProductItem?,
        variantPrice: String?,
        currency: String?,
        selectedOptionText: String?,
        selectedQuantity: Long?,
        selrotiaRef: String?,
        price: Double?,
        colorId: String?,
        sizeId: String?,
        color: String?,
        size: String?
    ) {
        // itemId and selrotiaPrice are computed before the branch because the Facebook and
        // Selrotia calls after both branches use them.
        val itemId = variant?.sku ?: ""
        // selectedQuantity defaults to 1 and is narrowed with toInt, so a Long above Int.MAX_VALUE
        // wraps. Only the fallback Mixpanel payload uses it.
        val quantity = (selectedQuantity ?: 1).toInt()
        val selrotiaPrice = price ?: 0.0
        // Only the first data layer item is used, and further items are ignored. A data layer
        // whose items list is empty takes the fallback path, the same as a missing one.
        val item = variant?.dataLayer?.items?.getOrNull(0)
        if (item == null) {
            val firebaseItem = Bundle()
            firebaseItem.putString(FirebaseAnalytics.Param.ITEM_ID, variant?.sku ?: "")
            firebaseItem.putString(FirebaseAnalytics.Param.ITEM_NAME, variant?.name ?: "")
            // On this path the discount is a string from discountText, defaulting to "0.0". The
            // data layer path stores it as a Double, so the DISCOUNT value type differs between
            // paths.
            firebaseItem.putString(FirebaseAnalytics.Param.DISCOUNT,
                    variant?.discountText ?: "0.0")
            firebaseItem.putString(FirebaseAnalytics.Param.ITEM_BRAND, variant?.brand ?: "")
            firebaseItem.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant?.color ?: "")
            firebaseItem.putDouble(FirebaseAnalytics.Param.PRICE, variant?.price ?: 0.0)
            // Only the first five categories are mapped, index 0 to ITEM_CATEGORY through index 4
            // to ITEM_CATEGORY5. A sixth or later category is dropped, and a null name becomes "".
            // For example, [Men, Shoes, Running] fills ITEM_CATEGORY, ITEM_CATEGORY2 and
            // ITEM_CATEGORY3 and leaves the other two keys absent.
            variant?.categories?.forEachIndexed { index, category ->
                when (index) {
                    0 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,
                            category._name ?: "")
                    1 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2,
                            category._name ?: "")
                    2 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3,
                            category._name ?: "")
                    3 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4,
                            category._name ?: "")
                    4 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5,
                            category._name ?: "")
                }
            }
            // Firebase & add add_to_cart
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            // The event value is the variant's minPrice rather than its price, and the currency is
            // fixed at USD on this path.
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, variant?.minPrice ?: 0.0)
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                    arrayOf(firebaseItem))
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
            // Mixpanel add add_to_cart
            val params = JSONObject()
            params.put(FirebaseAnalytics.Param.ITEM_ID, itemId)
            params.put(FirebaseAnalytics.Param.ITEM_NAME, currency)
            params.put(FirebaseAnalytics.Param.ITEM_CATEGORY, selectedOptionText)
            params.put(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
            params.put(FirebaseAnalytics.Param.CURRENCY, selrotiaRef)
            params.put(FirebaseAnalytics.Param.VALUE, selrotiaPrice)
            params.put(FirebaseAnalytics.Param.PRICE, selrotiaPrice)
            params.put(FirebaseAnalytics.Param.ITEM_BRAND, variant?.brand ?: "")
            mixpanelAPI?.track("add_to_cart", params)
        } else {
            val itemRaw = variant?.dataLayer?.items?.getOrNull(0)
            if (itemRaw != null) {
                val firebaseItem = Bundle()
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_ID, itemRaw.itemId ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_NAME, itemRaw.itemName ?: "")
                // Here the discount is a Double, 0.0 when null. All five category keys are always
                // set from the item's own fields, each "" when null, unlike the fallback path,
                // which sets only as many keys as there are categories.
                firebaseItem.putDouble(FirebaseAnalytics.Param.DISCOUNT, itemRaw.discount ?: 0.0)
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_BRAND,
                        itemRaw.itemBrand ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_VARIANT,
                        itemRaw.itemVariant ?: "")
                firebaseItem.putDouble(FirebaseAnalytics.Param.PRICE, itemRaw.price ?: 0.0)
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,
                        itemRaw.itemCategory ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2,
                        itemRaw.itemCategory2 ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3,
                        itemRaw.itemCategory3 ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4,
                        itemRaw.itemCategory4 ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5,
                        itemRaw.itemCategory5 ?: "")
                // Firebase & add add_to_cart
                val bundle = Bundle()
                // Currency and value come from the data layer, with USD and 0.0 used when they are
                // missing.
                bundle.putString(FirebaseAnalytics.Param.CURRENCY,
                        variant?.dataLayer?.currency ?: "USD")
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, variant?.dataLayer?.value ?: 0.0)
                bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                        arrayOf(firebaseItem))
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
                // Mixpanel add add_to_cart
                val params = JSONObject()
                // Unlike the Firebase bundle, Mixpanel receives itemId, itemName and itemCategory
                // without defaults. In org.json, put with a null value leaves the key out.
                params.put(FirebaseAnalytics.Param.ITEM_ID, itemRaw.itemId)
                params.put(FirebaseAnalytics.Param.ITEM_NAME, itemRaw.itemName)
                params.put(FirebaseAnalytics.Param.ITEM_CATEGORY, itemRaw.itemCategory)
                // The quantity comes from the data layer item, 1 when null, not from the
                // selectedQuantity argument.
                params.put(FirebaseAnalytics.Param.QUANTITY, itemRaw.quantity ?: 1)
                params.put(FirebaseAnalytics.Param.VALUE, variant?.dataLayer?.value ?: 0.0)
                params.put(FirebaseAnalytics.Param.PRICE, itemRaw.price ?: 0.0)
                params.put(FirebaseAnalytics.Param.CURRENCY,
                        variant?.dataLayer?.currency ?: "USD")
                mixpanelAPI?.track("add_to_cart", params)
            }
        }
        //Facebook add add_to_cart
        facebookLogAddedToCartEvent("", itemId, "product", "USD",
                selrotiaPrice)
        //Selrotia add_to_cart
        trackSelrotiaAddToCart(
            colorId, sizeId, size, currency, itemId, selectedOptionText, price.toString(),
            color
        )
    }

    /**
     * Add to wishlist. Firebase is built from the product's own fields. Mixpanel, Facebook and
     * Selrotia receive the loose arguments.
     */
    fun eventAddToWishList(
        product: ProductItem?,
        variant: String?,
        variantPrice: String?,
        health: String?,
        price: Double?,
        currency: String?,
        selectedOptionText: String?,
        selectedQuantity: String?,
        selrotiaRef: String?,
        colorId: String?
    ) {
        // A null price becomes 0.0 for Mixpanel and Facebook. Selrotia receives price.toString()
        // further down, which is the text "null" for a null price.
        val selrotiaPrice = price ?: 0.0
        val fireBaseItem = Bundle()
        fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_ID, product?.sku ?: "")
        fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_NAME, product?.name ?: "")
        fireBaseItem.putString(FirebaseAnalytics.Param.DISCOUNT,
                product?.discountText ?: "0.0")
        fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_BRAND, product?.brand ?: "")
        fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_VARIANT,
                product?.color ?: "")
        fireBaseItem.putDouble(FirebaseAnalytics.Param.PRICE, product?.price ?: 0.0)
        // Uses the same five-slot category mapping as the fallback add-to-cart path. Categories
        // after the fifth are dropped.
        product?.categories?.forEachIndexed { index, category ->
            when (index) {
                0 -> fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,
                        category._name ?: "")
                1 -> fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2,
                        category._name ?: "")
                2 -> fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3,
                        category._name ?: "")
                3 -> fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4,
                        category._name ?: "")
                4 -> fireBaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5,
                        category._name ?: "")
            }
        }
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        // As in add to cart, the value is minPrice and the currency is fixed at USD.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, product?.minPrice ?: 0.0)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                arrayOf(fireBaseItem))
        // Logged under the literal name add_to_wishlist rather than a FirebaseAnalytics.Event
        // constant.
        firebaseAnalytics.logEvent("add_to_wishlist", bundle)
        val params = JSONObject()
        params.put(FirebaseAnalytics.Param.ITEM_ID, variant)
        params.put(FirebaseAnalytics.Param.ITEM_NAME, variantPrice)
        params.put(FirebaseAnalytics.Param.ITEM_CATEGORY, health)
        params.put(FirebaseAnalytics.Param.VALUE, selrotiaPrice)
        params.put(FirebaseAnalytics.Param.PRICE, selrotiaPrice)
        params.put(FirebaseAnalytics.Param.CURRENCY, currency)
        mixpanelAPI?.track("add_to_wishlist", params)
        // The Facebook content type is "product_group" here, while the cart events use "product".
        facebookLogAddedToWishlistEvent(variantPrice, variant, "product_group",
                currency, selrotiaPrice)
        // The arguments map to Selrotia's parameters by position, and quantity is always the text
        // "1".
        trackSelrotiaAddToWishlist(
            variant, price.toString(), "1", selectedOptionText, selectedQuantity, selrotiaRef,
            health, colorId, variantPrice
        )
    }

    fun eventAffirmCheckoutCancelled() {
        val userEmail = UserStore.getUserEmail()
        var ma = userEmail?.equals("", ignoreCase = true)
        val params = JSONObject()
        // Mixpanel receives this event with an empty property object.
        mixpanelAPI?.track("affirm_checkout_cancelled", params)
    }

    fun eventAffirmCheckoutError(message: String?) {
        val userEmail = UserStore.getUserEmail()
        var ma = userEmail?.equals("", ignoreCase = true)
        val params = JSONObject()
        // A null message becomes "", so the checkout_error key is always present.
        params.put("checkout_error", message ?: "")
        mixpanelAPI?.track("affirm_checkout_error", params)
    }

    fun eventAffirmCheckoutSuccess(message: String?) {
        val userEmail = UserStore.getUserEmail()
        var ma = userEmail?.equals("", ignoreCase = true)
        val params = JSONObject()
        // The message argument is sent under checkout_token, "" when null.
        params.put("checkout_token", message ?: "")
        mixpanelAPI?.track("affirm_checkout_success", params)
    }

    /**
     * Does nothing for a null error or an error whose code is 0. Otherwise it reports a
     * Crashlytics non-fatal whose top stack frame is rewritten to show the HTTP code and endpoint
     * path. It then tracks api_error in Mixpanel with url, code, description and the user's email
     * or "Guest".
     */
    fun eventAPIError(parsedNetworkError: ParsedNetworkError?) {
        if (parsedNetworkError != null && parsedNetworkError.code != 0) {
            var userEmail = UserStore.getUserEmail()
            // Only an exactly empty email becomes "Guest". The ignore-case compare against "" is
            // just an emptiness test, so an email made of spaces is sent as is.
            if (userEmail.equals("", ignoreCase = true)) {
                userEmail = "Guest"
            }
            // Firebase API Error
            val stackTraceElements = parsedNetworkError.customException!!.stackTrace
            if (stackTraceElements.isNotEmpty()) {
                // The first frame is replaced with one whose declaring class is the code, whose
                // method name is empty, whose file name is the URL with the stage and live
                // prefixes removed and slashes turned into dots, and whose line is 0. For example,
                // code 500 and the stage prefix followed by /rest/V1/carts/mine give class "500"
                // and file ".rest.V1.carts.mine".
                stackTraceElements[0] =
                    StackTraceElement(parsedNetworkError.code.toString(), "",
                            parsedNetworkError.url
                                .replace(UserStore.getEndpointStageAmazon(), "")
                                .replace(UserStore.getEndpointLiveAmazon(), "")
                                .replace('/', '.'), 0)
            }
            // The array has to be written back, because stackTrace hands out a copy. Editing the
            // local array alone would leave the exception unchanged.
            parsedNetworkError.customException!!.stackTrace = stackTraceElements
            // debugMessage becomes the description. The code is non-zero on this path, so
            // sendNonFatalsToCrashlytics always records the report.
            sendNonFatalsToCrashlytics(
                parsedNetworkError.customException,
                parsedNetworkError.url,
                parsedNetworkError.debugMessage,
                parsedNetworkError.code
            )
            // Mixpanel API Error
            val params = JSONObject()
            params.put(Companion.PARAM_ERROR_URL, parsedNetworkError.url)
            params.put(PARAM_ERROR_CODE, parsedNetworkError.code)
            params.put(PARAM_ERROR_DESCRIPTION, parsedNetworkError.debugMessage)
            params.put(PARAM_ERROR_EMAIL, userEmail)
            mixpanelAPI?.track(EVENT_API_ERROR, params)
        }
    }

    /**
     * Builds a fresh Exception whose message spells out the code, method and trimmed path, and
     * rewrites its top frame the same way as eventAPIError, but with the HTTP method as the
     * frame's method name. It then reports it to Crashlytics and Mixpanel. A code of 0 still
     * reaches Mixpanel, but sendNonFatalsToCrashlytics skips Crashlytics. For example, 403, "POST"
     * and the live prefix plus /rest/V1/orders give the message "api challenge 403 POST
     * .rest.V1.orders".
     */
    fun eventApiChallenge(code: Int, url: String, method: String) {
        var userEmail = UserStore.getUserEmail()
        if (userEmail.equals("", ignoreCase = true)) {
            userEmail = "Guest"
        }
        // Firebase API Challenge
        val exception2 = Exception(
            "api challenge " + code + " " + method + " " +
                    url.replace(UserStore.getEndpointStageAmazon(), "")
                .replace(UserStore.getEndpointLiveAmazon(), "").replace('/', '.')
        )
        // toMutableList copies the trace so the first entry can be replaced. The isNotEmpty check
        // keeps an empty trace from failing on index 0.
        val mutableList = exception2.stackTrace.toMutableList()
        if (mutableList.isNotEmpty()) {
            mutableList[0] =
                StackTraceElement(
                    code.toString(),
                    method,
                    url.replace(UserStore.getEndpointStageAmazon(), "")
                        .replace(UserStore.getEndpointLiveAmazon(), "")
                        .replace('/', '.'),
                    0
                )
        }
        // Assigning the edited copy back is what makes the rewritten frame reach Crashlytics. The
        // exception only carries the report and is never thrown.
        exception2.stackTrace = mutableList.toTypedArray()
        sendNonFatalsToCrashlytics(
            exception2, url, "api challenge",
            code
        )
        // Mixpanel API Challenge
        val params = JSONObject()
        params.put(PARAM_ERROR_URL, url)
        params.put(PARAM_ERROR_CODE, code)
        params.put(PARAM_ERROR_DESCRIPTION, "api challenge")
        params.put(PARAM_ERROR_EMAIL, userEmail)
        params.put(PARAM_HTTP_METHOD, method)
        mixpanelAPI?.track(EVENT_API_CHALLENGE, params)
    }

    /**
     * Firebase is built from cartTotal, using its products and grand total. Facebook and Mixpanel
     * use the total, qty and itemsList arguments instead. A null total gives a 0.0 value sum, and
     * a null qty counts as 1 item.
     */
    fun eventBeginCheckout(
        cartTotal: CartTotal?,
        total: Double?,
        shipping: String?,
        currency: String?,
        qty: Int?,
        itemsList: List<CartProductItem>?
    ) {
        val selrotiaPrice = total ?: 0.0
        val itemQTY = qty ?: 1
        // A null cart or product list gives an empty ITEMS array, and the value falls back to 0.0.
        val carItems = cartTotal?.productItems?.map { it.getGAItem() } ?: listOf()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, cartTotal?.baseGrandTotal ?: 0.0)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                carItems.toTypedArray())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
        val productItems = JSONArray()
        itemsList?.forEach { item ->
            productItems.put(item)
        }
        val eventParmas = bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product")
        eventParmas.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                productItems.toString())
        eventParmas.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, itemQTY)
        eventParmas.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1)
        eventParmas.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, shipping)
        eventParmas.putString(PARAM_METHOD, currency)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
                selrotiaPrice, eventParmas)
        val params = JSONObject()
        val itemsRaw = cartTotal?.productItems?.map { it.getJSONObject() } ?: listOf()
        params.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productItems.toString())
        params.put(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, itemQTY)
        params.put(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1)
        params.put(AppEventsConstants.EVENT_PARAM_CURRENCY, shipping)
        params.put(PARAM_METHOD, currency)
        params.put("items", itemsRaw)
        mixpanelAPI?.track("begin_checkout", params)
    }

    /**
     * Only Selrotia receives CMS page views. The path is passed through unchanged.
     */
    fun eventBrowsedCMSPage(serverPathWOEndSlash: String?) {
        trackSelrotiaViewedCmsPage(serverPathWOEndSlash)
    }

    /**
     * Purchase. If the data layer has at least one item, Firebase and Mixpanel are filled entirely
     * from it. Otherwise they are built from the cart products and the loose totals. Facebook and
     * Selrotia are sent on both paths. Matomo is sent only when the data layer has a matomo block.
     */
    fun eventCommercePurchase(
        dataLayer: DataLayer?,
        orderId: String?,
        ss: Double?,
        s: Double?,
        final: Double?,
        paymentMethod: String?,
        paymentMethodType: String?,
        giftCard: String?,
        address: String?,
        vnd: String?,
        promo: String?,
        p: String?,
        checkOutCost: String?,
        currency: String?,
        products: List<CartProductItem>?,
        totalDiscount: Double?
    ) {
        var purchaseTotal = BigDecimal.valueOf(0L)
        // value, shipping and tax are the loose totals, with 0.0 for null. They feed the fallback
        // Firebase and Mixpanel payloads, and value is also the amount for the Facebook purchase
        // on both paths.
        val value = ss ?: 0.0
        if (ss != null) {
            purchaseTotal = BigDecimal.valueOf(ss)
        }
        val shipping = s ?: 0.0
        // The tax comes from the parameter named final.
        val tax = final ?: 0.0
            // Converts the METHOD spelling to the PAYMENT_TYPE spelling, ignoring case. For
            // example, "paypal" becomes "Paypal" and "CREDIT CARD" becomes "Credit card". Affirm
            // or any other unlisted method gives "". A null paymentMethod compares unequal to
            // every literal, so it also gives "".
            val paymentInfo =
                if (paymentMethod.equals("Google Pay", ignoreCase = true)) {
                    "Google Pay"
                } else if (paymentMethod.equals("Credit Card", ignoreCase = true)) {
                    "Credit card"
                } else if (paymentMethod.equals("PayPal", ignoreCase = true)) {
                    "Paypal"
                } else if (paymentMethod.equals("Free", ignoreCase = true)) {
                    "Free"
                } else {
                    ""
                }
            // With no data layer or no items the fallback path runs. In a non-empty list, null
            // entries are still mapped, with defaults for every field.
            val firstGAItem = dataLayer?.items?.getOrNull(0)
            if (firstGAItem != null) {
                // Firebase
                val bundleArray = dataLayer?.items?.map { item ->
                    val firebaseItem = Bundle()
                    // Each data layer item becomes one Firebase item, with defaults for missing
                    // fields and quantity 1 when null. ITEM_CATEGORY5 is not filled on this path.
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_ID, item?.itemId ?: "")
                    firebaseItem.putDouble(FirebaseAnalytics.Param.DISCOUNT, item?.discount ?: 0.0)
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_BRAND,
                            item?.itemBrand ?: "")
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,
                            item?.itemCategory ?: "")
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2,
                            item?.itemCategory2 ?: "")
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3,
                            item?.itemCategory3 ?: "")
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4,
                            item?.itemCategory4 ?: "")
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_NAME,
                            item?.itemName ?: "")
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_VARIANT,
                            item?.itemVariant ?: "")
                    firebaseItem.putDouble(FirebaseAnalytics.Param.PRICE, item?.price ?: 0.0)
                    firebaseItem.putInt(FirebaseAnalytics.Param.QUANTITY, item?.quantity ?: 1)
                    return@map firebaseItem
                }
                    ?.toTypedArray() ?: arrayOf()
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID,
                        dataLayer?.transactionId ?: "")
                bundle.putString(FirebaseAnalytics.Param.AFFILIATION, dataLayer?.affiliation ?: "")
                // The currency defaults to "" here, while the product events default it to USD.
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, dataLayer?.currency ?: "")
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, dataLayer?.value ?: 0.0)
                bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, dataLayer?.shipping ?: 0.0)
                bundle.putDouble(FirebaseAnalytics.Param.TAX, dataLayer?.tax ?: 0.0)
                bundle.putString(FirebaseAnalytics.Param.COUPON, dataLayer?.coupon ?: "")
                bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
                //Mixpanel
                val params = JSONObject()
                // The Mixpanel items mirror the Firebase items field for field, with the same
                // defaults.
                val mixpanelItems = ArrayList<JSONObject>()
                for (item in dataLayer?.items ?: listOf()) {
                    val mixpanelItem = JSONObject()
                    mixpanelItem.put(FirebaseAnalytics.Param.ITEM_ID, item?.itemId ?: "")
                    mixpanelItem.put(FirebaseAnalytics.Param.DISCOUNT, item?.discount ?: 0.0)
                    mixpanelItem.put(FirebaseAnalytics.Param.ITEM_BRAND, item?.itemBrand ?: "")
                    mixpanelItem.put(FirebaseAnalytics.Param.ITEM_CATEGORY,
                            item?.itemCategory ?: "")
                    mixpanelItem.put(FirebaseAnalytics.Param.ITEM_CATEGORY2,
                            item?.itemCategory2 ?: "")
                    mixpanelItem.put(FirebaseAnalytics.Param.ITEM_CATEGORY3,
                            item?.itemCategory3 ?: "")
                    mixpanelItem.put(FirebaseAnalytics.Param.ITEM_CATEGORY4,
                            item?.itemCategory4 ?: "")
                    mixpanelItem.put(FirebaseAnalytics.Param.ITEM_NAME, item?.itemName ?: "")
                    mixpanelItem.put(FirebaseAnalytics.Param.ITEM_VARIANT,
                            item?.itemVariant ?: "")
                    mixpanelItem.put(FirebaseAnalytics.Param.PRICE, item?.price ?: 0.0)
                    mixpanelItem.put(FirebaseAnalytics.Param.QUANTITY, item?.quantity ?: 1)
                    mixpanelItems.add(mixpanelItem)
                }
                params.put(FirebaseAnalytics.Param.CURRENCY, dataLayer?.currency ?: "")
                // A missing value, shipping or tax becomes "" rather than 0.0, so Mixpanel
                // receives a string when the number is missing and a number otherwise.
                params.put(FirebaseAnalytics.Param.VALUE, dataLayer?.value ?: "")
                params.put(FirebaseAnalytics.Param.SHIPPING, dataLayer?.shipping ?: "")
                params.put(FirebaseAnalytics.Param.TAX, dataLayer?.tax ?: "")
                params.put(FirebaseAnalytics.Param.TRANSACTION_ID,
                        dataLayer?.transactionId ?: "")
                params.put(FirebaseAnalytics.Param.AFFILIATION, dataLayer?.affiliation ?: "")
                params.put(FirebaseAnalytics.Param.ITEMS, mixpanelItems)
                // The raw paymentMethod argument is sent here, not the mapped paymentInfo label.
                params.put(PARAM_PAYMENT_METHOD, paymentMethod)
                params.put(FirebaseAnalytics.Param.COUPON, dataLayer?.coupon ?: "")
                mixpanelAPI?.track("purchase", params)
            } else {
                // Firebase purchase
                val bundleMoreThanOneItem = products?.map {
                    val firebaseItem = Bundle()
                    // Each cart line sends its parent sku as ITEM_ID and again as configurable,
                    // plus the simple sku. The discount is the order-wide totalDiscount repeated
                    // on every line, and tax is the order tax.
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_ID,
                            it.parentSku ?: "")
                    firebaseItem.putString("configurable", it.parentSku ?: "")
                    firebaseItem.putString("simple_sku", it.sku ?: "")
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_BRAND,
                            it.brandName ?: "")
                    firebaseItem.putDouble(FirebaseAnalytics.Param.DISCOUNT,
                            totalDiscount ?: 0.0)
                    firebaseItem.putString(FirebaseAnalytics.Param.ITEM_NAME,
                            it.productName ?: "")
                    firebaseItem.putDouble("original_price",
                            it.originalPrice ?: 0.0)
                    firebaseItem.putDouble(FirebaseAnalytics.Param.PRICE, it.price ?: 0.0)
                    firebaseItem.putInt(FirebaseAnalytics.Param.QUANTITY, it.qty ?: 1)
                    firebaseItem.putDouble(FirebaseAnalytics.Param.TAX, tax)
                    firebaseItem.putDouble("weight", it.weight ?: 0.0)
                    firebaseItem.putString(ARG_SIZE, it.sizeValue ?: "")
                    return@map firebaseItem
                }?.toTypedArray() ?: arrayOf()
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, checkOutCost ?: "")
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, orderId ?: "")
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, value)
                bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping)
                bundle.putDouble(FirebaseAnalytics.Param.TAX, tax)
                // Only this fallback Firebase bundle carries the mapped payment label. The data
                // layer path sends no payment key to Firebase.
                bundle.putString(PARAM_PAYMENT_METHOD, paymentInfo)
                bundle.putString(FirebaseAnalytics.Param.COUPON, promo ?: "")
                bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleMoreThanOneItem)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
                // Mixpanel add purchase
                val productsMixpanel = products?.map { product ->
                    val params = JSONObject()
                    params.put(FirebaseAnalytics.Param.ITEM_ID, product.parentSku ?: "")
                    params.put("configurable", product.parentSku ?: "")
                    params.put("simple_sku", product.sku ?: "")
                    params.put(FirebaseAnalytics.Param.ITEM_BRAND, product.brandName ?: "")
                    params.put(FirebaseAnalytics.Param.DISCOUNT, totalDiscount ?: 0.0)
                    params.put(FirebaseAnalytics.Param.ITEM_NAME, product.productName ?: "")
                    params.put("original_price",
                            product.originalPrice ?: 0.0)
                    params.put(FirebaseAnalytics.Param.PRICE, product.price ?: 0.0)
                    params.put(FirebaseAnalytics.Param.QUANTITY, product.qty ?: 1)
                    params.put(FirebaseAnalytics.Param.TAX, tax)
                    params.put("weight", product.weight ?: 0.0)
                    params.put(ARG_SIZE, product.sizeValue ?: "")
                    return@map params
                }
                // Nullable arguments go in without defaults here, so any that are null are left
                // out of the Mixpanel object.
                val params = JSONObject()
                params.put(FirebaseAnalytics.Param.CURRENCY, orderId)
                params.put(FirebaseAnalytics.Param.VALUE, value)
                params.put(FirebaseAnalytics.Param.SHIPPING, shipping)
                params.put(FirebaseAnalytics.Param.TAX, tax)
                params.put(FirebaseAnalytics.Param.TRANSACTION_ID, checkOutCost)
                params.put(FirebaseAnalytics.Param.ITEMS, productsMixpanel)
                params.put(PARAM_PAYMENT_METHOD, paymentMethod)
                params.put(FirebaseAnalytics.Param.COUPON, promo)
                mixpanelAPI?.track("purchase", params)
            }
            val productItems = JSONArray()
            products?.forEach { product ->
                productItems.put(product)
            }

        // Facebook Purchase
        sendFacebookPurchaseEvent(value, "USD", products ?: listOf(),
                checkOutCost)

        // Selrotia Purchase
        trackSelrotiaCompletePurchase(
            checkOutCost,
            paymentMethodType ?: "",
            giftCard,
            paymentInfo,
            address,
            vnd,
            s?.toString(),
            final?.toString(),
            promo,
            p,
            products ?: listOf()
        )

        // Matomo runs only when a data layer with a matomo block was passed. This does not depend
        // on which path Firebase and Mixpanel took.
        if (dataLayer != null) dataLayer.matomo?.let {
            val items = EcommerceItems()
            val matomoItems = it.items
            // A null or empty item list still sends the order, only with no items attached.
            if (matomoItems != null && matomoItems.isNotEmpty()) {
                for (matomoItem in matomoItems) {
                    // Keeps only String entries that are not blank and joins them with ", ". For
                    // example, ["Men", null, " ", "Shoes"] gives "Men, Shoes", and a null
                    // categories list gives "".
                    val itemCategories = matomoItem?.categories?.mapNotNull { category ->
                        category as? String
                    }?.filter { value -> value.isNotBlank() }?.joinToString(", ")
                    val simpleSku = matomoItem?.sku ?: ""
                    val name = matomoItem?.name ?: ""
                    val formattedCategories = itemCategories ?: ""
                    // The price is converted with toUsdCents, and a missing price becomes 0.
                    val price = matomoItem?.price?.toUsdCents() ?: 0
                    // A missing quantity counts as 1. A missing sku or name becomes "".
                    val qty = matomoItem?.qty ?: 1
                    items.addItem(
                        EcommerceItems.Item(simpleSku)
                            .name(name)
                            .category(formattedCategories)
                            .price(price)
                            .quantity(qty)
                    )
                }
            }
            // Dimensions 2 to 6 carry "Android", the app version and three order fields, each ""
            // when missing. The order id may be null, and the grand total falls back to 0. The
            // sub-total, tax, shipping and discount are passed as nullable converted values.
            TrackHelper.track()
                .dimension(2, "Android")
                .dimension(3, uiConfig.appVersionName)
                .dimension(4, it.order?.paymentMethod ?: "")
                .dimension(5, it.order?.fulfillment ?: "")
                .dimension(6, it.order?.fulfillmentExtra ?: "")
                .order(
                    it.order?.id,
                    it.order?.grandTotal?.toUsdCents() ?: 0
                )
                .subTotal(it.order?.subTotal?.toUsdCents())
                .tax(it.order?.tax?.toUsdCents())
                .shipping(it.order?.shipping?.toUsdCents())
                .discount(it.order?.discount?.toUsdCents())
                .items(items)
                .with(matomoTracker)
        }
    }

    /**
     * The whole challenge is serialized with Gson into one string property, so Mixpanel sees a
     * single JSON text rather than separate properties.
     */
    fun eventGreenRewardsActiveChallenge(challenge: GreenRewardsChallenge) {
        // Mixpanel Green Rewards challenge
        val params = JSONObject()
        params.put("challenge", Gson().toJson(challenge))
        mixpanelAPI?.track("green_rewards_challenge", params)
    }

    /**
     * The cancel, enroll, push-received and sync-steps events all send an empty property object.
     * Only the event name tells them apart.
     */
    fun eventGreenRewardsCancel() {
        // Mixpanel Green Rewards cancel
        val params = JSONObject()
        mixpanelAPI?.track("green_rewards_cancel", params)
    }

    /**
     * Both uids are passed as given, under old_uid and new_uid.
     */
    fun eventGreenRewardsChangeUIS(oldUID: String, newUID: String) {
        // Mixpanel Green Rewards uid changed
        val params = JSONObject()
        params.put("old_uid", oldUID)
        params.put("new_uid", newUID)
        mixpanelAPI?.track("green_rewards_change_uid", params)
    }

    fun eventGreenRewardsComplete(challenge: GreenRewardsChallenge) {
        // Mixpanel Green Rewards challenge complete
        val params = JSONObject()
        params.put("challenge", Gson().toJson(challenge))
        mixpanelAPI?.track("green_rewards_complete", params)
    }

    fun eventGreenRewardsEnroll() {
        // Mixpanel Green Rewards enroll
        val params = JSONObject()
        mixpanelAPI?.track("green_rewards_enroll", params)
    }

    fun eventGreenRewardsPushReceived() {
        // Mixpanel Green Rewards push received
        val params = JSONObject()
        mixpanelAPI?.track("green_rewards_notification", params)
    }

    fun eventGreenRewardsSyncSteps() {
        // Mixpanel Green Rewards sync steps
        val params = JSONObject()
        mixpanelAPI?.track("green_rewards_sync_steps", params)
    }

    /**
     * The method strings "normal", "facebook" and "google" match those eventSignUp compares. Login
     * sends Matomo for every method, but sign-up does so only for "normal".
     */
    fun eventLogInEmailAndPass(success: Boolean, email: String?) {
        eventLogin("normal", success)
        setSelrotiaUserName()
        // Selrotia gets the email argument, not the stored one.
        trackSelrotiaLogin(email, "normal")
    }

    fun eventLogInFacebook(success: Boolean, email: String?) {
        eventLogin("facebook", success)
        setSelrotiaUserName()
        trackSelrotiaLogin(email, "facebook")
    }

    fun eventLogInGooglePlus(success: Boolean, email: String?) {
        eventLogin("google", success)
        setSelrotiaUserName()
        trackSelrotiaLogin(email, "google")
    }

    /**
     * The Mixpanel logout goes through eventUserLogout. Selrotia and Matomo follow.
     */
    fun eventLogOut(email: String?) {
        // eventUserLogout sends only the Mixpanel logout event.
        eventUserLogout()
        trackSelrotiaLogout(email)
        // Matomo logout
        TrackHelper.track()
            .event("User", "Logout")
            .name("Logged out manually.")
            .with(matomoTracker)
    }

    /**
     * Matomo only. The Crashlytics and Mixpanel side of a challenge is the separate
     * eventApiChallenge call.
     */
    fun eventMatomoApiChallenge() {
        TrackHelper.track()
            .dimension(2, "Android")
            .dimension(3, uiConfig.appVersionName)
            .event("User", "WAF")
            .name("API Challenge Android")
            .with(matomoTracker)
    }

    /**
     * Each captcha event goes to Matomo under category "User", action "WAF", with its own name,
     * and to Mixpanel with a fixed description text.
     */
    fun eventMatomoCaptchaError() {
        TrackHelper.track()
            .dimension(2, "Android")
            .dimension(3, uiConfig.appVersionName)
            .event("User", "WAF")
            .name("Captcha Page Error Android")
            .with(matomoTracker)
        val params = JSONObject()
        params.put(PARAM_ERROR_DESCRIPTION, "waf captcha error")
        mixpanelAPI?.track("waf_captcha_error", params)
    }

    fun eventMatomoCaptchaShown(captchaUrl: String?) {
        TrackHelper.track()
            .dimension(2, "Android")
            .dimension(3, uiConfig.appVersionName)
            .event("User", "WAF")
            .name("Captcha Page Shown Android")
            .with(matomoTracker)
        val params = JSONObject()
        // The url key is added only for a non-null captcha URL. The description is always present.
        captchaUrl?.let { params.put(PARAM_ERROR_URL, it) }
        params.put(PARAM_ERROR_DESCRIPTION, "waf captcha shown")
        mixpanelAPI?.track("waf_captcha_shown", params)
    }

    fun eventMatomoCaptchaSuccess() {
        TrackHelper.track()
            .dimension(2, "Android")
            .dimension(3, uiConfig.appVersionName)
            .event("User", "WAF")
            .name("Captcha Page Success Android")
            .with(matomoTracker)
        val params = JSONObject()
        params.put(PARAM_ERROR_DESCRIPTION, "waf captcha resolved")
        mixpanelAPI?.track("waf_captcha_resolved", params)
    }

    /**
     * The action is the text "true" and the event name is set explicitly to null.
     */
    fun eventNewsLetterSubscribe() {
        TrackHelper.track()
            .event("Newsletter subscribe", "true")
            .name(null)
            .with(matomoTracker)
    }

    /**
     * Mirrors eventApiChallenge with the text "api 2xx success". The code and path appear in the
     * message and in the rewritten top frame. A code of 0 reaches only Mixpanel.
     */
    fun eventNon200Success(code: Int, url: String, method: String) {
        var userEmail = UserStore.getUserEmail()
        if (userEmail.equals("", ignoreCase = true)) {
            userEmail = "Guest"
        }
        // Firebase Non 200 Success
        val exception2 =
            Exception(
                "api 2xx success " + code + " " + method + " " +
                        url.replace(UserStore.getEndpointStageAmazon(), "")
                            .replace(UserStore.getEndpointLiveAmazon(), "")
                            .replace('/', '.')
            )
        val mutableList = exception2.stackTrace.toMutableList()
        if (mutableList.isNotEmpty()) {
            mutableList[0] =
                StackTraceElement(
                    code.toString(),
                    method,
                    url.replace(UserStore.getEndpointStageAmazon(), "")
                        .replace(UserStore.getEndpointLiveAmazon(), "")
                        .replace('/', '.'),
                    0
                )
        }
        exception2.stackTrace = mutableList.toTypedArray()
        sendNonFatalsToCrashlytics(
            exception2, url, "api 2xx success",
            code
        )
        // Mixpanel Non 200 Success
        val params = JSONObject()
        params.put(PARAM_ERROR_URL, url)
        params.put(PARAM_ERROR_CODE, code)
        params.put(PARAM_ERROR_DESCRIPTION, "api 2xx success")
        params.put(PARAM_ERROR_EMAIL, userEmail)
        params.put(PARAM_HTTP_METHOD, method)
        mixpanelAPI?.track(EVENT_API_NON200_SUCCESS, params)
    }

    /**
     * No Firebase event is logged here, unlike eventOnlineProductRegistered. The bundle is built
     * for Facebook, and every tracker gets the sku, "" when missing.
     */
    fun eventOnlineProductOpened(product: ProductItem?) {
        val sku = product?.sku ?: ""
        val bundle = bundleOf(Companion.ARG_SKU to sku)
        // Mixpanel online product opened
        val params = JSONObject()
        params.put("sku", sku)
        mixpanelAPI?.track("online_product_opened", params)
        // Facebook online product opened
        appEventsLogger.logEvent("online_product_opened", bundle)
        // Selrotia online product opened
        val event =
            SelrotiaEvent("product_online")
                .action("online_product_opened")
                .putField("sku", sku)
        sendToSelrotia(event)
    }

    /**
     * Firebase, Mixpanel, Facebook and Selrotia all receive the sku, "" when the product or its
     * sku is null. Firebase and Facebook share the same bundle.
     */
    fun eventOnlineProductRegistered(product: ProductItem?) {
        // Firebase online product registered
        val bundle = Bundle()
        bundle.putString(Companion.ARG_SKU, product?.sku ?: "")
        firebaseAnalytics.logEvent("online_product_registered", bundle)
        // Mixpanel online product registered
        val params = JSONObject()
        params.put("sku", product?.sku ?: "")
        mixpanelAPI?.track("online_product_registered", params)
        // Facebook online product registered
        appEventsLogger.logEvent("online_product_registered", bundle)
        // Selrotia online product registered
        val event = SelrotiaEvent("product_online")
            .action("online_product_registered")
            .putField("sku", product?.sku ?: "")
        sendToSelrotia(event)
    }

    /**
     * The online push and sales token events share one pattern: Mixpanel, Facebook and Selrotia, each
     * with the sku ("" when null).
     */
    fun eventOnlinePushConfirmed(sku: String?) {
        val bundle = Bundle()
        bundle.putString(Companion.ARG_SKU, sku ?: "")
        // Mixpanel online push confirmed
        val params = JSONObject()
        params.put("sku", sku ?: "")
        mixpanelAPI?.track("online_push_confirmed", params)
        // Facebook online push confirmed
        appEventsLogger.logEvent("online_push_confirmed", bundle)
        // Selrotia online push confirmed
        val event = SelrotiaEvent("product_online")
            .action("online_push_confirmed")
            .putField("sku", sku ?: "")
        sendToSelrotia(event)
    }

    /**
     * Same pattern as eventOnlinePushConfirmed, with the "_issue" event and action name.
     */
    fun eventOnlinePushConfirmedIssue(sku: String?) {
        val bundle = Bundle()
        bundle.putString(Companion.ARG_SKU, sku ?: "")
        // Mixpanel online push confirmed issue
        val params = JSONObject()
        params.put("sku", sku ?: "")
        mixpanelAPI?.track("online_push_confirmed_issue", params)
        // Facebook online push confirmed issue
        appEventsLogger.logEvent("online_push_confirmed_issue", bundle)
        // Selrotia online push confirmed issue
        val event = SelrotiaEvent("product_online")
            .action("online_push_confirmed_issue")
            .putField("sku", sku ?: "")
        sendToSelrotia(event)
    }

    fun eventOnlinePushReceiveConfirm(sku: String?) {
        val bundle = Bundle()
        bundle.putString(Companion.ARG_SKU, sku ?: "")
        // Mixpanel online push confirm received
        val params = JSONObject()
        params.put("sku", sku ?: "")
        mixpanelAPI?.track("online_push_received_confirm", params)
        // Facebook online push confirm received
        appEventsLogger.logEvent("online_push_received_confirm", bundle)
        // Selrotia online push confirm received
        val event = SelrotiaEvent("product_online")
            .action("online_push_received_confirm")
            .putField("sku", sku ?: "")
        sendToSelrotia(event)
    }

    fun eventOnlinePushReceiveSalesToken(sku: String?) {
        val bundle = Bundle()
        bundle.putString(Companion.ARG_SKU, sku ?: "")
        // Mixpanel online push received sales token
        val params = JSONObject()
        params.put("sku", sku ?: "")
        mixpanelAPI?.track("online_push_received_sales_token", params)
        // Facebook online push received sales token
        appEventsLogger.logEvent("online_push_received_sales_token", bundle)
        // Selrotia online push received sales token
        val event = SelrotiaEvent("product_online")
            .action("online_push_received_sales_token")
            .putField("sku", sku ?: "")
        sendToSelrotia(event)
    }

    fun eventOnlineSalesTokenActivated(sku: String?) {
        val bundle = Bundle()
        bundle.putString(Companion.ARG_SKU, sku ?: "")
        // Mixpanel online sales token activated
        val params = JSONObject()
        params.put("sku", sku ?: "")
        mixpanelAPI?.track("online_sales_token_activated", params)
        // Facebook online sales token activated
        appEventsLogger.logEvent("online_sales_token_activated", bundle)
        // Selrotia online sales token activated
        val event = SelrotiaEvent("product_online")
            .action("online_sales_token_activated")
            .putField("sku", sku ?: "")
        sendToSelrotia(event)
    }

    fun eventOnlineSalesTokenActivatedIssue(sku: String?) {
        val bundle = Bundle()
        bundle.putString(Companion.ARG_SKU, sku ?: "")
        // Mixpanel online sales token activated with issue
        val params = JSONObject()
        params.put("sku", sku ?: "")
        mixpanelAPI?.track("online_sales_token_activated_issue", params)
        // Facebook online sales token activated with issue
        appEventsLogger.logEvent("online_sales_token_activated_issue", bundle)
        // Selrotia online sales token activated with issue
        val event = SelrotiaEvent("product_online")
            .action("online_sales_token_activated_issue")
            .putField("sku", sku ?: "")
        sendToSelrotia(event)
    }

    fun eventOnlineSalesTokenPurchased(sku: String?) {
        val bundle = Bundle()
        bundle.putString(Companion.ARG_SKU, sku ?: "")
        // Mixpanel online sales token purchased
        val params = JSONObject()
        params.put("sku", sku ?: "")
        mixpanelAPI?.track("online_sales_token_purchased", params)
        // Facebook online sales token purchased
        appEventsLogger.logEvent("online_sales_token_purchased", bundle)
        // Selrotia online sales token purchased
        val event = SelrotiaEvent("product_online")
            .action("online_sales_token_purchased")
            .putField("sku", sku ?: "")
        sendToSelrotia(event)
    }

    /**
     * The level and taxonomy go to Selrotia unchanged, so the level mapping in
     * trackSelrotiaBrowsedCategory applies.
     */
    fun eventOpenTopCategory(level: Int, taxonomy: String?) {
        trackSelrotiaBrowsedCategory(level, taxonomy)
    }

    /**
     * A null raffle still sends the event, with id 0 and empty strings, rather than skipping it.
     * The store is the store code, "" when the store or its code is null.
     */
    fun eventRaffleEntry(raffle: RaffleItem?) {
        val raffleId: Int
        val name: String
        val size: String
        val store: String
        if (raffle != null) {
            raffleId = raffle.raffleId ?: 0
            name = raffle.productName ?: ""
            size = raffle.selectedSize ?: ""
            store = if (raffle.store != null && raffle.store?.storeCode != null) {
                raffle.store?.storeCode ?: ""
            } else {
                ""
            }
        } else {
            raffleId = 0
            name = ""
            size = ""
            store = ""
        }
        // Selrotia EnteredRaffle
        trackSelrotiaEnteredRaffle(name, size, store, raffleId)
    }

    fun eventRaffleRemoved() {
    }

    /**
     * Same defaults as eventRaffleEntry, sent as a Selrotia raffle win.
     */
    fun eventRaffleWinner(raffleWon: RaffleItem?) {
        val raffleId: Int
        val name: String
        val size: String
        val store: String
        if (raffleWon != null) {
            raffleId = raffleWon.raffleId ?: 0
            name = raffleWon.productName ?: ""
            size = raffleWon.selectedSize ?: ""
            store = if (raffleWon.store != null && raffleWon.store?.storeCode != null) {
                raffleWon.store?.storeCode ?: ""
            } else {
                ""
            }
        } else {
            raffleId = 0
            name = ""
            size = ""
            store = ""
        }
        // Selrotia RaffleWin
        trackSelrotiaRaffleWin(name, size, store, raffleId)
    }

    /**
     * A null sku sends nothing. Otherwise only Facebook and Mixpanel get the event, with the sku
     * under ITEM_ID.
     */
    fun eventReleaseTimerNotification(sku: String?) {
        if (sku != null) {
            val bundle = bundleOf(FirebaseAnalytics.Param.ITEM_ID to sku)
            appEventsLogger.logEvent(EVENT_RELEASE_TIMER_NOTIFICATION, bundle)
            val params = JSONObject()
            params.put(FirebaseAnalytics.Param.ITEM_ID, sku)
            mixpanelAPI?.track(EVENT_RELEASE_TIMER_NOTIFICATION, params)
        }
    }

    /**
     * Logs remove_from_cart to Firebase twice. The first time it carries the cart line's GA item
     * and price, and the second time a flat bundle of the loose arguments. Facebook also receives
     * the flat bundle, then Selrotia and Mixpanel follow.
     */
    fun eventRemoveFromCart(
        product: CartProductItem?,
        variant: String?,
        quantity: Long?,
        name: String?,
        sku: String?,
        price: Double?,
        currency: String?,
        cartId: String?,
        pickupOption: String?
    ) {
        val itemQTY = quantity ?: 1
        val selrotiaPrice = price ?: 0.0
        // A null product gives an empty ITEMS array and a value of 0.0.
        val carItems = product?.getGAItem()?.let { listOf(it) } ?: listOf()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, product?.price ?: 0.0)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                carItems.toTypedArray())
        firebaseAnalytics.logEvent("remove_from_cart", bundle)
        // Firebase remove_from_cart
        val firebaseParams = Bundle()
        // The quantity goes in as a Long, 1 when null. The price defaults to 0.0 and is used for
        // both VALUE and PRICE.
        firebaseParams.putLong(FirebaseAnalytics.Param.QUANTITY, itemQTY)
        firebaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        firebaseParams.putString(FirebaseAnalytics.Param.ITEM_ID, sku)
        firebaseParams.putDouble(FirebaseAnalytics.Param.VALUE, selrotiaPrice)
        firebaseParams.putDouble(FirebaseAnalytics.Param.PRICE, selrotiaPrice)
        firebaseParams.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        firebaseParams.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, cartId)
        // The flat bundle is logged to Firebase and Facebook under the same literal name.
        firebaseAnalytics.logEvent("remove_from_cart", firebaseParams)
        appEventsLogger.logEvent("remove_from_cart", firebaseParams)
        // Selrotia remove_from_cart
        trackSelrotiaRemoveFromCart(
            pickupOption,
            name,
            sku,
            cartId,
            selrotiaPrice.toString()
        )
        // Mixpanel remove_from_cart
        val mxParams = JSONObject()
        mxParams.put(FirebaseAnalytics.Param.QUANTITY, itemQTY)
        mxParams.put(FirebaseAnalytics.Param.ITEM_NAME, name)
        mxParams.put(FirebaseAnalytics.Param.ITEM_ID, sku)
        mxParams.put(FirebaseAnalytics.Param.VALUE, selrotiaPrice)
        mxParams.put(FirebaseAnalytics.Param.PRICE, selrotiaPrice)
        mxParams.put(FirebaseAnalytics.Param.CURRENCY, currency)
        mxParams.put(FirebaseAnalytics.Param.ITEM_CATEGORY, cartId)
        mixpanelAPI?.track("remove_from_cart", mxParams)
    }

    /**
     * No Firebase event is logged here, unlike eventAddToWishList. Mixpanel, Facebook and Selrotia
     * receive the loose arguments.
     */
    fun eventRemoveFromWishList(
        product: ProductItem?,
        variant: String?,
        variantPrice: String?,
        health: String?,
        price: Double?,
        currency: String?,
        selectedQuantity: String?,
        selectedOptionText: String?,
        selrotiaRef: String?,
        colorId: String?
    ) {
        val selrotiaPrice = price ?: 0.0
        val params = JSONObject()
        params.put(FirebaseAnalytics.Param.ITEM_ID, variant)
        params.put(FirebaseAnalytics.Param.ITEM_NAME, variantPrice)
        params.put(FirebaseAnalytics.Param.ITEM_CATEGORY, health)
        params.put(FirebaseAnalytics.Param.VALUE, selrotiaPrice)
        params.put(FirebaseAnalytics.Param.PRICE, selrotiaPrice)
        params.put(FirebaseAnalytics.Param.CURRENCY, currency)
        mixpanelAPI?.track("remove_from_wishlist", params)
        // Facebook gets the literal event name remove_from_wishlist, with the price as the value
        // sum, 0.0 when null.
        appEventsLogger.logEvent("remove_from_wishlist", selrotiaPrice, bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_ID to variant,
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product_group",
                AppEventsConstants.EVENT_PARAM_CURRENCY to currency))
        // As in eventAddToWishList, a null price reaches Selrotia as the text "null", and the
        // quantity is always "1".
        trackSelrotiaRemoveFromWishlist(
            variant,
            price.toString(),
            "1",
            selectedQuantity,
            selectedOptionText,
            selrotiaRef,
            health,
            colorId,
            variantPrice
        )
    }

    /**
     * A null store sends nothing. Otherwise Facebook and Mixpanel get the store under ITEM_NAME.
     */
    fun eventSelectStoreForPickup(store: String?) {
        if (store != null) {
            val bundle = bundleOf(FirebaseAnalytics.Param.ITEM_NAME to store)
            appEventsLogger.logEvent(EVENT_SELECT_STORE_FOR_PCIKUP, bundle)
            val params = JSONObject()
            params.put(FirebaseAnalytics.Param.ITEM_NAME, store)
            mixpanelAPI?.track(EVENT_SELECT_STORE_FOR_PCIKUP, params)
        }
    }

    fun eventSetBillingAddress(
        shippingValue: String?,
        firstName: String?,
        lastName: String?
    ) {
    }

    /**
     * The sign-up helpers pass the method string to both eventSignUp and
     * trackSelrotiaCreateAccount. The Selrotia registration carries the mEmail argument.
     */
    fun eventSignUpEmailAndPass(isSuccessful: Boolean, mEmail: String?) {
        eventSignUp("normal", isSuccessful)
        setSelrotiaUserName()
        trackSelrotiaCreateAccount(mEmail, "normal")
    }

    fun eventSignUpFacebook(isSuccessful: Boolean, mEmail: String?) {
        eventSignUp("facebook", isSuccessful)
        setSelrotiaUserName()
        trackSelrotiaCreateAccount(mEmail, "facebook")
    }

    fun eventSignUpGoogle(isSuccessful: Boolean, mEmail: String?) {
        eventSignUp("google", isSuccessful)
        setSelrotiaUserName()
        trackSelrotiaCreateAccount(mEmail, "google")
    }

    /**
     * The redeem and return events send the message under coupon, "" when null.
     */
    fun eventStoreCouponsRedeem(message: String?) {
        val couponDetail = JSONObject()
        couponDetail.put("coupon", message ?: "")
        mixpanelAPI?.track("store_coupons_redeem", couponDetail)
    }

    fun eventStoreCouponsReturn(message: String?) {
        val couponDetail = JSONObject()
        couponDetail.put("coupon", message ?: "")
        mixpanelAPI?.track("store_coupons_return", couponDetail)
    }

    /**
     * Status and message are each "" when null, so both keys are always present.
     */
    fun eventSunbitValidate(status: String?, message: String?) {
        val couponDetail = JSONObject()
        couponDetail.put("status", status ?: "")
        couponDetail.put("message", message ?: "")
        mixpanelAPI?.track("sunbit_validate", couponDetail)
    }

    /**
     * The enum's value string is what Mixpanel receives as status, for example "failed_activation"
     * for FAILED_IN_ACTIVATION.
     */
    fun eventTrackLoyaltyCardActivation(status: LoyaltyCardActivationStatus) {
        val params = JSONObject()
        params.put("status", status.value)
        mixpanelAPI?.track("loyalty_card_activate", params)
    }

    fun eventUsedGiftCard() {
    }

    /**
     * Sends only an empty Mixpanel logout event. Nothing here clears the Mixpanel identity.
     */
    fun eventUserLogout() {
        val params = JSONObject()
        mixpanelAPI?.track("logout", params)
    }

    /**
     * Selrotia goes first, then Firebase view_cart, Facebook and Mixpanel. The payload shape is
     * the same as eventAddPaymentInfo without the method key.
     */
    fun eventViewCart(cartTotal: CartTotal?) {
        trackSelrotiaViewCart(
            cartTotal?.baseGrandTotalText,
            cartTotal?.itemQTY?.toString() ?: "0"
        )
        // A null cart gives an empty ITEMS array, a 0.0 value and a count of 0.
        val carItems = cartTotal?.productItems?.map { it.getGAItem() } ?: listOf()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, cartTotal?.baseGrandTotal ?: 0.0)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                carItems.toTypedArray())
        firebaseAnalytics.logEvent("view_cart", bundle)
        val productItems = JSONArray()
        cartTotal?.productItems?.forEach { item ->
            productItems.put(item)
        }
        val parmas = bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product")
        parmas.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productItems.toString())
        parmas.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS,
                cartTotal?.itemQTY ?: 0)
        parmas.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1)
        parmas.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        appEventsLogger.logEvent("view_cart",
                cartTotal?.baseGrandTotal ?: 0.0,
                parmas)
        val params = JSONObject()
        params.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productItems.toString())
        params.put(AppEventsConstants.EVENT_PARAM_NUM_ITEMS,
                cartTotal?.itemQTY ?: 0)
        params.put(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1)
        params.put(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        mixpanelAPI?.track("view_cart", params)
    }

    /**
     * Product view, with the same two-path rule as eventAddToCard. The first data layer item is
     * used when present; otherwise the product's own fields are used. Facebook and Selrotia are sent
     * on both paths.
     */
    fun eventViewItem(
        product: ProductItem?,
        colorId: String?,
        variant: String?,
        variantPrice: String?,
        health: String?,
        selectedQuantity: Long?,
        price: Double?,
        currency: String?,
        selectedOptionText: String?,
        selrotiaRef: String?
    ) {
        // selectedQuantity defaults to 1 and is only used by the fallback Mixpanel payload.
        val quantity = (selectedQuantity ?: 1).toInt()
        val selrotiaPrice = price ?: 0.0
        // As in eventAddToCard, an empty items list counts as missing and takes the product-field
        // path.
        val item = product?.dataLayer?.items?.getOrNull(0)
        if (item == null) {
            // Firebase & view_item
            val firebaseItem = Bundle()
            firebaseItem.putString(FirebaseAnalytics.Param.ITEM_ID, product?.sku ?: "")
            firebaseItem.putString(FirebaseAnalytics.Param.ITEM_NAME, product?.name ?: "")
            firebaseItem.putString(FirebaseAnalytics.Param.DISCOUNT,
                    product?.discountText ?: "0.0")
            firebaseItem.putString(FirebaseAnalytics.Param.ITEM_BRAND,
                    product?.brand ?: "")
            firebaseItem.putString(FirebaseAnalytics.Param.ITEM_VARIANT,
                    product?.color ?: "")
            firebaseItem.putDouble(FirebaseAnalytics.Param.PRICE,
                    product?.price ?: 0.0)
            product?.categories?.forEachIndexed { index, category ->
                when (index) {
                    0 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,
                            category._name ?: "")
                    1 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2,
                            category._name ?: "")
                    2 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3,
                            category._name ?: "")
                    3 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4,
                            category._name ?: "")
                    4 -> firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5,
                            category._name ?: "")
                }
            }
            val firebaseParmas = Bundle()
            firebaseParmas.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            // The value is the product's minPrice and the currency is USD on this path.
            firebaseParmas.putDouble(FirebaseAnalytics.Param.VALUE,
                    product?.minPrice ?: 0.0)
            firebaseParmas.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                    arrayOf(firebaseItem))
            firebaseAnalytics.logEvent("view_item", firebaseParmas)
            // Mixpanel view_iew_item
            val mixpanelParmas = JSONObject()
            mixpanelParmas.put(FirebaseAnalytics.Param.ITEM_ID, variant)
            mixpanelParmas.put(FirebaseAnalytics.Param.ITEM_NAME, variantPrice)
            mixpanelParmas.put(FirebaseAnalytics.Param.ITEM_CATEGORY, health)
            mixpanelParmas.put(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
            mixpanelParmas.put(FirebaseAnalytics.Param.VALUE, selrotiaPrice)
            mixpanelParmas.put(FirebaseAnalytics.Param.PRICE, selrotiaPrice)
            mixpanelParmas.put(FirebaseAnalytics.Param.CURRENCY, currency)
            mixpanelAPI?.track("view_item", mixpanelParmas)
        } else {
            val itemRaw = product?.dataLayer?.items?.getOrNull(0)
            if (itemRaw != null) {
                // Firebase & view_item
                val firebaseItem = Bundle()
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_ID,
                        itemRaw.itemId ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_NAME,
                        itemRaw.itemName ?: "")
                firebaseItem.putDouble(FirebaseAnalytics.Param.DISCOUNT,
                        itemRaw.discount ?: 0.0)
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_BRAND,
                        itemRaw.itemBrand ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_VARIANT,
                        itemRaw.itemVariant ?: "")
                firebaseItem.putDouble(FirebaseAnalytics.Param.PRICE,
                        itemRaw.price ?: 0.0)
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,
                        itemRaw.itemCategory ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2,
                        itemRaw.itemCategory2 ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3,
                        itemRaw.itemCategory3 ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4,
                        itemRaw.itemCategory4 ?: "")
                firebaseItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5,
                        itemRaw.itemCategory5 ?: "")
                val firebaseParmas = Bundle()
                // The currency and value come from the data layer, with USD and 0.0 used when they
                // are missing.
                firebaseParmas.putString(FirebaseAnalytics.Param.CURRENCY,
                        product?.dataLayer?.currency ?: "USD")
                firebaseParmas.putDouble(FirebaseAnalytics.Param.VALUE,
                        product?.dataLayer?.value ?: 0.0)
                firebaseParmas.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                        arrayOf(firebaseItem))
                firebaseAnalytics.logEvent("view_item", firebaseParmas)
                // Mixpanel add view_iew_item
                val params = JSONObject()
                params.put(FirebaseAnalytics.Param.ITEM_ID, itemRaw.itemId)
                params.put(FirebaseAnalytics.Param.ITEM_NAME, itemRaw.itemName)
                params.put(FirebaseAnalytics.Param.ITEM_CATEGORY, itemRaw.itemCategory)
                params.put(FirebaseAnalytics.Param.QUANTITY, itemRaw.quantity ?: 1)
                params.put(FirebaseAnalytics.Param.VALUE,
                        product?.dataLayer?.value ?: 0.0)
                params.put(FirebaseAnalytics.Param.PRICE, itemRaw.price ?: 0.0)
                params.put(FirebaseAnalytics.Param.CURRENCY,
                        product?.dataLayer?.currency ?: "USD")
                mixpanelAPI?.track("view_item", params)
            }
        }
        // Facebook view_iew_item
        facebookLogViewedContentEvent("product_group", variantPrice, variant,
                currency, selrotiaPrice)
        // Selrotia view_iew_item
        trackSelrotiaBrowsedProduct(
            variant,
            selectedOptionText,
            " ",
            " ",
            health,
            selrotiaRef,
            variantPrice
        )
    }

    /**
     * The list size is sent under item_list_id as text, "0" when null. The same bundle goes to
     * Firebase and Facebook.
     */
    fun eventViewItemList(itemCategory: String?, size: Int?) {
        val bundle = bundleOf("item_list_name" to itemCategory)
        bundle.putString("item_list_id", size?.toString() ?: "0")
        firebaseAnalytics.logEvent("view_item_list", bundle)
        // Facebook view_item_list
        appEventsLogger.logEvent("view_item_list", bundle)
        val params = JSONObject()
        params.put(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        mixpanelAPI?.track("view_item_list", params)
    }

    /**
     * s is passed to Selrotia as the search success flag.
     */
    fun eventViewSearchResult(searchTerm: String?, s: String?) {
        // Firebase and Facebook share one bundle. Matomo records a site search for the term, and
        // Mixpanel gets it under SEARCH_TERM.
        val bundle = bundleOf("search_term" to searchTerm)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)
        // Matomo view_search_result
        TrackHelper.track()
            .dimension(2, "Android")
            .dimension(3, uiConfig.appVersionName)
            .search(searchTerm)
            .with(matomoTracker)
        // Mixpanel view_search_result
        val params = JSONObject()
        params.put(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        mixpanelAPI?.track(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, params)
        // Facebook view_search_result
        appEventsLogger.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)
        // Selrotia view_search_result
        trackSelrotiaSearch(searchTerm, s)
    }

    /**
     * Mixpanel identify and the profile properties are set only for a non-blank email. Crashlytics
     * is given the stored email and id whatever that check decides.
     */
    fun initUserProfile() {
        val userEmail = UserStore.getUserEmail()
        val userFirstName = UserStore.getUserFirstName()
        val userLastName = UserStore.getUserLastName()
        val userId = UserStore.getUserId()
        if (!(userEmail == null || userEmail.isBlank())) {
            // Mixpanel identify
            mixpanelAPI?.identify(userEmail, true)
            // \$ escapes Kotlin's string template, so the keys are literally $first_name,
            // $last_name and $email, which are Mixpanel's reserved profile properties.
            mixpanelAPI?.people?.set("\$first_name", userFirstName)
            mixpanelAPI?.people?.set("\$last_name", userLastName)
            mixpanelAPI?.people?.set("\$email", userEmail)
        }
        // Crashlytics sign in
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(userEmail)
        crashlytics.setCustomKey("user_id", userId)
    }

    /**
     * Only here is Mixpanel's opt-out state checked before tracking. The other Mixpanel calls in
     * this class do not check it. Facebook receives an empty bundle.
     */
    fun logAddToCartForRaffle() {
        val params = Bundle()
        // mixpanelAPI is a private val, so the null check smart-casts it and the calls below need
        // no ?. operator.
        if (mixpanelAPI != null && !mixpanelAPI.hasOptedOutTracking()) {
            mixpanelAPI.track("raffle_add_to_cart", null)
        }
        appEventsLogger.logEvent("raffle_add_to_cart", params)
    }

    /**
     * The code defaults to "" and the id to "0". The id is sent as a string to both Facebook and
     * Mixpanel.
     */
    fun logCancelRaffle(code: String?, id: Int?) {
        val argCode = code ?: ""
        val argID = id?.toString() ?: "0"
        // Facebook RaffleCancel
        val params = Bundle()
        params.putString(PARAM_CODE, argCode)
        params.putString("id", argID)
        appEventsLogger.logEvent("raffle_cancel", params)
        // Mixpanel RaffleCancel
        val mParam = JSONObject()
        mParam.put(PARAM_CODE, argCode)
        mParam.put("id", argID)
        mixpanelAPI?.track("raffle_cancel", mParam)
    }

    /**
     * The raffle's own code takes priority over the code argument, and the status is "N/A" without
     * a raffle. For example, a null raffle with code "ABC" sends code "ABC", status "N/A" and id
     * "0".
     */
    fun logOpenRaffle(raffle: RaffleItem?, code: String?) {
        val argCode = raffle?.code ?: (code ?: "")
        val argStatus = raffle?.labelStatus ?: "N/A"
        val argId = raffle?.raffleId?.toInt()?.toString() ?: "0"

        // Facebook RaffleOpen
        val params = Bundle()
        params.putString("status", argStatus)
        params.putString(PARAM_CODE, argCode)
        params.putString("id", argId)
        appEventsLogger.logEvent("raffle_open", params)
        // Mixpanel RaffleOpen
        val mParam = JSONObject()
        mParam.put("status", argStatus)
        mParam.put(PARAM_CODE, argCode)
        mParam.put("id", argId)

        mixpanelAPI?.track("raffle_open", mParam)
    }

    fun logPushConfirmRaffle(status: String?) {
        val firebaseParams = bundleOf("status" to status)
        // Mixpanel RafflePushConfirm
        val mParam = JSONObject()
        mParam.put("status", status)
        mixpanelAPI?.track("raffle_push_confirm", mParam)
        // Facebook RafflePushConfirm
        appEventsLogger.logEvent("raffle_push_confirm", firebaseParams)
    }

    fun logPushReceiveForRaffle(status: String?) {
        // Facebook RafflePushReceived
        val firebaseParams = bundleOf("status" to status)
        appEventsLogger.logEvent("raffle_push_receive", firebaseParams)
        // Mixpanel RafflePushReceived
        val mParam = JSONObject()
        mParam.put("status", status)
        mixpanelAPI?.track("raffle_push_receive", mParam)
    }

    fun logRegisterIssueRaffle(code: String?, err: ParsedNetworkError?, raffleId: Int?) {
        val argCode = code ?: ""
        val argErrCode = err?.code?.toString() ?: "0"
        val argErrMsg = if (err != null) err.message else ""
        val argId = raffleId?.toString() ?: "0"
        // Joins the error code and message with " - ". For example, code 422 and message "Size
        // sold out" give "422 - Size sold out". A null error gives "0 - ", and a null message
        // inside an error is written as "null".
        val argError = "$argErrCode - $argErrMsg"
        // Facebook RegisterEntryIssue
        val params = Bundle()
        params.putString(PARAM_CODE, argCode)
        params.putString("error", argError)
        params.putString("id", argId)
        appEventsLogger.logEvent("raffle_register_issue", params)

        // Mixpanel RegisterEntryIssue
        val mParam = JSONObject()
        mParam.put(PARAM_CODE, argCode)
        mParam.put("error", argError)
        mParam.put("id", argId)

        mixpanelAPI?.track("raffle_register_issue", mParam)
    }

    /**
     * Firebase and Facebook share the same bundle holding the code, "" when null, and the id, "0"
     * when null.
     */
    fun logRegisterRaffle(code: String?, raffleId: Int?) {
        val argCode = code ?: ""
        val argId = raffleId?.toString() ?: "0"
        // Firebase RegisterForRaffle
        val firebaseParams = Bundle()
        firebaseParams.putString(PARAM_CODE, argCode)
        firebaseParams.putString("id", argId)
        firebaseAnalytics.logEvent("raffle_register", firebaseParams)
        // Facebook RegisterForRaffle
        appEventsLogger.logEvent("raffle_register", firebaseParams)
        // Mixpanel RegisterForRaffle
        val mParam = JSONObject()
        mParam.put(PARAM_CODE, argCode)
        mParam.put("id", argId)
        mixpanelAPI?.track("raffle_register", mParam)
    }

    fun setCurrentScreen(
        activityName: String?,
        firebaseScreenName: String,
        addLogToFirebase: Boolean,
        matomoUrl: String? = null
    ) {
        // A null activityName returns before anything is sent, so no tracker logs the screen.
        if (activityName == null) return

        // Firebase SCREEN_VIEW and the Matomo screen are sent only when addLogToFirebase is true.
        // Matomo additionally needs a matomoUrl. For example, ("x", "Checkout", true,
        // MATOMO_URL_CHECKOUT) sends to all three trackers, while false sends only to Mixpanel.
        if (addLogToFirebase) {
            val firebaseParams = Bundle()
            firebaseParams.putString(FirebaseAnalytics.Param.SCREEN_NAME, firebaseScreenName)
            // The screen class is set to the same text as the screen name.
            firebaseParams.putString(FirebaseAnalytics.Param.SCREEN_CLASS, firebaseScreenName)

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, firebaseParams)
            matomoUrl?.let {
                TrackHelper.track()
                    .dimension(2, "Android")
                    .dimension(3, uiConfig.appVersionName)
                    .screen(it)
                    .title(firebaseScreenName)
                    .with(matomoTracker)
            }
        }

        // Mixpanel always gets the activity name, never the Firebase screen name.
        val params = JSONObject()
        params.put(FirebaseAnalytics.Param.SCREEN_NAME, activityName)

        mixpanelAPI?.track(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    fun setUTMAnalytics(campaignId: String?, data: JSONObject) {
        val campaign = data.optString("utm_campaign", "")
        val medium = data.optString("utm_medium", "")
        val source = data.optString("utm_source", "")
        val term = data.optString("utm_term", "")
        val content = data.optString("utm_content", "")

        val firebaseParms = Bundle()
        firebaseParms.putString(FirebaseAnalytics.Param.CAMPAIGN, campaign)
        firebaseParms.putString(FirebaseAnalytics.Param.MEDIUM, medium)
        firebaseParms.putString(FirebaseAnalytics.Param.SOURCE, source)
        firebaseParms.putString(FirebaseAnalytics.Param.TERM, term)
        firebaseParms.putString(FirebaseAnalytics.Param.CONTENT, content)
    }

    /**
     * The same three keys go to Firebase, Facebook and Mixpanel. Facebook and Mixpanel reuse
     * Firebase's event and parameter names.
     */
    fun shareProduct(sku: String?) {
        val firebaseParam = Bundle()
        firebaseParam.putString(FirebaseAnalytics.Param.METHOD, "App")
        firebaseParam.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
        firebaseParam.putString(FirebaseAnalytics.Param.ITEM_ID, sku ?: "")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, firebaseParam)

        val fbParam = Bundle()
        fbParam.putString(FirebaseAnalytics.Param.METHOD, "App")
        fbParam.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
        fbParam.putString(FirebaseAnalytics.Param.ITEM_ID, sku ?: "")
        appEventsLogger.logEvent(FirebaseAnalytics.Event.SHARE, fbParam)

        val mixpanelParam = JSONObject()
        mixpanelParam.put(FirebaseAnalytics.Param.METHOD, "App")
        mixpanelParam.put(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
        mixpanelParam.put(FirebaseAnalytics.Param.ITEM_ID, sku ?: "")
        mixpanelAPI?.track(FirebaseAnalytics.Event.SHARE, mixpanelParam)
    }

    /**
     * Reads the five utm fields, each "" when missing, and logs them to Facebook only, under
     * application_install_utm.
     */
    fun trackBranchInstall(data: JSONObject) {
        val campaign = data.optString("utm_campaign", "")
        val medium = data.optString("utm_medium", "")
        val source = data.optString("utm_source", "")
        val term = data.optString("utm_term", "")
        val content = data.optString("utm_content", "")

        val appEventsParams = Bundle()
        appEventsParams.putString("utm_campaign", campaign)
        appEventsParams.putString("utm_medium", medium)
        appEventsParams.putString("utm_source", source)
        appEventsParams.putString("utm_term", term)
        appEventsParams.putString("utm_content", content)
        appEventsLogger.logEvent("application_install_utm", appEventsParams)
    }

    /**
     * A missing utm_medium falls back to link_type, a missing utm_source to "branch", and a
     * missing utm_content to the sku. For example, {sku: "X1", link_type: "product"} with no utm
     * keys gives medium "product", source "branch" and content "X1".
     */
    fun trackBranchOpen(data: JSONObject) {
        val campaign = data.optString("utm_campaign", "")
        val medium = data.optString("utm_medium", data.optString("link_type", ""))
        val source = data.optString("utm_source", "branch")
        val sku = data.optString("sku", "")
        val term = data.optString("utm_term", "")
        val content = data.optString("utm_content", sku)

        val appEventsParams = Bundle()
        appEventsParams.putString("utm_campaign", campaign)
        appEventsParams.putString("utm_medium", medium)
        appEventsParams.putString("utm_source", source)
        appEventsParams.putString("utm_term", term)
        appEventsParams.putString("utm_content", content)
        appEventsLogger.logEvent("application_open_utm", appEventsParams)
    }

    /**
     * A raw request, so each field is set only when it is not blank. parentId supplies both the
     * title (through toSeldetraCategoryTitle) and the ecommerce category _pkc.
     */
    fun trackMatomoCategoryView(categoryUrl: String?, parentId: String?) {
        val categoryName = parentId?.toSeldetraCategoryTitle()
        // Dimensions 1 to 3 are set as raw parameters, because this request does not go through
        // TrackHelper.
        val analyticsRequest = TrackMe()
        analyticsRequest.set("dimension1", "Apps")
        analyticsRequest.set("dimension2", "Android")
        analyticsRequest.set("dimension3", uiConfig.appVersionName)
        if (!categoryUrl.isNullOrBlank()) {
            analyticsRequest.set("url", categoryUrl)
        }
        if (!categoryName.isNullOrBlank()) {
            analyticsRequest.set("action_name", categoryName)
        }
        if (!parentId.isNullOrBlank()) {
            analyticsRequest.set("_pkc", parentId)
        }
        // A null tracker means the request is built but not sent.
        matomoTracker?.track(analyticsRequest)
    }

    /**
     * Builds a raw Matomo product view in which sku is always set as _pks. The URL, name, category
     * and price are added only when present.
     */
    fun trackMatomoProductView(
        productUrl: String?,
        categoryName: String?,
        sku: String,
        skuName: String?,
        categoryId: String?,
        priceUsd: Double?
    ) {
        val analyticsRequest = TrackMe()
        analyticsRequest.set("dimension1", "Apps")
        analyticsRequest.set("dimension2", "Android")
        analyticsRequest.set("dimension3", uiConfig.appVersionName)
        if (!productUrl.isNullOrBlank()) {
            analyticsRequest.set("url", productUrl)
        }
        if (!categoryName.isNullOrBlank()) {
            analyticsRequest.set("action_name", categoryName)
        }
        analyticsRequest.set("_pks", sku)
        if (!skuName.isNullOrBlank()) {
            analyticsRequest.set("_pkn", skuName)
        }
        if (!categoryId.isNullOrBlank()) {
            analyticsRequest.set("_pkc", categoryId)
        }
        // The price is formatted with toMatomoPriceExact only when it is non-null, so a missing
        // price leaves _pkp unset.
        if (priceUsd != null) {
            analyticsRequest.set("_pkp", priceUsd.toMatomoPriceExact())
        }

        matomoTracker?.track(analyticsRequest)
    }

    fun setUTMAnalytics(uriParam: String?) {
        try {
            // Uri.parse throws for a null string, and getQueryParameter throws for an opaque URI
            // such as a mailto link. Both end in the catch, and nothing is sent.
            val uri = Uri.parse(uriParam)
            val campaign = uri.getQueryParameter("utm_campaign") ?: ""
            val medium = uri.getQueryParameter("utm_medium") ?: ""
            val content = uri.getQueryParameter("utm_content") ?: ""
            val source = uri.getQueryParameter("utm_source") ?: ""
            val term = uri.getQueryParameter("utm_term") ?: ""

            val firebaseParms = Bundle()
            firebaseParms.putString(FirebaseAnalytics.Param.CAMPAIGN, campaign)
            firebaseParms.putString(FirebaseAnalytics.Param.MEDIUM, medium)
            firebaseParms.putString(FirebaseAnalytics.Param.SOURCE, source)
            firebaseParms.putString(FirebaseAnalytics.Param.TERM, term)
            firebaseParms.putString(FirebaseAnalytics.Param.CONTENT, content)

            val mixpanelParms = JSONObject().apply {
                put(FirebaseAnalytics.Param.CAMPAIGN, campaign)
                put(FirebaseAnalytics.Param.MEDIUM, medium)
                put(FirebaseAnalytics.Param.SOURCE, source)
                put(FirebaseAnalytics.Param.TERM, term)
                put(FirebaseAnalytics.Param.CONTENT, content)
            }
            // Mixpanel receives the five utm values under Firebase's parameter names, each "" when
            // absent.
            mixpanelAPI?.track("campaign_details", mixpanelParms)
        } catch (e: Exception) {
            // URI_INVALID
        }
    }

    fun trackBranchOpen(uriParam: String?) {
        try {
            val uri = Uri.parse(uriParam)
            val linkType = uri.getQueryParameter("link_type") ?: ""
            val sku = uri.getQueryParameter("sku") ?: ""
            val campaign = uri.getQueryParameter("utm_campaign") ?: ""
            // getQueryParameter returns null only when the parameter is absent, so a parameter
            // that is present but empty stays "" instead of falling back. The fallbacks match the
            // JSON version of trackBranchOpen.
            val medium = uri.getQueryParameter("utm_medium") ?: linkType
            val content = uri.getQueryParameter("utm_content") ?: sku
            val source = uri.getQueryParameter("utm_source") ?: "branch"
            val term = uri.getQueryParameter("utm_term") ?: ""

            val appEventsParams = Bundle()
            appEventsParams.putString("utm_campaign", campaign)
            appEventsParams.putString("utm_medium", medium)
            appEventsParams.putString("utm_source", source)
            appEventsParams.putString("utm_term", term)
            appEventsParams.putString("utm_content", content)
            appEventsLogger.logEvent("application_open_utm", appEventsParams)
        } catch (e: Exception) {
            // URI_INVALID
        }
    }

    /**
     * The value string is what eventTrackLoyaltyCardActivation sends to Mixpanel as status.
     */
    enum class LoyaltyCardActivationStatus(val value: String) {
        FAILED("failed"),
        FAILED_IN_ACTIVATION("failed_activation"),
        FAILED_IN_PROFILE("failed_profile"),
        STARTED("started"),
        ACTIVATED("activated"),
        RETRY("retry")
    }
}
