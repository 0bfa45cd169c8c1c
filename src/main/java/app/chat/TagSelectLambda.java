/*
 * Zero-argument callback that hands the captured tag to the tag adapter's listener. The listener
 * is read at call time, so nothing happens until one is set.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;

public final class TagSelectLambda extends Lambda implements Function0 {
    public final MyAIFeedAdapter.TagAdapter owner;

    public final GoatXTag tag;

    public TagSelectLambda(MyAIFeedAdapter.TagAdapter tagadapter, GoatXTag goatxtag) {
        super(0);
        owner = tagadapter;
        tag = goatxtag;
    }

    @Override
    public final Object invoke() {
        MyAIFeedAdapter.TagAdapter.TagClickListener tagclicklistener = owner.listener;
        if (tagclicklistener != null) {
            GoatXTag tag = this.tag;
            tagclicklistener.onTagSelected(tag);
        }
        return Unit.INSTANCE;
    }
}
