/*
 * Exchanges a customer token plus first and last name for a MagentoTokenDTO.
 * buildUseCaseObservable hands the MagentoTokenParam straight to
 * MagentoServiceOld.getTokenByGoogle and returns that Observable without any mapping. The two
 * schedulers go to the UseCase superclass, and callers build the param holder through forToken or
 * its constructor.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetMagentoJWTGoogleTokenUseCase extends UseCase<MagentoTokenDTO, GetMagentoJWTGoogleTokenUseCase.MagentoTokenParam> {

    MagentoServiceOld magentoServiceOld;

    public GetMagentoJWTGoogleTokenUseCase(Scheduler threadExecutor,
                                           Scheduler postExecutionThread,
                                           MagentoServiceOld magentoServiceOld) {

        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;

    }

    @Override
    public Observable<MagentoTokenDTO> buildUseCaseObservable(MagentoTokenParam magentoTokenParam) {

        // No mapper is applied, so subscribers get the service's DTO as it arrives, and the param
        // object is passed along as given.
        return magentoServiceOld.getTokenByGoogle(magentoTokenParam);

    }

    /**
     * Has no getters; the three strings are set once in the constructor and nothing in this class
     * changes them afterwards.
     */
    public static final class MagentoTokenParam {

        private String customer_token;
        private String first_name;
        private String last_name;

        public MagentoTokenParam(String customer_token,
                                 String first_name,
                                 String last_name) {

            this.customer_token = customer_token;
            this.first_name = first_name;
            this.last_name = last_name;
        }

        /**
         * Static factory that gives the same result as calling the constructor with the same three
         * arguments in the same order.
         */
        public static MagentoTokenParam forToken(String customer_token,
                                                 String first_name,
                                                 String last_name) {

            return new MagentoTokenParam(customer_token, first_name, last_name);
        }
    }
}
