/*
 * An injection factory. Its constructor takes seven providers from the caller and creates the
 * wall-clock and uptime-clock factories itself. get() pulls one value from each of the nine
 * providers and passes them, in the order Uploader expects, into a fresh Uploader. Nothing is
 * cached between calls, so two gets return distinct Uploaders that may share whatever instances
 * the providers hand back.
 */
package app.listeners;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

/**
 * Builds a new Uploader on every get(), reading each provider again, so each worker receives
 * whatever those providers currently return.
 */
public final class RuntimeFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> backendRegistryProvider;
    public final Provider<EventStore> eventStoreProvider;
    /**
     * Despite its name, supplies the WorkScheduler passed as Uploader's fourth argument.
     */
    public final Provider<WorkScheduler> eventSinkProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SynchronizationGuard> guardProvider;
    /**
     * Always filled by TimeModule_EventClockFactory, and callers cannot replace it.
     */
    public final Provider<Clock> wallClockProvider;
    public final Provider<Clock> uptimeClockProvider;
    public final Provider<ClientHealthMetricsStore> metricsStoreProvider;

    /**
     * Apart from the work scheduler factory, the providers arrive untyped, so a provider of the
     * wrong type goes unnoticed here and throws ClassCastException inside get().
     */
    public RuntimeFactory(Provider contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider, SchedulingModule_WorkSchedulerFactory eventSinkProvider, Provider executorProvider, Provider guardProvider, Provider metricsStoreProvider) {
        // New clock factories are created for each RuntimeFactory, independent of any caller's
        // choice.
        TimeModule_EventClockFactory wallTimeProvider = TimeModule_EventClockFactory.create();
        TimeModule_UptimeClockFactory uptimeProvider = TimeModule_UptimeClockFactory.create();
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.wallClockProvider = wallTimeProvider;
        this.uptimeClockProvider = uptimeProvider;
        this.metricsStoreProvider = metricsStoreProvider;
    }

    /**
     * If any provider throws, no Uploader is built and the exception passes to the caller.
     */
    @Override
    public final Object get() {
        // The wall and uptime clocks share the type Clock, so swapping them here would still
        // compile. The order must follow Uploader's constructor.
        return new Uploader(this.contextProvider.get(), this.backendRegistryProvider.get(), this.eventStoreProvider.get(), this.eventSinkProvider.get(), this.executorProvider.get(), this.guardProvider.get(), this.wallClockProvider.get(), this.uptimeClockProvider.get(), this.metricsStoreProvider.get());
    }
}
