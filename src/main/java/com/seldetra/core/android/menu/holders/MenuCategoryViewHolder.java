/*
 * Renders a category row for the tree menu from a CategoryTreeItem: createNodeView inflates the
 * row, sets and indents the title, and stores the arrow view so toggle can switch its icon later.
 */
package com.seldetra.core.android.menu.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetra.core.android.R;
import com.unnamed.b.atv.model.TreeNode;

public class MenuCategoryViewHolder extends BaseMenuCategoryViewHolder {

    private TextView title;
    private ImageView arrowView;


    public MenuCategoryViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, Object value) {
        // Any value that is not a CategoryTreeItem throws ClassCastException here.
        return createNodeView(node, (CategoryTreeItem) value);
    }

    public View createNodeView(TreeNode node, CategoryTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.base_row_menu_category, null, false);
        title = view.findViewById(R.id.row_title);
        title.setText(value.text);
        int paddingTopBottom = (int)context.getResources().getDimension(R.dimen.slide_menu_text_offset);
        int paddingTextOffset = (int)context.getResources().getDimension(R.dimen.slide_menu_text_offset_left);
        // Left padding grows with depth: with a 16px offset, a level-2 item starts 32px in and a
        // level-0 item starts flush.
        title.setPadding(paddingTextOffset * value.level, paddingTopBottom, 0, paddingTopBottom);

        arrowView = view.findViewById(R.id.row_arrow);

        if(node.c()){
            arrowView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Reads the arrowView stored by createNodeView, so calling toggle before it throws
        // NullPointerException; active shows the down arrow and inactive the right arrow.
        arrowView.setImageResource(active ? R.drawable.ic_arrow_down_white : R.drawable.ic_arrow_right_white);
    }

    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyleCustom;
    }
}
