/*
 * Click action for one result card: it keeps the adapter and the card's item, and invoke reads the
 * adapter's listener only when clicked, passing it the item if one is set; otherwise the click
 * does nothing. It returns Unit.INSTANCE either way.
 */
package app.search;

import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.search.AISearchResult;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResultClickAction extends Lambda implements Function0 {
    public final AISearchResult.Item $item;
    public final ResultAdapter this$0;

    public ResultClickAction(ResultAdapter resultAdapter, AISearchResult.Item item) {
        super(0);
        this.this$0 = resultAdapter;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ResultAdapter.OnResultClickListener listener = this.this$0.listener;
        if (listener != null) {
            listener.onResultClick(this.$item);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
