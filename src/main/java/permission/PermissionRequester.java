/*
 * Runs runtime permission requests for a fragment. A permission that is already granted reports
 * success at once. One the system flags for explanation first shows a RationaleDialog, and any
 * other goes straight to the system prompt. A single launcher, registered at construction, serves
 * every request.
 */
package permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Class used to handle permission requests in fragments
 */
public final class PermissionRequester {
    public final Fragment hostFragment;
    public final ActivityResultLauncher<String> launcher;
    public PermissionCallback callback;

    public PermissionRequester(Fragment hostFragment) {
        Intrinsics.checkNotNullParameter(hostFragment, "hostFragment");
        this.hostFragment = hostFragment;
        // Registration happens in the constructor because AndroidX requires result launchers to be
        // registered before the fragment moves past creation, so build the requester during
        // fragment initialization.
        launcher = hostFragment.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> {
                    // The latest request's callback hears the result.
                    if (granted) {
                        this.callback.onGranted();
                    } else {
                        this.callback.onDenied();
                    }
                });
    }

    /**
     * Request specific permission.
     *
     * @param permission - target permission (link to {@link android.Manifest.permission}
     * @param rationale  - rationale message to explain why the permission is needed
     * @param callback   - callback for permission request result
     */
    public final void requestPermission(final String permission,
                                        Rationale rationale,
                                        PermissionCallback callback) {
        Fragment host = hostFragment;
        FragmentActivity activity = host.getActivity();
        // With no attached activity, the request is dropped and neither callback method runs.
        if (activity != null) {
            this.callback = callback;
            final int status = ContextCompat.checkSelfPermission(activity, permission);
            // Zero is PackageManager.PERMISSION_GRANTED, so any other status means the permission
            // still has to be asked for.
            if (status != 0) {
                // True when the user has declined this permission before, so the dialog explains
                // the need before the system prompt appears.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    int defaultResult = RationaleDialog.DEFAULT_RESULT;
                    RationaleDialog.RationaleListener listener = new RationaleDialog.RationaleListener() {
                        @Override
                        public final void onAllowed() {
                            PermissionRequester.this.launcher.launch(permission);
                        }

                        @Override
                        public final void onForbidden() {
                        }
                    };
                    String title = rationale.title;
                    // Title and subtitle must be non-null; a null one throws before the dialog is
                    // built.
                    Intrinsics.checkNotNullParameter(title, "title");
                    String subtitle = rationale.subtitle;
                    Intrinsics.checkNotNullParameter(subtitle, "subtitle");
                    RationaleDialog dialog = new RationaleDialog();
                    // The texts travel as fragment arguments under extra_title and extra_subtitle,
                    // the keys RationaleDialog reads back when it builds its view.
                    dialog.setArguments(BundleKt.bundleOf(
                            new Pair<>("extra_title", title),
                            new Pair<>("extra_subtitle", subtitle)
                    ));
                    dialog.listener = listener;
                    // Shown through the child fragment manager with the tag RationaleDialog, which
                    // ties the dialog to the host fragment.
                    dialog.show(host.getChildFragmentManager(),
                            Reflection.getOrCreateKotlinClass(RationaleDialog.class).getSimpleName());
                } else {
                    launcher.launch(permission);
                }
            } else {
                // Already granted, so success is reported directly and the launcher is never used.
                callback.onGranted();
            }
        }
    }

    /**
     * Callback for permission request result
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * Class that describes permission request rationale.
     * It only stores title and text to display to user
     *
     * @param title    - title text
     * @param subtitle - description text
     */
    public static final class Rationale {
        public final String title;
        public final String subtitle;

        public Rationale(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public final String toString() {
            return new StringBuilder().append("Rationale(title=").append(title)
                    .append(", subtitle=").append(subtitle).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Rationale)) return false;
            Rationale other = (Rationale) o;
            String otherTitle = other.title;
            if (!Intrinsics.areEqual(title, otherTitle)) return false;
            if (!Intrinsics.areEqual(subtitle, other.subtitle)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the two string hashes as 31 * title + subtitle. For example, title "a" (97)
            // and subtitle "b" (98) give 97 * 31 + 98 = 3105.
            int result = title.hashCode() * 31;
            return subtitle.hashCode() + result;
        }
    }
}
