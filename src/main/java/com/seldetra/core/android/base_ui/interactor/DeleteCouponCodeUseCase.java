package com.seldetra.core.android.base_ui.interactor;

import reactive.EventStream;
import reactive.TaskScheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class DeleteCouponCodeUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public DeleteCouponCodeUseCase(TaskScheduler subscribeOnThread,
                                   TaskScheduler observeOnThread,
                                   MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    /**
     * The argument is never read. The coupon is removed by cart, not by code, and the cart is
     * chosen by UserStore.checkUser().
     */
    @Override
    public EventStream<Boolean> buildUseCaseObservable(String aBoolean) {
        if (UserStore.checkUser()) {
            return deleteCouponForCart();
        } else {
            return deleteCouponForGuestCart();
        }
    }

    public EventStream<Boolean> deleteCouponForCart() {
        return magentoServiceOld.deleteCouponCode(
                "application/json",
                UserStore.getUserToken()
        );
    }

    /**
     * Sends the stored guest quote id as is. Nothing here creates a guest cart when none is
     * stored.
     */
    public EventStream<Boolean> deleteCouponForGuestCart() {
        return magentoServiceOld.deleteCouponCodeForGuest(
                "application/json",
                UserStore.getGuestQuoteId()
        );
    }
}
