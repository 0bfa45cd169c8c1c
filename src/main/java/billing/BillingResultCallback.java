/*
 * Bridges the Play Billing acknowledge-purchase callback into a Kotlin coroutine: the listener
 * holds a cancellable continuation and resumes it with the BillingResult it receives, so the
 * suspended caller gets that result as its value.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BillingResultCallback implements AcknowledgePurchaseResponseListener {

    public final CancellableContinuation<BillingResult> continuation;

    public BillingResultCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A null result from the library fails here with a NullPointerException instead of
        // resuming the coroutine with null.
        Intrinsics.checkNotNullExpressionValue(billingResult, "it");
        continuation.resumeWith(billingResult);
    }

}
