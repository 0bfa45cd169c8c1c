/*
 * Groups a row's LinearLayout root with an icon and two texts, all supplied by the caller. This
 * class inflates and looks up nothing, so it never reports a missing view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class MessageRowBinding {
    @NonNull
    public final LinearLayout root;


    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    // The int argument is not stored.
    public MessageRowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            int variant) {
        this.root = rootView;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
