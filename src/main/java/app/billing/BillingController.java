/*
 * Declares the billing operations callers use: starting purchases and plan subscriptions with
 * result callbacks, refreshing, observing updates, showing billing UI and reading the current
 * state.
 */
package app.billing;

import android.app.Activity;

import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

/**
 * Billing operations; the MutableLiveData getters return observable holders for purchases, subscriptions and
 * status.
 */
public interface BillingController {
    void launchPurchase(Activity activity, ResultCallback resultCallback);

    /**
     * The holders are untyped MutableLiveData, so readers must cast the values they observe.
     */
    MutableLiveData getPurchasesLiveData();

    MutableLiveData getSubscriptionsLiveData();

    void setUpdateListener(SubscriptionUpdateListener listener);

    void refresh();

    MutableLiveData getStatusLiveData();

    void observeUpdates(FragmentActivity activity);

    void showBillingUi(Activity activity);

    void subscribe(FragmentActivity activity, GCSubscriptionPlan plan, PurchaseCallback purchaseCallback);

    GCSubscriptionState getState();
}
