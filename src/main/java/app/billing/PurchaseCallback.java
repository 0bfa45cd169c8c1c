/*
 * Two no-argument signals, one for failure and one for success.
 */
package app.billing;

public interface PurchaseCallback {

    void onFailure();

    void onSuccess();
}
