/*
 * Click action for one goat card. It holds the adapter and the goat captured at bind time. When
 * invoked, it passes the goat to the adapter's clickListener if one is set, then returns Kotlin's
 * Unit.
 */
package app.ui.goats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.Goat;

public final class GoatClickAction2 extends Lambda implements Function0 {

    public final GoatAdapter2 adapter;

    public final Goat goat;

    public GoatClickAction2(final GoatAdapter2 adapter, final Goat goat) {
        super(0);
        this.adapter = adapter;
        this.goat = goat;
    }

    @Override
    public final Object invoke() {
        GoatAdapter2.GoatClickListener clickListener = this.adapter.clickListener;
        if (clickListener != null) {
            clickListener.onGoatClick(this.goat);
        }
        return Unit.INSTANCE;
    }
}
