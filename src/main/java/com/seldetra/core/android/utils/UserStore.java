package com.seldetra.core.android.utils;

import android.content.SharedPreferences;

import com.orhanobut.hawk.h_2;
import com.seldetra.core.android.raffle.model.SalesTokenBannerState;

import storage.UpdateDataStep;

import org.joda.time.DateTime;

/**
 * Static facade over the UpdateDataStep key-value store. Every value lives under one of the string
 * keys below, and UpdateDataStep.put takes the value first and the key second throughout. Getters
 * treat a null read as "unset" and return a fixed default. A stored value of another type than the
 * getter casts to fails with ClassCastException.
 */
public class UserStore {
    /**
     * These key strings are what gets persisted. Changing one leaves data saved under the old
     * string unread, so treat the strings as fixed even where they differ from the constant name.
     */
    public static final String USER_TOKEN = "user_token";
    public static final String USER_UID = "user_uid";
    /**
     * The key string does not follow the constant name; getUserId and setUserId both go through
     * this constant.
     */
    public static final String USER_ID = "customer_user_id";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_FIRST_NAME = "user_first_name";
    public static final String USER_LAST_NAME = "user_last_name";
    public static final String NEED_SHOW_REGISTRATION = "need_show_registration";
    public static final String NEED_REGISTER_DEVICE_TOKEN = "need_register_device_token";
    public static final String USER_DEVICE_TOKEN = "user_device_token";
    public static final String USER_CART_ITEMS_COUNT = "user_cart_items_count";
    public static final String USER_CART_MINE_ID = "user_cart_mine_id";
    public static final String LAST_SELECTED_SHIPPING_METHOD_CODE = "iii_last_selected_shipping_method_code";
    public static final String SERVER_URL = "server_url";
    public static final String DEBUG_MODE_STATUS = "debug_mode_status";
    public static final String CATEGORY_BRAND = "category_brand";
    public static final String CATEGORY_BRAND_KAZBAH = "category_brand_kazbah";
    public static final String CATEGORY_NEW_RELEASES = "category_new_releases";
    public static final String CATEGORY_RELEASES_KAZBAH = "category_releases_kazbah";
    public static final String CATEGORY_ROOT_ALTERNATIVE_ID = "category_alternative_id";
    public static final String CATEGORY_ROOT_MAIN_ID = "category_root_main_id";
    public static final String WIN_TEMPLATE_STORE = "win_template_store";
    public static final String WIN_TEMPLATE_ONLINE = "win_template_online";
    public static final String ENABLED_EXPEDITE_SHIPPING = "enabled_expedite";
    public static final String EXPEDITE_SHIPPIGN_ICON = "expedite_shipping_icon";
    public static final String SELECTED_AFFIRM = "selected_affirm";
    public static final String SELECTED_ZIPCODE = "selected_zipcode";
    public static final String INFO_PICKUP_ENABLE_SHIPPING = "i_pickup_enable_shipping";
    public static final String INFO_PICKUP_MESSAGE_INSTOCK = "i_pickup_message_instock";
    public static final String INFO_PICKUP_MESSAGE_OUTSTOCK = "i_pickup_message_outstock";
    public static final String INFO_PICKUP_ENABLE_ON_PRODUCT = "i_pickup_enable_on_product";
    public static final String INFOR_PICKUP_BUTTON_INSTOCK = "i_pcikup_button_instock";
    public static final String PRODUCT_WAITING_MESSAGE = "product_waiting_message";
    public static final String BUBBLE_ONE_WAITING_MESSAGE = "bubble_one_waiting_msg";
    public static final String BUBBLE_MANY_WAITING_MESSAGE = "bubble_many_waiting_msh";
    public static final String BUBBLE_SHORT_MESSAGE = "bb_short_message";
    public static final String CANCEL_ORDER_CONFIRMATION = "cancel_order_confirmation";
    public static final String SIGN_OUT_ACTIVE_PRODUCT_WARNING = "signout_active_product_warning";
    public static final String SIGN_OUT_ACTIVE_DRAWING_WARNING = "signout_active_drawing_warning";
    public static final String RAFFLE_STORED_CODE = "raffle_store_code";
    public static final String RAFFLE_DEVICE_UID = "raffle_device_uid";
    public static final String RAFFLE_SAVED_SOURCE_ACTION = "raffle_saved_source_action";
    public static final String ENABLED_SAVED_CARDS = "enable_saved_cards";
    public static final String ENABLED_PUSH_CONFIRM_LOG = "enabled_push_confirm_log";
    public static final String ENDPOINT_LIVE_AMAZON = "endpoint_live_amazon";
    public static final String ENDPOINT_STAGE_AMAZON = "endpoint_stage_amazon";
    public static final String ONLINE_PRODUCT_RELOAD_TIMEOUT = "online_products_reload_timeout";
    public static final String AUTOCOMPLETE_ENABLED = "autocomplete_enabled";
    public static final String ENDPOINT_AUTOCOMPLETE_SEARCH = "endpoint_autocomplete_search";
    public static final String ENDPOINT_NEXTOPIA_SEARCH = "endpoint_nextopia_search";
    public static final String NEXTOPIA_PRIVATE_CLIENT_ID = "nextopia_private_client_id";
    public static final String ACNEXTOPIACID = "ac_nextopia_cid";
    public static final String PRODUCT_SELECTED_RECOMMENDATION_TYPE = "pr_sl_recommend_type";
    public static final String SP_RECOMMEND_TAG = "sp_recommend_tag";
    public static final String MY_STORE_CODE = "my_store_code";
    public static final String FAST_CART_STATUS = "fast_cart_status";
    /**
     * Stored as "user_quote_cart_id", not a "guest" string; only this constant links the setter,
     * getter and removeGustId.
     */
    public static final String USER_GUEST_QUOTE_ID = "user_quote_cart_id";
    public static final String ENABLED_AFFIRM = "enabled_affirm";
    public static final String ST_FINISH_ALERT_TIMEOUT = "st_finish_alert_timeout";
    public static final String ST_FINISH_ALERT_MESSAGE = "st_finish_alert_message";
    public static final String SEARCH_SPRING_RECOMMEND_URL = "search_sp_recommend_url";
    public static final String SEARCH_SPRING_SITE_ID = "sp_site_id";
    public static final String SEARCH_SPRING_SEARCH_URL = "search_sp_search_url";
    public static final String LIVE_ACTIVITY_ENABLED = "live_activity_enabled";
    public static final String GREEN_REWARDS_ENABLED = "green_rewards_enabled";
    public static final String GREEN_REWARDS_HEALTH_CONNECT_ACTIVE = "gr_health_connect_active";
    public static final String GREEN_REWARDS_GOOGLE_FIT_ACTIVE = "gr_google_fit_active";
    public static final String USER_REWARDS_POINT_BALANCE = "user_rpoint_balance";
    public static final String USER_REWARDS_CURRENCY = "usr_rew_cur";
    public static final String LOYALTY_CARD_LINK = "loyalty_card_link";
    public static final String USER_LOYALTY_ACTIVATED = "user_loyalty_activated";
    public static final String RELEASE_INFO_BUTTON_URL = "release_info_btn_url";
    public static final String RELEASE_INFO_BUTTON_TITLE = "release_info_btn_title";
    public static final String LAST_NOTIFICATION_PAGE_CHECK_DATE = "notification_list_check_date";
    public static final String NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY = "nsst_live_acitivity";
    public static final String SPECIAL_LOGO_URL_DARK = "special_logo_url_dark";
    public static final String SPECIAL_LOGO_URL_LIGHT = "special_logo_url_light";
    public static final String LOYALTY_ACTIVATION_DELAY = "loyalty_activation_delay";
    public static final String SEARCH_SELECTED_TYPE = "search_selected_type";
    public static final String ACCOUNT_FETCHED_AFTER_LOGIN = "account_fetched_al";
    public static final String APPLICATION_NAME = "application_internal_name";
    public static final String SALES_TOKEN_PUSH_DATA = "sal_tok_push_data";
    public static final String PRODUCT_RAFFLE_ENTERED_BUTTON = "product_raffle_entered_button";
    public static final String PRODUCT_RAFFLE_ENTERED_BODY = "product_raffle_entered_body";
    public static final String IS_STORES_LOYALTY_ENABLED = "is_stores_loyalty_enabled";
    public static final String GREEN_REWARDS_USER_STATUS = "green_rewards_user_status";
    public static final String SUNBIT_USER_STATUS = "sunbit_user_status";
    public static final String ACCOUNT_COUPONS_IS_ENABLED = "acc_coupons_is_enabled";
    public static final String SALES_TOKEN_BANNER_STATE = "sal_tok_banner_state";
    public static final String USER_SELECTED_STORE = "user_selected_store";
    public static final String RELATED_MESSAGE_TITLE = "related_message_title";
    public static final String PRODUCT_REQUEST_BUTTON_TITLE = "pr_request_btn_title";
    public static final String PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE = "pr_req_btn_add_token";
    public static final String PRODUCT_DRAW_CONFIRM_BODY = "product_draw_confirm_body";
    public static final String PRODUCT_DRAW_CONFIRM_TITLE = "product_draw_confirm_title";
    public static final String PRODUCT_DRAW_PAUSED_MESSAGE = "product_draw_paused_message";
    public static final String HOME_PAGE_MAIN = "home_page_main";
    public static final String HOME_PAGE_ALTERNATIVE = "home_page_alt";
    public static final String HOME_PAGE_IS_NATIVE = "home_page_is_native";
    public static final String HOME_PAGE_FASHION_PAGE_ID = "home_page_fashion_page_id";
    public static final String HOME_PAGE_ATHLETIC_PAGE_ID = "home_page_athletic_page_id";
    public static final String HOME_PAGE_FASHION_BLOCK_ID = "home_page_fashion_block_id";
    public static final String HOME_PAGE_ATHLETIC_BLOCK_ID = "home_page_athletic_block_id";
    public static final String HOME_PAGE_UPDATE_INTERVAL = "home_page_update_interval";
    public static final String IN_APP_REVIEW_SHOWED_2 = "in_app_rev_sh2";
    public static final String LAST_SYNC_STEP_DATA = "last_sync_step_data";
    /**
     * Writes under a literal key. It must stay equal to ACTIVE_FACEBOOK_SESSION and to the literal
     * in the getter below, or reads miss the write.
     */
    public static void isActiveFaceBookSession(Boolean activeFaceBookSession){
        UpdateDataStep.put(activeFaceBookSession,"active_facebook_session");
    }
    /**
     * Reads false when nothing was ever stored.
     */
    public static Boolean isActiveFacebookSession(){
        Object value = UpdateDataStep.get("active_facebook_session");
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    /**
     * Declared after the two methods that use the same string as a literal. Keep all three
     * identical.
     */
    public static final String ACTIVE_FACEBOOK_SESSION = "active_facebook_session";

    /**
     * Reports whether a token entry exists at all; the token's value is never read. After
     * resetUser removes USER_TOKEN this returns false.
     */
    public static boolean checkUser() {
        UpdateDataStep hawk = UpdateDataStep.instance;
        // Fails fast when the store instance is null, instead of reading from storage that does
        // not exist. This is the only method here that checks for that state.
        if (hawk == null) {
            throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
        }
        // Uses SharedPreferences.contains, so this tests only for the key's presence. An entry
        // holding an empty string still counts as a signed-in user.
        return ((SharedPreferences) ((h_2) hawk.storage).a).contains(USER_TOKEN);
    }

    /**
     * Always prefixes "Bearer ". With no token stored, the result is "Bearer " followed by
     * nothing, so use checkUser, not this value, to decide whether a user is signed in.
     */
    public static String getUserToken() {
        Object value = UpdateDataStep.get(USER_TOKEN);
        return "Bearer " + (String) (value == null ? "" : value);
    }

    public static void setUserToken(String userToken) {
        UpdateDataStep.put(userToken, USER_TOKEN);
    }
    public static void setUserUID(String useruid) {
        UpdateDataStep.put(useruid, USER_UID);
    }

    /**
     * A null email is ignored, not stored, so the previous email survives. Only resetUser clears
     * it.
     */
    public static void setUserEmail(String userEmail) {
        if (userEmail != null) {
            UpdateDataStep.put(userEmail, USER_EMAIL);
        }
    }
    public static void setAutocompleteEnabled(Boolean is_enabled) {
        UpdateDataStep.put(is_enabled, AUTOCOMPLETE_ENABLED);
    }
    /**
     * Null is ignored here as well; a null name never clears the stored one.
     */
    public static void setUserFirstName(String userFirstName) {
        if (userFirstName != null) {
            UpdateDataStep.put(userFirstName, USER_FIRST_NAME);
        }
    }

    /**
     * Same null rule as the first name.
     */
    public static void setUserLastName(String userLastName) {
        if (userLastName != null) {
            UpdateDataStep.put(userLastName, USER_LAST_NAME);
        }
    }

    public static void setUserId(String userId) {
        UpdateDataStep.put(userId, USER_ID);
    }
    public static void setGuestQuoteId(String gustId) {
        UpdateDataStep.put(gustId, USER_GUEST_QUOTE_ID);
    }
    public static void setAccountFetchedAfterLogin(Boolean isFetched) {
        UpdateDataStep.put(isFetched, ACCOUNT_FETCHED_AFTER_LOGIN);
    }
    public static Boolean isAccountFetchedAfterLogin() {
        Object value = UpdateDataStep.get(ACCOUNT_FETCHED_AFTER_LOGIN);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static void setNeedShowRegistration(boolean need) {
        UpdateDataStep.put(need, NEED_SHOW_REGISTRATION);
    }

    public static boolean getNeedShowRegistration() {
        Object value = UpdateDataStep.get(NEED_SHOW_REGISTRATION);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }

    /**
     * Defaults to true, so a fresh install, or a sign-out (resetUser removes this key), asks for
     * device-token registration again.
     */
    public static boolean needRegisterDeviceToken() {
        Object value = UpdateDataStep.get(NEED_REGISTER_DEVICE_TOKEN);
        return (Boolean) (value != null ? value : Boolean.TRUE);
    }

    public static void setNeedRegisterDeviceToken(boolean need) {
        UpdateDataStep.put(need, NEED_REGISTER_DEVICE_TOKEN);
    }
    public static void setNeedShowSalesTokenLiveActivity(Boolean need) {
        UpdateDataStep.put(need,NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
    }
    public static void setLiveActivityEnabled(Boolean enable) {
        UpdateDataStep.put(enable, LIVE_ACTIVITY_ENABLED);
    }
    /**
     * Returns an empty string, never null, when no device token is stored.
     */
    public static String getDeviceToken() {
        Object value = UpdateDataStep.get(USER_DEVICE_TOKEN);
        return (String) (value == null ? "" : value);
    }
    public static void setHomePageAlternative(String alt) {
        UpdateDataStep.put(alt, HOME_PAGE_ALTERNATIVE);
    }
    public static void setHomePageMain(String main) {
        UpdateDataStep.put(main, HOME_PAGE_MAIN);
    }
    public static void setHomePageIsNative(Boolean native_home) {
        UpdateDataStep.put(native_home, HOME_PAGE_IS_NATIVE);
    }
    public static void setHomePageUpdateInterval(Integer update_interval) {
        UpdateDataStep.put(update_interval, HOME_PAGE_UPDATE_INTERVAL);
    }
    public static void setHomePageFashionPageId(Integer page_id) {
        UpdateDataStep.put(page_id, HOME_PAGE_FASHION_PAGE_ID);
    }
    public static void setHomePageAthleticPageId(Integer page_id) {
        UpdateDataStep.put(page_id, HOME_PAGE_ATHLETIC_PAGE_ID);
    }
    public static void setHomePageFashionBlockId(Integer block_id) {
        UpdateDataStep.put(block_id, HOME_PAGE_FASHION_BLOCK_ID);
    }
    public static void setHomePageAthleticBlockId(Integer block_id) {
        UpdateDataStep.put(block_id, HOME_PAGE_ATHLETIC_BLOCK_ID);
    }
    /**
     * A null token is skipped so a stored token is never replaced by null.
     */
    public static void setDeviceToken(String userDeviceToken) {
        if (userDeviceToken != null) {
            UpdateDataStep.put(userDeviceToken, USER_DEVICE_TOKEN);
        }
    }

    public static void setCartTotalItem(int totalItem) {
        UpdateDataStep.put(totalItem, USER_CART_ITEMS_COUNT);
    }

    /**
     * The stored value is unboxed to int; an unset count reads as 0.
     */
    public static int getCartTotalItem() {
        Object value = UpdateDataStep.get(USER_CART_ITEMS_COUNT);
        return (Integer) (value != null ? value : 0);
    }

    public static void setCartMineId(String id) {
        UpdateDataStep.put(id, USER_CART_MINE_ID);
    }

    /**
     * Unlike most getters here, this has no default and returns null when unset or after
     * removeCartMineId. Callers must handle null.
     */
    public static String getCartMineId() {
        return (String) UpdateDataStep.get(USER_CART_MINE_ID);
    }

    public static void setLastSelectedShippingMethodCode(String code) {
        UpdateDataStep.put(code, LAST_SELECTED_SHIPPING_METHOD_CODE);
    }

    public static void setCurrentServerUrl(String url) {
        UpdateDataStep.put(url, SERVER_URL);
    }

    public static String getCurrentServerUrl() {
        // The stored server URL is only honoured in debug mode
        if (getDebugModeStatus()) {
            // The live endpoint is resolved first so it can serve as the fallback when no override
            // URL is stored.
            String defaultServer = getEndpointLiveAmazon();
            Object value = UpdateDataStep.get(SERVER_URL);
            return (String) (value != null ? value : defaultServer);
        }
        // Outside debug mode any stored SERVER_URL is ignored. If the live endpoint was never set,
        // this returns an empty string.
        return getEndpointLiveAmazon();
    }

    public static void setDebugModeStatus(boolean status) {
        UpdateDataStep.put(status, DEBUG_MODE_STATUS);
    }

    /**
     * Unset reads as false, so the stored server override stays inactive until debug mode is
     * explicitly stored as true.
     */
    public static boolean getDebugModeStatus() {
        Object value = UpdateDataStep.get(DEBUG_MODE_STATUS);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static void setInAppReviewShowed(boolean status) {
        UpdateDataStep.put(status, IN_APP_REVIEW_SHOWED_2);
    }

    public static boolean isInAppReviewShowed() {
        Object value = UpdateDataStep.get(IN_APP_REVIEW_SHOWED_2);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }

    public static void setCategoryBrand(Integer categoryId) {
        UpdateDataStep.put(categoryId, CATEGORY_BRAND);
    }

    public static void setCategoryNewReleases(Integer categoryId) {
        UpdateDataStep.put(categoryId, CATEGORY_NEW_RELEASES);
    }
    /**
     * The key and the fallback depend on the selected store. For example, with "st_seldetra_fashion"
     * selected and nothing stored under CATEGORY_BRAND_KAZBAH, this returns 514.
     */
    public static Integer getCategoryBrand() {
        String currentBuildType = getUserSelectedStore();
        // getUserSelectedStore returns an empty string rather than null, so the string switch
        // cannot throw on an unset store. An unset store falls to the default branch.
        switch (currentBuildType) {
            // Placing default first does not change matching, because Java checks every case label
            // before falling back to default. Unknown stores read CATEGORY_BRAND and fall back to
            // -1.
            default: {
                Object value = UpdateDataStep.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : -1);
            }
            case "st_karma_karmaloop":
            case "st_seldetra_athletic":
            case "st_pkndr": {
                Object value = UpdateDataStep.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 514);
            }
            // These two stores read the separate _KAZBAH key, which setCategoryBrandKazbah writes.
            // setCategoryBrand does not affect them.
            case "st_seldetra_fashion":
            case "st_karmaloop_kazbah": {
                Object value = UpdateDataStep.get(CATEGORY_BRAND_KAZBAH);
                return (Integer) (value != null ? value : 514);
            }
        }
    }

    /**
     * Same store dispatch as getCategoryBrand. Unknown stores fall back to -1, the three listed
     * stores to 515, and the two fashion stores read CATEGORY_RELEASES_KAZBAH.
     */
    public static Integer getCategoryNewReleases() {
        String currentBuildType = getUserSelectedStore();
        switch (currentBuildType) {
            default: {
                Object value = UpdateDataStep.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : -1);
            }
            case "st_karma_karmaloop":
            case "st_seldetra_athletic":
            case "st_pkndr": {
                Object value = UpdateDataStep.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            }
            // These stores read the key written by setCategoryReleasesKazbah, not the one written
            // by setCategoryNewReleases.
            case "st_seldetra_fashion":
            case "st_karmaloop_kazbah": {
                Object value = UpdateDataStep.get(CATEGORY_RELEASES_KAZBAH);
                return (Integer) (value != null ? value : 515);
            }
        }

    }
    public static void setCategoryBrandKazbah(Integer categoryId) {
        UpdateDataStep.put(categoryId, CATEGORY_BRAND_KAZBAH);
    }
    public static void setEnabledExpediteShipping(Boolean expedite) {
        UpdateDataStep.put(expedite, ENABLED_EXPEDITE_SHIPPING);
    }
    public static void setEnableSavedCards(Boolean enabled) {
        UpdateDataStep.put(enabled, ENABLED_SAVED_CARDS);
    }
    public static void setPushConfirmLogEnabled(Boolean enabled) {
        UpdateDataStep.put(enabled, ENABLED_PUSH_CONFIRM_LOG);
    }
    public static void setEndpointLiveAmazon(String url) {
        UpdateDataStep.put(url, ENDPOINT_LIVE_AMAZON);
    }
    public static void setEndpointStageAmazon(String url) {
        UpdateDataStep.put(url, ENDPOINT_STAGE_AMAZON);
    }
    public static void setEndpointAutocompleteSearch(String url) {
        UpdateDataStep.put(url, ENDPOINT_AUTOCOMPLETE_SEARCH);
    }
    public static void setNextopiaSearch(String url) {
        UpdateDataStep.put(url, ENDPOINT_NEXTOPIA_SEARCH);
    }
    public static void setNextopiaCID(String cid) {
        UpdateDataStep.put(cid, ACNEXTOPIACID);
    }
    public static void setNextopidPrivateId(String cid) {
        UpdateDataStep.put(cid, NEXTOPIA_PRIVATE_CLIENT_ID);
    }
    public static void setExpediteShippingIcon(String url) {
        UpdateDataStep.put(url, EXPEDITE_SHIPPIGN_ICON);
    }
    public static void setEnabledAffirm(Boolean enable) {
        UpdateDataStep.put(enable, ENABLED_AFFIRM);
    }
    public static void setSelectedAffirm(Boolean enable) {
        UpdateDataStep.put(enable, SELECTED_AFFIRM);
    }
    public static void setInfoPickupEnableShipping(boolean enable) {
        UpdateDataStep.put(enable, INFO_PICKUP_ENABLE_SHIPPING);
    }
    public static void setInfoPickupMessageInstock(String message_instock) {
        UpdateDataStep.put(message_instock, INFO_PICKUP_MESSAGE_INSTOCK);
    }
    public static void setInfoPickupMessageOutstock(String message_outstock) {
        UpdateDataStep.put(message_outstock, INFO_PICKUP_MESSAGE_OUTSTOCK);
    }
    public static void setInfoPickupEnableOnProduct(boolean enable) {
        UpdateDataStep.put(enable, INFO_PICKUP_ENABLE_ON_PRODUCT);
    }
    public static void setInforPickupButtonInstock(String message_instock) {
        UpdateDataStep.put(message_instock, INFOR_PICKUP_BUTTON_INSTOCK);
    }
    public static void setProductWaitingMessage(String message) {
        UpdateDataStep.put(message, PRODUCT_WAITING_MESSAGE);
    }
    public static void setBubbleOneWaitingMessage(String message) {
        UpdateDataStep.put(message, BUBBLE_ONE_WAITING_MESSAGE);
    }
    public static void setBubbleManyWaitingMessage(String message) {
        UpdateDataStep.put(message, BUBBLE_MANY_WAITING_MESSAGE);
    }
    public static void setProductDrawPausedMessage(String message) {
        UpdateDataStep.put(message, PRODUCT_DRAW_PAUSED_MESSAGE);
    }
    public static void setProductDrawConfirmTitle(String message) {
        UpdateDataStep.put(message, PRODUCT_DRAW_CONFIRM_TITLE);
    }
    public static void setBubbleShortMessage(String message) {
        UpdateDataStep.put(message, BUBBLE_SHORT_MESSAGE);
    }
    public static void setProductDrawConfirmBody(String message) {
        UpdateDataStep.put(message, PRODUCT_DRAW_CONFIRM_BODY);
    }
    public static void setCancelOrderConfirmationMessage(String message) {
        UpdateDataStep.put(message, CANCEL_ORDER_CONFIRMATION);
    }
    public static void setSignOutActiveProductWarning(String message) {
        UpdateDataStep.put(message, SIGN_OUT_ACTIVE_PRODUCT_WARNING);
    }
    public static void setProductRequestButtonTitle(String message) {
        UpdateDataStep.put(message, PRODUCT_REQUEST_BUTTON_TITLE);
    }
    public static void setProductSelectedRecommendationType(String message) {
        UpdateDataStep.put(message, PRODUCT_SELECTED_RECOMMENDATION_TYPE);
    }

    public static void setSignOutActiveDrawingWarning(String message) {
        UpdateDataStep.put(message, SIGN_OUT_ACTIVE_DRAWING_WARNING);
    }
    public static void setRelatedMessageTitle(String message) {
        UpdateDataStep.put(message, RELATED_MESSAGE_TITLE);
    }
    public static void setRaffleStoredCode(String code) {
        UpdateDataStep.put(code, RAFFLE_STORED_CODE);
    }
    public static void setRaffleSavedSourceAction(String action){
        UpdateDataStep.put(action, RAFFLE_SAVED_SOURCE_ACTION);
    }
    public static void setRaffleDeviceUid(String uid) {
        UpdateDataStep.put(uid, RAFFLE_DEVICE_UID);
    }
    public static void setWinTemplateStore(String template) {
        UpdateDataStep.put(template, WIN_TEMPLATE_STORE);
    }

    public static void setWinTemplateOnline(String template) {
        UpdateDataStep.put(template, WIN_TEMPLATE_ONLINE);
    }

    public static void setCategoryRootAlternativeId(Integer categoryId) {
        UpdateDataStep.put(categoryId, CATEGORY_ROOT_ALTERNATIVE_ID);
    }

    public static void setCategoryReleasesKazbah(Integer categoryId) {
        UpdateDataStep.put(categoryId, CATEGORY_RELEASES_KAZBAH);
    }

    public static void setCategoryRootMainId(Integer categoryId) {
        UpdateDataStep.put(categoryId, CATEGORY_ROOT_MAIN_ID);
    }

    public static void setMyStoreCode(String code) {
        UpdateDataStep.put(code, MY_STORE_CODE);
    }
    /**
     * Stored as a boxed Integer; getFastCartStatus unboxes it back.
     */
    public static void setFastCartStatus(int status) {
        UpdateDataStep.put(status, FAST_CART_STATUS);
    }
    /**
     * Removing the key, rather than storing 0, makes getFastCartStatus read its default of 0.
     * resetUser also removes it.
     */
    public static void resetFastCartStatus() {
        UpdateDataStep.remove(FAST_CART_STATUS);
    }
    public static int getFastCartStatus() {
        Object value = UpdateDataStep.get(FAST_CART_STATUS);
        return (Integer) (value != null ? value : 0);
    }
    public static void setSearchSpringRecommendTag(String tag) {
        UpdateDataStep.put(tag, SP_RECOMMEND_TAG);
    }

    /**
     * The parameter is a number of seconds; getOnlineProductReloadTimeout falls back to 300 when
     * unset.
     */
    public static void setOnlineProductReloadTimeout(Integer seconds) {
        UpdateDataStep.put(seconds, ONLINE_PRODUCT_RELOAD_TIMEOUT);
    }

    /**
     * Seconds, judging by the parameter; the getter falls back to 0 when unset.
     */
    public static void setSalesTokenAlertFinishTimeout(Integer seconds) {
        UpdateDataStep.put(seconds, ST_FINISH_ALERT_TIMEOUT);
    }
    public static void setSalesTokenAlertFinishMessage(String message) {
        UpdateDataStep.put(message, ST_FINISH_ALERT_MESSAGE);
    }
    public static void setSearchSpringRecommendUrl(String url) {
        UpdateDataStep.put(url, SEARCH_SPRING_RECOMMEND_URL);
    }
    public static void setSearchSpringSiteId(String siteId) {
        UpdateDataStep.put(siteId, SEARCH_SPRING_SITE_ID);
    }

    public static void setSpecialLogoUrlDark(String url) {
        UpdateDataStep.put(url, SPECIAL_LOGO_URL_DARK);
    }
    public static void setSpecialLogoUrlLight(String url) {
        UpdateDataStep.put(url, SPECIAL_LOGO_URL_LIGHT);
    }
    public static void setInternalApplicationName(String name) {
        UpdateDataStep.put(name, APPLICATION_NAME);
    }
    public static void setSearchSpringSearchUrl(String url) {
        UpdateDataStep.put(url, SEARCH_SPRING_SEARCH_URL);
    }
    public static void setProductRaffleEnteredBody(String body) {
        UpdateDataStep.put(body, PRODUCT_RAFFLE_ENTERED_BODY);
    }
    public static void setProductRaffleEnteredButton(String button) {
        UpdateDataStep.put(button, PRODUCT_RAFFLE_ENTERED_BUTTON);
    }
    public static void setIsStoresLoyaltyEnabled(Boolean enabled) {
        UpdateDataStep.put(enabled, IS_STORES_LOYALTY_ENABLED);
    }
    public static void setGreenRewardsEnabled(Boolean enabled) {
        UpdateDataStep.put(enabled, GREEN_REWARDS_ENABLED);
    }

    public static void setGreenRewardsHealthConnectActive(Boolean active) {
        UpdateDataStep.put(active, GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
    }
    public static void setGreenRewardsUserStatus(String status) {
        UpdateDataStep.put(status, GREEN_REWARDS_USER_STATUS);
    }
    public static void setSunbitUserStatus(Boolean status) {
        UpdateDataStep.put(status, SUNBIT_USER_STATUS);
    }
    public static void setAccountCouponsIsEnabled(Boolean status) {
        UpdateDataStep.put(status, ACCOUNT_COUPONS_IS_ENABLED);
    }
    public static void setGreenRewardsGoogleFitActive(Boolean active) {
        UpdateDataStep.put(active, GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
    }
    public static void setUserRewardsPointBalance(String points) {
        UpdateDataStep.put(points, USER_REWARDS_POINT_BALANCE);
    }
    public static void setUserRewardsCurrency(String currency) {
        UpdateDataStep.put(currency, USER_REWARDS_CURRENCY);
    }
    public static void setLoyaltyCardLink(String link) {
        UpdateDataStep.put(link, LOYALTY_CARD_LINK);
    }
    /**
     * Null is normalised to false so the stored value is always a Boolean and the getter's cast
     * cannot meet null.
     */
    public static void setUserLoyaltyActivated(Boolean is_present) {
        if(is_present == null) UpdateDataStep.put(false, USER_LOYALTY_ACTIVATED);
        else UpdateDataStep.put(is_present, USER_LOYALTY_ACTIVATED);
    }
    public static void setReleaseInfoButtonUrl(String url) {
        UpdateDataStep.put(url, RELEASE_INFO_BUTTON_URL);
    }
    /**
     * Stores the enum's text form. getSalesTokenBannerState parses it back with valueOf, so the
     * round trip holds only while toString yields the constant name. A null state throws
     * NullPointerException here.
     */
    public static void setSalesTokenBannerState(SalesTokenBannerState state) { UpdateDataStep.put(state.toString(), SALES_TOKEN_BANNER_STATE);}

    public static void setReleaseInfoButtonTitle(String title) {
        UpdateDataStep.put(title, RELEASE_INFO_BUTTON_TITLE);
    }
    /**
     * Saves the current instant as epoch milliseconds, a long. getLastNotificationPageViewDate
     * returns this same long.
     */
    public static void saveLastNotificationPageViewDate() {

        UpdateDataStep.put(DateTime.now().getMillis(), LAST_NOTIFICATION_PAGE_CHECK_DATE);
    }
    public static void setLoyaltyActivationDelay(Integer seconds) {
        UpdateDataStep.put(seconds, LOYALTY_ACTIVATION_DELAY);
    }
    public static void setSearchSelectedType(String type) {
        UpdateDataStep.put(type, SEARCH_SELECTED_TYPE);
    }
    /**
     * Stored verbatim as a string; no date parsing happens here.
     */
    public static void setLastSyncStepData(String dbDate) {

        UpdateDataStep.put(dbDate, LAST_SYNC_STEP_DATA);
    }
    public static void setProductBtnAddTokenTitle(String title) {

        UpdateDataStep.put(title, PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE);
    }
    /**
     * When unset, a built-in English message is returned instead of an empty string. Several text
     * getters below follow the same pattern.
     */
    public static String getCancelOrderConfirmationMessage() {
        Object value = UpdateDataStep.get(CANCEL_ORDER_CONFIRMATION);
        return (String) (value == null ? "Are you sure send request for cancel order?" : value);
    }
    public static String getLastSyncStepData() {
        Object value = UpdateDataStep.get(LAST_SYNC_STEP_DATA);
        return (String) (value == null ? "" : value);
    }
    /**
     * Unset, and after resetUser, reads as "disabled".
     */
    public static String getGreenRewardsUserStatus() {
        Object value = UpdateDataStep.get(GREEN_REWARDS_USER_STATUS);
        return (String) (value == null ? "disabled" : value);
    }

    /**
     * Unset reads as 0L, which is earlier than any saved view time, so every notification compares
     * as newer.
     */
    public static long getLastNotificationPageViewDate() {
        Object value = UpdateDataStep.get(LAST_NOTIFICATION_PAGE_CHECK_DATE);
        return (Long) (value != null ? value : 0L);
    }

    /**
     * Reads the key written by setSignOutActiveProductWarning; unset returns the built-in warning.
     */
    public static String getSingOutActiveProductWarning() {
        Object value = UpdateDataStep.get(SIGN_OUT_ACTIVE_PRODUCT_WARNING);
        return (String) (value == null ? "You still have a product to purchase. If you log out, you may not be able to purchase this product." : value);
    }
    public static String getSignOutActiveDrawingWarning() {
        Object value = UpdateDataStep.get(SIGN_OUT_ACTIVE_DRAWING_WARNING);
        return (String) (value == null ? "You are currently enrolled in a drawing. Only one entry per device is allowed. By logging out you may lose your entry." : value);
    }
    /**
     * Unset reads as an empty string.
     */
    public static String getEndpointStageAmazon() {
        Object value = UpdateDataStep.get(ENDPOINT_STAGE_AMAZON);
        return (String) (value == null ? "" : value);
    }
    /**
     * Unset reads as an empty string. getCurrentServerUrl passes that empty value on.
     */
    public static String getEndpointLiveAmazon() {
        Object value = UpdateDataStep.get(ENDPOINT_LIVE_AMAZON);
        return (String) (value == null ? "" : value);
    }
    public static String getReleaseInfoButtonUrl() {
        Object value = UpdateDataStep.get(RELEASE_INFO_BUTTON_URL);
        return (String) (value == null ? "https://www.shop-one.example/product-release-info-mobile-app" : value);
    }
    public static String getReleaseInfoButtonTitle() {
        Object value = UpdateDataStep.get(RELEASE_INFO_BUTTON_TITLE);
        return (String) (value == null ? "Learn about product releases" : value);
    }
    public static boolean getAutocompleteEnabled() {
        Object value = UpdateDataStep.get(AUTOCOMPLETE_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getEndpointAutocompleteSearch() {
        Object value = UpdateDataStep.get(ENDPOINT_AUTOCOMPLETE_SEARCH);
        return (String) (value == null ? "" : value);
    }
    public static String getEndpointNextopiaSearch() {
        Object value = UpdateDataStep.get(ENDPOINT_NEXTOPIA_SEARCH);
        return (String) (value == null ? "" : value);
    }
    public static String getNextopiaCID() {
        Object value = UpdateDataStep.get(ACNEXTOPIACID);
        return (String) (value == null ? "" : value);
    }
    public static String getProductSelectedRecommendationType() {
        Object value = UpdateDataStep.get(PRODUCT_SELECTED_RECOMMENDATION_TYPE);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSpringRecommendUrl() {
        Object value = UpdateDataStep.get(SEARCH_SPRING_RECOMMEND_URL);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSpringSearchUrl() {
        Object value = UpdateDataStep.get(SEARCH_SPRING_SEARCH_URL);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSpringRecommendTag() {
        Object value = UpdateDataStep.get(SP_RECOMMEND_TAG);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSpringSiteId() {
        Object value = UpdateDataStep.get(SEARCH_SPRING_SITE_ID);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSelectedType() {
        Object value = UpdateDataStep.get(SEARCH_SELECTED_TYPE);
        return (String) (value == null ? "" : value);
    }
    /**
     * The default of 300 corresponds to 5 minutes if read as seconds, matching the setter's
     * parameter name.
     */
    public static Integer getOnlineProductReloadTimeout() {
        Object value = UpdateDataStep.get(ONLINE_PRODUCT_RELOAD_TIMEOUT);
        return (Integer) (value != null ? value : 300);
    }

    public static Boolean getLiveActivityEnabled() {
        Object value = UpdateDataStep.get(LIVE_ACTIVITY_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getNeedShowSalesTokenLiveActivity() {
        Object value = UpdateDataStep.get(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getGreenRewardsEnabled() {
        Object value = UpdateDataStep.get(GREEN_REWARDS_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getGreenRewardsHealthConnectActive() {
        Object value = UpdateDataStep.get(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getGreenRewardsGoogleFitActive() {
        Object value = UpdateDataStep.get(GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getUserRewardsPointBalance() {
        Object value = UpdateDataStep.get(USER_REWARDS_POINT_BALANCE);
        return (String) (value == null ? "" : value);
    }
    public static String getUserRewardsCurrency() {
        Object value = UpdateDataStep.get(USER_REWARDS_CURRENCY);
        return (String) (value == null ? "" : value);
    }
    public static String getLoyaltyCardLink() {
        Object value = UpdateDataStep.get(LOYALTY_CARD_LINK);
        return (String) (value == null ? "" : value);
    }
    /**
     * Unset falls back to 5, which is seconds per the setter's parameter name.
     */
    public static Integer getLoyaltyActivationDelay() {
        Object value = UpdateDataStep.get(LOYALTY_ACTIVATION_DELAY);
        return (Integer) (value != null ? value : 5);
    }
    /**
     * Unset reads as false. setUserLoyaltyActivated never stores null.
     */
    public static boolean isUserLoyaltyActivated() {

        Object value = UpdateDataStep.get(USER_LOYALTY_ACTIVATED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }

    public static String getLastSelectedShippingMethodCode() {
        Object value = UpdateDataStep.get(LAST_SELECTED_SHIPPING_METHOD_CODE);
        return (String) (value == null ? "" : value);
    }
    public static boolean getInfoPickUpEnabledShipping() {
        Object value = UpdateDataStep.get(INFO_PICKUP_ENABLE_SHIPPING);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static boolean getInfoPickUpEnabledOnProduct() {
        Object value = UpdateDataStep.get(INFO_PICKUP_ENABLE_ON_PRODUCT);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getInfoPickupMessageInstock() {
        Object value = UpdateDataStep.get(INFO_PICKUP_MESSAGE_INSTOCK);
        return (String) (value == null ? "" : value);
    }
    public static String getSalesTokenAlertFinishMessage() {
        Object value = UpdateDataStep.get(ST_FINISH_ALERT_MESSAGE);
        return (String) (value == null ? "Your purchase token has expired" : value);
    }
    /**
     * Unset reads as 0.
     */
    public static Integer getSalesTokenAlertFinishTimeout() {
        Object value = UpdateDataStep.get(ST_FINISH_ALERT_TIMEOUT);
        return (Integer) (value != null ? value : 0);
    }
    public static String getInfoPickupMessageOutstock() {
        Object value = UpdateDataStep.get(INFO_PICKUP_MESSAGE_OUTSTOCK);
        return (String) (value == null ? "" : value);
    }

    public static String getInforPickupButtonInstock() {
        Object value = UpdateDataStep.get(INFOR_PICKUP_BUTTON_INSTOCK);
        return (String) (value == null ? "Add to Cart" : value);
    }

    /**
     * Unset reads as the string "0", not an empty string, so callers comparing against "" will not
     * detect a missing id.
     */
    public static String getUserId() {
        Object value = UpdateDataStep.get(USER_ID);
        return (String) (value == null ? "0" : value);
    }
    public static String getNextopiaPrivateClientId() {
        Object value = UpdateDataStep.get(NEXTOPIA_PRIVATE_CLIENT_ID);
        return (String) (value == null ? "" : value);
    }

    public static String getUserFirstName() {
        Object value = UpdateDataStep.get(USER_FIRST_NAME);
        return (String) (value == null ? "" : value);
    }

    public static String getUserLastName() {
        Object value = UpdateDataStep.get(USER_LAST_NAME);
        return (String) (value == null ? "" : value);
    }

    public static String getUserEmail() {
        Object value = UpdateDataStep.get(USER_EMAIL);
        return (String) (value == null ? "" : value);
    }
    public static String getUserUID() {
        Object value = UpdateDataStep.get(USER_UID);
        return (String) (value == null ? "" : value);
    }
    /**
     * Unset reads as an empty string. The store-dependent getters then take their default
     * branches: getHomePage returns an empty string, and the category getters return -1.
     */
    public static String getUserSelectedStore() {
        Object value = UpdateDataStep.get(USER_SELECTED_STORE);
        return (String) (value == null ? "" : value);
    }
    /**
     * Unset returns a built-in template containing placeholders such as {new_line},
     * {user_firstname}, {product_title}, {instruction} and {pickup_date}. The online template
     * below names the user fields {first_name} and {last_name} instead.
     */
    public static String getWinTemplateStore() {
        Object value = UpdateDataStep.get(WIN_TEMPLATE_STORE);
        return (String) (value == null ? "<header>CONGRATULATIONS{new_line}{user_firstname} {user_lastname}{new_line}</header><body>ON WINNING THE {product_title} DRAWING!{new_line}{separator_line}{new_line}{instruction}{new_line}{separator_line}{new_line}PRODUCT WILL BE AVAILABLE FOR PICKUP ON:{new_line}{pickup_date}{new_line}{separator_line}</body>" : value);
    }
    /**
     * Unset returns a built-in template with no pickup section. Its name placeholders are
     * {first_name} and {last_name}.
     */
    public static String getWinTemplateOnline() {
        Object value = UpdateDataStep.get(WIN_TEMPLATE_ONLINE);
        return (String) (value == null ? "<header>CONGRATULATIONS{new_line}{first_name} {last_name}{new_line}</header><body>ON WINNING THE {product_title} DRAWING!{new_line}{separator_line}{new_line}{instruction}</body>" : value);
    }
    public static String getMyStoreCode() {
        Object value = UpdateDataStep.get(MY_STORE_CODE);
        return (String) (value == null ? "" : value);
    }
    public static Boolean getEnabledExpediteShipping() {
        Object value = UpdateDataStep.get(ENABLED_EXPEDITE_SHIPPING);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getEnabledAffirm() {
        Object value = UpdateDataStep.get(ENABLED_AFFIRM);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getIsStoreLoyaltyEnabled() {

        Object value = UpdateDataStep.get(IS_STORES_LOYALTY_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getSunbitUserStatus() {
        Object value = UpdateDataStep.get(SUNBIT_USER_STATUS);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getAccountCouponsIsEnabled() {
        Object value = UpdateDataStep.get(ACCOUNT_COUPONS_IS_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getRelatedMessageTitle() {
        Object value = UpdateDataStep.get(RELATED_MESSAGE_TITLE);
        return (String) (value == null ? "Add to Bundle" : value);
    }
    /**
     * Defaults to true, unlike the other feature flags here, so saved cards are on until false is
     * stored.
     */
    public static Boolean getIsEnabledSavedCards() {
        Object value = UpdateDataStep.get(ENABLED_SAVED_CARDS);
        return (Boolean) (value != null ? value : Boolean.TRUE);
    }
    public static Boolean getIsPushConfirmLogEnabled() {

        Object value = UpdateDataStep.get(ENABLED_PUSH_CONFIRM_LOG);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getSelectedAffirm() {
        Object value = UpdateDataStep.get(SELECTED_AFFIRM);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getRaffleStoredCode() {
        Object value = UpdateDataStep.get(RAFFLE_STORED_CODE);
        return (String) (value == null ? "" : value);
    }
    public static String getRaffleDeviceUid() {
        Object value = UpdateDataStep.get(RAFFLE_DEVICE_UID);
        return (String) (value == null ? "" : value);
    }

    /**
     * Unset reads as "deep_link".
     */
    public static String getRaffleSavedSourceAction(){
        Object value = UpdateDataStep.get(RAFFLE_SAVED_SOURCE_ACTION);
        return (String) (value == null ? "deep_link" : value);
    }
    public static String getInternalApplicationName() {
        Object value = UpdateDataStep.get(APPLICATION_NAME);
        return (String) (value == null ? "" : value);
    }

    public static String getSpecialLogoUrlDark() {
        Object value = UpdateDataStep.get(SPECIAL_LOGO_URL_DARK);
        return (String) (value == null ? "" : value);
    }
    public static String getSpecialLogoUrlLight() {
        Object value = UpdateDataStep.get(SPECIAL_LOGO_URL_LIGHT);
        return (String) (value == null ? "" : value);
    }
    public static String getBubbleShortMessage() {
        Object value = UpdateDataStep.get(BUBBLE_SHORT_MESSAGE);
        return (String) (value == null ? "Purchase Requested" : value);
    }
    public static String getProductRequestButtonTitle() {
        Object value = UpdateDataStep.get(PRODUCT_REQUEST_BUTTON_TITLE);
        return (String) (value == null ? "Join Draw" : value);
    }
    public static String getProductBtnAddTokenTitle() {
        Object value = UpdateDataStep.get(PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE);
        return (String) (value == null ? "Open Cart" : value);
    }
    public static String getProductDrawConfirmBody() {
        Object value = UpdateDataStep.get(PRODUCT_DRAW_CONFIRM_BODY);
        // The {product_name} placeholder in this default is left for the caller to fill in.
        return (String) (value == null ? "Thank you for your submission for {product_name}. You will be notified if you have been selected. Stay tuned!" : value);
    }
    public static String getProductDrawConfirmTitle() {
        Object value = UpdateDataStep.get(PRODUCT_DRAW_CONFIRM_TITLE);
        return (String) (value == null ? "Joined" : value);
    }
    public static String getProductWaitingMessage() {
        Object value = UpdateDataStep.get(PRODUCT_WAITING_MESSAGE);
        return (String) (value == null ? "Draw Joined" : value);
    }
    public static String getProductDrawPausedMessage() {
        Object value = UpdateDataStep.get(PRODUCT_DRAW_PAUSED_MESSAGE);
        return (String) (value == null ? "Draw Closed" : value);
    }
    public static String getProductRaffleEnteredBody() {
        Object value = UpdateDataStep.get(PRODUCT_RAFFLE_ENTERED_BODY);
        return (String) (value == null ? "Draw Entered" : value);
    }
    public static String getProductRaffleEnteredButton() {
        Object value = UpdateDataStep.get(PRODUCT_RAFFLE_ENTERED_BUTTON);
        return (String) (value == null ? "Manage" : value);
    }
    /**
     * The default text contains {new_line} and {product_name} placeholders for the caller to
     * substitute.
     */
    public static String getBubbleOneWaitingMessage() {
        Object value = UpdateDataStep.get(BUBBLE_ONE_WAITING_MESSAGE);
        return (String) (value == null
                ? "You have requested {product_name}.{new_line} * we will notify you if and when the product is ready for you to purchase"
                : value);
    }
    /**
     * The default text carries a {new_line} placeholder but no product name.
     */
    public static String getBubbleManyWaitingMessage() {
        Object value = UpdateDataStep.get(BUBBLE_MANY_WAITING_MESSAGE);
        return (String) (value == null
                ? "You have requested product purchase.{new_line} * we will notify you if and when a product is ready for you to purchase"
                : value);
    }

    /**
     * Clears per-user session state on sign-out. Keys not listed here survive, for example the
     * guest quote id, the raffle device uid, the selected store, zipcode and debug mode. A new
     * per-user key must be added here or it outlives sign-out.
     */
    public static void resetUser() {
        // After this removal checkUser returns false, and getUserToken yields "Bearer " with
        // nothing after it.
        UpdateDataStep.remove(USER_TOKEN);
        UpdateDataStep.remove(USER_EMAIL);
        UpdateDataStep.remove(USER_FIRST_NAME);
        UpdateDataStep.remove(USER_LAST_NAME);
        UpdateDataStep.remove(NEED_SHOW_REGISTRATION);
        // Removing this, rather than storing false, makes needRegisterDeviceToken read its default
        // of true, so the device token is registered again on next use.
        UpdateDataStep.remove(NEED_REGISTER_DEVICE_TOKEN);
        UpdateDataStep.remove(USER_DEVICE_TOKEN);
        UpdateDataStep.remove(FAST_CART_STATUS);
        UpdateDataStep.remove(USER_CART_ITEMS_COUNT);
        UpdateDataStep.remove(USER_CART_MINE_ID);
        UpdateDataStep.remove(LAST_SELECTED_SHIPPING_METHOD_CODE);
        // SALES_TOKEN_PUSH_DATA has no getter or setter in this class but is still cleared here.
        UpdateDataStep.remove(SALES_TOKEN_PUSH_DATA);
        UpdateDataStep.remove(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
        UpdateDataStep.remove(SALES_TOKEN_BANNER_STATE);
        UpdateDataStep.remove(USER_UID);
        // After removal getUserId reads "0".
        UpdateDataStep.remove(USER_ID);
        // After removal isAccountFetchedAfterLogin reads false until it is set again.
        UpdateDataStep.remove(ACCOUNT_FETCHED_AFTER_LOGIN);
        UpdateDataStep.remove(GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
        UpdateDataStep.remove(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
        UpdateDataStep.remove(GREEN_REWARDS_USER_STATUS);
        UpdateDataStep.remove(ACCOUNT_COUPONS_IS_ENABLED);
        UpdateDataStep.remove(SUNBIT_USER_STATUS);
    }


    /**
     * Uses a literal key. It must stay equal to SELECTED_ZIPCODE, which the getter reads, or
     * writes and reads go to different entries.
     */
    public static void setSelectedZipcode(String zipcode) {
        UpdateDataStep.put(zipcode, "selected_zipcode");
    }
    public static String getSelectedZipcode() {
        Object value = UpdateDataStep.get(SELECTED_ZIPCODE);
        return (String) (value == null ? "" : value);
    }
    /**
     * Uses a literal key. It must stay equal to USER_SELECTED_STORE, which getUserSelectedStore
     * reads and the store-dependent getters rely on.
     */
    public static void setUserSelectedStore(String userSelectedStore) {
        UpdateDataStep.put(userSelectedStore, "user_selected_store");
    }
    /**
     * The two fashion stores read HOME_PAGE_ALTERNATIVE; the three other listed stores read
     * HOME_PAGE_MAIN. Each store has its own fallback URL when the key is unset.
     */
    public static String getHomePage() {
        String currentBuildType = getUserSelectedStore();
        switch (currentBuildType) {
            case "st_karmaloop_kazbah": {
                Object value = UpdateDataStep.get(HOME_PAGE_ALTERNATIVE);
                return (String) (value == null ? "https://www.shop-two.example/alt-mobile-app" : value);
            }
            case "st_seldetra_fashion": {
                Object value = UpdateDataStep.get(HOME_PAGE_ALTERNATIVE);
                return (String) (value == null ? "https://www.shop-one.example/home-mobile-app/" : value);
            }
            case "st_karma_karmaloop": {
                Object value = UpdateDataStep.get(HOME_PAGE_MAIN);
                return (String) (value == null ? "https://www.shop-two.example/main-mobile-app" : value);
            }
            case "st_seldetra_athletic": {
                Object value = UpdateDataStep.get(HOME_PAGE_MAIN);
                return (String) (value == null ? "https://www.shop-one.example/home-mobile-app/" : value);
            }
            case "st_pkndr": {
                Object value = UpdateDataStep.get(HOME_PAGE_MAIN);
                return (String) (value == null ? "https://www.shop-three.example/home-mobile-app/" : value);
            }
        }
        // An unknown or unset store reads no key at all and gets an empty string, whatever is
        // stored under either home-page key.
        return "";
    }
    /**
     * Unset reads as 600.
     */
    public static Integer getHomePageUpdateInterval() {
        Object value = UpdateDataStep.get(HOME_PAGE_UPDATE_INTERVAL);
        return (Integer) (value != null ? value : 600);
    }

    /**
     * Defaults to true when unset.
     */
    public static Boolean getHomePageIsNative() {
        Object value = UpdateDataStep.get(HOME_PAGE_IS_NATIVE);
        return (Boolean) (value != null ? value : Boolean.TRUE);
    }
    /**
     * Unset reads as -1; the three getters below use the same -1 default.
     */
    public static Integer getHomePageFashionPageId() {
        Object value = UpdateDataStep.get(HOME_PAGE_FASHION_PAGE_ID);
        return (Integer) (value != null ? value : -1);
    }
    public static Integer getHomePAgeAthleticPageId() {
        Object value = UpdateDataStep.get(HOME_PAGE_ATHLETIC_PAGE_ID);
        return (Integer) (value != null ? value : -1);
    }
    public static Integer getHomePageFashionBlockId() {
        Object value = UpdateDataStep.get(HOME_PAGE_FASHION_BLOCK_ID);
        return (Integer) (value != null ? value : -1);
    }
    public static Integer getHomePageAthleticBlockId() {
        Object value = UpdateDataStep.get(HOME_PAGE_ATHLETIC_BLOCK_ID);
        return (Integer) (value != null ? value : -1);
    }
    /**
     * After removal getCartMineId returns null.
     */
    public static void removeCartMineId(){
        UpdateDataStep.remove(USER_CART_MINE_ID);
    }

    /**
     * After removal getGuestQuoteId reads an empty string.
     */
    public static void removeGustId() {
        UpdateDataStep.remove(USER_GUEST_QUOTE_ID);
    }
    public static String getGuestQuoteId() {
        Object value = UpdateDataStep.get(USER_GUEST_QUOTE_ID);
        return (String) (value == null ? "" : value);
    }
    public static String getExpediteShippingIcon() {
        Object value = UpdateDataStep.get(EXPEDITE_SHIPPIGN_ICON);
        return (String) (value == null ? "" : value);
    }
    /**
     * Unset reads as HIDDEN. A stored string that names no constant makes valueOf throw
     * IllegalArgumentException, so values must be written through setSalesTokenBannerState.
     * resetUser removes this key, so the state returns to HIDDEN after sign-out.
     */
    public static SalesTokenBannerState getSalesTokenBannerState() {
        Object value = UpdateDataStep.get(SALES_TOKEN_BANNER_STATE);
        return SalesTokenBannerState.valueOf((String) (value != null ? value : SalesTokenBannerState.HIDDEN.toString()));
    }

}
