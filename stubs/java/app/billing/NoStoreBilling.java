package app.billing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;

import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

/*
 * Stand-in for the Google Play store, which Robolectric does not have (the real BillingClient finds
 * no billing service to bind, so MarketplaceBilling reports a failure). Not the app's code: the start
 * class and the tests that follow the splash put it in place of MarketplaceBilling. It answers as a
 * store where nothing was bought: it offers the plans the app asks the store for (product "boost_2",
 * its weekly, monthly and yearly base plans, as MarketplaceBilling reads them), the state is
 * INACTIVE, and every purchase is refused. Nothing can make it answer paid.
 */
public final class NoStoreBilling implements BillingController {
    private final MutableLiveData<GCSubscriptionState> purchases = new MutableLiveData<>(GCSubscriptionState.INACTIVE);
    private final List<GCSubscriptionPlan> offered = Arrays.asList(
            plan("boost-2-weekly", GCSubscriptionPlan.SubscriptionPeriod.WEEKLY, 4.99),
            plan("boost-2-monthly", GCSubscriptionPlan.SubscriptionPeriod.MONTHLY, 9.99),
            plan("boost-2-yearly", GCSubscriptionPlan.SubscriptionPeriod.YEARLY, 39.99));
    private final MutableLiveData<List<GCSubscriptionPlan>> plans = new MutableLiveData<>(offered);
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
        plans.setValue(offered);
    }

    /** A base plan of "boost_2" in US dollars, with no store payload (nothing can be bought with it). */
    private static GCSubscriptionPlan plan(String basePlanId, GCSubscriptionPlan.SubscriptionPeriod period, double price) {
        return new GCSubscriptionPlan(basePlanId, period, price, Currency.getInstance("USD"), null);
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
