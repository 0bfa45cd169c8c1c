/*
 * Runs before Robolectric sets up each test's Application and resets the process-wide state the
 * previous test's Application left behind: first the Koin context, then the WorkManager delegate.
 */
package start;

import androidx.work.impl.WorkManagerImpl;

import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric builds the app's own Application (BrideLinApp) for every test, and its onCreate
 * starts Koin in the process-wide GlobalContext; the manifest's WorkManager provider, where a test
 * creates it, sets up the process-wide WorkManager. On a device each start is a new process; here
 * the sandbox lives on between tests, so both are cleared before the next Application is set up
 * (registered in META-INF/services).
 */
public final class ProcessReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Koin's startKoin fails while a context is already started, so the previous test's
        // context is stopped here. This lets the next Application's onCreate start Koin again.
        GlobalContext.INSTANCE.stopKoin();
        WorkManagerImpl.setDelegate(null);
    }
}
