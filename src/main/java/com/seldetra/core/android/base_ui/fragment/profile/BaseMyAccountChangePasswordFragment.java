/*
 * Change-password screen: on submit it checks three password fields and passes the current and new
 * password to a MyAccountChangePasswordPresenter, which gets this fragment as its view and reports
 * loading, errors, success or a login prompt through the callbacks here. The view binding exists
 * from onCreateView to onDestroyView. The presenter is built in initView, resumed and paused with
 * the fragment, and destroyed in onDestroy. A confirmed change shows a success snackbar and then
 * leaves the screen.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import com.google.android.material.snackbar.Snackbar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.MyAccountChangePasswordPresenter;
import com.seldetra.core.android.base_ui.view.MyAccountChagnePasswordView;
import com.seldetra.core.android.databinding.FragmentMyAccountChangePasswordBinding;
import com.seldetra.core.android.utils.UtilFunction;


public class BaseMyAccountChangePasswordFragment extends Hilt_BaseMyAccountChangePasswordFragment implements MyAccountChagnePasswordView {
    public static final String TAG = "tag_my_account_change_password";
    /**
     * Non-null only between onCreateView and onDestroyView, and every view callback in this class
     * dereferences it.
     */
    private FragmentMyAccountChangePasswordBinding binding;

    private MyAccountChangePasswordPresenter passwordPresenter;
    protected BaseNavigator baseNavigator;

    private void initListener(){
        binding.myAccountChangePasswordSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first field that is empty after trimming, so
                // one tap shows one error; with both current and new fields blank, only the
                // current field is flagged.
                if (binding.myAccountCurrentPassword.getText().toString().trim().equalsIgnoreCase("")){
                    binding.myAccountCurrentPassword.setError("This field can not be blank");
                } else if (binding.myAccountNewPassword.getText().toString().trim().equalsIgnoreCase("")){
                    binding.myAccountNewPassword.setError("This field can not be blank");
                } else if (binding.myAccountConfirmPassword.getText().toString().trim().equalsIgnoreCase("")){
                    binding.myAccountConfirmPassword.setError("This field can not be blank");
                } else {
                    // The untrimmed text is what gets sent, so leading or trailing spaces stay
                    // part of the password; trimming only drives the blank checks above.
                    String oldPass = binding.myAccountCurrentPassword.getText().toString();
                    String newPass = binding.myAccountNewPassword.getText().toString();
                    String confirmPWd = binding.myAccountConfirmPassword.getText().toString();
                    // Exact, case-sensitive comparison, so "Abc" and "abc" count as different.
                    if (!newPass.equals(confirmPWd)) {
                        binding.myAccountConfirmPassword.setError("Passwords do not match");
                    } else {
                        // Outcomes come back through confirmChangePassword, showError or
                        // openLogin, since the presenter was constructed with this fragment as its
                        // view.
                        passwordPresenter.changePassword(oldPass, newPass);
                    }
                }
            }
        });
    }

    public BaseMyAccountChangePasswordFragment() {
        // Required empty public constructor
    }

    public static BaseMyAccountChangePasswordFragment newInstance() {
        // An empty Bundle is attached; this class reads no arguments from it.
        Bundle args = new Bundle();

        BaseMyAccountChangePasswordFragment fragment = new BaseMyAccountChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentMyAccountChangePasswordBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (passwordPresenter != null) {
            passwordPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped after the view is destroyed, so the fragment, which can outlive its view, holds
        // no view references.
        binding = null;
    }

    public void initView(View view) {
        // Assumes the host activity is a BaseActivity; any other host fails this cast.
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        initListener();
        UtilFunction.setupParent(requireActivity(), view);
        // initView runs on every onCreateView, so a presenter left from an earlier view is
        // destroyed before its replacement is built.
        if (passwordPresenter != null) {
            passwordPresenter.destroy();
        }
        passwordPresenter = new MyAccountChangePasswordPresenter(this, (BaseActivity) requireActivity());
    }

    private void showSuccessfulPaswordChanged(){
        // A duration of -1 is Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(binding.mainViews, getString(R.string.password_successful_changed), -1);
        snackbar.getView().setBackgroundColor(Color.parseColor("#8eb740"));
        View view = snackbar.getView();
        // The text view is looked up by the Material library's id so its text can be set to black
        // on the custom background.
        TextView tv = view.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(Color.BLACK);
        snackbar.show();
    }

    @Override
    public void showError(String s) {
        Snackbar snackbar = Snackbar.make(binding.mainViews, s, -1);
        snackbar.show();
    }

    @Override
    public void confirmChangePassword() {
        showSuccessfulPaswordChanged();
        // The snackbar is shown first, then the inherited backScreen leaves this screen.
        backScreen();
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true,
            true, false);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        passwordPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        passwordPresenter.pause();
    }

    @Override
    public void openLogin() {
        ((BaseActivity) requireActivity()).showLoginDialog(
            (BaseActivity) requireActivity(),
            ((BaseActivity) requireActivity()).getString(
                R.string.error_account_401_unauthorized), 229);
    }
}
