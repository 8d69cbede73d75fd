/*
 * Keeps signed-in user data, cart counters, feature flags, service endpoints and display texts in
 * the Hawk key-value store behind static setters and getters, so values persist without any
 * instance of this class. Each setter writes under one key string, and the matching getter reads
 * the same key and substitutes a built-in default when the read is null. Some getters combine
 * values: getCurrentServerUrl consults the debug flag first, and getCategoryBrand,
 * getCategoryNewReleases and getHomePage first read the selected store and then pick both the key
 * and the fallback from it. resetUser deletes the per-user subset of keys, and configuration keys
 * keep their values.
 */
package com.seldetra.core.android.utils;

import com.orhanobut.hawk.Hawk;
import com.seldetra.core.android.raffle.model.SalesTokenBannerState;

import org.joda.time.DateTime;

/**
 * Static facade over the Hawk key-value store. Every value lives under one of the string
 * keys below. Getters treat a null read as "unset" and return a fixed default. A stored value of
 * another type than the getter casts to fails with ClassCastException.
 */
public class UserStore {
    /**
     * The key strings are the names persisted on the device, so changing one of these strings
     * makes data stored under the old string unreachable through this class. The wording of a
     * constant name and its string do not always match, for example USER_ID maps to
     * "customer_user_id", so check the string when inspecting stored data.
     */
    public static final String USER_TOKEN = "user_token";
    public static final String USER_UID = "user_uid";
    public static final String USER_ID = "customer_user_id";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_FIRST_NAME = "user_first_name";
    public static final String USER_LAST_NAME = "user_last_name";
    public static final String NEED_SHOW_REGISTRATION = "need_show_registration";
    /**
     * Read by needRegisterDeviceToken with a default of true, so a missing entry counts as
     * "registration needed".
     */
    public static final String NEED_REGISTER_DEVICE_TOKEN = "need_register_device_token";
    public static final String USER_DEVICE_TOKEN = "user_device_token";
    public static final String USER_CART_ITEMS_COUNT = "user_cart_items_count";
    public static final String USER_CART_MINE_ID = "user_cart_mine_id";
    public static final String LAST_SELECTED_SHIPPING_METHOD_CODE = "iii_last_selected_shipping_method_code";
    public static final String SERVER_URL = "server_url";
    public static final String DEBUG_MODE_STATUS = "debug_mode_status";
    /**
     * The brand and release keys come in two sets; the store-dependent getters below read the
     * *_KAZBAH keys only for the "st_seldetra_fashion" and "st_karmaloop_kazbah" stores.
     */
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
    /**
     * resetUser clears none of the three raffle keys, so a stored code, device uid and source
     * action stay across sign-out and sign-in.
     */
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
     * Not cleared by resetUser; only removeGustId deletes it, after which getGuestQuoteId returns
     * "".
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
    /**
     * Holds epoch milliseconds as a Long, written by saveLastNotificationPageViewDate and read
     * back with a Long cast.
     */
    public static final String LAST_NOTIFICATION_PAGE_CHECK_DATE = "notification_list_check_date";
    public static final String NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY = "nsst_live_acitivity";
    public static final String SPECIAL_LOGO_URL_DARK = "special_logo_url_dark";
    public static final String SPECIAL_LOGO_URL_LIGHT = "special_logo_url_light";
    public static final String LOYALTY_ACTIVATION_DELAY = "loyalty_activation_delay";
    public static final String SEARCH_SELECTED_TYPE = "search_selected_type";
    public static final String ACCOUNT_FETCHED_AFTER_LOGIN = "account_fetched_al";
    public static final String APPLICATION_NAME = "application_internal_name";
    /**
     * resetUser deletes this key on sign-out.
     */
    public static final String SALES_TOKEN_PUSH_DATA = "sal_tok_push_data";
    public static final String PRODUCT_RAFFLE_ENTERED_BUTTON = "product_raffle_entered_button";
    public static final String PRODUCT_RAFFLE_ENTERED_BODY = "product_raffle_entered_body";
    public static final String IS_STORES_LOYALTY_ENABLED = "is_stores_loyalty_enabled";
    public static final String GREEN_REWARDS_USER_STATUS = "green_rewards_user_status";
    public static final String SUNBIT_USER_STATUS = "sunbit_user_status";
    public static final String ACCOUNT_COUPONS_IS_ENABLED = "acc_coupons_is_enabled";
    /**
     * Holds the enum constant's string form rather than the enum itself, and
     * getSalesTokenBannerState parses it back with valueOf.
     */
    public static final String SALES_TOKEN_BANNER_STATE = "sal_tok_banner_state";
    /**
     * The value under this key selects the branch in getCategoryBrand, getCategoryNewReleases and
     * getHomePage; setUserSelectedStore writes the same string as a literal.
     */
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
    /**
     * Not among the keys resetUser deletes, so once set to true isInAppReviewShowed keeps
     * returning true after sign-out.
     */
    public static final String IN_APP_REVIEW_SHOWED_2 = "in_app_rev_sh2";
    public static final String LAST_SYNC_STEP_DATA = "last_sync_step_data";
    /**
     * Despite its name this writes the flag; it uses the same literal string that
     * ACTIVE_FACEBOOK_SESSION holds, so both methods and the constant address one entry.
     */
    public static void isActiveFaceBookSession(Boolean activeFaceBookSession){
        Hawk.put("active_facebook_session", activeFaceBookSession);
    }
    /**
     * Returns false when nothing is stored. resetUser does not delete this key, so the flag
     * outlives sign-out.
     */
    public static Boolean isActiveFacebookSession(){
        Object value = Hawk.get("active_facebook_session");
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    /**
     * Must stay equal to the literal used by the two session methods above, which do not reference
     * this constant.
     */
    public static final String ACTIVE_FACEBOOK_SESSION = "active_facebook_session";

    /**
     * resetUser deletes USER_TOKEN first, so this returns false from that point of sign-out on.
     */
    public static boolean checkUser() {
        // Throws IllegalStateException while Hawk is not built. Tests only for the key's presence, so
        // an entry holding an empty string still counts as a signed-in user.
        return Hawk.contains(USER_TOKEN);
    }

    /**
     * Prepends the scheme to the stored token: a stored "abc" gives "Bearer abc", and with nothing
     * stored the result is "Bearer " with a trailing space, not an empty string.
     */
    public static String getUserToken() {
        Object value = Hawk.get(USER_TOKEN);
        return "Bearer " + (String) (value == null ? "" : value);
    }

    /**
     * Store the raw token only; getUserToken adds the "Bearer " prefix itself, so a token stored
     * with the prefix would come back as "Bearer Bearer ...".
     */
    public static void setUserToken(String userToken) {
        Hawk.put(USER_TOKEN, userToken);
    }
    /**
     * Read by getUserUID, which returns "" when unset; resetUser deletes it.
     */
    public static void setUserUID(String useruid) {
        Hawk.put(USER_UID, useruid);
    }

    /**
     * A null email is ignored and leaves any earlier stored email in place rather than clearing
     * it; only resetUser removes the entry.
     */
    public static void setUserEmail(String userEmail) {
        if (userEmail != null) {
            Hawk.put(USER_EMAIL, userEmail);
        }
    }
    /**
     * getAutocompleteEnabled returns false when this has never been written.
     */
    public static void setAutocompleteEnabled(Boolean is_enabled) {
        Hawk.put(AUTOCOMPLETE_ENABLED, is_enabled);
    }
    /**
     * Null is ignored, so the previous first name stays until resetUser deletes it.
     */
    public static void setUserFirstName(String userFirstName) {
        if (userFirstName != null) {
            Hawk.put(USER_FIRST_NAME, userFirstName);
        }
    }

    /**
     * Null is ignored here too; an existing last name survives a null update.
     */
    public static void setUserLastName(String userLastName) {
        if (userLastName != null) {
            Hawk.put(USER_LAST_NAME, userLastName);
        }
    }

    /**
     * getUserId falls back to "0" rather than "" when this is unset, so callers testing for "no
     * user id" must compare against "0".
     */
    public static void setUserId(String userId) {
        Hawk.put(USER_ID, userId);
    }
    /**
     * Survives resetUser, unlike the signed-in cart id under USER_CART_MINE_ID.
     */
    public static void setGuestQuoteId(String gustId) {
        Hawk.put(USER_GUEST_QUOTE_ID, gustId);
    }
    /**
     * resetUser deletes this flag, so after sign-out isAccountFetchedAfterLogin reports false
     * again until the next fetch sets it.
     */
    public static void setAccountFetchedAfterLogin(Boolean isFetched) {
        Hawk.put(ACCOUNT_FETCHED_AFTER_LOGIN, isFetched);
    }
    /**
     * Defaults to false; a stored value that is not a Boolean makes the cast throw
     * ClassCastException.
     */
    public static Boolean isAccountFetchedAfterLogin() {
        Object value = Hawk.get(ACCOUNT_FETCHED_AFTER_LOGIN);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    /**
     * The boolean is boxed to Boolean on the way in, which matches the Boolean cast in
     * getNeedShowRegistration.
     */
    public static void setNeedShowRegistration(boolean need) {
        Hawk.put(NEED_SHOW_REGISTRATION, need);
    }

    public static boolean getNeedShowRegistration() {
        Object value = Hawk.get(NEED_SHOW_REGISTRATION);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }

    /**
     * The default is true, not false: a fresh install, and any state after resetUser deletes the
     * key, reports that the device token still needs registering until
     * setNeedRegisterDeviceToken(false) is stored.
     */
    public static boolean needRegisterDeviceToken() {
        Object value = Hawk.get(NEED_REGISTER_DEVICE_TOKEN);
        return (Boolean) (value != null ? value : Boolean.TRUE);
    }

    public static void setNeedRegisterDeviceToken(boolean need) {
        Hawk.put(NEED_REGISTER_DEVICE_TOKEN, need);
    }
    /**
     * getNeedShowSalesTokenLiveActivity returns false when unset, and resetUser deletes this entry
     * on sign-out.
     */
    public static void setNeedShowSalesTokenLiveActivity(Boolean need) {
        Hawk.put(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY, need);
    }
    /**
     * Unlike the sales-token live-activity flag, this switch is not cleared by resetUser.
     */
    public static void setLiveActivityEnabled(Boolean enable) {
        Hawk.put(LIVE_ACTIVITY_ENABLED, enable);
    }
    /**
     * Returns "" when no token is stored; setDeviceToken never stores null, so an empty result
     * means no token has been set since the last resetUser.
     */
    public static String getDeviceToken() {
        Object value = Hawk.get(USER_DEVICE_TOKEN);
        return (String) (value == null ? "" : value);
    }
    /**
     * Read by getHomePage only for the "st_karmaloop_kazbah" and "st_seldetra_fashion" stores.
     */
    public static void setHomePageAlternative(String alt) {
        Hawk.put(HOME_PAGE_ALTERNATIVE, alt);
    }
    /**
     * Read by getHomePage for the "st_karma_karmaloop", "st_seldetra_athletic" and "st_pkndr"
     * stores.
     */
    public static void setHomePageMain(String main) {
        Hawk.put(HOME_PAGE_MAIN, main);
    }
    /**
     * getHomePageIsNative defaults to true when this was never written.
     */
    public static void setHomePageIsNative(Boolean native_home) {
        Hawk.put(HOME_PAGE_IS_NATIVE, native_home);
    }
    /**
     * getHomePageUpdateInterval returns 600 when this was never written.
     */
    public static void setHomePageUpdateInterval(Integer update_interval) {
        Hawk.put(HOME_PAGE_UPDATE_INTERVAL, update_interval);
    }
    /**
     * The four page and block id getters return -1 for any id that was never written.
     */
    public static void setHomePageFashionPageId(Integer page_id) {
        Hawk.put(HOME_PAGE_FASHION_PAGE_ID, page_id);
    }
    public static void setHomePageAthleticPageId(Integer page_id) {
        Hawk.put(HOME_PAGE_ATHLETIC_PAGE_ID, page_id);
    }
    public static void setHomePageFashionBlockId(Integer block_id) {
        Hawk.put(HOME_PAGE_FASHION_BLOCK_ID, block_id);
    }
    public static void setHomePageAthleticBlockId(Integer block_id) {
        Hawk.put(HOME_PAGE_ATHLETIC_BLOCK_ID, block_id);
    }
    /**
     * A null token is ignored, so the previous token stays stored until resetUser deletes it.
     */
    public static void setDeviceToken(String userDeviceToken) {
        if (userDeviceToken != null) {
            Hawk.put(USER_DEVICE_TOKEN, userDeviceToken);
        }
    }

    /**
     * The int is boxed to Integer, matching the Integer cast in getCartTotalItem.
     */
    public static void setCartTotalItem(int totalItem) {
        Hawk.put(USER_CART_ITEMS_COUNT, totalItem);
    }

    /**
     * Returns 0 when unset, including after resetUser deletes USER_CART_ITEMS_COUNT.
     */
    public static int getCartTotalItem() {
        Object value = Hawk.get(USER_CART_ITEMS_COUNT);
        return (Integer) (value != null ? value : 0);
    }

    /**
     * Cleared by both resetUser and removeCartMineId.
     */
    public static void setCartMineId(String id) {
        Hawk.put(USER_CART_MINE_ID, id);
    }

    /**
     * Unlike most string getters here, this has no fallback and returns null when no cart id is
     * stored, so callers must handle null.
     */
    public static String getCartMineId() {
        return (String) Hawk.get(USER_CART_MINE_ID);
    }

    /**
     * getLastSelectedShippingMethodCode returns "" once resetUser has deleted this entry.
     */
    public static void setLastSelectedShippingMethodCode(String code) {
        Hawk.put(LAST_SELECTED_SHIPPING_METHOD_CODE, code);
    }

    /**
     * The stored URL only takes effect while getDebugModeStatus is true; otherwise
     * getCurrentServerUrl ignores it.
     */
    public static void setCurrentServerUrl(String url) {
        Hawk.put(SERVER_URL, url);
    }

    public static String getCurrentServerUrl() {
        // The stored server URL is only honoured in debug mode
        if (getDebugModeStatus()) {
            // Worked cases: with debug off the result is the live endpoint whatever SERVER_URL
            // holds; with debug on and SERVER_URL set that URL is returned; with debug on and
            // SERVER_URL unset the live endpoint is returned, which is itself "" if
            // ENDPOINT_LIVE_AMAZON was never stored.
            String defaultServer = getEndpointLiveAmazon();
            Object value = Hawk.get(SERVER_URL);
            return (String) (value != null ? value : defaultServer);
        }
        return getEndpointLiveAmazon();
    }

    /**
     * The debug flag is not cleared by resetUser, so it persists across accounts.
     */
    public static void setDebugModeStatus(boolean status) {
        Hawk.put(DEBUG_MODE_STATUS, status);
    }

    /**
     * Defaults to false, which makes getCurrentServerUrl use the live endpoint.
     */
    public static boolean getDebugModeStatus() {
        Object value = Hawk.get(DEBUG_MODE_STATUS);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    /**
     * Writes under IN_APP_REVIEW_SHOWED_2, so any flag kept under a different key string is not
     * consulted by isInAppReviewShowed.
     */
    public static void setInAppReviewShowed(boolean status) {
        Hawk.put(IN_APP_REVIEW_SHOWED_2, status);
    }

    public static boolean isInAppReviewShowed() {
        Object value = Hawk.get(IN_APP_REVIEW_SHOWED_2);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }

    /**
     * Writes the key that getCategoryBrand reads for the default branch and for the
     * "st_karma_karmaloop", "st_seldetra_athletic" and "st_pkndr" stores; the fashion and kazbah
     * stores read CATEGORY_BRAND_KAZBAH instead.
     */
    public static void setCategoryBrand(Integer categoryId) {
        Hawk.put(CATEGORY_BRAND, categoryId);
    }

    /**
     * Writes the key that getCategoryNewReleases reads for every store except
     * "st_seldetra_fashion" and "st_karmaloop_kazbah".
     */
    public static void setCategoryNewReleases(Integer categoryId) {
        Hawk.put(CATEGORY_NEW_RELEASES, categoryId);
    }
    /**
     * The key and the fallback depend on the selected store. For example, with "st_seldetra_fashion"
     * selected and nothing stored under CATEGORY_BRAND_KAZBAH, this returns 514.
     */
    public static Integer getCategoryBrand() {
        // A switch on a String throws NullPointerException for null; getUserSelectedStore
        // substitutes "" for a missing store, so an unset store reaches the default branch
        // instead.
        String currentBuildType = getUserSelectedStore();
        switch (currentBuildType) {
            // Covers "" and any store name not listed below; for example, with no store selected
            // and nothing under CATEGORY_BRAND this returns -1.
            default: {
                Object value = Hawk.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : -1);
            }
            case "st_karma_karmaloop":
            case "st_seldetra_athletic":
            case "st_pkndr": {
                Object value = Hawk.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 514);
            }
            case "st_seldetra_fashion":
            case "st_karmaloop_kazbah": {
                Object value = Hawk.get(CATEGORY_BRAND_KAZBAH);
                return (Integer) (value != null ? value : 514);
            }
        }
    }

    /**
     * Mirrors getCategoryBrand with a fallback of 515 for the listed stores. For example, store
     * "st_pkndr" with CATEGORY_NEW_RELEASES unset gives 515, while store "" gives -1.
     */
    public static Integer getCategoryNewReleases() {
        String currentBuildType = getUserSelectedStore();
        switch (currentBuildType) {
            default: {
                Object value = Hawk.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : -1);
            }
            case "st_karma_karmaloop":
            case "st_seldetra_athletic":
            case "st_pkndr": {
                Object value = Hawk.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            }
            // These two stores read CATEGORY_RELEASES_KAZBAH, written by
            // setCategoryReleasesKazbah, and ignore CATEGORY_NEW_RELEASES entirely.
            case "st_seldetra_fashion":
            case "st_karmaloop_kazbah": {
                Object value = Hawk.get(CATEGORY_RELEASES_KAZBAH);
                return (Integer) (value != null ? value : 515);
            }
        }

    }
    /**
     * Only visible through getCategoryBrand while the selected store is "st_seldetra_fashion" or
     * "st_karmaloop_kazbah".
     */
    public static void setCategoryBrandKazbah(Integer categoryId) {
        Hawk.put(CATEGORY_BRAND_KAZBAH, categoryId);
    }
    /**
     * getEnabledExpediteShipping returns false when this was never written.
     */
    public static void setEnabledExpediteShipping(Boolean expedite) {
        Hawk.put(ENABLED_EXPEDITE_SHIPPING, expedite);
    }
    /**
     * getIsEnabledSavedCards defaults to true, so saved cards count as enabled until false is
     * stored.
     */
    public static void setEnableSavedCards(Boolean enabled) {
        Hawk.put(ENABLED_SAVED_CARDS, enabled);
    }
    /**
     * getIsPushConfirmLogEnabled defaults to false when this was never written.
     */
    public static void setPushConfirmLogEnabled(Boolean enabled) {
        Hawk.put(ENABLED_PUSH_CONFIRM_LOG, enabled);
    }
    /**
     * This endpoint is what getCurrentServerUrl returns outside debug mode, and its fallback
     * inside debug mode.
     */
    public static void setEndpointLiveAmazon(String url) {
        Hawk.put(ENDPOINT_LIVE_AMAZON, url);
    }
    /**
     * getEndpointStageAmazon returns "" when this was never written; getCurrentServerUrl does not
     * read this key.
     */
    public static void setEndpointStageAmazon(String url) {
        Hawk.put(ENDPOINT_STAGE_AMAZON, url);
    }
    public static void setEndpointAutocompleteSearch(String url) {
        Hawk.put(ENDPOINT_AUTOCOMPLETE_SEARCH, url);
    }
    /**
     * getEndpointNextopiaSearch returns "" until this is stored.
     */
    public static void setNextopiaSearch(String url) {
        Hawk.put(ENDPOINT_NEXTOPIA_SEARCH, url);
    }
    public static void setNextopiaCID(String cid) {
        Hawk.put(ACNEXTOPIACID, cid);
    }
    /**
     * getNextopiaPrivateClientId reads this key and returns "" when it is unset.
     */
    public static void setNextopidPrivateId(String cid) {
        Hawk.put(NEXTOPIA_PRIVATE_CLIENT_ID, cid);
    }
    /**
     * Uses a literal key with no constant in this class, and resetUser does not delete it.
     */
    public static void setSellerUserName(String userName) {
        Hawk.put("seller_user_name", userName);
    }
    /**
     * Literal key like setSellerUserName, likewise kept across resetUser.
     */
    public static void setSellerAvatarUrl(String url) {
        Hawk.put("seller_avatar_url", url);
    }
    public static void setExpediteShippingIcon(String url) {
        Hawk.put(EXPEDITE_SHIPPIGN_ICON, url);
    }
    /**
     * getEnabledAffirm returns false when this was never written.
     */
    public static void setEnabledAffirm(Boolean enable) {
        Hawk.put(ENABLED_AFFIRM, enable);
    }
    /**
     * getSelectedAffirm returns false when unset; resetUser does not clear it.
     */
    public static void setSelectedAffirm(Boolean enable) {
        Hawk.put(SELECTED_AFFIRM, enable);
    }
    /**
     * The boolean is boxed to Boolean; getInfoPickUpEnabledShipping returns false when unset.
     */
    public static void setInfoPickupEnableShipping(boolean enable) {
        Hawk.put(INFO_PICKUP_ENABLE_SHIPPING, enable);
    }
    public static void setInfoPickupMessageInstock(String message_instock) {
        Hawk.put(INFO_PICKUP_MESSAGE_INSTOCK, message_instock);
    }
    public static void setInfoPickupMessageOutstock(String message_outstock) {
        Hawk.put(INFO_PICKUP_MESSAGE_OUTSTOCK, message_outstock);
    }
    /**
     * getInfoPickUpEnabledOnProduct returns false when unset.
     */
    public static void setInfoPickupEnableOnProduct(boolean enable) {
        Hawk.put(INFO_PICKUP_ENABLE_ON_PRODUCT, enable);
    }
    /**
     * getInforPickupButtonInstock falls back to "Add to Cart" when this was never written.
     */
    public static void setInforPickupButtonInstock(String message_instock) {
        Hawk.put(INFOR_PICKUP_BUTTON_INSTOCK, message_instock);
    }
    /**
     * Each of these message setters pairs with a getter that supplies its own fallback text when
     * the key is unset, for example "Draw Joined" here.
     */
    public static void setProductWaitingMessage(String message) {
        Hawk.put(PRODUCT_WAITING_MESSAGE, message);
    }
    public static void setBubbleOneWaitingMessage(String message) {
        Hawk.put(BUBBLE_ONE_WAITING_MESSAGE, message);
    }
    public static void setBubbleManyWaitingMessage(String message) {
        Hawk.put(BUBBLE_MANY_WAITING_MESSAGE, message);
    }
    /**
     * getProductDrawPausedMessage falls back to "Draw Closed".
     */
    public static void setProductDrawPausedMessage(String message) {
        Hawk.put(PRODUCT_DRAW_PAUSED_MESSAGE, message);
    }
    public static void setProductDrawConfirmTitle(String message) {
        Hawk.put(PRODUCT_DRAW_CONFIRM_TITLE, message);
    }
    public static void setBubbleShortMessage(String message) {
        Hawk.put(BUBBLE_SHORT_MESSAGE, message);
    }
    /**
     * The fallback body contains a {product_name} placeholder, so a stored replacement is read
     * back in the same raw form with any placeholders left for the caller to fill.
     */
    public static void setProductDrawConfirmBody(String message) {
        Hawk.put(PRODUCT_DRAW_CONFIRM_BODY, message);
    }
    /**
     * getCancelOrderConfirmationMessage supplies a built-in question when this was never written.
     */
    public static void setCancelOrderConfirmationMessage(String message) {
        Hawk.put(CANCEL_ORDER_CONFIRMATION, message);
    }
    public static void setSignOutActiveProductWarning(String message) {
        Hawk.put(SIGN_OUT_ACTIVE_PRODUCT_WARNING, message);
    }
    /**
     * getProductRequestButtonTitle falls back to "Join Draw".
     */
    public static void setProductRequestButtonTitle(String message) {
        Hawk.put(PRODUCT_REQUEST_BUTTON_TITLE, message);
    }
    public static void setProductSelectedRecommendationType(String message) {
        Hawk.put(PRODUCT_SELECTED_RECOMMENDATION_TYPE, message);
    }

