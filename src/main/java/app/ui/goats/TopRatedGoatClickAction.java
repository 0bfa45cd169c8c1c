/*
 * Wraps one goat as a no-argument Kotlin function, so that a card click passes that goat to the
 * adapter's listener. The listener is read from the adapter each time the function runs, so a
 * listener set after binding still gets the click, and a click while it is null does nothing.
 */
package app.ui.goats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.goat.Goat;

/**
 * Click action for a whole goat card. It does nothing until the adapter's listener is set, and it
 * expects that listener to be a GoatListListener.
 */
public final class TopRatedGoatClickAction extends Lambda implements Function0 {

    public final TopRatedGoatAdapter owner;

    public final Goat goat;

    public TopRatedGoatClickAction(TopRatedGoatAdapter owner, Goat goat) {
        super(0);
        this.owner = owner;
        this.goat = goat;
    }

    @Override
    public final Object invoke() {
        TopRatedGoatAdapter.OnGoatClickListener listener = owner.listener;
        if (listener != null) {
            // Any other listener type would fail this cast when the card is clicked.
            listener.onGoatClick(goat);
        }

        // Kotlin callers of a Function0 expect Unit back, so the shared Unit instance is returned.
        return Unit.INSTANCE;
    }
}
