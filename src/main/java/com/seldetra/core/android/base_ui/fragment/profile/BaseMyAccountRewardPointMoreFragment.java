/*
 * Shows a bottom sheet dialog holding a fixed reward points explanation, written as HTML and
 * rendered into a text view, with a close button that dismisses the sheet. The view binding is
 * created in onCreateView, used by initView straight after, and released in onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.databinding.FragmentMyAccountRewardMoreBinding;
import com.seldetra.core.android.utils.UtilFunction;

public class BaseMyAccountRewardPointMoreFragment extends BottomSheetDialogFragment {
    public static final String TAG = "tag_my_account_reward_point_more";
    protected BaseNavigator baseNavigator;
    /**
     * Non-null only between onCreateView and onDestroyView; initView must not run outside that
     * window.
     */
    private FragmentMyAccountRewardMoreBinding binding;

    /**
     * The argument Bundle is left empty, and this class reads no arguments from it.
     */
    public static BaseMyAccountRewardPointMoreFragment newInstance() {
        final Bundle args = new Bundle();
        final BaseMyAccountRewardPointMoreFragment fragment = new BaseMyAccountRewardPointMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initView(View view) {
        // Requires the host activity to be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        UtilFunction.setupParent(requireActivity(), view);

        // The markup is fixed in code, so changing the program text means editing this literal and
        // rebuilding.
        String textPoint = "<div class=\"column main\">\n" +
                "\n" +
                "<input name=\"form_key\" type=\"hidden\" value=\"FORM_KEY_PLACEHOLDER\">" +
                "<p>The Reward Points Program allows you to earn points for certain actions you take on Shop.example. Points are awarded based on making purchases and customer actions such as submitting reviews.</p>\n" +
                "<h2>Benefits of Reward Points for Registered Customers</h2>\n" +
                "<p>Once you register you will be able to earn and accrue reward points, which are then redeemable at time of purchase towards the cost of your order. Rewards are an added bonus to your shopping experience on the site and just one of the ways we thank you for being a loyal customer.</p>\n" +
                "<h2>Earning Reward Points</h2>\n" +
                "<p>Rewards can currently be earned for the following actions:</p>\n" +
                "<ul>\n" +
                "<li>Making purchases — Every Dollar you spend you earn 1 point.</li>\n" +
                "<li>Registering at Shop.example</li>\n" +
                "<li>Subscribing to a newsletter for the first time.</li>\n" +
                "<li>Converting Invitations to Order — Earn points for every invitation you send out which leads to a sale.</li>\n" +
                "<li>Review Submission — 10 points for each review, max of 5 reviews.</li>\n" +
                "</ul>\n" +
                "<h2>Reward Points Exchange Rates</h2>\n" +
                "<p>For ever 250 Points you earn $20 towards your next purch</p>\n" +
                "<h2>Redeeming Reward Points</h2>\n" +
                "<p>You can redeem your reward points at checkout. If you have accumulated enough points to redeem them you will have the option of using points as one of the payment methods. The option to use reward points, as well as your balance and the monetary equivalent this balance, will be shown to you in the Payment Method area of the checkout. Redeemable reward points can be used in conjunction with other payment methods such as credit cards, gift cards and more.</p>\n" +
                "<h2>Reward Points Minimums and Maximums</h2>\n" +
                "<p>You must earn 250 points before exchange them for credit.</p>\n" +
                "<h2>Managing My Reward Points</h2>\n" +
                "<p>You have the ability to view and manage your points through your <a href=\"https://store.example/customer/account/\">Customer Account</a>. From your account you will be able to view your total points (and currency equivalent), minimum needed to redeem, whether you have reached the maximum points limit and a cumulative history of points acquired, redeemed and lost. The history record will retain and display historical rates and currency for informational purposes. The history will also show you comprehensive informational messages regarding points, including expiration notifications.</p>\n" +
                "<p><span style=\"font-size: 1.5em;\">Reward Points Expiration</span></p>\n" +
                "<p>Reward expire after 6 months. Points will expire in the order form which they were first earned.</p>\n";
        // FROM_HTML_MODE_COMPACT separates block elements such as paragraphs, headings and list
        // items with single line breaks, not blank lines; this overload of fromHtml needs API 24
        // or higher.
        binding.rewardPointMoreInformation.setText(Html.fromHtml(textPoint, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root view to the
        // container itself.
        binding = FragmentMyAccountRewardMoreBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Runs before the view is returned, while binding has just been set.
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped so that it no longer holds
        // the destroyed view hierarchy.
        binding = null;
    }
}
