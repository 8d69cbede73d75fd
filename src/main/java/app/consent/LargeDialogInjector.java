/*
 * Declares one callback that receives a ConsentDialogFragment for injection.
 */
package app.consent;

public interface LargeDialogInjector {
    void injectConsentLargeDialog(ConsentDialogFragment fragment);
}
