/*
 * Holds the event names and parameter keys used for analytics as compile-time string constants,
 * grouped in nested objects. Callers write paths such as
 * AnalyticsConstant.AnalyticEventNames.Raffle.RAFFLE_OPEN. Nothing here holds state or runs code.
 * Each const val is inlined at its use sites, so a changed value reaches only code that is
 * recompiled.
 */
package com.seldetra.core.android.utils.analytic

object AnalyticsConstant {
    /**
     * Category strings are kept next to the event names here rather than in a separate object.
     */
    object AnalyticEventNames {

        const val RAFFLE_CATEGORY = "raffles"
        const val EVENTS_CATEGORY = "events"
        const val BEACONS_CATEGORY = "beacons"

        const val SHOW_NOTIFICATION_CATEGORY = "show_notification"
        const val CLICK_NOTIFICATION_CATEGORY = "beacon_message_click"
        const val API_ERROR = "api_error"

        const val ANALYTICS_EVENT_SELECTED_SCREEN = "selected_screen"
        const val ANALYTICS_EVENT_BEACON_LOCATION_PERMISSIONS = "location_permissions"

        const val ACTION_VIEW_EVENT_ITEM = "action_view_event_item"
        const val VIEW_EVENT_ITEM = "view_event_item"

        /**
         * All of these start with online_ except ONLINE_PRODUCT, whose string is product_online.
         */
        object Online {
            const val ONLINE_PRODUCT = "product_online"
            const val ONLINE_PUSH_RECEIVE_SALES_TOKEN = "online_push_received_sales_token"
            const val ONLINE_PUSH_RECEIVED_CONFIRM = "online_push_received_confirm"
            const val ONLINE_PUSH_CONFIRMED = "online_push_confirmed"
            const val ONLINE_PUSH_CONFIRMED_ISSUE = "online_push_confirmed_issue"
            const val ONLINE_SALES_TOKEN_PURCHASED = "online_sales_token_purchased"
            const val ONLINE_PRODUCT_REGISTERED = "online_product_registered"
            const val ONLINE_SALES_TOKEN_ACTIVATED_ISSUE = "online_sales_token_activated_issue"
            const val ONLINE_SALES_TOKEN_ACTIVATED = "online_sales_token_activated"
            const val ONLINE_PRODUCT_OPENED = "online_product_opened"
        }

        /**
         * A constant's name and its string can differ. RAFFLE_ADD_TO_CARD sends
         * raffle_add_to_cart, and RAFFLE_REGISTERED sends raffle_register.
         */
        object Raffle {
            const val RAFFLE_PUSH_RECEIVE = "raffle_push_receive"
            const val RAFFLE_PUSH_CONFIRM = "raffle_push_confirm"
            const val RAFFLE_OPEN = "raffle_open"
            const val RAFFLE_ADD_TO_CARD = "raffle_add_to_cart"
            const val RAFFLE_REGISTERED = "raffle_register"
            const val RAFFLE_CANCEL = "raffle_cancel"
            const val RAFFLE_REGISTERED_ISSUE = "raffle_register_issue"
        }
    }

    /**
     * Parameter keys attached to events. One string can sit under more than one constant: CODE and
     * STATUS here share their strings with Raffle.CODE and Raffle.STATUS.
     */
    object AnalyticEventParams {
        const val TYPE_FIELD= "type"
        const val BODY = "body"
        const val SCREEN_NAME = "screen_name"
        const val ANALYTICS_EVENT_REMOVE_FROM_WISHLIST = "remove_from_wishlist"
        const val STATUS = "status"
        const val UUID = "uuid"
        const val SUBSCRIPTION_STORE_NAME = "subscription_store_name"
        const val SALES_REP = "sales_rep"
        const val STORE_ID = "store_id"
        const val CODE = "code"
        const val DEEP_LINK = "deep_link"
        const val PLAN = "plan"
        const val LOCAL_ALWAYS_ENABLED = "always_enabled"
        const val LOCAL_ENABLED_WHEN_APP_OPENED = "enabled_when_app_opened"
        const val LOCATION_DISABLED = "disabled"
        const val PICKUP_STORE_NAME = "pickup_store_name"
        const val NOTIFICATION_ID = "notification_id"

        object Raffle {
            const val ID = "id"
            const val CODE = "code"
            const val STATUS = "status"
            const val ERROR = "error"
        }
    }
}
