/*
 * Stores the views of the instructions step, with a single GCEditText for the instructions text.
 * The owner finds the views and passes them in, and nothing is looked up or checked here.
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
 * Views of the My AI instructions step (fragment_edit_my_a_i_instructions); EditMyAIInstructionsFragment
 * looks them up and builds this binding with its constructor.
 */
public final class EditMyAIInstructionsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MyAIButton btnContinue;
    @NonNull
    public final CardView cvIvAppBarGoatAvatar;
    /**
     * The only input on this screen; whatever saves the instructions reads its text from here.
     */
    @NonNull
    public final GCEditText etInstructions;
    @NonNull
    public final ImageView ivAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatarPlaceholder;
    @NonNull
    public final ImageView ivBtnGoBack;
    /**
     * Named tvAppBarHeader here, while other bindings in this package call the same kind of view
     * tvAppBarTitle or appBarTitle. Use the name as it stands.
     */
    @NonNull
    public final TextView tvAppBarHeader;

    /**
     * Three ImageViews come in a row in the argument list; the order must match the fields,
     * because the compiler can't catch a swap among same-typed views.
     */
    public EditMyAIInstructionsBinding(@NonNull ConstraintLayout root, @NonNull MyAIButton btnContinue,
            @NonNull CardView cvIvAppBarGoatAvatar, @NonNull GCEditText etInstructions,
            @NonNull ImageView ivAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatarPlaceholder,
            @NonNull ImageView ivBtnGoBack, @NonNull TextView tvAppBarHeader) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
        this.etInstructions = etInstructions;
        this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
        this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
        this.ivBtnGoBack = ivBtnGoBack;
        this.tvAppBarHeader = tvAppBarHeader;
    }
}
