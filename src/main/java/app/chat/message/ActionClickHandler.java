/*
 * Adapts a click on one action row into a call on its adapter's listener. The row's view holder
 * builds one instance per bind, and invoke reads the listener only at the moment the click
 * happens.
 */
package app.chat.message;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Forwards a click on an action item to the adapter's listener.
 */
public final class ActionClickHandler extends Lambda implements Function0 {
    public final MessageActionAdapter adapter;
    public final MessageActionAdapter.ActionItem item;

    public ActionClickHandler(
            MessageActionAdapter adapter,
            MessageActionAdapter.ActionItem item
    ) {
        super(0);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        final MessageActionAdapter.OnActionClickListener onActionClickListener =
                this.adapter.listener;
        // A null listener means the click is dropped with no effect, and Unit is still returned.
        if (onActionClickListener != null) {
            onActionClickListener.onActionClick(this.item.action);
        }
        return Unit.INSTANCE;
    }
}
