package app.ui.goats;

import explore.goat.GoatListListener;
import explore.goat.GoatsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.listeners.ActionDispatcher;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;

/**
 * Click action for a single tag. Tapping a tag opens its goat, just like tapping the card, rather
 * than doing anything with the tag.
 */
public final class TagClickAction3 extends Lambda implements Function0 {

    public final GoatAdapter4.TagAdapter owner;

    public final GoatXTag tag;

    public TagClickAction3(GoatAdapter4.TagAdapter owner, GoatXTag tag) {
        super(0);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        GoatAdapter4.TagAdapter.TagClickListener listener = owner.listener;
        if (listener != null) {
            ActionDispatcher dispatcher = (ActionDispatcher) listener;

            // The dispatcher's target and arg must be the goat adapter and goat given at bind
            // time, or these casts fail.
            GoatAdapter4 goatAdapter = (GoatAdapter4) dispatcher.target;
            Goat goat = (Goat) dispatcher.arg;
            GoatAdapter4.OnGoatClickListener goatListener = goatAdapter.listener;
            // The goat adapter's listener is read when the tag is clicked, so setting it after
            // binding still takes effect.
            if (goatListener != null) {
                GoatListListener goatListListener = (GoatListListener) goatListener;
                GoatsFragment fragment = goatListListener.fragment;
                fragment.onGoatClicked(goat);
            }
        }

        return Unit.INSTANCE;
    }
}
