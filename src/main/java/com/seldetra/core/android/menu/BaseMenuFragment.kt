/*
 * Builds and runs a side menu made of a category tree and a profile menu. updateMenu turns a
 * Category list into a TreeNode hierarchy, once per instance. It picks a main, sub or banner view
 * holder for each node and places the tree in a ScrollView inside menuHolder. A click on a tree
 * leaf goes through runNodeClick to a brand, release, web, filtered catalog, CMS or catalog screen
 * on the hosting BaseActivity, while a click on a branch node updates lastClickedNode among nodes
 * at the same depth. Profile menu clicks check UserStore.checkUser(); a signed-out user gets the
 * login screen with a request code that openMenuPage maps back to the same destination, and those
 * paths need a BaseActivity host with uiConfig and baseProfileMenuAdapter already assigned.
 */
package com.seldetra.core.android.menu

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseProfileMenuAdapter
import com.seldetra.core.android.base_ui.listener.ProfileMenuClickListener
import com.seldetra.core.android.base_ui.model.ProfileMenuItem
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.common.arch.BaseFragmentV2
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.menu.holders.BaseMenuCategoryViewHolder.CategoryBanner
import com.seldetra.core.android.menu.holders.BaseMenuCategoryViewHolder.CategoryTreeItem
import com.seldetra.core.android.menu.holders.MenuCategoryBannerViewHolder
import com.seldetra.core.android.menu.holders.MenuMainCategoryViewHolder
import com.seldetra.core.android.menu.holders.MenuSubCategoryViewHolder
import com.seldetra.core.android.menu.holders.OnBannerClickListener
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.utils.UserStore
import com.unnamed.b.atv.model.TreeNode
import c5.f_2
import m2.q_2
import X8.d_2

/**
 * Subclasses supply the container (menuHolder) and the open/close action (toogleMenu). They may
 * also set isAllSectionEnabled before updateMenu or override nodeClickListener.
 */
abstract class BaseMenuFragment : BaseFragmentV2() {

    /**
     * Holds the tree view that updateMenu builds or that setTView injects. While it is null, both
     * saving and restoring tree state do nothing.
     */
    private var tView: d_2? = null
    /**
     * Holds the branch node whose click was last recorded. runNodeClick compares it with each new
     * branch click to decide whether to reset the older node.
     */
    private var lastClickedNode: TreeNode? = null
    /**
     * This class only stores and returns this layout manager through its accessors; nothing in it
     * reads the value.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Must be set before updateMenu runs. When true, every level-1 category that has a non-banner
     * submenu gets an extra "ALL <title>" leaf as its first child.
     */
    var isAllSectionEnabled = false
    /**
     * Guards updateMenu so that it builds the tree only once. Later calls are ignored until
     * something outside this class resets the flag to false.
     */
    var isLoaded = false

    /**
     * Must be assigned before a leaf or support click. runNodeClick reads appInternalName from it
     * and the support dialog reads customerServiceEmail.
     */
    lateinit var uiConfig: UIConfig

    /**
     * Must be assigned before any profile menu click, because runProfileMenuItemClick indexes its
     * profileMenuItems by the clicked position.
     */
    lateinit var baseProfileMenuAdapter: BaseProfileMenuAdapter

    /**
     * Both ids are replaced from UserStore in onViewCreated. runNodeClick compares leaf category
     * ids against them before any text match.
     */
    var categoryBrandId: Int = 514
    var categoryNewReleasesId: Int = 51
    /**
     * Each read builds a new listener that forwards to runNodeClick with this fragment. updateMenu
     * reads it once and hands that listener to the tree view.
     */
    open val nodeClickListener: TreeNode.TreeNodeClickListener
        get() = TreeNode.TreeNodeClickListener { node, value -> runNodeClick(this, node, value) }

    /**
     * Container that updateMenu empties and then fills with the ScrollView holding the tree.
     */
    abstract val menuHolder: FrameLayout

