package app.billing;

import ha.Intrinsics;

import java.util.List;

import plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl;

/**
 * Forwards purchase updates from the billing client to the controller.
 */
public final class PurchasesUpdatedListener implements a3.m_2 {
    public final GCBillingControllerImpl controller;

    public PurchasesUpdatedListener(GCBillingControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void a(com.android.billingclient.api.c billingResult, List purchases) {
        GCBillingControllerImpl controller = this.controller;
        Intrinsics.f(controller, "this$0");
        Intrinsics.f(billingResult, "billingResult");
        // Handles the update in a coroutine on the controller's scope.
        kotlinx.coroutines.g_2.b(controller.scope, null, 0, new GCBillingControllerImpl.PurchasesUpdatedLambda(billingResult, purchases, controller, null), 3);
    }
}
