/*
 * A zero-argument function that, on each call, looks up or creates the GoatMessageImagesViewModel
 * in the stored owner's ViewModelStore through Koin's resolveViewModel, so calls for the same
 * owner reuse the instance kept in that store.
 */
package app.messageimages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ImageViewModelProvider extends Lambda implements Function0 {
	public final ViewModelStoreOwner storeOwner;

	public ImageViewModelProvider(ViewModelStoreOwner storeOwner) {
		super(0);
		this.storeOwner = storeOwner;
	}

	@Override
	public final Object invoke() {
		KClass kClass = Reflection.getOrCreateKotlinClass(GoatMessageImagesViewModel.class);
		// Owners that supply default creation extras pass them on, and any other owner gets
		// CreationExtras.Empty; resolution uses the global Koin root scope rather than a scope
		// tied to the owner, with no qualifier, key or parameters.
		return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kClass, this.storeOwner.getViewModelStore(), null, this.storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) this.storeOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
	}
}