    /**
     * Called before navigation on leaf clicks and banner clicks, so the menu changes state before
     * the next screen opens.
     */
    abstract fun toogleMenu()

    /**
     * Tells the fragment manager that this fragment takes part in the options menu, so
     * options-menu callbacks reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Writes the "tState" string only when a tree view exists. With no tree yet, nothing is saved
     * and the restore path finds no key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        tView?.let { treeView ->
            val builder = StringBuilder()
            // Passes the root node stored in the tree view's field a, together with the builder,
            // to d_2.c, which fills the builder.
            d_2.c(treeView.a, builder)
            // Removes the last character appended before the string is saved; onViewCreated later
            // splits this string on ';'. The emptiness check matters because setLength(-1) on an
            // empty builder would throw.
            if (builder.isNotEmpty()) {
                builder.setLength(builder.length - 1)
            }
            outState.putString("tState", builder.toString())
        }
    }

    /**
     * Runs on every view creation, so both special category ids always reflect UserStore, even
     * when no state is restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryBrandId = UserStore.getCategoryBrand().toInt()
        categoryNewReleasesId = UserStore.getCategoryNewReleases().toInt()
        // A restore happens only if tView is already non-null at this point, which means setTView
        // or an earlier updateMenu call on this instance has set it.
        if (savedInstanceState != null) {
            val state = savedInstanceState.getString("tState")
            if (!TextUtils.isEmpty(state) && tView != null && !TextUtils.isEmpty(state)) {
                val root = tView!!.a

                // Passes every top-level child of the root to the tree view's a with true, before
                // the saved set is applied.
                for (n in root.children) {
                    tView!!.a(n, true)
                }

                // Splitting on ';' and putting the parts in a HashSet drops duplicates and order.
                // For example, "x;y;x" becomes {x, y} before it is handed to e together with the
                // root.
                val splitState = state!!.split(";")
                tView!!.e(root, HashSet(splitState))
            }
        }
    }

    /**
     * Builds the whole tree on the first call only; any Category list passed to a later call is
     * ignored. Each entry of rootCategories becomes a direct child of the root, and addToRoot
     * recurses depth first from there.
     */
    fun updateMenu(rootCategories: List<Category>) {
        if (!isLoaded) {
            isLoaded = true
            // Clears menuHolder so that only the new ScrollView remains in it.
            menuHolder.removeAllViews()
            var view: ScrollView? = null
            // The root carries a null value and is never shown as a category. runNodeClick counts
            // parent hops up to this node, so top-level categories sit at depth 1.
            val root = TreeNode(null)
            for (category in rootCategories) {
                addToRoot(root, category)
            }
            // Fills the new tree view before anything reads it: field a gets the root and field b
            // gets the activity, followed by the remaining settings.
            val treeView = d_2()
            treeView.a = root
            treeView.b = activity
            tView = treeView
            treeView.g = true
            treeView.d = R.style.TreeNodeStyleCustom
            // Field c is false here, so the context choice below takes the plain-context branch
            // for this tree and skips the ContextThemeWrapper.
            treeView.c = false
            treeView.e = MenuMainCategoryViewHolder::class.java
            treeView.f = nodeClickListener
            val holderView: ViewGroup = menuHolder
            // This block always runs, because tView was assigned just above. That is why view is
            // non-null when it is added to holderView.
            tView?.let { currentTreeView ->
                // scroll container holding the list of tree items
                val treeContext = currentTreeView.b
                view = ScrollView(treeContext)
                val context: Context = if (currentTreeView.d != 0 && currentTreeView.c) {
                    ContextThemeWrapper(treeContext, currentTreeView.d)
                } else {
                    treeContext
                }
                // The vertical LinearLayout goes inside the ScrollView, and the root's holder is
                // built with both the tree context and this layout.
                val layout = LinearLayout(context, null, currentTreeView.d)
                layout.id = W8.a_2.tree_items
                layout.orientation = LinearLayout.VERTICAL
                view!!.addView(layout)
                val rootHolder = X8.a_2(treeContext, layout)
                val treeRoot = currentTreeView.a
                treeRoot.setViewHolder(rootHolder)
                // The root node gets its holder first; only then is it passed to the tree view's
                // b.
                currentTreeView.b(treeRoot)
            }
            holderView.addView(view)
        }
    }

