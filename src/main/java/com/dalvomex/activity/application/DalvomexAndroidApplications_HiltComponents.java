package com.dalvomex.activity.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.dalvomex.activity.activity.DalvomexLoginActivity_GeneratedInjector;
import com.dalvomex.activity.activity.DalvomexMainActivity_GeneratedInjector;
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment_GeneratedInjector;
import com.seldetra.core.android.addressBook.ui.AddressBookAddressCorrectionFragment_GeneratedInjector;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment_GeneratedInjector;
import com.seldetra.core.android.auth.signIn.SignInFragment_GeneratedInjector;
import com.seldetra.core.android.auth.signUp.SignUpFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation.OnlineRaffleConfirmationFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.pickupCheckout.PickupCheckoutDialogFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterDialog_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaDialog_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountAddressBookListFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountStoreCreditFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment_GeneratedInjector;
import com.seldetra.core.android.captcha.CaptchaDialogFragment_GeneratedInjector;
import com.seldetra.core.android.captcha.CustomCaptchaDialogFragment_GeneratedInjector;
import com.seldetra.core.android.cart.CartFragmentNew_GeneratedInjector;
import com.seldetra.core.android.checkout.CheckoutFragment_GeneratedInjector;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment_GeneratedInjector;
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment_GeneratedInjector;
import com.seldetra.core.android.main.FullScannerActivity_GeneratedInjector;
import com.seldetra.core.android.main.commonDialog.CommonOptionDialog_GeneratedInjector;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogFragment_GeneratedInjector;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment_GeneratedInjector;
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService_GeneratedInjector;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment_GeneratedInjector;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment_GeneratedInjector;
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment_GeneratedInjector;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment_GeneratedInjector;
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment_GeneratedInjector;
import com.seldetra.core.android.product.detail.ProductDetailFragment_GeneratedInjector;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment_GeneratedInjector;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterFragment_GeneratedInjector;
import com.seldetra.core.android.product.ui.AddToCartProgressDialog_GeneratedInjector;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogFragment_GeneratedInjector;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment_GeneratedInjector;
import com.seldetra.core.android.profile.MyAccountSettingFragment_GeneratedInjector;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment_GeneratedInjector;
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment_GeneratedInjector;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment_GeneratedInjector;
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment_GeneratedInjector;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment_GeneratedInjector;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment_GeneratedInjector;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountFragment_GeneratedInjector;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment_GeneratedInjector;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment_GeneratedInjector;
import com.seldetra.core.android.profile.notificationSettings.NotificationSettingsFragment_GeneratedInjector;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationsSuggestionFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleWinConfirmDialog.RaffleWinConfirmationFragment_GeneratedInjector;
import com.seldetra.core.android.reviews.ui.ReviewV2AddOrderReviewFragment_GeneratedInjector;
import com.seldetra.core.android.reviews.ui.ReviewV2AddReviewDialogFragment_GeneratedInjector;
import com.seldetra.core.android.reviews.ui.ReviewV2LargeFragment_GeneratedInjector;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment_GeneratedInjector;
import com.seldetra.core.android.search.search.SPSearchFragment_GeneratedInjector;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment_GeneratedInjector;
import com.seldetra.core.android.search.search.filter.SPSearchFilterDialog_GeneratedInjector;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingDialog_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment_GeneratedInjector;
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment_GeneratedInjector;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment_GeneratedInjector;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog_GeneratedInjector;
import com.seldetra.core.android.trackingOrders.ui.ShippingOrderFragment_GeneratedInjector;

import consent.ConsentLargeDialog;
import consent.ConsentLargeDialog_GeneratedInjector;
import consent.ConsentSmallDialog;
import consent.ConsentSmallDialog_GeneratedInjector;

import app.cms.block.CmsBlockBottomSheet;
import app.cms.block.ContentInfoBlockInjector;

import hp.c_2;
import hp.g_2;

import category.CategoryBottomSheet;
import category.InfoBlockCmsInjector;

import java.util.Map;
import java.util.Set;

