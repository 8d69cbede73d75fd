/*
 * Removes the coupon from the cart, calling deleteCouponCode with the user token when
 * UserStore.checkUser() is true and deleteCouponCodeForGuest with the guest quote id otherwise.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class DeleteCouponCodeUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public DeleteCouponCodeUseCase(Scheduler subscribeOnThread,
                                   Scheduler observeOnThread,
                                   MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String aBoolean) {
        // The String argument is never read; neither call is given a code, only the token or the
        // guest quote id.
        if (UserStore.checkUser()) {
            return deleteCouponForCart();
        } else {
            return deleteCouponForGuestCart();
        }
    }

    /**
     * Public and argument-free, so either path can be called directly without the checkUser()
     * test.
     */
    public Observable<Boolean> deleteCouponForCart() {
        return magentoServiceOld.deleteCouponCode(
                "application/json",
                UserStore.getUserToken()
        );
    }

    public Observable<Boolean> deleteCouponForGuestCart() {
        return magentoServiceOld.deleteCouponCodeForGuest(
                "application/json",
                UserStore.getGuestQuoteId()
        );
    }
}
