/*
 * Groups a LinearLayout root with three caller-supplied TextViews. The three text arguments share
 * one type, so their order at the call site decides which view becomes primary, secondary and
 * tertiary, and nothing here checks it.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextStackBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    // The int argument is not stored.
    public TextStackBinding(@NonNull LinearLayout rootView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText,
            int variant) {
        this.root = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

}
