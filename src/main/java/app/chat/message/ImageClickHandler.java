/*
 * Handles a tap on the message dialog's zoom button: it reports the image position the shared snap
 * helper finds to the dialog's listener, if one is set, and then closes the dialog.
 */
package app.chat.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import text.SnapHelperUtils;

public final class ImageClickHandler extends Lambda implements Function0 {

    public final MessageManagementDialog fragment;

    public ImageClickHandler(MessageManagementDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        final int index = SnapHelperUtils.findSnapPosition(fragment.snapHelper, fragment.binding.rvImages);
        if (fragment.listener != null) {
            fragment.listener.onOpenImage(fragment.message, index);
        }
        // The dialog closes even when no listener is set.
        fragment.dismiss();
        return Unit.INSTANCE;
    }

}
