/*
 * Holds the email confirmation screen's root, app bar, avatar views, email field, confirm button,
 * texts and a layout Barrier. The caller locates every view and passes it to the constructor;
 * nothing here inflates, searches or validates. getRoot returns the root it was given.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/**
 * Binding for layout/fragment_my_a_i_email_confirmation.xml: MyAIEmailConfirmationFragment inflates
 * the layout and looks up the views itself.
 */
public final class FragmentMyAIEmailConfirmationBinding implements ViewBinding {
  /**
   * Unlike the other ViewBinding classes here, the root is a public field named root, and getRoot
   * returns that same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrierGoatAvatarStart;

  @NonNull
  public final MyAIButton btnConfirm;

  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final CardView cvIvAppBarGoatAvatar;

  @NonNull
  public final GCEditText etEmail;

  @NonNull
  public final ImageView ivAppBarGoatAvatar;

  @NonNull
  public final ImageView ivAppBarGoatAvatarPlaceholder;

  @NonNull
  public final ImageView ivBtnGoBack;

  @NonNull
  public final TextView tvAiBadge;

  @NonNull
  public final TextView tvAppBarHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * Stores the twelve arguments exactly as given. No lookup or null check happens anywhere in this
   * class, so every view must already have been found by the caller.
   */
  public FragmentMyAIEmailConfirmationBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrierGoatAvatarStart, @NonNull MyAIButton btnConfirm,
      @NonNull ConstraintLayout clAppBar, @NonNull CardView cvIvAppBarGoatAvatar,
      @NonNull GCEditText etEmail, @NonNull ImageView ivAppBarGoatAvatar,
      @NonNull ImageView ivAppBarGoatAvatarPlaceholder, @NonNull ImageView ivBtnGoBack,
      @NonNull TextView tvAiBadge, @NonNull TextView tvAppBarHeader, @NonNull TextView tvHeader) {
    this.root = root;
    this.barrierGoatAvatarStart = barrierGoatAvatarStart;
    this.btnConfirm = btnConfirm;
    this.clAppBar = clAppBar;
    this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
    this.etEmail = etEmail;
    this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
    this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
    this.ivBtnGoBack = ivBtnGoBack;
    this.tvAiBadge = tvAiBadge;
    this.tvAppBarHeader = tvAppBarHeader;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
