/*
 * Holds the single root view of a one-view item, giving it the same binding shape as larger items.
 */
package items;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding for a one-view item whose root is the whole item (e.g.
 * layout/item_my_a_i_example_page_indicator.xml, a page indicator dot).
 */
public final class ImageItemBinding {

    @NonNull
    public final View root;

    public ImageItemBinding(int variant, @NonNull View root) {
        this.root = root;
    }
}
