/*
 * Holds the suspended state of GCBillingControllerImpl.fetchPurchases_IoAF18A so the call can
 * resume after a suspension; each resume re-enters that static method with this object. The saved
 * resume value and the flagged label tell the method it is continuing rather than starting fresh.
 */
package app.billing;

import plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Result;

@DebugMetadata(c = "plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl", f = "GCBillingControllerImpl.kt", l = {368, 380, 384}, m = "fetchPurchases-IoAF18A")
public final class FetchPurchasesContinuation extends ContinuationImpl {
    public Object purchasesTemp;
    public int result;
    public Object t;
    public final GCBillingControllerImpl this_fetchASYNC;

    public FetchPurchasesContinuation(GCBillingControllerImpl controller, Continuation<? super FetchPurchasesContinuation> continuation) {
        super((Continuation) continuation);
        this.this_fetchASYNC = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.t = obj;
        int label = this.result;
        // The sign bit marks this entry as a resume, keeping the stored label in the low bits.
        this.result = label | Integer.MIN_VALUE;
        Object fetchPurchases_IoAF18A = GCBillingControllerImpl.fetchPurchases_IoAF18A(this.this_fetchASYNC, this);
        // A suspended marker is passed straight up so the caller suspends too.
        if (fetchPurchases_IoAF18A == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchPurchases_IoAF18A;
        }
        return new Result(fetchPurchases_IoAF18A);
    }
}
