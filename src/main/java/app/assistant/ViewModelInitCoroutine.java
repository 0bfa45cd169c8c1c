/*
 * Coroutine body launched by AIAssistantViewModel.initialize to set the first selected Goat. It
 * leaves an existing selection untouched. Otherwise it stores the Goat passed in, or, when that is
 * null, launches a second coroutine in the view model's scope that runs FetchAssistantCoroutine.
 * create builds a new instance that keeps the scope it was given, and invoke creates that instance
 * and runs it straight away.
 */
package app.assistant;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.goat.Goat;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.AIAssistantViewModel$init$1", f = "AIAssistantViewModel.kt", l = {}, m = "invokeSuspend")
public final class ViewModelInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from its first argument and read back as a CoroutineScope in invokeSuspend.
    public Object scope;
    public final Goat goat;
    public final AIAssistantViewModel viewModel;

    public ViewModelInitCoroutine(AIAssistantViewModel viewModel, Goat goat, Continuation<? super ViewModelInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.goat = goat;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ViewModelInitCoroutine coroutine = new ViewModelInitCoroutine(this.viewModel, this.goat, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelInitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object parameterText) {
        ResultKt.throwOnFailure(parameterText);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AIAssistantViewModel aIAssistantViewModel = this.viewModel;
        // Only pick a goat when none is selected yet; fetch one if none was passed in
        if (aIAssistantViewModel.selectedGoat.getValue() == null) {
            // Example: initialize with goat A and then with goat B leaves A selected, because the
            // second run finds a value already set.
            Goat goat = this.goat;
            if (goat != null) {
                // setValue must run on the main thread, which holds here because viewModelScope
                // dispatches on the main thread.
                aIAssistantViewModel.selectedGoat.setValue(goat);
            } else {
                // The fetch runs as a separate job, so this coroutine finishes without waiting and
                // selectedGoat stays empty until that job has done its work.
                BuildersKt.launch(ViewModelKt.getViewModelScope(aIAssistantViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchAssistantCoroutine(aIAssistantViewModel).invoke(continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
