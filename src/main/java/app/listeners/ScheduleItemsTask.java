/*
 * Marks a batch of events as failed, then records the next allowed upload time for their transport
 * context as the clock's time plus the delay; a time of 5000 plus 2000 gives 7000. Both writes
 * happen in one execute call.
 */
package app.listeners;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

public final class ScheduleItemsTask implements SynchronizationGuard.CriticalSection {
    public final Iterable items;
    public final UploadCoordinator owner;
    public final long delayMs;
    public final TransportContext listener;

    public ScheduleItemsTask(UploadCoordinator owner, Iterable items, TransportContext listener, long delayMs) {
        this.owner = owner;
        this.items = items;
        this.listener = listener;
        this.delayMs = delayMs;
    }

    @Override
    public Object execute() {
        this.owner.eventStore.recordFailure(this.items);
        long triggerTime = this.owner.clock.getTime() + this.delayMs;
        this.owner.eventStore.recordNextCallTime(triggerTime, this.listener);
        return null;
    }
}
