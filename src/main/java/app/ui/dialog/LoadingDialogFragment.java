/*
 * Shows a non-cancelable dialog that displays only the loading layout, with no buttons or
 * callbacks, so closing it is left to code that holds the fragment.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.DialogFragment;

import app.dialogs.KeyboardAwareDialogFragment;

import items.ImageItemBinding;

import plus.adaptive.goatchat.R;

public final class LoadingDialogFragment extends KeyboardAwareDialogFragment {

	@Override public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Darkened);
		setCancelable(false);
	}

	@Override public final View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		final View rootView = inflater.inflate(R.layout.dialog_fragment_loading, container, false);
		// A null inflation result fails here with a NullPointerException naming rootView instead
		// of passing null into the binding.
		if(rootView == null) {
			throw new NullPointerException("rootView");
		}

		// 10 selects which layout the shared binding class wraps
		final ImageItemBinding binding = new ImageItemBinding(10, (ConstraintLayout) rootView);

		return (ConstraintLayout) binding.root;
	}

	/**
	 * Only delegates to the superclass, because no view reference is kept in a field that would
	 * need clearing.
	 */
	@Override public final void onDestroyView() {
		super.onDestroyView();
	}
}
