/*
 * Shows a non-cancelable confirmation dialog whose subtitle and single action come from the
 * fragment arguments under "extra_subtitle" and "extra_action". The nested Action parcelable
 * carries the action's name and importance; onCreateView reads it back, labels the primary button
 * with the name and picks the button's background from the importance. Tapping the primary button
 * notifies the optional ActionListener and then dismisses, while the secondary view only
 * dismisses. The view binding is valid from onCreateView until onDestroyView clears it.
 */
package app.ui.dialog;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;
import app.ui.binding.DialogBinding;

import enums.Importance;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;

import util.HashUtils;

public final class ActionDialogFragment extends KeyboardAwareDialogFragment {

	public DialogBinding binding;
	public ActionListener listener;

	@Override public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Darkened);
		// With cancel disabled, back presses and outside touches do not close the dialog, so only
		// the two bound click handlers dismiss it.
		setCancelable(false);
	}

	@Override public final View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		this.binding = DialogBinding.inflateApproval(inflater, container);

		final Bundle args = getArguments();
		// Missing arguments or a missing key give a null subtitle, which the TextView shows as
		// empty text.
		final String subtitle = args != null ? args.getString("extra_subtitle") : null;
		binding.tertiaryView.setText(subtitle);

		final Action action;
		// The typed getParcelable overload exists only from API 33, so older releases use the
		// untyped call.
		if(Build.VERSION.SDK_INT >= 33) {
			action = args != null ? args.getParcelable("extra_action", Action.class) : null;
		} else {
			action = args != null ? args.getParcelable("extra_action") : null;
		}

		final TextView primaryButton = binding.primaryButton;
		final String actionName = action != null ? action.getName() : null;
		primaryButton.setText(actionName);

		// 0 when no action was passed; importance 1 gets the danger background
		final int importance = action != null ? action.getImportance() : 0;
		primaryButton.setBackgroundResource(
			importance == 1 ? R.drawable.bg_danger_24 : R.drawable.bg_main_24);

		// The listener runs before dismiss, and a null listener is skipped so the button still
		// closes the dialog.
		ClickBinder.bind(primaryButton, () -> {
			if(this.listener != null) {
				this.listener.onAction();
			}

			dismiss();
			return Unit.INSTANCE;
		});

		final TextView cancelButton = binding.secondaryView;
		ClickBinder.bind(cancelButton, () -> {
			dismiss();
			return Unit.INSTANCE;
		});

		return binding.getRoot();
	}

	@Override public final void onDestroyView() {

		super.onDestroyView();
		// Cleared so the fragment keeps no reference to the destroyed view hierarchy; binding
		// stays null until the next onCreateView.
		this.binding = null;
	}

	public static final class Action implements Parcelable {

		/**
		 * The Parcelable framework uses this static field to rebuild Action instances from a
		 * parcel.
		 */
		public static final Creator<Action> CREATOR = new ActionCreator();

		public final int importance;
		public final String name;

		public Action(String name, int importance) {

			Intrinsics.checkNotNullParameter(name, "name");
			Importance.validate(importance, "importance");

			this.name = name;
			this.importance = importance;
		}

		public final int getImportance() {
			return this.importance;
		}

		public final String getName() {
			return this.name;
		}

		@Override public final int describeContents() {
			return 0;
		}

		@Override public final boolean equals(Object other) {

			if(this == other) return true;
			if(!(other instanceof Action)) return false;

			final Action action = (Action) other;

			if(!Intrinsics.areEqual(this.name, action.name)) return false;
			if(this.importance != action.importance) return false;

			return true;
		}

		@Override public final int hashCode() {
			int result = this.name.hashCode();
			// Built from the same two fields that equals compares, so equal actions hash alike.
			result = result * 31 + HashUtils.hash(this.importance);
			return result;
		}

		@Override public final String toString() {

			return "Action(name="
			       + this.name + ", importance=" + Importance.toDisplayName(this.importance) + ")";
		}

		@Override public final void writeToParcel(Parcel out, int flags) {

			Intrinsics.checkNotNullParameter(out, "out");

			out.writeString(this.name);
			// Importance travels as a string, and createFromParcel reads the name first and the
			// importance second, so both methods must keep this order.
			out.writeString(Importance.toWireValue(this.importance));
		}

		public static final class ActionCreator implements Creator {

			public final Object createFromParcel(Parcel parcel) {

				Intrinsics.checkNotNullParameter(parcel, "parcel");

				final String name = parcel.readString();
				final int importance = Importance.fromWireValue(parcel.readString());

				// A null name read from the parcel makes the constructor's not-null check throw.
				return new Action(name, importance);
			}

			public final Object[] newArray(int size) {
				return new Action[size];
			}
		}
	}

	public interface ActionListener {
		void onAction();
	}
}
