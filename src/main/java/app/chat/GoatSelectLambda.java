/*
 * Zero-argument callback that reports the captured goat to the feed adapter's listener as an
 * avatar click, and does nothing while no listener is attached.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.goat.Goat;

public final class GoatSelectLambda extends Lambda implements Function0 {
    public final MyAIFeedAdapter owner;

    public final Goat goat;

    public GoatSelectLambda(MyAIFeedAdapter feedadapter, Goat goat) {
        super(0);
        owner = feedadapter;
        this.goat = goat;
    }

    @Override
    public final Object invoke() {
        // The listener is read on each call, so the call goes to whichever listener the adapter
        // holds at that moment.
        MyAIFeedAdapter.OnFeedActionListener onfeedactionlistener = owner.listener;
        if (onfeedactionlistener != null) {
            onfeedactionlistener.onAvatarClick(goat);
        }
        return Unit.INSTANCE;
    }
}
