/*
 * Loads the cart totals for the current shopper and creates a guest cart first when there is none.
 * buildUseCaseObservable checks three cases in order: a signed-in user by token, a guest with a
 * stored quote id, or no cart yet. Each result passes through k_2.d before reaching the
 * subscriber.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import androidx.recyclerview.widget.k_2;

import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class GetCartTotalUseCase extends UseCase<CartTotal, String> {
    MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<CartTotal> buildUseCaseObservable(String param) {
        if (UserStore.checkUser()) {
            return getMineCartTotal();
        } else if (!UserStore.getGuestQuoteId().equalsIgnoreCase("")) {
            return getGuestCartTotal();
        }
        return getNewGuestCartTotal();
    }

    public GetCartTotalUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    public Observable<CartTotal> getGuestCartTotal() {
        String guestQuoteId = UserStore.getGuestQuoteId();
        return k_2.d(magentoServiceOld.getGuestCartTotals("application/json", guestQuoteId));
    }

    public Observable<CartTotal> getMineCartTotal() {
        return k_2.d(magentoServiceOld.getCartTotals("application/json", UserStore.getUserToken()));
    }

    public Observable<CartTotal> getNewGuestCartTotal() {
        // Stores the newly created guest quote id before loading its totals
        return magentoServiceOld.createGuestCard("application/json")
                .flatMap(guestQuoteId -> {
                    // Because this runs inside flatMap, the id is stored only after creation
                    // succeeds, so later builds see a non-empty id and take the getGuestCartTotal
                    // branch.
                    UserStore.setGuestQuoteId(guestQuoteId);
                    return k_2.d(magentoServiceOld.getGuestCartTotals("application/json", guestQuoteId));
                });
    }
}
