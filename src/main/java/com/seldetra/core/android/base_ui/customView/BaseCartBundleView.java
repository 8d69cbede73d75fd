/*
 * Compound view that fills its bundle layout during field initialization, so every constructor
 * gets the child views. setBundleInformation renders the title and subtitle from HTML and shows or
 * hides an optional size line.
 */
package com.seldetra.core.android.base_ui.customView;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.seldetra.core.android.databinding.ViewCartBundleInformationBinding;

public class BaseCartBundleView extends RelativeLayout {

    /**
     * Field initializers run after the super constructor returns, so getContext() is already
     * available here; the binding inflates its layout with this RelativeLayout as parent.
     */
    ViewCartBundleInformationBinding binding = ViewCartBundleInformationBinding.inflate(LayoutInflater.from(getContext()), this);

    public BaseCartBundleView(Context context) {
        super(context);
    }

    public BaseCartBundleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCartBundleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBundleInformation(String title, String subtitle, String size){
        Spanned titleSpanned;
        Spanned subtitleSpanned;

        // Title and subtitle may carry HTML tags, and compact mode separates block elements with
        // single line breaks.
        titleSpanned = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT);
        subtitleSpanned = Html.fromHtml(subtitle, Html.FROM_HTML_MODE_COMPACT);

        binding.bundleTitle.setText(titleSpanned);
        binding.bundleSubtitle.setText(subtitleSpanned);

        // A null or empty size sets the row to GONE so it takes no space; otherwise the row is
        // shown with a leading indent, e.g. "M" becomes "    Size: M".
        if (size != null && !size.equalsIgnoreCase("")) {
            binding.bundleSize.setVisibility(VISIBLE);
            binding.bundleSize.setText("    Size: "+ size);
        } else {
            binding.bundleSize.setVisibility(GONE);
        }
    }

}
