/*
 * Declares an abstract tree-node view holder base that adds only a Context constructor, plus two
 * plain data classes. CategoryTreeItem is the value the menu row holders cast and render, and
 * CategoryBanner pairs a left and a right CategoryTreeItem.
 */
package com.seldetra.core.android.menu.holders;

import android.content.Context;

import com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder;

public abstract class BaseMenuCategoryViewHolder extends BaseNodeViewHolder {
    public BaseMenuCategoryViewHolder(Context context) {
        super(context);
    }

    public static class CategoryTreeItem {
        public String text;
        public int categoryId;
        /**
         * Nesting depth: the row holders multiply the left text padding by this value, so level 0
         * gets no left indent.
         */
        public int level;
        public String displayMode;
        public String imageUrl;
        public String itemUrl;
        public CategoryBanner categoryBanner;

        public CategoryTreeItem(String text, int categoryId, int level, String displayMode, String imageUrl, String itemUrl, CategoryBanner categoryBanner) {
            this.text = text;
            this.categoryId = categoryId;
            this.level = level;
            this.displayMode = displayMode;
            this.imageUrl = imageUrl;
            this.itemUrl = itemUrl;
            this.categoryBanner = categoryBanner;
        }
    }

    public static class CategoryBanner {
        public CategoryTreeItem leftItem;
        public CategoryTreeItem rightItem;

        public CategoryBanner(CategoryTreeItem leftItem, CategoryTreeItem rightItem) {
            this.leftItem = leftItem;
            this.rightItem = rightItem;
        }
    }
}
