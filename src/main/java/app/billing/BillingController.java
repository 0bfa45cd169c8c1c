package app.billing;

import android.app.Activity;

import androidx.fragment.app.t_2;
import androidx.lifecycle.i0_2;

import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

/**
 * Billing operations; the i0_2 getters return observable holders for purchases, subscriptions and
 * status.
 */
public interface BillingController {
    void launchPurchase(Activity activity, ResultCallback resultCallback);

    i0_2 getPurchasesLiveData();

    i0_2 getSubscriptionsLiveData();

    void setUpdateListener(o4.g_2 listener);

    void refresh();

    i0_2 getStatusLiveData();

    void observeUpdates(t_2 activity);

    void showBillingUi(Activity activity);

    void subscribe(t_2 activity, GCSubscriptionPlan plan, PurchaseCallback purchaseCallback);

    GCSubscriptionState getState();
}
