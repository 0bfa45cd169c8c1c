/*
 * Holds the chat repository along with two LiveData holders, a loading flag and an event wrapping
 * a Kotlin Result; both holders start empty until something posts to them.
 */
package goatinfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.Event;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import repository.ChatRepository;

public final class ChatViewModel
        extends ViewModel {
    public final ChatRepository repository;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Event<Result<Object>>> chatResult;

    public ChatViewModel(ChatRepository chatRepository) {
        super();
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        repository = chatRepository;
        loading = new MutableLiveData<>();
        chatResult = new MutableLiveData<>();
    }
}
