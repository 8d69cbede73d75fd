/*
 * Changes the logged-in user's password through MagentoServiceOld, which reports the outcome as a
 * Boolean. UserChangePasswordParam carries the current and new passwords as the request body.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class UserChangePasswordUseCase extends UseCase<Boolean,
        UserChangePasswordUseCase.UserChangePasswordParam> {

    MagentoServiceOld magentoServiceOld;

    public UserChangePasswordUseCase(Scheduler threadExecutor, Scheduler postExecutionThread,
                                    MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * The token is read from UserStore each time the observable is built, with no user check, so
     * the service receives whatever token is stored at that moment.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(UserChangePasswordParam userChangePasswordParam) {
        String token = UserStore.getUserToken();
        return magentoServiceOld.changeUserPassword("application/json", token, userChangePasswordParam);
    }

    /**
     * Immutable. Neither password is checked here for null, emptiness or equality, so any such
     * rule must be applied before forParam is called.
     */
    public static final class UserChangePasswordParam {

        private final String currentPassword;
        private final String newPassword;

        public UserChangePasswordParam(String currentPassword, String newPassword) {
            this.currentPassword = currentPassword;
            this.newPassword = newPassword;
        }

        public static UserChangePasswordParam forParam(String currentPassword, String newPassword) {
            return new UserChangePasswordParam(currentPassword, newPassword);
        }
    }


}
