package app.goat.ui;

import androidx.activity.result.l_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

import app.events.Event;
import app.listeners.DispatchAdapter;

import ha.Intrinsics;

import plus.adaptive.goatchat.data.model.goat.Goat;

import repository.ChatRepository;
import repository.GoatRepository;

import w9.Result;

/**
 * Holds the goat shown on the info screen, its clearing state and the one-shot result of a clear.
 */
public final class NordeTixViewModel extends ViewModel {
    public final ChatRepository chatRepository;
    public final GoatRepository goatRepository;
    public final i0_2<Goat> goatLiveData;
    public final i0_2<Boolean> clearing;
    /**
     * Wrapped in Event so the result is delivered once and not replayed on re-subscription.
     */
    public final i0_2<Event<Result<Object>>> clearResult;
    public final androidx.lifecycle.i_2 combinedState;

    public NordeTixViewModel(ChatRepository chatRepository, GoatRepository goatRepository) {
        super();
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        Intrinsics.checkNotNullParameter(goatRepository, "goatRepository");
        this.chatRepository = chatRepository;
        this.goatRepository = goatRepository;
        this.goatLiveData = new i0_2<>();
        this.clearing = new i0_2<>();
        this.clearResult = new i0_2<>();

        // Derived state is recomputed from each new goat value.
        androidx.lifecycle.i_2 goatTransformed = androidx.activity.o_2.t(this.goatLiveData, new DispatchAdapter(16, this));

        this.combinedState = l_2.g(goatTransformed, androidx.activity.o_2.p(this));
    }

    public final void setGoat(Goat goat) {
        // k sets the value directly, so this is meant to be called on the main thread.
        this.goatLiveData.k(goat);
    }
}
