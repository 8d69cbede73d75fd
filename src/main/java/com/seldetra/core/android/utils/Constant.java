/*
 * Holds the app's shared constant values, grouped by area into nested classes: request codes, tab
 * and menu ids, tag strings, link keys and link type values, cart and payment codes, action
 * strings, raffle statuses and error codes. No code runs here. Other classes read these values by
 * qualified name, such as Constant.Cart.CART_TYPE_FAST, and compare them with incoming ints or
 * strings. Every field is a static final primitive or String with a literal initializer, so each
 * is a compile-time constant that the Java compiler copies into every class that uses it. After
 * changing a value, recompile all of its users rather than replacing this class alone.
 */
package com.seldetra.core.android.utils;

/**
 * Constant itself declares no fields or methods and only scopes the nested groups. Every member
 * that callers read is static, so no instance of Constant or of any nested class is ever needed.
 */
public class Constant {

    /**
     * Main and the other groups are inner (non-static) classes. Before Java 16, an inner class may
     * declare a static field only if it is a constant variable. Every field here qualifies, but
     * adding a static field with a non-constant initializer, such as a collection, would stop
     * compiling at older language levels. Main mixes several int sets whose values overlap; for
     * example SOURCE_CHECKOUT and SEARCH_TAB are both 6. An int alone therefore does not say which
     * set it came from, and the caller must know that.
     */
    public class Main {
        /**
         * The request codes in this block and in the SIGN_IN block below are pairwise distinct:
         * 30, 40, 41, 226, 227, 229 to 238, 240 to 244, 246 to 248, 250, 251 and 301. A result
         * handler can tell them apart by value alone, so keep any new code clear of all of them.
         * All fit in the lower 16 bits, the limit that AndroidX FragmentActivity places on request
         * codes it routes to fragments.
         */
        public static final int NOTHING_REQUEST_CODE = 40;
        public static final int PRODUCT_DETAIL_REQUEST_CODE = 41;
        public static final int BRAINTREE_REQUEST_CODE = 301;
        public static final int GOOGLE_PAYMENT_REQUEST_CODE = 30;
        public static final int OPEN_STORE_APP_PAGE_REQUEST_CODE = 247;
        public static final int QR_CODE_SCANNER_ACTIVITY = 248;


        /**
         * The two address type codes differ from each other, but 4 also equals HOME_TAB. Compare
         * them only against a value already known to be an address type.
         */
        public static final int TYPE_BILLING_ADDRESS = 4;
        public static final int TYPE_SHIPPING_ADDRESS = 3;

        // return value after logged in
        public static final int SIGN_IN_MAIN_REQUEST_CODE = 227;
        public static final int SIGN_IN_RAFFLE_REQUEST_CODE = 226;
        public static final int SIGN_IN_ONLINE_PRODUCT_REQUEST = 244;
        public static final int SIGN_IN_RAFFLE_CODE = 243;
        public static final int SIGN_IN_ACTIVATE_SALES_TOKEN = 240;
        public static final int SIGN_IN_GREEN_REWARDS = 250;
        public static final int SIGN_IN_LOYALTY_CARD_LINK = 251;
        /**
         * SIGN_IN_NOTHING (246) and NOTHING_REQUEST_CODE (40) are different values. A check
         * against one never matches a result carrying the other.
         */
        public static final int SIGN_IN_NOTHING = 246;
        public static final int SIGN_IN_MY_ACCOUNT_REQUEST_CODE = 229;
        public static final int SIGN_IN_MY_ACC_ACCOUNT_INFORMATION = 230;
        public static final int SIGN_IN_MY_ACC_ADDRESS_BOOK = 231;
        public static final int SIGN_IN_MY_ACC_UPDATE_PASSWORD = 232;
        public static final int SIGN_IN_MY_ACC__WISH_LIST = 233;
        public static final int SIGN_IN_MY_ACC_LEGACY_REWARD = 234;
        public static final int SIGN_IN_MY_ACC_STORE_CREDIT = 235;
        public static final int SIGN_IN_MY_ACC_RAFFLE = 236;
        public static final int SIGN_IN_MY_ACC_NOTIFICATION = 237;
        public static final int SIGN_IN_MY_ACC_ORDERS = 238;
        public static final int SIGN_IN_MY_ACC_LOYALTY_CARD = 241;
        public static final int SIGN_IN_MY_ACC_ACCOUNT_MAIN = 242;

