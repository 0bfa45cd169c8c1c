/*
 * Asks the work scheduler to schedule the stored transport context again, with an attempt number
 * one above the stored index, so index 2 schedules attempt 3.
 */
package app.listeners;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

public final class IndexedTask implements SynchronizationGuard.CriticalSection {
    public final int index;
    public final UploadCoordinator owner;
    public final TransportContext listener;

    public IndexedTask(UploadCoordinator owner, TransportContext listener, int index) {
        this.owner = owner;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public Object execute() {
        this.owner.workScheduler.schedule(this.listener, this.index + 1);
        return null;
    }
}
