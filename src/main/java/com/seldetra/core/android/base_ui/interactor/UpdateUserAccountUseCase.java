/*
 * Sends updated profile fields for the signed-in user to the Magento service and maps the reply
 * into a MagentoUser. The request data is a CustomerParam holding email, first name and last name.
 * An UpdateUserParam wraps it under a customer field. forUser builds both layers in one call.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

@Deprecated
public class UpdateUserAccountUseCase extends UseCase<MagentoUser, UpdateUserAccountUseCase.UpdateUserParam> {

    MagentoServiceOld magentoServiceOld;

    public UpdateUserAccountUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoUser> buildUseCaseObservable(UpdateUserParam data) {

        // The whole UpdateUserParam goes to the service together with the token read from
        // UserStore. A guest with no token cannot use this path meaningfully.
        return magentoServiceOld.updateProfileInformation("application/json", UserStore.getUserToken(), data)
                .map(new MagentoUserMapper());
    }

    /**
     * Wraps the profile values in a single customer field, giving the update data a nested shape.
     */
    public final static class UpdateUserParam {
        private final CustomerParam customer;

        public UpdateUserParam(CustomerParam customer) {
            this.customer = customer;
        }

        /**
         * Convenience factory that builds the inner CustomerParam and wraps it, so callers need
         * only the three strings.
         */
        public static UpdateUserParam forUser(String email, String firstName, String lastName) {

            return new UpdateUserParam(
                    CustomerParam.forCustomer(email, firstName, lastName)
            );
        }
    }

    /**
     * Field names are the lowercase firstname and lastname, while the factory parameters use camel
     * case. The values are copied into them unchanged.
     */
    public final static class CustomerParam {
        private final String email;
        private final String firstname;
        private final String lastname;

        public CustomerParam(String email, String firstname, String lastname) {
            this.email = email;
            this.firstname = firstname;
            this.lastname = lastname;
        }

        public static CustomerParam forCustomer(String email, String firstName, String lastname) {
            return new CustomerParam(email, firstName, lastname);
        }

    }
}