        /**
         * Each of these five action strings is identical to its own field name, and all five
         * differ, so an exact String.equals on the received text picks out one of them. A contains
         * or startsWith test on "ACTION_SHORT_OPEN_CART" would also match
         * ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN.
         */
        public static final String ACTION_SHORT_OPEN_CART = "ACTION_SHORT_OPEN_CART";
        public static final String ACTION_SHORT_OPEN_ORDERS = "ACTION_SHORT_OPEN_ORDERS";
        public static final String ACTION_SHORT_OPEN_RELEASE = "ACTION_SHORT_OPEN_RELEASE";
        public static final String ACTION_SHORT_OPEN_RAFFLE = "ACTION_SHORT_OPEN_RAFFLE";
        public static final String ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN = "ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN";


        public static final String TAG_CMS_PAGE = "tag_cms_page";
        public static final String TAG_NOT_FOUND_PAGE = "tag_not_found_page";

        /**
         * 555 falls in the 5xx class of HTTP status codes. Any branch that handles the whole 5xx
         * class would also catch this value unless it is checked first.
         */
        public static final int APP_NEED_UPGRADE_HTTP_CODE = 555;

        /**
         * The tab indexes are not contiguous: 0, 2 and 4 through 8 are used, while 1 and 3 have no
         * constant. Code that counts tabs from 0 must not assume every index in between has a
         * meaning here.
         */
        public static final int STORE_LOCATOR_TAB = 0;
        public static final int NEW_RELEASE_TAB = 2 ;
        public static final int HOME_TAB = 4;
        public static final int SHOP_TAB = 5;
        public static final int SEARCH_TAB = 6;
        public static final int CART_TAB = 7;
        public static final int PROFILE_TAB = 8;


        public static final int KARMALOOP_ROOT_MAIN_ID = 167;
        public static final int KARMALOOP_ROOT_CATEGORY_ID = 504;
        public static final int KAZBAH_ROOT_CATEGORY_ID = 623;

        /**
         * This is a 0/1 pair. Any other stored value matches neither constant, so a test against
         * CLOSED alone treats it as not closed.
         */
        public static final int IMPORTANT_SHOW_STATUS_NOT_CLOSED = 0;
        public static final int IMPORTANT_SHOW_STATUS_CLOSED = 1;

        public static final String TAG_SHOW_QR_DIALOG = "tag_show_qr_dialog";


        //source type
        public static final int SOURCE_CHECKOUT = 6;
        /**
         * The source types 6, 8, 9 and 10 skip 7. Three of them collide with other Main ints: 6
         * equals SEARCH_TAB, 8 equals PROFILE_TAB, and 9 is next to CART_TAB's 7 without equalling
         * it. Keep source types in their own comparisons.
         */
        public static final int SOURCE_ADDRESS_BOOK_LIST = 8;
        public static final int SOURCE_CART = 9;
        public static final int SOURCE_PRODUCT = 10;


        /**
         * LIVE_NOTIFICATION_ID (200), the marketing ids 2065 to 2067 and RAFFLE_NOTIFICATION_ID
         * (1245687) are all distinct. On Android, posting a notification with an id and tag
         * already in use replaces the one shown, so a new id should stay clear of these.
         */
        public static final int LIVE_NOTIFICATION_ID = 200;
    }

    public class DisplayMode{
        public static final String PRODUCTS = "PRODUCTS";
        /**
         * The text is "PRODUCTS_AND_PAGE", not the field name, so compare incoming values against
         * this constant rather than a hand-written string. These values are upper case and
         * String.equals is case sensitive, so PAGE here ("PAGE") does not equal CMS.PAGE ("page").
         */
        public static final String PRODUCT_AND_PAGE = "PRODUCTS_AND_PAGE";
        public static final String PAGE = "PAGE";
    }

