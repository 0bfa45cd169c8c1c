/*
 * Helpers for the start tests. They drive Robolectric's main looper by hand and poll for things
 * the app produces asynchronously. await is the core: nextStarted, dialog and the tests' own waits
 * all pass it a supplier that returns null until the awaited thing appears. The tests call
 * startProviders before they build the first activity.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.provider.FirebaseInitProvider;

import plus.adaptive.goatchat.core.GCWorkManagerInitializer;

/** Start support: runs the main looper until the app gets somewhere, and reads what a screen shows. */
final class Screens {
    private Screens() {
    }

    /** Creates the manifest's providers, as the system does when the process starts (Robolectric does not). */
    static void startProviders() {
        Robolectric.setupContentProvider(GCWorkManagerInitializer.class, "plus.adaptive.goatchat.gc-work-manager-initializer");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "plus.adaptive.goatchat.firebaseinitprovider");
    }

    /**
     * Runs the main looper (the app's network calls finish on background threads and post back to
     * it) until the condition holds, for at most 20 seconds.
     */
    static <T> T await(Supplier<T> condition) {
        // The deadline is wall-clock time. With 20 ms sleeps the loop polls at most about 20000 /
        // 20 = 1000 times, and fewer when each idle takes time.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // idle runs every task now queued on the main looper, including results that
            // background threads posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // Only null means "not yet". Any non-null value, Boolean.FALSE included, ends the
            // wait, so callers map false to null.
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt left over from an earlier test's threads must not end the wait
                // early; the deadline still bounds it.
            }
        }
        // A timeout gives null. nextStarted and dialog pass that null on, so callers check it.
        return null;
    }

    /** The next activity the app started, once it has started one. */
    static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so a second nextStarted waits for
        // a later start.
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The dialog fragment of the given class that the activity shows, once it shows one. */
    static <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> type) {
        return await(() -> shown(activity, type));
    }

    /** The dialog fragment of the given class that the activity shows now, or null. */
    static <D extends DialogFragment> D shown(FragmentActivity activity, Class<D> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the activity's top-level fragments are searched, so a dialog shown through a
            // child fragment manager is not found here.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The texts of the TextViews shown under the view, in layout order. */
    static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and views outside the window (the pager's other pages) are not shown.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty or null texts are left out, so a blank label adds no entry.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The walk is depth-first in child index order, so a parent's text comes before
                // its children's and siblings keep their order.
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
