/*
 * Presents a single rewards history entry in a dialog styled as a bottom sheet, drawn with
 * Compose. newInstance stores the entry in the arguments bundle. onViewCreated reads it back and
 * hands it to the view model, and the composable observes the view model's LiveData to render it.
 * Because onCreateView runs before onViewCreated, the first composition sees no entry and shows
 * blank fields, then recomposes once setItem publishes the entry. The close button and a missing
 * argument both end in dismiss().
 */
package com.seldetra.core.android.profile.balanceHistoryDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BalanceHistoryDetailFragment : Hilt_BalanceHistoryDetailFragment(), LiveDataObserveProtocol {

    companion object {
        const val TAG = "tag_rewards_history_detail_item"
        const val ARG_ITEM = "arg_item"

        @JvmStatic
        fun newInstance(
            item: RewardsHistoryItem
        ) = BalanceHistoryDetailFragment().apply {
            // The entry is kept in arguments rather than in a field because the framework restores
            // the arguments bundle when the fragment is recreated, so onViewCreated can read the
            // entry again.
            arguments = Bundle().apply {
                putParcelable(ARG_ITEM, item)
            }
        }
    }

    @Inject
    lateinit var UIConfig: UIConfig

    /**
     * Scoped to this fragment, so it outlives configuration changes; setItem is still called again
     * on each view creation with the same argument.
     */
    private val viewModel: BalanceHistoryDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which happens after onCreate, for the sheet theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an item there is nothing to show, so the sheet is closed
        BundleCompat.getParcelable(
            requireArguments(),
            ARG_ITEM,
            RewardsHistoryItem::class.java
        )?.also {
            viewModel.setItem(it)
        } ?: dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =

        content {
            MaterialTheme() {

                // Null until setItem runs in onViewCreated, so every field below needs a fallback
                // for the first frame.
                val item by viewModel.item.observeAsState()
                // Follows the system dark mode setting directly; MaterialTheme is given no color
                // scheme here, so the text color is not taken from it.
                val textColor = if(isSystemInDarkTheme()) Color.White else Color.Black
                Surface(modifier = Modifier.fillMaxSize()) {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {

                        IconButton(
                            onClick = { dismiss()
                                      },
                            modifier = Modifier
                                .size(35.dp)
                                .align(Alignment.End)
                                .padding(top = 8.dp, end = 8.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.close_24px),
                                contentDescription = "Close"
                            )
                        }

                        // A missing field renders as an empty string instead of failing.
                        Text(text = item?.startDateText?: "", color = textColor, fontSize = 20.sp)
                        Text(text = item?.reason?: "", modifier = Modifier.padding(top =15.dp), color = textColor, fontSize = 17.sp)
                        // The coupon line appears only when couponCode is non-null; an empty code
                        // still prints the label with nothing after it.
                        item?.couponCode?.also { couponCode ->

                            Text(text = "Coupon code: ${couponCode}", modifier = Modifier.padding(top =5.dp), color = textColor, fontSize = 15.sp)

                        }
                        // The suffix is always appended: pointsText "120" gives "120 Points", and
                        // a null entry gives " Points".
                        Text(
                            text = (item?.pointsText?: "") + " Points",
                            modifier = Modifier
                                .padding(top =5.dp)
                                .padding(end = 8.dp)
                                .align(Alignment.Start),
                            color = textColor,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start
                        )

                        // Adds space below the points line at the bottom of the sheet.
                        Spacer(modifier = Modifier.height(10.dp))

                    }

                }
            }
        }
}
