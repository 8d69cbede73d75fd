package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.UserStore;

import rp.l_2;
import rp.x_2;

/**
 * Loads the signed-in customer's profile and maps it to MagentoUser.
 */
public class GetMagentoUserProfileInfrormationUseCase extends UseCase<MagentoUser,String> {

    MagentoServiceOld magentoServiceOld;

    public GetMagentoUserProfileInfrormationUseCase(x_2 threadExecutor,
                                                    x_2 postExecutionThread,
                                                    MagentoServiceOld magentoServiceOld)
    {
        super(threadExecutor,postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<MagentoUser> buildUseCaseObservable(String s) {

        // The token is read from UserStore each time the observable is built, so a change of user
        // between builds is picked up.
        String token = UserStore.getUserToken();
        return magentoServiceOld.getProfileInformation("application/json",token).map(new MagentoUserMapper());

    }
}
