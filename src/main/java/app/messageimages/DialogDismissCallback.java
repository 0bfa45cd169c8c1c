/*
 * Bridges the info dialog's dismiss event to the images dialog: it first notifies that dialog's
 * optional dismissCallback, then dismisses the images dialog itself.
 */
package app.messageimages;

import app.goat.ui.GoatInfoDialogFragment;

public final class DialogDismissCallback implements GoatInfoDialogFragment.DismissListener {
    public final GoatMessageImagesDialog fragment;

    @Override
    public final void onDismiss() {
        GoatMessageImagesDialog dialog = this.fragment;
        GoatMessageImagesDialog.DismissCallback listener = dialog.dismissCallback;
        // The callback is optional; when it is null the dialog is still dismissed.
        if (listener != null) {
            listener.onDismiss();
        }

        dialog.dismiss();
    }

    public DialogDismissCallback(GoatMessageImagesDialog fragment) {
        this.fragment = fragment;
    }
}
