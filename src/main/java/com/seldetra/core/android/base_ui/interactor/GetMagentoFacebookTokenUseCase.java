/*
 * Trades a Facebook access token for a Magento customer token. The caller wraps the Facebook token
 * in a MagentoTokenParam, and the whole object is handed to the service as the request, which then
 * emits a MagentoTokenDTO.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Use case for facebook authorization, return magento token
 */
public class GetMagentoFacebookTokenUseCase extends
        UseCase<MagentoTokenDTO, GetMagentoFacebookTokenUseCase.MagentoTokenParam> {

    MagentoServiceOld magentoServiceOld;

    public GetMagentoFacebookTokenUseCase(Scheduler subscribeScheduler,
                                          Scheduler observeScheduler,
                                          MagentoServiceOld magentoServiceOld) {

        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoTokenDTO> buildUseCaseObservable(MagentoTokenParam param) {
        // The param object is sent as it is, so its one field is all the request carries.
        return magentoServiceOld.getTokenByFacebook(param);
    }

    /**
     * Holds the Facebook token in customer_token, its only field, which is set once on
     * construction and has no getter.
     */
    public static final class MagentoTokenParam {

        private String customer_token;

        public MagentoTokenParam(String FB_Token) {
            this.customer_token = FB_Token;
        }

        /**
         * Does the same as the constructor; it gives call sites a named factory.
         */
        public static MagentoTokenParam forToken(String FB_Token) {
            return new MagentoTokenParam(FB_Token);
        }

    }

}
