/*
 * Coroutine body that makes sure the chat ends with a goat boost entry and announces it, then may
 * request feedback depending on a remote config flag. It appends a new boost entry only when the
 * last message is not already one. In both cases it emits the boost entry through
 * lastMessageEvent. create and invoke build and run a fresh copy, and nothing here suspends.
 */
package app.chat3;

import androidx.lifecycle.MutableLiveData;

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

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.events.Event;
import app.feed.post.RemoteConfigManager;
import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.chat.BrideLinViewModel$showGoatBoostMessage$1", f = "BrideLinViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowGoatBoostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrideLinViewModel viewModel;

    public ShowGoatBoostCoroutine(BrideLinViewModel viewModel, Continuation<? super ShowGoatBoostCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowGoatBoostCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowGoatBoostCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrideLinViewModel brideLinViewModel = viewModel;
        List currentList = (List) brideLinViewModel.messages.getValue();
        // A list that has not been set yet counts as empty, so the boost becomes its only entry.
        if (currentList == null) currentList = (List) EmptyList.INSTANCE;
        IMessage lastMessage = (IMessage) CollectionsKt.lastOrNull(currentList);
        MutableLiveData mutableLiveData = brideLinViewModel.lastMessageEvent;
        // Repeated calls do not stack boosts. With [A, boost] the list is left unchanged and the
        // existing boost is emitted again, while [A, B] becomes [A, B, boost].
        if (lastMessage instanceof GoatBoostMessage) {
            mutableLiveData.setValue(new Event(lastMessage));
        } else {
            GoatBoostMessage message = GoatBoostMessage.Companion.newInstance();
            // plus builds a new list instead of changing the current one, so the LiveData receives
            // a distinct object.
            List newList = CollectionsKt.plus((Collection) currentList,
                    message);
            brideLinViewModel.messages.setValue(newList);
            mutableLiveData.setValue(new Event(message));
        }
        FirebaseRemoteConfig remoteConfig = RemoteConfigManager.remoteConfig;
        // A missing remote config instance counts as the flag being off. Otherwise the boolean
        // stored under showPaywallOnFreeMessagesEnding decides.
        boolean showOnFreeMessagesEnding = remoteConfig != null &&
                remoteConfig.getBoolean("showPaywallOnFreeMessagesEnding");
        if (showOnFreeMessagesEnding) {
            MutableLiveData mutableLiveData2 = brideLinViewModel.feedbackEvent;
            // The event carries a plain new Object, so for observers only its arrival matters, not
            // its contents.
            mutableLiveData2.setValue(new Event(new Object()));
        }
        return Unit.INSTANCE;
    }
}
