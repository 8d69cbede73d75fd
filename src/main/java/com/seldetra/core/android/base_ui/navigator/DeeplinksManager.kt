/*
 * Turns an incoming deep-link URI into in-app navigation. optCMSUrlParam clears the per-link
 * state, copies each recognized query parameter into private fields, and then calls makeDeeplink.
 * makeDeeplink reports analytics when referral parameters are present, then switches on link_type
 * and action to call the activity's navigator or the activity itself. The fields are the only
 * channel between these two methods, so each link must be parsed before it is routed. The
 * companion's generateFiltersParam builds the same catalog filter set directly from a URL string
 * and touches no instance state.
 */
package com.seldetra.core.android.base_ui.navigator

import android.net.Uri
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.newReleases.main.NewReleasesTab
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import org.json.JSONObject

/**
 * Holds the activity whose navigator and tab controls the links drive. It also holds an app name
 * that several screens receive, and a source tag that is passed along only when a raffle code is
 * entered.
 */
class DeeplinksManager(
    val baseActivity: BaseActivity,
    val appName: String,
    val sourceAction: String
) {

    companion object {
        /**
         * Builds a fresh ProductsFilterResult from the filter query parameters of the given URL.
         * Each present parameter is added under the same name it was read from, always with the
         * flag true. Absent parameters are skipped, so a URL with no filter keys returns an empty
         * result. For example, a URL carrying brand and size adds exactly two filter entries, in
         * the order listed below.
         */
        fun generateFiltersParam(url: String?): ProductsFilterResult {
            var filterResult = ProductsFilterResult()

            // The URL must be hierarchical, because Uri.getQueryParameter throws
            // UnsupportedOperationException for opaque URIs. Values come back already decoded, and
            // only the first occurrence of a repeated key is returned.
            val uri = Uri.parse(url)
            val brand = uri.getQueryParameter("brand")
            val colorPrimary = uri.getQueryParameter("color_primary")
            val gender = uri.getQueryParameter("gender")
            val occasion = uri.getQueryParameter("occasion")
            val price = uri.getQueryParameter("price")
            val size = uri.getQueryParameter("size")
            val manufactured = uri.getQueryParameter("manufacturer")
            val style = uri.getQueryParameter("style")
            val cat = uri.getQueryParameter("cat")
            val ageGroup = uri.getQueryParameter("age_group")
            val storeAvailable = uri.getQueryParameter("store_availability")
            val fastShipping = uri.getQueryParameter("fast_shipping")
            val productPLKLDepartment = uri.getQueryParameter("product_plkl_department")
            // This key is read exactly as written, with the colon and space, and the same string
            // is used as the filter name. A link must therefore carry it in that form, encoded, to
            // be matched.
            val codeProductPLKLDepartment = uri.getQueryParameter("code: product_plkl_class")
            val itemType = uri.getQueryParameter("item_type")
            val storePickUpOnly = uri.getQueryParameter("store_pickup_only")
            val collection = uri.getQueryParameter("collections")
            val sportTeam = uri.getQueryParameter("sports_team")

            // This list of 18 keys is mirrored, key for key, by the category branch of
            // makeDeeplink. A filter added or renamed here must be changed there as well, or the
            // two entry points will disagree.
            brand?.let { filterResult.addFilterOptionsWithSplit("brand", it, true) }
            colorPrimary?.let {
                filterResult.addFilterOptionsWithSplit(
                    "color_primary", it,
                    true
                )
            }
            gender?.let { filterResult.addFilterOptionsWithSplit("gender", it, true) }
            occasion?.let { filterResult.addFilterOptionsWithSplit("occasion", it, true) }
            price?.let { filterResult.addFilterOptionsWithSplit("price", it, true) }
            size?.let { filterResult.addFilterOptionsWithSplit("size", it, true) }
            manufactured?.let { filterResult.addFilterOptionsWithSplit("manufacturer", it, true) }
            style?.let { filterResult.addFilterOptionsWithSplit("style", it, true) }
            cat?.let { filterResult.addFilterOptionsWithSplit("cat", it, true) }
            ageGroup?.let { filterResult.addFilterOptionsWithSplit("age_group", it, true) }
            storeAvailable?.let {
                filterResult.addFilterOptionsWithSplit(
                    "store_availability", it,
                    true
                )
            }
            fastShipping?.let {
                filterResult.addFilterOptionsWithSplit(
                    "fast_shipping", it,
                    true
                )
            }
            productPLKLDepartment?.let {
                filterResult.addFilterOptionsWithSplit(
                    "product_plkl_department",
                    it,
                    true
                )
            }
            codeProductPLKLDepartment?.let {
                filterResult.addFilterOptionsWithSplit(
                    "code: product_plkl_class",
                    it,
                    true
                )
            }
            itemType?.let { filterResult.addFilterOptionsWithSplit("item_type", it, true) }
            storePickUpOnly?.let {
                filterResult.addFilterOptionsWithSplit(
                    "store_pickup_only", it,
                    true
                )
            }
            collection?.let { filterResult.addFilterOptionsWithSplit("collections", it, true) }
            sportTeam?.let { filterResult.addFilterOptionsWithSplit("sports_team", it, true) }

            return filterResult
        }
    }

    /**
     * The navigator is read once, when this manager is built, and every route below goes through
     * that same instance.
     */
    private val baseNavigator = baseActivity.navigation

    /**
     * Per-link state. Each field holds one query parameter of the last URI given to
     * optCMSUrlParam, or null when that parameter was absent. makeDeeplink reads these fields, so
     * they are only meaningful after parsing.
     */
    private var action: String? = null
    private var url: String? = null
    private var type: String? = null
    private var storeCode: String? = null
    private var orderId: String? = null
    private var id: String? = null
    private var code: String? = null
    private var page: String? = null
    private var term: String? = null
    private var key: String? = null
    private var sku: String? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var brand: String? = null
    private var colorPrimary: String? = null
    private var gender: String? = null
    private var occasion: String? = null
    private var price: String? = null
    private var size: String? = null
    private var manufactured: String? = null
    private var style: String? = null
    private var cat: String? = null
    private var ageGroup: String? = null
    private var storeAvailable: String? = null
    private var fastShipping: String? = null
    private var productPLKLDepartment: String? = null
    private var codeProductPLKLDepartment: String? = null
    private var itemType: String? = null
    private var storePickUpOnly: String? = null
    private var collection: String? = null
    private var sportTeam: String? = null
    private var vendorId: String? = null
    private var ticketId: String? = null
    /**
     * Analytics runs only when this is non-null. optCMSUrlParam neither sets nor clears it.
     */
    private var referringParams: JSONObject? = null
    private var isInstall: Boolean = false

    private var loyaltyNumber: String? = null
    private var sunbitId: String? = null

    /**
     * Routes the parsed link. Analytics is reported first, then exactly one branch is chosen by
     * type, and within some branches by action. The named branches match type case-sensitively. A
     * null or unknown type falls to the else branch, which compares type case-insensitively and
     * finally opens the raw url or the home page.
     */
    private fun makeDeeplink() {
        if (referringParams != null) {
            // The install event is tracked only when isInstall is true. The open event and the UTM
            // attribution below are tracked for every link that has referral parameters.
            if (isInstall) {
                baseActivity.analyticsHelper.trackBranchInstall(referringParams!!)
            }



            baseActivity.analyticsHelper.trackBranchOpen(referringParams!!)

            baseActivity.analyticsHelper.setUTMAnalytics(url, referringParams!!)
        }
        when (type) {
            "storelocator" -> {
                when (action) {
                    "detail" -> {
                        // A detail link without storeCode does nothing.
                        storeCode?.let {
                            baseNavigator.openStoreLocatorDetailCMS(
                                baseActivity,
                                null, it
                            )
                        }
                    }
                    "main" -> {
                        baseNavigator.openStoreLocatorMainNew(baseActivity, appName)
                        // Here the screen is opened first and the store-locator tab is selected
                        // afterwards.
                        baseActivity.onActionChangeBottonTab(Constant.Main.STORE_LOCATOR_TAB)
                    }
                }
            }
            "raffle" -> {
                when (action) {
                    "main" -> {
                        baseNavigator.openRaffleStart(baseActivity)
                    }
                    "entercode" -> {
                        // The raffle start screen is opened first, so the code-entry screen sits
                        // on top of it. code is passed as read and may be null.
                        baseNavigator.openRaffleStart(baseActivity)
                        baseNavigator.openRaffleNew(
                            baseActivity,
                            code,
                            false,
                            baseActivity.remoteConfig,
                            sourceAction
                        )
                    }
                }
            }
            "product" -> {
                // String?.equals is safe on a null action, which returns false. So a product link
                // without an action opens the product page for sku. add_to_cart also passes size,
                // encoded the same way as the SKU.
                if (action.equals("add_to_cart")) {
                    baseActivity.addToCartFromLink(
                        UtilFunction.encodeSku(sku),
                        UtilFunction.encodeSku(size)
                    )
                } else {
                    baseNavigator.openProductDetailBySku(
                        baseActivity,
                        UtilFunction.encodeSku(sku)
                    )
                }
            }
            "category" -> {
                // The catalog always receives a non-null name. A missing category_name becomes an
                // empty string.
                if (categoryName == null) {
                    categoryName = ""
                }
                // This rebuilds, from the stored fields, the same filter set that
                // generateFiltersParam reads from a URL.
                var filterResult = ProductsFilterResult()
                brand?.let { filterResult.addFilterOptionsWithSplit("brand", it, true) }
                colorPrimary?.let {
                    filterResult.addFilterOptionsWithSplit(
                        "color_primary", it,
                        true
                    )
                }
                gender?.let { filterResult.addFilterOptionsWithSplit("gender", it, true) }
                occasion?.let { filterResult.addFilterOptionsWithSplit("occasion", it, true) }
                price?.let { filterResult.addFilterOptionsWithSplit("price", it, true) }
                size?.let { filterResult.addFilterOptionsWithSplit("size", it, true) }
                manufactured?.let {
                    filterResult.addFilterOptionsWithSplit(
                        "manufacturer",
                        it,
                        true
                    )
                }
                style?.let { filterResult.addFilterOptionsWithSplit("style", it, true) }
                cat?.let { filterResult.addFilterOptionsWithSplit("cat", it, true) }
                ageGroup?.let { filterResult.addFilterOptionsWithSplit("age_group", it, true) }
                storeAvailable?.let {
                    filterResult.addFilterOptionsWithSplit(
                        "store_availability",
                        it,
                        true
                    )
                }
                fastShipping?.let {
                    filterResult.addFilterOptionsWithSplit(
                        "fast_shipping",
                        it,
                        true
                    )
                }
                productPLKLDepartment?.let {
                    filterResult.addFilterOptionsWithSplit(
                        "product_plkl_department",
                        it,
                        true
                    )
                }
                codeProductPLKLDepartment?.let {
                    filterResult.addFilterOptionsWithSplit(
                        "code: product_plkl_class",
                        it,
                        true
                    )
                }
                itemType?.let { filterResult.addFilterOptionsWithSplit("item_type", it, true) }
                storePickUpOnly?.let {
                    filterResult.addFilterOptionsWithSplit(
                        "store_pickup_only",
                        it,
                        true
                    )
                }
                collection?.let {
                    filterResult.addFilterOptionsWithSplit(
                        "collections",
                        it,
                        true
                    )
                }
                sportTeam?.let { filterResult.addFilterOptionsWithSplit("sports_team", it, true) }

                // The catalog opens only when category_id passes UtilFunction.isNumericInteger and
                // can be parsed. For example, category_id=42 with brand=x opens category 42 with
                // one brand filter. A missing or non-numeric id makes the whole branch do nothing,
                // even when filters were supplied.
                if (categoryId != null && UtilFunction.isNumericInteger(categoryId!!)) {
                    baseNavigator.openProductCatalogByCategoryWithFilter(
                        baseActivity,
                        Integer.parseInt(categoryId!!),
                        categoryName,
                        filterResult,
                        url
                    )
                }
            }
            "newreleases" -> {
                // The new-releases tab is selected before the list opens. action=dropped opens the
                // DROPPED tab, and any other action, or none, opens the default list.
                baseActivity.onActionChangeBottonTab(Constant.Main.NEW_RELEASE_TAB)

                if (action.equals("dropped")) {
                    baseNavigator.openNewReleaseMainList(
                        baseActivity,
                        appName,
                        NewReleasesTab.DROPPED
                    )
                } else {
                    baseNavigator.openNewReleaseMainList(baseActivity, appName)
                }
            }
            "brand" -> {
                baseNavigator.openBrandsListFragmnet(baseActivity, appName)
            }
            "shop" -> {
                // The same bottom-tab index 4 is selected before the shop page, the cart, and a
                // CMS page keyed by page.
                baseActivity.onActionChangeBottonTab(4)
                baseActivity.openShopPage()
            }
            "cart" -> {
                baseActivity.onActionChangeBottonTab(4)
                baseNavigator.openCartMainFragment(baseActivity)
            }
            "cms" -> {
                // Precedence: a page key wins over the full url, and the home page is the last
                // resort.
                if (page != null) {
                    baseActivity.onActionChangeBottonTab(4)
                    baseNavigator.openCMSByUrlKey(baseActivity, page!!)
                } else if (url != null) {
                    // a CMS link without a page falls back to the generic link handling
                    baseActivity.parseWebUrl(url)
                } else {
                    baseActivity.openHomePage()
                }
            }
            "external" -> {
                val baseUrl: String?
                if (page != null && !page!!.isBlank()) {
                    baseUrl = when (UserStore.getInternalApplicationName()) {
                        "Karmaloop" -> {
                            "http://karmaloop.com/$page"
                        }

                        "Seldetra" -> {
                            "http://seldetra.com/$page"
                        }

                        "Dalvomex" -> {
                            "http://dalvomex.com/$page"
                        }

                        else -> {
                            ""
                        }
                    }
                } else {
                    baseUrl = url
                }

                // The result always opens in the mobile browser rather than in the app.
                baseNavigator.openInMobileBrowser(baseActivity, Uri.parse(baseUrl))
            }
            "internal" -> {
                val baseUrl: String?
                val webUrl: String?
                if (page != null && !page!!.isBlank()) {
                    baseUrl = when (UserStore.getInternalApplicationName()) {
                        "Karmaloop" -> {
                            "http://karmaloop.com/$page/?link_type=internal"
                        }

                        "Seldetra" -> {
                            "http://seldetra.com/$page/?link_type=internal"

                        }

                        "Dalvomex" -> {
                            "http://dalvomex.com/$page/?link_type=internal"

                        }

                        else -> {
                            ""
                        }
                    }
                    webUrl = page
                } else {
                    baseUrl = url
                    webUrl = url
                }
                // The fallback page is assigned before parseWebUrl is called, so it is already set
                // on the activity while the web URL is being handled.
                baseActivity.fallBackPage = baseUrl
                baseActivity.parseWebUrl(
                    webUrl
                )
            }
            "account" -> {
                when (action) {
                    "main" -> {
                        baseNavigator.openMyAccountMain(baseActivity)
                    }
                    "address_book" -> {
                        baseNavigator.openMyAccountAddressBookList(baseActivity)
                    }
                    "account_information" -> {
                        baseNavigator.openMyAccountInformation(baseActivity)
                    }
                    "update_password" -> {
                        baseNavigator.openMyAccountChangePasswordFragment(baseActivity)
                    }
                    "orders" -> {
                        baseNavigator.openMyAccountMyOrders(baseActivity)
                    }
                    "order" -> {
                        // An order link without orderId does nothing.
                        orderId?.let {
                            baseNavigator.openCartOrderDetail(
                                baseActivity,
                                orderId!!
                            )
                        }
                    }
                    "store_credit" -> {
                        baseNavigator.openMyAccountStoreCredit(baseActivity)
                    }
                    "rewards" -> {
                        baseNavigator.openMyAccountRewardsPoint(baseActivity)
                    }
                    "wishlist" -> {
                        baseNavigator.openMyAccountWishList(baseActivity)
                    }
                }
            }

            else -> {
                // Search links need term. A search link without term opens nothing and does not
                // fall back to the home page.
                if (type.equals("search", ignoreCase = true)) {
                    term?.let { baseNavigator.openProductCatalogBySearchTerm(baseActivity, it) }
                } else if (type?.startsWith("seldetra_green") == true) {
                    if (action.equals("enroll")) {
                        // A signed-in user goes straight to green-rewards onboarding. Otherwise
                        // login opens with SIGN_IN_GREEN_REWARDS.
                        if (UserStore.checkUser()) {
                            baseNavigator.openGreenRewardsOnBoarding(baseActivity)
                        } else {
                            baseNavigator.openLoginActivity(
                                baseActivity,
                                Constant.Main.SIGN_IN_GREEN_REWARDS,
                                LoginType.TYPE_LOGIN_MAIN, baseActivity.remoteConfig
                            )
                        }
                    }
                } else if (type.equals("greenreward", ignoreCase = true)) {
                    if (UserStore.checkUser()) {
                        baseNavigator.openGreenRewardsOnBoarding(baseActivity)
                    } else {
                        baseNavigator.openLoginActivity(
                            baseActivity,
                            Constant.Main.SIGN_IN_GREEN_REWARDS,
                            LoginType.TYPE_LOGIN_MAIN, baseActivity.remoteConfig

                        )
                    }
                } else if (type.equals("sunbit_enroll", ignoreCase = true)) {
                    // Unlike the green-rewards branches, loyalty onboarding opens whether or not
                    // checkUser() reports a user. loyaltyNumber and sunbitId are passed as read
                    // and may be null.
                    UserStore.checkUser()
                    baseNavigator.openLoyaltyOnBoarding(
                        baseActivity, loyaltyNumber, sunbitId
                    )

                } else {
                    // An unrecognized type hands the full original url to the activity's web-link
                    // parser. A null url, as after an opaque URI, opens the home page.
                    if (url != null) {
                        baseActivity.parseWebUrl(url)
                    } else {
                        baseActivity.openHomePage()
                    }
                }


            }
        }
    }

    /**
     * Clears the per-link fields so that a parameter missing from the new link cannot carry over
     * from the previous one. isInstall is set separately in optCMSUrlParam.
     */
    private fun resetAllParam() {
        url =
            null;type =
            null;action =
            null;
        storeCode =
            null;id =
            null;code =
            null;page =
            null;orderId =
            null
        term =
            null;key =
            null;sku =
            null;categoryId =
            null;categoryName =
            null;brand =
            null;colorPrimary =
            null;gender =
            null;
        occasion =
            null;price =
            null;size =
            null;manufactured =
            null;style =
            null;cat =
            null;
        ageGroup =
            null;storeAvailable =
            null;fastShipping =
            null;
        productPLKLDepartment =
            null;codeProductPLKLDepartment =
            null;itemType =
            null;storePickUpOnly =
            null;
        collection =
            null;sportTeam =
            null;ticketId =
            null
        loyaltyNumber =
            null;
        sunbitId =
            null

    }


    /**
     * The public entry point for one link. It resets state, reads the parameters, and always ends
     * in makeDeeplink. For example, "?link_type=account&action=orders" opens the order list. An
     * opaque URI skips parsing, so every reset field stays null, and routing falls through to the
     * home page.
     */
    fun optCMSUrlParam(uri: Uri) {
        resetAllParam()
        // getQueryParameter throws UnsupportedOperationException on opaque URIs, so parsing is
        // guarded here.
        if (uri.isHierarchical) {
            isInstall = false
            // The full URI is kept because several branches fall back to it: external, internal,
            // cms and the unknown-type case.
            url = uri.toString()
            type =
                uri.getQueryParameter("link_type")
            action =
                uri.getQueryParameter("action")
            storeCode =
                uri.getQueryParameter("storeCode")
            id =
                uri.getQueryParameter("id")
            code =
                uri.getQueryParameter("code")
            page =
                uri.getQueryParameter("page")
            orderId =
                uri.getQueryParameter("orderId")
            term =
                uri.getQueryParameter("term")
            key =
                uri.getQueryParameter("key")
            sku =
                uri.getQueryParameter("sku")
            categoryId =
                uri.getQueryParameter("category_id")
            categoryName =
                uri.getQueryParameter("category_name")
            brand =
                uri.getQueryParameter("brand")
            colorPrimary =
                uri.getQueryParameter("color_primary")
            gender =
                uri.getQueryParameter("gender")
            occasion =
                uri.getQueryParameter("occasion")
            price =
                uri.getQueryParameter("price")
            size =
                uri.getQueryParameter("size")
            manufactured =
                uri.getQueryParameter("manufacturer")
            style =
                uri.getQueryParameter("style")
            cat =
                uri.getQueryParameter("cat")
            ageGroup =
                uri.getQueryParameter("age_group")
            storeAvailable =
                uri.getQueryParameter("store_availability")
            fastShipping =
                uri.getQueryParameter("fast_shipping")
            productPLKLDepartment =
                uri.getQueryParameter("product_plkl_department")
            codeProductPLKLDepartment =
                uri.getQueryParameter("code: product_plkl_class")
            itemType =
                uri.getQueryParameter("item_type")
            storePickUpOnly =
                uri.getQueryParameter("store_pickup_only")
            collection =
                uri.getQueryParameter("collections")
            sportTeam =
                uri.getQueryParameter("sports_team")

            // These last parameters are read outside the shared filter list. Only loyaltyNumber
            // and sunbitId are passed on by makeDeeplink.
            vendorId =
                uri.getQueryParameter("vendor_id")
            ticketId =
                uri.getQueryParameter("ticketId")
            loyaltyNumber =
                uri.getQueryParameter("loyalty_number")
            sunbitId =
                uri.getQueryParameter("sunbit_id")

        }
        // Routing runs even when nothing was parsed, so every call produces some navigation or
        // analytics.
        makeDeeplink()
    }


}
