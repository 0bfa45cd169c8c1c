/*
 * No-argument Kotlin function bound to a popular-message row. When invoked, it hands its message
 * to the adapter's listener, which is read at click time, and does nothing if no listener is set.
 */
package ui.aibrowser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.goat.IGoat;

public final class PopularMessageClickAction extends Lambda implements Function0 {

    public final PopularMessageAdapter adapter;
    public final IGoat.PopularMessage message;

    public PopularMessageClickAction(PopularMessageAdapter adapter, IGoat.PopularMessage message) {
        super(0);
        this.adapter = adapter;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PopularMessageAdapter.PopularMessageListener listener = this.adapter.listener;
        if (listener != null) {
            IGoat.PopularMessage message = this.message;
            listener.onPopularMessageClick(message);
        }
        return Unit.INSTANCE;
    }
}
