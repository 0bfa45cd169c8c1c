/*
 * Zero-argument click action holding one adapter and one goat. invoke reads the adapter's listener
 * at click time, so a listener set or replaced after binding still gets the click. It always
 * returns Unit.
 */
package app.ui.goats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.goat.Goat;

/**
 * Click action for a goat card that hands the bound goat to the fragment.
 */
public final class PopularGoatClickAction extends Lambda implements Function0 {

    public final PopularGoatAdapter adapter;
    public final Goat goat;

    public PopularGoatClickAction(PopularGoatAdapter goatAdapter, Goat goat) {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
        this.adapter = goatAdapter;
        this.goat = goat;
    }

    @Override
    public final Object invoke() {
        PopularGoatAdapter goatAdapter = this.adapter;
        PopularGoatAdapter.OnGoatClickListener onGoatClickListener = goatAdapter.listener;
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        if (onGoatClickListener != null) {
            // This works only with a PopularGoatListener, and any other implementation fails with
            // ClassCastException.
            onGoatClickListener.onGoatClick(this.goat);
        }
        // With no listener the click does nothing.
        return Unit.INSTANCE;
    }
}
