/*
 * Stores the next time an upload for one transport context may run, computed as the clock's
 * current time plus a fixed delay; a time of 10000 and a delayMs of 3000 record 13000.
 */
package app.listeners;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

public final class DelayedScheduleTask implements SynchronizationGuard.CriticalSection {
    public final TransportContext listener;
    public final UploadCoordinator owner;
    public final long delayMs;

    public DelayedScheduleTask(UploadCoordinator owner, TransportContext listener, long delayMs) {
        this.owner = owner;
        this.listener = listener;
        this.delayMs = delayMs;
    }

    @Override
    public Object execute() {
        long triggerTime = this.owner.clock.getTime() + this.delayMs;
        this.owner.eventStore.recordNextCallTime(triggerTime, this.listener);
        return null;
    }
}