import app.viewmodel.b_2;
import app.viewmodel.i_2;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import mp.l_2;

import op.a_2;

import app.pickupstore.PickupStoreShippingSheet;
import app.pickupstore.PickupInfoBlockInjector;

/**
 * Holds the component hierarchy for the application. Each nested component hands out the builder
 * for the level below it: SingletonC for ActivityRetainedC and ServiceC, ActivityRetainedC for
 * ActivityC, ActivityC for FragmentC and ViewC, and FragmentC for ViewWithFragmentC. ViewModelC is
 * built through its own builder module. Every component also implements a_2.
 */
public final class DalvomexAndroidApplications_HiltComponents {

    /**
     * Root component. hiltInternalInject casts generatedComponent() to
     * DalvomexAndroidApplications_GeneratedInjector, and that cast relies on SingletonC implementing
     * the interface. Removing it from this list makes that cast throw ClassCastException during
     * onCreate.
     */
    public abstract static class SingletonC implements
            DalvomexAndroidApplications_GeneratedInjector,
            ip.a_2,
            dagger.internal.Provider,
            l_2,
            a_2 {
        /**
         * This is a raw Set, so the element type is not checked at this level.
         */
        @Override
        public abstract Set getDisableFragmentGetContextFix();

        /**
         * Entry point for ActivityRetainedC. ActivityRetainedCBuilderModule binds
         * ActivityRetainedC.Builder to this dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder return type.
         */
        @Override
        public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

        /**
         * Entry point for ServiceC. ServiceCBuilderModule binds ServiceC.Builder to this dagger.hilt.android.internal.builders.ServiceComponentBuilder
         * type.
         */
        @Override
        public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();
    }

