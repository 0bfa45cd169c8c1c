package app.listeners;

import events.EventContext;

/**
 * Receives an event context with an attempt count; dispatchFlagged adds a flag.
 */
public interface EventSink {
    void dispatch(EventContext context, int attempt);

    void dispatchFlagged(EventContext context, int attempt, boolean flag);
}
