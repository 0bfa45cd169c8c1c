/*
 * Shows a modal dialog explaining why a permission is needed, with allow and forbid buttons and a
 * root view that also closes it. The title and subtitle come from fragment arguments, while the
 * caller assigns the listener directly before showing. onCreateView inflates the layout and looks
 * up each required child view. Only when all of them are present does it build the binding and
 * wire three click actions, which report to the listener if one is set and then dismiss. The
 * binding exists only between onCreateView and onDestroyView.
 */
package permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;
import app.ui.binding.StatusItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.goatchat.R;

import androidx.viewbinding.ViewBindings;

public final class RationaleDialog
        extends KeyboardAwareDialogFragment {
    /**
     * Zero, assigned once in the static initializer.
     */
    public static final int DEFAULT_RESULT;
    /**
     * Non-null only while the view exists; each step below re-reads it and asserts it is non-null
     * before use.
     */
    public StatusItemBinding binding;
    /**
     * Set by the caller after construction rather than stored in arguments, so a dialog the system
     * recreates has no listener and its buttons only dismiss.
     */
    public RationaleListener listener;

    static {
        DEFAULT_RESULT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Normal style with the darkened dialog theme, applied in onCreate so it is in place
        // before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Darkened);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_fragment_permission, container, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.allowBtnTextView;
        // Views are checked in the order allow, dialog layout, forbid, subtitle, title, and the
        // first absent one stops the checks.
        TextView allowButton = (TextView) ViewBindings.findChildViewById(view, R.id.allowBtnTextView);
        if (allowButton != null) {
            missingId = R.id.dialogLayout;
            LinearLayout dialogLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dialogLayout);
            if (dialogLayout != null) {
                missingId = R.id.forbidBtnTextView;
                TextView forbidButton = (TextView) ViewBindings.findChildViewById(view, R.id.forbidBtnTextView);
                if (forbidButton != null) {
                    missingId = R.id.subtitleTextView;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitleTextView);
                    if (subtitleView != null) {
                        missingId = R.id.titleTextView;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                        if (titleView != null) {
                            // All five views were found, so the binding wraps the inflated root,
                            // which must be a ConstraintLayout or the cast fails.
                            ConstraintLayout layout = (binding = new StatusItemBinding((ConstraintLayout) view,
                                    allowButton, dialogLayout, forbidButton, subtitleView, titleView))
                                    .asConstraintLayout();
                            Intrinsics.checkNotNullExpressionValue(layout, "binding.root");

                            final class DismissAction extends Lambda implements Function0 {
                                @Override
                                public final Object invoke() {
                                    RationaleDialog.this.dismiss();
                                    return Unit.INSTANCE;
                                }

                                public DismissAction() {
                                    super(0);
                                }
                            }

                            // The root view is bound to a plain dismiss that does not notify the
                            // listener.
                            ClickBinder.bind(layout, new DismissAction());

                            StatusItemBinding forbidBinding = binding;
                            Intrinsics.checkNotNull(forbidBinding);
                            // Going by the null-check message, this binding field holds the forbid
                            // button.
                            TextView forbidView = (TextView) forbidBinding.progressView;
                            Intrinsics.checkNotNullExpressionValue(forbidView, "binding.forbidBtnTextView");

                            final class ForbidAction extends Lambda implements Function0 {
                                @Override
                                public final Object invoke() {
                                    RationaleDialog dialog = RationaleDialog.this;
                                    RationaleListener currentListener = dialog.listener;
                                    // The listener is told before dismissal; with no listener set,
                                    // forbidding just closes the dialog.
                                    if (currentListener != null) currentListener.onForbidden();
                                    dialog.dismiss();
                                    return Unit.INSTANCE;
                                }

                                public ForbidAction() {
                                    super(0);
                                }
                            }

                            ClickBinder.bind(forbidView, new ForbidAction());

                            StatusItemBinding allowBinding = binding;
                            Intrinsics.checkNotNull(allowBinding);
                            // This binding field holds the allow button.
                            TextView allowView = allowBinding.messageText;
                            Intrinsics.checkNotNullExpressionValue(allowView, "binding.allowBtnTextView");

                            final class AllowAction extends Lambda implements Function0 {
                                @Override
                                public final Object invoke() {
                                    RationaleDialog dialog = RationaleDialog.this;
                                    RationaleListener currentListener = dialog.listener;
                                    // Allow notifies the listener first, so PermissionRequester
                                    // launches the system prompt, and only then does the dialog
                                    // close.
                                    if (currentListener != null) currentListener.onAllowed();
                                    dialog.dismiss();
                                    return Unit.INSTANCE;
                                }

                                public AllowAction() {
                                    super(0);
                                }
                            }

                            ClickBinder.bind(allowView, new AllowAction());

                            StatusItemBinding titleBinding = binding;
                            Intrinsics.checkNotNull(titleBinding);
                            // This field is the view that receives the extra_title text.
                            TextView titleText = (TextView) titleBinding.actionView;
                            Bundle titleArgs = getArguments();
                            // Missing arguments or a missing key leave the title blank, since
                            // setText then receives null.
                            titleText.setText(titleArgs != null ? titleArgs.getString("extra_title") : null);

                            StatusItemBinding subtitleBinding = binding;
                            Intrinsics.checkNotNull(subtitleBinding);
                            TextView subtitleText = (TextView) subtitleBinding.statusView;
                            Bundle subtitleArgs = getArguments();
                            // Same lookup for the subtitle, under extra_subtitle.
                            subtitleText.setText(subtitleArgs != null ? subtitleArgs.getString("extra_subtitle") : null);

                            StatusItemBinding rootBinding = binding;
                            Intrinsics.checkNotNull(rootBinding);
                            ConstraintLayout root = rootBinding.asConstraintLayout();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        // View creation fails here instead of returning a partly wired dialog.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, and keeping the binding would hold
        // the destroyed views in memory.
        binding = null;
    }

    /**
     * PermissionRequester implements this: onAllowed launches the permission prompt and
     * onForbidden does nothing.
     */
    public interface RationaleListener {
        void onForbidden();
        void onAllowed();
    }
}
