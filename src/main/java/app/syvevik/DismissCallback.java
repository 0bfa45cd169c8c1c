package app.syvevik;

import goatinfo.GoatInfoDialog;

public final class DismissCallback implements GoatInfoDialog.OnClearListener {
    public final SyveVikDialog fragment;

    public DismissCallback(SyveVikDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCleared() {
        SyveVikDialog dialog = this.fragment;
        // The listener is optional; when it is null the dialog is still closed.
        SyveVikDialog.DismissCallback listener = dialog.dismissCallback;
        if (listener != null) {
            listener.onDismiss();
        }

        // The listener runs first, then the dialog is closed.
        dialog.dismiss();
    }
}
