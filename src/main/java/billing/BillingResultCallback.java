package billing;

import ha.j_2;
import kotlinx.coroutines.q_2;
import kotlinx.coroutines.r_2;

public final class BillingResultCallback implements BillingResultListener {

    /**
     * Each callback resumes its continuation once, with the billing result.
     */
    public final q_2<com.android.billingclient.api.c> continuation;

    public BillingResultCallback(r_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onBillingResult(com.android.billingclient.api.c billingResult) {
        // The result must be non-null; it is checked before resuming the waiting coroutine.
        j_2.e(billingResult, "it");
        continuation.D(billingResult);
    }

}
