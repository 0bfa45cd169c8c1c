/*
 * Holds the assistant screen's state: a paged stream of chats built once in the constructor, and a
 * selected Goat that starts empty. The constructor puts a Pager over a data-source factory backed
 * by the chat repository. It exposes the Pager's flow as LiveData tied to the view model's scope.
 * initialize launches ViewModelInitCoroutine in that scope to fill selectedGoat, so callers should
 * observe selectedGoat rather than expect a value right after the call.
 */
package app.assistant;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import plus.adaptive.bridelin.data.model.goat.Goat;

import repository.AiBrowserDataSourceFactory;
import repository.ChatRepository;
import repository.GoatRepository;
import androidx.lifecycle.ViewModelKt;

public final class AIAssistantViewModel extends ViewModel {
    public final GoatRepository goatRepository;
    public final MutableLiveData<Goat> selectedGoat;
    public final LiveData pagedChats;

    public AIAssistantViewModel(ChatRepository chatRepository, GoatRepository goatRepository) {
        super();
        Intrinsics.checkNotNullParameter(goatRepository, "goatRepository");
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        this.goatRepository = goatRepository;
        this.selectedGoat = new MutableLiveData<>();
        // 20 is the page size; with the Paging defaults the first load asks for three pages'
        // worth, so 60 items.
        PagingConfig pagingConfig = new PagingConfig(20);
        AiBrowserDataSourceFactory chatDataSourceFactory = new AiBrowserDataSourceFactory(chatRepository);
        // Paged chat list, cached in the view model's scope
        this.pagedChats = PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager<>(pagingConfig, null, chatDataSourceFactory).getFlow()),
                ViewModelKt.getViewModelScope(this));
    }

    /**
     * Returns at once, because the selection happens inside the launched coroutine. A null goat is
     * allowed and makes that coroutine fetch one instead, while an existing selection is left as
     * it is.
     */
    public final void initialize(Goat goat) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelInitCoroutine(this, goat, null));
    }
}
