/*
 * Packs the arguments of one of several composable functions into a single Function2, so the
 * Compose runtime can call it later with a Composer and an integer. The constructor stores a first
 * value, two object slots, two ints and a case number. invoke casts the slots back to the
 * parameter types of the chosen target and passes along the Composer and the unboxed second
 * argument. Cases 0 to 8 return what their target returns, while cases 9 and 10 call a target with
 * no result and return Unit.
 */
package com.seldetra.core.android.auth;

import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductRelatedBundleUIKt;
import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter;
import com.seldetra.core.android.cart.model.RewardsEarn;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.checkout.ShippingType;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationPageKt;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderPageKt;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel;
import com.seldetra.core.android.product.model.Category;
import com.seldetra.core.android.product.model.ProductItemMV;
import com.seldetra.core.android.product.ui.ProductsUIKt;
import com.seldetra.core.android.profile.changePassword.ChangePasswordUIKt;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import w1.h0_2;

/* Shared two-argument lambda; $case selects which composable restart call is made. */
public final class AuthComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 9 come from the six-argument constructors. Any
     * other value, including the 10 set by the five-argument constructor, falls to the default
     * branch.
     */
    public final int $case;
    /**
     * A Modifier in every case except the default branch, where it is passed on as a plain Object.
     */
    public final Object first;
    /**
     * Cast to a different type in each case, so the value stored here must match the case given to
     * the constructor.
     */
    public final Object third;
    /**
     * Read as a Function0 in cases 0, 4 and 5, and as the case's data or callback type elsewhere.
     * A mismatched value fails with ClassCastException only when invoke runs.
     */
    public final Object second;
    /**
     * firstInt and secondInt are passed unchanged to the targets of cases 0 to 8.
     */
    public final int firstInt;
    public final int secondInt;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        // arg0 must be the Composer and arg1 a boxed Integer. Other types fail the casts, and a
        // null arg1 fails on unboxing.
        switch (this.$case) {
            case 0:
                return AuthComponentsKt.PasswordEditText$lambda$9((Modifier) this.first, (Function0) this.second, (BaseAuthenticationPresenter) this.third, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 1:
                return ProductRelatedBundleUIKt.recomposeRelatedBundleProduct((Modifier) this.first, (ProductItemMV) this.second, (ProductPageListener) this.third, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 2:
                return CheckoutUIKt.recomposeRewardsEarn((Modifier) this.first, (RewardsEarn) this.second, (MagentoUser) this.third, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 3:
                return CheckoutUIKt.recomposeShippingType((Modifier) this.first, (Function1) this.second, (ShippingType) this.third, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 4:
                // The view model comes from third and the callback from second, which is the
                // layout the first constructor fills.
                return LoyaltyRewardsInformationPageKt.recomposeLoyaltyRewardsInformationPage((Modifier) this.first, (LoyaltyRewardsInformationViewModel) this.third, (Function0) this.second, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 5:
                return FullScreenSliderPageKt.recomposeFullScreenSliderPage((Modifier) this.first, (FullScreenSliderViewModel) this.third, (Function0) this.second, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 6:
                return ProductsUIKt.recomposeProductList((Modifier) this.first, (List) this.second, (Function2) this.third, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 7:
                return ChangePasswordUIKt.recomposeChangePassword((Modifier) this.first, (ChangePasswordViewModel) this.second, (Function1) this.third, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 8:
                return ShopCatalogPageKt.recomposeCategory((Modifier) this.first, (Category) this.second, (Function1) this.third, this.firstInt, this.secondInt, (Composer) arg0, ((Integer) arg1).intValue());
            case 9:
                // Here firstInt has its low bit set before going through u2.j.A, and secondInt is
                // passed last unchanged. For example, firstInt 6 becomes 7 before the call.
                s1.c_2.a((Modifier) this.first, (j3.e_2) this.second, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.third, (Composer) arg0, u2.j.A(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            default:
                // Reached for case 10 and for any unlisted value. The first value is passed
                // untyped, firstInt comes second in the call, and only secondInt is combined with
                // 1 before u2.j.A.
                w1.j.b(this.first, this.firstInt, (h0_2) this.second, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.third, (Composer) arg0, u2.j.A(this.secondInt | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Puts the view model in third and the Function0 in second, the slots that cases 4 and 5 read.
     * The case number is the last argument.
     */
    public AuthComposeLambda(Modifier modifier, CoroutinesViewModel coroutinesViewModel, Function0 function0, int i, int i2, int i3) {
        this.$case = i3;
        this.first = modifier;
        this.third = coroutinesViewModel;
        this.second = function0;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * General form: obj goes to second and obj2 to third, so callers must order them the way the
     * chosen case casts them.
     */
    public AuthComposeLambda(Modifier modifier, Object obj, Object obj2, int i, int i2, int i3) {
        this.$case = i3;
        this.first = modifier;
        this.second = obj;
        this.third = obj2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Fixes the case at 10, so invoke always takes its default branch with these values.
     */
    public AuthComposeLambda(Object first, int firstInt, h0_2 second, androidx.compose.runtime.internal.ComposableLambdaImpl third, int secondInt) {
        this.$case = 10;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.secondInt = secondInt;
    }
}
