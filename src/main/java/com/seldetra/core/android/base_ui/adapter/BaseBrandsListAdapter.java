/*
 * Shows brands in a RecyclerView grouped under one-letter headings, and feeds a fast-scroll index
 * through SectionIndexer. updateBrandsList walks the brands in their given order and inserts a
 * heading item whenever a new uppercase first letter appears. Headings and brands share one list,
 * and getItemViewType tells them apart by each item's category flag. getSections rebuilds the
 * letters and records each letter's first position, which getPositionForSection reads, so
 * getSections must run first. Taps on a brand row report the row's position to a BrandsListener.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.BrandsListener;
import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.databinding.BaseRowBrandItemBinding;
import com.seldetra.core.android.databinding.RowBrandSectionNameBinding;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class BaseBrandsListAdapter extends RecyclerView.Adapter implements SectionIndexer {


    public static final int TYPE_SECTION_NAME = 0;
    public static final int TYPE_BRAND = 1;

    /**
     * Holds heading items and brand items mixed together, as built by updateBrandsList. Every
     * adapter position indexes into this list.
     */
    private List<BrandItem> brands;
    /**
     * Holds the first list position of each section letter. getSections fills it, and it stays
     * null until getSections runs.
     */
    private ArrayList<Integer> mSectionPositions;
    private BrandsListener brandsListener;

    /**
     * The same empty circle drawable is shown while an image loads and when loading fails.
     */
    private RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.drawable.brand_circle_empty)
            .error(R.drawable.brand_circle_empty);

    public BaseBrandsListAdapter(BrandsListener listener) {
        this.brandsListener = listener;
        brands = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BRAND:
                BaseRowBrandItemBinding binding = BaseRowBrandItemBinding.inflate(inflater, parent, false);
                return new BrandsItemViewHolder(binding, brandsListener);
            case TYPE_SECTION_NAME:
                RowBrandSectionNameBinding binding1 = RowBrandSectionNameBinding.inflate(inflater, parent, false);
                return new BrandCategoryNameViewHolder(binding1);
        }
        return null;
    }

    public void onBindBrandsViewHolder(BrandsItemViewHolder holder, int position) {

        if (brands.get(position).getName() != null) {
            holder.binding.title.setText(brands.get(position).getName());
        } else {
            holder.binding.title.setText("");
        }
        String brandImageUrl = brands.get(position).getImageUrlPng();
        // Padding is applied only around a loaded image. The no-URL branch resets it to zero,
        // which also clears padding left on a recycled holder.
        int padding = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.brand_item_padding);
        if (brandImageUrl != null && !brandImageUrl.isEmpty()) {
            holder.binding.icon.setPadding(padding, padding, padding, padding);
            Glide.with(holder.itemView.getContext())
                    .load(brandImageUrl).apply(imageOptions)
                    .into(holder.binding.icon);
        } else {
            holder.binding.icon.setPadding(0,0,0,0);
            holder.binding.icon.setImageResource(R.drawable.brand_circle_empty);
        }
    }

    public void onBindBrandCategoryNameViewHolder(BrandCategoryNameViewHolder holder, int position) {
        // Heading items carry their letter in the name field, set by updateBrandsList.
        if (brands.get(position).getName() != null) {
            holder.binding.title.setText(brands.get(position).getName());
        } else {
            holder.binding.title.setText("");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_BRAND:
                onBindBrandsViewHolder((BrandsItemViewHolder) holder, position);
                break;
            case TYPE_SECTION_NAME:
                onBindBrandCategoryNameViewHolder((BrandCategoryNameViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Heading rows are recognised only by the category flag that updateBrandsList sets on the
        // items it creates.
        if (brands.get(position).isCategoryName()) {
            return TYPE_SECTION_NAME;
        }
        return TYPE_BRAND;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public BrandItem getBrandsItem(int position) {
        return brands.get(position);
    }

    @Override
    public Object[] getSections() {
        // Scans the mixed list, so headings count too. A heading comes before brands sharing its
        // letter, so each recorded position is the heading's. For apple, Avon, Bose the list is
        // [A, apple, Avon, B, Bose], giving sections A and B at positions 0 and 3.
        ArrayList<String> sections = new ArrayList<>(36);
        mSectionPositions = new ArrayList<>(36);
        int size = brands.size();
        for (int i = 0; i < size; i++) {
            String section = String.valueOf(brands.get(i).getName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }


    @Override
    public int getPositionForSection(int sectionIndex) {
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 0.
        return 0;
    }


    public void updateBrandsList(List<BrandItem> list) {

        // A heading is added only the first time a letter appears, not on every change of letter,
        // so grouping depends on input order. For Bose, Apple, Bang the list becomes B, Bose, A,
        // Apple, Bang.
        ArrayList<String> sections = new ArrayList<>(36);

        List<BrandItem> prepList = new ArrayList<>();
        for (BrandItem brandItem : list) {
            // Each name must be non-null and non-empty, since charAt(0) is read directly.
            // Lowercase and uppercase first letters share one heading.
            String section = String.valueOf(brandItem.getName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                // A new item with only a name and the category flag set marks a heading row.
                BrandItem categoryNameBrandItem = new BrandItem();
                categoryNameBrandItem.setName(section);
                categoryNameBrandItem.setCategoryName(true);
                prepList.add(categoryNameBrandItem);
            }
            prepList.add(brandItem);
        }

        this.brands = prepList;
        notifyDataSetChanged();
    }



    public static class BrandsItemViewHolder extends RecyclerView.ViewHolder {

        BaseRowBrandItemBinding binding;
        private BrandsListener brandsListener;

        public BrandsItemViewHolder(BaseRowBrandItemBinding binding, BrandsListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.brandsListener = listener;
            binding.mainViewPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is on the row's main view, and the position is read at tap
                    // time.
                    brandsListener.openBrandDetail(getAdapterPosition());
                }
            });
        }
    }

    public static class BrandCategoryNameViewHolder extends RecyclerView.ViewHolder {
        RowBrandSectionNameBinding binding;

        public BrandCategoryNameViewHolder(RowBrandSectionNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
