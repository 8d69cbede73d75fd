/*
 * Applies a gift card code to the cart, wrapping the single code in a list inside
 * ApplyGiftCardParam and sending it with either the user token or the guest quote id.
 * buildUseCaseObservable picks the path by UserStore.checkUser(); both paths build the body the
 * same way and return the service's Observable<Boolean> unchanged.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

public class CartApplyGiftCardUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public CartApplyGiftCardUseCase(Scheduler subscribeOnThread,
                                    Scheduler observeOnThread,
                                    MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String giftCardCode) {
        // Example: a signed-in user applying "GC-1" goes to applyGiftCardMine with the token; a
        // guest goes to applyGiftCardGuest with the guest quote id, and both get the same body.
        if (UserStore.checkUser()) {
            return applyGiftCardForMine(giftCardCode);
        } else {
            return applyGiftCardForGuest(giftCardCode);
        }
    }

    public Observable<Boolean> applyGiftCardForGuest(String giftCardCode) {
        return magentoServiceOld.applyGiftCardGuest("application/json",
                UserStore.getGuestQuoteId(),
                ApplyGiftCardParam.forGiftCardParam(giftCardCode));
    }

    public Observable<Boolean> applyGiftCardForMine(String giftCardCode) {
        return magentoServiceOld.applyGiftCardMine("application/json",
                UserStore.getUserToken(),
                ApplyGiftCardParam.forGiftCardParam(giftCardCode));
    }

    public static final class ApplyGiftCardParam {
        private final GiftCardAccountData giftCardAccountData;

        public ApplyGiftCardParam(GiftCardAccountData giftCardAccountData) {
            this.giftCardAccountData = giftCardAccountData;
        }

        /**
         * Builds a fresh one-element list on each call; for "GC-1" the result holds
         * giftCardAccountData whose gift_cards is ["GC-1"]. A null code is added as a null
         * element, not rejected.
         */
        public static ApplyGiftCardParam forGiftCardParam(String giftCardCode) {
            List<String> list = new ArrayList<>();
            list.add(giftCardCode);

            GiftCardAccountData giftCardAccountData = new GiftCardAccountData(list);
            return new ApplyGiftCardParam(giftCardAccountData);
        }
    }

    public static final class GiftCardAccountData {
        /**
         * Keeps the list it is given by reference; there is no getter, so nothing in this code
         * reads it back.
         */
        private final List<String> gift_cards;

        public GiftCardAccountData(List<String> gift_cards) {
            this.gift_cards = gift_cards;
        }
    }
}
