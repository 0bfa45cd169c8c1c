package app.syvevik;

import app.goat.ui.GoatInfoDialogFragment;

public final class DialogDismissCallback implements GoatInfoDialogFragment.DismissListener {
    public final SyveVikDialog fragment;

    @Override
    public final void onDismiss() {
        SyveVikDialog dialog = this.fragment;
        // The listener is optional; when it is null the dialog is still closed.
        SyveVikDialog.DismissCallback listener = dialog.dismissCallback;
        if (listener != null) {
            listener.onDismiss();
        }

        // The listener runs first, then the dialog is closed.
        dialog.dismiss();
    }

    public DialogDismissCallback(SyveVikDialog fragment) {
        this.fragment = fragment;
    }
}
