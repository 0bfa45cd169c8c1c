/*
 * Wraps an inflated layout's root and four of its children in typed fields. bind looks the
 * children up one by one under the given root and builds the object only when all four exist.
 * Otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import plus.adaptive.goatchat.R;

/**
 * Views of the "web page analysis error" panel (layout_web_page_analyzing_error), included in the
 * AI browser page and the file viewer.
 */
public final class AIFileViewerBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final TextView tvBtnOkay;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    public AIFileViewerBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivFavIcon, @NonNull TextView tvBtnOkay,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivFavIcon = ivFavIcon;
        this.tvBtnOkay = tvBtnOkay;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AIFileViewerBinding bind(@NonNull View view) {
        // id always holds the id searched last, so when a lookup fails the code after the nested
        // ifs reports exactly that view. For example, with the icon found but tv_btn_okay absent,
        // the message ends in that view's full resource name, package:id/tv_btn_okay.
        int id = R.id.iv_fav_icon;
        ImageView ivFavIcon = ViewBindings.findChildViewById(view, id);
        if (ivFavIcon != null) {
            id = R.id.tv_btn_okay;
            TextView tvBtnOkay = ViewBindings.findChildViewById(view, id);
            if (tvBtnOkay != null) {
                id = R.id.tv_subtitle;
                TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
                if (tvSubtitle != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // The root itself must be a ConstraintLayout; any other root type fails
                        // this cast with ClassCastException.
                        return new AIFileViewerBinding((ConstraintLayout) view, ivFavIcon, tvBtnOkay, tvSubtitle, tvTitle);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
