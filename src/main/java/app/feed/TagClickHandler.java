/*
 * Click callback for one tag chip. It passes its captured tag to whatever TagListener the owning
 * TagAdapter holds when tapped and does nothing if none is set. In FeedAdapter that listener
 * treats every tag tap as a tap on the goat.
 */
package app.feed;

import plus.adaptive.bridelin.data.model.goat.GoatXTag;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;


public final class TagClickHandler extends Lambda implements Function0 {
    public final FeedAdapter.TagAdapter tagAdapter;
    public final GoatXTag tag;

    @Override
    public final Object invoke() {
        FeedAdapter.TagAdapter.TagListener tagListener = this.tagAdapter.listener;
        if (tagListener != null) {
            GoatXTag clickedTag = this.tag;
            tagListener.onTagClick(clickedTag);
        }
        return Unit.INSTANCE;
    }

    public TagClickHandler(FeedAdapter.TagAdapter tagAdapter, GoatXTag tag) {
        super(0);
        this.tagAdapter = tagAdapter;
        this.tag = tag;
    }
}
