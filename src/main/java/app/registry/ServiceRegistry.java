/*
 * Keeps a map from string keys to Koin instance factories, plus a debug flag and two hash sets
 * created empty in the constructor. register stores a factory under its key. When overriding is
 * not allowed, a key already present is handed to Koin's override error instead of being stored.
 */
package app.registry;

import org.koin.core.module.ModuleKt;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceRegistry {
   public final boolean     debug;
   public final HashSet<SingleInstanceFactory<?>>     pluginTypes;
   public final HashMap<String, InstanceFactory<?>>     factories;
   public final HashSet<Qualifier>     listeners;

   public ServiceRegistry() {
      this(false);
   }

   /**
    * With allowOverride true, a later factory replaces an earlier one for the same key without
    * notice. With false, a duplicate key never reaches put, so the first factory stays in the map.
    */
   public final void register(String mapping, InstanceFactory<?> factory, boolean allowOverride) {
      Intrinsics.checkNotNullParameter(mapping, "mapping");
      Intrinsics.checkNotNullParameter(factory, "factory");
      Map map = this.factories;
      if(!allowOverride && map.containsKey(mapping)) {
         // throwOverrideError never returns normally
         ModuleKt.overrideError(factory, mapping);
         throw null;
      } else {
         map.put(mapping, factory);
      }
   }
   public ServiceRegistry(boolean debug) {
      this.debug     = debug;
      this.pluginTypes = new HashSet<>();
      this.factories  = new HashMap<>();
      this.listeners  = new HashSet<>();
   }
}
