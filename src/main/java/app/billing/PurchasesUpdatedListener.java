package app.billing;

import java.util.List;

import plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl;
import com.android.billingclient.api.BillingResult;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forwards purchase updates from the billing client to the controller.
 */
public final class PurchasesUpdatedListener implements com.android.billingclient.api.PurchasesUpdatedListener {
    public final GCBillingControllerImpl controller;

    public PurchasesUpdatedListener(GCBillingControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        GCBillingControllerImpl controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Handles the update in a coroutine on the controller's scope.
        BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GCBillingControllerImpl.PurchasesUpdatedLambda(billingResult, purchases, controller, null));
    }
}
