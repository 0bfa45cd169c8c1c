/*
 * Click callback for one tag chip in a goat card's tag strip. It reads the tag adapter's listener
 * only when invoked, so the listener GoatAdapter assigns after creating the tag adapter is the one
 * used. It does nothing when that listener is null.
 */
package app.ui.goats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;


import plus.adaptive.bridelin.data.model.goat.GoatXTag;

/**
 * Forwards a chip click to the listener, if one is set.
 */
public final class GoatTagClickAction extends Lambda implements Function0 {
   public final GoatAdapter.GoatTagAdapter owner;
   public final GoatXTag tag;

   public GoatTagClickAction(GoatAdapter.GoatTagAdapter owner, GoatXTag tag) {
      super(0);
      this.owner = owner;
      this.tag = tag;
   }

   @Override
   public final Object invoke() {
      GoatAdapter.GoatTagAdapter.OnGoatTagListener listener = this.owner.listener;
      if(listener != null) {
         GoatXTag tag = this.tag;
         listener.onTagClick(tag);
      }

      return Unit.INSTANCE;
   }
}
