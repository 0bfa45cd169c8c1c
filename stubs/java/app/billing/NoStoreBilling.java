package app.billing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;

import java.util.Collections;
import java.util.List;

import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

/*
 * Stand-in for the Google Play store, which Robolectric does not have (the real BillingClient finds
 * no billing service to bind, so MarketplaceBilling reports a failure). Not the app's code: the start
 * class and the tests that follow the splash put it in place of MarketplaceBilling. It answers as a
 * store where nothing was bought and nothing is offered: the state is INACTIVE, there are no plans,
 * and a purchase is refused. Nothing can make it answer paid.
 */
public final class NoStoreBilling implements BillingController {
    private final MutableLiveData<GCSubscriptionState> purchases = new MutableLiveData<>(GCSubscriptionState.INACTIVE);
    private final MutableLiveData<List<GCSubscriptionPlan>> plans = new MutableLiveData<>(Collections.emptyList());
    private final MutableLiveData<BillingResult> status = new MutableLiveData<>();

    @Override
    public void launchPurchase(Activity activity, ResultCallback resultCallback) {
        refresh();
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
    }

    @Override
    public MutableLiveData getPurchasesLiveData() {
        return purchases;
    }

    @Override
    public MutableLiveData getSubscriptionsLiveData() {
        return plans;
    }

    @Override
    public void setUpdateListener(SubscriptionUpdateListener listener) {
        // Nothing is ever bought, so there is no update to report.
    }

    @Override
    public void refresh() {
        purchases.setValue(GCSubscriptionState.INACTIVE);
        plans.setValue(Collections.emptyList());
    }

    @Override
    public MutableLiveData getStatusLiveData() {
        return status;
    }

    @Override
    public void observeUpdates(FragmentActivity activity) {
    }

    @Override
    public void showBillingUi(Activity activity) {
    }

    @Override
    public void subscribe(FragmentActivity activity, GCSubscriptionPlan plan, PurchaseCallback purchaseCallback) {
        if (purchaseCallback != null) {
            purchaseCallback.onFailure();
        }
    }

    @Override
    public GCSubscriptionState getState() {
        return GCSubscriptionState.INACTIVE;
    }
}