    public static void setSignOutActiveDrawingWarning(String message) {
        Hawk.put(SIGN_OUT_ACTIVE_DRAWING_WARNING, message);
    }
    public static void setRelatedMessageTitle(String message) {
        Hawk.put(RELATED_MESSAGE_TITLE, message);
    }
    /**
     * getRaffleStoredCode returns "" when unset.
     */
    public static void setRaffleStoredCode(String code) {
        Hawk.put(RAFFLE_STORED_CODE, code);
    }
    /**
     * getRaffleSavedSourceAction falls back to "deep_link" rather than "" when nothing is stored.
     */
    public static void setRaffleSavedSourceAction(String action){
        Hawk.put(RAFFLE_SAVED_SOURCE_ACTION, action);
    }
    /**
     * Kept across resetUser, so the device uid stays the same for every account signed in on the
     * device.
     */
    public static void setRaffleDeviceUid(String uid) {
        Hawk.put(RAFFLE_DEVICE_UID, uid);
    }
    /**
     * The stored template replaces the built-in default of getWinTemplateStore completely,
     * placeholders included.
     */
    public static void setWinTemplateStore(String template) {
        Hawk.put(WIN_TEMPLATE_STORE, template);
    }

    public static void setWinTemplateOnline(String template) {
        Hawk.put(WIN_TEMPLATE_ONLINE, template);
    }

