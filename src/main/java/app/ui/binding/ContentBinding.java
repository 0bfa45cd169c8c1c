/*
 * Typed holder for a layout whose root is a ConstraintLayout holding a Guideline, an icon and two
 * text views. bind searches under the given root for each child in a fixed order. It returns a
 * binding only when all four are found; otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import plus.adaptive.goatchat.R;

/**
 * Views of the "analyzing web page" panel (layout_web_page_analyzing), included in the AI browser
 * page and the file viewer.
 */
public final class ContentBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * A Guideline is a ConstraintLayout helper that positions other views and draws nothing; its
     * place is set through its layout params or methods such as setGuidePercent.
     */
    @NonNull
    public final Guideline gWebPageAnalyzingProgress;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final TextView tvBtnCancel;
    @NonNull
    public final TextView tvTitle;

    public ContentBinding(@NonNull ConstraintLayout root, @NonNull Guideline gWebPageAnalyzingProgress,
            @NonNull ImageView ivFavIcon, @NonNull TextView tvBtnCancel, @NonNull TextView tvTitle) {
        this.root = root;
        this.gWebPageAnalyzingProgress = gWebPageAnalyzingProgress;
        this.ivFavIcon = ivFavIcon;
        this.tvBtnCancel = tvBtnCancel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View view) {
        // Each step overwrites id before searching, so the throw after the nested ifs names the
        // view that failed. If the guideline is missing, no other lookup runs and the message
        // names g_web_page_analyzing_progress.
        int id = R.id.g_web_page_analyzing_progress;
        Guideline gWebPageAnalyzingProgress = ViewBindings.findChildViewById(view, id);
        if (gWebPageAnalyzingProgress != null) {
            id = R.id.iv_fav_icon;
            ImageView ivFavIcon = ViewBindings.findChildViewById(view, id);
            if (ivFavIcon != null) {
                id = R.id.tv_btn_cancel;
                TextView tvBtnCancel = ViewBindings.findChildViewById(view, id);
                if (tvBtnCancel != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        return new ContentBinding((ConstraintLayout) view, gWebPageAnalyzingProgress, ivFavIcon, tvBtnCancel,
                                tvTitle);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
