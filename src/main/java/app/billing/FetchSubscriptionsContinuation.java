/*
 * Keeps the suspended state of GCBillingControllerImpl.fetchSubscriptions_IoAF18A between
 * suspensions; resuming stores the incoming value in t and re-enters that static method with this
 * object, which finds its place from the label in result.
 */
package app.billing;

import plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Result;

@DebugMetadata(c = "plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl", f = "GCBillingControllerImpl.kt", l = {247, 265}, m = "fetchSubscriptions-IoAF18A")
public final class FetchSubscriptionsContinuation extends ContinuationImpl {
    public GCBillingControllerImpl L$0;
    public int result;
    public Object t;
    public final GCBillingControllerImpl this_fetchASYNC;

    public FetchSubscriptionsContinuation(GCBillingControllerImpl controller, Continuation<? super FetchSubscriptionsContinuation> continuation) {
        super((Continuation) continuation);
        this.this_fetchASYNC = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.t = obj;
        int label = this.result;
        // The sign bit flags a resume so the call continues from the stored label instead of
        // starting over.
        this.result = label | Integer.MIN_VALUE;
        Object fetchSubscriptions_IoAF18A = GCBillingControllerImpl.fetchSubscriptions_IoAF18A(this.this_fetchASYNC, this);
        if (fetchSubscriptions_IoAF18A == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchSubscriptions_IoAF18A;
        }
        // A finished value is wrapped in Result for the caller; a suspended marker goes back
        // unwrapped.
        return new Result(fetchSubscriptions_IoAF18A);
    }
}
