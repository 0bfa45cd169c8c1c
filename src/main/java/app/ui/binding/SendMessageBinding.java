/*
 * Binds an existing send-message view. bind looks up the send icon and then the message text by
 * id, and wraps them with the root, which it casts to ConstraintLayout. The first missing id is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

public final class SendMessageBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView sendIcon;
    @NonNull
    public final TextView message;

    public SendMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView sendIcon,
            @NonNull TextView message) {
        this.root = rootView;
        this.sendIcon = sendIcon;
        this.message = message;
    }

    /**
     * Works on a view inflated elsewhere. A root that is not a ConstraintLayout fails the cast
     * only after both lookups succeed.
     */
    public static SendMessageBinding bind(@NonNull View view) {
        int id;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        missingId: {
            id = R.id.iv_send;
            ImageView sendIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (sendIcon == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView message = (TextView) ViewBindings.findChildViewById(view, id);
            if (message == null) {
                break missingId;
            }
            return new SendMessageBinding((ConstraintLayout) view, sendIcon, message);
        }
        // id still holds the lookup that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
