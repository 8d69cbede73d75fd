/*
 * Callbacks a subscription screen implements so results can be pushed into it. They cover the
 * initial subscription state, link and subscription lists, stored cards, summary, detail, reward
 * information and reward history, the outcome of skipping a period, payment changes and saves,
 * address-book saves, a success page built from a CMS block, the referral page, and two boolean
 * flags. Each method takes one model object, one list or one boolean and returns nothing, so data
 * flows one way, into the view.
 */
package com.seldetra.core.android.base_ui.view;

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
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;

import java.util.List;

public interface QuizMainView extends BaseLoadDataView {

    /**
     * Receives a single SubscriptionMainInitDTO, while showSubscriptionList below receives a list
     * of the same type.
     */
    void showInitQuizMain(SubscriptionMainInitDTO subscriptionMainInit);

    void showQuizMainLinkList(List<QuizLinkItemDTO> quizLinkItems);

    void showSubscriptionList(List<SubscriptionMainInitDTO> subscriptionMainInitList);

    void showSubscriptionCreditCardList(List<SubscriptionCardsDTO> subscriptionCardModelList);

    void showSubscriptionSummary(SubscriptionSummaryDTO subscriptionSummary);

    void showSubscriptionDetail(SubscriptionDetailDTO subscriptionDetailModel);

    void showRewardInformation(SubscriptionRewardInfoDTO subscriptionRewardInfoModel);

    void showSkipPeriodResult(SubscriptionSkipPeriodResponceDTO subscriptionSkipPeriodResponceModel);

    void showReardHistoryPage(SubscriptionRewardHistoryPageDTO subscriptionRewardHistoryPageModel);

    /**
     * Change and save both deliver a SubscriptionPaymentResponseDTO, so the view can tell the two
     * operations apart only by which method is called.
     */
    void showChangePaymentInforamtionResult(SubscriptionPaymentResponseDTO subscriptionPaymentResponseModel);

    void showSavePaymentInforamtionResult(SubscriptionPaymentResponseDTO subscriptionPaymentResponseModel);

    void showSaveAddressBookResult(SubsciptionAddressResponseDTO subsciptionAddressResponse);

    /**
     * The success page content arrives as a Magento CMS model rather than a subscription model.
     */
    void showSuccesfullPage(MagentoBlueFootDTO magentoBlueFootModel);

    void showReferralPage(SubscriptionReferralPageDTO subscriptionReferralPageModel);

    /**
     * The flag is passed through as given; what disabled means is up to the implementing view.
     */
    void showDisableListInterface(boolean isDisabled);

    void showVisitStoreResult(boolean isUpdated);
}
