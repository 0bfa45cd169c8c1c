/*
 * A zero-argument function that resolves the SubscriptionViewModel through Koin for a fragment,
 * keeping it in the host activity's ViewModelStore rather than the fragment's own.
 */
package app.messageimages;

import androidx.fragment.app.Fragment;

import app.billing2.SubscriptionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SubscriptionViewModelProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public SubscriptionViewModelProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		KClass kClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
		// requireActivity throws if the fragment is not attached, so this must run after
		// attachment; the activity store lets fragments of one activity share an instance, while
		// extras and Koin scope come from the fragment.
		return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kClass, this.fragment.requireActivity().getViewModelStore(), null, this.fragment.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
	}
}
