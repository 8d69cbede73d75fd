package com.dalvomex.activity.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment;
import com.seldetra.core.android.auth.signIn.SignInFragment;
import com.seldetra.core.android.auth.signUp.SignUpFragment;
import com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation.OnlineRaffleConfirmationFragment;
import com.seldetra.core.android.base_ui.fragment.products.pickupCheckout.PickupCheckoutDialogFragment;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterDialog;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaDialog;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment;
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment;
import com.seldetra.core.android.product.detail.ProductDetailFragment;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterFragment;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogFragment;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment;
import com.seldetra.core.android.profile.MyAccountSettingFragment;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment;
import com.seldetra.core.android.profile.notificationSettings.NotificationSettingsFragment;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationsSuggestionFragment;
import com.seldetra.core.android.raffle.raffleWinConfirmDialog.RaffleWinConfirmationFragment;
import com.seldetra.core.android.reviews.ui.ReviewV2AddOrderReviewFragment;
import com.seldetra.core.android.reviews.ui.ReviewV2AddReviewDialogFragment;
import com.seldetra.core.android.reviews.ui.ReviewV2LargeFragment;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment;
import com.seldetra.core.android.search.search.SPSearchFragment;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment;
import com.seldetra.core.android.search.search.filter.SPSearchFilterDialog;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingDialog;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment;
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog;
import com.seldetra.core.android.trackingOrders.ui.ShippingOrderFragment;

import java.util.Objects;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.internal.Preconditions;

import category.CategoryBottomSheet;

import app.pickupstore.PickupStoreShippingSheet;

/**
 * Holds one builder and one implementation per scope. Each component keeps references to every
 * enclosing component, so bindings from a wider scope stay reachable from any narrower one.
 */
public final class DaggerDalvomexAndroidApplications_HiltComponents_SingletonC {

