/*
 * Lazy initializer for the preferences: invoke looks up the Preferences instance in the Koin scope
 * of the stored component, with no qualifier or parameters, and returns it untyped for the caller
 * to cast.
 */
package plus.adaptive.goatchat.ui.splash;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import android.content.ComponentCallbacks;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import prefs.Preferences;

public final class PrefsProvider extends Lambda implements Function0 {
   public final ComponentCallbacks owner;
   public PrefsProvider(ComponentCallbacks owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
   }
}
