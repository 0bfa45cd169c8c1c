/*
 * Coroutine body that removes goat boost entries from the chat view model's message list, then
 * drops any user messages left at its end, and publishes the result as the new list. create copies
 * the coroutine for a given continuation, and invoke runs that copy at once with Unit. All the
 * work happens in invokeSuspend, which completes without suspending.
 */
package app.chat3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.chat.BrideLinViewModel$clearGoatBoostMessage$1", f = "BrideLinViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearGoatBoostMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrideLinViewModel viewModel;

    public ClearGoatBoostMessageCoroutine(BrideLinViewModel viewModel, Continuation<? super ClearGoatBoostMessageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearGoatBoostMessageCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearGoatBoostMessageCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        List result;
        ResultKt.throwOnFailure(obj);
        BrideLinViewModel chatViewModel = viewModel;
        List previous = (List) chatViewModel.messages.getValue();
        // A list that has not been set yet is treated as empty, so an empty list is published.
        List current = previous != null ? previous
                : (List) EmptyList.INSTANCE;
        Iterable currentMessages = (Iterable) current;
        Collection filtered = new ArrayList();
        // Every element that is not a boost message is kept, in its original order.
        for (Object element : currentMessages) {
            if (!(element instanceof GoatBoostMessage)) {
                filtered.add(element);
            }
        }
        List remaining = CollectionsKt.toMutableList(filtered);
        // Remove trailing messages sent by the user
        while (true) {
            // Example: [goat reply A, user B, boost C, user D] filters to [A, B, D]. D and then B
            // are removed from the end, and the loop stops at A, leaving [A]. An empty list stops
            // at once because lastOrNull yields null.
            Object lastMessage = CollectionsKt.lastOrNull(remaining);
            if (lastMessage instanceof Message &&
                    ((Message) lastMessage).getSender() == IMessage.Sender.USER) {
                CollectionsKt.removeLast(remaining);
            } else {
                result = remaining;
                break;
            }
        }
        // MutableLiveData.setValue must be called on the main thread, so this coroutine has to be
        // launched on it.
        chatViewModel.messages.setValue(result);
        return Unit.INSTANCE;
    }
}
