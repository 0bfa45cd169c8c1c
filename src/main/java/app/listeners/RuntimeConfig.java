/*
 * Groups an executor, an event store, an event sink and a synchronization guard into one immutable
 * holder. Each is kept in a final field, and the holder itself does nothing with them.
 */
package app.listeners;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class RuntimeConfig {
    public final Executor executor;
    public final EventStore eventStore;
    public final EventSink eventSink;
    public final SynchronizationGuard guard;

    /**
     * Stores the arguments as given, nulls included.
     */
    public RuntimeConfig(Executor executor, EventStore eventStore, EventSink eventSink, SynchronizationGuard guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.eventSink = eventSink;
        this.guard = guard;
    }
}
