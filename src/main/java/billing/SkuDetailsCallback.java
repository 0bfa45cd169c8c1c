/*
 * Adapts the Play Billing SKU-details listener to a Kotlin coroutine. When the library reports,
 * the result code and the details list are wrapped into one SkuDetailsResult, and the held
 * continuation resumes with it, ending the caller's suspension.
 */
package billing;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsResult;

public final class SkuDetailsCallback implements SkuDetailsResponseListener {

    public final CancellableContinuation<SkuDetailsResult> continuation;

    public SkuDetailsCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        // Only the BillingResult is null-checked; skuDetailsList may be null and is passed into
        // the result unchecked.
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        SkuDetailsResult result = new SkuDetailsResult(billingResult, skuDetailsList);
        continuation.resumeWith(result);
    }

}