    /**
     * Adds one category under root and then recurses into its submenu. The holder depends on
     * Category.level, not on the node's depth in this tree.
     */
    private fun addToRoot(root: TreeNode, category: Category) {
        val child: TreeNode
        val id = category.id

        when {
            // Levels 0 and 1 get the main-category holder; level 2 and above get the sub-category
            // holder.
            category.level < 2 -> {
                child = TreeNode(
                    CategoryTreeItem(
                        category.title,
                        id,
                        category.level,
                        category.displayMode,
                        category.imageUrl,
                        category.link,
                        null
                    )
                )
                child.setViewHolder(MenuMainCategoryViewHolder(activity))
            }
            else             -> {
                child = TreeNode(
                    CategoryTreeItem(
                        category.title,
                        id,
                        category.level,
                        category.displayMode,
                        category.imageUrl,
                        category.link,
                        null
                    )
                )
                child.setViewHolder(MenuSubCategoryViewHolder(activity))
            }
        }
        root.addChild(child)


        // An empty submenu makes the category a leaf, so clicking it goes down runNodeClick's
        // navigation path.
        if (!category.subMenu.isEmpty()) {
            // Only the first submenu entry's imageUrl decides this. If that entry has an image,
            // every sibling becomes part of a banner row, even siblings without an image.
            if (!category.subMenu[0].imageUrl.isNullOrBlank()) {
                var catLeft: Category? = null
                var catRight: Category? = null
                // Takes the submenu in pairs, in order. With five entries, the banner rows are
                // (1,2), (3,4) and finally (5,null), which the odd-count check below adds.
                for (menuCat in category.subMenu) {
                    if (catLeft == null) {
                        catLeft = menuCat
                    } else {
                        catRight = menuCat
                    }
                    if (catRight != null) {
                        addBannerToRoot(child, catLeft!!, catRight)
                        catLeft = null
                        catRight = null
                    }
                }
                // A non-null catLeft after the loop means the count was odd. The last entry gets a
                // banner row whose right side is null.
                if (catLeft != null) {
                    addBannerToRoot(child, catLeft, catRight)
                }

                // Returning here skips both the "ALL" entry and the recursion, so the submenus of
                // banner categories never enter the tree.
                return
            }

            // The "ALL" leaf copies the parent's id, link and display mode with level + 1. For a
            // level-1 "Brands" category it becomes "ALL Brands", which runNodeClick sends to the
            // brand list.
            if (isAllSectionEnabled && category.level == 1) {
                val allCategoryItem =
                    TreeNode(
                        CategoryTreeItem(
                            "ALL ${category.title}",
                            category.id,
                            category.level + 1,
                            category.displayMode,
                            category.imageUrl,
                            category.link,
                            null
                        )
                    )
                    allCategoryItem.setViewHolder(MenuSubCategoryViewHolder(activity))
                    child.addChild(allCategoryItem)
            }

            // Recurses after the optional "ALL" leaf, so that leaf always stays the first child.
            for (subCategory in category.subMenu) {
                addToRoot(child, subCategory)
            }
        }
    }

