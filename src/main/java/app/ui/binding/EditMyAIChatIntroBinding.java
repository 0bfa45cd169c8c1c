/*
 * Holds the already-found views of the chat intro editing screen as final fields, so the owner
 * reaches each one by name instead of searching the view tree again. Nothing is looked up or
 * checked here: the constructor only copies each argument into its field, so any lookup failure
 * has to be handled by whoever builds the binding.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/** Hand-written binding of fragment_edit_my_a_i_chat_intro (EditMyAIChatIntroFragment): the views the fragment and its observers use. */
public final class EditMyAIChatIntroBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MyAIButton btnContinue;
    @NonNull
    public final CardView cvIvAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatarPlaceholder;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final TextView appBarTitle;
    @NonNull
    public final GCEditText tutorialText;
    /**
     * The three message fields are separate members, not a list, so code that fills or reads them
     * in turn must name each one.
     */
    @NonNull
    public final GCEditText popularMsg1;
    @NonNull
    public final GCEditText popularMsg2;
    @NonNull
    public final GCEditText popularMsg3;

    /**
     * Arguments map to fields purely by position. Several share a type (three ImageViews, four
     * GCEditTexts), so two swapped arguments still compile but bind the wrong view.
     */
    public EditMyAIChatIntroBinding(@NonNull ConstraintLayout root, @NonNull MyAIButton btnContinue,
            @NonNull CardView cvIvAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatar,
            @NonNull ImageView ivAppBarGoatAvatarPlaceholder, @NonNull ImageView ivBtnGoBack,
            @NonNull TextView appBarTitle, @NonNull GCEditText tutorialText, @NonNull GCEditText popularMsg1,
            @NonNull GCEditText popularMsg2, @NonNull GCEditText popularMsg3) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
        this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
        this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
        this.ivBtnGoBack = ivBtnGoBack;
        this.appBarTitle = appBarTitle;
        this.tutorialText = tutorialText;
        this.popularMsg1 = popularMsg1;
        this.popularMsg2 = popularMsg2;
        this.popularMsg3 = popularMsg3;
    }
}
