/*
 * Holds the chat screen's state as LiveData for the UI to observe and runs chat work on
 * viewModelScope, so launched jobs stop when the ViewModel is cleared. sendPopularMessage and
 * searchWithCategory hand their work to InitChatCoroutine and SearchWithCategoryContinuation.
 * getContextMessages and isLastMessage only read the current snapshot of messagesData. The fields
 * are public, so other classes such as ShowGoatBoostMessageContinuation update messagesData,
 * newMessageEvent and paywallEvent directly.
 */
package app.chat.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.events.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.chat.UserMessageResponse;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.search.AISearchCategory;

import repository.ChatRepository;
import repository.FeedRepository;
import repository.GoatRepository;

public final class AssistantChatViewModel extends ViewModel {

    public final GoatRepository goatRepository;
    public final ChatRepository chatRepository;
    public final FeedRepository feedRepository;
    public String pendingMessageId;
    public final MutableLiveData<Goat> goatData;
    /**
     * Ordered chat history, which mixes Message items with other IMessage kinds; the readers below
     * only match or collect the Message ones.
     */
    public final MutableLiveData<List<IMessage>> messagesData;
    /**
     * Event-wrapped fields carry one-off signals, for example the message just appended by
     * ShowGoatBoostMessageContinuation, as opposed to the plain state held in fields such as
     * isLoading.
     */
    public final MutableLiveData<Event<IMessage>> newMessageEvent;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Event<Result<UserMessageResponse>>> sendResponse;
    public final MutableLiveData<Event<Result<UserMessageResponse>>> retryResponse;
    public final MutableLiveData<Boolean> isSending;
    public final MutableLiveData<Event<Object>> reviewRequestEvent;
    public final MutableLiveData<Event<Object>> paywallEvent;
    public final MutableLiveData<Boolean> isInitializing;
    public final MutableLiveData<Event<Throwable>> errorEvent;

    public AssistantChatViewModel(GoatRepository goatRepository, ChatRepository chatRepository, FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(goatRepository, "goatRepository");
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        Intrinsics.checkNotNullParameter(feedRepository, "feedRepository");
        this.goatRepository = goatRepository;
        this.chatRepository = chatRepository;
        this.feedRepository = feedRepository;
        this.goatData = new MutableLiveData<>();
        // Starts as an empty list rather than null, although every reader still falls back to an
        // empty list on null.
        this.messagesData = new MutableLiveData<>((List) EmptyList.INSTANCE);
        this.newMessageEvent = new MutableLiveData<>();
        Boolean falseValue = Boolean.FALSE;
        this.isLoading = new MutableLiveData<>(falseValue);
        this.sendResponse = new MutableLiveData<>();
        this.retryResponse = new MutableLiveData<>();
        this.isSending = new MutableLiveData<>(falseValue);
        this.reviewRequestEvent = new MutableLiveData<>();
        this.paywallEvent = new MutableLiveData<>();
        // Only isInitializing starts true; isLoading and isSending start false and share the same
        // Boolean.FALSE value.
        this.isInitializing = new MutableLiveData<>(Boolean.TRUE);
        this.errorEvent = new MutableLiveData<>();
    }

    public final void sendPopularMessage(Goat goat, String goatId, IGoat.PopularMessage popularMessage) {
        // Launched in the default start mode on viewModelScope, so the coroutine is scheduled at
        // once and is not awaited; any result comes back through the LiveData fields.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new InitChatCoroutine(this, goat, goatId, popularMessage).invokeSuspend(continuation));
    }

    /**
     * Returns the Message items from the nearest user message at or before messageId up to and
     * including that message. For [U1 user, A1, X non-Message, A2], with id of A2, the scan finds
     * index 3, the backward search finds U1 at 0, and the result is [U1, A1, A2]. The result is
     * empty if the id is not found or if no user message precedes it.
     */
    public final List<Message> getContextMessages(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        List msgs = this.messagesData.getValue();
        List contextMessages = EmptyList.INSTANCE;
        if (msgs == null) {
            msgs = contextMessages;
        }

        // Index of the message with the given id, or -1.
        int startIdx = 0;
        // Remains -1 when the backward search finds no user message, which leads to the empty
        // result.
        int endIdx = -1;
        Iterator iterator = msgs.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // The loop ran out of items without a match, so -1 marks "not found".
                startIdx = -1;
                break;
            }
            IMessage msg = (IMessage) iterator.next();
            if (msg instanceof Message && Intrinsics.areEqual(((Message) msg).getId(), messageId)) {
                break;
            }
            startIdx++;
        }

        // An id that was not found returns the shared empty list.
        if (startIdx < 0 || startIdx >= msgs.size()) {
            return contextMessages;
        }

        // Nearest user message at or before that message.
        List precedingMessages = CollectionsKt.slice(msgs, new IntRange(0, startIdx));
        // Starts at the end of the slice, so previous() walks from the target message back toward
        // index 0.
        ListIterator previousIterator = precedingMessages.listIterator(precedingMessages.size());
        while (previousIterator.hasPrevious()) {
            IMessage msg = (IMessage) previousIterator.previous();
            if (msg instanceof Message && msg.getSender() == IMessage.Sender.USER) {
                // After previous(), nextIndex() is the index of the element just returned; because
                // the slice starts at 0, this is also its index in msgs. If the target itself is a
                // user message, endIdx equals startIdx and only that message is returned.
                endIdx = previousIterator.nextIndex();
                break;
            }
        }

        if (endIdx >= 0 && endIdx < msgs.size()) {
            contextMessages = new ArrayList<>();
            // IntRange includes both ends, so both the user message and the target are kept, and
            // non-Message items between them are dropped.
            for (Object msg : CollectionsKt.slice(msgs, new IntRange(endIdx, startIdx))) {
                if (msg instanceof Message) {
                    contextMessages.add(msg);
                }
            }
        }
        return contextMessages;
    }

    /**
     * True only when messageId is the id of the last Message in the list, with trailing
     * non-Message items ignored. On an empty list the last id is null and messageId is non-null,
     * so the result is false.
     */
    public final boolean isLastMessage(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        List messages = this.messagesData.getValue();
        if (messages == null) {
            messages = EmptyList.INSTANCE;
        }
        List<Message> contextMessages = new ArrayList<>();
        Iterator itr = messages.iterator();
        while (itr.hasNext()) {
            Object obj = itr.next();
            if (obj instanceof Message) {
                contextMessages.add((Message) obj);
            }
        }
        Message lastMessage = (Message) CollectionsKt.lastOrNull(contextMessages);
        return Intrinsics.areEqual(lastMessage != null ? lastMessage.getId() : null, messageId);
    }

    public final void searchWithCategory(String messageId, AISearchCategory category) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(category, "category");
        // Works the same way as sendPopularMessage: a fire-and-forget coroutine on viewModelScope
        // that reports through the LiveData fields.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SearchWithCategoryContinuation(this, messageId, category).invokeSuspend(continuation));
    }
}
