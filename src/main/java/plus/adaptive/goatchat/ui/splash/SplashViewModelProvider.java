/*
 * Lazy initializer for SplashActivity's view model: invoke resolves ApkCheckViewModel through Koin
 * in the owner's ViewModelStore, using empty creation extras and the global root scope, so
 * repeated resolutions for one store return the instance already kept there.
 */
package plus.adaptive.goatchat.ui.splash;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.dialog.ApkCheckViewModel;

public final class SplashViewModelProvider extends Lambda implements Function0 {
   public final ViewModelStoreOwner owner;
   public SplashViewModelProvider(ViewModelStoreOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      KClass vmClass = Reflection.getOrCreateKotlinClass(ApkCheckViewModel.class);
      // The global Koin context must already be started, because get() on an unstarted context
      // throws.
      return GetViewModelKt.resolveViewModel(vmClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
   }
}