    /**
     * Adds one banner row under child. The row's node has empty text and carries the left
     * category's fields plus the CategoryBanner pair.
     */
    private fun addBannerToRoot(
        child: TreeNode,
        category: Category,
        subCategory: Category?
    ) {
        val bannerItem = CategoryBanner(
            CategoryTreeItem(
                category.title,
                category.id,
                category.level,
                category.displayMode,
                category.imageUrl,
                category.link,
                null
            ),
            CategoryTreeItem(
                subCategory?.title.orEmpty(),
                subCategory?.id ?: -5,
                subCategory?.level ?: 0,
                subCategory?.displayMode.orEmpty(),
                subCategory?.imageUrl.orEmpty(),
                subCategory?.link.orEmpty(),
                null
            )

        )
        val bannerNode = TreeNode(
            CategoryTreeItem(
                "",
                category.id,
                category.level,
                category.displayMode,
                category.imageUrl,
                category.link,
                bannerItem
            )
        )
        // Banner taps are handled by bannerClickListener, which is passed to this holder.
        bannerNode.setViewHolder(MenuCategoryBannerViewHolder(activity, bannerClickListener))
        child.addChild(bannerNode)
    }

    /**
     * Walks every descendant depth first and passes each one to the tree view's a with false. A
     * null node or a leaf does nothing, and the recursion goes as deep as the tree.
     */
    fun collapseChildren(node: TreeNode?) {
        node?.let {
            val children = it.children
            if (children.isNotEmpty()) {
                for (child in children) {
                    tView?.a(child, false)
                    collapseChildren(child)
                }
            }
        }
    }


