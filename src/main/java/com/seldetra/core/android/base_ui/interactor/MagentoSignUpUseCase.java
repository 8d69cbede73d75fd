/*
 * Registers a new customer. forUser builds the nested parameter, a customer made of email and
 * names plus a separate password. That parameter goes to the service's signUp call, and
 * MagentoUserMapper turns the reply into a MagentoUser.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

@Deprecated
public class MagentoSignUpUseCase extends UseCase<MagentoUser, MagentoSignUpUseCase.MagentoSignUpParam> {

    MagentoServiceOld magentoServiceOld;

    public MagentoSignUpUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoUser> buildUseCaseObservable(MagentoSignUpParam magentoSignUpParam) {
        // The parameter object is sent as the request argument with a JSON content type, and the
        // mapper runs on each reply.
        return magentoServiceOld.signUp("application/json", magentoSignUpParam)
                .map(new MagentoUserMapper());
    }

    /**
     * The password is held next to the customer object, not inside it, and both fields are final.
     */
    public static final class MagentoSignUpParam {
        private final CustomerParam customer;
        private final String password;

        public MagentoSignUpParam(CustomerParam customer, String password) {
            this.customer = customer;
            this.password = password;
        }

        /**
         * The argument order is email, first name, last name, password. All four are Strings, so
         * swapping two of them still compiles.
         */
        public static MagentoSignUpParam forUser(String email, String firstName,
                                                 String lastName, String password) {

            return new MagentoSignUpParam(CustomerParam.forCustomer(email,
                    firstName, lastName), password);
        }
    }

    /**
     * Immutable holder for the customer's email and names. forCustomer does the same as the
     * constructor.
     */
    public static final class CustomerParam {
        private final String email;
        private final String firstname;
        private final String lastname;

        public CustomerParam(String email, String firstname, String lastname) {
            this.email = email;
            this.firstname = firstname;
            this.lastname = lastname;
        }

        public static CustomerParam forCustomer(String email, String firstname, String lastname) {
            return new CustomerParam(email, firstname, lastname);
        }
    }
}
