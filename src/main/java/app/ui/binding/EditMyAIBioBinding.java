/*
 * Holds the bio screen's views in public final fields supplied by the caller. They are a back
 * button and app bar header, an avatar shown in both the app bar and the body, the name and
 * nickname fields, and the continue button. There is no lookup code, so every reference comes from
 * the caller.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/**
 * Views of the My AI bio screen (fragment_edit_my_a_i_bio); EditMyAIBioFragment looks them up and
 * builds this binding with its constructor.
 */
public final class EditMyAIBioBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MyAIButton btnContinue;
    @NonNull
    public final ConstraintLayout clGoatAvatar;
    /**
     * The app bar avatar is a trio of card, image and placeholder. The body has the same trio for
     * its own avatar: cvIvGoatAvatar, ivGoatAvatar and ivGoatAvatarPlaceholder.
     */
    @NonNull
    public final CardView cvIvAppBarGoatAvatar;
    @NonNull
    public final CardView cvIvGoatAvatar;
    /**
     * Both name fields are GCEditText, so their argument order in the constructor alone decides
     * which is which.
     */
    @NonNull
    public final GCEditText etName;
    @NonNull
    public final GCEditText etNickname;
    @NonNull
    public final ImageView ivAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatarPlaceholder;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final ImageView ivGoatAvatarPlaceholder;
    @NonNull
    public final TextView tvAppBarHeader;
    @NonNull
    public final TextView tvEditGoatAvatar;

    /**
     * Fourteen positional parameters include five ImageViews in a row, so a swapped argument still
     * compiles; the order must follow the field list.
     */
    public EditMyAIBioBinding(@NonNull ConstraintLayout root, @NonNull MyAIButton btnContinue,
            @NonNull ConstraintLayout clGoatAvatar, @NonNull CardView cvIvAppBarGoatAvatar,
            @NonNull CardView cvIvGoatAvatar, @NonNull GCEditText etName, @NonNull GCEditText etNickname,
            @NonNull ImageView ivAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatarPlaceholder,
            @NonNull ImageView ivBtnGoBack, @NonNull ImageView ivGoatAvatar,
            @NonNull ImageView ivGoatAvatarPlaceholder, @NonNull TextView tvAppBarHeader,
            @NonNull TextView tvEditGoatAvatar) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.clGoatAvatar = clGoatAvatar;
        this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
        this.cvIvGoatAvatar = cvIvGoatAvatar;
        this.etName = etName;
        this.etNickname = etNickname;
        this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
        this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
        this.ivBtnGoBack = ivBtnGoBack;
        this.ivGoatAvatar = ivGoatAvatar;
        this.ivGoatAvatarPlaceholder = ivGoatAvatarPlaceholder;
        this.tvAppBarHeader = tvAppBarHeader;
        this.tvEditGoatAvatar = tvEditGoatAvatar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
