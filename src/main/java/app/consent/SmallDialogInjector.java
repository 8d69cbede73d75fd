package app.consent;

public interface SmallDialogInjector {
    void injectConsentSmallDialog(ConsentDialogFragment2 fragment);
}
