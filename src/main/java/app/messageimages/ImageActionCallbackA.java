/*
 * Permission callback bound to one image: once the permission is granted it asks the fragment's
 * view model to download that image's URL, and a denial does nothing.
 */
package app.messageimages;

import permission.PermissionRequester;
import plus.adaptive.bridelin.data.model.chat.Message;

public final class ImageActionCallbackA implements PermissionRequester.PermissionCallback {
    public final Message.Image image;
    public final GoatMessageImagesDialog fragment;

    @Override
    public final void onGranted() {
        int defaultIndex = GoatMessageImagesDialog.DEFAULT_INDEX;
        this.fragment.getViewModel().downloadImage(this.image.getImageUrl());
    }

    public ImageActionCallbackA(GoatMessageImagesDialog fragment, Message.Image image) {
        this.fragment = fragment;
        this.image = image;
    }

    /**
     * There is no fallback on denial, so the image is simply not saved.
     */
    @Override
    public final void onDenied() {
    }
}
