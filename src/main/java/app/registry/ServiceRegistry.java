package app.registry;

import ha.Intrinsics;
import wearable.data.ViewFinder;

import instances.Entry;
import instances.Factory;
import events.Listener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Holds factories by mapping name, plus the plugin-type and listener sets; none of these
 * collections are synchronized.
 */
public final class ServiceRegistry {
   public final boolean     debug;
   public final HashSet<Entry<?>>     pluginTypes;
   public final HashMap<String, Factory<?>>     factories;
   public final HashSet<Listener>     listeners;

   public ServiceRegistry() {
      this(false);
   }

   public final void register(String mapping, Factory<?> factory, boolean allowOverride) {
      Intrinsics.checkNotNullParameter(mapping, "mapping");
      Intrinsics.checkNotNullParameter(factory, "factory");
      Map map = this.factories;
      // Without allowOverride, a mapping that is already registered is refused; with it, the new
      // factory replaces the old one silently.
      if(!allowOverride && map.containsKey(mapping)) {
         // throwOverrideError never returns normally
         ViewFinder.throwOverrideError(factory, mapping);
         // Never reached; the throw ends this path for the compiler, so the put below runs only on
         // the allowed branch.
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
