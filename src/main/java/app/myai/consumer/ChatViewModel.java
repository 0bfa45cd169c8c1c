/*
 * Holds the state of one consumer chat for its fragment: the goat, the messages, a loading flag
 * and an error wrapped in Event, each as LiveData the fragment observes, plus the goat and MyAI
 * repositories passed to the constructor. It starts with no goat, an empty message list and
 * loading set to true, so the fragment's placeholders show until these values are updated.
 */
package app.myai.consumer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.Event;

import java.util.List;

import kotlin.collections.EmptyList;

import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.goat.Goat;

import repository.GoatRepository;
import repository.MyAIRepository;

public final class ChatViewModel extends ViewModel {

    public ChatViewModel(GoatRepository goatRepository, MyAIRepository myAIRepository) {
        this.goatRepository = goatRepository;
        this.myAIRepository = myAIRepository;
        this.goat = new MutableLiveData<>();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starts as an empty list rather than null, so the first emission gives bindMessages a
        // list it can iterate.
        this.messages = new MutableLiveData(emptyList);
        // True from the start, so the fragment shows its placeholders before any loading has
        // begun.
        this.loading = new MutableLiveData<>(true);
        // Has no initial value, so the error observer receives nothing until an error is posted.
        this.error = new MutableLiveData<>();
    }

    public final GoatRepository goatRepository;
    public final MutableLiveData<Event<Throwable>> error;
    public final MutableLiveData<Goat> goat;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<List<IMessage>> messages;
    public final MyAIRepository myAIRepository;
}
