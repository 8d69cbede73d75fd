/*
 * Shows a bottom-sheet dialog with CMS content about deleting the account, and lets the user
 * confirm or cancel. onViewCreated asks the view model for the CMS page and subscribes to its
 * unauthorized and account-removed events. The Compose UI observes blockListItem and shows the two
 * buttons only once that list has items. Confirming calls deleteUserAccount. When the removal
 * event arrives, the fragment shows a snackbar, logs out and opens home through the host activity,
 * then dismisses itself. The host must be a BaseActivity, because it is cast without a check in
 * several places.
 */
package com.seldetra.core.android.profile.deleteAccount

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import cmslist.CMSBlockList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.showSuccessfullySnackBarMessage
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme
import app.compose.tooltip.LabeledButton
import ui.composeView

@AndroidEntryPoint
class DeleteAccountFragment : Hilt_DeleteAccountFragment(), LiveDataObserveProtocol {

	/**
	 * viewModels() scopes the view model to this fragment, so its LiveData survives configuration
	 * changes but is cleared when the dialog is finished.
	 */
	private val viewModel: DeleteAccountViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style has to be set before the dialog is built, so it is set here in onCreate;
		// onCreateDialog then reads it back through theme.
		setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BottomSheetDialog(requireContext(), theme).apply {
			val sheetBehavior = behavior
			// Opening expanded shows the whole sheet at once; peekHeight only sets the collapsed
			// height if the user drags the sheet down.
			sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
			sheetBehavior.peekHeight =
					resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The cast throws ClassCastException if the host activity is not a BaseActivity.
		observe(viewModel.getUnauthorized()) {
			(activity as BaseActivity).handleUnauthorized()
		}

		// This runs on every onViewCreated, so recreating the view requests the page again.
		viewModel.loadCmsPage("account-delete-info")

		observe(viewModel.getAccountRemoved()) {
			// The snackbar is anchored to this fragment's view, which still exists at this point.
			showSuccessfullySnackBarMessage("You deleted your account and have been signed out", view)
			(activity as BaseActivity).logOut()
			(activity as BaseActivity).openHomePage()
			// dismiss runs last so that the activity calls above run while the fragment is still
			// attached.
			dismiss()
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	) : ComposeView {

		return composeView(this) {
			val htmlListener = (activity as BaseActivity).htmlTextViewListener

			AppTheme {
				val cmsList by viewModel.blockListItem.observeAsState()
				// This is false both before the first emission (null) and for an empty list, so
				// the buttons stay hidden in both cases.
				val isCmsLoaded = cmsList.isNullOrEmpty().not()

				Surface(
						modifier = Modifier
								.fillMaxSize()
								.nestedScroll(rememberNestedScrollInteropConnection())
				) {
					ConstraintLayout {
						val (cmsListView, confirmBtn, declineBtn) = createRefs()

						CMSBlockList(
								modifier = Modifier
										.constrainAs(cmsListView) {
											start.linkTo(parent.start)
											end.linkTo(parent.end)
											top.linkTo(parent.top)
											bottom.linkTo(confirmBtn.top)
											// fillToConstraints gives the list the height between
											// the parent top and the confirm button, so the
											// scrollable area ends above the buttons.
											height = Dimension.fillToConstraints
										}
										.fillMaxWidth()
										.padding(16.dp, 16.dp)
										.fillMaxWidth()
										.verticalScroll(rememberScrollState()),
								items = cmsList,
								clickableHtmlTextViewListener = htmlListener,
								cmsPageInterface = null
						)

						// The delete and cancel buttons appear only after content has loaded, so
						// the user sees the deletion info before they can confirm.
						if (isCmsLoaded) {
							LabeledButton(
									modifier = Modifier
											.fillMaxWidth()
											.constrainAs(confirmBtn) {
												start.linkTo(parent.start)
												end.linkTo(parent.end)
												// The buttons form a column: cancel is pinned to the
												// bottom and confirm sits directly above it.
												bottom.linkTo(declineBtn.top)
											}
											.padding(16.dp, 4.dp),
									text = "DELETE ACCOUNT",
									onClick = { this@DeleteAccountFragment.viewModel.deleteUserAccount() },
									selected = true
							)

							LabeledButton(
									modifier = Modifier
											.fillMaxWidth()
											.constrainAs(declineBtn) {
												start.linkTo(parent.start)
												end.linkTo(parent.end)
												bottom.linkTo(parent.bottom)
											}
											.padding(16.dp, 4.dp),
									text = "CANCEL",
									onClick = { this@DeleteAccountFragment.dismiss() },
									selected = false
							)
						}
					}
				}
			}
		}
	}

	companion object {
	    const val TAG = "delete_account_fragment"

		@JvmStatic
		fun newInstance() = DeleteAccountFragment().apply {
			// Gives the new fragment an empty arguments bundle, so arguments is not null.
			arguments = Bundle()
		}
	}
}
