package app.checkout;

/**
 * Stateless singleton. Reuse INSTANCE instead of creating instances.
 */
public final class LoadingState extends UiState {
   public static final LoadingState INSTANCE = new LoadingState();
}
