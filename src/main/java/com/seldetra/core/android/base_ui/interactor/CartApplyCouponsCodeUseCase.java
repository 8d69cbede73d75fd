/*
 * Applies a coupon code to the cart, sending it with the user token when UserStore.checkUser() is
 * true and with the guest quote id otherwise; both paths pass the service's Observable<Boolean>
 * through unchanged.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class CartApplyCouponsCodeUseCase extends UseCase<Boolean, String> {

    MagentoServiceOld magentoServiceOld;

    public CartApplyCouponsCodeUseCase(Scheduler subscribeScheduler,
                                       Scheduler observeScheduler,
                                       MagentoServiceOld magentoService) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String couponCode) {
        // Example: with checkUser() false and code "SAVE10", applyCouponCodeForGuest receives the
        // JSON media type string, UserStore.getGuestQuoteId() and "SAVE10"; with it true,
        // applyCouponCode gets the token instead of the quote id.
        if (UserStore.checkUser()) {
            return applyCodeForCartMine(couponCode);
        } else {
            return applyCodeForCartMineGuest(couponCode);
        }
    }

    /**
     * Public, so a caller can force the token path and skip the checkUser() test.
     */
    public Observable<Boolean> applyCodeForCartMine(String couponCode) {
        return magentoServiceOld.applyCouponCode("application/json", UserStore.getUserToken(), couponCode);
    }

    public Observable<Boolean> applyCodeForCartMineGuest(String couponCode) {
        return magentoServiceOld.applyCouponCodeForGuest("application/json", UserStore.getGuestQuoteId(), couponCode);
    }
}
