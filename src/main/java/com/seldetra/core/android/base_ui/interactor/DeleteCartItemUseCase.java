/*
 * Removes one item from the cart and maps the service response into a DeleteItemResult. A
 * signed-in user's cart is addressed by their token. A guest cart is addressed by the guest quote
 * id. Both paths use the same mapper, so callers get the same result type either way.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.cart.DeleteCartItemMapper;
import com.seldetra.core.android.cart.legacy.DeleteItemResult;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class DeleteCartItemUseCase extends UseCase<DeleteItemResult, Integer> {
    MagentoServiceOld magentoServiceOld;

    public DeleteCartItemUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<DeleteItemResult> buildUseCaseObservable(Integer itemId) {
        // The choice is made each time the observable is built. If the login state changes between
        // builds, the next execution targets the other cart.
        if (UserStore.checkUser())
            return deleteMineCartItem(itemId);
        else return deleteGuestCartItem(itemId);
    }

    public Observable<DeleteItemResult> deleteMineCartItem(Integer id) {
        // Sends the customer token and the item id. DeleteCartItemMapper turns the service reply
        // into a DeleteItemResult.
        return magentoServiceOld.deleteItemFromMineCart("application/json", UserStore.getUserToken(), id)
                .map(new DeleteCartItemMapper());
    }

    public Observable<DeleteItemResult> deleteGuestCartItem(Integer id) {
        // The guest quote id stands in for the token, so it must already be set in UserStore
        // before a guest deletes an item.
        return magentoServiceOld.deleteItemFromGuestCart("application/json", UserStore.getGuestQuoteId(), id)
                .map(new DeleteCartItemMapper());
    }
}
