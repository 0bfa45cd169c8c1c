package app.events;

/**
 * Wraps a value so that at most one observer pass delivers it; later passes see it as already
 * handled.
 */
public final class Event<T> {
    public final T content;
    // Set once the content has been delivered to an observer.
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }
}
