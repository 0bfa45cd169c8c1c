/*
 * Supplies GoatInfoDialogFragment with the current goat, a clearing flag, a one-shot clear result
 * and a paged goat stream. setGoat feeds goatLiveData, and combinedState is derived from it, so
 * the fragment only sets the goat and observes.
 */
package app.goat.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.events.Event;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.Goat;

import repository.ChatRepository;
import repository.GoatRepository;
import repository.TokenDataSourceFactory;

import kotlin.Result;

/**
 * Holds the goat shown on the info screen, its clearing state and the one-shot result of a clear.
 */
public final class GoatInfoViewModel extends ViewModel {
    public final ChatRepository chatRepository;
    public final GoatRepository goatRepository;
    public final MutableLiveData<Goat> goatLiveData;
    public final MutableLiveData<Boolean> clearing;
    /**
     * Wrapped in Event so the result is delivered once and not replayed on re-subscription.
     */
    public final MutableLiveData<Event<Result<Object>>> clearResult;
    /**
     * Raw LiveData carrying PagingData of Goat, which the fragment casts before observing.
     */
    public final androidx.lifecycle.LiveData combinedState;

    public GoatInfoViewModel(ChatRepository chatRepository, GoatRepository goatRepository) {
        super();
        // Construction fails at once when either repository is null, instead of failing at a later
        // use.
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        Intrinsics.checkNotNullParameter(goatRepository, "goatRepository");
        this.chatRepository = chatRepository;
        this.goatRepository = goatRepository;
        this.goatLiveData = new MutableLiveData<>();
        this.clearing = new MutableLiveData<>();
        this.clearResult = new MutableLiveData<>();

        // Derived state is recomputed from each new goat value.
        androidx.lifecycle.LiveData goatTransformed = androidx.lifecycle.Transformations.switchMap(this.goatLiveData, goat -> androidx.lifecycle.FlowLiveDataConversions.asLiveData(
                new androidx.paging.Pager<>(new androidx.paging.PagingConfig(20), null, new TokenDataSourceFactory(this.goatRepository, goat.getId())).getFlow()));

        // Each goat starts a new Pager with pages of 20 items, built from goat.getId(); switchMap
        // drops the previous goat's stream. cachedIn keeps loaded pages in viewModelScope, so a
        // recreated view gets them without a reload.
        this.combinedState = androidx.paging.PagingLiveData.cachedIn(goatTransformed, androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void setGoat(Goat goat) {
        // setValue sets the value directly, so this is meant to be called on the main thread.
        this.goatLiveData.setValue(goat);
    }
}
