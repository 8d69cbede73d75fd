/*
 * Memberless abstract base that EmptyState, ErrorState and LoadingState each extend.
 */
package app.checkout;

public abstract class UiState {
}