    public static void setCategoryRootAlternativeId(Integer categoryId) {
        Hawk.put(CATEGORY_ROOT_ALTERNATIVE_ID, categoryId);
    }

    public static void setCategoryReleasesKazbah(Integer categoryId) {
        Hawk.put(CATEGORY_RELEASES_KAZBAH, categoryId);
    }

    public static void setCategoryRootMainId(Integer categoryId) {
        Hawk.put(CATEGORY_ROOT_MAIN_ID, categoryId);
    }

    /**
     * getMyStoreCode returns "" when unset; resetUser does not clear it.
     */
    public static void setMyStoreCode(String code) {
        Hawk.put(MY_STORE_CODE, code);
    }
    /**
     * resetFastCartStatus and resetUser both delete this key, after which getFastCartStatus
     * returns 0.
     */
    public static void setFastCartStatus(int status) {
        Hawk.put(FAST_CART_STATUS, status);
    }
    public static void resetFastCartStatus() {
        Hawk.delete(FAST_CART_STATUS);
    }
    public static int getFastCartStatus() {
        Object value = Hawk.get(FAST_CART_STATUS);
        return (Integer) (value != null ? value : 0);
    }
    public static void setSearchSpringRecommendTag(String tag) {
        Hawk.put(SP_RECOMMEND_TAG, tag);
    }

