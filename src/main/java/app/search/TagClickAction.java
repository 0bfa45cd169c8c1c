/*
 * Click action for one tag view: invoke looks up the tag adapter's listener at click time and
 * passes it the stored tag string, or does nothing when no listener is set; it always returns
 * Unit.INSTANCE.
 */
package app.search;

import kotlin.jvm.internal.Lambda;



import kotlin.jvm.functions.Function0;

import kotlin.Unit;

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
            tagClickListener.onTagClick(this.$item);
        }
        return Unit.INSTANCE;
    }
}
