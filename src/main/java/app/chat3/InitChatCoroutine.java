/*
 * Coroutine body that loads a chat into the chat view model. It sets the current goat and the chat
 * id, publishes a copy of the chat's messages, emits the last message as a one-shot event and
 * clears the loading flag. create rebinds the same goat and chat to a new continuation, and invoke
 * runs it immediately. invokeSuspend completes without suspending.
 */
package app.chat3;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.chat.Chat;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import app.events.Event;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.chat.BrideLinViewModel$init$1", f = "BrideLinViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Chat chat;
    public final Goat goat;
    public final BrideLinViewModel viewModel;

    public InitChatCoroutine(BrideLinViewModel viewModel, Goat goat, Chat chat, Continuation<? super InitChatCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.goat = goat;
        this.chat = chat;
    }



    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitChatCoroutine(this.viewModel, this.goat, this.chat, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InitChatCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrideLinViewModel brideLinViewModel = viewModel;
        // The goat, the id and the messages are all written before isLoading is set to false, so
        // an observer of the loading flag finds the data already in place.
        brideLinViewModel.currentGoat.setValue(this.goat);
        brideLinViewModel._chatId = this.chat.getId();
        // toList takes a copy, so later changes to the view model's list do not touch the chat
        // object's own message list.
        List messages = CollectionsKt.toList((Iterable) this.chat.getMessages());
        brideLinViewModel.messages.setValue(messages);
        Message lastMessage = (Message) CollectionsKt.lastOrNull(messages);
        // An empty chat sends no last-message event, but its empty list is still published and
        // loading still ends.
        if (lastMessage != null) {
            brideLinViewModel.lastMessageEvent.setValue(new Event(lastMessage));
        }

        brideLinViewModel.isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
