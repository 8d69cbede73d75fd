/*
 * Shows one subscription's detail as a vertical list. onCreateView reads the
 * SubscriptionMainInitDTO passed in the arguments, stores it in a SubscriptionDetailBundle and
 * asks the QuizPresenter to load the detail by its id. The presenter answers through the view
 * callbacks, and showSubscriptionDetail puts the result into the same bundle and hands the
 * bundle's items to the adapter. Row actions reach detailListener, which reads the bundle to open
 * a skip-period confirmation or the change-payment screen. The detail is loaded again after a skip
 * result, and whenever an a_sub_refresh_detail bus event arrives while the fragment is resumed.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import com.google.android.material.snackbar.Snackbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseSubscriptionDetailAdapter;
import com.seldetra.core.android.base_ui.event.EventSubscriptionDetailRefresh;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.listener.SubscriptionDetailListener;
import com.seldetra.core.android.base_ui.model.quiz.QuizLinkItemDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubsciptionAddressResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionDetailBundle;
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
import com.seldetra.core.android.databinding.BaseSubscriptionDetailFragmentBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.List;

import v6.b_2;

/**
 * Abstract, so subclasses supply the logo, dialog theme and menu icon resources through the three
 * getters below; of these, only the dialog theme is read in this class.
 */
public abstract class BaseSubscriptionDetailFragment extends BaseFragment implements QuizMainView  {
    public static final String TAG = "tg_subs_detail";
    /**
     * Argument key under which the caller puts a parcelable SubscriptionMainInitDTO; onCreateView
     * reads it and takes the first load's id from it.
     */
    public static final String ARG_QUIZ_INIT = "arg_quiz_init";
    //presenter
    QuizPresenter quizPresenter;
    BaseNavigator baseNavigator;
    /**
     * One observer instance lives as long as the fragment, so the object registered with RxBus in
     * onResume is the same one unregistered in onPause.
     */
    private final SubscriptionDetailObserver subscriptionDetailObserver = new SubscriptionDetailObserver();
    BaseSubscriptionDetailAdapter adapter;
    /**
     * Set from the init DTO's id; the later reloads in this class take the id from the loaded
     * detail instead.
     */
    private String savedSubscriptionId;
    /**
     * Holds the init DTO from the arguments and, once loaded, the detail DTO; the listener and bus
     * observer read the detail from here and do nothing while it is still null.
     */
    SubscriptionDetailBundle subscriptionDetailBundle;

    /**
     * Valid only between onCreateView and onDestroyView, which sets it to null.
     */
    private BaseSubscriptionDetailFragmentBinding binding;

    public abstract int getLogoAppImage();
    public abstract int getDialogTheme();
    public abstract int getMenuButtonIcon();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BaseSubscriptionDetailFragmentBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        UtilFunction.setupParent(requireActivity(),view);
        // The host must be a BaseActivity; its navigator is kept to open the change-payment screen
        // from actionEditPayment.
        baseNavigator = ((BaseActivity)requireActivity()).getNavigation();

        SubscriptionMainInitDTO initDto = getArguments().getParcelable(ARG_QUIZ_INIT);
        try {
            // The presenter reports back to this fragment through the view callbacks below.
            quizPresenter = new QuizPresenter(this,(BaseActivity)requireActivity());
        } catch (Exception ex){

        }
        // Pull-to-refresh is off; the detail is reloaded here only by the bus event and after a
        // skip result.
        binding.swipe.setEnabled(false);
        // The adapter is created before the first load is requested, because
        // showSubscriptionDetail pushes rows into it.
        initAdapter();
        subscriptionDetailBundle = new SubscriptionDetailBundle();
        subscriptionDetailBundle.setSubscriptionMainInitDTO(initDto);
        savedSubscriptionId = initDto.getId();

