/*
 * Plain holder for a send-message root, icon and text, with no null marks and no lookups. It has
 * SendMessageBinding's fields, but nothing here converts between the two classes.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SendMessageData {
    public final ConstraintLayout root;
    public final ImageView sendIcon;
    public final TextView message;

    public SendMessageData(ConstraintLayout root, ImageView sendIcon, TextView message) {
        this.root = root;
        this.sendIcon = sendIcon;
        this.message = message;
    }
}
