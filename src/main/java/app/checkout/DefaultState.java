package app.checkout;

/**
 * Singleton subtype of DefaultStateBase, not UiState. Reuse INSTANCE.
 */
public final class DefaultState extends DefaultStateBase {
   public static final DefaultState INSTANCE = new DefaultState();
}
