/*
 * Stateless UiState subtype shared through its single INSTANCE field.
 */
package app.checkout;

public final class EmptyState extends UiState {
   public static final EmptyState INSTANCE = new EmptyState();
}
