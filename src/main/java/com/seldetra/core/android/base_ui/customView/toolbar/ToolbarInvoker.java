/*
 * Runs one of ten zero-argument bodies, picked by kind: cases 0 to 8 plus a default. They forward
 * to static lambda functions, move a work item toward a foreground service, refresh a stored pair
 * of Floats, confirm a valid card form, close an address dialog, set or drive a sheet through
 * coroutines, or build a d6_2. Fields are final and set once by a constructor, so every effect
 * lands on the captured objects. Most branches return Unit.a; kinds 0 and 1 pass back the
 * delegate's result, kind 2 returns null and kind 8 a new d6_2.
 */
package com.seldetra.core.android.base_ui.customView.toolbar;

import android.content.Context;
import android.content.Intent;

import androidx.room.e0_2;
import androidx.work.impl.foreground.SystemForegroundService;

import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailPageKt;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel;
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType;

import dc.l_2;
import dc.o_2;

import i1.d0_2;
import i1.r0_2;
import i1.y0_2;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.common.o1_2;

import androidx.compose.ui.focus.FocusManager;

import checkout.ExtendPaymentMethodSelected;

import app.coroutines.b0_2;
import kotlinx.coroutines.CoroutineScope;

import app.sheet.d6_2;
import androidx.compose.material3.SwipeToDismissBoxValue;
import app.sheet.p3_2;
import app.sheet.u5_2;
import androidx.compose.material3.SheetValue;

import app.core3.j2_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.shipping.compose.k;
import app.shipping.compose.r_2;

import vb.c0_2;
import vb.d_2;

/**
 * A Function0 whose body is chosen by {@code kind}; each body reads its captured values
 * from the four object fields.
 */
public final class ToolbarInvoker implements Function0 {

