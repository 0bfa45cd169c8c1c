/*
 * Holds the assistant info screen's root LinearLayout and eleven child views, and returns the root
 * through ViewBinding.getRoot. It does no lookup or null check, so its creator supplies views it
 * has already found.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import plus.adaptive.goatchat.core.ui.view.GCSettingsItem;

/**
 * Binding for layout/dialog_fragment_a_i_assistant_info.xml (goatinfo.GoatInfoDialog, which
 * inflates the layout and looks up the views itself).
 */
public final class DialogFragmentAIAssistantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * Typed as GCSettingsItem, so callers can set its subtitle without a cast.
   */
  @NonNull
  public final GCSettingsItem iClearChats;

  @NonNull
  public final ImageView ivBtnGoBack;

  @NonNull
  public final ImageView ivGoat;

  @NonNull
  public final ImageView ivGoatVerified;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvGoatDescription;

  @NonNull
  public final TextView tvGoatName;

  @NonNull
  public final TextView tvGoatNickname;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Twelve parameters are assigned by position; the four ImageViews and five TextViews can be
   * swapped among themselves without a compile error.
   */
  public DialogFragmentAIAssistantInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clShare,
      @NonNull GCSettingsItem iClearChats, @NonNull ImageView ivBtnGoBack, @NonNull ImageView ivGoat,
      @NonNull ImageView ivGoatVerified, @NonNull ImageView ivShare, @NonNull TextView tvGoatDescription,
      @NonNull TextView tvGoatName, @NonNull TextView tvGoatNickname, @NonNull TextView tvShareLink,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.iClearChats = iClearChats;
    this.ivBtnGoBack = ivBtnGoBack;
    this.ivGoat = ivGoat;
    this.ivGoatVerified = ivGoatVerified;
    this.ivShare = ivShare;
    this.tvGoatDescription = tvGoatDescription;
    this.tvGoatName = tvGoatName;
    this.tvGoatNickname = tvGoatNickname;
    this.tvShareLink = tvShareLink;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
