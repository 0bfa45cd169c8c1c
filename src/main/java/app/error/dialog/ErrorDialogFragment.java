/*
 * Shows a non-cancellable error dialog whose title, subtitle and button label are picked from an
 * ErrorType and an optional label stored in the fragment arguments. ErrorDialogFactory.newInstance
 * writes both values; onCreateView reads them back, fills the binding and makes the button tell
 * the listener and then dismiss. binding holds views only between onCreateView and onDestroyView.
 */
package app.error.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;
import app.ui.binding.DialogBinding;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Unit;

import plus.adaptive.goatchat.R;

public final class ErrorDialogFragment extends KeyboardAwareDialogFragment {
    public interface ActionListener {
        void onAction();
    }

    private static final String EXTRA_ERROR = "extra_error";
    private static final String EXTRA_ACTION_NAME = "extra_action_name";

    public DialogBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Darkened);
        setCancelable(false);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DialogBinding.inflateError(inflater, container);

        ErrorType type;
        // API 33 and up use the typed getSerializable; older versions read the value untyped and
        // keep it only if instanceof ErrorType passes, so an absent or foreign value gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            type = getArguments() != null ? getArguments().getSerializable(EXTRA_ERROR, ErrorType.class) : null;
        } else {
            Serializable arg = getArguments() != null ? getArguments().getSerializable(EXTRA_ERROR) : null;
            type = arg instanceof ErrorType ? (ErrorType) arg : null;
        }

        binding.tertiaryView.setText(type == ErrorType.TECHNICAL_ISSUES ?
                getString(R.string.g_c_error_technical_issues_title) : getString(R.string.g_c_error_default_title)
        );
        // Only NETWORK_ISSUES changes the subtitle, so for example UNAUTHORIZED shows the default
        // title with the technical-issues subtitle.
        binding.secondaryView.setText(type == ErrorType.NETWORK_ISSUES ?
                getString(R.string.g_c_error_network_issues_subtitle) : getString(R.string.g_c_error_technical_issues_subtitle)
        );

        String actionButtonText = getArguments() != null ? getArguments().getString(EXTRA_ACTION_NAME) : null;
        // A supplied label wins; otherwise TECHNICAL_ISSUES shows try-again and every other type,
        // or null, shows okay.
        binding.primaryButton.setText(actionButtonText != null ?
                actionButtonText : getString(type == ErrorType.TECHNICAL_ISSUES ?
                R.string.try_again : R.string.okay));
        // The listener runs before dismiss; with no listener set, a tap only dismisses.
        ClickBinder.bind(binding.primaryButton, () -> {
            if (listener != null) {
                listener.onAction();
            }
            dismiss();
            return Unit.INSTANCE;
        });

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding views that were destroyed.
        binding = null;
    }

    public ErrorDialogFragment.ActionListener listener;

    public static final class ErrorDialogFactory {
        /**
         * A null errorType or btnActionName falls back to the defaults chosen in onCreateView.
         */
        public static ErrorDialogFragment newInstance(final ErrorType errorType, final String btnActionName) {
            final ErrorDialogFragment errorFragment = new ErrorDialogFragment();
            errorFragment.setArguments(BundleKt.bundleOf(
                    new Pair<>(ErrorDialogFragment.EXTRA_ERROR, errorType),
                    new Pair<>(ErrorDialogFragment.EXTRA_ACTION_NAME, btnActionName)));
            return errorFragment;
        }
    }
}