    /**
     * These are the only two server keys. Code choosing between them with equals finds that any
     * other text matches neither, so it must provide its own fallback.
     */
    public class ServerName{
        public static final String STAGE = "srv_stage";
        public static final String LIVE = "srv_live";
    }

    /**
     * Each value is the same text as its field name, with a leading capital that equals
     * comparisons respect.
     */
    public class ApplicationName{
        public static final String Seldetra = "Seldetra";
        public static final String Dalvomex = "Dalvomex";
        public static final String Karmaloop = "Karmaloop";
    }

    public class SourceAction{
        public static final String DEEP_LINK = "deep_link";
        public static final String QR_SCAN = "qr_scan";
        /**
         * PRODUCT holds "product", the same text as CMS.TYPE_PRODUCT. A string alone cannot tell a
         * source action from a CMS link type, and the two fields cannot be case labels in one
         * switch, because Java rejects duplicate constant labels.
         */
        public static final String PRODUCT = "product";
    }

    public class StoreName{
        public static final String STORE_SELDETRA_FASHION = "st_seldetra_fashion";
        public static final String STORE_SELDETRA_ATHLETIC = "st_seldetra_athletic";
        public static final String STORE_KARMALOOP_KARMALOOP = "st_karma_karmaloop";
        public static final String STORE_KARMALOOP_KAZBAH = "st_karmaloop_kazbah";
        public static final String STORE_DALVOMEX = "st_pkndr";
    }

    public class Tracking {
        public static final String TAG_TRACKING_ORDER_LIST = "tag_tracking_order_list";
        public static final String TAG_SHIPPING_ORDER_LIST = "tag_shipping_order_list";

    }

    /**
     * Every tag string in Products is distinct from the others in the group, so a lookup by one
     * tag finds only what was stored under that exact text. Several values are shortened forms
     * that cannot be rebuilt from the field name, such as "t_rev_v2_add_media_capt", so always go
     * through the field.
     */
    public class Products {
        public static final String TAG_PRODUCTS_MAIN_LIST = "tag_products_main_list";
        public static final String TAG_PRODUCT_DETAIL = "tag_product_detail";
        public static final String TAG_BRANDS_MAIN_LIST = "tag_brands_main_list";
        public static final String TAG_PRODUCTS_MAIN_LIST_SEARCH = "tag_search_product_list";
        public static final String TAG_PRODUCTS_SUB_PROD_MAIN_LIST = "tag_prod_with_sub_prod";
        public static final String TAG_SHOP_MAIN = "tag_shop_main";
        public static final String TAG_PRODUCT_DETAIL_PAGE_REVIEWS = "tag_product_detail_page_reviews";
        public static final String TAG_PRODUCT_DETAIL_PAGE_DESCRIPTION = "tag_product_detail_page_description";
        public static final String TAG_PRODUCT_DETAIL_PAGE_MORE_INFORMATION = "tag_product_detail_page_more_information";
        public static final String TAG_PRODUCT_FULL_REVIEWS_LIST = "tag_product_full_reviews_list";
        public static final String TAG_PRODUCT_ADD_NEW_REVIEW = "tag_product_add_new_review";
        public static final String TAG_REVIEW_V2_WRITE_REVIEW_MAIN = "tag_review_v2_wr_rev_main";
        public static final String TAG_REVIEW_V2_ADD_YOUTUBE_LINK = "tag_rev_v2_add_youtube_link";
        public static final String TAG_REVIEW_V2_LIST_LARGE = "tag_review_v2_list_large";
        public static final String TAG_REVIEW_V2_WRITE_REVIEW_ORDER = "tag_review_v2_wr_rev_order";
        public static final String TAG_REVIEW_V2_ADD_MEDIA_CAPTION = "t_rev_v2_add_media_capt";

        public static final String TAG_PICKUP_CHECKOUT_DIALOG = "tg_pickup_checkout_dialog";
        public static final String TAG_GROUP_PRODUCT_DETAIL = "tg_group_prod_detail";
        public static final String TAG_RAFFLE_ONLINE_CONFIRM = "tg_raffle_online_confirm";

