/*
 * Collects a nickname, summary and review text for one product and submits them through a
 * ReviewsPresenter, which answers through the ReviewsView callbacks below. onCreateView inflates
 * the binding and calls initView, which wires the submit button, builds the presenter and reads
 * the product id from the arguments. The binding is cleared in onDestroyView, so every callback
 * that touches it must arrive while the view exists. A submission ends in confirmAddNewReview or
 * showError, and both leave the screen through backScreen, which hides the keyboard first.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.ReviewsPresenter;
import com.seldetra.core.android.base_ui.view.ReviewsView;
import com.seldetra.core.android.databinding.BaseFragmentAddNewReviewsBinding;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.List;

public class BaseAddNewReviewFragment extends BaseFragment implements ReviewsView {

    public static final String TAG = "tag_product_add_new_review";
    public static final String ARG_PRODUCT_ID = "arg_product_id";

    protected BaseNavigator baseNavigator;
    private BaseFragmentAddNewReviewsBinding binding;
    private ReviewsPresenter reviewsPresenter;
    /**
     * Stays -1 only until initView overwrites it from ARG_PRODUCT_ID; a bundle without that key
     * makes Bundle.getInt return 0, not -1.
     */
    private int productId = -1;

    /**
     * The id goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment through its no-argument constructor.
     */
    public static BaseAddNewReviewFragment newInstance(int productId) {
        Bundle args = new Bundle();
        args.putInt(ARG_PRODUCT_ID, productId);
        BaseAddNewReviewFragment fragment = new BaseAddNewReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void backScreen() {
        // The keyboard is hidden before popping so it does not stay open over the previous screen.
        UtilFunction.hideSoftKeyboard(requireActivity());
        super.backScreen();
    }

    @Override
    public void confirmAddNewReview(boolean isSuccess) {
        if (isSuccess) {
            this.showSuccessfullAddNewreview();
        }

        backScreen();
    }

    /**
     * The library exposes no text color setter here, so the text view is looked up by the material
     * library's snackbar_text id and recolored, over a fixed background color.
     */
    private void showSuccessfullAddNewreview() {
        Snackbar snackbar =
                Snackbar.make(binding.mainView, "Thank you for your review!", Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        TextView tv = (TextView) view.findViewById(com.google.android.material.R.id.snackbar_text);

        view.setBackgroundColor(Color.parseColor("#8eb740"));
        tv.setTextColor(Color.BLACK);
        snackbar.show();
    }


    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Fields are checked in the order nickname, summary, review, and the handler returns at the
     * first empty one. For example, with nickname and summary both empty, only nickname gets the
     * error marker on that tap. Only the exact empty string fails, so whitespace-only text is
     * accepted and sent.
     */
    public void initListener() {
        binding.reviewsNew.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UtilFunction.hideSoftKeyboard(requireActivity());


                        if (binding.nicknameEdittext.getText().toString().equalsIgnoreCase("")) {
                            binding.nicknameEdittext.setError(
                                    requireActivity().getResources().getString(R.string.error_empty_field));
                            return;
                        }

                        if (binding.summaryEdittext.getText().toString().equalsIgnoreCase("")) {
                            binding.summaryEdittext.setError(
                                    requireActivity().getResources().getString(R.string.error_empty_field));
                            return;
                        }

                        if (binding.reviewEdittext.getText().toString().equalsIgnoreCase("")) {
                            binding.reviewEdittext.setError(
                                    requireActivity().getResources().getString(R.string.error_empty_field));
                            return;
                        }

                        String nicknameString = binding.nicknameEdittext.getText().toString();
                        String summaryString = binding.summaryEdittext.getText().toString();
                        String reviewString = binding.reviewEdittext.getText().toString();

                        // The presenter and productId are read at click time, after initView has
                        // finished, so they are already set even though initListener runs before
                        // they are assigned.
                        reviewsPresenter.addNewReview(productId, nicknameString, summaryString, reviewString);

                    }
                });

    }

    /**
     * initListener can run before the presenter and productId are set because the listener reads
     * them only when clicked.
     */
    public void initView(View view) {
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();

        initListener();

        UtilFunction.setupParent(requireActivity(), view);
        // The presenter keeps this fragment as its view, so its results come back through the
        // ReviewsView methods here.
        this.reviewsPresenter = new ReviewsPresenter(this, (BaseActivity) requireActivity());

        this.productId = getArguments().getInt(ARG_PRODUCT_ID);

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BaseFragmentAddNewReviewsBinding.inflate(inflater, container, false);

        View view = binding.getRoot();

        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; showLoading, hideLoading and
        // showError dereference it without a check.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onApplyWindowsInsets(view);
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity())
                .setupBackToolbarDefaults(
                        binding.sstoolbar, this, true, true, true, false);
        binding.sstoolbar.showShadow(true, false);
    }

    /**
     * This screen only submits reviews, so a review list has nothing to display here.
     */
    @Override
    public void showAllReviews(List<ReviewDTO> reviewDTOList) {

    }

    @Override
    public void showError(String message) {
        // The screen is left first and the snackbar is then shown with the longer duration.
        this.backScreen();

        Snackbar snackbar = Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG);
        snackbar.show();

    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }
}
