/*
 * Holds the fourteen views of the goat card as public final fields, the LinearLayout root among
 * them. The constructor only copies its arguments, so the @NonNull markers are the caller's
 * promise, not a check. No getRoot exists, so callers read rootView directly.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import plus.adaptive.goatchat.core.ui.view.GCSettingsItem;

/**
 * Binding for layout/item_goat_info_info.xml: the goat card of the goat info sheet, with its share
 * row and clear-chat item (app.goat.ui.GoatInfoAdapter, which inflates the layout and looks up the
 * views itself).
 */
public final class ItemGoatInfoInfoBinding {
  /**
   * Public, unlike the private roots of the ViewBinding classes, because no getter exposes it.
   */
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ConstraintLayout clShare;
  @NonNull
  public final CardView cvIvGoat;
  @NonNull
  public final GCSettingsItem iClearChats;
  @NonNull
  public final ImageView ivGoat;
  @NonNull
  public final ImageView ivGoatStatus;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final TextView tvGoatDescription;
  @NonNull
  public final TextView tvGoatName;
  @NonNull
  public final TextView tvGoatNickname;
  @NonNull
  public final TextView tvMsgCnt;
  @NonNull
  public final TextView tvShareLink;
  @NonNull
  public final TextView tvShareTitle;
  @NonNull
  public final TextView tvUserCnt;

  /**
   * After rootView the arguments follow field-name order. Nine of them are ImageView or TextView,
   * so only position tells them apart, and two swapped TextViews would still compile and put texts
   * in the wrong views.
   */
  public ItemGoatInfoInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clShare,
      @NonNull CardView cvIvGoat, @NonNull GCSettingsItem iClearChats, @NonNull ImageView ivGoat,
      @NonNull ImageView ivGoatStatus, @NonNull ImageView ivShare, @NonNull TextView tvGoatDescription,
      @NonNull TextView tvGoatName, @NonNull TextView tvGoatNickname, @NonNull TextView tvMsgCnt,
      @NonNull TextView tvShareLink, @NonNull TextView tvShareTitle, @NonNull TextView tvUserCnt) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.cvIvGoat = cvIvGoat;
    this.iClearChats = iClearChats;
    this.ivGoat = ivGoat;
    this.ivGoatStatus = ivGoatStatus;
    this.ivShare = ivShare;
    this.tvGoatDescription = tvGoatDescription;
    this.tvGoatName = tvGoatName;
    this.tvGoatNickname = tvGoatNickname;
    this.tvMsgCnt = tvMsgCnt;
    this.tvShareLink = tvShareLink;
    this.tvShareTitle = tvShareTitle;
    this.tvUserCnt = tvUserCnt;
  }
}
