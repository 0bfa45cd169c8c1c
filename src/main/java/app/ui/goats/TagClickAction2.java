/*
 * Click action for one tag chip in GoatAdapter2's tag strip. It keeps the tag adapter and the tag
 * from binding. When invoked, it passes the tag to the adapter's listener if one is set at that
 * time, then returns Unit.
 */
package app.ui.goats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.GoatXTag;

public final class TagClickAction2 extends Lambda implements Function0 {

    public final GoatXTag tag;

    public final GoatAdapter2.TagAdapter adapter;

    public TagClickAction2(GoatAdapter2.TagAdapter tagAdapter, GoatXTag goatXTag) {
        super(0);
        this.adapter = tagAdapter;
        this.tag = goatXTag;
    }

    @Override
    public final Object invoke() {
        GoatAdapter2.TagAdapter.TagClickListener listener = this.adapter.listener;
        if (listener != null) {
            final GoatXTag tag = this.tag;
            listener.onTagClick(tag);
        }
        return Unit.INSTANCE;
    }
}
