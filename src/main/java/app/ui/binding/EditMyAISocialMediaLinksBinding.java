/*
 * Unlike the constructor-fed bindings nearby, this one finds its own views: bind passes the root
 * to the private constructor, which resolves every field through require. The first id that
 * resolves to no view aborts the whole binding with an exception naming that id. No half-built
 * binding is ever returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/**
 * Binding of fragment_edit_my_a_i_social_media_links: the app bar avatar/title, the four link
 * fields and the continue button.
 */
public final class EditMyAISocialMediaLinksBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MyAIButton btnContinue;
    @NonNull public final CardView cvIvAppBarGoatAvatar;
    @NonNull public final GCEditText edtInstagram;
    @NonNull public final GCEditText edtLinkedIn;
    @NonNull public final GCEditText edtWebsite;
    @NonNull public final GCEditText edtBlog;
    @NonNull public final ImageView ivAppBarGoatAvatar;
    @NonNull public final ImageView ivAppBarGoatAvatarPlaceholder;
    @NonNull public final ImageView ivBtnGoBack;
    @NonNull public final TextView tvAppBarTitle;

    /**
     * Private, so bind is the only way to create one. Every field is set from root in one pass.
     */
    private EditMyAISocialMediaLinksBinding(View root) {
        // Casting the root first means a root that isn't a ConstraintLayout fails with a
        // ClassCastException before any child lookup.
        this.root = (ConstraintLayout) root;
        // T is inferred from the field being assigned, so a view with this id but the wrong class
        // throws a ClassCastException at this assignment, not inside require.
        this.btnContinue = require(root, R.id.btn_continue);
        this.cvIvAppBarGoatAvatar = require(root, R.id.cv_iv_app_bar_goat_avatar);
        this.edtInstagram = require(root, R.id.edt_instagram);
        this.edtLinkedIn = require(root, R.id.edt_linked_in);
        this.edtWebsite = require(root, R.id.edt_website);
        this.edtBlog = require(root, R.id.edt_blog);
        this.ivAppBarGoatAvatar = require(root, R.id.iv_app_bar_goat_avatar);
        this.ivAppBarGoatAvatarPlaceholder = require(root, R.id.iv_app_bar_goat_avatar_placeholder);
        this.ivBtnGoBack = require(root, R.id.iv_btn_go_back);
        this.tvAppBarTitle = require(root, R.id.tv_app_bar_title);
    }

    @NonNull
    public static EditMyAISocialMediaLinksBinding bind(@NonNull View root) {
        return new EditMyAISocialMediaLinksBinding(root);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        // findViewById searches root and its descendants, so the ids must be unique within this
        // tree or the first match wins.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name, so the message shows a
            // readable id instead of a number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
