/*
 * Declares the abstract Hilt component types for the application, one per scope: singleton,
 * activity-retained, activity, fragment, view, view-with-fragment, view-model and service. The
 * interfaces each class implements set two things for that level: which Android classes it has
 * inject methods for, and which entry points hand out child builders. A Hilt manager casts a
 * parent component to one of those entry points, calls its builder method, passes in the Android
 * object and calls build(). The builder modules pair each nested Builder with the base builder
 * type that the entry points return.
 */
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
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesFragment_GeneratedInjector;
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

import app.cms.block.CmsBlockBottomSheet;
import app.cms.block.ContentInfoBlockInjector;
import app.consent.ConsentDialogFragment;
import app.consent.ConsentSmallDialogFragment;
import app.consent.LargeDialogInjector;
import app.consent.SmallDialogInjector;
import app.pickupstore.PickupInfoBlockInjector;
import app.pickupstore.PickupStoreShippingSheet;
import category.CategoryBottomSheet;
import category.InfoBlockCmsInjector;




import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;


/**
 * Holds the component hierarchy for the application. Each nested component hands out the builder
 * for the level below it: SingletonC for ActivityRetainedC and ServiceC, ActivityRetainedC for
 * ActivityC, ActivityC for FragmentC and ViewC, and FragmentC for ViewWithFragmentC. ViewModelC is
 * built through its own builder module. Every component also implements GeneratedComponent.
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
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            SingletonComponent,
            GeneratedComponent {
        /**
         * The raw Set return type still overrides the parameterized method of
         * FragmentGetContextFixEntryPoint under Java's return-type rules, which is how
         * FragmentGetContextFix reads this value from the root component.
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
        /**
         * The parameter is the subtype and the return type is its supertype, so a binding with
         * this signature can only hand back the same builder object; changing either type breaks
         * that relation.
         */
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Component for state that survives activity recreation; it is the parent of ActivityC, and
     * its lifecycle object is reachable through the lifecycle entry point it implements.
     */
    public abstract static class ActivityRetainedC implements
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityRetainedComponent,
            GeneratedComponent {
        /**
         * Returns the base builder type; callers get the concrete ActivityC.Builder only through
         * ActivityCBuilderModule, so that binding must stay in place.
         */
        @Override
        public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

        /**
         * Gives code that holds only this component, cast to the lifecycle entry point, the
         * lifecycle object of the retained scope.
         */
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

        /**
         * The savedStateHandleHolder setter returns dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder, not Builder, so a chain continues on
         * the base type. The build() override narrows the result to ActivityRetainedComponent, which
         * ActivityRetainedC implements.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
            /**
             * Callers get the component as ActivityRetainedComponent and must cast it to reach
             * entry points such as ActivityComponentBuilderEntryPoint.
             */
            @Override
            ActivityRetainedComponent build();

            /**
             * The holder is the only input this Builder declares besides build(); it links saved
             * state to the retained component being built.
             */
            @Override
            dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
        }
    }

    /**
     * Pairs ActivityC.Builder with the type that ActivityRetainedC.activityComponentBuilder()
     * returns.
     */
    public interface ActivityCBuilderModule {
        /**
         * ActivityC.Builder extends ActivityComponentBuilder, which is what makes this
         * parameter-to-return pairing type-check.
         */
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
            ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent {
        /**
         * Comes from FragmentComponentManager.FragmentComponentBuilderEntryPoint; fragments of any
         * of the three activities get their FragmentC builders from here.
         */
        @Override
        public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

        /**
         * FragmentC declares the same InternalFactoryFactory type, so the activity and fragment levels return one
         * factory type.
         */
        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        /**
         * Entry point for ViewC, which is a view component with no fragment. ViewCBuilderModule
         * binds ViewC.Builder to this dagger.hilt.android.internal.builders.ViewComponentBuilder type.
         */
        public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

        /**
         * activity() is the only input this builder takes before build(). build() yields ActivityComponent,
         * which ActivityC implements.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            /**
             * Returns the base builder type, so a chained build() call resolves to the base
             * builder's declaration rather than this Builder's override.
             */
            @Override
            dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);

            /**
             * The result is ActivityComponent, so a manager casts it to reach the inject methods
             * of the three activities or the fragment and view builder entry points.
             */
            @Override
            ActivityComponent build();
        }
    }

    /**
     * Pairs FragmentC.Builder with the type that ActivityC.fragmentComponentBuilder() returns.
     */
    public interface FragmentCBuilderModule {
        /**
         * Holds only while FragmentC.Builder keeps extending FragmentComponentBuilder.
         */
        dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Fragment-level component: a fragment or dialog can be injected here only if its injector
     * interface appears in this list. Besides those injectors, it implements the five injector
     * interfaces from the app.cms, app.consent, app.pickupstore and category packages,
     * FragmentEntryPoint for view-model factories, and the entry point that hands out
     * view-with-fragment builders.
     */
    public abstract static class FragmentC implements
            ContentInfoBlockInjector,
            InfoBlockCmsInjector,
            PickupInfoBlockInjector,
            LargeDialogInjector,
            SmallDialogInjector,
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
            RewardsRulesFragment_GeneratedInjector,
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
            FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent {
        // Reached through DefaultViewModelFactories.FragmentEntryPoint, so a fragment gets its
        // view-model factory from its own component, not from the activity's.
        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        // These five inject methods are redeclared with the concrete classes their injectors take
        // (the consent dialogs, the CMS/category/pickup information sheets).
        @Override
        public abstract void injectConsentLargeDialog(ConsentDialogFragment consentLargeDialog);

        // An override must keep the exact parameter type of the interface method; if
        // SmallDialogInjector declared another type, this would become an overload and @Override
        // would fail to compile.
        @Override
        public abstract void injectConsentSmallDialog(ConsentSmallDialogFragment consentSmallDialog);

        // Declared by ContentInfoBlockInjector; the parameter is the CmsBlockBottomSheet class
        // from app.cms.block.
        @Override
        public abstract void injectContentInfoBlockFragment(CmsBlockBottomSheet contentInfoBlockFragment);

        // Declared by InfoBlockCmsInjector; the parameter is CategoryBottomSheet from the category
        // package.
        @Override
        public abstract void injectInfoBlockCMSFragment(CategoryBottomSheet infoBlockCMSFragment);

        // Declared by PickupInfoBlockInjector; the parameter is PickupStoreShippingSheet from
        // app.pickupstore.
        @Override
        public abstract void injectPickupInfoBlockFragment(PickupStoreShippingSheet pickupInfoBlockFragment);

        // Has no @Override, yet it still implements the method of
        // ViewWithFragmentComponentBuilderEntryPoint; views created under a fragment get their
        // builders here.
        public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

        // fragment() takes the fragment to inject, and build() yields FragmentComponent, which FragmentC
        // implements.
        public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            /**
             * Returns FragmentComponent, so callers cast the result to FragmentC's injector
             * interfaces before calling an inject method.
             */
            @Override
            FragmentComponent build();

            /**
             * Returns the base builder type, so the chain continues on FragmentComponentBuilder
             * before build().
             */
            @Override
            dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
        }
    }

    /**
     * Pairs ViewWithFragmentC.Builder with the type that
     * FragmentC.viewWithFragmentComponentBuilder() returns.
     */
    public interface ViewWithFragmentCBuilderModule {
        /**
         * Valid only while ViewWithFragmentC.Builder extends ViewWithFragmentComponentBuilder.
         */
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * View component created under a fragment. Its Builder takes the View before build(), which
     * returns ViewWithFragmentComponent.
     */
    public abstract static class ViewWithFragmentC implements
            ViewWithFragmentComponent,
            GeneratedComponent {
        public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
            /**
             * Narrows the base builder's build() result to ViewWithFragmentComponent, which
             * ViewWithFragmentC implements.
             */
            ViewWithFragmentComponent build();

            /**
             * Returns the base builder type, as the setters on the other Builders do.
             */
            dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
        }
    }

    /**
     * No component in this class declares a method returning ViewModelComponentBuilder, so this module is the only
     * place here that binds ViewModelC.Builder.
     */
    public interface ViewModelCBuilderModule {
        /**
         * Pairs ViewModelC.Builder with ViewModelComponentBuilder, the type the view-model factory
         * code works with.
         */
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * View-model component. Its builder takes both a SavedStateHandle and a ViewModelLifecycle
     * before build().
     */
    public abstract static class ViewModelC implements
            ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        /**
         * Raw Map return type; HiltViewModelFactory reads it through ViewModelFactoriesEntryPoint
         * to find view models that need assisted creation.
         */
        @Override
        public abstract Map getHiltViewModelAssistedMap();

        /**
         * Companion map for view models created without assisted parameters; it is read through
         * the same entry point as the assisted map.
         */
        @Override
        public abstract Map getHiltViewModelMap();

        /**
         * One Builder takes two inputs, and a fresh component comes from it for each view model
         * being created.
         */
        public interface Builder extends ViewModelComponentBuilder {
            /**
             * The result is ViewModelComponent, which callers cast to ViewModelFactoriesEntryPoint
             * to read the two maps.
             */
            @Override
            ViewModelComponent build();

            /**
             * The handle passed here is the SavedStateHandle that view models in this component
             * receive.
             */
            @Override
            ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

            /**
             * The lifecycle object passed here is the one view models in this component receive.
             */
            @Override
            ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
        }
    }

    /**
     * Pairs ViewC.Builder with the type that ActivityC.viewComponentBuilder() returns.
     */
    public interface ViewCBuilderModule {
        /**
         * Holds only while ViewC.Builder extends ViewComponentBuilder.
         */
        dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Implements only ViewComponent and GeneratedComponent, so this class adds no inject methods
     * for views attached directly to an activity.
     */
    public abstract static class ViewC implements
            ViewComponent,
            GeneratedComponent {
        public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
            /**
             * Narrows the result to ViewComponent, which ViewC implements.
             */
            ViewComponent build();

            /**
             * The view is the only input before build(); the setter returns the base type for
             * chaining.
             */
            dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
        }
    }

    /**
     * Pairs ServiceC.Builder with the type that SingletonC.serviceComponentBuilder() returns.
     */
    public interface ServiceCBuilderModule {
        /**
         * Valid only while ServiceC.Builder extends ServiceComponentBuilder.
         */
        dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Service-level component; BaseFirebaseNotificationService is the only service with an inject
     * method here, so another service needs its injector added to this list.
     */
    public abstract static class ServiceC implements
            BaseFirebaseNotificationService_GeneratedInjector,
            ServiceComponent,
            GeneratedComponent {
        /**
         * The service is the only input this Builder takes before build().
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            /**
             * Callers cast the returned ServiceComponent to the service's injector interface
             * before injecting.
             */
            @Override
            ServiceComponent build();

            /**
             * Returns the base builder type, so chaining continues on ServiceComponentBuilder.
             */
            @Override
            dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
        }
    }

    /**
     * Private constructor: the outer class only groups the nested types and cannot be instantiated
     * from outside.
     */
    private DalvomexAndroidApplications_HiltComponents() {
    }
}
