/*
 * Shows a dialog that cannot be dismissed, whose update button calls ReviewUtils.openStoreListing
 * with the hosting activity. onCreateView inflates the layout, looks up three required text views
 * in order, wraps them in a TextStackBinding and binds the button click. onDestroyView drops the
 * binding, and the next onCreateView builds it again.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;
import app.text.ReviewUtils;
import app.ui.binding.TextStackBinding;


import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class CorruptedApkDialog extends KeyboardAwareDialogFragment {
  public TextStackBinding binding;

  @Override public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_CorruptedApk);
    // The back button and touches outside cannot dismiss the dialog.
    setCancelable(false);
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(plus.adaptive.goatchat.R.layout.dialog_fragment_corrupted_apk, parent, false);
    // missingId always names the view about to be checked, so the exception names the first
    // required view that is absent.
    int missingId = plus.adaptive.goatchat.R.id.tv_ai_badge;
    TextView aiBadge = (TextView) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.tv_ai_badge);
    if (aiBadge != null) {
      missingId = plus.adaptive.goatchat.R.id.tv_app_bar_header;
      TextView appBarHeader = (TextView) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.tv_app_bar_header);
      if (appBarHeader != null) {
        missingId = plus.adaptive.goatchat.R.id.tv_btn_update;
        TextView updateButton = (TextView) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.tv_btn_update);
        if (updateButton != null) {
          binding = new TextStackBinding((LinearLayout) view, aiBadge, appBarHeader, updateButton, 0);
          // The update button opens ReviewUtils with the hosting activity. The call is skipped
          // when getActivity() gives null.
          ClickBinder.bind(updateButton, () -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
              ReviewUtils.openStoreListing(activity);
            }
            return Unit.INSTANCE;
          });
          // The view is returned through the binding field, which was just set and is checked for
          // null.
          TextStackBinding textStackBinding = this.binding;
          Intrinsics.checkNotNull(textStackBinding);
          LinearLayout root = textStackBinding.root;
          Intrinsics.checkNotNullExpressionValue(root, "binding.root");
          return root;
        }
      }
    }
    // Reached only when a required view is absent from the inflated layout.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();
    // Releases the view references held by the binding once the view is destroyed.
    this.binding = null;
  }
}
