/*
 * Inflates or binds the bottom-nav item layout and keeps its avatar container, avatar card, avatar
 * image, icon and name label. Both inflate overloads end in bind. bind looks each view up by id in
 * a fixed order and throws on the first one missing, naming it, so a returned binding always holds
 * all five views.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_my_a_i_bottom_nav.xml: the content of MyAIBottomNavItem.
 */
public final class ItemMyAIBottomNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemMyAIBottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar,
      @NonNull CardView cvAvatar,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAIBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without a parent's layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAIBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false and attached afterwards. With attachToRoot true, inflate would
    // return parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.item_my_a_i_bottom_nav, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAIBottomNavBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is named in the exception below.
    int id;
    // A labelled block instead of nested ifs. Every failed lookup breaks out with id still set to
    // the view it sought, and only a full run reaches the return. For example, a missing iv_avatar
    // leaves id equal to R.id.iv_avatar, and iv_icon and tv_name are never looked up.
    missingId: {
      id = R.id.cl_avatar;
      // findChildViewById searches the views below rootView, not rootView itself.
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and runs only after all five views were
      // found.
      return new ItemMyAIBottomNavBinding((ConstraintLayout) rootView,
          clAvatar,
          cvAvatar,
          ivAvatar,
          ivIcon,
          tvName);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
