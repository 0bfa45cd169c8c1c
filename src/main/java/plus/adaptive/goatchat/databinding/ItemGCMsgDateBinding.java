/*
 * Wraps a date header row made of one label under a ConstraintLayout root. inflate inflates the
 * layout without attaching it and passes the root to bind. bind casts it, finds tv_date and builds
 * the binding through the private constructor.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_g_c_msg_date.xml: the date header between chat messages
 * (GoatMessageAdapter).
 */
public final class ItemGCMsgDateBinding {
  private final ConstraintLayout rootView;
  public final TextView dateText;

  private ItemGCMsgDateBinding(ConstraintLayout rootView, TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGCMsgDateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_g_c_msg_date, parent, false));
  }

  /** Binds an inflated (or included) item_g_c_msg_date layout. */
  public static ItemGCMsgDateBinding bind(View view) {
    // The cast comes first, so a view of another type fails with a class cast error before the
    // lookup runs.
    ConstraintLayout root = (ConstraintLayout) view;
    TextView tvDate = root.findViewById(R.id.tv_date);
    // A missing label throws with the resource name of tv_date instead of leaving dateText null.
    if (tvDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_date)));
    }
    return new ItemGCMsgDateBinding(root, tvDate);
  }
}
