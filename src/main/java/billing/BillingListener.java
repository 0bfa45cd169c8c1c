package billing;

import com.android.billingclient.api.SkuDetailsParams;

public abstract class BillingListener {

    /**
     * Callers check this before making queries.
     */
    public abstract boolean isReady();

    /**
     * Kept only for existing callers.
     */
    @Deprecated
    public abstract void queryPurchases(String skuType, PurchaseHistoryListener listener);

    @Deprecated
    public abstract void querySkuDetails(SkuDetailsParams params, SkuDetailsResponseCallback callback);

    public abstract void onConnected();
}
