package com.seldetra.core.android.common.adapterDelegate

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderInfoCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderNormalTextCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderProductItemCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderQuestionsCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderStoreCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderThanksCell
import com.seldetra.core.android.databinding.RowOrderInfoBinding
import com.seldetra.core.android.databinding.RowOrderNormalTextBinding
import com.seldetra.core.android.databinding.RowOrderPickUpStoreBinding
import com.seldetra.core.android.databinding.RowOrderProductItemBinding
import com.seldetra.core.android.databinding.RowOrderQuestionsBinding
import com.seldetra.core.android.databinding.RowOrderThanksBinding
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.composeUtils.TextViewUtils

fun orderInfoDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<OrderInfoCell, Any, RowOrderInfoBinding>(
        { layoutInflater, root -> RowOrderInfoBinding.inflate(layoutInflater, root, false) }
    ) {
        bind { diff ->
            val data = item
            with(binding) {
                orderView.setupOrderTotalView(data.finalConfirmationModel)
            }
        }
    }

fun orderNormalTextDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<OrderNormalTextCell, Any, RowOrderNormalTextBinding>(
        { layoutInflater, root -> RowOrderNormalTextBinding.inflate(layoutInflater, root, false) }
    ) {
        bind { diff ->
            val data = item
            with(binding) {
                label.text = data.label
            }
        }
    }

fun orderProductItemDelegate(
    listener: OrderFinalConfirmationListener,
    imageOption: RequestOptions
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<OrderProductItemCell, Any, RowOrderProductItemBinding>(
        { layoutInflater, root -> RowOrderProductItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // The listener is set once when the view holder is created, so it reads item and
        // bindingAdapterPosition at click time and always reports the row currently bound, not the
        // first one.
        binding.mainViewProduct.setOnClickListener {
            listener.actionOpenProduct(
                bindingAdapterPosition,
                item.productItem
            )
        }
        bind { diff ->
            val data = item.productItem
            with(binding) {
                productName.text = data.productName
                size.text = "Size: ${data.sizeValue}"
                // A size of "-" in any letter case hides the row, though its text is still set.
                if (data.sizeValue.equals("-", ignoreCase = true)) {
                    size.visibility = View.GONE
                } else {
                    size.visibility = View.VISIBLE
                }
                qtyValue.text = "Quantity: ${data.qty}"
                // The first $ is a literal currency sign, so a subTotal of 12.5 shows as "Total:
                // $12.5".
                subtotal.text = "Total: $${data.subTotal}"
                Glide.with(itemView.context).load(data.productImage).apply(imageOption).into(productImage)
            }
        }
    }

fun orderQuestionDelegate(listener: OrderFinalConfirmationListener): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<OrderQuestionsCell, Any, RowOrderQuestionsBinding>(
        { layoutInflater, root -> RowOrderQuestionsBinding.inflate(layoutInflater, root, false) }
    ) {
        // Call and email clicks report only the adapter position; the listener must look up the
        // number or address itself.
        binding.orderCallLl.setOnClickListener {
            listener.actionCallUs(bindingAdapterPosition)
        }
        binding.orderEmailLl.setOnClickListener {
            listener.actionEmailUs(bindingAdapterPosition)
        }
        bind { diff ->
            val data = item
            with(binding) {
                orderCallLabel.text = data.phoneNumber
                orderEmailLabel.text = data.supportEmail
            }
        }
    }

fun orderStoreDelegate(
    trackingOrderListener: TrackingOrderListener,
    imageOption: RequestOptions
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<OrderStoreCell, Any, RowOrderPickUpStoreBinding>(
        { layoutInflater, root -> RowOrderPickUpStoreBinding.inflate(layoutInflater, root, false) }
    ) {
        // Opening the store detail passes the currently bound store together with the position.
        binding.rowBg.setOnClickListener {
            trackingOrderListener.actionOpenStoreDetail(
                bindingAdapterPosition, item.store
            )
        }
        binding.tvSeeRequirements.setOnClickListener {
            trackingOrderListener.actionOpenPickUpDescription(
                bindingAdapterPosition
            )
        }
        bind { diff ->
            val data = item.store
            with(binding) {
                rowLocatorStoreImage.visibility = View.VISIBLE

                val state = StateConverterUtil().getState(data.state)
                rowLocatorAddress.visibility = View.VISIBLE
                rowLocatorName.visibility = View.VISIBLE
                rowLocatorAddress.text = "${data.city}, $state"
                rowLocatorName.text = data.storeName
                // The !! requires openingHour to be non-null for every store cell; a null value
                // throws a NullPointerException during bind.
                val str = "${data.openingHour!!.todayHoursText}"
                val context = SpannableString(if (data.openingHour!!.isOpen) "Open Now $str" else
                    "Closed Now $str"
                )
                // Colour only the "Open Now" / "Closed Now" prefix
                if (data.openingHour!!.isOpen) {
                    // The span end 9 is the length of "Open Now " with its trailing space, so only
                    // the prefix is coloured, never the hours text; rewording the prefix means
                    // changing this end too.
                    context.setSpan(ForegroundColorSpan(Color.GREEN), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // The span end 11 is the length of "Closed Now " with its trailing space; it
                    // must change together with the prefix above.
                    context.setSpan(ForegroundColorSpan(Color.RED), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                rowLocatorTime.visibility = View.VISIBLE
                rowLocatorTime.text = context
                // Only an exact empty string uses the bundled store drawable; any other value,
                // blank ones included, goes to Glide.
                if (data.baseImage == "") {
                    rowLocatorStoreImage.visibility = View.VISIBLE
                    Glide.with(itemView.context).clear(rowLocatorStoreImage)
                    rowLocatorStoreImage.setImageResource(R.drawable.test_image_store)
                } else {
                    rowLocatorStoreImage.visibility = View.VISIBLE
                    Glide.with(itemView.context).load(data.baseImage).apply(imageOption).into(rowLocatorStoreImage)
                }
                rowLocatorTime.visibility = View.VISIBLE
            }
        }
    }

fun orderThanksDelegate() =
    adapterDelegateViewBinding<OrderThanksCell, Any, RowOrderThanksBinding>(
        { layoutInflater, root -> RowOrderThanksBinding.inflate(layoutInflater, root, false) }
    ) {
        bind { diffPayload ->
            val data = item
            with(binding) {
                title.text = data.label
                // Only rows that are not the thanks variant make the title copy the order number
                // with feedback.
                if (!data.isThanks) {
                    TextViewUtils.setupCopyWithFeedback(title, root.context, data.orderNumber, true)
                } else {
                    title.setOnLongClickListener(null)
                }
            }
        }
    }
