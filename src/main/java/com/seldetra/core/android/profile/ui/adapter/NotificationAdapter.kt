/*
 * Feeds a swipeable RecyclerView of in-app messages from a list that updateMessageModelList
 * replaces wholesale before a full rebind. onCreateViewHolder inflates each row and gives the
 * holder the message listener. onBindViewHolder routes every row to onBindInAppMessageViewHolder,
 * which fills the title, body, date, image and unread badge and wires the delete button. Row
 * clicks go back through InAppMessagesListener.openAction. Deletes go through deleteInAppMessage
 * and then close the open swipe layouts through the inherited item manager.
 */
package com.seldetra.core.android.profile.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.InAppMessagesListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowNotificationItemBinding
import com.seldetra.core.android.profile.model.InAppMessageModel
import com.seldetra.core.android.profile.model.NotificationType
import com.seldetra.core.android.swipe.SwipeLayout
import com.seldetra.core.android.swipe.adapters.RecyclerSwipeAdapter

class NotificationAdapter(
    var inAppMessagesListener: InAppMessagesListener?,
    var clickableHtmlTextViewListener: ClickableHtmlTextViewListener?,
    var uiConfig: UIConfig
) :
    RecyclerSwipeAdapter<NotificationAdapter.NotificationViewHolder>() {

    private var messageModelList: List<InAppMessageModel> = ArrayList()

    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe

    override fun getItemCount(): Int = messageModelList.size

    /**
     * Every position reports the same type, so the when in onBindViewHolder always takes the
     * in-app message branch.
     */
    override fun getItemViewType(position: Int): Int = TYPE_IN_APP_MESSAGE

    fun updateMessageModelList(messageModelList: List<InAppMessageModel>) {
        this.messageModelList = messageModelList
        // Rebinds all rows, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_IN_APP_MESSAGE -> onBindInAppMessageViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): NotificationViewHolder {
        val binding = RowNotificationItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself; the holder keeps the listener current at creation, so later changes to
        // inAppMessagesListener reach only newly created holders.
        return NotificationViewHolder(binding, inAppMessagesListener)
    }

    private fun onBindInAppMessageViewHolder(viewHolder: NotificationViewHolder, position: Int) {
        viewHolder.binding.swipe.setSwipeEnabled(true)
        viewHolder.binding.swipe.showMode = SwipeLayout.ShowMode.LayDown
        // The position captured here is the one at bind time; after the delete is reported, the
        // row's swipe layout is removed from the shown layouts and every open row is closed.
        viewHolder.binding.delete.setOnClickListener {
            viewHolder.listener?.deleteInAppMessage(position, true)
            mItemManger.removeShownLayouts(viewHolder.binding.swipe)
            mItemManger.closeAllItems()
        }
        val messageModel = messageModelList[position]
        val title = messageModel.title
        // Holders are recycled, so each field sets visibility in both branches; a null or empty
        // title hides the view rather than leaving stale text on screen.
        if (!title.isNullOrEmpty() && !title.equals("", ignoreCase = true)) {
            viewHolder.binding.title.visibility = View.VISIBLE
            viewHolder.binding.title.text = title
        } else {
            viewHolder.binding.title.visibility = View.GONE
        }

        val body = messageModel.messageBody
        if (!body.isNullOrEmpty() && !body.equals("", ignoreCase = true)) {
            viewHolder.binding.bodyText.visibility = View.VISIBLE
            viewHolder.binding.bodyText.text = body
        } else {
            viewHolder.binding.bodyText.visibility = View.GONE
        }

        val date = messageModel.saveDate
        // Only null hides the date; an empty string still leaves the view visible.
        if (date != null) {
            viewHolder.binding.date.visibility = View.VISIBLE
            viewHolder.binding.date.text = date
        } else {
            viewHolder.binding.date.visibility = View.GONE
        }

        // Null becomes empty, so the isNotBlank check below treats null, empty and whitespace-only
        // URLs alike.
        val imageUrl = messageModel.imageUrl ?: ""
        val deeplinkTarget = if (messageModel.deeplinkData != null &&
            !messageModel.deeplinkData.equals("", ignoreCase = true)
        ) {
            messageModel.deeplinkData
        } else {
            ""
        }

        viewHolder.binding.mainView.foreground =
            ColorDrawable(Color.parseColor("#006F6F6F"))
        // getDimension returns pixels as a float and toInt truncates, e.g. 12.75 becomes 12.
        val padding =
            viewHolder.itemView.context.resources.getDimension(R.dimen.notification_item_padding)
                .toInt()
        // Raffle rows ignore imageUrl and always show the drawing icon; usual rows show the remote
        // image without padding or, when there is no image, the padded small logo from uiConfig.
        when (messageModel.notificationType) {
            NotificationType.USUAL_NOTIFICATION -> {
                if (imageUrl.isNotBlank()) {
                    viewHolder.binding.smallImage.setPadding(0, 0, 0, 0)
                    Glide.with(viewHolder.itemView.context)
                        .load(imageUrl)
                        .centerCrop()
                        .into(viewHolder.binding.smallImage)
                } else {
                    // Clearing first cancels any Glide request left over from a recycled row, so
                    // it cannot later replace the logo.
                    Glide.with(viewHolder.itemView.context).clear(viewHolder.binding.smallImage)
                    viewHolder.binding.smallImage.setPadding(
                        padding,
                        padding,
                        padding,
                        padding
                    )
                    viewHolder.binding.smallImage.setImageResource(uiConfig.appLogoSmall)
                }
            }
            NotificationType.RAFFLE -> {
                Glide.with(viewHolder.itemView.context).clear(viewHolder.binding.smallImage)
                viewHolder.binding.smallImage.setPadding(padding, padding, padding, padding)
                viewHolder.binding.smallImage.setImageResource(R.drawable.ic_drawing)
            }
        }

        // Raffle rows never show the unread badge.
        if (messageModel.isNotViewedMessage && messageModel.notificationType == NotificationType.USUAL_NOTIFICATION) {
            viewHolder.binding.newNotification.visibility = View.VISIBLE
        } else {
            viewHolder.binding.newNotification.visibility = View.GONE
        }
        viewHolder.bindData(messageModel)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getInAppMessageMode(position: Int): InAppMessageModel = messageModelList[position]

    class NotificationViewHolder(
        var binding: RowNotificationItemBinding,
        var listener: InAppMessagesListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(messageModel: InAppMessageModel) {
            // bindingAdapterPosition is read at click time, so it follows moves made after
            // binding, but it is RecyclerView.NO_POSITION (-1) while the row has no adapter
            // position.
            binding.mainView.setOnClickListener { listener?.openAction(bindingAdapterPosition) }
            binding.root.setOnClickListener { listener?.openAction(bindingAdapterPosition) }
        }
    }

    companion object {
        const val TYPE_IN_APP_MESSAGE = 0
    }
}
