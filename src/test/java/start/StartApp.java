/*
 * Runs the launch path once and reports where it ended instead of asserting. It waits until the
 * splash either starts an activity or shows its error dialog. It then prints that dialog's texts,
 * or builds MainActivity from the intent and prints its fragment tree and visible texts.
 */
package start;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.error.dialog.ErrorDialogFragment;
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;
import plus.adaptive.goatchat.ui.main.MainActivity;
import plus.adaptive.goatchat.ui.splash.SplashActivity;
import stubs.StubServer;

/**
 * Starts the app under Robolectric against the stub server: the manifest's Application
 * (BrideLinApp), then the launcher SplashActivity, followed to MainActivity; prints what the screen
 * shows: its fragments, the dashboard's selected tab and the visible texts. Not part of the test run (the pom excludes it); the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("stub server: " + StubServer.baseUrl());
        Screens.startProviders();
        StoreStandIn.useStoreWithoutPurchases();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("launcher: " + splash.getClass().getName());
        Intent next = Screens.await(() -> {
            Intent started = org.robolectric.Shadows.shadowOf(splash.getApplication()).getNextStartedActivity();
            // The supplier must return non-null to end the wait. A shown error dialog with no
            // started activity is therefore mapped to an empty Intent, whose null component is
            // tested below.
            return started != null || Screens.shown(splash, ErrorDialogFragment.class) != null ? (started != null ? started : new Intent()) : null;
        });
        // A null here means 20 seconds passed with neither outcome. An Intent without a component
        // means the dialog showed.
        if (next == null || next.getComponent() == null) {
            ErrorDialogFragment dialog = Screens.shown(splash, ErrorDialogFragment.class);
            System.out.println("splash stopped at: " + (dialog == null ? "nothing" : "error dialog " + Screens.visibleTexts(dialog.requireView())));
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The supplier is never null, so this idles the main looper exactly once and lets work
        // that MainActivity posted run before the screen is read.
        Screens.await(() -> Boolean.TRUE);
        View root = main.getWindow().getDecorView();
        System.out.println("screen: " + main.getClass().getName());
        printFragments(main.getSupportFragmentManager().getFragments(), "");
        System.out.println("visible texts: " + Screens.visibleTexts(root));
    }

    /** Each fragment shown, nested under its parent; the dashboard also names its selected tab. */
    private static void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            // A fragment that is no longer added is skipped together with all its children.
            if (!fragment.isAdded()) {
                continue;
            }
            String tab = fragment instanceof DashboardFragment ? " (selected tab: " + ((DashboardFragment) fragment).selectedTab + ")" : "";
            System.out.println("fragment: " + indent + fragment.getClass().getName() + tab);
            // Each nesting level adds two spaces of indent.
            printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }
}
