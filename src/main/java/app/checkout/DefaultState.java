package app.checkout;

/**
 * Singleton subtype of ConfigRenderer, not UiState. Reuse INSTANCE.
 */
public final class DefaultState extends ConfigRenderer {
   public static final DefaultState INSTANCE = new DefaultState();
}
