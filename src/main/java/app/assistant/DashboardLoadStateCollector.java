/*
 * A coroutine body that, when run, registers a LoadStateObserver on the fragment's dashboard
 * adapter so that paging load states drive the two loading adapters. create builds a fresh copy
 * carrying the same fragment and adapters, invoke creates and runs that copy at once, and
 * invokeSuspend does its one non-suspending step and finishes. Each run adds another listener, so
 * after two runs every load-state change is handled twice.
 */
package app.assistant;

import app.chat2.LoadStateAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.AIAssistantFragment$setupDashboardRecyclerView$1$1", f = "AIAssistantFragment.kt", l = {}, m = "invokeSuspend")
public final class DashboardLoadStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Loading indicator shown while the list has no rows yet.
    public final LoadStateAdapter loadingAdapter;
    // Loading indicator shown below rows that are already loaded.
    public final LoadStateAdapter footerAdapter;
    public final AIAssistantFragment fragment;

    public DashboardLoadStateCollector(AIAssistantFragment fragment, LoadStateAdapter loadingAdapter, LoadStateAdapter footerAdapter, Continuation<? super DashboardLoadStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.loadingAdapter = loadingAdapter;
        this.footerAdapter = footerAdapter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DashboardLoadStateCollector(this.fragment, this.loadingAdapter, this.footerAdapter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast fails; the scope itself is not
        // kept, since the body never reads it.
        return ((DashboardLoadStateCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object parameterText) {
        // Rethrows if the coroutine was resumed with a failure; on a normal start the value is
        // Unit and this passes.
        ResultKt.throwOnFailure(parameterText);
        AIAssistantFragment fragment = this.fragment;
        fragment.dashboardAdapter.addLoadStateListener(new LoadStateObserver(fragment, this.loadingAdapter, this.footerAdapter));
        return Unit.INSTANCE;
    }
}
