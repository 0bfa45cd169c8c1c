/*
 * Wraps a message view that shows a goat avatar, a text or image body with a paged image list and
 * an index label, a zoom button and a list of actions. Instances are made only through bind,
 * because the constructor is private. bind checks the nine children one after another in nested
 * ifs and either returns a full binding or throws an exception naming the id where it stopped.
 * There is no inflate method, so the caller must supply a view that is already inflated.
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

/**
 * Binding for layout/dialog_fragment_goat_message_management.xml: one chat message with its
 * images and its actions (MessageManagementDialog).
 */
public final class GoatMessageManagementBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout clContent;
  @NonNull public final ConstraintLayout clImage;
  @NonNull public final ConstraintLayout clText;
  @NonNull public final ImageView ivBtnZoom;
  @NonNull public final ImageView ivGoat;
  @NonNull public final RecyclerView rvActions;
  @NonNull public final RecyclerView rvImages;
  @NonNull public final TextView tvImgIndex;
  @NonNull public final TextView tvMessage;

  /**
   * The constructor is private so every instance comes from bind and therefore holds only views
   * that bind has found.
   */
  private GoatMessageManagementBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clText, @NonNull ImageView ivBtnZoom,
      @NonNull ImageView ivGoat, @NonNull RecyclerView rvActions, @NonNull RecyclerView rvImages,
      @NonNull TextView tvImgIndex, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clImage = clImage;
    this.clText = clText;
    this.ivBtnZoom = ivBtnZoom;
    this.ivGoat = ivGoat;
    this.rvActions = rvActions;
    this.rvImages = rvImages;
    this.tvImgIndex = tvImgIndex;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoatMessageManagementBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is named in the exception below.
    int id = R.id.cl_content;
    // Each nesting level is entered only when the view above it was found. Falling out of any
    // level skips all later lookups and carries the last assigned id to the throw below.
    ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
    if (clContent != null) {
      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage != null) {
        id = R.id.cl_text;
        ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
        if (clText != null) {
          id = R.id.iv_btn_zoom;
          ImageView ivBtnZoom = ViewBindings.findChildViewById(rootView, id);
          if (ivBtnZoom != null) {
            id = R.id.iv_goat;
            ImageView ivGoat = ViewBindings.findChildViewById(rootView, id);
            if (ivGoat != null) {
              id = R.id.rv_actions;
              RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
              if (rvActions != null) {
                id = R.id.rv_images;
                RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
                if (rvImages != null) {
                  id = R.id.tv_img_index;
                  TextView tvImgIndex = ViewBindings.findChildViewById(rootView, id);
                  if (tvImgIndex != null) {
                    id = R.id.tv_message;
                    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                    if (tvMessage != null) {
                      // This line is reached only when all nine lookups succeeded. The argument
                      // order must match the constructor, because several parameters share a type
                      // and a swap would still compile.
                      return new GoatMessageManagementBinding((ConstraintLayout) rootView, clContent, clImage, clText,
                          ivBtnZoom, ivGoat, rvActions, rvImages, tvImgIndex, tvMessage);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if clContent through rvActions exist but rv_images is missing, id still holds
    // R.id.rv_images, so the message names rv_images and tv_img_index and tv_message are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
