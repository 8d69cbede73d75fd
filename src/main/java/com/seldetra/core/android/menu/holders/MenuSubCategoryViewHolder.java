/*
 * Renders sub-level category rows with their own row layout. The CategoryTreeItem text is shown
 * and indented by level, the arrow is dropped when node.c() is true, and toggle swaps the stored
 * arrow's icon afterwards.
 */
package com.seldetra.core.android.menu.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetra.core.android.R;
import com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder;
import com.unnamed.b.atv.model.TreeNode;

public class MenuSubCategoryViewHolder extends BaseNodeViewHolder {

    private TextView title;
    private ImageView arrowView;


    public MenuSubCategoryViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, Object value) {
        // Narrows the untyped value from the tree; a value that is not a CategoryTreeItem throws
        // ClassCastException.
        return createNodeView(node, (BaseMenuCategoryViewHolder.CategoryTreeItem) value);
    }

    public View createNodeView(TreeNode node, BaseMenuCategoryViewHolder.CategoryTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.base_row_menu_subcategory, null, false);
        title = view.findViewById(R.id.row_title);
        title.setText(value.text);
        arrowView = view.findViewById(R.id.row_arrow);

        if (node.c()) {
            arrowView.setVisibility(View.GONE);
        }

        int paddingTopBottom = (int) context.getResources().getDimension(R.dimen.slide_menu_text_offset);
        int paddingTextOffset = (int) context.getResources().getDimension(R.dimen.slide_menu_text_offset_left);
        // Level 0 leaves the text flush left, while level 3 with a 12px offset gives 36px of left
        // padding.
        title.setPadding(paddingTextOffset * value.level, paddingTopBottom, 0, paddingTopBottom);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Requires createNodeView to have run first; active selects the white down arrow and
        // inactive the white right arrow.
        arrowView.setImageResource(active ? R.drawable.ic_arrow_down_white : R.drawable.ic_arrow_right_white);
    }

    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyleCustom;
    }

}
