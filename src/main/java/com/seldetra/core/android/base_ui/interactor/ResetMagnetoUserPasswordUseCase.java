/*
 * Requests a password reset for an email address and emits the Boolean the service returns.
 * buildUseCaseObservable sends the UserResetParam with "application/json" and makes no user check,
 * so it needs no token.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;

@Deprecated
public class ResetMagnetoUserPasswordUseCase extends UseCase<Boolean, ResetMagnetoUserPasswordUseCase.UserResetParam> {
    MagentoServiceOld magentoServiceOld;

    public ResetMagnetoUserPasswordUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {

        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(UserResetParam userResetParam) {
        return magentoServiceOld.resetPassword("application/json", userResetParam);

    }


    /**
     * Request body holding an email and a template name; forEmail fixes the template to
     * "email_reset", while the public constructor accepts any template.
     */
    public static final class UserResetParam {

        private final String email;
        private final String template;

        public UserResetParam(String email, String template) {
            this.email = email;
            this.template = template;
        }

        public static UserResetParam forEmail(String email) {
            return new UserResetParam(email, "email_reset");
        }

    }
}
