/*
 * Keeps the chats / posts switch's views as public final fields. The constructor stores them as
 * given, with no lookup or null check, and getRoot returns the LinearLayout root. This class
 * shares its simple name with goatbinding.GoatMessageBinding, a different class with other fields,
 * so code that uses both must name the package.
 */
package feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout/item_my_a_i_dashboard_feed_switch.xml (the chats / posts switch), built by
 * DashboardAdapter from the views it looks up.
 */
public final class GoatMessageBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout switchLayout;
    @NonNull
    public final ImageView ivTabChats;
    @NonNull
    public final ImageView ivTabPosts;
    @NonNull
    public final View vSelected;

    // The int argument is not stored.
    public GoatMessageBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout switchLayout,
            @NonNull ImageView ivTabChats, @NonNull ImageView ivTabPosts, @NonNull View vSelected, int variant) {
        this.root = root;
        this.switchLayout = switchLayout;
        this.ivTabChats = ivTabChats;
        this.ivTabPosts = ivTabPosts;
        this.vSelected = vSelected;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
