/*
 * Error kinds for ErrorDialogFragment, which singles out TECHNICAL_ISSUES and NETWORK_ISSUES.
 */
package app.error.dialog;

public enum ErrorType {
    TECHNICAL_ISSUES,
    NETWORK_ISSUES,
    MESSAGE_POLICY_VIOLATION,
    UNAUTHORIZED,
    SUBSCRIPTION_REQUIRED
}
