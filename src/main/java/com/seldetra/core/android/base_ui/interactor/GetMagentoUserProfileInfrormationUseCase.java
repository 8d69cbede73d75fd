/*
 * Loads the signed-in customer's profile. buildUseCaseObservable ignores its String argument,
 * reads the stored user token from UserStore, calls getProfileInformation and maps the response
 * into a MagentoUser with MagentoUserMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetMagentoUserProfileInfrormationUseCase extends UseCase<MagentoUser,String> {

    MagentoServiceOld magentoServiceOld;

    public GetMagentoUserProfileInfrormationUseCase(Scheduler threadExecutor,
                                                    Scheduler postExecutionThread,
                                                    MagentoServiceOld magentoServiceOld)
    {
        super(threadExecutor,postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoUser> buildUseCaseObservable(String s) {

        // The token is read each time the observable is built, so the request carries whatever
        // UserStore holds at that moment.
        String token = UserStore.getUserToken();
        return magentoServiceOld.getProfileInformation("application/json",token).map(new MagentoUserMapper());

    }
}
