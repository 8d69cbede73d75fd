/*
 * Asks the Magento service for a customer token in exchange for a username and password. It
 * returns the token DTO as received, with no mapping step.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetUserTokenUseCase extends UseCase<MagentoTokenDTO, GetUserTokenUseCase.MagentoGetTokenParam> {

    MagentoServiceOld magentoServiceOld;

    public GetUserTokenUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoTokenDTO> buildUseCaseObservable(MagentoGetTokenParam params) {
      // The whole parameter object goes to the service as the request argument, together with a
      // JSON content type.
      return magentoServiceOld.getCustomerToken("application/json", params);
    }

    /**
     * Immutable holder for the login credentials. forUser does the same as the constructor, and
     * its first argument is stored as username.
     */
    public static final class MagentoGetTokenParam {
        private final String username;
        private final String password;

        public MagentoGetTokenParam(String name, String password) {
            this.username = name;
            this.password = password;
        }

        public static MagentoGetTokenParam forUser(String name, String password) {
            return new MagentoGetTokenParam(name, password);
        }
    }
}
