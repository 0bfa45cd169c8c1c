/*
 * A single-method callback that hands implementers the SubscriptionPurchase of a completed
 * purchase.
 */
package app.billing;

/**
 * Told about a subscription the user has just bought (BillingController.setUpdateListener).
 */
public interface SubscriptionUpdateListener {
    void onSubscriptionUpdated(SubscriptionPurchase purchase);
}