        public static final String TAG_PRODUCT_DETAIL_PAGE_REWARDS_INFO = "tg_dtl_rewards_in";

        public static final String TAG_SEARCH_AUTO_COMPLETE = "tag_search_auto_complete";
        public static final String TAG_ADDRESS_BOOK_CORRECTION = "tag_address_book_correction";
        public static final String TAG_CUSTOMER_PHOTO_VIEWER = "tg_customer_ph_r";
        public static final String TAG_SELECT_SIZE_DIALOG_WITH_PRODUCT = "select_size_dialog_product";
        public static final String TAG_SELECT_SIZE_DIALOG = "select_size_dialog";

        public static final String TAG_SEARCH_SPRING_AUTOCOMPLETE = "tg_sp_autocomplete";
        public static final String TAG_SEARCH_SPRING_FULL_SEARCH = "tg_search_search_spring_full";
        public static final String TAG_TICKET_PRODUCT_CATEGORY_SELECTOR = "tag_ticket_product_category_selector";


        public class Filter {
            public static final String ASC = "ASC";
            public static final String DESC = "DESC";

            /**
             * Products.Filter and CMS.Filter share a simple name, so code importing both must
             * qualify one of them. TYPE_CATEGORY here is the int 1, while CMS.TYPE_CATEGORY is the
             * string "category"; they are unrelated values of different types.
             */
            public static final int TYPE_CATEGORY = 1;
        }
    }

    public class CMS {


        public static final String PAGE = "page";
        /**
         * The value is "deepLink". That differs from DEEP_LINK_DATA ("deepLinkData") and from
         * MarketingNotificationConstant.MARKETING_NOTIFICATION_DEEP_LINK, so each field names a
         * separate key and one cannot be read in place of another.
         */
        public static final String KAHUNA_DEEP_LINK_KEY = "deepLink";

        public static final String TYPE = "link_type";
        public static final String NOTIFICATION_NEWEST = "NEWEST";
        public static final String NOTIFICATION_ARCHIVE = "ARCHIVE";

        public static final String ACTION_DETAIL = "detail";
        public static final String ACTION_ENROLL = "enroll";
        public static final String ACTION_ENTER_CODE = "entercode";
        public static final String ACTION_MAIN = "main";
        public static final String ACTION_WISHLIST = "wishlist";
        public static final String ACTION_REWARDS = "rewards";
        public static final String ACTION_STORE_CREDIT = "store_credit";
        public static final String ACTION_ADDRESS_BOOK = "address_book";
        public static final String ACTION_ACCOUNT_INFORMATION = "account_information";
        public static final String ACTION_UPDATE_PASSWORD = "update_password";
        /**
         * ACTION_ORDERS ("orders") and ACTION_ORDER ("order") differ by one letter. An exact
         * equals separates them, but startsWith("order") would match both.
         */
        public static final String ACTION_ORDERS = "orders";
        public static final String ACTION_ORDER = "order";
        public static final String ACTION_ADD_TO_CART = "add_to_cart";


        public static final String DEEP_LINK_DATA = "deepLinkData";
        public static final String CMS_SINGLE_PAGE_FRAGMENT = "cms_single_page_fragment";
        public static final String ACTION = "action";
        public static final String ID = "id";
        /**
         * BRAND, TYPE_BRAND and CMS.Filter.TYPE_BRAND all hold "brand". They compare equal as
         * strings and cannot share one switch as case labels, so the surrounding context, not the
         * text, decides which meaning applies.
         */
        public static final String BRAND = "brand";
        public static final String TERM = "term";
        public static final String SKU = "sku";
        public static final String CODE = "code";
        public static final String KEY = "key";
        public static final String ORDER_ID = "orderId";
        public static final String TYPE_ACCOUNT = "account";
        public static final String TYPE_BRAND = "brand";
        public static final String TYPE_CATEGORY = "category";
        public static final String TYPE_CART = "cart";
        public static final String TYPE_EXTERNAL = "external";
        public static final String TYPE_NEW_RELEASE = "newreleases";
        public static final String TYPE_PRODUCT = "product";
        public static final String TYPE_INTERNAL = "internal";
        public static final String TYPE_NON_PARSED = "non_parsed";
        public static final String TYPE_SHOP = "shop";
        public static final String TYPE_CMS = "cms";
        public static final String TYPE_GREEN_PROGRAM = "seldetra_green";
        public static final String CATEGORY_ID = "category_id";
        public static final String CATEGORY_NAME = "category_name";
        public static final String TYPE_RAFFLE = "raffle";
        public static final String STORE_CODE = "storeCode";
        public static final String TYPE_STORE_LOCATOR = "storelocator";
        public static final String TICKET_ID = "ticketId";

