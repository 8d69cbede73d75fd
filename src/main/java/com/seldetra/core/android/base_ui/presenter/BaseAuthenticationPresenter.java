/*
 * Runs email/password, Google and Facebook sign-in and sign-up against remote use cases and
 * reports results to a BaseAuthenticationView. setView must be called before any entry method,
 * because each one calls showLoading on that view. Email sign-in runs getUserToken into
 * MagentoTokenObserver, and Google runs getGoogleUserTokenByJWT into the same observer. Facebook
 * runs the LoginButton callback, then signInFacebook, then MagentoFacebookTokenObserver; on error
 * code 1004 that observer fetches the Graph profile and calls signUpLoginAndPass.
 * UserMagentoSignUpObserver then signs in again, and the two needConfirm flags carry which flow is
 * running across these asynchronous steps and choose the analytics events.
 */
package com.seldetra.core.android.base_ui.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetMagentoFacebookTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoJWTGoogleTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.GetUserTokenUseCase;
import com.seldetra.core.android.base_ui.interactor.MagentoSignUpUseCase;
import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.base_ui.view.BaseAuthenticationView;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.Constant;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;


public class BaseAuthenticationPresenter implements BasePresenter {
    private final AnalyticsHelper analyticsHelper;
    private final ErrorHandler errorHandler;
    private BaseAuthenticationView authenticationView;
    private final GetUserTokenUseCase getUserTokenUseCase;
    private final MagentoSignUpUseCase magentoSignUpUseCase;
    private final GetMagentoFacebookTokenUseCase getMagentoFacebookTokenUseCase;
    private final GetMagentoJWTGoogleTokenUseCase getMagentoJWTGoogleTokenUseCase;

    /**
     * Flow flags shared by all three observers: set when a Google or Facebook attempt starts, read
     * to pick analytics events and the post-sign-up path, and cleared on most failure paths.
     */
    private boolean needConfirmGooglePlus = false;
    private boolean needConfirmFacebook = false;

    /**
     * Values kept between asynchronous steps: email and password let UserMagentoSignUpObserver
     * sign in after an email sign-up, and the names start empty so a Graph profile without them
     * sends empty names.
     */
    String savedEmail = "";
    String savedPassword = "";
    String savedFirstName = "";
    String savedLastName = "";
    /**
     * Stays null until a Facebook login succeeds; signInFacebook dereferences it, so that method
     * is only safe to reach after loginResultFacebookCallback.onSuccess.
     */
    AccessToken savedFacebookToken = null;

    /**
     * Receives the activity results forwarded by confirmFacebook and dispatches them to
     * loginResultFacebookCallback.
     */
    CallbackManager facebookCallbackManager;

    private String errorSignInLoginAndPass = "";
    private String errorSignUpLoginAndPass = "";

