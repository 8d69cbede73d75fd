/*
 * Memberless abstract base that DefaultState extends, separate from UiState.
 */
package app.checkout;

public abstract class DefaultStateBase {
}