        public static final String TYPE_SEARCH = "search";

        public class Filter {
            public static final String TYPE_BRAND = "brand";
            public static final String TYPE_GENDER = "gender";
            public static final String TYPE_AGE_GROUP = "age_group";
            public static final String TYPE_STYLE = "style";
            public static final String TYPE_OCCASION = "occasion";
            public static final String TYPE_COLLECTIONS = "collections";
            public static final String TYPE_MANUFACTURER = "manufacturer";
            public static final String TYPE_CAT = "cat";
            public static final String TYPE_PRICE = "price";
            public static final String TYPE_SIZE = "size";
            public static final String TYPE_ITEM_TYPE = "item_type";
            public static final String TYPE_SPORTS_TEAM = "sports_team";
            public static final String TYPE_COLOR_PRIMARY = "color_primary";
            public static final String TYPE_FAST_SHIPPING = "fast_shipping";
            public static final String TYPE_STORE_PICKUP_ONLY = "store_pickup_only";
            public static final String TYPE_STORE_AVAILABLE = "store_availability";
            public static final String TYPE_PRODUCT_PLKL_DEPARTMENT = "product_plkl_department";
            /**
             * Unlike its siblings, this value is not a bare key. It holds "code:
             * product_plkl_class", with a prefix, a space and a final word that differs from
             * TYPE_PRODUCT_PLKL_DEPARTMENT, so it never equals that key or any other value in this
             * group.
             */
            public static final String TYPE_CODE_PRODUCT_PLKL_DEPARTMENT = "code: product_plkl_class";
        }
    }

    public class Cart {

        /**
         * Cart types run 0 to 2 and AD_METHOD codes run 1 to 3. The two sets overlap at 1 and 2,
         * so the field a value is compared against decides its meaning.
         */
        public static final int CART_TYPE_NORMAL = 0;
        public static final int CART_TYPE_FAST = 1;
        public static final int CART_TYPE_SAVED = 2;

        public static final int AD_METHOD_STORE_CREDIT = 1;
        public static final int AD_METHOD_REWARDS_POINT = 2;
        public static final int AD_METHOD_APPLY_GIFT_CARD = 3;
        /**
         * The six METHOD strings are distinct and are matched as exact, case-sensitive text.
         * METHOD_FREE is the short word "free", while the others are longer identifiers.
         */
        public static final String METHOD_CREDIT_CARD = "braintree";
        public static final String METHOD_APPLE_PAY = "gene_applepay";
        public static final String METHOD_ANDROID_PAY = "shiekhdev_androidpay";
        public static final String METHOD_PAYPAL = "braintree_paypal";
        public static final String METHOD_AFFIRM = "affirm_gateway";
        public static final String METHOD_FREE = "free";

        /**
         * The text is "tag_card_main", which is not a form of the field name. Anything matching a
         * stored tag must use this constant, not a string typed from the name.
         */
        public static final String TAG_CART_MAIN = "tag_card_main";

        public static final String TAG_CART_CHECKOUT = "tag_cart_checkout";


        public static final String TAG_CART_SELECT_SHIPPING_ADDRESS = "tag_cart_select_shipping_address";
        public static final String TAG_CART_ORDER_CONFIRMATION_SCREEN = "tag_cart_order_confirmation_screen";
        public static final String TAG_CART_ORDER_DETAIL_SCREEN = "tag_cart_order_detail_screen";

    }

