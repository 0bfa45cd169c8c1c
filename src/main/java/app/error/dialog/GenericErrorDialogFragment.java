/*
 * Shows a non-cancellable error dialog with a title, an optional subtitle and an action button,
 * all texts taken from arguments written by GenericErrorDialogFactory.newInstance. onCreateView
 * inflates the layout, looks up three required children, wraps them in a DialogBinding, applies
 * the texts with defaults and makes the button call the listener and then dismiss. A missing child
 * ends in an exception naming it. binding holds views only between onCreateView and onDestroyView.
 */
package app.error.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;


import app.ui.binding.DialogBinding;

import kotlin.Pair;
import kotlin.Unit;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import androidx.viewbinding.ViewBindings;

public final class GenericErrorDialogFragment extends KeyboardAwareDialogFragment {
    /** Told when the action button is tapped, before the dialog closes. */
    public interface ConfirmListener {
        void onConfirm();
    }

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_SUBTITLE = "extra_subtitle";
    private static final String EXTRA_BTN_NAME = "extra_btn_name";

    public DialogBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a different dialog theme from ErrorDialogFragment; it is set in onCreate so it
        // applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Error);
        setCancelable(false);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_g_c_error_v2, container, false);
        // missingId is moved forward before each lookup, so when a lookup fails it names that
        // child; for example, a found button with an absent subtitle leaves tv_subtitle for the
        // exception.
        int missingId = R.id.btn_action;
        GCPrimaryButton btnAction = (GCPrimaryButton) ViewBindings.findChildViewById(view, R.id.btn_action);
        if (btnAction != null) {
            missingId = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
            if (tvSubtitle != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // fails here with ClassCastException.
                    binding = new DialogBinding((ConstraintLayout) view, btnAction, tvSubtitle, tvTitle, 1);

                    final String title = getArguments() != null ? getArguments().getString(EXTRA_TITLE) : null;
                    // Only null falls back to the default title; an empty string is shown as it
                    // is.
                    tvTitle.setText(title != null ? title : getString(R.string.g_c_error_v2_default_title));

                    final String subtitle = getArguments() != null ? getArguments().getString(EXTRA_SUBTITLE) : null;
                    final TextView subtitleView = (TextView) binding.secondaryView;
                    // A null or empty subtitle hides the view so it takes no space; the text is
                    // still set either way.
                    subtitleView.setVisibility((subtitle == null || subtitle.length() == 0) ?
                            View.GONE : View.VISIBLE);
                    subtitleView.setText(subtitle);

                    final String btnName = getArguments() != null ? getArguments().getString(EXTRA_BTN_NAME) : null;
                    final GCPrimaryButton actionButton = (GCPrimaryButton) binding.primaryButton;
                    // As with the title, only a null name falls back to okay, while an empty name
                    // stays empty.
                    actionButton.setText(btnName != null ? btnName : getString(R.string.okay));

                    // The listener runs before dismiss; without one, a tap just closes the dialog.
                    ClickBinder.bind(actionButton, () -> {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        dismiss();
                        return Unit.INSTANCE;
                    });

                    return binding.getRoot();
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public static final class GenericErrorDialogFactory {
        // each bit set in flags leaves the matching argument unset
        public static GenericErrorDialogFragment newInstance(final String title,
                                                             final String subtitle,
                                                             final String btnName,
                                                             final int flags) {

            // Example: flags 5 sets NO_TITLE and NO_BTN_NAME, so title and btnName become null and
            // the dialog shows the default title and okay, while the subtitle is kept.
            final String title1 = ((flags & NO_TITLE) != 0) ? null : title;
            final String subtitle1 = ((flags & NO_SUBTITLE) != 0) ? null : subtitle;
            final String btnName1 = ((flags & NO_BTN_NAME) != 0) ? null : btnName;

            final GenericErrorDialogFragment genericErrorDialogFragment = new GenericErrorDialogFragment();
            genericErrorDialogFragment.setArguments(BundleKt.bundleOf(
                    new Pair<>(GenericErrorDialogFragment.EXTRA_TITLE, title1),
                    new Pair<>(GenericErrorDialogFragment.EXTRA_SUBTITLE, subtitle1),
                    new Pair<>(GenericErrorDialogFragment.EXTRA_BTN_NAME, btnName1)));
            return genericErrorDialogFragment;
        }

        /**
         * These are distinct powers of two, so they combine with bitwise OR; any other bits are
         * ignored.
         */
        private static final int NO_TITLE = 1;
        private static final int NO_SUBTITLE = 2;
        private static final int NO_BTN_NAME = 4;
    }

    public ConfirmListener listener;
}
