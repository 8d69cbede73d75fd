/*
 * Renders the checkout screen as one RecyclerView list, where each CheckoutModelItem's getType()
 * picks the kind of row. The row kinds are address, shipping method, coupon, payment method, extra
 * payment option, saved card, card entry form, product, title, totals, expedited-shipping timer
 * and two Compose sections. Callers hand over the whole list through updateCheckoutModel, which
 * also works out whether product rows may show pickup availability. onCreateViewHolder and
 * onBindViewHolder then switch on the same integer codes. Row taps change no data here: each
 * holder passes the tapped position to the shared CartCheckoutListener. The adapter also remembers
 * the last bound card form for validateCardForm, and caches the last expedited-shipping values so
 * the timer can be restarted on attach and stopped on detach.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.cardform.OnCardFormSubmitListener;
import com.braintreepayments.cardform.OnCardFormValidListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.customView.BaseCartBundleView;
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener;
import com.seldetra.core.android.base_ui.model.AdditionalPaymentMethodItem;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;
import com.seldetra.core.android.base_ui.model.checkout.CheckoutModelItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.cart.SectionCMSPageViewHolder;
import com.seldetra.core.android.cart.SectionRewardsEarnViewHolder;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.cart.model.MagentoOptionDTO;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding;
import com.seldetra.core.android.databinding.BaseRowAdditionalPaymentMethodsBinding;
import com.seldetra.core.android.databinding.BaseRowAdditionalPaymentMethodsBtnBinding;
import com.seldetra.core.android.databinding.BaseRowCardFormViewIdBinding;
import com.seldetra.core.android.databinding.BaseRowCartCheckoutProductItemBinding;
import com.seldetra.core.android.databinding.BaseRowCartCheckoutSelectAddressBinding;
import com.seldetra.core.android.databinding.BaseRowCartPaymentsTotalBinding;
import com.seldetra.core.android.databinding.BaseRowCartSelectPaymetnMethodBinding;
import com.seldetra.core.android.databinding.BaseRowCartTitleBinding;
import com.seldetra.core.android.databinding.BaseRowCreditCardItemViewIdBinding;
import com.seldetra.core.android.databinding.BaseRowPickUpDescriptionBinding;
import com.seldetra.core.android.databinding.BaseRowSelectShippingMethodBinding;
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class BaseCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * True only when the current list holds a selected store-pickup shipping method with a
     * non-null carrier code. It is recomputed on every updateCheckoutModel call and read by
     * product rows to decide whether to show the in-stock or out-of-stock pickup text.
     */
    protected boolean allowPickupLabesl = false;
    /**
     * Position of the card-form row most recently bound. It starts at 0 and is overwritten in
     * onBindCardFormViewHolder; validateCardForm treats -1 as having no form.
     */
    protected int cardFormPosition= 0;
    /**
     * Card form view inside the last bound card-form row. It is null until such a row has been
     * bound, and while it is null validateCardForm returns false.
     */
    protected ExtendCardForm extendCardForm= null;
    /**
     * Rows in display order. The field is null until the first updateCheckoutModel call and refers
     * to the caller's list itself, so later changes the caller makes to that list are seen here on
     * the next bind.
     */
    protected List<CheckoutModelItem> checkoutModelItems;
    protected BaseActivity baseActivity;
    protected CartCheckoutListener checkoutListener;
    /**
     * Pickup availability texts, read from UserStore once in the constructor. Both product rows
     * and the store-pickup shipping row use them.
     */
    protected String textInStock, textOutStock;
    /**
     * Glide options shared by every image load in this adapter; a gray placeholder shows until the
     * image arrives.
     */
    private RequestOptions imageOptions = new RequestOptions().placeholder(R.color.gray);
    private UIConfig uiConfig;
    protected ClickableHtmlTextViewListener clickableHtmlTextViewListener;
    protected CMSPageInterface cmsPageInterface;
    /**
     * Values taken from the expedited-shipping row's ShippingMethodItem at bind time, so that
     * onViewAttachedToWindow can restart the timer with the same data. They are adapter-wide, so
     * if more than one type-14 row exists, the last one bound wins.
     */
    private String expeditedReleaseDate,
            expeditedTodayText,
            expeditedTomorrowText,
            expeditedCommonText,
            expeditedVendorName,
            expeditedTimeZone,
            expeditedOnDayMessage;
    /**
     * Decides whether an attached expedited row shows its timer. It is assigned only inside the
     * branch where the value is non-null, so once set it stays non-null for the life of the
     * adapter.
     */
    private Boolean expediteShippingUse;
    /**
     * Schedule passed to the timer together with the other expedited fields, and cached with them.
     */
    private ExpeditedScheduleDTO expeditedScheduleDTO;

    /**
     * Captures everything the rows need from the activity and UserStore up front. The pickup texts
     * are not read again later, so changes made in UserStore after construction don't appear until
     * a new adapter is created.
     */
    public BaseCheckoutAdapter(CartCheckoutListener listener, BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        this.checkoutListener = listener;
        this.textInStock = UserStore.getInfoPickupMessageInstock();
        this.textOutStock = UserStore.getInfoPickupMessageOutstock();
        this.uiConfig = baseActivity.getUiConfig();
        this.clickableHtmlTextViewListener = baseActivity.getHtmlTextViewListener();
        this.cmsPageInterface = baseActivity.getCmsPageListener();
    }

    /**
     * Returns the card-form row position recorded at bind time, or 0 if no card form has been
     * bound yet.
     */
    public int getCardFormPosition() {
        return cardFormPosition;
    }

    /**
     * Maps each view-type code to a layout binding and holder. The codes must match those in
     * onBindViewHolder and the values CheckoutModelItem.getType() returns. Every holder except the
     * title, expedited and Compose rows receives the shared listener so its taps can report
     * positions. Code 16 builds a holder whose only behaviour is its click handler;
     * onBindViewHolder has no case for it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                BaseRowCartCheckoutSelectAddressBinding binding = BaseRowCartCheckoutSelectAddressBinding.inflate(inflater, parent, false);
                return new CartShippingAndBillingViewHolder(binding, this.checkoutListener);
            }
            case 1: {
                BaseRowSelectShippingMethodBinding binding = BaseRowSelectShippingMethodBinding.inflate(inflater, parent, false);
                return new CartShippingMethodsViewHolder(binding, this.checkoutListener);
            }
            case 2: {
                BaseRowAdditionalPaymentMethodsBinding binding = BaseRowAdditionalPaymentMethodsBinding.inflate(inflater, parent, false);
                return new CouponsViewHolder(binding, this.checkoutListener);
            }
            case 3: {
                BaseRowCartSelectPaymetnMethodBinding binding = BaseRowCartSelectPaymetnMethodBinding.inflate(inflater, parent, false);
                return new CartPaymentMethodsViewHolder(binding, this.checkoutListener);
            }
            case 4: {
                BaseRowAdditionalPaymentMethodsBtnBinding binding = BaseRowAdditionalPaymentMethodsBtnBinding.inflate(inflater, parent, false);
                return new AdditionalPaymentMethodViewHolder(binding, this.checkoutListener);
            }
            case 5: {
                BaseRowCartPaymentsTotalBinding binding = BaseRowCartPaymentsTotalBinding.inflate(inflater, parent, false);
                return new CartPlaceOrderViewHolder(binding, this.checkoutListener);
            }

            case 12: {
                BaseRowCartCheckoutProductItemBinding binding = BaseRowCartCheckoutProductItemBinding.inflate(inflater, parent, false);
                return new CheckoutProductItemViewHolder(binding, this.checkoutListener);
            }
            case 6: {
                BaseRowCartTitleBinding binding = BaseRowCartTitleBinding.inflate(inflater, parent, false);
                return new CartCheckoutTitleViewHolder(binding);
            }
            case 7: {
                BaseRowCreditCardItemViewIdBinding binding = BaseRowCreditCardItemViewIdBinding.inflate(inflater, parent, false);
                return new CheckoutCreditCardItemViewHolder(binding, this.checkoutListener);
            }
            case 13:
                BaseRowCardFormViewIdBinding binding = BaseRowCardFormViewIdBinding.inflate(inflater, parent, false);
                return new CheckoutCardFormViewHolder(binding, this.checkoutListener);
            case 16:
                BaseRowPickUpDescriptionBinding bindingPickUpDescription = BaseRowPickUpDescriptionBinding.inflate(inflater, parent, false);
                return new CheckoutPickupMethodDescriptionViewHolder(bindingPickUpDescription, this.checkoutListener);
            case 14: {
                BaseCartExpeditedShippingBinding expeditedBinding = BaseCartExpeditedShippingBinding.inflate(inflater, parent, false);
                return new SectionExpiditedShippingViewHolder(expeditedBinding);
            }
            case 17:
                // Rewards and CMS rows are Compose views created in code rather than inflated
                // layouts; their content arrives later through bind().
                return new SectionRewardsEarnViewHolder(new ComposeView(parent.getContext()));
            case 18:
                return new SectionCMSPageViewHolder(new ComposeView(parent.getContext()),clickableHtmlTextViewListener,cmsPageInterface);
            default:
                return null;
        }
    }

    /**
     * Reads the type again from the model item rather than from the holder, then casts the holder
     * to match. The cast holds only while the item at this position still has the type the holder
     * was created for.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                onBindCartShippingAndBillingViewHolder((CartShippingAndBillingViewHolder) holder, position);
                break;
            }
            case 1: {
                onBindShippingMethodsViewHolder((CartShippingMethodsViewHolder) holder, position);
                break;
            }
            case 2: {
                onBindCouponsViewHolder((CouponsViewHolder) holder, position);
                break;
            }
            case 3: {
                onBindPaymentMethodsViewHolder((CartPaymentMethodsViewHolder) holder, position);
                break;
            }
            case 4: {
                onBindAdditionalPaymentMethodsViewHolder((AdditionalPaymentMethodViewHolder) holder, position);
                break;
            }
            case 5: {
                onBindPaymentPlaceOrderViewHolder((CartPlaceOrderViewHolder) holder, position);
                break;
            }

            case 12: {
                onBindProductItemViewHolder((CheckoutProductItemViewHolder) holder, position);
                break;
            }
            case 6: {
                onBindCartCheckoutTitleViewHolder((CartCheckoutTitleViewHolder) holder, position);
                break;
            }
            case 7: {
                onBindCheckoutCreditCardItemViewHolder((CheckoutCreditCardItemViewHolder) holder, position);
                break;
            }
            case 13: {
                onBindCardFormViewHolder((CheckoutCardFormViewHolder) holder, position);
                break;
            }
            case 14: {
                onBindSectionExpeditedShipping((SectionExpiditedShippingViewHolder) holder, position);
                break;
            }
            case 17: {
                // Compose rows take their data directly: the rewards row gets this item's cart
                // total and the CMS row gets its list of CMS blocks.
                CartTotal cartTotal = checkoutModelItems.get(position).getCartTotal();
                ((SectionRewardsEarnViewHolder) holder).bind(cartTotal);
                break;
            }
            case 18:{
                List<CMSBlockListItem> cmsBlockListItems = checkoutModelItems.get(position).getCmsBlockListItems();
                ((SectionCMSPageViewHolder) holder).bind(cmsBlockListItems);
                break;
            }
        }
    }

    /**
     * Each row's type comes straight from its model item. This assumes the list is non-null, which
     * is true whenever getItemCount reports more than zero rows.
     */
    @Override
    public int getItemViewType(int position) {
        return checkoutModelItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until the first updateCheckoutModel call, so no rows are requested while the
        // list is still null.
        if (checkoutModelItems != null) {
            return checkoutModelItems.size();
        }
        return 0;
    }

    //===================================================================================================================================
    // Public functions
    //===================================================================================================================================
    public void updateCheckoutModel(List<CheckoutModelItem> list) {
        // Replaces the whole list and redraws every row with notifyDataSetChanged. The pickup flag
        // is cleared first, then set if any item's shipping method is a store-pickup method, is
        // selected and has a carrier code. Example: a list with an unselected pickup method and a
        // selected flat-rate method leaves the flag false, so product rows hide their pickup
        // labels.
        checkoutModelItems = list;
        this.allowPickupLabesl = false;
        // A null or empty list skips the scan, so the flag stays false.
        if(list!=null && !list.isEmpty()){
            for(CheckoutModelItem item: list){
                if(item.getShippingMethodItem()!=null &&
                        item.getShippingMethodItem().getCarrierCode()!=null &&
                        item.getShippingMethodItem().isStorePickupMethod() &&
                        item.getShippingMethodItem().isSelected()){
                    this.allowPickupLabesl = true;
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Stores the card form's state in the model item at that position, so the next bind of the
     * card-form row can restore the save-card checkbox from it. Nothing is redrawn, because the
     * adapter is not notified. Throws if no list is set or the position is out of range.
     */
    public void updateCardFormData(CardFormData data,int position){
        checkoutModelItems.get(position).setCardFormData(data);
    }
    private View getBundleView ( Context context, MagentoOptionDTO dto) {
        BaseCartBundleView view= new BaseCartBundleView(context);
                view.setBundleInformation(dto.getLabel(), dto.getValue(),dto.getSize());
        return view;
    }
    /**
     * These position lookups let the listener map a reported tap position back to its model data.
     * Each returns what the item holds for that kind of data, which only means something for rows
     * of the matching type.
     */
    public ShippingMethodItem getShippingMethodItem(int position) {
        return checkoutModelItems.get(position).getShippingMethodItem();
    }
    public AdditionalPaymentMethodItem getAdditionalPaymentMethodItem(int position) {
        return checkoutModelItems.get(position).getAdditionalPaymentMethodItem();
    }
    public PaymentMethodItem getPaymentMethod(int position) {
        return checkoutModelItems.get(position).getPaymentMethodItem();
    }

    public SubscriptionCardsDTO getCreditCardItem(int position) {
        return checkoutModelItems.get(position).getSubscriptionCardsDTO();
    }

    /**
     * Returns the code of the first gift card in this row's cart total and ignores any others. It
     * assumes the total carries at least one gift card.
     */
    public String getGiftCardCode(int position) {
        CartTotal cartTotal = checkoutModelItems.get(position).getCartTotal();
        return cartTotal.getGiftCards().get(0).getCode();
    }

    public CartProductItem getProduct(int position) {
        return checkoutModelItems.get(position).getCartProductItem();
    }

    /**
     * Runs the card form's own validation and then reports its result. When no card-form row has
     * been bound yet, or the position is -1, it returns false without touching any form, so
     * callers see "invalid".
     */
    public boolean validateCardForm() {
        if(cardFormPosition!=-1 && extendCardForm!=null){
            extendCardForm.validate();
            return extendCardForm.isValid();
        }else{
            return false;
        }
    }
    /**
     * Restarts the expedited timer each time its row comes back on screen, using the values cached
     * at bind time. This pairs with onViewDetachedFromWindow, which stops the timer. If no
     * expedited data has ever been bound, the timer is hidden instead.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SectionExpiditedShippingViewHolder) {
            if (expediteShippingUse != null) {
                ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.setVisibility(View.VISIBLE);
                ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.setExpeditedTime(
                        expediteShippingUse, expeditedReleaseDate,
                        expeditedTodayText, expeditedTomorrowText, expeditedCommonText, expeditedVendorName,
                        expeditedTimeZone, expeditedOnDayMessage
                                , expeditedScheduleDTO);
            } else {
                ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the timer when its row leaves the window, so the timer only runs while the row is
     * attached.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SectionExpiditedShippingViewHolder) {
            ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.stop();
        }
    }

    //===================================================================================================================================
    // ViewHolders
    //===================================================================================================================================
    public static class CartShippingAndBillingViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartCheckoutSelectAddressBinding binding;
        CartCheckoutListener listener;

        public CartShippingAndBillingViewHolder(BaseRowCartCheckoutSelectAddressBinding binding, CartCheckoutListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            // Listeners are attached once in the constructor rather than in bind, so recycled
            // holders keep them. getAdapterPosition is read when the tap happens, so a row that
            // has moved since binding reports its current position.
            binding.selectShippingAddressLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectShippinAddress(getAdapterPosition());
                }
            });
            binding.selectBillingAddressLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectBillingAddress(getAdapterPosition());
                }
            });
            // The checkbox only reports the tap. Its checked state is set from the model during
            // bind, so what it shows after a redraw comes from the model.
            binding.checkboxBilling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionUseBillingAsShipping(getAdapterPosition());
                }
            });

        }
    }

    public static class CartShippingMethodsViewHolder extends RecyclerView.ViewHolder{
        BaseRowSelectShippingMethodBinding binding;
        CartCheckoutListener listener;
        /**
         * Set during bind, and true only when this row is a store-pickup method that already has a
         * store chosen.
         */
        boolean allowChangeStore= false;
        public CartShippingMethodsViewHolder(BaseRowSelectShippingMethodBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.binding= binding;
            this.listener= listener;
            binding.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectShippingMethod(getAdapterPosition());
                }
            });
            binding.radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectShippingMethod(getAdapterPosition());
                }
            });
            // The store button always selects this shipping method first, and opens the store
            // picker only when a store is already chosen (the button then reads "Change store").
            // With no store yet ("Select store"), the listener gets only the selection call.
            binding.btnPickYourStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectShippingMethod(getAdapterPosition());
                    if(allowChangeStore){
                        listener.actionSelectPickUpStore();
                    }
                }
            });

        }
    }
    public static class CheckoutPickupMethodDescriptionViewHolder extends RecyclerView.ViewHolder{
        BaseRowPickUpDescriptionBinding binding;
        public CheckoutPickupMethodDescriptionViewHolder(BaseRowPickUpDescriptionBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.binding= binding;
            // The holder keeps no listener field; the constructor parameter is captured directly
            // by the click handler.
            binding.tvSeeRequirements.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionOpenPickupDescription();
                }
            });
        }
    }
    public static class CouponsViewHolder extends RecyclerView.ViewHolder{
        BaseRowAdditionalPaymentMethodsBinding binding;
        private CartCheckoutListener listener;
        public CouponsViewHolder(BaseRowAdditionalPaymentMethodsBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.binding= binding;
            this.listener= listener;
            // The whole coupon row is the tap target and reports its position to
            // actionSelectCoupons.
            binding.mainViewPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectCoupons(getAdapterPosition());
                }
            });
        }
    }
    /**
     * The coupon row has fixed content, an icon taken from UIConfig and a constant title; the
     * model item at this position is not read.
     */
    private void onBindCouponsViewHolder(CouponsViewHolder holder, int position) {
        holder.binding.icon.setImageResource(this.uiConfig.getCouponsCodeIconResId());
        holder.binding.title.setText("Apply Coupon code");
    }

    public static class CartPaymentMethodsViewHolder extends RecyclerView.ViewHolder {
        BaseRowCartSelectPaymetnMethodBinding binding;
        CartCheckoutListener listener;
        public CartPaymentMethodsViewHolder(BaseRowCartSelectPaymetnMethodBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.binding= binding;
            this.listener= listener;
            // The row and its radio button make the same call, so tapping either one selects this
            // payment method.
            binding.mainViewPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectPaymentsMethod(getAdapterPosition());
                }
            });
            binding.radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectPaymentsMethod(getAdapterPosition());
                }
            });
        }
    }
    public static class AdditionalPaymentMethodViewHolder extends RecyclerView.ViewHolder {
        BaseRowAdditionalPaymentMethodsBtnBinding binding;

        private CartCheckoutListener listener;
        public AdditionalPaymentMethodViewHolder(BaseRowAdditionalPaymentMethodsBtnBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.binding= binding;
            this.listener= listener;
            // The button passes true and the rest of the row passes false, so the listener can
            // tell the action button from a plain row tap. Both use getBindingAdapterPosition,
            // which is the position within this adapter.
            this.binding.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectAdditionalPaymentMethods(getBindingAdapterPosition(),true);
                }
            });
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectAdditionalPaymentMethods(getBindingAdapterPosition(),false);
                }
            });
        }
    }

    /**
     * With an action label, the row shows a button carrying that text and hides the plain action
     * view. Without one, it clears and hides the button and shows the action view instead. Both
     * branches set both views because holders are recycled between items.
     */
    private void onBindAdditionalPaymentMethodsViewHolder(AdditionalPaymentMethodViewHolder holder, int position) {
        AdditionalPaymentMethodItem additionalPaymentMethodItem = checkoutModelItems.get(position).getAdditionalPaymentMethodItem();
        holder.binding.icon.setImageResource(additionalPaymentMethodItem.getMethodIcon());
        holder.binding.title.setText(additionalPaymentMethodItem.getMethodLabel());
        if(additionalPaymentMethodItem.getActionLabel()!=null){
            holder.binding.btnAction.setText(additionalPaymentMethodItem.getActionLabel());
            holder.binding.btnAction.setVisibility(View.VISIBLE);
            holder.binding.action.setVisibility(View.GONE);
        }else{
            holder.binding.btnAction.setText("");
            holder.binding.btnAction.setVisibility(View.GONE);
            holder.binding.action.setVisibility(View.VISIBLE);
        }
    }

    public static class CartPlaceOrderViewHolder extends RecyclerView.ViewHolder{
        BaseRowCartPaymentsTotalBinding binding;

        public CartPlaceOrderViewHolder(BaseRowCartPaymentsTotalBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.binding= binding;
            // The pay button reports its row position to actionPlaceOrder; the totals themselves
            // are drawn by onBindPaymentPlaceOrderViewHolder.
            this.binding.payBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionPlaceOrder(getBindingAdapterPosition());
                }
            });
        }
    }
    public static class CartCheckoutTitleViewHolder extends RecyclerView.ViewHolder{
        BaseRowCartTitleBinding binding;

        public CartCheckoutTitleViewHolder(BaseRowCartTitleBinding binding){
            super(binding.getRoot());
            this.binding= binding;
        }
    }
    public static class CheckoutProductItemViewHolder extends RecyclerView.ViewHolder{
        BaseRowCartCheckoutProductItemBinding binding;
        private CartCheckoutListener listener;

        public CheckoutProductItemViewHolder(BaseRowCartCheckoutProductItemBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.binding= binding;
            this.listener= listener;
            // Tapping anywhere on the product row reports its position to actionOpenProduct.
            this.binding.mainViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionOpenProduct(getAdapterPosition());
                }
            });
        }
    }
    public static class CheckoutCreditCardItemViewHolder extends RecyclerView.ViewHolder{
        BaseRowCreditCardItemViewIdBinding binding;
        private CartCheckoutListener listener;

        public CheckoutCreditCardItemViewHolder(BaseRowCreditCardItemViewIdBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.binding= binding;
            this.listener= listener;
            // The row and its radio button both report the same saved-card selection.
            this.binding.mainViewPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectCreditCardItem(getAdapterPosition());
                }
            });
            this.binding.radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.actionSelectCreditCardItem(getAdapterPosition());
                }
            });
        }
    }
    public static class CheckoutCardFormViewHolder extends RecyclerView.ViewHolder{
        BaseRowCardFormViewIdBinding binding;
        private CartCheckoutListener listener;

        /**
         * Sets no click handlers. All card-form wiring happens in onBindCardFormViewHolder, which
         * needs the adapter's activity and listener.
         */
        public CheckoutCardFormViewHolder(BaseRowCardFormViewIdBinding binding, CartCheckoutListener listener){
            super(binding.getRoot());
            this.listener = listener;
            this.binding= binding;
        }
    }

    public static class SectionExpiditedShippingViewHolder extends RecyclerView.ViewHolder{
        BaseCartExpeditedShippingBinding binding;
        /**
         * Besides bind, the adapter's attach and detach callbacks also read this binding to start
         * and stop the timer.
         */
        public SectionExpiditedShippingViewHolder(BaseCartExpeditedShippingBinding binding){
            super(binding.getRoot());
            this.binding= binding;
        }
    }

    /*  Function for onBind of the ViewHolder */
    private void onBindCheckoutCreditCardItemViewHolder(CheckoutCreditCardItemViewHolder holder, int position) {
        // The title follows the pattern "ENDING <maskedCC> (EXPIRES: <expirationDate> )", built
        // from the card's config details, so config and details must be non-null. The radio state
        // follows the card's own selected flag.
        SubscriptionCardsDTO subscriptionCardsDTO = checkoutModelItems.get(position).getSubscriptionCardsDTO();
        holder.binding.radioBtn.setChecked(subscriptionCardsDTO.isSelected());
        StringBuilder titleText = new StringBuilder();
        titleText.append("ENDING ");
        titleText.append(subscriptionCardsDTO.getConfig().getDetails().getMaskedCC());
        titleText.append(" (EXPIRES: ");
        titleText.append(subscriptionCardsDTO.getConfig().getDetails().getExpirationDate());
        titleText.append(" )");
        holder.binding.titlePayment.setText(titleText.toString());
        // Glide loads the image URL from the card details into the icon, showing the shared gray
        // placeholder until it arrives.
        Glide.with(holder.itemView.getContext())
                .load( subscriptionCardsDTO.getConfig().getDetails().getImageUrl())
                .apply(this.imageOptions)
                .into(holder.binding.paymentMethodIcon);
    }

    /**
     * Configures the card entry form on every bind. Card number, expiry and CVV are required, the
     * save-card checkbox is shown and pre-checked from this row's CardFormData, and the action
     * label reads "Place order". CardFormData must be non-null because getSaveForLate is read
     * directly.
     */
    private void onBindCardFormViewHolder(CheckoutCardFormViewHolder holder, int cardFormPosition) {
        CardFormData cardFormData = checkoutModelItems.get(cardFormPosition).getCardFormData();
        // Marks the number field with the standard Android autofill hint for a credit card number,
        // so system autofill can offer saved card numbers.
        holder.binding.cardForm.getCardEditText().setAutofillHints("creditCardNumber");
        holder.binding.cardForm.cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .saveCardCheckBoxVisible(true)
                .saveCardCheckBoxChecked(cardFormData.getSaveForLate())
                .actionLabel("Place order")
                .setup(baseActivity,false);
        // Gives the form the shared listener together with this row's position.
        holder.binding.cardForm.setCartCheckoutListener(checkoutListener,cardFormPosition);
        // A submit from the form validates the fields and closes the soft keyboard; this handler
        // does not place the order itself.
        holder.binding.cardForm.setOnCardFormSubmitListener(new OnCardFormSubmitListener() {
            @Override public void onCardFormSubmit() {
                holder.binding.cardForm.validate();
                holder.binding.cardForm.closeSoftKeyboard();
            }
        });
        holder.binding.cardForm.setOnCardFormValidListener(new OnCardFormValidListener() {
            @Override
            public void onCardFormValid(boolean valid) {

            }
        });

        // Recorded after setup so that validateCardForm works against the most recently bound
        // form. If a different card-form row binds later, these references move to it.
        this.cardFormPosition= cardFormPosition;
        this.extendCardForm= holder.binding.cardForm;
    }

    private void onBindCartCheckoutTitleViewHolder(CartCheckoutTitleViewHolder holder, int position) {
        // The section heading comes straight from this item's label.
        String title = checkoutModelItems.get(position).getLabel();
        holder.binding.addressBookTitle.setText(title);
    }
    private void onBindProductItemViewHolder(CheckoutProductItemViewHolder holder, int position) {
        // The pickup label is hidden first so a recycled holder never shows stale status; only the
        // pickup branch below makes it visible again.
        holder.binding.pickUpStatus.setVisibility(View.GONE);
        CartProductItem cartProductItem = checkoutModelItems.get(position).getCartProductItem();
        holder.binding.productName.setText(cartProductItem.getProductName());
        // The size text is built before the null check, so a null size produces "Size: null", but
        // that view is then hidden. A size of "-" is hidden as well.
        holder.binding.size.setText("Size: "+cartProductItem.getSizeValue());

        if(cartProductItem.getSizeValue() == null){
            holder.binding.size.setVisibility(View.GONE);
        }else if(cartProductItem.getSizeValue().equalsIgnoreCase("-")){
            holder.binding.size.setVisibility(View.GONE);
        }else{
            holder.binding.size.setVisibility(View.VISIBLE);
        }

        // Example: qty 2 and subtotal 19.99 show "Quantity: 2" and "Total: $19.99". The subtotal
        // is appended as it is, with no currency formatting here.
        holder.binding.qtyValue.setText("Quantity: "+String.valueOf(cartProductItem.getQty()));

        holder.binding. subtotal.setText("Total: $"+cartProductItem.getSubTotal());
        Glide.with(holder.itemView.getContext())
                .load( cartProductItem.getProductImage())
                .apply(imageOptions)
                .into(holder.binding.productImage);

        // Pickup status appears only when the product reports availability (non-null) and the list
        // holds a selected store-pickup method. true shows the in-stock text and false the
        // out-of-stock text.
        if(cartProductItem.getAvailableForPickUp()!=null && allowPickupLabesl) {
            holder.binding.pickUpStatus.setVisibility(View.VISIBLE);
            if (cartProductItem.getAvailableForPickUp()) {
                holder.binding.pickUpStatus.setText(textInStock);
            } else {
                holder.binding.pickUpStatus.setText(textOutStock);
            }
        }else{
            holder.binding.pickUpStatus.setVisibility(View.GONE);
        }
    }

    /*  Function for onBind of the ViewHolder */
    private void onBindCartShippingAndBillingViewHolder(CartShippingAndBillingViewHolder holder, int position) {
        if (checkoutModelItems.get(position).getShippingAddress() != null) {
            AddressBookItem shippingAddress = checkoutModelItems.get(position).getShippingAddress();
            /* First and  LastName */
            String name = "";
            if (shippingAddress.getFirstName() != null) {
                name += shippingAddress.getFirstName();
            }
            if (shippingAddress.getLastName() != null) {
                name = name.concat(" " + shippingAddress.getLastName());
            }
            holder.binding.saLine1.setText(name);
            /* AddressLine1*/
            String addressLine1 = "";
            if (shippingAddress.getAddressLine1() != null) {
                addressLine1 += shippingAddress.getAddressLine1();
            }
            holder.binding.saLine2.setText(addressLine1);
            /* AddressLine2, city and country*/
            String cityAndCountry = "";
            if (shippingAddress.getAddressLine2() != null) {
                cityAndCountry += shippingAddress.getAddressLine2();
            }
            if (shippingAddress.getCity() != null) {
                // The emptiness check decides whether a separator is needed, so the line never
                // starts with ", ".
                if (cityAndCountry.equalsIgnoreCase("")) {
                    cityAndCountry = cityAndCountry.concat(shippingAddress.getCity());
                } else {
                    cityAndCountry = cityAndCountry.concat(", " + shippingAddress.getCity());
                }
            }


            if (shippingAddress.getCountryId() != null) {
                if (cityAndCountry.equalsIgnoreCase("")) {
                    cityAndCountry = cityAndCountry.concat(shippingAddress.getCountryId());
                } else {
                    cityAndCountry = cityAndCountry.concat(", " + shippingAddress.getCountryId());
                }
            }
            holder.binding.saLine3.setText(cityAndCountry);
        }

        // The billing block is hidden when billing is the same as shipping; otherwise it is shown
        // only if a billing address exists.
        if (checkoutModelItems.get(position).isUseBillingAsShipping()) {
            holder.binding.selectBillingAddressLl.setVisibility(View.GONE);
        } else {
            if(checkoutModelItems.get(position).getBillingAddress() != null){
                holder.binding.selectBillingAddressLl.setVisibility(View.VISIBLE);
            }else{
                holder.binding.selectBillingAddressLl.setVisibility(View.GONE);
            }
        }

        if (checkoutModelItems.get(position).getBillingAddress() != null) {
            // Uses the same flattening as the shipping block and writes into the billing lines;
            // the local variable here holds the billing address.
            AddressBookItem shippingAddress = checkoutModelItems.get(position).getBillingAddress();
            /* First and  LastName */
            String name = "";
            if (shippingAddress.getFirstName() != null) {
                name += shippingAddress.getFirstName();
            }
            if (shippingAddress.getLastName() != null) {
                name = name.concat(" " + shippingAddress.getLastName());
            }
            holder.binding.baLine1.setText(name);
            /* AddressLine1*/
            String addressLine1 = "";
            if (shippingAddress.getAddressLine1() != null) {
                addressLine1 += shippingAddress.getAddressLine1();
            }
            holder.binding.baLine2.setText(addressLine1);
            /* AddressLine2, city and country*/
            String cityAndCountry = "";
            if (shippingAddress.getAddressLine2() != null) {
                cityAndCountry += shippingAddress.getAddressLine2();
            }
            if (shippingAddress.getCity() != null) {
                if (cityAndCountry.equalsIgnoreCase("")) {
                    cityAndCountry = cityAndCountry.concat(shippingAddress.getCity());
                } else {
                    cityAndCountry = cityAndCountry.concat(", " + shippingAddress.getCity());
                }
            }

            if (shippingAddress.getCountryId() != null) {
                if (cityAndCountry.equalsIgnoreCase("")) {
                    cityAndCountry = cityAndCountry.concat(shippingAddress.getCountryId());
                } else {
                    cityAndCountry = cityAndCountry.concat(", " + shippingAddress.getCountryId());
                }
            }

            holder.binding.baLine3.setText(cityAndCountry);
        }
        // The checkbox follows the model on every bind.
        holder.binding.checkboxBilling.setChecked(checkoutModelItems.get(position).isUseBillingAsShipping());

        // order only contains virtualProduct
        if(checkoutModelItems.get(position).isVirtualProduct()){
            holder.binding.selectShippingAddressLl.setVisibility(View.GONE);
            holder.binding.divider.setVisibility(View.GONE);
            holder.binding.divider2.setVisibility(View.GONE);
            holder.binding.orderBillingTitle.setVisibility(View.GONE);
            holder.binding.checkboxBilling.setVisibility(View.GONE);
            holder.binding.selectBillingAddressLl.setVisibility(View.VISIBLE);
        }

    }

    /*  Function for onBind of the ViewHolder */
    private void onBindShippingMethodsViewHolder(CartShippingMethodsViewHolder holder, int position) {
        // All optional views are reset first, because the holder may be recycled from a row in a
        // different state; the branches below turn on only what this row needs.
        holder.binding.amount.setVisibility(View.GONE);
        holder.binding.btnPickYourStore.setVisibility(View.GONE);
        holder.binding.methodPickupStatus.setVisibility(View.GONE);
        ShippingMethodItem shippingMethodItem = checkoutModelItems.get(position).getShippingMethodItem();
        holder.binding.radioBtn.setChecked(false);
        // title comes from the method title, and titleCarrier from the carrier title plus the
        // price. Example: carrier "Flat Rate" with amount string "5.00" gives "Flat Rate $5.00";
        // with no carrier title it is just "$5.00". The null check is on getAmount, but the text
        // uses getAmountString.
        String title= "";
        String titleCarrier= "";
        if(shippingMethodItem!= null){
            if(shippingMethodItem.getMethodTitle()!= null){
                title += shippingMethodItem.getMethodTitle();
            }
            if(shippingMethodItem.getCarrierTitle()!= null){
                titleCarrier+= shippingMethodItem.getCarrierTitle();
            }

            if(shippingMethodItem.getAmount()!= null){
                String amountStr = "$" + shippingMethodItem.getAmountString();
                if(titleCarrier.equalsIgnoreCase("")){
                    titleCarrier= titleCarrier.concat(amountStr);
                }else{
                    titleCarrier= titleCarrier.concat(" "+amountStr);
                }
            }

            if(shippingMethodItem.isSelected()){
                holder.binding.radioBtn.setChecked(true);
            }
            // Configuration for pickup
            if(shippingMethodItem.isStorePickupMethod()){
                holder.binding.btnPickYourStore.setVisibility(View.VISIBLE);
                // With a store chosen, the method title is replaced by the store name, a newline,
                // then the address and phone separated by a space. The button then reads "Change
                // store", and the pickup status shows only if the item has a non-empty qty list.
                // Without a store, the button reads "Select store" and a tap only selects the
                // method.
                if(checkoutModelItems.get(position).getStoreForPickUp() != null){
                    StoreLocatorItems storeLocatorItem = checkoutModelItems.get(position).getStoreForPickUp();
                    title = storeLocatorItem.getStoreName() + "\n"+storeLocatorItem.getAddress()+" "+storeLocatorItem.getPhone();
                    if(checkoutModelItems.get(position).getQtyjsonDTOs()!=null&&!checkoutModelItems.get(position).getQtyjsonDTOs().isEmpty()) {
                        holder.binding.methodPickupStatus.setVisibility(View.VISIBLE);
                        if (checkoutModelItems.get(position).isAvailableForPickUp()) {
                            holder.binding.methodPickupStatus.setText(textInStock);
                        } else {
                            holder.binding.methodPickupStatus.setText(textOutStock);
                        }
                    }
                    holder.binding.btnPickYourStore.setText("Change store");
                    holder.allowChangeStore= true;
                }else{
                    holder.binding.btnPickYourStore.setText("Select store");
                    holder.allowChangeStore= false;
                }
            }


        }
        holder.binding.methodTitle.setText(title);
        holder.binding.carrierTitle.setText(titleCarrier);

        // An unavailable method cannot be chosen: its radio, price, store button and carrier line
        // are hidden and the error text is shown, or left empty when the item has none. A null
        // shipping method takes the available branch and shows the radio with empty titles.
        if(shippingMethodItem!=null&&!shippingMethodItem.getAvailable()){
            holder.binding.radioBtn.setVisibility(View.GONE);
            holder.binding.errorText.setVisibility(View.VISIBLE);
            String errorText= "";
            if(shippingMethodItem.getErrorMessage()!=null){
                errorText= shippingMethodItem.getErrorMessage();
            }
            holder.binding.errorText.setText(errorText);
            holder.binding.amount.setVisibility(View.GONE);
            holder.binding.btnPickYourStore.setVisibility(View.GONE);
            holder.binding.carrierTitle.setVisibility(View.GONE);
        }else{
            holder.binding.radioBtn.setVisibility(View.VISIBLE);
            holder.binding.errorText.setVisibility(View.GONE);
            holder.binding.carrierTitle.setVisibility(View.VISIBLE);
        }
    }

    /*  Function for onBind of the ViewHolder */
    private void onBindPaymentMethodsViewHolder(CartPaymentMethodsViewHolder holder, int position) {
        // The radio first follows the item's own selected flag. If the row also carries a selected
        // payment method, that result is replaced by comparing the two types' canonical names
        // without regard to letter case, so names differing only in case count as a match.
        PaymentMethodItem paymentMethodItem = checkoutModelItems.get(position).getPaymentMethodItem();
        holder.binding.radioBtn.setChecked(paymentMethodItem.isSelected());
        if(checkoutModelItems.get(position).getSelectedPaymentMethod()!=null){
            if(checkoutModelItems.get(position).getSelectedPaymentMethod().getType().getCanonicalName().equalsIgnoreCase(paymentMethodItem.getType().getCanonicalName())){
                holder.binding.radioBtn.setChecked(true);
            }else{
                holder.binding.radioBtn.setChecked(false);
            }
        }
        // The type supplies both the visible title, through its canonical name, and the icon
        // drawable.
        holder.binding.titlePayment.setText(paymentMethodItem.getType().getCanonicalName());
        holder.binding.paymentMethodIcon.setImageResource(paymentMethodItem.getType().getDrawable());
    }

    /*  Function for onBind of the ViewHolder */
    private void onBindPaymentPlaceOrderViewHolder(CartPlaceOrderViewHolder holder, int position) {
        // Drawing the totals is left to the row's order view, which receives this item's cart
        // total.
        CartTotal cartTotal = checkoutModelItems.get(position).getCartTotal();
        holder.binding.orderView.setupOrderTotalView(cartTotal);
    }

    private void onBindSectionExpeditedShipping(SectionExpiditedShippingViewHolder holder, int position) {
        // Only an item whose shipping method carries expedited data shows the timer. Its values
        // are copied into adapter fields first, so onViewAttachedToWindow can pass the same values
        // when the row re-attaches. Otherwise the timer is hidden, and any fields from an earlier
        // bind are kept.
        ShippingMethodItem shippingMethodItem = checkoutModelItems.get(position).getShippingMethodItem();
        if (shippingMethodItem != null && shippingMethodItem.getExpeditedShippingUse() != null) {
            expeditedReleaseDate = shippingMethodItem.getExpeditedShippingDate();
            expeditedTodayText = shippingMethodItem.getExpeditedShippingTodayMessage();
            expeditedTomorrowText = shippingMethodItem.getExpeditedShippingTomorrowMessage();
            expeditedCommonText = shippingMethodItem.getExpeditedShippingCommonMessage();
            expeditedVendorName = shippingMethodItem.getExpeditedShippingVendorName();
            expediteShippingUse = shippingMethodItem.getExpeditedShippingUse();
            expeditedTimeZone = shippingMethodItem.getExpeditedTimeZone();
            expeditedOnDayMessage = shippingMethodItem.getExpeditedOnDayMessage();
            expeditedScheduleDTO = shippingMethodItem.getExpeditedScheduleDTO();

            holder.binding.productReleaseTimer.setExpeditedTime(
                    expediteShippingUse,
                    expeditedReleaseDate,
                    expeditedTodayText,
                    expeditedTomorrowText,
                    expeditedCommonText,
                    expeditedVendorName,
                    expeditedTimeZone,
                    expeditedOnDayMessage,
                    expeditedScheduleDTO
            );
            holder.binding.productReleaseTimer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.productReleaseTimer.setVisibility(View.GONE);
        }
    }

}
