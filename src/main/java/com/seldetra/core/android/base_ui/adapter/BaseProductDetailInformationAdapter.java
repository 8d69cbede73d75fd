/*
 * Shows a product's detail information as a list with two row kinds, chosen per item by the
 * model's getType value. Type 0 rows show the info as plain text. Type 1 rows render it as HTML
 * through the custom text view, passing along the listener given to the constructor.
 * onCreateViewHolder and onBindViewHolder both switch on the same type numbers, so each bind
 * helper receives the holder class that was built for that type.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.model.ProductDetailInfoModel;
import com.seldetra.core.android.databinding.RowBaseProductDescriptionBinding;
import com.seldetra.core.android.databinding.RowBaseProductInfoViewIdBinding;

import java.util.List;

public class BaseProductDetailInformationAdapter extends RecyclerView.Adapter {

    /**
     * Each position maps to exactly one entry. The adapter keeps the caller's list reference
     * rather than a copy, so if the caller changes the list, it must also call a notify method
     * before RecyclerView sees the change.
     */
    protected List<ProductDetailInfoModel> productDetailInfoModels;
    protected ClickableHtmlTextViewListener clickableHtmlTextViewListener;

    public BaseProductDetailInformationAdapter(List<ProductDetailInfoModel> productDetailInfoModels, ClickableHtmlTextViewListener clickableHtmlTextViewListener) {
        this.productDetailInfoModels = productDetailInfoModels;
        this.clickableHtmlTextViewListener = clickableHtmlTextViewListener;
    }

    @Override
    public int getItemCount() {
        return productDetailInfoModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type is used directly as the view type. An item whose type is 0 or 1 gets a
        // real layout. Any other value produces a blank holder that onBindViewHolder never binds.
        return productDetailInfoModels.get(position).getType();
    }

    public void onBindProductDetailInfoMessagesViewHolder(final ProductDetailInfoMessagesViewHolder holder, int position) {
        ProductDetailInfoModel productDetailInfoModel = productDetailInfoModels.get(position);
        String info = productDetailInfoModel.getInfo();
        if (info != null) {
            holder.binding.descriptionText.setText(info);
        } else {
            holder.binding.descriptionText.setText("");
        }
    }

    public void onBindProductDetailInformationViewHolder(final ProductDetailInformationViewHolder holder, int position) {
        ProductDetailInfoModel productDetailInfoModel = productDetailInfoModels.get(position);
        String info = productDetailInfoModel.getInfo();
        if (info != null) {
            // Unlike type 0, the info is rendered as HTML through setTextHTML, which receives the
            // shared listener and the black color resource.
            holder.binding.descriptionText.setTextHTML(info, clickableHtmlTextViewListener, R.color.black);
        } else {
            holder.binding.descriptionText.setText("");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the model rather than from the holder. The casts below
        // assume the item's type has not changed since its holder was created for this position.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                onBindProductDetailInfoMessagesViewHolder((ProductDetailInfoMessagesViewHolder) holder, position);
                break;
            case 1:
                onBindProductDetailInformationViewHolder((ProductDetailInformationViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                RowBaseProductInfoViewIdBinding binding2 = RowBaseProductInfoViewIdBinding.inflate(inflater, parent, false);
                return new ProductDetailInfoMessagesViewHolder(binding2);
            case 1:
                RowBaseProductDescriptionBinding binding = RowBaseProductDescriptionBinding.inflate(inflater, parent, false);
                return new ProductDetailInformationViewHolder(binding);
            default:
                // Fallback for unknown types: an anonymous holder wrapping an empty View.
                // onBindViewHolder falls through its default case and leaves this holder
                // untouched.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    /**
     * Declared as an inner (non-static) class, so each holder keeps an implicit reference to its
     * enclosing adapter.
     */
    public class ProductDetailInfoMessagesViewHolder extends RecyclerView.ViewHolder {

        RowBaseProductInfoViewIdBinding binding;

        public ProductDetailInfoMessagesViewHolder(RowBaseProductInfoViewIdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ProductDetailInformationViewHolder extends RecyclerView.ViewHolder {

        RowBaseProductDescriptionBinding binding;

        public ProductDetailInformationViewHolder(RowBaseProductDescriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
