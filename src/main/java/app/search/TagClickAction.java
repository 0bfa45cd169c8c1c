package app.search;

import kotlin.jvm.internal.Lambda;

import app.listeners.ActionAdapter;

import plus.adaptive.bridelin.data.model.search.AISearchResult;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Click callback for one tag; the tag text is captured when the tag row is bound.
 */
public final class TagClickAction extends Lambda implements Function0 {
    public final String $item;
    public final ResultAdapter.TagAdapter this$0;

    public TagClickAction(ResultAdapter.TagAdapter tagAdapter, String tag) {
        super(0);
        this.this$0 = tagAdapter;
        this.$item = tag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ResultAdapter.TagAdapter.TagClickListener tagClickListener = this.this$0.listener;
        if (tagClickListener != null) {
            // The listener carries the owning result adapter and item; a tag click opens that result.
            ActionAdapter action = (ActionAdapter) tagClickListener;
            ResultAdapter resultAdapter = (ResultAdapter) action.receiver;
            AISearchResult.Item item = (AISearchResult.Item) action.argument;
            int defaultIndex = ResultAdapter.ResultViewHolder.DEFAULT_INDEX;
            // The result's listener is read at click time; with none set the tag click does
            // nothing.
            ResultAdapter.OnResultClickListener resultListener = resultAdapter.listener;
            if (resultListener != null) {
                // The clicked tag string is not passed on; the whole result item is reported,
                // exactly as a row click would.
                resultListener.onResultClick(item);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
