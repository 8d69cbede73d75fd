// Stand-in for the restore-credential controller of an older androidx.credentials:credentials-play-services-auth
// (the served 1.6.0 has it under controllers.blockstore.createrestorecredential instead); written from the
// app's one call site, a success listener that hands the task result to a Kotlin function through this
// R8-named helper.
package androidx.credentials.playservices.controllers.CreateRestoreCredential;

import kotlin.jvm.functions.Function1;

public final class CredentialProviderCreateRestoreCredentialController {
    private CredentialProviderCreateRestoreCredentialController() {
    }

    public static void $r8$lambda$PWpXC_WFflJN10L7fjRfjhOx76g(Function1<Object, ?> callback, Object result) {
        callback.invoke(result);
    }
}
