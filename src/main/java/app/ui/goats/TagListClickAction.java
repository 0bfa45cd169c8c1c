/*
 * Click action for one tag chip of a paged goat card. TagListAdapter.onBindViewHolder creates it
 * with that adapter and the tag. When invoked, it reads the adapter's current listener, calls
 * onTagClick with the tag if the listener is set, and returns Kotlin's Unit.
 */
package app.ui.goats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;

public final class TagListClickAction extends Lambda implements Function0 {
    public final GoatListAdapter.TagListAdapter tagListAdapter;

    public final GoatXTag tag;

    public TagListClickAction(GoatListAdapter.TagListAdapter tagListAdapter, GoatXTag goatXTag) {
        super(0);
        this.tagListAdapter = tagListAdapter;
        this.tag = goatXTag;
    }

    @Override
    public final Object invoke() {
        GoatListAdapter.TagListAdapter.TagListClickListener listener = this.tagListAdapter.listener;
        if (listener != null) {
            listener.onTagClick(this.tag);
        }
        return Unit.INSTANCE;
    }
}
