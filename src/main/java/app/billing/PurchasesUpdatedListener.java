/*
 * Receives purchase updates from the billing client and hands the result and purchase list
 * unchanged to MarketplaceBilling.onPurchasesUpdated.
 */
package app.billing;

import java.util.List;

import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasesUpdatedListener implements com.android.billingclient.api.PurchasesUpdatedListener {
    public final MarketplaceBilling controller;

    public PurchasesUpdatedListener(MarketplaceBilling controller) {
        this.controller = controller;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        MarketplaceBilling controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Handles the update in a coroutine on the controller's scope (onPurchasesUpdated launches it).
        controller.onPurchasesUpdated(billingResult, purchases);
    }
}
