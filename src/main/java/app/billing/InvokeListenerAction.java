/*
 * Adapts a PurchaseCallback to a no-argument function that reports failure when invoked; with a
 * null callback it does nothing.
 */
package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InvokeListenerAction extends Lambda implements Function0 {
    public final PurchaseCallback $listener;

    public InvokeListenerAction(PurchaseCallback purchaseCallback) {
        super(0);
        this.$listener = purchaseCallback;
    }

    @Override
    public final Object invoke() {
        PurchaseCallback purchaseCallback = this.$listener;
        if (purchaseCallback != null) {
            purchaseCallback.onFailure();
        }
        // Always returns Unit, whether or not a callback ran.
        return Unit.INSTANCE;
    }
}
