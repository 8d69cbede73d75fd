/*
 * Removes a gift card code from the cart, sending the code with the user token when
 * UserStore.checkUser() is true and with the guest quote id otherwise, and returns the service's
 * Observable<Boolean> unchanged.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class DeleteGiftCardUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public DeleteGiftCardUseCase(Scheduler subscribeOnThread,
                                 Scheduler observeOnThread,
                                 MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String giftCardCode) {
        // Example: a guest removing "GC-1" triggers deleteGiftCardGuest with the JSON media type
        // string, the guest quote id and "GC-1". The code is passed as a bare string, unlike
        // CartApplyGiftCardUseCase, which wraps it in a list body.
        if (UserStore.checkUser()) {
            return deleteGiftCardForMine(giftCardCode);
        } else {
            return deleteGiftCardForGuest(giftCardCode);
        }
    }

    public Observable<Boolean> deleteGiftCardForGuest(String giftCardCode) {
        return magentoServiceOld.deleteGiftCardGuest("application/json",
                UserStore.getGuestQuoteId(),
                giftCardCode);
    }

    public Observable<Boolean> deleteGiftCardForMine(String giftCardCode) {
        return magentoServiceOld.deleteGiftCard("application/json",
                UserStore.getUserToken(),
                giftCardCode);
    }
}