    /**
     * The action strings in this group are distinct from each other. A sender and a receiver that
     * both use the same field stay in step when its text changes, provided both are recompiled,
     * since the text is inlined into each.
     */
    public class BusAction {
        public static final String ACTION_UPDATE_CART_MAIN = "action_update_cart_main";
        public static final String ACTION_UPDATE_TOTAL_CART = "action_update_total_cart";
        public static final String ACTION_UPDATE_TOOLBAR = "action_update_toolbar";
        public static final String ACTION_UPDATE_LEFT_MENU = "action_update_left_menu";
        public static final String ACTION_UPDATE_PRODUCT_DETAIL = "action_update_product_detail";

        public static final String ACTION_SELECT_STORE_FOR_PICK_UP = "action_select_store_for_pickup";

        public static final String ACTION_ADDRESS_BOOK_ITEM_DONE = "action_address_book_item_done";
        public static final String CART_SELECT_ADDRESS = "cart_select_address";
        public static final String CART_ADD_NEW_ADDRESS = "cart_add_new_address";
        public static final String ACTION_ADDRESS_BOOK_NONE_ADDRESS = "address_book_none_address";


        /**
         * The field name and the text differ: the name says ADD_TO_CART, while the text ends in
         * "buy_now". Equals comparisons see only the text.
         */
        public static final String ACTION_SELECTO_STORE_FOR_ADD_TO_CART = "action_select_store_for_buy_now";
        public static final String ACTION_UPDATE_SALES_TOKEN_BANNER = "action_update_sal_tok_banner";
        public static final String ACTION_RAFFLE_JUST_UPDATE = "action_raffle_just_update_list";
        public static final String ACTION_RAFFLE_UNREGISTERED_UPDATE = "action_raffle_unregistered_update";
        public static final String ACTION_AUTO_OPEN_NOTIFICATION = "action_auto_open_notification";

        public static final String ACTION_UPDATE_IMAGE_SLIDER = "act_upd_image_slr";
        public static final String ACTION_NEW_REVIEW_MEDIA = "action_new_review_media";

        public static final String ACTION_REVIEW_SUBMITTED = "action_review_submitted";

        public static final String ACTION_APPLY_GIFT_CARD = "action_apply_gift_card";

        public static final String EVENT_OPEN_SLIDE_ITEM = "event_open_slide_item";
    }

    /**
     * The menu ids are distinct and run 1 to 9, 11 to 14 and 17 to 26. The values 10, 15 and 16
     * have no constant, so a switch over these ids reaches such a value only through its default
     * branch.
     */
    public class Menu {
        public static final int MENU_ITEM_NOTIFICATION = 1;
        public static final int MENU_ITEM_ORDERS = 2;
        public static final int MENU_ITEM_WISH_LIST = 3;
        public static final int MENU_ITEM_ACCOUNT_INFORMATION = 4;
        public static final int MENU_ITEM_ADDRESS_BOOK = 5;
        public static final int MENU_ITEM_STORE_CREDIT = 6;
        public static final int MENU_ITEM_UPDATE_PASSWORD = 7;
        public static final int MENU_ITEM_LEGACY_REWARDS = 8;
        public static final int MENU_ITEM_RAFFLE = 9;

        public static final int MENU_ITEM_QR_SCANNER = 11;
        public static final int MENU_ITEM_ARCHIVE_ORDERS = 12;
        public static final int MENU_ITEM_CUSTOMER_SERVICE = 13;
        public static final int MENU_ITEM_LOYALTY = 14;
        public static final int MENU_ITEM_ACCESSABILITY_STATEMENT = 17;
        public static final int MENU_ITEM_DELETE_ACCOUNT = 18;
        public static final int MENU_ITEM_SIGN_OUT = 19;
        public static final int MENU_GREEN_REWARDS_ONBOARDING = 20;
        public static final int MENU_ITEM_LEGACY_REWARDS_INFO = 21;
        public static final int MENU_ITEM_REWARDS_HISTORY = 22;
        public static final int MENU_ITEM_NEWSLETTER = 23;
        public static final int MENU_ITEM_SETTINGS = 24;
        public static final int MENU_ITEM_STORE_LOCATOR = 25;
        public static final int MENU_ITEM_PRIVACY_CHOICES = 26;

    }

