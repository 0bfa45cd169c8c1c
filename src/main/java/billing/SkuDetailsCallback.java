package billing;

import java.util.ArrayList;

import ha.j_2;
import kotlinx.coroutines.q_2;
import kotlinx.coroutines.r_2;

public final class SkuDetailsCallback implements SkuDetailsResponseListener {

    /**
     * Resumed once with the combined result and list.
     */
    public final q_2<SkuDetailsResult> continuation;

    public SkuDetailsCallback(r_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.c billingResult, ArrayList skuDetailsList) {
        // The result must be non-null, while the details list may be null and is wrapped as given.
        j_2.e(billingResult, "billingResult");
        SkuDetailsResult result = new SkuDetailsResult(billingResult, skuDetailsList);
        continuation.D(result);
    }

}
