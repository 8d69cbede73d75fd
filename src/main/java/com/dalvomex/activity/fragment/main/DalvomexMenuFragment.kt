/*
 * Drives a slide-out menu: it inflates its layout, and once the view exists it sets the category
 * ids from UserStore and asks the host activity to load categories. The settings entry is shown
 * only in debug mode, and each menu button is wired to a handler in the companion object. Those
 * handlers take the fragment, cast its activity to BaseActivity and mostly toggle the menu before
 * opening a screen through the activity's nullable navigation. The binding exists only between
 * onCreateView and onDestroyView, so every view access must happen in that window.
 */
package com.dalvomex.activity.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvomex.activity.databinding.DalvomexFragmentSlideMenuBinding
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DalvomexMenuFragment : MenuFragment() {

    /**
     * Non-null only while the view exists: set in onCreateView, cleared in onDestroyView.
     */
    private var _binding: DalvomexFragmentSlideMenuBinding? = null
    /**
     * The !! throws NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: DalvomexFragmentSlideMenuBinding
        get() = _binding!!

    /**
     * Gives the superclass the holder container from this layout.
     */
    override val menuHolder: FrameLayout
        get() = binding.menuHolder

    /**
     * Each listener passes this fragment to a static handler, and a host activity that is not a
     * BaseActivity makes the handler throw ClassCastException.
     */
    fun initListener() {
        binding.menuSetting.setOnClickListener { view ->
            onSettingsClick(this, view)
        }
        binding.menuSearch.setOnClickListener { view ->
            toggleMenuClick(this, view)
        }
        binding.menuCart.setOnClickListener { view ->
            onCartClick(this, view)
        }
        binding.menuAccount.setOnClickListener { view ->
            onAccountClick(this, view)
        }
        binding.menuCustomerService.setOnClickListener { view ->
            onTicketClick(this, view)
        }

        binding.menuAccessability.setOnClickListener { view ->
            onAccessibilityClick(this, view)
        }
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = DalvomexFragmentSlideMenuBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops view references outliving the view while the fragment
        // instance may persist.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here, after onCreateView, so the binding is already set.
        setupUI()
    }


    fun setupUI() {
        setAllSectionEnabled(false)
        // Both category ids are stored before updateCategories asks the activity to load
        // categories.
        setCategoryBrandId(UserStore.getCategoryBrand().toInt())
        setCategoryNewReleasesId(UserStore.getCategoryNewReleases().toInt())
        updateCategories()
        // GONE, unlike INVISIBLE, also removes the settings button from layout.
        if (UserStore.getDebugModeStatus()){
            binding.menuSetting.visibility = View.VISIBLE;
        } else {
            binding.menuSetting.visibility = View.GONE;
        }
        initListener()
    }


    companion object {

        /**
         * The search button only opens or closes the menu and navigates nowhere.
         */
        private fun toggleMenuClick(
            fragment: DalvomexMenuFragment,
            v: View,
        ) {
            (fragment.activity as BaseActivity).toggle()
        }

        private fun onAccessibilityClick(
            fragment: DalvomexMenuFragment,
            v: View,
        ) {
            (fragment.activity as BaseActivity).navigation?.openAccessibilityStatemant(fragment.activity as BaseActivity)
        }


        /**
         * If navigation is null, the menu still toggles but no screen opens.
         */
        private fun onSettingsClick(
            fragment: DalvomexMenuFragment,
            v: View,
        ) {
            (fragment.activity as BaseActivity).toggle()
            (fragment.activity as BaseActivity).navigation?.openMyAccountSettingsFragment(fragment.activity as BaseActivity)
        }


        private fun onAccountClick(
            fragment: DalvomexMenuFragment,
            v: View,
        ) {
            (fragment.activity as BaseActivity).toggle()
            // Any exception from this call is discarded, so the sign-in check below always runs.
            try{
                (fragment.activity as BaseActivity).getSupportFragmentManager()?.Q(-1, 1, null);
            } catch (e: Exception){
            }

            // Signed-in users go to the account screen; others get the login activity with 242 and
            // the main login type.
            if (UserStore.checkUser()) {
                (fragment.activity as BaseActivity).navigation?.openMyAccountMain(fragment.activity as BaseActivity)
            } else {
                (fragment.activity as BaseActivity).navigation?.openLoginActivity(
                    fragment.activity as BaseActivity,
                    242, LoginType.TYPE_LOGIN_MAIN
                );
            }
        }


        private fun onCartClick(
            fragment: DalvomexMenuFragment,
            v: View,
        ) {
            (fragment.activity as BaseActivity).toggle()
            (fragment.activity as BaseActivity).navigation?.openCartMainFragment(fragment.activity as BaseActivity)
        }


        private fun onTicketClick(
            fragment: DalvomexMenuFragment,
            v: View,
        ) {
            (fragment.activity as BaseActivity).toggle()
            (fragment.activity as BaseActivity).navigation?.openZohoTicketCreate(fragment.activity as BaseActivity)
        }



    }




    /**
     * Does the same as the search button's handler.
     */
    override fun toogleMenu() {
        (activity as BaseActivity).toggle()
    }


    /**
     * Passes true to loadCategories on the host activity.
     */
    fun updateCategories() {
        (activity as BaseActivity).loadCategories(true);
    }
}
