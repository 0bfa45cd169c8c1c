/*
 * Delivers an Event's content to the wrapped callback at most once: onChanged marks the event
 * handled before passing the content on, so a later delivery of the same Event, such as a LiveData
 * replay, reaches nothing.
 */
package app.events;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventObserver<T> implements Observer {
    public final Function1<T, Unit> onUnhandledContent;

    public EventObserver(Function1<? super T, Unit> onUnhandledContent) {
        this.onUnhandledContent = (Function1<T, Unit>) onUnhandledContent;
    }

    // Passes the event's content on only the first time it is seen.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Event event = (Event) value;
        if (event == null) {
            return;
        }
        Object contentIfNotHandled;
        if (event.handled) {
            contentIfNotHandled = null;
        } else {
            event.handled = true;
            contentIfNotHandled = event.content;
        }
        // Null content is dropped too, yet the event has already been marked handled.
        if (contentIfNotHandled == null) {
            return;
        }
        this.onUnhandledContent.invoke((T) contentIfNotHandled);
    }
}