    /**
     * getOnlineProductReloadTimeout returns 300 when this was never written.
     */
    public static void setOnlineProductReloadTimeout(Integer seconds) {
        Hawk.put(ONLINE_PRODUCT_RELOAD_TIMEOUT, seconds);
    }

    /**
     * getSalesTokenAlertFinishTimeout returns 0 when this was never written.
     */
    public static void setSalesTokenAlertFinishTimeout(Integer seconds) {
        Hawk.put(ST_FINISH_ALERT_TIMEOUT, seconds);
    }
    /**
     * getSalesTokenAlertFinishMessage supplies a fixed expiry text when this is unset.
     */
    public static void setSalesTokenAlertFinishMessage(String message) {
        Hawk.put(ST_FINISH_ALERT_MESSAGE, message);
    }
    public static void setSearchSpringRecommendUrl(String url) {
        Hawk.put(SEARCH_SPRING_RECOMMEND_URL, url);
    }
    public static void setSearchSpringSiteId(String siteId) {
        Hawk.put(SEARCH_SPRING_SITE_ID, siteId);
    }

    public static void setSpecialLogoUrlDark(String url) {
        Hawk.put(SPECIAL_LOGO_URL_DARK, url);
    }
    public static void setSpecialLogoUrlLight(String url) {
        Hawk.put(SPECIAL_LOGO_URL_LIGHT, url);
    }
    /**
     * getInternalApplicationName returns "" when unset.
     */
    public static void setInternalApplicationName(String name) {
        Hawk.put(APPLICATION_NAME, name);
    }
    public static void setSearchSpringSearchUrl(String url) {
        Hawk.put(SEARCH_SPRING_SEARCH_URL, url);
    }
    public static void setProductRaffleEnteredBody(String body) {
        Hawk.put(PRODUCT_RAFFLE_ENTERED_BODY, body);
    }
    public static void setProductRaffleEnteredButton(String button) {
        Hawk.put(PRODUCT_RAFFLE_ENTERED_BUTTON, button);
    }
    /**
     * getIsStoreLoyaltyEnabled returns false when unset; resetUser keeps it.
     */
    public static void setIsStoresLoyaltyEnabled(Boolean enabled) {
        Hawk.put(IS_STORES_LOYALTY_ENABLED, enabled);
    }
    /**
     * getGreenRewardsEnabled returns false when unset; this switch survives resetUser, unlike the
     * per-user green rewards keys.
     */
    public static void setGreenRewardsEnabled(Boolean enabled) {
        Hawk.put(GREEN_REWARDS_ENABLED, enabled);
    }