    public class RaffleConstant {

        public static final String TYPE_PUSH_SALES_TOKEN = "sales_token";
        public static final String TYPE_PUSH_LOSER = "loser";
        public static final String TYPE_PUSH_WIN = "win";
        public static final String TYPE_PUSH_CONFIRM_PRODUCT = "confirm_product";
        public static final String TYPE_PUSH_CONFIRM = "confirm";
        public static final String RAFFLE_NOTIFICATION_CONFIRM = "notification_confirm";
        public static final String RAFFLE_NOTIFICATION_CANCEL = "notification_cancel";

        public static final int RAFFLE_NOTIFICATION_ID = 1245687;

        /**
         * The statuses are digit strings, so compare them with equals rather than ==, because
         * parsed input is not the interned literal. Do not order them as text: "20".compareTo("3")
         * is negative although 20 is greater than 3. Parse with Integer.parseInt first when
         * numeric order matters.
         */
        public static final String STATUS_PENDING = "1";
        public static final String STATUS_WAITING = "2";
        public static final String STATUS_WIN = "3";
        /**
         * "20" and "30" begin with STATUS_WAITING's "2" and STATUS_WIN's "3". A startsWith test on
         * the shorter value therefore also matches the longer one; for example,
         * "30".startsWith("3") is true.
         */
        public static final String STATUS_WAITING_CONFIRM = "20";
        public static final String STATUS_WIN_WAITING_CONFIRM = "30";
        public static final String STATUS_NO_WIN = "4";

        public static final String TAG_RAFFLE_DETAIL_NEW = "tag_raffle_detail_new";
        public static final String TAG_RAFFLE_NEW = "tag_raffle_new";
        public static final String TAG_RAFFLE_WIN_DETAIL = "tag_raffle_win_detail";
        public static final String TAG_RAFFLE_WIN_DETAIL_ANIMATED = "tg_raffle_win_animated";
        public static final String TAG_RAFFLE_LOCATION_SUGGESTION = "tg_raffle_location_suggestion";
        public static final String TAG_RAFFLE_RULES = "tag_raffle_rules";
        public static final String TAG_RAFFLE_SELECT = "arg_raffle_select";
        public static final String TAG_RAFFLE_LIST_NEW = "tag_raffle_list_new";
        public static final String TAG_RAFFLE_ARCHIVE_LIST = "tag_raffle_archive_list";
        public static final String TAG_RAFFLE_START = "tag_raffle_start";

    }

    public class MyAccountConstant{
        public static final String TAM_MY_ACCOUNT_MAIN = "tag_my_account_main";
        public static final String TAG_MY_ACCOUNT_SETTINGS = "tag_my_account_settings";
        public static final String TAG_MY_ACCOUNT_ACCOUNT_INFORMATION = "tag_my_account_account_information";
        public static final String TAG_MY_ACCOUNT_ADDRESS_BOOK_LIST = "tag_my_account_address_book_list";
        public static final String TAG_MY_ACCOUNT_ADDRESS_BOOK_NEW = "t_my_ac_add_bo_new";
        public static final String TAG_MY_ACCOUNT_WISH_LIST = "tag_my_account_wish_list";
        public static final String TAG_MY_ACCOUNT_MY_ORDERS = "tag_my_account_my_orders";
        public static final String TAG_MY_ACCOUNT_WALLET = "tag_my_account_my_wallet";
        public static final String TAG_MY_ACCOUNT_STORE_CREDIT = "tag_my_account_store_credit";
        public static final String TAG_MY_ACCOUNT_REWARD_POINT = "tag_my_account_reward_point";
        public static final String TAG_MY_ACCOUNT_REWARD_POINT_MORE = "tag_my_account_reward_point_more";
        public static final String TAG_MY_ACCOUNT_CHANGE_PASSWORD = "tag_my_account_change_password";
        public static final String TAG_MY_ACCOUNT_PASSWORD_SETTINGS = "tag_my_account_password_settings";
        public static final String TAG_MY_ACCOUNT_IN_APP_MESSAGES = "tag_my_account_in_app_messages";
        public static final String TAG_MY_ACCOUNT_GIFT_CARD = "tag_my_account_gift_card";
        public static final String TAG_MY_ACCOUNT_LOYALTY_CARD = "tag_ma_loyalty_card";
        public static final String TAG_MY_ACCOUNT_GENERATE_COUPONS = "tag_ma_coupons_generate";
        public static final String TAG_MA_NOTIFICATION_SETTINGS = "t_ma_notification_settings";
        public static final String TAG_MA_REWARDS_RULES = "t_ma_rewards_rules";
        public static final String TAG_MA_REWARDS_CANCEL_COUPONS = "t_ma_rewards_cancel_coupons";
        public static final String TAG_MY_ACCOUNT_OLD_SYSTEM_ARCHIVE_ORDERS = "tag_ma_old_s_archive_orders";