    /**
     * The action codes match the request codes that runProfileMenuItemClick passes to
     * openLoginActivity. For example, item 3 sends 233 when signed out, and openMenuPage(233)
     * opens the wish list.
     */
    fun openMenuPage(action: Int) {
        when (action) {

            // Each branch checks UserStore.checkUser() again, so nothing opens if the user is
            // still signed out. Codes not listed fall through to the empty else.
            230 -> {
                if (UserStore.checkUser()) {
                    // The cast fails if the fragment is detached (activity is null) or if the host
                    // is not a BaseActivity.
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountMain(this)
                    }
                }
            }
            231 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountAddressBookList(this)
                    }
                }
            }
            232 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountChangePasswordfragment(this)
                    }
                }
            }
            233 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountWishList(this)
                    }
                }
            }
            234 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountRewardsPoint(this)
                    }
                }
            }
            235 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountStoreCredit(this)
                    }
                }
            }
            236 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openRaffleStart(this)
                    }
                }
            }
            237 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountInAppMessages(this)
                    }
                }
            }
            238 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountMyOrders(this)
                    }
                }
            }
            250 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openGreenRewardsOnBoarding(this)
                    }
                }

            }
            241 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openLoyaltyCard(this)
                    }
                }
            }
            242 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openMyAccountMain(this)
                    }
                }
            }
            // 245 goes to seller-profile onboarding when UserStore asks for it and to the
            // consignment list otherwise.
            245 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        if (UserStore.isNeedShowSellerProfile()) {
                            navigation?.openOnboardSellerProfile(this)
                        } else {
                            navigation?.openMyConsignment(this)
                        }
                    }
                }
            }
            227 -> {
                if (UserStore.checkUser()) {
                    with(activity as BaseActivity) {
                        navigation?.openQuizPage(this)
                    }
                }
            }
            else                             -> {
            }
        }
    }

    /**
     * Lets outside code supply or clear the tree view. A non-null value set before onViewCreated
     * lets saved state be restored.
     */
    fun setTView(tView: d_2?) {
        this.tView = tView
    }

    fun getTView() = tView

    fun getLastClickedNode() = lastClickedNode

    /**
     * Replacing this node changes which branch runNodeClick treats as the previous one.
     */
    fun setLastClickedNode(node: TreeNode?) {
        this.lastClickedNode = node
    }

    fun getGridLayoutManager() = gridLayoutManager

    fun setGridLayoutManager(layoutManager: GridLayoutManager?) {
        this.gridLayoutManager = layoutManager
    }

    /**
     * A var, so it can be replaced. The default forwards each clicked position, together with this
     * fragment, to runProfileMenuItemClick.
     */
    var profileMenuClickListener: ProfileMenuClickListener =
        ProfileMenuClickListener { position -> runProfileMenuItemClick(this, position) }

    /**
     * Calls toogleMenu before navigating, as runNodeClick does for leaves. The branch logic
     * matches runNodeClick's final fallback.
     */
    private val bannerClickListener = object : OnBannerClickListener {
        override fun openBanner(item: CategoryTreeItem) {
            toogleMenu()
            // The "CMS_PAGE" match ignores case, and a null displayMode goes to the else branch. A
            // CMS page is opened by the category id converted to a string.
            if (item.displayMode?.equals("CMS_PAGE", true) == true) {
                (activity as BaseActivity)
                    .navigation?.openCMSPageByPageId(
                        activity as BaseActivity,
                        item.categoryId.toString(),
                        false
                    )
            } else {
                (activity as BaseActivity).analyticsHelper?.eventOpenTopCategory(
                    item.level,
                    item.text
                )
                (activity as BaseActivity)
                    .navigation
                    ?.openProductCatalogByCategory(
                        activity as BaseActivity,
                        item.categoryId, item.text
                    )
            }
        }

    }

    companion object {

        /**
         * A position of -1 is ignored. Otherwise the item at that index in the adapter must be a
         * ProfileMenuItem, or the cast throws. Item ids not listed here do nothing, not even
         * toggle().
         */
        @JvmStatic
        private fun runProfileMenuItemClick(fragment: BaseMenuFragment, position: Int) {
            if (position != -1) {
                val menuItem = fragment.baseProfileMenuAdapter.profileMenuItems[position]
                when ((menuItem as ProfileMenuItem).itemId) {
                    5 -> {
                        (fragment.activity as BaseActivity).run {
                            // Every branch calls toggle() on the activity before navigating or
                            // showing a dialog.
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openMyAccountAddressBookList(this)
                            } else {
                                // A signed-out user goes to login with request code 231, the code
                                // openMenuPage maps to the address book. The same pattern pairs
                                // item 4 with 230, item 6 with 232, item 3 with 233, and so on.
                                navigation?.openLoginActivity(
                                    this,
                                    231,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    4 -> {
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openMyAccountMain(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    230,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    6 -> {
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openMyAccountChangePasswordfragment(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    232,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    3 -> {
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openMyAccountWishList(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    233,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    8 -> {
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openMyAccountRewardsPoint(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    234,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    7 -> {
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openMyAccountStoreCredit(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    235,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    9 -> {
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openRaffleStart(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    236,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    1 -> { // In App Messages
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openMyAccountInAppMessages(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    237,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    2 -> {
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openMyAccountMyOrders(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    238,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    // Shown whether or not the user is signed in. Ok sends an email to
                    // uiConfig.customerServiceEmail and Cancel only dismisses.
                    13 -> { //support
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            val alertDialog: AlertDialog
                            val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
                            dialogBuilder.setTitle("Contact Support")
                            dialogBuilder.setMessage("Do you want to send an email to our support team?")
                            dialogBuilder.setPositiveButton(
                                "Ok"
                            ) { dialog, id -> runSupportEmailConfirm(fragment, dialog, id) }
                            dialogBuilder.setNegativeButton(
                                "Cancel"
                            ) { dialog, id -> dismissDialog(dialog, id) }
                            alertDialog = dialogBuilder.create()
                            // AlertDialog.getButton returns null until the dialog is shown, so the
                            // button colours are set in the show listener.
                            alertDialog.setOnShowListener { dialog -> styleDialogButtons(alertDialog, dialog) }
                            alertDialog.show()
                        }
                    }
                    14 -> { //loyalty card menu
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openLoyaltyCard(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    241,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    15 -> { //consignment menu
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                if (UserStore.isNeedShowSellerProfile()) {
                                    navigation?.openOnboardSellerProfile(this)
                                } else {
                                    navigation?.openMyConsignment(this)
                                }
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    245,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    10 -> { //quiz
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                navigation?.openQuizPage(this)
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    227,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                    // Not gated on checkUser. The permission request is built from the fragment
                    // and the CAMERA permission, and c() is called only after the listener is
                    // registered.
                    11 -> { //qr scan
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            val cameraPermissionRequest =
                                q_2.n0(
                                    fragment,
                                    Manifest.permission.CAMERA
                                ).a()
                            cameraPermissionRequest.a(object : e5.b_2 {
                                override fun onPermissionsResult(permissionResults: List<f_2>) {
                                    // openQrScanner runs only when both db.b_2.e and db.b_2.f are
                                    // false and db.b_2.d is true for the results.
                                    if (!db.b_2.e(permissionResults) && !db.b_2.f(permissionResults) && db.b_2.d(permissionResults)) {
                                        (fragment.activity as BaseActivity).openQrScanner()
                                    }
                                    // Whatever the result, the listener passes itself to b on the
                                    // request object after handling it.
                                    cameraPermissionRequest.b(this)
                                }
                            })
                            cameraPermissionRequest.c()
                        }
                    }
                    // Uses the same seller-profile check as item 15, but a signed-in user without
                    // onboarding goes to openPublicSellerProfile.
                    16 -> {
                        (fragment.activity as BaseActivity).run {
                            toggle()
                            if (UserStore.checkUser()) {
                                if (UserStore.isNeedShowSellerProfile()) {
                                    navigation?.openOnboardSellerProfile(this)
                                } else {
                                    navigation?.openPublicSellerProfile(this, null, true)
                                }
                            } else {
                                navigation?.openLoginActivity(
                                    this,
                                    245,
                                    LoginType.TYPE_LOGIN_MAIN
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * The id argument is unused. The email address comes from uiConfig, so uiConfig must be
         * assigned before Ok is tapped.
         */
        @JvmStatic
        private fun runSupportEmailConfirm(fragment: BaseMenuFragment, dialog: DialogInterface, id: Int) {
            (fragment.activity as BaseActivity).run {
                navigation?.sendEmail(
                    fragment.uiConfig.customerServiceEmail,
                    this
                )
            }
            dialog.dismiss()
        }

        /**
         * Used for the Cancel button; the id argument is unused.
         */
        @JvmStatic
        private fun dismissDialog(dialog: DialogInterface, id: Int) {
            dialog.dismiss()
        }

        /**
         * A node without children is a leaf and navigates. A node with children only updates
         * lastClickedNode and may reset a node at the same depth.
         */
        @JvmStatic
        private fun runNodeClick(fragment: BaseMenuFragment, v: TreeNode, data: Any?) {
            val node = v

            if (node.children.isEmpty()) {
                // The menu is toggled before the data cast, so a non-CategoryTreeItem value still
                // toggles the menu and then throws on the cast.
                fragment.toogleMenu()
                val item = data as CategoryTreeItem
                // The filter is built from itemUrl for every leaf click, even when an earlier
                // branch wins and the filter goes unused.
                val filter = DeeplinksManager.generateFiltersParam(item.itemUrl)

                // The first match wins. A leaf whose id equals categoryBrandId opens the brand
                // list even if its text is "Releases", and the text checks below are exact and
                // case-sensitive.
                when {
                    item.categoryId == fragment.categoryBrandId         -> {
                        //-- open brand
                        with(fragment.activity as BaseActivity) {
                            navigation?.openBrandsListFragmnet(
                                this, fragment.uiConfig.appInternalName
                            )
                        }
                    }
                    item.categoryId == fragment.categoryNewReleasesId   -> {
                        with(fragment.activity as BaseActivity) {
                            navigation?.openNewReleaseMainList(
                                this,
                                fragment.uiConfig.appInternalName
                            )
                        }
                    }
                    item.text.equals("ALL Brands", false)               -> {
                        with(fragment.activity as BaseActivity) {
                            navigation?.openBrandsListFragmnet(
                                this, fragment.uiConfig.appInternalName
                            )
                        }
                    }
                    item.text.equals("Brands", false)                   -> {
                        with(fragment.activity as BaseActivity) {
                            navigation?.openBrandsListFragmnet(
                                this, fragment.uiConfig.appInternalName
                            )
                        }
                    }

                    item.text.equals("Releases", false)                 -> {
                        with(fragment.activity as BaseActivity) {
                            navigation?.openNewReleaseMainList(
                                this, fragment.uiConfig.appInternalName
                            )
                        }
                    }

                    // Id 0 hands itemUrl to the activity's parseWebUrl and does not open a
                    // catalog.
                    item.categoryId == 0                                -> {
                        with(fragment.activity as BaseActivity) {
                            parseWebUrl(item.itemUrl)
                        }
                    }

                    // Used only when the filter parsed from itemUrl has at least one option;
                    // otherwise the click goes on to the CMS or catalog fallback.
                    filter.filterOptionsByCategory?.isNotEmpty() == true -> {
                        with(fragment.activity as BaseActivity) {
                            navigation?.openProductCatalogByCategoryWithFilter(
                                this,
                                item.categoryId, item.text, filter
                            )
                        }
                    }

                    else                                                -> {
                        // Same fallback as bannerClickListener: a CMS page by id, or an analytics
                        // event followed by the catalog for that id and title.
                        if (item.displayMode?.equals("CMS_PAGE", true) == true) {
                            (fragment.activity as BaseActivity).navigation?.openCMSPageByPageId(
                                fragment.activity as BaseActivity,
                                item.categoryId.toString(),
                                false
                            )
                        } else {
                            (fragment.activity as BaseActivity).analyticsHelper?.eventOpenTopCategory(
                                item.level, item.text
                            )
                            (fragment.activity as BaseActivity).navigation?.openProductCatalogByCategory(
                                fragment.activity as BaseActivity,
                                item.categoryId, item.text
                            )
                        }
                    }
                }


            } else {
                // On the first branch click the node is recorded. The inequality check below then
                // fails, so nothing is reset.
                if (fragment.lastClickedNode == null) {
                    fragment.lastClickedNode = node
                }

                if (fragment.lastClickedNode != node) {
                    // calc level
                    var tempLastClickedNode: TreeNode = fragment.lastClickedNode!!
                    // Depth counts parent hops up to the root, which sits at depth 0. A top-level
                    // category has depth 1 and a child of it has depth 2.
                    var level = 0
                    do {
                        tempLastClickedNode = tempLastClickedNode.parent ?: break
                        level++
                    } while (true)
                    tempLastClickedNode = node
                    var currentClickedNodeLevel = 0
                    do {
                        tempLastClickedNode = tempLastClickedNode.parent ?: break
                        currentClickedNodeLevel++
                    } while (true)

                    // With A and B both top-level, opening A and then clicking B passes A and all
                    // its descendants to the tree view's a with false and records B. Clicking a
                    // child of A after A (depths 2 and 1) leaves A recorded.
                    if (level == currentClickedNodeLevel) {
                        fragment.tView?.a(fragment.lastClickedNode, false)
                        fragment.collapseChildren(fragment.lastClickedNode)
                        fragment.lastClickedNode = node
                    }
                }

            }
        }

        /**
         * The dialog argument is unused. The negative button turns red and the positive button
         * takes the colour that u1.b_2.a returns for R.color.colorAccent.
         */
        @JvmStatic
        private fun styleDialogButtons(alertDialog: AlertDialog, dialog: DialogInterface) {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(Color.RED)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                u1.b_2.a(
                    alertDialog.context,
                    R.color.colorAccent
                )
            )
        }
    }
}