    public static void setGreenRewardsHealthConnectActive(Boolean active) {
        Hawk.put(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE, active);
    }
    /**
     * getGreenRewardsUserStatus returns "disabled" when unset, including right after resetUser
     * deletes the key.
     */
    public static void setGreenRewardsUserStatus(String status) {
        Hawk.put(GREEN_REWARDS_USER_STATUS, status);
    }
    /**
     * Cleared by resetUser, after which getSunbitUserStatus returns false.
     */
    public static void setSunbitUserStatus(Boolean status) {
        Hawk.put(SUNBIT_USER_STATUS, status);
    }
    public static void setAccountCouponsIsEnabled(Boolean status) {
        Hawk.put(ACCOUNT_COUPONS_IS_ENABLED, status);
    }
    public static void setGreenRewardsGoogleFitActive(Boolean active) {
        Hawk.put(GREEN_REWARDS_GOOGLE_FIT_ACTIVE, active);
    }
    /**
     * The balance is kept as a String, not a number; getUserRewardsPointBalance returns "" when
     * unset.
     */
    public static void setUserRewardsPointBalance(String points) {
        Hawk.put(USER_REWARDS_POINT_BALANCE, points);
    }
    public static void setUserRewardsCurrency(String currency) {
        Hawk.put(USER_REWARDS_CURRENCY, currency);
    }
    public static void setLoyaltyCardLink(String link) {
        Hawk.put(LOYALTY_CARD_LINK, link);
    }
    /**
     * Maps null to false so the stored entry is always a Boolean: passing null stores false, and
     * isUserLoyaltyActivated then returns false just as if the key were missing.
     */
    public static void setUserLoyaltyActivated(Boolean is_present) {
        if(is_present == null) Hawk.put(USER_LOYALTY_ACTIVATED, false);
        else Hawk.put(USER_LOYALTY_ACTIVATED, is_present);
    }
    public static void setReleaseInfoButtonUrl(String url) {
        Hawk.put(RELEASE_INFO_BUTTON_URL, url);
    }
    /**
     * The argument must not be null, or toString throws NullPointerException. The string form is
     * stored, and getSalesTokenBannerState rebuilds the constant with valueOf, which only works
     * while toString returns the constant's name.
     */
    public static void setSalesTokenBannerState(SalesTokenBannerState state) { Hawk.put(SALES_TOKEN_BANNER_STATE, state.toString());}

    public static void setReleaseInfoButtonTitle(String title) {
        Hawk.put(RELEASE_INFO_BUTTON_TITLE, title);
    }
    public static void saveLastNotificationPageViewDate() {

        // Joda-Time's current instant as epoch milliseconds, boxed to Long;
        // getLastNotificationPageViewDate reads it with a matching Long cast.
        Hawk.put(LAST_NOTIFICATION_PAGE_CHECK_DATE, DateTime.now().getMillis());
    }
    /**
     * getLoyaltyActivationDelay returns 5 when this was never written.
     */
    public static void setLoyaltyActivationDelay(Integer seconds) {
        Hawk.put(LOYALTY_ACTIVATION_DELAY, seconds);
    }
    public static void setSearchSelectedType(String type) {
        Hawk.put(SEARCH_SELECTED_TYPE, type);
    }
    /**
     * Stored as a String; getLastSyncStepData returns "" when unset, and resetUser does not clear
     * it.
     */
    public static void setLastSyncStepData(String dbDate) {

        Hawk.put(LAST_SYNC_STEP_DATA, dbDate);
    }
    /**
     * getProductBtnAddTokenTitle falls back to "Open Cart" when this was never written.
     */
    public static void setProductBtnAddTokenTitle(String title) {

        Hawk.put(PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE, title);
    }
    public static String getCancelOrderConfirmationMessage() {
        Object value = Hawk.get(CANCEL_ORDER_CONFIRMATION);
        return (String) (value == null ? "Are you sure send request for cancel order?" : value);
    }
    public static String getLastSyncStepData() {
        Object value = Hawk.get(LAST_SYNC_STEP_DATA);
        return (String) (value == null ? "" : value);
    }
    public static String getGreenRewardsUserStatus() {
        Object value = Hawk.get(GREEN_REWARDS_USER_STATUS);
        return (String) (value == null ? "disabled" : value);
    }

    /**
     * Returns 0L when the view date was never saved. resetUser does not delete this key, so the
     * last saved time carries over to the next signed-in user.
     */
    public static long getLastNotificationPageViewDate() {
        Object value = Hawk.get(LAST_NOTIFICATION_PAGE_CHECK_DATE);
        return (Long) (value != null ? value : 0L);
    }

