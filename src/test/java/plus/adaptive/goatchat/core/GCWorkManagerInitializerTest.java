/*
 * Checks that GCWorkManagerInitializer, installed as a content provider under the given authority,
 * initializes WorkManager when it is created. WorkManager.getInstance then returns an instance for
 * the application.
 */
package plus.adaptive.goatchat.core;

import static org.junit.Assert.assertNotNull;

import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GCWorkManagerInitializerTest {
    /**
     * The manifest's provider, created as the system creates it when the process starts (Robolectric
     * leaves that to the test), sets WorkManager up: getInstance throws otherwise.
     */
    @Test
    public void providerSetsUpWorkManager() {
        // setupContentProvider creates the provider and runs its onCreate, which is the step whose
        // effect the assertion below depends on.
        Robolectric.setupContentProvider(GCWorkManagerInitializer.class, "plus.adaptive.goatchat.gc-work-manager-initializer");
        assertNotNull(WorkManager.getInstance(RuntimeEnvironment.getApplication()));
    }
}
