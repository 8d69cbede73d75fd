/*
 * Merges a guest cart into the signed-in user's cart. It fetches the guest cart and the user
 * profile in parallel, combines the guest cart id with the user id into a MergeParam, and sends
 * the merge request with the stored user token. The merged cart, mapped to a ShoppingCart, is the
 * single item emitted.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper;
import com.seldetra.core.android.base_ui.model.ShoppingCart;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.BiFunction;

public class CartMergingUseCase extends UseCase<ShoppingCart, String> {
    MagentoServiceOld magentoServiceOld;

    public CartMergingUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<ShoppingCart> buildUseCaseObservable(String guestCartId) {
        // zip waits for one item from each source before merging; if either request fails, the
        // merge request is never sent and the error is emitted.
        return Observable.zip(getGuestShoppingCart(guestCartId), getUserProfile(), new BiFunction<ShoppingCart, MagentoUserDTO, ShoppingCart>() {
            @Override
            public ShoppingCart apply(ShoppingCart shoppingCart, MagentoUserDTO magentoUserDTO) throws Exception {
                // The user id is turned into a String for Customer, while the cart id stays an int
                // in Quote.
                MergeParam param = MergeParam.forParam(shoppingCart.getCartId(), String.valueOf(magentoUserDTO.getId()));
                // blockingFirst runs the merge request synchronously on the thread that delivers
                // the zipped pair and returns its first mapped cart.
                return (ShoppingCart) magentoServiceOld.mergeGuestAndMineCart("application/json", UserStore.getUserToken(), param).map(new ShoppingCartMapper()).blockingFirst();
            }
        });
    }

    public Observable<MagentoUserDTO> getUserProfile() {
        return magentoServiceOld.getProfileInformation("application/json", UserStore.getUserToken());
    }

    public Observable<ShoppingCart> getGuestShoppingCart(String guestQuoteId) {
        return magentoServiceOld.getGuestShoppingCart("application/json", guestQuoteId).map(new ShoppingCartMapper());
    }

    public static final class MergeParam {
        private final Quote quote;

        public MergeParam(Quote quote) {
            this.quote = quote;
        }

        /**
         * Builds the body as a quote holding the customer id and the cart id.
         */
        public static MergeParam forParam(int cartId, String customerId) {
            Customer customer = new Customer(customerId);
            Quote quote = new Quote(customer, cartId);
            return new MergeParam(quote);
        }
    }

    public static final class Quote {
        private final Customer customer;
        private final int id;

        public Quote(Customer customer, int id) {
            this.customer = customer;
            this.id = id;
        }
    }

    public static final class Customer {
        private final String id;

        public Customer(String id) {
            this.id = id;
        }
    }
}
