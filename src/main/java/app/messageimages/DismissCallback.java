/*
 * Reacts to the info dialog's clear event exactly like a dismiss: the images dialog's optional
 * dismissCallback runs first, then the dialog is dismissed.
 */
package app.messageimages;

import goatinfo.GoatInfoDialog;

public final class DismissCallback implements GoatInfoDialog.OnClearListener {
    public final GoatMessageImagesDialog fragment;

    public DismissCallback(GoatMessageImagesDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCleared() {
        GoatMessageImagesDialog dialog = this.fragment;
        GoatMessageImagesDialog.DismissCallback listener = dialog.dismissCallback;
        // Null means nobody is listening; dismissal still happens.
        if (listener != null) {
            listener.onDismiss();
        }

        dialog.dismiss();
    }
}
