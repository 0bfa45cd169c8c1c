/*
 * Binds the load-error panel either through its constructor or through bind, which finds the icon,
 * message and reload views under a given root. bind checks the views in a fixed order and stops at
 * the first one missing. The root is then cast to NestedScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import plus.adaptive.goatchat.R;

/**
 * Views of the "web page failed to load" panel (layout_web_page_load_error), included in the AI
 * browser page and the file viewer.
 */
public final class ErrorViewBindings {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView reloadButton;

    /**
     * Used when the views are already in hand; no check is done, unlike bind.
     */
    public ErrorViewBindings(@NonNull NestedScrollView root, @NonNull ImageView icon, @NonNull TextView messageText,
            @NonNull TextView reloadButton) {
        this.root = root;
        this.icon = icon;
        this.messageText = messageText;
        this.reloadButton = reloadButton;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Expects the panel's own root, since the cast below requires a NestedScrollView. Any other
     * root type throws a ClassCastException after all three children are found.
     */
    @NonNull
    public static ErrorViewBindings bind(@NonNull View view) {
        // id always holds the last id tried, so if a lookup fails the message names that id. For
        // example, if the icon and message exist but the reload view does not, id is tv_btn_reload
        // when the throw is reached.
        int id = R.id.iv_icon;
        // findChildViewById looks among the descendants of view, not at view itself.
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.tv_message;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText != null) {
                id = R.id.tv_btn_reload;
                TextView reloadButton = ViewBindings.findChildViewById(view, id);
                if (reloadButton != null) {
                    return new ErrorViewBindings((NestedScrollView) view, icon, messageText, reloadButton);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
