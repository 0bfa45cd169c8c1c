/*
 * A cancelable dialog that shows an error message and a single button that closes it. onCreateView
 * inflates the layout and checks each required child view in turn. It then builds the binding and
 * puts the message passed under "extra_error_msg" in the arguments, or a generic unknown-error
 * string, into the subtitle. Finally it wires the button to dismiss the dialog. The binding exists
 * only between onCreateView and onDestroyView, where it is cleared.
 */
package contactus;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.goatchat.databinding.DialogFragmentContactUsErrorBinding;

import androidx.viewbinding.ViewBindings;

public final class ContactUsErrorDialog extends KeyboardAwareDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public DialogFragmentContactUsErrorBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate because a DialogFragment applies it when it creates the
        // dialog, which happens after this step.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_ContactUs);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_fragment_contact_us_error, container, false);
        // missingId is moved forward before each lookup, so if a lookup fails the exception names
        // exactly the absent view; the order checked is btn_okay, iv_icon, tv_subtitle, tv_title.
        int missingId = R.id.btn_okay;
        GCPrimaryButton okayButton = (GCPrimaryButton) ViewBindings.findChildViewById(view, R.id.btn_okay);
        if (okayButton != null) {
            missingId = R.id.iv_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (iconView != null) {
                missingId = R.id.tv_subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                if (subtitleView != null) {
                    missingId = R.id.tv_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (titleView != null) {
                        this.binding = new DialogFragmentContactUsErrorBinding((ConstraintLayout) view, okayButton, iconView, subtitleView, titleView);
                        Bundle bundle = getArguments();
                        String errorMessage;
                        // The generic message is used both when the dialog has no arguments and
                        // when the key is absent from them.
                        if (bundle == null || (errorMessage = bundle.getString("extra_error_msg")) == null) {
                            errorMessage = getString(R.string.notif_unknown_error);
                        }
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "arguments?.getString(EXT…ring.notif_unknown_error)");
                        DialogFragmentContactUsErrorBinding errorViewBindings = this.binding;
                        Intrinsics.checkNotNull(errorViewBindings);
                        errorViewBindings.subtitle.setText(errorMessage);
                        DialogFragmentContactUsErrorBinding errorViewBindings1 = this.binding;
                        Intrinsics.checkNotNull(errorViewBindings1);
                        final GCPrimaryButton button = (GCPrimaryButton) errorViewBindings1.btnOkay;
                        Intrinsics.checkNotNullExpressionValue(button, "binding.btnOkay");
                        // Pressing the button dismisses the dialog, which also passes through
                        // onDismiss below.
                        ClickBinder.bind(button, () -> {
                            dismiss();
                            return Unit.INSTANCE;
                        });
                        DialogFragmentContactUsErrorBinding errorViewBindings2 = this.binding;
                        Intrinsics.checkNotNull(errorViewBindings2);
                        ConstraintLayout root = errorViewBindings2.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // This is reached only when a required view is missing; the exception message carries that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; it is rebuilt on the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }
}