    /**
     * Each builder module binds a nested Builder to the builder type its parent returns. The
     * binding holds only while the Builder extends that type, as ActivityRetainedC.Builder extends
     * dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder.
     */
    public interface ActivityRetainedCBuilderModule {
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Activity-retained component. Its only child is ActivityC, which is reached through
     * activityComponentBuilder.
     */
    public abstract static class ActivityRetainedC implements
            hp.b_2,
            mp.a_2,
            mp.e_2,
            a_2 {
        @Override
        public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

        @Override
        public abstract gp.a_2 getActivityRetainedLifecycle();

        /**
         * The savedStateHandleHolder setter returns dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder, not Builder, so a chain continues on
         * the base type. The build() override narrows the result to hp.b_2, which
         * ActivityRetainedC implements.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
            @Override
            hp.b_2 build();

            @Override
            dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
        }
    }

    public interface ActivityCBuilderModule {
        dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Activity-level component. It holds inject methods only for DalvomexLoginActivity,
     * DalvomexMainActivity and FullScannerActivity. An activity not listed here has no inject method
     * on this component.
     */
    public abstract static class ActivityC implements
            DalvomexLoginActivity_GeneratedInjector,
            DalvomexMainActivity_GeneratedInjector,
            FullScannerActivity_GeneratedInjector,
            hp.a_2,
            lp.a_2,
            i_2,
            mp.i_2,
            a_2 {
        @Override
        public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

        /**
         * FragmentC declares the same lp.c_2 type, so the activity and fragment levels return one
         * factory type.
         */
        @Override
        public abstract lp.c_2 getHiltInternalFactoryFactory();

        /**
         * Entry point for ViewC, which is a view component with no fragment. ViewCBuilderModule
         * binds ViewC.Builder to this dagger.hilt.android.internal.builders.ViewComponentBuilder type.
         */
        public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

        /**
         * activity() is the only input this builder takes before build(). build() yields hp.a_2,
         * which ActivityC implements.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            @Override
            dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);

            @Override
            hp.a_2 build();
        }
    }

    public interface FragmentCBuilderModule {
        dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Fragment-level component with one injector per fragment or dialog type. A fragment injected
     * through this component must appear in this list, because removing an entry also removes its
     * inject method.
     */
    public abstract static class FragmentC implements
            ContentInfoBlockInjector,
            InfoBlockCmsInjector,
            PickupInfoBlockInjector,
            ConsentLargeDialog_GeneratedInjector,
            ConsentSmallDialog_GeneratedInjector,
            BaseMyAccountAddressBookNewFragment_GeneratedInjector,
            AddressBookAddressCorrectionFragment_GeneratedInjector,
            RestorePasswordFragment_GeneratedInjector,
            SignInFragment_GeneratedInjector,
            SignUpFragment_GeneratedInjector,
            BaseBrowserFragment_GeneratedInjector,
            BaseLightBrowserFragment_GeneratedInjector,
            BaseBrandListFragment_GeneratedInjector,
            BaseProductDetailFragment_GeneratedInjector,
            BaseProductsListFragment_GeneratedInjector,
            OnlineRaffleConfirmationFragment_GeneratedInjector,
            PickupCheckoutDialogFragment_GeneratedInjector,
            ProductCategoryFilterDialog_GeneratedInjector,
            ProductCategoryFilterNextopiaDialog_GeneratedInjector,
            BaseMyAccountAddressBookListFragment_GeneratedInjector,
            BaseMyAccountInAppMessagesFragment_GeneratedInjector,
            BaseMyAccountStoreCreditFragment_GeneratedInjector,
            BaseMyAccountWishlisFragment_GeneratedInjector,
            CaptchaDialogFragment_GeneratedInjector,
            CustomCaptchaDialogFragment_GeneratedInjector,
            CartFragmentNew_GeneratedInjector,
            CheckoutFragment_GeneratedInjector,
            CMSPageByUrlKeyFragment_GeneratedInjector,
            CMSPageNewFragment_GeneratedInjector,
            LoyaltyAvailableCouponsFragment_GeneratedInjector,
            LoyaltyBalanceHistoryFragment_GeneratedInjector,
            LoyaltyCardMainFragment_GeneratedInjector,
            LoyaltyRewardsInformationFragment_GeneratedInjector,
            CommonOptionDialog_GeneratedInjector,
            CommonFilterDialogFragment_GeneratedInjector,
            NewReleasesMainV2Fragment_GeneratedInjector,
            OrderReceiptFragment_GeneratedInjector,
            OrderStoreDetailFragment_GeneratedInjector,
            OrdersMainFragment_GeneratedInjector,
            BaseCartOrderConfirmationFragment_GeneratedInjector,
            BaseOrderDetailFragment_GeneratedInjector,
            ProductDetailFragment_GeneratedInjector,
            FullScreenSliderFragment_GeneratedInjector,
            SearchCriteriaProductsFilterFragment_GeneratedInjector,
            AddToCartProgressDialog_GeneratedInjector,
            ProductSelectSizeDialogFragment_GeneratedInjector,
            ProductSelectSizeDialogWithProductFragment_GeneratedInjector,
            MyAccountSettingFragment_GeneratedInjector,
            AccountInformationFragment_GeneratedInjector,
            AccountMainListFragment_GeneratedInjector,
            BalanceHistoryDetailFragment_GeneratedInjector,
            ChangePasswordFragment_GeneratedInjector,
            CouponsCancelFragment_GeneratedInjector,
            CreateCouponsFragment_GeneratedInjector,
            DeleteAccountFragment_GeneratedInjector,
            LegacyRewardsFragment_GeneratedInjector,
            NewsLetterSubscriptionFragment_GeneratedInjector,
            NotificationSettingsFragment_GeneratedInjector,
            RewardsInformationDialog_GeneratedInjector,
            RaffleArchiveNewFragment_GeneratedInjector,
            RaffleDetailFragment_GeneratedInjector,
            RaffleListFragment_GeneratedInjector,
            RaffleLocationsSuggestionFragment_GeneratedInjector,
            RaffleWinConfirmationFragment_GeneratedInjector,
            ReviewV2AddOrderReviewFragment_GeneratedInjector,
            ReviewV2AddReviewDialogFragment_GeneratedInjector,
            ReviewV2LargeFragment_GeneratedInjector,
            SPAutocompleteFragment_GeneratedInjector,
            SPSearchFragment_GeneratedInjector,
            SPCatalogDetailFragment_GeneratedInjector,
            SPSearchFilterDialog_GeneratedInjector,
            SPSearchSortingDialog_GeneratedInjector,
            LoyaltyAlreadyLinkedFragment_GeneratedInjector,
            LoyaltyChangeAccountFragment_GeneratedInjector,
            LoyaltyLoginFragment_GeneratedInjector,
            LoyaltyOnBoardingFragment_GeneratedInjector,
            LoyaltyRegisterFragment_GeneratedInjector,
            SunbitMainFragment_GeneratedInjector,
            ShopCatalogMainFragment_GeneratedInjector,
            ShopCatalogDetailFragment_GeneratedInjector,
            StoreLocatorDetailFragmentDialog_GeneratedInjector,
            ShippingOrderFragment_GeneratedInjector,
            c_2,
            b_2,
            a_2 {
        @Override
        public abstract lp.c_2 getHiltInternalFactoryFactory();

        // These five inject methods are redeclared with concrete parameter types. Their classes
        // come from the consent, contentinfo, infoblock and pickupinfo packages, which are
        // imported together with their injectors. The methods of the other injectors are inherited
        // as those interfaces declare them.
        @Override
        public abstract void injectConsentLargeDialog(ConsentLargeDialog consentLargeDialog);

        @Override
        public abstract void injectConsentSmallDialog(ConsentSmallDialog consentSmallDialog);

        @Override
        public abstract void injectContentInfoBlockFragment(CmsBlockBottomSheet contentInfoBlockFragment);

        @Override
        public abstract void injectInfoBlockCMSFragment(CategoryBottomSheet infoBlockCMSFragment);

        @Override
        public abstract void injectPickupInfoBlockFragment(PickupStoreShippingSheet pickupInfoBlockFragment);

        // Entry point for ViewWithFragmentC, the only child component declared on FragmentC.
        public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

        // fragment() takes the fragment to inject, and build() yields c_2, which FragmentC
        // implements.
        public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            @Override
            c_2 build();

            @Override
            dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
        }
    }

    public interface ViewWithFragmentCBuilderModule {
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * View component created under a fragment. Its Builder takes the View before build(), which
     * returns g_2.
     */
    public abstract static class ViewWithFragmentC implements
            g_2,
            a_2 {
        public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
            g_2 build();

            dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
        }
    }

    /**
     * No component in this class declares a method returning kp.f_2, so this module is the only
     * place here that binds ViewModelC.Builder.
     */
    public interface ViewModelCBuilderModule {
        kp.f_2 bind(ViewModelC.Builder builder);
    }

    /**
     * View-model component. Its builder takes both a SavedStateHandle and a gp.b_2 lifecycle
     * before build().
     */
    public abstract static class ViewModelC implements
            hp.f_2,
            lp.g_2,
            a_2 {
        /**
         * Both maps are raw Map types, so their keys and values are not type-checked at this
         * level.
         */
        @Override
        public abstract Map getHiltViewModelAssistedMap();

        @Override
        public abstract Map getHiltViewModelMap();

        public interface Builder extends kp.f_2 {
            @Override
            hp.f_2 build();

            @Override
            kp.f_2 savedStateHandle(SavedStateHandle handle);

            @Override
            kp.f_2 viewModelLifecycle(gp.b_2 viewModelLifecycle);
        }
    }

    public interface ViewCBuilderModule {
        dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * View component reached from ActivityC.viewComponentBuilder(), with no fragment in its chain.
     */
    public abstract static class ViewC implements
            hp.e_2,
            a_2 {
        public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
            hp.e_2 build();

            dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
        }
    }

    public interface ServiceCBuilderModule {
        dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Service-level component. BaseFirebaseNotificationService is the only service injector
     * listed, so other services get no inject method here.
     */
    public abstract static class ServiceC implements
            BaseFirebaseNotificationService_GeneratedInjector,
            hp.d_2,
            a_2 {
        public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            @Override
            hp.d_2 build();

            @Override
            dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
        }
    }

    /**
     * The constructor is private and nothing in this class calls it, so the class only groups the
     * nested types.
     */
    private DalvomexAndroidApplications_HiltComponents() {
    }
}
