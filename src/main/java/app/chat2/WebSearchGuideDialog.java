/*
 * Shows a bottom-sheet guide for web search. onCreateView inflates the layout, checks the continue
 * button and the header, stores a binding, and wires both the header's close action and the
 * continue button to dismiss. onDismiss then calls the optional listener, and onDestroyView drops
 * the binding.
 */
package app.chat2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.dialogs.ShortBottomSheetDialog;

import app.ui.binding.DialogWebSearchGuideBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCBigTextPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.GCBottomDialogHeader;

import app.text.ClickBinder;

public final class WebSearchGuideDialog extends ShortBottomSheetDialog {
	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is null outside that window.
	 */
	public DialogWebSearchGuideBinding binding;
	/**
	 * Optional callback run after each dismiss; null means nothing runs.
	 */
	public Function0<Unit> listener;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_fragment_web_search_guide, container, false);

		// Holds the id being looked up, so the exception names the first view that is missing.
		int missingId = R.id.btn_continue;
		GCBigTextPrimaryButton button = (GCBigTextPrimaryButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
		if (button != null) {
			missingId = R.id.header;
			GCBottomDialogHeader header = (GCBottomDialogHeader) ViewBindings.findChildViewById(view, R.id.header);
			if (header != null) {
				binding = new DialogWebSearchGuideBinding((LinearLayout) view, button, header, 2);

				header.setOnCloseClickListener(() -> {
					dismiss();
					return Unit.INSTANCE;
				});

				DialogWebSearchGuideBinding buttonBinding = binding;
				GCBigTextPrimaryButton continueButton = (GCBigTextPrimaryButton) buttonBinding.btnContinue;
				ClickBinder.setOnClick(continueButton, () -> {
					dismiss();
					return Unit.INSTANCE;
				});

				DialogWebSearchGuideBinding rootBinding = binding;
				Object root = rootBinding.root;
				LinearLayout layout;
				// Both branches cast the same root, so every variant returns the same
				// LinearLayout.
				switch (rootBinding.variant) {
					case 1:
						layout = (LinearLayout) root;
						break;
					default:
						layout = (LinearLayout) root;
						break;
				}
				return layout;
			}
		}

		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Drops the binding so the dialog keeps no reference to the destroyed views.
		binding = null;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// The base dismiss handling runs before the listener is called.
		super.onDismiss(dialog);
		// The listener hears every dismiss, whether it came from close, continue or a tap outside.
		Function0<Unit> current = listener;
		if (current != null) {
			current.invoke();
		}
	}

	public interface WebSearchGuideListener {
	}
}
