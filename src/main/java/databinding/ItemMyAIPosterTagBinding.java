/*
 * Holds the tag item's single TextView, stored as given; with no separate root field, textView is
 * also the item's outer view.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for layout/item_my_a_i_poster_tag.xml (app.share.TagAdapter): the item is one TextView.
 */
public final class ItemMyAIPosterTagBinding {
    @NonNull
    public final TextView textView;

    public ItemMyAIPosterTagBinding(@NonNull TextView textView) {
        this.textView = textView;
    }
}