    /**
     * Any value outside 0 to 8, negatives included, runs the default body.
     */
    public final int kind;
    /**
     * Slot types differ per kind and nothing is checked here; a branch casts them only inside
     * invoke(), so a wrong type surfaces there as ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General form for any kind; kind comes after the four slots.
     */
    public ToolbarInvoker(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Slots are read on every call, so a second invoke() repeats the branch's side effects unless
     * that branch checks state first, as kind 3 does.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToolbarComposeKt.ToolbarCompose$lambda2$lambda1$lambda0(
                        (BaseActivity) this.first,
                        (MutableState) this.second,
                        (MutableState) this.third,
                        (MutableState) this.fourth);
            case 1:
                return StoreLocatorDetailPageKt.StoreLocatorDetailPage$lambda$16$lambda$13$lambda$12$lambda$9$lambda$8(
                        (StoreLocatorDetailViewModel) this.first,
                        (Function1) this.second,
                        (StoreLocatorItems) this.third,
                        (State) this.fourth);
            case 2: {
                o_2 workerWrapper = (o_2) this.first;
                UUID uuid = (UUID) this.second;
                k foregroundInfo = (k) this.third;
                Context context = (Context) this.fourth;
                String uuid2 = uuid.toString();
                cc.o_2 workSpec = workerWrapper.c.b(uuid2);
                // Continues only when a WorkSpec exists for this id and its b.a() is false; a
                // missing entry or a true result throws the IllegalStateException below.
                if (workSpec != null && !workSpec.b.a()) {
                    d_2 foregroundProcessor = (d_2) workerWrapper.b;
                    // Removal from g, the lazy setup of a and the insertion into f happen under
                    // one lock on k, so code holding that lock never sees half a move.
                    synchronized (foregroundProcessor.k) {
                        r_2.c().d(d_2.l, "Moving WorkSpec (" + uuid2 + ") to the foreground");
                        // Because the wrapper is removed, a second call for the same id finds
                        // nothing in g and skips the foreground start, though the notify intent
                        // below still goes out.
                        c0_2 wrapper = (c0_2) foregroundProcessor.g.remove(uuid2);
                        if (wrapper != null) {
                            // a is created and acquired only while it is null; later moves reuse
                            // it without another acquire().
                            if (foregroundProcessor.a == null) {
                                foregroundProcessor.a = l_2.a(foregroundProcessor.b);
                                foregroundProcessor.a.acquire();
                            }
                            foregroundProcessor.f.put(uuid2, wrapper);
                            Context mAppContext = foregroundProcessor.b;
                            Intent intents = bc.b_2.c(mAppContext, o1_2.a(wrapper.a), foregroundInfo);
                            mAppContext.startForegroundService(intents);
                        }
                    }
                    cc.k generationalId = o1_2.a(workSpec);
                    String str = bc.b_2.m;
                    // Sent whenever the WorkSpec check passed, even when no wrapper was found in
                    // g; it carries the three foregroundInfo values and the id's a and b from
                    // o1_2.a(workSpec).
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                    intent.putExtra("KEY_GENERATION", generationalId.b);
                    context.startService(intent);
                    return null;
                }
                throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            case 3: {
                Float initialValue = (Float) this.first;
                d0_2 bufferedSink = (d0_2) this.second;
                Float targetValue = (Float) this.third;
                i1.c0_2 context2 = (i1.c0_2) this.fourth;
                // Rebuilds only when either input differs from stored a or c by Float.equals,
                // which compares bit patterns: stored 0.0 and 1.0 with inputs 0.0 and 1.0 change
                // nothing, inputs 0.0 and 0.5 rebuild, and 0.0 against -0.0 also counts as a
                // change. A null input throws NullPointerException; null stored values just count
                // as different.
                if (!initialValue.equals(bufferedSink.a) || !targetValue.equals(bufferedSink.c)) {
                    bufferedSink.a = initialValue;
                    bufferedSink.c = targetValue;
                    // e, the flag in j.b, g and h are all reset in the same call that updates a
                    // and c.
                    bufferedSink.e = new y0_2(context2, i1.d_2.j_2, initialValue, targetValue, null);
                    ((j2_2) bufferedSink.j.b).setValue(Boolean.TRUE);
                    bufferedSink.g = false;
                    bufferedSink.h = true;
                }
                return Unit.a;
            }
            case 4: {
                State paymentMethodState = (MutableState) this.second;
                State cardFormDataState = (MutableState) this.third;
                Function1 callback = (Function1) this.first;
                Function0 onComplete = (Function0) this.fourth;
                PaymentMethodItem value = (PaymentMethodItem) paymentMethodState.getValue();
                // Acts only when a payment method is set, its type is
                // ExtendPaymentMethodType.UNKNOWN and the card form is non-null and valid;
                // otherwise nothing happens and Unit.a is still returned.
                if (value != null && value.getType() == ExtendPaymentMethodType.UNKNOWN) {
                    CardFormData value2 = (CardFormData) cardFormDataState.getValue();
                    boolean isCardValid = false;
                    if (value2 != null && value2.isValid()) {
                        isCardValid = true;
                    }
                    if (isCardValid) {
                        // callback gets the item and form before onComplete runs.
                        callback.invoke(new ExtendPaymentMethodSelected(value, value2));
                        onComplete.invoke();
                    }
                }
                return Unit.a;
            }
            case 5: {
                Function1 onItemSelect = (Function1) this.first;
                AddressAutocompleteItem addressAutocompleteItem = (AddressAutocompleteItem) this.third;
                FocusManager controller = (FocusManager) this.fourth;
                MutableState openDialog = (MutableState) this.second;
                // The item is delivered first, then the dialog is closed, then FocusManager.a(controller)
                // runs.
                onItemSelect.invoke(addressAutocompleteItem);
                openDialog.setValue(Boolean.FALSE);
                FocusManager.a(controller);
                return Unit.a;
            }
            case 6: {
                u5_2 sheetState = (u5_2) this.first;
                r0_2 visibleState = (r0_2) this.second;
                r0_2 intermediateState = (r0_2) this.third;
                r0_2 hiddenState = (r0_2) this.fourth;
                // Mapping is second to e, third to f, fourth to c; nothing is compared, so repeats
                // just rewrite the same references.
                sheetState.e = visibleState;
                sheetState.f = intermediateState;
                sheetState.c = hiddenState;
                return Unit.a;
            }
            case 7: {
                u5_2 sheet = (u5_2) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                i1.c_2 state = (i1.c_2) this.third;
                Function0 onDismiss = (Function0) this.fourth;
                // First branch only when the current SheetValue is Expanded and the map a reached
                // through d() has a PartiallyExpanded key; any other state takes the else branch.
                if ((SheetValue) ((j2_2) (MutableState) sheet.d.g).getValue() == SheetValue.Expanded
                        && sheet.d.d().a.containsKey(SheetValue.PartiallyExpanded)) {
                    // Both b0_2.w results are dropped, and onDismiss is not used on this path.
                    b0_2.w(coroutineScope, null, null, new androidx.lifecycle.b_2(state, null, 13), 3);
                    b0_2.w(coroutineScope, null, null, new p3_2(sheet, null, 0), 3);
                } else {
                    // The only path that passes onDismiss on: it is wrapped in e0_2 and given to Z
                    // on what b0_2.w returns.
                    b0_2.w(coroutineScope, null, null, new p3_2(sheet, null, 1), 3).Z(new e0_2(4, onDismiss));
                }
                return Unit.a;
            }
            case 8: {
                SwipeToDismissBoxValue serverErrorConverter = (SwipeToDismissBoxValue) this.first;
                h5.c_2 viewModel = (h5.c_2) this.second;
                Function1 onSuccess = (Function1) this.third;
                Function1 onCancel = (Function1) this.fourth;
                return new d6_2(serverErrorConverter, viewModel, onSuccess, onCancel);
            }
            default: {
                Function1 onSearchTextChanged = (Function1) this.first;
                String searchVoiceString = (String) this.third;
                Function1 showToolbarSearchView = (Function1) this.fourth;
                MutableState openSpeechMic = (MutableState) this.second;
                // Order: the captured string goes to onSearchTextChanged, then openSpeechMic is
                // cleared, then showToolbarSearchView is called.
                onSearchTextChanged.invoke(searchVoiceString);
                openSpeechMic.setValue(Boolean.FALSE);
                showToolbarSearchView.invoke("");
                return Unit.a;
            }
        }
    }

    /**
     * kind comes last; the MutableState is the fourth parameter but is stored in second, matching
     * the Function1 and MutableState casts of case 5 and the default.
     */
    public ToolbarInvoker(Function1 function, Object third, Object fourth, MutableState second, int kind) {
        this.kind = kind;
        this.first = function;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * kind is fixed at 4; parameters run second, third, first, fourth, so the Function1 callback
     * is the third argument.
     */
    public ToolbarInvoker(MutableState second, MutableState third, Function1 first, Function0 fourth) {
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }
}
