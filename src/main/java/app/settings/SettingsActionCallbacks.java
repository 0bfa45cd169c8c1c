/*
 * Serves as the settings screen's confirm-action listener and error listener. A confirmed action
 * clears all chats through the fragment's SettingsViewModel, and an error goes to the fragment's
 * own error dialog.
 */
package app.settings;


import app.chat3.BrideLinDialog;
import app.ui.dialog.ActionDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.ui.settings.AppSettingsFragment;

public final class SettingsActionCallbacks
        implements ActionDialogFragment.ActionListener, BrideLinDialog.ErrorListener {

    public final AppSettingsFragment fragment;

    @Override
    public final void onAction() {
        int i = AppSettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsViewModel settingsViewModel = fragment.getSettingsViewModel();
        // getClass() dereferences the view model, so a null one fails here before clearAllChats is
        // reached.
        settingsViewModel.getClass();
        ClearAllChatsContinuation.clearAllChats(settingsViewModel);
    }

    @Override
    public final void onError(Throwable it) {
        int i = AppSettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Every throwable is forwarded unchanged; choosing the dialog's content is left to
        // showErrorDialog.
        fragment.showErrorDialog(it);
    }

    public SettingsActionCallbacks(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
