/*
 * Wraps the My AI share screen: the shown link and its header, the copy, share and stories
 * buttons, and the back arrow. inflate inflates the layout and passes the root to bind. bind
 * resolves the six children in a fixed order and returns a binding only when all of them exist. A
 * missing child stops the lookups at that point and becomes an exception, so views later in the
 * order are never checked once one fails.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_my_a_i_share.xml: the My AI share screen (MyAIShareFragment), its
 * link and the copy, share and Instagram stories buttons.
 */
public final class FragmentMyAiShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtnCopyLink;

  @NonNull
  public final ConstraintLayout clBtnInstaStories;

  @NonNull
  public final ConstraintLayout clBtnShareLink;

  @NonNull
  public final ImageView ivBtnGoBack;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLinkHeader;

  public FragmentMyAiShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtnCopyLink, @NonNull ConstraintLayout clBtnInstaStories,
      @NonNull ConstraintLayout clBtnShareLink, @NonNull ImageView ivBtnGoBack,
      @NonNull TextView tvLink, @NonNull TextView tvLinkHeader) {
    this.rootView = rootView;
    this.clBtnCopyLink = clBtnCopyLink;
    this.clBtnInstaStories = clBtnInstaStories;
    this.clBtnShareLink = clBtnShareLink;
    this.ivBtnGoBack = ivBtnGoBack;
    this.tvLink = tvLink;
    this.tvLinkHeader = tvLinkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAiShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and a parent is given, the root is added as that parent's last
    // child before binding; when it is false, the caller must add the root itself.
    View root = inflater.inflate(R.layout.fragment_my_a_i_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAiShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block, id names the view
    // that was not found. For example, if the copy, stories, share and back views are present but
    // tv_link is absent, the fifth lookup breaks and the message ends with the resource name of
    // tv_link, in the form package:id/tv_link.
    missingId: {
      id = R.id.cl_btn_copy_link;
      ConstraintLayout clBtnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (clBtnCopyLink == null) {
        break missingId;
      }

      id = R.id.cl_btn_insta_stories;
      ConstraintLayout clBtnInstaStories = ViewBindings.findChildViewById(rootView, id);
      if (clBtnInstaStories == null) {
        break missingId;
      }

      id = R.id.cl_btn_share_link;
      ConstraintLayout clBtnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (clBtnShareLink == null) {
        break missingId;
      }

      id = R.id.iv_btn_go_back;
      ImageView ivBtnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGoBack == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_link_header;
      TextView tvLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind expects the top view of this layout and fails
      // with a class cast error on any other type.
      return new FragmentMyAiShareBinding((ConstraintLayout) rootView, clBtnCopyLink,
          clBtnInstaStories, clBtnShareLink, ivBtnGoBack, tvLink, tvLinkHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
