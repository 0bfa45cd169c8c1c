/*
 * Declares the contract a billing backend fulfils: a readiness check, two deprecated asynchronous
 * queries that answer through Play Billing listeners, and a hook run once connected.
 */
package billing;

import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

public abstract class BillingListener {

    public abstract boolean isReady();

    @Deprecated
    public abstract void queryPurchases(String skuType, PurchaseHistoryResponseListener listener);

    @Deprecated
    public abstract void querySkuDetails(SkuDetailsParams params, SkuDetailsResponseListener callback);

    public abstract void onConnected();
}
