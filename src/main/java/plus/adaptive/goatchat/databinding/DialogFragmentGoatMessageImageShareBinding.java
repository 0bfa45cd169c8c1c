/*
 * Holds the share dialog's views as public final fields. It has no getRoot, lookup or null check,
 * so its creator passes views it has already found.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

/**
 * Views of layout/dialog_fragment_goat_message_image_share.xml (GoatImageShareDialog), which looks
 * them up and builds this with its constructor. subtitleText is the author line, contentText the
 * quoted message, footerView the share options list.
 */
public final class DialogFragmentGoatMessageImageShareBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout clAppBar;
  public final ConstraintLayout clPoster;
  public final ConstraintLayout clShareOptions;
  public final ImageView imageView;
  public final ImageView ivBtnClose;
  public final GCProgressBar pbShare;
  public final RecyclerView rvShareOptions;
  /**
   * Has no constructor parameter of its own; the constructor fills it from rvShareOptions.
   */
  public final RecyclerView footerView;
  public final TextView tvAiBadge;
  public final TextView subtitleText;
  public final TextView contentText;
  public final TextView tvTitle;

  /**
   * Twelve parameters fill thirteen fields.
   */
  public DialogFragmentGoatMessageImageShareBinding(ConstraintLayout root, ConstraintLayout clAppBar, ConstraintLayout clPoster,
      ConstraintLayout clShareOptions, ImageView imageView, ImageView ivBtnClose, GCProgressBar pbShare,
      RecyclerView rvShareOptions, TextView tvAiBadge, TextView tvAuthor, TextView tvMessage, TextView tvTitle) {
    this.root = root;
    this.clAppBar = clAppBar;
    this.clPoster = clPoster;
    this.clShareOptions = clShareOptions;
    this.imageView = imageView;
    this.ivBtnClose = ivBtnClose;
    this.pbShare = pbShare;
    this.rvShareOptions = rvShareOptions;
    // footerView and rvShareOptions are one object, so an adapter or visibility set through either
    // name applies to both.
    this.footerView = rvShareOptions;
    this.tvAiBadge = tvAiBadge;
    // Parameters tvAuthor and tvMessage are stored as subtitleText and contentText, and callers
    // read them under the field names.
    this.subtitleText = tvAuthor;
    this.contentText = tvMessage;
    this.tvTitle = tvTitle;
  }
}