  /**
   * Builds the narrowest scope here. It needs the singleton, activity-retained, activity and
   * fragment components, plus the View passed to view().
   */
  public static final class ViewWithFragmentCBuilder implements DalvomexAndroidApplications_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    // Reachable from the other components; the int argument is unused.
    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int i) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * requireNonNull throws NullPointerException right at this call. build() therefore sees a null
     * view only when view() was never called.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    /**
     * Every call creates a new component. Two calls give two separate instances that share the
     * same four parent components.
     */
    @Override
    public DalvomexAndroidApplications_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * A service component hangs directly off the singleton component with no activity in between. A
   * service therefore gets only application-wide bindings plus its own Service.
   */
  public static final class ServiceCBuilder implements DalvomexAndroidApplications_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    // Reachable from the other components; the int argument is unused.
    public ServiceCBuilder(SingletonCImpl singletonCImpl, int i) {
      this(singletonCImpl);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    /**
     * service() must be called before build(). A null argument has already been rejected by
     * requireNonNull, so the check here concerns a setter that was skipped.
     */
    @Override
    public DalvomexAndroidApplications_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * A view-model component sits under the activity-retained component, not the activity component.
   * It never holds a reference to an Activity.
   */
  public static final class ViewModelCBuilder implements DalvomexAndroidApplications_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private gp.b_2 viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    // Reachable from the other components; the int argument is unused.
    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int i) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Objects.requireNonNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(gp.b_2 viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both savedStateHandle() and viewModelLifecycle() must be called first. The checks run in
     * this order, so if both are missing, the SavedStateHandle check is reached first.
     */
    @Override
    public DalvomexAndroidApplications_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, gp.b_2.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Its parent is the activity component, so a view built here cannot see fragment bindings. A
   * view that needs them has to go through ViewWithFragmentCBuilder instead.
   */
  public static final class ViewCBuilder implements DalvomexAndroidApplications_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    // Reachable from the other components; the int argument is unused.
    public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, int i) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public DalvomexAndroidApplications_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Each Activity gets its own component under the shared activity-retained component. Fragment
   * and view components built later carry this one as their activity parent.
   */
  public static final class ActivityCBuilder implements DalvomexAndroidApplications_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    // Reachable from the other components; the int argument is unused.
    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int i) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    /**
     * Fails when activity() was never called. The retained parent is fixed at construction and
     * cannot be swapped through the builder.
     */
    @Override
    public DalvomexAndroidApplications_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Each Fragment gets its own component. It needs the activity component it lives in, together
   * with that component's activity-retained and singleton parents.
   */
  public static final class FragmentCBuilder implements DalvomexAndroidApplications_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    // Reachable from the other components; the int argument is unused.
    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int i) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public DalvomexAndroidApplications_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Created from the singleton alone plus savedStateHandleHolder. It is the common parent of both
   * the activity chain and the view-model chain.
   */
  public static final class ActivityRetainedCBuilder implements DalvomexAndroidApplications_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    // Reachable from the other components; the int argument is unused.
    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int i) {
      this(singletonCImpl);
    }

    /**
     * Rejects null immediately. build() still checks the field, for the case where this setter was
     * never called.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public DalvomexAndroidApplications_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * It stores all four parents, but not the View it receives.
   */
  public static final class ViewWithFragmentCImpl extends DalvomexAndroidApplications_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self reference, so this component can be addressed in the same way as its stored parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Holds the members-injection entry points for fragments. Each entry point either forwards to
   * the method of the same name with a 2 suffix, or does nothing.
   */
  public static final class FragmentCImpl extends DalvomexAndroidApplications_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Handed to child builders, so every view-with-fragment component made here points back to
     * this same fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Returns a new builder on every call. The trailing 0 only selects the public constructor,
     * which ignores it. ViewWithFragmentCBuilder has to stay assignable to ViewWithFragmentComponentBuilder for this override
     * to compile.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }

    /**
     * The entry point holds no logic of its own. Changes to what a fragment receives belong in the
     * method with the 2 suffix.
     */
    @Override
    public void injectFullScreenSliderFragment(FullScreenSliderFragment fullScreenSliderFragment) {
      injectFullScreenSliderFragment2(fullScreenSliderFragment);
    }

    /**
     * The method name and the parameter type do not match: it takes a CategoryBottomSheet. The
     * name has to match the declaration it overrides, so renaming only one side breaks the
     * override. Nothing is injected.
     */
    @Override
    public void injectInfoBlockCMSFragment(CategoryBottomSheet categoryBottomSheet) {
    }

    @Override
    public void injectLegacyRewardsFragment(LegacyRewardsFragment legacyRewardsFragment) {
      injectLegacyRewardsFragment2(legacyRewardsFragment);
    }

    @Override
    public void injectLoyaltyAlreadyLinkedFragment(
        LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment) {
      injectLoyaltyAlreadyLinkedFragment2(loyaltyAlreadyLinkedFragment);
    }

    @Override
    public void injectLoyaltyAvailableCouponsFragment(
        LoyaltyAvailableCouponsFragment loyaltyAvailableCouponsFragment) {
      injectLoyaltyAvailableCouponsFragment2(loyaltyAvailableCouponsFragment);
    }

    @Override
    public void injectLoyaltyBalanceHistoryFragment(
        LoyaltyBalanceHistoryFragment loyaltyBalanceHistoryFragment) {
      injectLoyaltyBalanceHistoryFragment2(loyaltyBalanceHistoryFragment);
    }

    @Override
    public void injectLoyaltyCardMainFragment(LoyaltyCardMainFragment loyaltyCardMainFragment) {
      injectLoyaltyCardMainFragment2(loyaltyCardMainFragment);
    }

    @Override
    public void injectLoyaltyChangeAccountFragment(
        LoyaltyChangeAccountFragment loyaltyChangeAccountFragment) {
      injectLoyaltyChangeAccountFragment2(loyaltyChangeAccountFragment);
    }

    @Override
    public void injectLoyaltyLoginFragment(LoyaltyLoginFragment loyaltyLoginFragment) {
      injectLoyaltyLoginFragment2(loyaltyLoginFragment);
    }

    @Override
    public void injectLoyaltyOnBoardingFragment(
        LoyaltyOnBoardingFragment loyaltyOnBoardingFragment) {
      injectLoyaltyOnBoardingFragment2(loyaltyOnBoardingFragment);
    }

    @Override
    public void injectLoyaltyRegisterFragment(LoyaltyRegisterFragment loyaltyRegisterFragment) {
      injectLoyaltyRegisterFragment2(loyaltyRegisterFragment);
    }

    @Override
    public void injectLoyaltyRewardsInformationFragment(
        LoyaltyRewardsInformationFragment loyaltyRewardsInformationFragment) {
      injectLoyaltyRewardsInformationFragment2(loyaltyRewardsInformationFragment);
    }

    /**
     * The body is empty, so this fragment receives no members from this component. The override
     * still has to exist because the parent type declares it.
     */
    @Override
    public void injectMyAccountSettingFragment(MyAccountSettingFragment myAccountSettingFragment) {
    }

    @Override
    public void injectNewReleasesMainV2Fragment(
        NewReleasesMainV2Fragment newReleasesMainV2Fragment) {
      injectNewReleasesMainV2Fragment2(newReleasesMainV2Fragment);
    }

    @Override
    public void injectNewsLetterSubscriptionFragment(
        NewsLetterSubscriptionFragment newsLetterSubscriptionFragment) {
      injectNewsLetterSubscriptionFragment2(newsLetterSubscriptionFragment);
    }

    /**
     * Empty, like the other bodiless entry points here. Calling it leaves every field of the
     * fragment untouched.
     */
    @Override
    public void injectNotificationSettingsFragment(
        NotificationSettingsFragment notificationSettingsFragment) {
    }

    /**
     * Empty. The confirmation fragment gets nothing from this component, unlike
     * RaffleDetailFragment and RaffleListFragment.
     */
    @Override
    public void injectOnlineRaffleConfirmationFragment(
        OnlineRaffleConfirmationFragment onlineRaffleConfirmationFragment) {
    }

    @Override
    public void injectOrderReceiptFragment(OrderReceiptFragment orderReceiptFragment) {
      injectOrderReceiptFragment2(orderReceiptFragment);
    }

    @Override
    public void injectOrderStoreDetailFragment(OrderStoreDetailFragment orderStoreDetailFragment) {
      injectOrderStoreDetailFragment2(orderStoreDetailFragment);
    }

    @Override
    public void injectOrdersMainFragment(OrdersMainFragment ordersMainFragment) {
      injectOrdersMainFragment2(ordersMainFragment);
    }

    @Override
    public void injectPickupCheckoutDialogFragment(
        PickupCheckoutDialogFragment pickupCheckoutDialogFragment) {
      injectPickupCheckoutDialogFragment2(pickupCheckoutDialogFragment);
    }

    /**
     * As with injectInfoBlockCMSFragment, the name refers to one type but the parameter is
     * PickupStoreShippingSheet. Nothing is injected.
     */
    @Override
    public void injectPickupInfoBlockFragment(PickupStoreShippingSheet pickupStoreShippingSheet) {
    }

    /**
     * Neither product filter dialog receives members here. Both overrides are empty.
     */
    @Override
    public void injectProductCategoryFilterDialog(
        ProductCategoryFilterDialog productCategoryFilterDialog) {
    }

    @Override
    public void injectProductCategoryFilterNextopiaDialog(
        ProductCategoryFilterNextopiaDialog productCategoryFilterNextopiaDialog) {
    }

    @Override
    public void injectProductDetailFragment(ProductDetailFragment productDetailFragment) {
      injectProductDetailFragment2(productDetailFragment);
    }

    /**
     * Empty, while the variant that takes a product, just below, does forward. The two dialogs are
     * handled differently.
     */
    @Override
    public void injectProductSelectSizeDialogFragment(
        ProductSelectSizeDialogFragment productSelectSizeDialogFragment) {
    }

    @Override
    public void injectProductSelectSizeDialogWithProductFragment(
        ProductSelectSizeDialogWithProductFragment productSelectSizeDialogWithProductFragment) {
      injectProductSelectSizeDialogWithProductFragment2(productSelectSizeDialogWithProductFragment);
    }

    @Override
    public void injectRaffleArchiveNewFragment(RaffleArchiveNewFragment raffleArchiveNewFragment) {
      injectRaffleArchiveNewFragment2(raffleArchiveNewFragment);
    }

    @Override
    public void injectRaffleDetailFragment(RaffleDetailFragment raffleDetailFragment) {
      injectRaffleDetailFragment2(raffleDetailFragment);
    }

    @Override
    public void injectRaffleListFragment(RaffleListFragment raffleListFragment) {
      injectRaffleListFragment2(raffleListFragment);
    }

    /**
     * Empty, as is injectRaffleWinConfirmationFragment below. Only the archive, detail and list
     * raffle fragments forward.
     */
    @Override
    public void injectRaffleLocationsSuggestionFragment(
        RaffleLocationsSuggestionFragment raffleLocationsSuggestionFragment) {
    }

    @Override
    public void injectRaffleWinConfirmationFragment(
        RaffleWinConfirmationFragment raffleWinConfirmationFragment) {
    }

    @Override
    public void injectRestorePasswordFragment(RestorePasswordFragment restorePasswordFragment) {
      injectRestorePasswordFragment2(restorePasswordFragment);
    }

    /**
     * None of the three review fragments receive members from this component. Their overrides are
     * all empty.
     */
    @Override
    public void injectReviewV2AddOrderReviewFragment(
        ReviewV2AddOrderReviewFragment reviewV2AddOrderReviewFragment) {
    }

    @Override
    public void injectReviewV2AddReviewDialogFragment(
        ReviewV2AddReviewDialogFragment reviewV2AddReviewDialogFragment) {
    }

    @Override
    public void injectReviewV2LargeFragment(ReviewV2LargeFragment reviewV2LargeFragment) {
    }

    @Override
    public void injectRewardsInformationDialog(
        RewardsInformationDialog rewardsInformationDialog) {
      injectRewardsInformationDialog2(rewardsInformationDialog);
    }

    @Override
    public void injectSPAutocompleteFragment(SPAutocompleteFragment sPAutocompleteFragment) {
      injectSPAutocompleteFragment2(sPAutocompleteFragment);
    }

    @Override
    public void injectSPCatalogDetailFragment(SPCatalogDetailFragment sPCatalogDetailFragment) {
      injectSPCatalogDetailFragment2(sPCatalogDetailFragment);
    }

    /**
     * The search filter and sorting dialogs are empty. The search, autocomplete and catalog detail
     * fragments forward.
     */
    @Override
    public void injectSPSearchFilterDialog(SPSearchFilterDialog sPSearchFilterDialog) {
    }

    @Override
    public void injectSPSearchFragment(SPSearchFragment sPSearchFragment) {
      injectSPSearchFragment2(sPSearchFragment);
    }

    @Override
    public void injectSPSearchSortingDialog(SPSearchSortingDialog sPSearchSortingDialog) {
    }

    /**
     * Empty. This fragment receives no members from this component.
     */
    @Override
    public void injectSearchCriteriaProductsFilterFragment(
        SearchCriteriaProductsFilterFragment searchCriteriaProductsFilterFragment) {
    }

    /**
     * Empty. ShippingOrderFragment receives nothing here.
     */
    @Override
    public void injectShippingOrderFragment(ShippingOrderFragment shippingOrderFragment) {
    }

    @Override
    public void injectShopCatalogDetailFragment(
        ShopCatalogDetailFragment shopCatalogDetailFragment) {
      injectShopCatalogDetailFragment2(shopCatalogDetailFragment);
    }

    @Override
    public void injectShopCatalogMainFragment(ShopCatalogMainFragment shopCatalogMainFragment) {
      injectShopCatalogMainFragment2(shopCatalogMainFragment);
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
      injectSignInFragment2(signInFragment);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
      injectSignUpFragment2(signUpFragment);
    }

    @Override
    public void injectStoreLocatorDetailFragmentDialog(
        StoreLocatorDetailFragmentDialog storeLocatorDetailFragmentDialog) {
      injectStoreLocatorDetailFragmentDialog2(storeLocatorDetailFragmentDialog);
    }

    @Override
    public void injectSunbitMainFragment(SunbitMainFragment sunbitMainFragment) {
      injectSunbitMainFragment2(sunbitMainFragment);
    }
  }
}