        // Starts the first load; its result arrives in showSubscriptionDetail.
        quizPresenter.loadSubscriptionDetail(initDto.getId());
        return view;
    }

    /**
     * Wires detailListener into the adapter so row buttons reach the handlers below, and uses a
     * wrap-content vertical layout manager.
     */
    private void initAdapter() {
        adapter = new BaseSubscriptionDetailAdapter(detailListener);
        LinearLayoutManagerWrapContent linearLayoutManagerWrapContent = new LinearLayoutManagerWrapContent(binding.rvMainList, LinearLayoutManager.VERTICAL, false);
        binding.rvMainList.setLayoutManager(linearLayoutManagerWrapContent);
        binding.rvMainList.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter together with the view; onCreateView builds a new one the next
        // time the view is created.
        quizPresenter.destroy();
        super.onDestroyView();
        binding = null;
    }
    @Override
    public void onPause() {
        // Unregistering here means refresh events posted while the fragment is paused are not
        // delivered to it.
        RxBus.get().unregister(subscriptionDetailObserver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.get().register(subscriptionDetailObserver);
    }


    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false);
    }

    /**
     * Of the view callbacks below, only the skip result, detail, error and loading ones have
     * bodies; the others ignore their data.
     */
    @Override
    public void showInitQuizMain(SubscriptionMainInitDTO subscriptionMainInitDTOS) {

    }

    @Override
    public void showQuizMainLinkList(List<QuizLinkItemDTO> myDosageDTO) {

    }

    @Override
    public void showDisableListInterface(boolean enableState) {

    }

    @Override
    public void showVisitStoreResult(boolean visitStoreResult) {

    }

    @Override
    public void showSubscriptionList(List<SubscriptionMainInitDTO> subscriptionMainInitDTOList) {

    }

    @Override
    public void showSubscriptionCreditCardList(List<SubscriptionCardsDTO> subscriptionCardsDTOList) {

    }

    @Override
    public void showSubscriptionSummary(SubscriptionSummaryDTO subscriptionSummaryDTO) {

    }

    @Override
    public void showReferralPage(SubscriptionReferralPageDTO referralPageDTO) {

    }

    @Override
    public void showRewardInformation(SubscriptionRewardInfoDTO rewardInfoDTO) {

    }

    @Override
    public void showReardHistoryPage(SubscriptionRewardHistoryPageDTO rewardHistoryPageDTO) {

    }

    @Override
    public void showSavePaymentInforamtionResult(SubscriptionPaymentResponseDTO paymentResponseDTO) {

    }

    @Override
    public void showSaveAddressBookResult(SubsciptionAddressResponseDTO subscribeAddressResponseDTO) {

    }

    @Override
    public void showChangePaymentInforamtionResult(SubscriptionPaymentResponseDTO paymentResponseDTO) {

    }

    @Override
    public void showSkipPeriodResult(SubscriptionSkipPeriodResponceDTO subscriptionSkipPeriodResponceDTO) {
        // Reloads after a skip or cancel-skip so the rows show the new skip state; it uses the
        // loaded detail's id, which must already exist for the skip dialog to have been offered.
        quizPresenter.loadSubscriptionDetail(subscriptionDetailBundle.getSubscriptionDetailDTO().getId());
    }

    @Override
    public void showSuccesfullPage(MagentoBlueFootDTO magentoBlueFootDTOS) {

    }

    @Override
    public void showSubscriptionDetail(SubscriptionDetailDTO subscriptionDetailDTO) {
        // The detail joins the init DTO in the bundle, and getSubscriptionDetailItems builds the
        // rows from it; the adapter receives that list on every load.
        subscriptionDetailBundle.setSubscriptionDetailDTO(subscriptionDetailDTO);
        adapter.updateDetailPage(subscriptionDetailBundle.getSubscriptionDetailItems());
    }

    @Override
    public void backScreen() {
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        UtilFunction.hideSoftKeyboard(requireActivity());
        super.backScreen();
    }

    /**
     * Chooses the prompt by isSkip: true means a skip is already set, so YES sends
     * skipSubscriptionPeriod(false, id) to cancel it; false asks to skip, and YES sends true.
     * CANCEL only closes the dialog. Example: a detail whose getSkipMonth() is true shows the
     * cancel-skip prompt, and YES cancels that skip.
     */
    public void showSkipMonthDialog(Boolean isSkip,String subscrId) {
        if (isSkip){
            b_2 alertDialog = new b_2(requireActivity(),getDialogTheme());
            alertDialog.a.m = true;
            alertDialog.a.f = "Are you sure you want to cancel skip period?";
            alertDialog.c("YES", (dialog, which) -> {
                quizPresenter.skipSubscriptionPeriod(Boolean.FALSE,subscrId);
                dialog.dismiss();
            });

            alertDialog.b("CANCEL", (dialog, which) -> {
                dialog.dismiss();
            });

            alertDialog.a();
        } else {
            b_2 alertDialog = new b_2(requireActivity(),getDialogTheme());
            alertDialog.a.m = true;
            alertDialog.a.f = "Are you sure you want to skip period?";
            alertDialog.c("YES", (dialog, which) -> {
                quizPresenter.skipSubscriptionPeriod(Boolean.TRUE,subscrId);
                dialog.dismiss();
            });

            alertDialog.b("CANCEL", (dialog, which) -> {
                dialog.dismiss();
            });

            alertDialog.a();
        }
    }

    //region subscription detail listener
    SubscriptionDetailListener detailListener = new SubscriptionDetailListener() {
        @Override
        public void actionCancelSkip(int position) {
            // A row with no adapter position, which RecyclerView.NO_POSITION marks, is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            if (subscriptionDetailBundle.getSubscriptionDetailDTO()!=null){
                // Which prompt appears depends on the detail's getSkipMonth(), not on which button
                // was pressed.
                showSkipMonthDialog(subscriptionDetailBundle.getSubscriptionDetailDTO().getSkipMonth(),subscriptionDetailBundle.getSubscriptionDetailDTO().getId());
            }

        }

        @Override
        public void actionSkipPeriod(int position) {
            if (position == RecyclerView.NO_POSITION) return;
            if (subscriptionDetailBundle.getSubscriptionDetailDTO()!=null){
                ((BaseActivity) requireActivity()).getAnalyticsHelper().eventSubscriptionSkipPeriod(subscriptionDetailBundle.getSubscriptionDetailDTO().getId());
                // The same dialog as actionCancelSkip; this path also logs an analytics event
                // before showing it.
                showSkipMonthDialog(subscriptionDetailBundle.getSubscriptionDetailDTO().getSkipMonth(),subscriptionDetailBundle.getSubscriptionDetailDTO().getId());
            }
        }

        @Override
        public void actionChargeNow(int position) {

        }

        @Override
        public void actionEditPayment(int position) {
            if (position == RecyclerView.NO_POSITION) return;
            if (subscriptionDetailBundle.getSubscriptionDetailDTO()!=null){
                ((BaseActivity) requireActivity()).getAnalyticsHelper().eventSubscriptionEditPayment(subscriptionDetailBundle.getSubscriptionDetailDTO().getId());
                // Passes the init DTO from the arguments rather than the loaded detail; the detail
                // only has to be non-null.
                baseNavigator.openSubscriptionOrderChangePayment((BaseActivity) requireActivity(),subscriptionDetailBundle.getSubscriptionMainInitDTO());
            }
        }

    };
    //endregion

    //region rx bus
    public class SubscriptionDetailObserver {
        /**
         * Delivered on the main thread, so the presenter call runs there; only events posted with
         * this tag reach the method.
         */
        @Subscribe(tags = {@Tag("a_sub_refresh_detail")}, thread = EventThread.MAIN_THREAD)
        public void busRefreshSubscriptionDetailEvent(EventSubscriptionDetailRefresh eventSubscriptionDetailRefresh) {
            if (subscriptionDetailBundle == null) return;
            // Ignores the event until a detail with an id has loaded, since the reload needs that
            // id.
            if (subscriptionDetailBundle.getSubscriptionDetailDTO() == null || subscriptionDetailBundle.getSubscriptionDetailDTO().getId() == null )
                return;
            quizPresenter.loadSubscriptionDetail(subscriptionDetailBundle.getSubscriptionDetailDTO().getId());
        }
    }
    //endregion
    @Override
    public void showError(String throwableErr){
        Snackbar.make(binding.mainView,throwableErr,-1).g();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }


    /**
     * The layout resource matching the BaseSubscriptionDetailFragmentBinding that onCreateView
     * inflates.
     */
    public int getMainView() {
        return R.layout.base_subscription_detail_fragment;
    }

}
