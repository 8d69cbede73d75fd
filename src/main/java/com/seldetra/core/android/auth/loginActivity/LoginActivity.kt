/*
 * Hosts the login flow. On creation it inflates its layout, reads the requested login type from
 * the launching intent, hands that type to the shared view model and opens the sign-in fragment.
 * Errors appear as a short snackbar. Confirming the received token closes the activity with
 * RESULT_OK, which tells the caller that sign-in succeeded.
 */
package com.seldetra.core.android.auth.loginActivity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.view.BaseAuthenticationView
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.databinding.BaseLoginActivityMainBinding

abstract class LoginActivity : BaseActivity(), BaseAuthenticationView {

    /**
     * Scoped to this activity and created lazily on first access, so it outlives configuration
     * changes.
     */
    val viewModel: LoginViewModel by viewModels()
    /**
     * Not assigned in this class, so reading it before some other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginConfig: LoginConfig
    /**
     * Assigned in onCreate, and showError depends on it, so calling showError earlier would throw.
     */
    private lateinit var binding: BaseLoginActivityMainBinding
    override val htmlTextViewListener: ClickableHtmlTextViewListener =
        object : ClickableHtmlTextViewListener {
            override fun openSunbitLink(link: String?, isSunbit: Boolean?) {

            }

            override fun openTextViewUrl(url: String?) {

            }

            override fun openUrlInExternalBrowser(url: String?) {

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseLoginActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing or null, the type falls back to TYPE_LOGIN_MAIN. A value of any
        // other type makes the cast throw ClassCastException.
        val type = intent.getSerializableExtra("arg_login_type") as LoginType?
            ?: LoginType.TYPE_LOGIN_MAIN
        viewModel.setLoginType(type)
        navigation.openSignInFragment(this, true)
    }

    override fun setupBackToolbarDefaults(
        toolbar: SSToolbar?,
        fragment: BaseFragment?,
        showMenu: Boolean,
        showCart: Boolean,
        showLogo: Boolean,
        showSearch: Boolean
    ) {
    }

    override fun showError(error: String?) {
        // A null message shows an empty snackbar instead of throwing.
        Snackbar.make(
            binding.activityMain,
            error ?: "",
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun confirmReceiveMagentoToken() {
        // The result is set before finish so that the caller receives it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override val alertDialogTheme: Int = R.style.AppCompatAlertDialogStyle
}
