/*
 * Closes the chat dialog it was built with whenever the goat message images dialog reports that it
 * was dismissed.
 */
package app.chat3;

import app.messageimages.GoatMessageImagesDialog;

public final class ChatSheetDismissListener implements GoatMessageImagesDialog.DismissCallback {
    public final BrideLinDialog chatFragment;

    public ChatSheetDismissListener(BrideLinDialog brideLinDialog){
        chatFragment = brideLinDialog;
    }
    @Override
    public final void onDismiss() {
        chatFragment.dismiss();
    }
}
