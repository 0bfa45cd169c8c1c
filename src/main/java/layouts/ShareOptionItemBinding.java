/*
 * Holds one share target row's root, icon and label views as final fields, so the adapter sets an
 * option's icon and name without looking the views up again.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for layout/item_g_c_share_option.xml (one share target), built by share.ShareOptionAdapter.
 */
public final class ShareOptionItemBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    public ShareOptionItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }
}
