/*
 * Coroutine body that makes sure the chat list ends with a GoatBoostMessage and announces it
 * through newMessageEvent. If the last item is already such a message, it is only announced again,
 * so repeated runs never stack duplicates. Afterwards it raises paywallEvent when the remote
 * config flag showPaywallOnFreeMessagesEnding is true. Both steps run in order on each invocation,
 * and the paywall check happens whether or not a message was appended.
 */
package app.chat.ui;

import app.events.Event;

import app.feed.post.RemoteConfigManager;

import java.util.Collection;
import java.util.List;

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

@DebugMetadata(c = "plus.adaptive.bridelin.ui.assistant.chat.AIAssistantChatViewModel$showGoatBoostMessage$1", f = "AIAssistantChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowGoatBoostMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssistantChatViewModel $single;

    public ShowGoatBoostMessageContinuation(AssistantChatViewModel assistantChatViewModel, Continuation<? super ShowGoatBoostMessageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$single = assistantChatViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same view model, so separate runs share
        // no coroutine state.
        return (Continuation<Unit>) (Continuation) new ShowGoatBoostMessageContinuation(this.$single, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the instance with create, then runs its body at once with Unit as the resume
        // value.
        return ((ShowGoatBoostMessageContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of running the body.
        kotlin.ResultKt.throwOnFailure(obj);
        AssistantChatViewModel assistantChatViewModel = this.$single;
        List messages = assistantChatViewModel.messagesData.getValue();
        if (messages == null) {
            messages = EmptyList.INSTANCE;
        }
        IMessage lastMessage = (IMessage) CollectionsKt.lastOrNull(messages);
        // If the last item is already a boost message, it is announced again instead of being
        // appended a second time.
        if (lastMessage instanceof GoatBoostMessage) {
            assistantChatViewModel.newMessageEvent.setValue(new Event<>(lastMessage));
        } else {
            GoatBoostMessage boostMessage = GoatBoostMessage.Companion.newInstance();
            // plus builds a new list, so observers receive a new instance and the old snapshot
            // stays unchanged; setValue requires the main thread.
            assistantChatViewModel.messagesData.setValue(CollectionsKt.plus((Collection) messages, boostMessage));
            assistantChatViewModel.newMessageEvent.setValue(new Event<>(boostMessage));
        }
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = RemoteConfigManager.remoteConfig;
        // If remote config is not initialised, this counts as false and no paywall event is
        // raised.
        if (remoteConfig != null ? remoteConfig.getBoolean("showPaywallOnFreeMessagesEnding") : false) {
            assistantChatViewModel.paywallEvent.setValue(new Event<>(new Object()));
        }
        return Unit.INSTANCE;
    }
}
