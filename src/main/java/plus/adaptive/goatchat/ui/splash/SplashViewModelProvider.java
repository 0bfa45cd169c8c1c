package plus.adaptive.goatchat.ui.splash;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import splash.SplashViewModel;

public final class SplashViewModelProvider extends Lambda implements Function0 {
   public final c1_2 owner;
   public SplashViewModelProvider(c1_2 owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // The view model is looked up by its class for the given owner, so the instance is scoped to
      // that owner and survives configuration changes.
      KClass vmClass = Reflection.getOrCreateKotlinClass(SplashViewModel.class);
      return o_2.o(owner, null, vmClass, null);
   }
}
