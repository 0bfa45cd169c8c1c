/*
 * Finds the message text, time and status icon inside a user message row and keeps them with the
 * root. inflate creates the row unattached and hands it to bind, which checks the three ids in
 * order and throws on the first one missing.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_g_c_msg_user_txt.xml: the user's text message with its time and read
 * state (GoatMessageAdapter).
 */
public final class ItemGCMsgUserTxtBinding {
  private final ConstraintLayout rootView;
  public final TextView messageText;
  /**
   * Bound to the tv_time view, so it holds the message's time, not a status text; the read state
   * is shown by statusIcon (iv_status).
   */
  public final TextView messageStatus;
  public final ImageView statusIcon;

  private ItemGCMsgUserTxtBinding(ConstraintLayout rootView, TextView messageText, TextView messageStatus, ImageView statusIcon) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.messageStatus = messageStatus;
    this.statusIcon = statusIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGCMsgUserTxtBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the row stays detached
    // for its caller to add.
    return bind(inflater.inflate(R.layout.item_g_c_msg_user_txt, parent, false));
  }

  /** Binds an inflated (or included) item_g_c_msg_user_txt layout. */
  public static ItemGCMsgUserTxtBinding bind(View view) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout, before any id is
    // checked.
    ConstraintLayout root = (ConstraintLayout) view;
    // id is reassigned before each lookup so the exception names the view that failed; with
    // tv_time absent, id still holds R.id.tv_time when the throw runs.
    int id = R.id.tv_message;
    TextView tvMessage = root.findViewById(id);
    if (tvMessage != null) {
      id = R.id.tv_time;
      TextView tvTime = root.findViewById(id);
      if (tvTime != null) {
        id = R.id.iv_status;
        ImageView ivStatus = root.findViewById(id);
        if (ivStatus != null) {
          return new ItemGCMsgUserTxtBinding(root, tvMessage, tvTime, ivStatus);
        }
      }
    }
    // Reached only when one of the three lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
