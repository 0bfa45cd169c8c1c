package chat.image.share;

import permission.PermissionRequester;

/**
 * Permission callback that saves the dialog's image once access is granted. A denial is ignored.
 */
public final class SaveImageActionBackup implements PermissionRequester.PermissionCallback {
    public final GoatImageShareDialog dialog;

    public SaveImageActionBackup(GoatImageShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGranted() {
        GoatImageShareDialog dialog = this.dialog;
        ShareImageViewModel viewModel = dialog.getShareViewModel();

        // The image field must be set, which is true only if the dialog's onCreate did not dismiss it.
        viewModel.saveImage(dialog.image.getImageUrl());

    }

    @Override
    public final void onDenied() {

    }
}
