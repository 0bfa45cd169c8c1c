package app.billing;

import aa.Continuation;

import ca.DebugMetadata;
import ca.SuspendLambda;

import ga.Function2;

import kotlinx.coroutines.d0_2;

import plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import w9.Unit;

/**
 * Publishes a fetched subscription state to the controller's state holder inside the coroutine.
 */
@DebugMetadata(c = "plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl$fetchPurchases$2", f = "GCBillingControllerImpl.kt", l = {}, m = "invokeSuspend")
public final class FetchPurchasesLambda extends SuspendLambda implements Function2 {
    public final GCBillingControllerImpl $this_fetchASYNC;
    public final GCSubscriptionState $stateVal;

    public FetchPurchasesLambda(GCBillingControllerImpl controller, GCSubscriptionState state, Continuation<? super FetchPurchasesLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$this_fetchASYNC = controller;
        this.$stateVal = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new FetchPurchasesLambda(this.$this_fetchASYNC, this.$stateVal, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new copy bound to the given continuation before running.
        return ((FetchPurchasesLambda) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure, so the state is never set after an error.
        j5.a_2.C(obj);
        this.$this_fetchASYNC.stateHolder.k(this.$stateVal);
        return Unit.a;
    }
}
