/*
 * Groups the views of the cover editing screen into one holder, including a nested
 * ActionPanelBinding for the cover card. Like the other bindings built by constructor, it does no
 * lookup or validation of its own. The caller must find every view, including the nested card
 * binding, before constructing it.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/**
 * Binding of fragment_edit_my_a_i_cover_page (EditMyAICoverPageFragment): the app bar, the cover card
 * (coverPage, ActionPanelBinding's card form), the button that changes the cover, the header, tags and
 * description fields and the save button.
 */
public final class EditMyAICoverPageBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MyAIButton btnSave;
    /**
     * The change-cover button is a GCPrimaryButton while the save button is a MyAIButton, so
     * listeners or styling written for one type can't simply be reused on the other.
     */
    @NonNull
    public final GCPrimaryButton btnChangeCover;
    @NonNull
    public final CardView cvIvAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatarPlaceholder;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final TextView tvAppBarTitle;
    @NonNull
    public final GCEditText edtHeader;
    @NonNull
    public final GCEditText edtTags;
    @NonNull
    public final GCEditText edtDescription;
    /**
     * A nested binding, not a single view. Reach the card's inner views through coverPage's own
     * fields; the caller builds it before passing it in.
     */
    @NonNull
    public final ActionPanelBinding coverPage;

    /**
     * Field order follows the argument order. The three header, tags and description GCEditTexts
     * sit next to each other, so swapping them at the call site compiles but sends text to the
     * wrong field.
     */
    public EditMyAICoverPageBinding(@NonNull ConstraintLayout root, @NonNull MyAIButton btnSave,
            @NonNull GCPrimaryButton btnChangeCover, @NonNull CardView cvIvAppBarGoatAvatar,
            @NonNull ImageView ivAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatarPlaceholder,
            @NonNull ImageView ivBtnGoBack, @NonNull TextView tvAppBarTitle, @NonNull GCEditText edtHeader,
            @NonNull GCEditText edtTags, @NonNull GCEditText edtDescription, @NonNull ActionPanelBinding coverPage) {
        this.root = root;
        this.btnSave = btnSave;
        this.btnChangeCover = btnChangeCover;
        this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
        this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
        this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
        this.ivBtnGoBack = ivBtnGoBack;
        this.tvAppBarTitle = tvAppBarTitle;
        this.edtHeader = edtHeader;
        this.edtTags = edtTags;
        this.edtDescription = edtDescription;
        this.coverPage = coverPage;
    }
}
