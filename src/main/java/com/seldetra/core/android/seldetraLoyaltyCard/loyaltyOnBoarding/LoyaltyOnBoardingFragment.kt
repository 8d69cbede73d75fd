/*
 * Shows a loyalty onboarding bottom sheet that validates a loyalty number and a sunbit id and then
 * offers the matching next step. newInstance puts both ids into the arguments, and onViewCreated
 * reads them back and passes them to the view model's validate call. It also asks the view model
 * for a CMS block. The Compose content in onCreateView observes both results: it shows the CMS
 * list, then either an error message or a Continue button that opens a screen chosen by the
 * validation status. Fragment results from those screens either revalidate or close the sheet.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import cmslist.CMSBlockList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import components.AppText
import app.compose.tooltip.LabeledButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

/**
 * The annotation names BottomSheetDialogFragment as the base that Hilt_LoyaltyOnBoardingFragment
 * extends. That base lets fields such as uiConfig be injected and makes dismiss, setStyle and
 * theme available here.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
internal class LoyaltyOnBoardingFragment : Hilt_LoyaltyOnBoardingFragment(), LiveDataObserveProtocol {
    /**
     * Scoped to this fragment, so the validation and CMS state outlive a configuration change
     * while the sheet stays open.
     */
    private val viewModel: LoyaltyOnBoardingViewModel by viewModels()

    companion object {
        const val TAG = "tg_loyalty_onboarding"

        // Written by newInstance and read by onViewCreated, so both sides must use these same
        // keys.
        const val ARG_LOYALTY_NUMBER = "arg_loyalty_number"
        const val ARG_SUNBIT_ID = "arg_sunbit_id"

        // Either id may be null; putString stores the null, getString later returns null, and that
        // null goes unchanged into validate.
        @JvmStatic
        fun newInstance(
            loyaltyNumber: String?,
            sunbitId: String?
        ): LoyaltyOnBoardingFragment {
            val bundle = Bundle().apply {
                putString(ARG_LOYALTY_NUMBER, loyaltyNumber)
                putString(ARG_SUNBIT_ID, sunbitId)
            }

            return LoyaltyOnBoardingFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Read only during composition, where appLogoLarge supplies the drawable for the header logo.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Ignores the key and bundle, opens the already-linked screen and closes the sheet, the same
     * steps as the "linked" Continue branch.
     */
    private val onRegisterNewResult = { rKey: String, bundle: Bundle ->
        (activity as BaseActivity).navigation.openLoyaltyAlreadyLinked(activity as BaseActivity)
        dismiss()
    }

    /**
     * Calls the no-argument validate overload, so the ids come from whatever the view model
     * already holds rather than from the arguments.
     */
    private val onLoginResult = { rKey: String, bundle: Bundle ->
        viewModel.validate()
    }

    private val onChangeAccountResult = { rKey: String, bundle: Bundle ->
        viewModel.validate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, because onCreateDialog passes the fragment's theme,
        // which setStyle sets here, to BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // STATE_EXPANDED opens the sheet at full height. The peek height from bottomsheet_height
        // only applies if the user drags it to the collapsed state.
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results set on the fragment manager under these keys run the lambdas above, and the
        // lambdas ignore the bundle contents.
        setFragmentResultListener("rkey_loyalty_register_new", onRegisterNewResult)
        setFragmentResultListener("rkey_loyalty_login", onLoginResult)
        setFragmentResultListener("rkey_loyalty_change_account", onChangeAccountResult)

        // The loaded block reaches the UI through blockListItem, which the composition observes.
        viewModel.loadCmsBlock(
            "sunbit-form-before"
        )

        val loyaltyNumber = requireArguments().getString(ARG_LOYALTY_NUMBER)
        val sunbitId = requireArguments().getString(ARG_SUNBIT_ID)

        // Runs on every view creation, including after recreation, so the status is requested
        // again each time the view is rebuilt.
        viewModel.validate(loyaltyNumber, sunbitId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // Runs before onViewCreated, so the first composition sees null validateStatus and
        // blockListItem and shows neither a button nor CMS content until values arrive.
        return content {
            val listener = (activity as BaseActivity).htmlTextViewListener
            AppTheme {
                // observeAsState recomposes this content each time the view model publishes a new
                // response or item list.
                val validateResponse by viewModel.validateStatus.observeAsState()
                val cmsItems by viewModel.blockListItem.observeAsState()
                Surface {
                    // Layers its children. The close button sits at the top end and the logo at
                    // the top center. The scrolling column's 60dp top and bottom padding keeps it
                    // clear of the logo and of the 60dp bottom bar used by the message or button.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .navigationBarsPadding()
                    ) {
                        IconButton(
                            onClick = { dismiss() },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 5.dp, end = 5.dp)
                        ) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }

                        // The black tint recolors the logo whatever its own colors are, to suit
                        // the forced white background.
                        Image(
                            painter = painterResource(uiConfig.appLogoLarge),
                            contentDescription = null,
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth()
                                .padding(top = 20.dp)
                                .align(Alignment.TopCenter),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(Color.Black)
                        )

                        Column(
                            modifier = Modifier
                                .padding(top = 60.dp, bottom = 60.dp)
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // A null or empty list draws nothing, so the column stays blank rather
                            // than rendering an empty CMS list.
                            cmsItems?.takeIf { it.isNotEmpty() }?.let {
                                CMSBlockList(
                                    Modifier
                                        .fillMaxSize()
                                        .padding(top = 10.dp)
                                        .padding(horizontal = 8.dp),
                                    it,
                                    listener,
                                    null
                                )
                            }
                        }

                        // A null response gives a null status. In that case neither branch below
                        // draws anything.
                        val status = validateResponse?.status

                        // Only the exact string "error" takes this branch. If the response carries
                        // no message, the hard-coded text is shown instead.
                        if (status == "error") {
                            val message = validateResponse?.message ?: "Something went wrong. Please try again later"
                            AppText(
                                Modifier
                                    .height(60.dp)
                                    .padding(bottom = 10.dp)
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                message,
                                17.sp,
                                color = Color.Red,
                                textAlign = TextAlign.Start
                            )
                        } else {
                            // Any non-null status other than "error" shows the button, but the
                            // click handler acts only on "registered", "new", "wrong_email" and
                            // "linked". Any other status, for example "pending", gives a button
                            // that does nothing.
                            status?.let {
                                // The click lambda reads validateResponse when it is clicked, so
                                // it routes on the latest observed status rather than the one seen
                                // when the button was first drawn.
                                LabeledButton(
                                    Modifier
                                        .height(60.dp)
                                        .padding(bottom = 10.dp)
                                        .align(Alignment.BottomCenter)
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    "Continue",
                                    {
                                        // Routes the user according to the current validation status
                                        when (validateResponse?.status) {
                                            "registered" -> validateResponse?.let { response ->
                                                (activity as BaseActivity).navigation.openLoyaltyLogin(
                                                    activity as BaseActivity,
                                                    response,
                                                    viewModel.loyaltyNumber.value,
                                                    viewModel.sunbitId.value
                                                )
                                            }
                                            "new" -> validateResponse?.let { response ->
                                                (activity as BaseActivity).navigation.openLoyaltyRegister(
                                                    activity as BaseActivity,
                                                    response,
                                                    viewModel.loyaltyNumber.value,
                                                    viewModel.sunbitId.value
                                                )
                                            }
                                            "wrong_email" -> validateResponse?.let { response ->
                                                (activity as BaseActivity).navigation.openLoyaltyChangeAccount(
                                                    activity as BaseActivity,
                                                    response
                                                )
                                            }
                                            "linked" -> {
                                                (activity as BaseActivity).navigation.openLoyaltyAlreadyLinked(
                                                    activity as BaseActivity
                                                )
                                                // This is the only branch that closes the sheet. The
                                                // other branches open their screen and leave this
                                                // sheet in place.
                                                dismiss()
                                            }
                                        }
                                    },
                                    !isSystemInDarkTheme()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
