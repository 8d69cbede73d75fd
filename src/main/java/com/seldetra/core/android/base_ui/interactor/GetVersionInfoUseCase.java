/*
 * Fetches the app's version info and copies every value it finds into UserStore's settings, then
 * emits true. The sections are online product messages, autocomplete, the related message, site
 * home URLs and category ids, pickup options, the release info button and the product reload
 * timeout. A null value is skipped, so whatever UserStore held before stays in place.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.util.MagentoInfoOtherSettingDTO;
import com.seldetra.core.android.networks.magento.model.util.MagentoInfoPickupDTO;
import com.seldetra.core.android.networks.magento.model.util.MagentoInfoSitesDTO;
import com.seldetra.core.android.networks.magento.model.util.MagentoVersionInfoDTO;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetVersionInfoUseCase extends UseCase<Boolean, String> {

    MagentoServiceOld magentoServiceOld;

    public GetVersionInfoUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String s) {
        // The stored settings change only when a response arrives and map runs, not when the
        // observable is built.
        return magentoServiceOld.getVersionInfo("application/json")
                .map(GetVersionInfoUseCase::applyVersionInfo);
    }

    /**
     * Returns true even when versionInfo is null, so the emitted value marks that the step
     * finished, not that any setting changed.
     */
    private static Boolean applyVersionInfo(MagentoVersionInfoDTO versionInfo) {
        if (versionInfo != null) {

            // Each message is copied only when present. A reply without, for example, a bubble
            // short message keeps the earlier text instead of clearing it.
            if (versionInfo.getOnlineProductMessage() != null) {
                if (versionInfo.getOnlineProductMessage().getProductWaitingMessage() != null) {
                    UserStore.setProductWaitingMessage(versionInfo.getOnlineProductMessage().getProductWaitingMessage());
                }
                if (versionInfo.getOnlineProductMessage().getBubbleManyWaitingMessage() != null) {
                    UserStore.setBubbleManyWaitingMessage(versionInfo.getOnlineProductMessage().getBubbleManyWaitingMessage());
                }
                if (versionInfo.getOnlineProductMessage().getBubbleOneWaitingMessage() != null) {
                    UserStore.setBubbleOneWaitingMessage(versionInfo.getOnlineProductMessage().getBubbleOneWaitingMessage());
                }
                if (versionInfo.getOnlineProductMessage().getProductBtnRequestTitle() != null) {
                    UserStore.setProductRequestButtonTitle(versionInfo.getOnlineProductMessage().getProductBtnRequestTitle());
                }
                if (versionInfo.getOnlineProductMessage().getBubbleShortMessage() != null) {
                    UserStore.setBubbleShortMessage(versionInfo.getOnlineProductMessage().getBubbleShortMessage());
                }
                if (versionInfo.getOnlineProductMessage().getProductBtnAddTokenTitle() != null) {
                    UserStore.setProductBtnAddTokenTitle(versionInfo.getOnlineProductMessage().getProductBtnAddTokenTitle());
                }
                if (versionInfo.getOnlineProductMessage().getSignOutActiveDrawingWarning() != null) {
                    UserStore.setSignOutActiveDrawingWarning(versionInfo.getOnlineProductMessage().getSignOutActiveDrawingWarning());
                }
                if (versionInfo.getOnlineProductMessage().getSignOutActiveProductWarning() != null) {
                    UserStore.setSignOutActiveProductWarning(versionInfo.getOnlineProductMessage().getSignOutActiveProductWarning());
                }
                // The finish alert message and timeout are stored under the sales token alert
                // settings.
                if (versionInfo.getOnlineProductMessage().getFinishAlertMessage() != null) {
                    UserStore.setSalesTokenAlertFinishMessage(versionInfo.getOnlineProductMessage().getFinishAlertMessage());
                }
                if (versionInfo.getOnlineProductMessage().getFinishAlertTimeout() != null) {
                    UserStore.setSalesTokenAlertFinishTimeout(versionInfo.getOnlineProductMessage().getFinishAlertTimeout());
                }
                if (versionInfo.getOnlineProductMessage().getProductDrawPausedMessage() != null) {
                    UserStore.setProductDrawPausedMessage(versionInfo.getOnlineProductMessage().getProductDrawPausedMessage());
                }
                if (versionInfo.getOnlineProductMessage().getProductDrawConfirmTitle() != null) {
                    UserStore.setProductDrawConfirmTitle(versionInfo.getOnlineProductMessage().getProductDrawConfirmTitle());
                }
                if (versionInfo.getOnlineProductMessage().getProductDrawConfirmBody() != null) {
                    UserStore.setProductDrawConfirmBody(versionInfo.getOnlineProductMessage().getProductDrawConfirmBody());
                }
                if (versionInfo.getOnlineProductMessage().getProductRaffleEnteredBody() != null) {
                    UserStore.setProductRaffleEnteredBody(versionInfo.getOnlineProductMessage().getProductRaffleEnteredBody());
                }
                if (versionInfo.getOnlineProductMessage().getProductRaffleEnteredButton() != null) {
                    UserStore.setProductRaffleEnteredButton(versionInfo.getOnlineProductMessage().getProductRaffleEnteredButton());
                }
            }

            // A null flag leaves the stored autocomplete setting unchanged.
            if (versionInfo.getAutocompleteEnabled() != null) {
                UserStore.setAutocompleteEnabled(versionInfo.getAutocompleteEnabled());
            }

            versionInfo.getSupportEmail();

            versionInfo.getSupportPhone();

            // The related message is stored as the related message title.
            if(versionInfo.getRelatedMessage() != null){
                UserStore.setRelatedMessageTitle(versionInfo.getRelatedMessage());
            }

            // Sites are applied in list order, and later entries overwrite earlier ones. With
            // sites [athletic with URL A, then a site of another type] and a non-empty home URL H,
            // the main home page first becomes A and then H.
            if (versionInfo.getSites() != null && !versionInfo.getSites().isEmpty()) {
                for (MagentoInfoSitesDTO infoSite : versionInfo.getSites()) {
                    // Sites without a type are skipped. This check is needed because a switch on a
                    // null String throws a NullPointerException.
                    if (infoSite.getType() != null) {
                        switch (infoSite.getType()) {
                            case "athletic":
                                // An empty URL counts as absent, so it never replaces a stored
                                // home page.
                                if (infoSite.getUrl() != null && !infoSite.getUrl().equalsIgnoreCase("")) {
                                    UserStore.setHomePageMain(infoSite.getUrl());
                                }
                                // The numeric check guards Integer.valueOf, which would throw on
                                // text such as "abc" and fail the whole stream. A non-numeric
                                // value leaves the stored id as it was.
                                if (infoSite.getCategoryRoot() != null && UtilFunction.isNumericInteger(infoSite.getCategoryRoot())) {
                                    UserStore.setCategoryRootMainId(Integer.valueOf(infoSite.getCategoryRoot()));
                                }
                                if (infoSite.getCategoryBrand() != null && UtilFunction.isNumericInteger(infoSite.getCategoryBrand())) {
                                    UserStore.setCategoryBrand(Integer.valueOf(infoSite.getCategoryBrand()));
                                }
                                if (infoSite.getCategoryReleases() != null && UtilFunction.isNumericInteger(infoSite.getCategoryReleases())) {
                                    UserStore.setCategoryNewReleases(Integer.valueOf(infoSite.getCategoryReleases()));
                                }
                                break;
                            // Fashion sites fill the alternative slots: alternative home page,
                            // alternative root category, and their own brand and releases
                            // categories.
                            case "fashion":
                                if (infoSite.getUrl() != null && !infoSite.getUrl().equalsIgnoreCase("")) {
                                    UserStore.setHomePageAlternative(infoSite.getUrl());
                                }
                                if (infoSite.getCategoryRoot() != null && UtilFunction.isNumericInteger(infoSite.getCategoryRoot())) {
                                    UserStore.setCategoryRootAlternativeId(Integer.valueOf(infoSite.getCategoryRoot()));
                                }
                                if (infoSite.getCategoryBrand() != null && UtilFunction.isNumericInteger(infoSite.getCategoryBrand())) {
                                    UserStore.setCategoryBrandKazbah(Integer.valueOf(infoSite.getCategoryBrand()));
                                }
                                if (infoSite.getCategoryReleases() != null && UtilFunction.isNumericInteger(infoSite.getCategoryReleases())) {
                                    UserStore.setCategoryReleasesKazbah(Integer.valueOf(infoSite.getCategoryReleases()));
                                }
                                break;
                            default:
                                // other site types fall back to the general home URLs
                                if (versionInfo.getHomeUrl() != null && !versionInfo.getHomeUrl().equalsIgnoreCase("")) {
                                    UserStore.setHomePageMain(versionInfo.getHomeUrl());
                                }
                                if (versionInfo.getHomeUrlAlternative() != null && !versionInfo.getHomeUrlAlternative().equalsIgnoreCase("")) {
                                    UserStore.setHomePageAlternative(versionInfo.getHomeUrlAlternative());
                                }
                        }
                    }
                }
            }

            if (versionInfo.getOtherSettings() != null && !versionInfo.getOtherSettings().isEmpty()) {
                for (MagentoInfoOtherSettingDTO othersetting : versionInfo.getOtherSettings()) {
                    // Only the first pickup entry of each setting is read. When several settings
                    // carry pickups, the last one with a given non-null field wins.
                    if (othersetting != null && othersetting.getPickup() != null && othersetting.getPickup().size() > 0) {
                        MagentoInfoPickupDTO pickups = othersetting.getPickup().get(0);
                        if (pickups.getEnabledShipping() != null) {
                            UserStore.setInfoPickupEnableShipping(pickups.getEnabledShipping());
                        }
                        if (pickups.getEnabledOnProduct() != null) {
                            UserStore.setInfoPickupEnableOnProduct(pickups.getEnabledOnProduct());
                        }
                        if (pickups.getMessageInstock() != null) {
                            UserStore.setInfoPickupMessageInstock(pickups.getMessageInstock());
                        }
                        if (pickups.getMessageOutstock() != null) {
                            UserStore.setInfoPickupMessageOutstock(pickups.getMessageOutstock());
                        }
                        if (pickups.getButtonInStock() != null) {
                            // The in-stock button text goes to setInforPickupButtonInstock, with
                            // the name as it stands.
                            UserStore.setInforPickupButtonInstock(pickups.getButtonInStock());
                        }
                    }
                }
            }

            // The title and URL are stored independently, so a button with only a title keeps the
            // previously stored URL.
            if(versionInfo.getReleaseInfoButton() != null){
                if(versionInfo.getReleaseInfoButton().getTitle() != null) {
                    UserStore.setReleaseInfoButtonTitle(versionInfo.getReleaseInfoButton().getTitle());
                }
                if(versionInfo.getReleaseInfoButton().getUrl() != null) {
                    UserStore.setReleaseInfoButtonUrl(versionInfo.getReleaseInfoButton().getUrl());
                }
            }

            // The reload timeout is stored only when the reply includes it.
            if(versionInfo.getOnlineProductReloadTimeout() != null){
                UserStore.setOnlineProductReloadTimeout(versionInfo.getOnlineProductReloadTimeout());
            }
        }
        return true;
    }

}
