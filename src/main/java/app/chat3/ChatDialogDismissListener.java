/*
 * Closes the chat dialog it was built with whenever the goat info dialog reports that it was
 * dismissed.
 */
package app.chat3;

import app.goat.ui.GoatInfoDialogFragment;

public final class ChatDialogDismissListener implements GoatInfoDialogFragment.DismissListener {
    public final BrideLinDialog chatFragment;

    public ChatDialogDismissListener(BrideLinDialog brideLinDialog){
        chatFragment = brideLinDialog;
    }
    @Override
    public final void onDismiss() {
        chatFragment.dismiss();
    }
}
