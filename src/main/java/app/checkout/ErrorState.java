/*
 * Stateless UiState subtype; reuse the shared INSTANCE rather than constructing one.
 */
package app.checkout;

public final class ErrorState extends UiState {
   public static final ErrorState INSTANCE = new ErrorState();
}
