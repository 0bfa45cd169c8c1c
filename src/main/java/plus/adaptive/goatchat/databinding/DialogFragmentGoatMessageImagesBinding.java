/*
 * bind looks up ten child views of an already-inflated layout by id, stops at the first missing
 * one, and passes the rest to the private constructor by array position. Because the constructor
 * is private and there is no inflate, calling bind on an inflated root is the only way to build
 * one. getRoot returns that root as a ConstraintLayout.
 */
package plus.adaptive.goatchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

/**
 * Binding for layout/dialog_fragment_goat_message_images.xml: the full-screen pager over one goat
 * message's images, with share and save buttons (GoatMessageImagesDialog).
 */
public final class DialogFragmentGoatMessageImagesBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ConstraintLayout clBtnSaveImage;
  @NonNull public final ConstraintLayout clBtnSaveImageEnabled;
  @NonNull public final ImageView ivBtnClose;
  @NonNull public final ImageView ivGoat;
  @NonNull public final GCProgressBar pbBtnSaveImage;
  @NonNull public final RecyclerView rvImages;
  @NonNull public final TextView tvBtnShare;
  @NonNull public final TextView tvGoatName;
  @NonNull public final TextView tvImgIndex;
  @NonNull public final View vGoatClickArea;

  private DialogFragmentGoatMessageImagesBinding(ConstraintLayout root, ConstraintLayout clBtnSaveImage,
      ConstraintLayout clBtnSaveImageEnabled, ImageView ivBtnClose, ImageView ivGoat, GCProgressBar pbBtnSaveImage,
      RecyclerView rvImages, TextView tvBtnShare, TextView tvGoatName, TextView tvImgIndex, View vGoatClickArea) {
    this.root = root;
    this.clBtnSaveImage = clBtnSaveImage;
    this.clBtnSaveImageEnabled = clBtnSaveImageEnabled;
    this.ivBtnClose = ivBtnClose;
    this.ivGoat = ivGoat;
    this.pbBtnSaveImage = pbBtnSaveImage;
    this.rvImages = rvImages;
    this.tvBtnShare = tvBtnShare;
    this.tvGoatName = tvGoatName;
    this.tvImgIndex = tvImgIndex;
    this.vGoatClickArea = vGoatClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFragmentGoatMessageImagesBinding bind(@NonNull View rootView) {
    // The order of ids is the contract with the constructor call below: views[0] must be the
    // cl_btn_save_image container, views[4] the GCProgressBar and views[9] the plain View.
    // Reordering this array alone brings a ClassCastException or wires views to the wrong fields.
    int[] ids = {R.id.cl_btn_save_image, R.id.cl_btn_save_image_enabled, R.id.iv_btn_close, R.id.iv_goat,
        R.id.pb_btn_save_image, R.id.rv_images, R.id.tv_btn_share, R.id.tv_goat_name, R.id.tv_img_index, R.id.v_goat_click_area};
    // Parallel to ids: views[i] holds the view found for ids[i].
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first view the layout lacks is named in the exception.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Every entry is non-null here because the loop threw on the first null. Each cast still
    // checks the type, e.g. views[5] must be a RecyclerView and rootView a ConstraintLayout.
    return new DialogFragmentGoatMessageImagesBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0],
        (ConstraintLayout) views[1], (ImageView) views[2], (ImageView) views[3], (GCProgressBar) views[4],
        (RecyclerView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], views[9]);
  }
}
