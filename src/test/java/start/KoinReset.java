package start;

import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric builds the app's own Application (BrideLinApp) for every test, and its onCreate
 * starts Koin in the process-wide GlobalContext. On a device each start is a new process; here the
 * sandbox lives on between tests, so the container of the previous test is stopped before the next
 * Application is set up (registered in META-INF/services).
 */
public final class KoinReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.INSTANCE.stopKoin();
    }
}