    /**
     * Builds every use case with RxJava's single-thread scheduler plus the Android main thread,
     * all on the activity's old service, and reads the two error texts once from resources.
     */
    public BaseAuthenticationPresenter(BaseLoginActivity activity, String clientKeyGoogle) {
        this.analyticsHelper = activity.getAnalyticsHelper();
        this.errorHandler = activity.getErrorHandler();
        this.facebookCallbackManager = CallbackManager.Factory.create();
        this.getUserTokenUseCase = new GetUserTokenUseCase(Schedulers.single(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.magentoSignUpUseCase = new MagentoSignUpUseCase(Schedulers.single(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.getMagentoFacebookTokenUseCase = new GetMagentoFacebookTokenUseCase(Schedulers.single(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());

        this.getMagentoJWTGoogleTokenUseCase = new GetMagentoJWTGoogleTokenUseCase(Schedulers.single(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());

        errorSignInLoginAndPass = activity.getString(R.string.error_sing_in_login_and_pass);
        errorSignUpLoginAndPass = activity.getString(R.string.error_sign_up_login_and_pass);
    }

    /**
     * Handles token responses for email/password login and Google JWT login. The analytics event
     * logged on success follows the Google flag.
     */
    public final class MagentoTokenObserver extends DefaultObserver<MagentoTokenDTO> {
        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return authenticationView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            authenticationView.showError(getParsedNetworkError().getMessage());
            // Both flags are cleared so a later attempt starts from no flow.
            needConfirmFacebook = false;
            needConfirmGooglePlus = false;
            authenticationView.hideLoading();
        }

        @Override
        public void onNext(MagentoTokenDTO magentoTokenDTO) {
            super.onNext(magentoTokenDTO);
            authenticationView.hideLoading();

            // Only two codes act here: the success constant stores the session and confirms, and
            // 1004 shows the sign-in error. Any other code only hides loading.
            switch (magentoTokenDTO.getError()) {
                case Constant.AuthentificationConstant.ERROR_CODE_ALL_OK:
                    // The token and every profile field are copied into UserStore before the view
                    // is told, so screens opened by confirmReceiveMagentoToken see the new user.
                    UserStore.setUserToken(magentoTokenDTO.getToken());

                    MagentoUser userMagento = new MagentoUserMapper().apply(magentoTokenDTO.getCustomerData());

                    UserStore.setUserEmail(userMagento.getEmail());
                    UserStore.setMyStoreCode(userMagento.getMyStoreCode());
                    UserStore.setUserLastName(userMagento.getLastName());
                    UserStore.setUserFirstName(userMagento.getFirstName());
                    UserStore.setUserUID(userMagento.getUid());
                    UserStore.setUserRewardsPointBalance(userMagento.getRewardPointBalanceText());
                    UserStore.setUserRewardsCurrency(userMagento.getRewardCurrencyAmountText());
                    UserStore.setUserLoyaltyActivated(userMagento.getLoyaltyCardActive());
                    UserStore.setUserId(userMagento.getId());
                    UserStore.setGreenRewardsUserStatus(userMagento.getGreenRewardsStatus());
                    UserStore.setSunbitUserStatus(userMagento.getSunbitEnabled());

                    if (isNeedConfirmGooglePlus()) {
                        // Cleared here so a later email sign-in is not logged as a Google login.
                        needConfirmGooglePlus = false;
                        analyticsHelper.eventLogInGooglePlus(true, userMagento.getEmail());
                    } else {
                        analyticsHelper.eventLogInEmailAndPass(true, userMagento.getEmail());
                    }

                    authenticationView.confirmReceiveMagentoToken();

                    break;
                // Also ends the Google flow so the flag does not leak into the next attempt.
                case 1004:
                    needConfirmGooglePlus = false;
                    authenticationView.showError(errorSignInLoginAndPass);
                    break;
            }
        }
    }

    public final class MagentoFacebookTokenObserver extends DefaultObserver<MagentoTokenDTO> {
        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return authenticationView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            authenticationView.showError(getParsedNetworkError().getMessage());
            // Failure events are logged only for the flow that was running; the empty string
            // stands in for the unknown email.
            if (isNeedConfirmFacebook()) {
                analyticsHelper.eventLogInFacebook(false, "");
            }
            if (isNeedConfirmGooglePlus()) {
                analyticsHelper.eventLogInGooglePlus(false, "");
            }
            needConfirmFacebook = false;
            needConfirmGooglePlus = false;
            authenticationView.hideLoading();
        }

        @Override
        public void onNext(MagentoTokenDTO magentoTokenDTO) {
            super.onNext(magentoTokenDTO);
            authenticationView.hideLoading();

            // Success needs a non-null response, a non-null token and the success code. A null
            // response falls through to the final else branch.
            if (magentoTokenDTO != null && magentoTokenDTO.getToken() != null && magentoTokenDTO.getError() == Constant.AuthentificationConstant.ERROR_CODE_ALL_OK) {
                UserStore.setUserToken(magentoTokenDTO.getToken());

                MagentoUser userMagento = new MagentoUserMapper().apply(magentoTokenDTO.getCustomerData());

                UserStore.setUserEmail(userMagento.getEmail());
                UserStore.setMyStoreCode(userMagento.getMyStoreCode());
                UserStore.setUserLastName(userMagento.getLastName());
                UserStore.setUserFirstName(userMagento.getFirstName());
                UserStore.setUserUID(userMagento.getUid());
                UserStore.setUserRewardsPointBalance(userMagento.getRewardPointBalanceText());
                UserStore.setUserRewardsCurrency(userMagento.getRewardCurrencyAmountText());
                UserStore.setUserLoyaltyActivated(userMagento.getLoyaltyCardActive());
                UserStore.setUserId(userMagento.getId());
                UserStore.setGreenRewardsUserStatus(userMagento.getGreenRewardsStatus());
                UserStore.setSunbitUserStatus(userMagento.getSunbitEnabled());

                if (isNeedConfirmFacebook()) {
                    analyticsHelper.eventLogInFacebook(true, userMagento.getEmail());
                }
                if (isNeedConfirmGooglePlus()) {
                    analyticsHelper.eventLogInGooglePlus(true, userMagento.getEmail());
                }

                authenticationView.confirmReceiveMagentoToken();
            } else if (magentoTokenDTO != null && magentoTokenDTO.getError() == 1004) {

                // No Magento account for this Facebook user yet: fetch the profile and sign up
                GraphRequest request = GraphRequest.newMeRequest(savedFacebookToken, (object, response) -> {
                    try {
                        // Missing name fields keep the previously saved values, while a missing
                        // email makes getString throw a JSON exception and lands in the catch
                        // block.
                        if (object.has("first_name")) {
                            savedFirstName = object.getString("first_name");
                        }
                        if (object.has("last_name")) {
                            savedLastName = object.getString("last_name");
                        }
                        savedEmail = object.getString("email");

                        // needConfirmFacebook is still true here, so UserMagentoSignUpObserver
                        // will call signInFacebook again rather than use the generated password.
                        signUpLoginAndPass(
                                savedEmail,
                                savedFirstName,
                                savedLastName,
                                UtilFunction.generateMagentoPassword(12)
                        );

                    } catch (Exception e) {
                        // Any failure reading the profile ends the Facebook session locally and at
                        // the SDK, and the user sees a cancellation message.
                        UserStore.isActiveFaceBookSession(false);
                        needConfirmFacebook = false;
                        needConfirmGooglePlus = false;

                        LoginManager.getInstance().logOut();
                        authenticationView.hideLoading();
                        authenticationView.showError("Action canceled");
                    }
                });

                // Restricts the Graph response to the three profile fields read in the callback
                // above.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "last_name ,first_name, email");
                request.setParameters(parameters);
                request.executeAsync();
            } else {
                // Any other code logs out of Facebook so the next button press starts a fresh
                // login.
                LoginManager.getInstance().logOut();
                needConfirmFacebook = false;
                needConfirmGooglePlus = false;
                authenticationView.showError(errorSignUpLoginAndPass);
            }
        }
    }

    public final class UserMagentoSignUpObserver extends DefaultObserver<MagentoUser> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return authenticationView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            authenticationView.showError(getParsedNetworkError().getMessage());
            // A failed account creation from the Facebook flow drops the Facebook session too.
            if (needConfirmFacebook) {
                LoginManager.getInstance().logOut();
            }
            needConfirmFacebook = false;
            needConfirmGooglePlus = false;
            authenticationView.hideLoading();
        }

        @Override
        public void onNext(MagentoUser magentoUser) {
            super.onNext(magentoUser);

            authenticationView.hideLoading();
            // The flag, left set by signInFacebook, tells a Facebook-triggered sign-up from an
            // email one. For example, code 1004 leads to Graph, then sign-up, then signInFacebook
            // with the same saved token.
            if (needConfirmFacebook) {
                analyticsHelper.eventSignUpFacebook(true, magentoUser.getEmail());
                signInFacebook();    //sign in in our service from facebook
            } else {
                analyticsHelper.eventSignUpEmailAndPass(true, magentoUser.getEmail());
                // Uses the credentials stored by signUpLoginAndPass, so a new email account is
                // signed in right away.
                getUserToken(savedEmail, savedPassword);
            }

        }

    }

    /**
     * Sets the Google flag before running the use case so MagentoTokenObserver logs a Google login
     * on success; the sign-up event is logged at the start, whatever the result.
     */
    public void getGoogleUserTokenByJWT(String idToken, String authCode, String userId, String emailUser) {
        authenticationView.showLoading();
        needConfirmGooglePlus = true;
        analyticsHelper.eventSignUpGoogle(true, emailUser);
        getMagentoJWTGoogleTokenUseCase.execute(new MagentoTokenObserver(),
                GetMagentoJWTGoogleTokenUseCase.MagentoTokenParam.forToken(idToken, authCode, userId));
    }

    /**
     * Registered on the LoginButton by setupFacebookButton and fired only after confirmFacebook
     * forwards the activity result.
     */
    FacebookCallback<LoginResult> loginResultFacebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            UserStore.isActiveFaceBookSession(true);

            // Saved before signInFacebook, which reads this token to build its request.
            savedFacebookToken = loginResult.getAccessToken();
            signInFacebook();  // sign in Facebook on magento
        }

        @Override
        public void onCancel() {
            UserStore.isActiveFaceBookSession(false);
            // Only the Google flag is cleared on cancel or error.
            needConfirmGooglePlus = false;

            authenticationView.hideLoading();
            authenticationView.showError("Action canceled");
        }

        @Override
        public void onError(FacebookException error) {
            UserStore.isActiveFaceBookSession(false);
            needConfirmGooglePlus = false;

            authenticationView.hideLoading();
            authenticationView.showError(error.getMessage());
        }

    };