    /**
     * Pairs with setSignOutActiveProductWarning and returns a built-in warning when nothing is
     * stored.
     */
    public static String getSingOutActiveProductWarning() {
        Object value = Hawk.get(SIGN_OUT_ACTIVE_PRODUCT_WARNING);
        return (String) (value == null ? "You still have a product to purchase. If you log out, you may not be able to purchase this product." : value);
    }
    public static String getSignOutActiveDrawingWarning() {
        Object value = Hawk.get(SIGN_OUT_ACTIVE_DRAWING_WARNING);
        return (String) (value == null ? "You are currently enrolled in a drawing. Only one entry per device is allowed. By logging out you may lose your entry." : value);
    }
    public static String getEndpointStageAmazon() {
        Object value = Hawk.get(ENDPOINT_STAGE_AMAZON);
        return (String) (value == null ? "" : value);
    }
    /**
     * Returns "" when unset, and getCurrentServerUrl passes that "" on as the server URL outside
     * debug mode.
     */
    public static String getEndpointLiveAmazon() {
        Object value = Hawk.get(ENDPOINT_LIVE_AMAZON);
        return (String) (value == null ? "" : value);
    }
    public static String getReleaseInfoButtonUrl() {
        Object value = Hawk.get(RELEASE_INFO_BUTTON_URL);
        return (String) (value == null ? "https://www.shop-one.example/product-release-info-mobile-app" : value);
    }
    public static String getReleaseInfoButtonTitle() {
        Object value = Hawk.get(RELEASE_INFO_BUTTON_TITLE);
        return (String) (value == null ? "Learn about product releases" : value);
    }
    public static boolean getAutocompleteEnabled() {
        Object value = Hawk.get(AUTOCOMPLETE_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getEndpointAutocompleteSearch() {
        Object value = Hawk.get(ENDPOINT_AUTOCOMPLETE_SEARCH);
        return (String) (value == null ? "" : value);
    }
    public static String getEndpointNextopiaSearch() {
        Object value = Hawk.get(ENDPOINT_NEXTOPIA_SEARCH);
        return (String) (value == null ? "" : value);
    }
    public static String getNextopiaCID() {
        Object value = Hawk.get(ACNEXTOPIACID);
        return (String) (value == null ? "" : value);
    }
    public static String getProductSelectedRecommendationType() {
        Object value = Hawk.get(PRODUCT_SELECTED_RECOMMENDATION_TYPE);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSpringRecommendUrl() {
        Object value = Hawk.get(SEARCH_SPRING_RECOMMEND_URL);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSpringSearchUrl() {
        Object value = Hawk.get(SEARCH_SPRING_SEARCH_URL);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSpringRecommendTag() {
        Object value = Hawk.get(SP_RECOMMEND_TAG);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSpringSiteId() {
        Object value = Hawk.get(SEARCH_SPRING_SITE_ID);
        return (String) (value == null ? "" : value);
    }
    public static String getSearchSelectedType() {
        Object value = Hawk.get(SEARCH_SELECTED_TYPE);
        return (String) (value == null ? "" : value);
    }
    /**
     * The stored Integer, or 300 when the key is absent.
     */
    public static Integer getOnlineProductReloadTimeout() {
        Object value = Hawk.get(ONLINE_PRODUCT_RELOAD_TIMEOUT);
        return (Integer) (value != null ? value : 300);
    }

    public static Boolean getLiveActivityEnabled() {
        Object value = Hawk.get(LIVE_ACTIVITY_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getNeedShowSalesTokenLiveActivity() {
        Object value = Hawk.get(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getGreenRewardsEnabled() {
        Object value = Hawk.get(GREEN_REWARDS_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getGreenRewardsHealthConnectActive() {
        Object value = Hawk.get(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getGreenRewardsGoogleFitActive() {
        Object value = Hawk.get(GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getUserRewardsPointBalance() {
        Object value = Hawk.get(USER_REWARDS_POINT_BALANCE);
        return (String) (value == null ? "" : value);
    }
    public static String getUserRewardsCurrency() {
        Object value = Hawk.get(USER_REWARDS_CURRENCY);
        return (String) (value == null ? "" : value);
    }
    public static String getLoyaltyCardLink() {
        Object value = Hawk.get(LOYALTY_CARD_LINK);
        return (String) (value == null ? "" : value);
    }
    /**
     * The stored Integer, or 5 when the key is absent.
     */
    public static Integer getLoyaltyActivationDelay() {
        Object value = Hawk.get(LOYALTY_ACTIVATION_DELAY);
        return (Integer) (value != null ? value : 5);
    }
    public static boolean isUserLoyaltyActivated() {

        Object value = Hawk.get(USER_LOYALTY_ACTIVATED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }

    public static String getLastSelectedShippingMethodCode() {
        Object value = Hawk.get(LAST_SELECTED_SHIPPING_METHOD_CODE);
        return (String) (value == null ? "" : value);
    }
    public static boolean getInfoPickUpEnabledShipping() {
        Object value = Hawk.get(INFO_PICKUP_ENABLE_SHIPPING);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static boolean getInfoPickUpEnabledOnProduct() {
        Object value = Hawk.get(INFO_PICKUP_ENABLE_ON_PRODUCT);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getInfoPickupMessageInstock() {
        Object value = Hawk.get(INFO_PICKUP_MESSAGE_INSTOCK);
        return (String) (value == null ? "" : value);
    }
    public static String getSalesTokenAlertFinishMessage() {
        Object value = Hawk.get(ST_FINISH_ALERT_MESSAGE);
        return (String) (value == null ? "Your purchase token has expired" : value);
    }
    /**
     * The stored Integer, or 0 when the key is absent.
     */
    public static Integer getSalesTokenAlertFinishTimeout() {
        Object value = Hawk.get(ST_FINISH_ALERT_TIMEOUT);
        return (Integer) (value != null ? value : 0);
    }
    public static String getInfoPickupMessageOutstock() {
        Object value = Hawk.get(INFO_PICKUP_MESSAGE_OUTSTOCK);
        return (String) (value == null ? "" : value);
    }

    public static String getInforPickupButtonInstock() {
        Object value = Hawk.get(INFOR_PICKUP_BUTTON_INSTOCK);
        return (String) (value == null ? "Add to Cart" : value);
    }

    /**
     * Falls back to "0", not "", so an absent id reads as the string "0".
     */
    public static String getUserId() {
        Object value = Hawk.get(USER_ID);
        return (String) (value == null ? "0" : value);
    }
    public static String getNextopiaPrivateClientId() {
        Object value = Hawk.get(NEXTOPIA_PRIVATE_CLIENT_ID);
        return (String) (value == null ? "" : value);
    }

    public static String getUserFirstName() {
        Object value = Hawk.get(USER_FIRST_NAME);
        return (String) (value == null ? "" : value);
    }

    public static String getUserLastName() {
        Object value = Hawk.get(USER_LAST_NAME);
        return (String) (value == null ? "" : value);
    }

    public static String getUserEmail() {
        Object value = Hawk.get(USER_EMAIL);
        return (String) (value == null ? "" : value);
    }
    public static String getUserUID() {
        Object value = Hawk.get(USER_UID);
        return (String) (value == null ? "" : value);
    }
    /**
     * Returns "" when no store is selected, which sends the category getters to their default
     * branch and makes getHomePage return "".
     */
    public static String getUserSelectedStore() {
        Object value = Hawk.get(USER_SELECTED_STORE);
        return (String) (value == null ? "" : value);
    }
    /**
     * The default template uses {user_firstname}, {user_lastname}, {product_title}, {instruction},
     * {pickup_date}, {separator_line} and {new_line} placeholders inside header and body tags.
     */
    public static String getWinTemplateStore() {
        Object value = Hawk.get(WIN_TEMPLATE_STORE);
        return (String) (value == null ? "<header>CONGRATULATIONS{new_line}{user_firstname} {user_lastname}{new_line}</header><body>ON WINNING THE {product_title} DRAWING!{new_line}{separator_line}{new_line}{instruction}{new_line}{separator_line}{new_line}PRODUCT WILL BE AVAILABLE FOR PICKUP ON:{new_line}{pickup_date}{new_line}{separator_line}</body>" : value);
    }
    /**
     * The default online template names the user with {first_name} and {last_name} and has no
     * pickup date section.
     */
    public static String getWinTemplateOnline() {
        Object value = Hawk.get(WIN_TEMPLATE_ONLINE);
        return (String) (value == null ? "<header>CONGRATULATIONS{new_line}{first_name} {last_name}{new_line}</header><body>ON WINNING THE {product_title} DRAWING!{new_line}{separator_line}{new_line}{instruction}</body>" : value);
    }
    public static String getMyStoreCode() {
        Object value = Hawk.get(MY_STORE_CODE);
        return (String) (value == null ? "" : value);
    }
    public static Boolean getEnabledExpediteShipping() {
        Object value = Hawk.get(ENABLED_EXPEDITE_SHIPPING);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getEnabledAffirm() {
        Object value = Hawk.get(ENABLED_AFFIRM);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getIsStoreLoyaltyEnabled() {

        Object value = Hawk.get(IS_STORES_LOYALTY_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getSunbitUserStatus() {
        Object value = Hawk.get(SUNBIT_USER_STATUS);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getAccountCouponsIsEnabled() {
        Object value = Hawk.get(ACCOUNT_COUPONS_IS_ENABLED);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getRelatedMessageTitle() {
        Object value = Hawk.get(RELATED_MESSAGE_TITLE);
        return (String) (value == null ? "Add to Bundle" : value);
    }
    /**
     * Unlike the other feature flags here, this one defaults to true.
     */
    public static Boolean getIsEnabledSavedCards() {
        Object value = Hawk.get(ENABLED_SAVED_CARDS);
        return (Boolean) (value != null ? value : Boolean.TRUE);
    }
    public static Boolean getIsPushConfirmLogEnabled() {

        Object value = Hawk.get(ENABLED_PUSH_CONFIRM_LOG);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static Boolean getSelectedAffirm() {
        Object value = Hawk.get(SELECTED_AFFIRM);
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }
    public static String getRaffleStoredCode() {
        Object value = Hawk.get(RAFFLE_STORED_CODE);
        return (String) (value == null ? "" : value);
    }
    public static String getRaffleDeviceUid() {
        Object value = Hawk.get(RAFFLE_DEVICE_UID);
        return (String) (value == null ? "" : value);
    }

    /**
     * "deep_link" is returned when no source action was saved.
     */
    public static String getRaffleSavedSourceAction(){
        Object value = Hawk.get(RAFFLE_SAVED_SOURCE_ACTION);
        return (String) (value == null ? "deep_link" : value);
    }
    public static String getInternalApplicationName() {
        Object value = Hawk.get(APPLICATION_NAME);
        return (String) (value == null ? "" : value);
    }

    public static String getSpecialLogoUrlDark() {
        Object value = Hawk.get(SPECIAL_LOGO_URL_DARK);
        return (String) (value == null ? "" : value);
    }
    public static String getSpecialLogoUrlLight() {
        Object value = Hawk.get(SPECIAL_LOGO_URL_LIGHT);
        return (String) (value == null ? "" : value);
    }
    public static String getBubbleShortMessage() {
        Object value = Hawk.get(BUBBLE_SHORT_MESSAGE);
        return (String) (value == null ? "Purchase Requested" : value);
    }
    public static String getProductRequestButtonTitle() {
        Object value = Hawk.get(PRODUCT_REQUEST_BUTTON_TITLE);
        return (String) (value == null ? "Join Draw" : value);
    }
    public static String getProductBtnAddTokenTitle() {
        Object value = Hawk.get(PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE);
        return (String) (value == null ? "Open Cart" : value);
    }
    /**
     * The fallback keeps its {product_name} placeholder unfilled; this getter returns the raw
     * text.
     */
    public static String getProductDrawConfirmBody() {
        Object value = Hawk.get(PRODUCT_DRAW_CONFIRM_BODY);
        return (String) (value == null ? "Thank you for your submission for {product_name}. You will be notified if you have been selected. Stay tuned!" : value);
    }
    public static String getProductDrawConfirmTitle() {
        Object value = Hawk.get(PRODUCT_DRAW_CONFIRM_TITLE);
        return (String) (value == null ? "Joined" : value);
    }
    public static String getProductWaitingMessage() {
        Object value = Hawk.get(PRODUCT_WAITING_MESSAGE);
        return (String) (value == null ? "Draw Joined" : value);
    }
    public static String getProductDrawPausedMessage() {
        Object value = Hawk.get(PRODUCT_DRAW_PAUSED_MESSAGE);
        return (String) (value == null ? "Draw Closed" : value);
    }
    public static String getProductRaffleEnteredBody() {
        Object value = Hawk.get(PRODUCT_RAFFLE_ENTERED_BODY);
        return (String) (value == null ? "Draw Entered" : value);
    }
    public static String getProductRaffleEnteredButton() {
        Object value = Hawk.get(PRODUCT_RAFFLE_ENTERED_BUTTON);
        return (String) (value == null ? "Manage" : value);
    }
    /**
     * The fallback contains {product_name} and {new_line} placeholders, returned unfilled.
     */
    public static String getBubbleOneWaitingMessage() {
        Object value = Hawk.get(BUBBLE_ONE_WAITING_MESSAGE);
        return (String) (value == null
                ? "You have requested {product_name}.{new_line} * we will notify you if and when the product is ready for you to purchase"
                : value);
    }
    /**
     * Same shape as getBubbleOneWaitingMessage but without a {product_name} placeholder in the
     * fallback.
     */
    public static String getBubbleManyWaitingMessage() {
        Object value = Hawk.get(BUBBLE_MANY_WAITING_MESSAGE);
        return (String) (value == null
                ? "You have requested product purchase.{new_line} * we will notify you if and when a product is ready for you to purchase"
                : value);
    }

    /**
     * Clears per-user session state on sign-out. Keys not listed here survive, for example the
     * guest quote id, the raffle device uid, the selected store, zipcode, debug mode and the loyalty
     * link stashed for reopening after sign-in (the Facebook sign-in and the sign-up call this). A new
     * per-user key must be added here or it outlives sign-out.
     */
    public static void resetUser() {
        // Each delete is independent, so the order does not matter except that removing the token
        // first makes checkUser report signed-out from this line on.
        Hawk.delete(USER_TOKEN);
        Hawk.delete(USER_EMAIL);
        Hawk.delete(USER_FIRST_NAME);
        Hawk.delete(USER_LAST_NAME);
        Hawk.delete(NEED_SHOW_REGISTRATION);
        // Deleting this flag does not set it to false: needRegisterDeviceToken falls back to true,
        // so the next session asks for token registration again.
        Hawk.delete(NEED_REGISTER_DEVICE_TOKEN);
        Hawk.delete(USER_DEVICE_TOKEN);
        // Deleting these cart entries makes getFastCartStatus and getCartTotalItem return 0 and
        // getCartMineId return null.
        Hawk.delete(FAST_CART_STATUS);
        Hawk.delete(USER_CART_ITEMS_COUNT);
        Hawk.delete(USER_CART_MINE_ID);
        Hawk.delete(LAST_SELECTED_SHIPPING_METHOD_CODE);
        Hawk.delete(SALES_TOKEN_PUSH_DATA);
        Hawk.delete(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
        // With this entry gone getSalesTokenBannerState returns HIDDEN.
        Hawk.delete(SALES_TOKEN_BANNER_STATE);
        Hawk.delete(USER_UID);
        Hawk.delete(USER_ID);
        Hawk.delete(ACCOUNT_FETCHED_AFTER_LOGIN);
        Hawk.delete(GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
        Hawk.delete(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
        // getGreenRewardsUserStatus then falls back to "disabled", and the other deleted flags
        // below read as false.
        Hawk.delete(GREEN_REWARDS_USER_STATUS);
        Hawk.delete(ACCOUNT_COUPONS_IS_ENABLED);
        Hawk.delete(SUNBIT_USER_STATUS);
        Hawk.delete(USER_REWARDS_POINT_BALANCE);
        Hawk.delete(USER_REWARDS_CURRENCY);
        // isUserLoyaltyActivated returns false after this delete.
        Hawk.delete(USER_LOYALTY_ACTIVATED);
    }


    /**
     * The literal matches SELECTED_ZIPCODE, which getSelectedZipcode reads; both must keep the
     * same string.
     */
    public static void setSelectedZipcode(String zipcode) {
        Hawk.put("selected_zipcode", zipcode);
    }
    public static String getSelectedZipcode() {
        Object value = Hawk.get(SELECTED_ZIPCODE);
        return (String) (value == null ? "" : value);
    }
    /**
     * The literal matches USER_SELECTED_STORE. Changing the store switches which keys and
     * fallbacks the category and home-page getters use on their next call.
     */
    public static void setUserSelectedStore(String userSelectedStore) {
        Hawk.put("user_selected_store", userSelectedStore);
    }
    /**
     * Only the five listed stores read Hawk; any other value, including "", skips every case and
     * returns "". The two alternative-page stores read HOME_PAGE_ALTERNATIVE and the other three
     * read HOME_PAGE_MAIN, each with its own built-in URL when the key is unset.
     */
    public static String getHomePage() {
        String currentBuildType = getUserSelectedStore();
        switch (currentBuildType) {
            case "st_karmaloop_kazbah": {
                Object value = Hawk.get(HOME_PAGE_ALTERNATIVE);
                return (String) (value == null ? "https://www.shop-two.example/alt-mobile-app" : value);
            }
            case "st_seldetra_fashion": {
                Object value = Hawk.get(HOME_PAGE_ALTERNATIVE);
                return (String) (value == null ? "https://www.shop-one.example/home-mobile-app/" : value);
            }
            case "st_karma_karmaloop": {
                Object value = Hawk.get(HOME_PAGE_MAIN);
                return (String) (value == null ? "https://www.shop-two.example/main-mobile-app" : value);
            }
            case "st_seldetra_athletic": {
                Object value = Hawk.get(HOME_PAGE_MAIN);
                return (String) (value == null ? "https://www.shop-one.example/home-mobile-app/" : value);
            }
            case "st_pkndr": {
                Object value = Hawk.get(HOME_PAGE_MAIN);
                return (String) (value == null ? "https://www.shop-three.example/home-mobile-app/" : value);
            }
        }
        // Reached for "" and for any store name without a case.
        return "";
    }
    public static Integer getHomePageUpdateInterval() {
        Object value = Hawk.get(HOME_PAGE_UPDATE_INTERVAL);
        return (Integer) (value != null ? value : 600);
    }

    /**
     * Defaults to true when the flag was never written.
     */
    public static Boolean getHomePageIsNative() {
        Object value = Hawk.get(HOME_PAGE_IS_NATIVE);
        return (Boolean) (value != null ? value : Boolean.TRUE);
    }
    public static Integer getHomePageFashionPageId() {
        Object value = Hawk.get(HOME_PAGE_FASHION_PAGE_ID);
        return (Integer) (value != null ? value : -1);
    }
    public static Integer getHomePAgeAthleticPageId() {
        Object value = Hawk.get(HOME_PAGE_ATHLETIC_PAGE_ID);
        return (Integer) (value != null ? value : -1);
    }
    public static Integer getHomePageFashionBlockId() {
        Object value = Hawk.get(HOME_PAGE_FASHION_BLOCK_ID);
        return (Integer) (value != null ? value : -1);
    }
    public static Integer getHomePageAthleticBlockId() {
        Object value = Hawk.get(HOME_PAGE_ATHLETIC_BLOCK_ID);
        return (Integer) (value != null ? value : -1);
    }
    /**
     * After this getCartMineId returns null, since that getter has no fallback.
     */
    public static void removeCartMineId(){
        Hawk.delete(USER_CART_MINE_ID);
    }

    /**
     * After this getGuestQuoteId returns "".
     */
    public static void removeGustId() {
        Hawk.delete(USER_GUEST_QUOTE_ID);
    }
    public static String getGuestQuoteId() {
        Object value = Hawk.get(USER_GUEST_QUOTE_ID);
        return (String) (value == null ? "" : value);
    }
    public static String getExpediteShippingIcon() {
        Object value = Hawk.get(EXPEDITE_SHIPPIGN_ICON);
        return (String) (value == null ? "" : value);
    }
    /**
     * Returns HIDDEN when nothing is stored. valueOf throws IllegalArgumentException if the stored
     * string names no constant, and the cast throws ClassCastException if a non-String sits under
     * this key.
     */
    public static SalesTokenBannerState getSalesTokenBannerState() {
        Object value = Hawk.get(SALES_TOKEN_BANNER_STATE);
        return SalesTokenBannerState.valueOf((String) (value != null ? value : SalesTokenBannerState.HIDDEN.toString()));
    }

}