        /**
         * The balance action codes are the contiguous ints 1 to 5. Zero and any value outside that
         * range match none of them.
         */
        public static final int BALANCE_ACTION_UPDATED = 1;
        public static final int BALANCE_ACTION_CREATED = 2;
        public static final int BALANCE_ACTION_USED = 3;
        public static final int BALANCE_ACTION_REFUNDED = 4;
        public static final int BALANCE_ACTION_REVERTED = 5;
    }

    public class MarketingNotificationConstant {
        public static final String IS_MARKETING_NOTIFICATION = "is_marketing_notification";
        public static final String MARKETING_NOTIFICATION_DEEP_LINK = "marketing_notification_deeplink";
        /**
         * Three distinct notification ids, one per app name constant. None equals
         * LIVE_NOTIFICATION_ID or RAFFLE_NOTIFICATION_ID, so notifications posted under them do
         * not replace one another.
         */
        public static final int NOTIFICATION_ID_SELDETRA = 2065;
        public static final int NOTIFICATION_ID_PLDNR = 2066;
        public static final int NOTIFICATION_ID_KARMALOOP = 2067;

        /**
         * NO is 0 and YES is 1. Any other stored int matches neither, so a check against YES alone
         * treats it as no.
         */
        public static final int MARKETING_NOTIFICATION_NO = 0;
        public static final int MARKETING_NOTIFICATION_YES = 1;

    }

    public class StoreLocatorConstant {
        public static final String TAG_STORE_PICK_UP_INVENTORY = "tag_store_pick_up_inv";

        /**
         * This is a double, so it takes part in floating-point arithmetic without conversion. Like
         * the other fields, it is inlined into callers at compile time. Its unit is not stated in
         * this class.
         */
        public static final double SEARCH_DISTANCE = 96.5606;
    }

    public class NetworkConstant {
        /**
         * SITES_TYPE_FASHION and SITES_TYPE_ATHLETIC are bare lower-case words. The StoreName keys
         * that contain the same words carry a prefix, so values from the two groups never compare
         * equal.
         */
        public static final String TEMPLATE_RESET_PASSWORD = "email_reset";
        public static final String SITES_TYPE_FASHION = "fashion";
        public static final String SITES_TYPE_ATHLETIC = "athletic";
        public static final String APP_TYPE_ANDROID = "android";
        public static final String CONTENT_TYPE_JSON = "application/json";
        /**
         * This holds the same text as ApplicationName.Seldetra but is a separate constant, so
         * changing one leaves the other as it is.
         */
        public static final String SITE_KEY_SELDETRA = "Seldetra";
    }
    /**
     * The result codes occupy 1000 to 1004, with ERROR_CODE_ALL_OK at 1000 and the four failure
     * codes counting up from 1001. They are declared in descending order, so read the values
     * rather than relying on the order of the lines.
     */
    public class AuthentificationConstant{
        public static final int ERROR_CODE_ISSUES_WITH_EMAIL = 1004;
        public static final int ERROR_CODE_ISSUES_WITH_FACEBOOK_API = 1003;
        public static final int ERROR_CODE_ISSUES_WITH_SCOPES = 1002;
        public static final int ERROR_CODE_ISSUES_WITH_TOKEN = 1001;
        public static final int ERROR_CODE_ALL_OK = 1000;
    }


}