    /**
     * Must be called from the host's onActivityResult; without it the Facebook callbacks never
     * run.
     */
    public void confirmFacebook(int requestCode, int resultCode, Intent data) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void destroy() {
        // The view is dropped and each of the four use cases disposed; after this, an entry method
        // would fail on the null view.
        this.authenticationView = null;
        this.getUserTokenUseCase.dispose();
        this.magentoSignUpUseCase.dispose();
        this.getMagentoFacebookTokenUseCase.dispose();
        this.getMagentoJWTGoogleTokenUseCase.dispose();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    public void setView(BaseAuthenticationView view) {
        this.authenticationView = view;
    }

    /**
     * Calls UserStore.resetUser first and marks the Facebook flow, clearing the Google one, so
     * both observers route and log as Facebook.
     */
    public void signInFacebook() {
        UserStore.resetUser();
        needConfirmFacebook = true;
        needConfirmGooglePlus = false;
        authenticationView.showLoading();
        getMagentoFacebookTokenUseCase.execute(new MagentoFacebookTokenObserver(),
                GetMagentoFacebookTokenUseCase.MagentoTokenParam.forToken(savedFacebookToken.getToken()));
    }

    /**
     * Calls UserStore.resetUser, then saves the email and password so the sign-up observer can
     * request a token with them afterwards. The flow flags are left untouched, which keeps the
     * Facebook path intact.
     */
    public void signUpLoginAndPass(String emailUser, String firstName, String lastName, String password) {
        UserStore.resetUser();

        savedEmail = emailUser;
        savedPassword = password;

        authenticationView.showLoading();
        magentoSignUpUseCase.execute(new UserMagentoSignUpObserver(),
                MagentoSignUpUseCase.MagentoSignUpParam.forUser(
                        emailUser,
                        firstName,
                        lastName,
                        password));

    }

    /**
     * Results go to MagentoTokenObserver, which logs an email login unless the Google flag is set.
     */
    public void getUserToken(String emailUser, String password) {
        authenticationView.showLoading();
        getUserTokenUseCase.execute(new MagentoTokenObserver(),
                GetUserTokenUseCase.MagentoGetTokenParam.forUser(emailUser, password));
    }

    /**
     * setFragment makes the login result arrive at that fragment's onActivityResult, which then
     * has to call confirmFacebook.
     */
    public void setupFacebookButton(LoginButton button, Fragment fragment) {
        button.setPermissions("public_profile", "email");
        button.setFragment(fragment);
        button.registerCallback(facebookCallbackManager, loginResultFacebookCallback);
    }

    /**
     * Requests the same permissions; the result goes to the hosting activity, which must forward
     * it through confirmFacebook.
     */
    public void setupFacebookButton(LoginButton button) {
        button.setPermissions("public_profile", "email");
        button.registerCallback(facebookCallbackManager, loginResultFacebookCallback);
    }

    private boolean isNeedConfirmGooglePlus() {
        return needConfirmGooglePlus;
    }

    private boolean isNeedConfirmFacebook() {
        return needConfirmFacebook;
    }

}
