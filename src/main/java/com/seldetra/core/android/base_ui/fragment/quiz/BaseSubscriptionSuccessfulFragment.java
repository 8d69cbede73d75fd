/*
 * Shows the subscription-order success screen. onCreateView inflates the binding, reads the
 * subscription id from the ARG_QUIZ_ID argument, gets the activity's navigator and creates a
 * QuizPresenter bound to this fragment, then calls refreshPage to request the success page. The
 * presenter reports back through the QuizMainView callbacks. Besides the loading, error and back
 * hooks, only showSuccesfullPage writes to the screen; every other data callback has an empty
 * body. The binding lives only from onCreateView until onDestroyView, and the presenter is
 * destroyed before the binding is cleared.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import D1.c_2;

import com.google.android.material.snackbar.Snackbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.model.quiz.QuizLinkItemDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubsciptionAddressResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionDetailDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionPaymentResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardHistoryPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardInfoDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSkipPeriodResponceDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSummaryDTO;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.QuizPresenter;
import com.seldetra.core.android.base_ui.view.QuizMainView;
import com.seldetra.core.android.databinding.BaseSubscriptionOrderSuccessfulBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.List;

public abstract class BaseSubscriptionSuccessfulFragment extends BaseFragment implements QuizMainView {

    public static final String TAG = "tg_subscription_succesfull";
    /**
     * Argument key whose string value onCreateView reads as the subscription id that is sent to
     * the presenter.
     */
    public static final String ARG_QUIZ_ID = "arg_quiz_id";
    /**
     * Assigned in onCreateView; refreshPage and onDestroyView both use it, so they depend on
     * onCreateView having run first.
     */
    QuizPresenter quizPresenter;
    BaseNavigator baseNavigator;
    /**
     * Read once from the arguments; every refreshPage call sends this same value again.
     */
    String subscriptionId;
    /**
     * Set from onCreateView until onDestroyView sets it to null; the loading, error, toolbar and
     * content callbacks all dereference it.
     */
    private BaseSubscriptionOrderSuccessfulBinding binding;

    /**
     * Resource ids that each concrete subclass must supply.
     */
    public abstract int getMenuButtonIcon();

    public abstract int getLogoAppImage();

    public abstract int getDialogTheme();

    public abstract int getContainerViewId();

    /**
     * onCreateView inflates the binding class directly and does not call this method.
     */
    public int getMainView() {
        return R.layout.base_subscription_order_successful;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BaseSubscriptionOrderSuccessfulBinding.inflate(inflater, container, false);
        RelativeLayout v = binding.getRoot();
        UtilFunction.setupParent(requireActivity(), v);
        subscriptionId = getArguments().getString(ARG_QUIZ_ID);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        // An exception thrown while constructing the presenter is caught and ignored, and
        // onCreateView carries on.
        try {
            quizPresenter = new QuizPresenter(this, (BaseActivity) requireActivity());
        } catch (Exception e) {

        }
        // The swipe gesture is disabled, so the layout's refresh indicator cannot start a reload
        // by itself.
        binding.swipe.setEnabled(false);
        // Starts the load at once; the results arrive later through the QuizMainView callbacks
        // below.
        refreshPage();
        return v;
    }

    public void refreshPage() {
        // The presenter was given this fragment as its view, so the loaded page comes back through
        // showSuccesfullPage.
        quizPresenter.loadSubscriptionSuccessPage(subscriptionId);
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in reverse of setup: the presenter is destroyed first, while the binding
        // is still set.
        quizPresenter.destroy();
        super.onDestroyView();
        // Releases the view hierarchy; after this, any callback that touches binding fails with a
        // NullPointerException.
        binding = null;
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(
                binding.sstoolbar,
                this,
                true,
                true,
                false);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String s) {
        // The message appears in a Snackbar anchored to the binding's main view.
        Snackbar.make(binding.mainView, s, -1).g();
    }

    @Override
    public void backScreen() {
        // The soft keyboard is hidden before navigating back so that it does not stay open over
        // the previous screen.
        UtilFunction.hideSoftKeyboard(requireActivity());
        super.backScreen();
    }

    /**
     * Every QuizMainView data callback from here on, except showSuccesfullPage, has an empty body,
     * so this screen ignores those results.
     */
    @Override
    public void showInitQuizMain(SubscriptionMainInitDTO data) {

    }

    @Override
    public void showRewardInformation(SubscriptionRewardInfoDTO data) {

    }

    @Override
    public void showReferralPage(SubscriptionReferralPageDTO data) {

    }

    @Override
    public void showReardHistoryPage(SubscriptionRewardHistoryPageDTO data) {

    }

    @Override
    public void showQuizMainLinkList(List<QuizLinkItemDTO> data) {

    }

    @Override
    public void showSubscriptionList(List<SubscriptionMainInitDTO> data) {

    }

    @Override
    public void showSubscriptionDetail(SubscriptionDetailDTO data) {

    }

    @Override
    public void showSubscriptionCreditCardList(List<SubscriptionCardsDTO> data) {

    }

    @Override
    public void showSkipPeriodResult(SubscriptionSkipPeriodResponceDTO data) {

    }

    @Override
    public void showSuccesfullPage(MagentoBlueFootDTO data) {
        // Both the DTO and its content are checked for null; if either is missing, the text view
        // keeps its layout default.
        if (data != null && data.getContent() != null) {
            binding.listEmpty.setText(c_2.a(data.getContent(), 63));
        }
    }

    @Override
    public void showSaveAddressBookResult(SubsciptionAddressResponseDTO data) {

    }

    @Override
    public void showSavePaymentInforamtionResult(SubscriptionPaymentResponseDTO data) {

    }

    @Override
    public void showChangePaymentInforamtionResult(SubscriptionPaymentResponseDTO data) {

    }

    @Override
    public void showSubscriptionSummary(SubscriptionSummaryDTO data) {

    }

    @Override
    public void showVisitStoreResult(boolean data) {

    }

    @Override
    public void showDisableListInterface(boolean data) {

    }
}
