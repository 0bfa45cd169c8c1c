/*
 * Coroutine body that makes the given goat current in the chat view model and then starts fetching
 * its chat in a separate coroutine on the view model scope. The fetch is launched but not awaited,
 * so this body returns right after the launch and the chat arrives later through the fetch task.
 * create and invoke build and run a fresh copy bound to the same view model and goat.
 */
package app.chat3;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.goat.Goat;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.chat.BrideLinViewModel$init$2", f = "BrideLinViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitGoatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Goat goat;
    public final BrideLinViewModel viewModel;

    public InitGoatCoroutine(BrideLinViewModel viewModel, Goat goat, Continuation<? super InitGoatCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.goat = goat;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitGoatCoroutine(this.viewModel, this.goat, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InitGoatCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrideLinViewModel brideLinViewModel = viewModel;
        // The goat is stored before the fetch is launched, so it is already current by the time
        // the fetch starts.
        brideLinViewModel.currentGoat.setValue(this.goat);
        // The empty context means the fetch inherits the dispatcher and the job of the view model
        // scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(brideLinViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FetchChatTask(brideLinViewModel).run(continuation));
        return Unit.INSTANCE;
    }

}
