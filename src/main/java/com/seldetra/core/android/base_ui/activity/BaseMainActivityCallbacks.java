/*
 * Bundles the payment, task and fragment result callbacks for a BaseMainActivity into one object.
 * Each callback forwards its argument, together with the stored activity, to a static handler on
 * BaseMainActivity. The card, Google Pay and PayPal callbacks and the fragment result listener
 * ignore classId; only onComplete reads it. One instance can therefore be registered under several
 * callback interfaces, and the Task handler it reaches depends on the id it was built with.
 */
package com.seldetra.core.android.base_ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.braintreepayments.api.card.CardResult;
import com.braintreepayments.api.card.CardTokenizeCallback;
import com.braintreepayments.api.googlepay.GooglePayLauncherCallback;
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthRequest;
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthRequestCallback;
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthResult;
import com.braintreepayments.api.googlepay.GooglePayResult;
import com.braintreepayments.api.googlepay.GooglePayTokenizeCallback;
import com.braintreepayments.api.paypal.PayPalPaymentAuthCallback;
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequest;
import com.braintreepayments.api.paypal.PayPalResult;
import com.braintreepayments.api.paypal.PayPalTokenizeCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class BaseMainActivityCallbacks implements PayPalPaymentAuthCallback, GooglePayPaymentAuthRequestCallback, OnCompleteListener, PayPalTokenizeCallback, GooglePayTokenizeCallback, CardTokenizeCallback, FragmentResultListener, GooglePayLauncherCallback {
    // Selects which task completion handler onComplete forwards to.
    public final int classId;
    /**
     * The activity is held strongly, so it stays reachable for as long as anything registered
     * still holds this object.
     */
    public final BaseMainActivity activity;

    public BaseMainActivityCallbacks(BaseMainActivity baseMainActivity, int i) {
        this.classId = i;
        this.activity = baseMainActivity;
    }

    /**
     * The results arrive as bundle then key, while the handler takes key then bundle, so the
     * arguments are swapped to match.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public void b(Bundle bundle, String str) {
        BaseMainActivity.onFragmentResultReceived(this.activity, str, bundle);
    }

    @Override // com.braintreepayments.api.card.CardTokenizeCallback
    public void onCardResult(CardResult cardResult) {
        BaseMainActivity.onCardResult(this.activity, cardResult);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Only the value 2 reaches onTaskComplete. A value of 0, 1 or any other id goes to
        // onAsyncTaskComplete, so a new id needs its own case here.
        switch (this.classId) {
            case 2:
                BaseMainActivity.onTaskComplete(this.activity, task);
                return;
            default:
                BaseMainActivity.onAsyncTaskComplete(this.activity, task);
                return;
        }
    }

    /**
     * The Google Pay launch result, auth request and tokenize result come through three callbacks,
     * and each goes to its own BaseMainActivity handler.
     */
    @Override // com.braintreepayments.api.googlepay.GooglePayLauncherCallback
    public void onGooglePayLauncherResult(GooglePayPaymentAuthResult googlePayPaymentAuthResult) {
        BaseMainActivity.onGooglePayLauncherResult(this.activity, googlePayPaymentAuthResult);
    }

    @Override // com.braintreepayments.api.googlepay.GooglePayPaymentAuthRequestCallback
    public void onGooglePayPaymentAuthRequest(GooglePayPaymentAuthRequest googlePayPaymentAuthRequest) {
        BaseMainActivity.onGooglePayPaymentAuthRequest(this.activity, googlePayPaymentAuthRequest);
    }

    @Override // com.braintreepayments.api.googlepay.GooglePayTokenizeCallback
    public void onGooglePayResult(GooglePayResult googlePayResult) {
        BaseMainActivity.onGooglePayResult(this.activity, googlePayResult);
    }

    /**
     * The PayPal auth request and the tokenize result likewise go to separate handlers.
     */
    @Override // com.braintreepayments.api.paypal.PayPalPaymentAuthCallback
    public void onPayPalPaymentAuthRequest(PayPalPaymentAuthRequest payPalPaymentAuthRequest) {
        BaseMainActivity.onPayPalPaymentAuthRequest(this.activity, payPalPaymentAuthRequest);
    }

    @Override // com.braintreepayments.api.paypal.PayPalTokenizeCallback
    public void onPayPalResult(PayPalResult payPalResult) {
        BaseMainActivity.onPayPalResult(this.activity, payPalResult);
    }
}
