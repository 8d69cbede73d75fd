/*
 * Captures what the large consent dialog is given (view model, login config, five callbacks and
 * the RCConsent) and, when invoked as a Compose callback, forwards them with the current Composer
 * to d_2.b, returning Unit.
 */
package app.consent;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.network.model.main.RCConsent;

import androidx.compose.runtime.Composer;
import app.core3.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsentLargeDialogContent implements Function2 {
    public final ConsentViewModel viewModel;
    public final LoginConfig loginConfig;
    public final Function0 onDismiss;
    public final Function1 onAction;
    public final Function0 onAcceptAll;
    public final Function0 onMoreInfo;
    public final Function0 onClose;
    public final RCConsent consent;

    /**
     * The trailing int parameter is not stored, so callers cannot influence the changed mask
     * through it.
     */
    public ConsentLargeDialogContent(ConsentViewModel viewModel, LoginConfig loginConfig, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, RCConsent consent, int i) {
        this.viewModel = viewModel;
        this.loginConfig = loginConfig;
        this.onDismiss = function0;
        this.onAction = function1;
        this.onAcceptAll = function02;
        this.onMoreInfo = function03;
        this.onClose = function04;
        this.consent = consent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        // No flags are stored here, so the mask is always derived from the constant 1 and the
        // incoming changed argument is ignored.
        int changedFlags = ComposeHelpers.updateChangedFlags(1);
        com.bumptech.glide.d_2.b(this.viewModel, this.loginConfig, this.onDismiss, this.onAction, this.onAcceptAll, this.onMoreInfo, this.onClose, this.consent, composerImpl, changedFlags);
        return Unit.INSTANCE;
    }
}
