/*
 * Reloads the current cart totals as a CartTotal, choosing the signed-in or guest request when the
 * stream is built. Both paths call magentoServiceOld with the literal "application/json" as first
 * argument and map the reply with CartTotalMapper. The guest path needs a quote id already held in
 * UserStore, and the signed-in path needs a user token.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.CartTotalMapper;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class RecoveryFastShoppingCartUseCase extends UseCase<CartTotal, String> {

    private MagentoServiceOld magentoServiceOld;

    public RecoveryFastShoppingCartUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn, MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * Guest path: the cart is identified only by the stored guest quote id, and no user token is
     * sent.
     */
    public Observable<CartTotal> recovertFastShoppingCartGuest() {
        String quoteId = UserStore.getGuestQuoteId();
        return magentoServiceOld.recoveryGuestShoppingCart("application/json",
                quoteId).map(new CartTotalMapper());
    }

    public Observable<CartTotal> recoveryFastShppoingCartMine() {
        return magentoServiceOld.recoveryShopingCartMine(
                "application/json",
                UserStore.getUserToken()).map(new CartTotalMapper());
    }

    @Override
    public Observable<CartTotal> buildUseCaseObservable(String params) {
        // The String params are ignored; the branch depends only on UserStore.checkUser() at the
        // moment the stream is built.
        if (UserStore.checkUser()) {
            return recoveryFastShppoingCartMine();
        } else {
            return recovertFastShoppingCartGuest();
        }
    }
}
