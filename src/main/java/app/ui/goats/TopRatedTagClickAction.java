/*
 * Wraps one tag as a no-argument Kotlin function, so that tapping the tag passes it to the tag
 * adapter listener's onTagClick. The listener is looked up on the owner at each tap, so one set
 * later still works, and a tap with none set is ignored.
 */
package app.ui.goats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;

/**
 * Click action for a single tag. Tapping a tag opens its goat, just like tapping the card, rather
 * than doing anything with the tag.
 */
public final class TopRatedTagClickAction extends Lambda implements Function0 {

    public final TopRatedGoatAdapter.TagAdapter owner;

    public final GoatXTag tag;

    public TopRatedTagClickAction(TopRatedGoatAdapter.TagAdapter owner, GoatXTag tag) {
        super(0);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        TopRatedGoatAdapter.TagAdapter.TagClickListener listener = owner.listener;
        if (listener != null) {
            listener.onTagClick(tag);
        }

        return Unit.INSTANCE;
    }
}
