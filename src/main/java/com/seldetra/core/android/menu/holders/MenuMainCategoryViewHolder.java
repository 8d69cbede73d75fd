/*
 * Builds main-level category rows for the tree menu: createNodeView inflates the shared row
 * layout, shows the CategoryTreeItem text indented by level, and keeps the title and arrow views
 * in fields. Each createNodeView call overwrites those fields, so toggle acts on the arrow of the
 * row this holder built last.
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

/**
 * Same row layout and padding as MenuCategoryViewHolder, but extends BaseNodeViewHolder directly rather than
 * BaseMenuCategoryViewHolder.
 */
public class MenuMainCategoryViewHolder extends BaseNodeViewHolder {

    private TextView title;
    private ImageView arrowView;


    public MenuMainCategoryViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, Object value) {
        // Nodes that use this holder must carry CategoryTreeItem values, or this cast throws
        // ClassCastException.
        return createNodeView(node, (BaseMenuCategoryViewHolder.CategoryTreeItem) value);
    }

    public View createNodeView(TreeNode node, BaseMenuCategoryViewHolder.CategoryTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.base_row_menu_category, null, false);
        title = view.findViewById(R.id.row_title);
        title.setText(value.text);
        int paddingTopBottom = (int)context.getResources().getDimension(R.dimen.slide_menu_text_offset);
        int paddingTextOffset = (int)context.getResources().getDimension(R.dimen.slide_menu_text_offset_left);
        // Example: with a 20px left offset and level 1, the title starts 20px in, and the top and
        // bottom padding come from the other dimension.
        title.setPadding(paddingTextOffset * (value.level), paddingTopBottom, 0, paddingTopBottom);

        arrowView = view.findViewById(R.id.row_arrow);

        // When node.c() is true, the arrow is set to GONE, so it takes no layout space at all
        // rather than only being invisible.
        if(node.c()){
            arrowView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void toggle(boolean active) {
        arrowView.setImageResource(active ? R.drawable.ic_arrow_down_white : R.drawable.ic_arrow_right_white);
    }

    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyleCustom;
    }

}
