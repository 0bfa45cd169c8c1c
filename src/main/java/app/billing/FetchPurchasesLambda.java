/*
 * A suspending block that, when run, stores a captured GCSubscriptionState into the stateHolder of
 * a captured MarketplaceBilling and returns Unit. create copies it with the same captured values
 * for each new run, and invoke runs that copy at once, using the scope argument only for its cast.
 */
package app.billing;

import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl$fetchPurchases$2", f = "GCBillingControllerImpl.kt", l = {}, m = "invokeSuspend")
public final class FetchPurchasesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarketplaceBilling $this_fetchASYNC;
    // The state to publish, fixed when the block is built.
    public final GCSubscriptionState $stateVal;

    public FetchPurchasesLambda(MarketplaceBilling controller, GCSubscriptionState state, Continuation<? super FetchPurchasesLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$this_fetchASYNC = controller;
        this.$stateVal = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchPurchasesLambda(this.$this_fetchASYNC, this.$stateVal, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchPurchasesLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If resumed with a failure, that exception is rethrown and the state is left unchanged.
        ResultKt.throwOnFailure(obj);
        this.$this_fetchASYNC.stateHolder.setValue(this.$stateVal);
        return Unit.INSTANCE;
    }
}
