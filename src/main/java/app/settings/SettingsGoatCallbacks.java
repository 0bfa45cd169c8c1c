/*
 * Routes two settings-screen callbacks back to the AppSettingsFragment. A selected goat opens the
 * fragment's goat sheet, and an error opens its error dialog.
 */
package app.settings;

import app.chat3.BrideLinDialog;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment;

public final class SettingsGoatCallbacks
        implements BrideLinDialog.ErrorListener, BrideLinDialog.GoatSelectedListener {

    public final AppSettingsFragment fragment;

    @Override
    public final void onGoatSelected(Goat it) {
        int i = AppSettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null goat is rejected here, before showGoatSheet is called.
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.showGoatSheet(it);
    }

    @Override
    public final void onError(Throwable it) {
        int i = AppSettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Errors take the same showErrorDialog path as in SettingsActionCallbacks.
        fragment.showErrorDialog(it);
    }

    public SettingsGoatCallbacks(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
