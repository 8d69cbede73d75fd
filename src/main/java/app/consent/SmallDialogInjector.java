/*
 * Declares one callback that receives a ConsentSmallDialogFragment for injection.
 */
package app.consent;

public interface SmallDialogInjector {
    void injectConsentSmallDialog(ConsentSmallDialogFragment fragment);
}
