/*
 * Click callback for one goat card. It holds the adapter and the goat, and reads the adapter's
 * listener only when invoked, so a listener set after binding still gets the click.
 */
package app.ui.goats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;


import plus.adaptive.bridelin.data.model.goat.Goat;

/**
 * The click reaches the adapter's goat listener, if one is set.
 */
public final class GoatClickAction extends Lambda implements Function0 {
   public final GoatAdapter adapter;
   public final Goat goat;

   public GoatClickAction(GoatAdapter adapter, Goat goat) {
      super(0);
      this.adapter = adapter;
      this.goat = goat;
   }

   @Override
   public final Object invoke() {
      GoatAdapter.OnGoatListener goatListener = this.adapter.listener;
      if(goatListener != null) {
         goatListener.onGoatClick(this.goat);

      }
      // Returns Unit, which Function0 requires as its result.
      return Unit.INSTANCE;
   }
}
