package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.t_2;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;
import app.text.ReviewUtils;
import app.ui.binding.TextStackBinding;

import wearable.data.ViewFinder;

import ha.j_2;

import w9.i_2;

public final class CorruptedApkDialog extends KeyboardAwareDialogFragment {
  public TextStackBinding binding;

  @Override public final void K(Bundle bundle) {
    super.K(bundle);
    o0(plus.adaptive.bridelin.R.style.Theme_BrideLin_Dialog_CorruptedApk);
    n0(false);
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    j_2.f(inflater, "inflater");
    View view = inflater.inflate(plus.adaptive.bridelin.R.layout.dialog_fragment_corrupted_apk, parent, false);
    // missingId always names the view being looked up next, so the exception below reports the
    // first absent view. For example, if tv_app_bar_header is missing, its resource name is
    // reported.
    int missingId = plus.adaptive.bridelin.R.id.tv_ai_badge;
    TextView aiBadge = (TextView) ViewFinder.findChildView(view, plus.adaptive.bridelin.R.id.tv_ai_badge);
    if (aiBadge != null) {
      missingId = plus.adaptive.bridelin.R.id.tv_app_bar_header;
      TextView appBarHeader = (TextView) ViewFinder.findChildView(view, plus.adaptive.bridelin.R.id.tv_app_bar_header);
      if (appBarHeader != null) {
        missingId = plus.adaptive.bridelin.R.id.tv_btn_update;
        TextView updateButton = (TextView) ViewFinder.findChildView(view, plus.adaptive.bridelin.R.id.tv_btn_update);
        if (updateButton != null) {
          binding = new TextStackBinding((LinearLayout) view, aiBadge, appBarHeader, updateButton, 0);
          // The update button opens ReviewUtils with the hosting activity. The call is skipped
          // when r() gives null.
          ClickBinder.bind(updateButton, () -> {
            t_2 activity = r();
            if (activity != null) {
              ReviewUtils.open(activity);
            }
            return i_2.a;
          });
          TextStackBinding textStackBinding = this.binding;
          j_2.c(textStackBinding);
          LinearLayout root = textStackBinding.root;
          j_2.e(root, "binding.root");
          return root;
        }
      }
    }
    // Reached only when one of the three child views is absent from the inflated layout.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void N() {
    super.N();
    // binding stays null from here until onCreateView runs again.
    this.binding = null;
  }
}
