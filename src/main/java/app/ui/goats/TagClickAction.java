/*
 * Click callback for a tag section header. On invoke it passes the bound GoatSetTag to the
 * GoatSetTagAdapter's listener, read at click time and skipped when null, and returns Unit.
 */
package app.ui.goats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import plus.adaptive.bridelin.data.model.goat.GoatSetTag;

public final class TagClickAction extends Lambda implements Function0 {
   public final GoatSetTagAdapter owner;
   public final GoatSetTag tag;

   public TagClickAction(GoatSetTagAdapter owner, GoatSetTag tag) {
      super(0);
      this.owner = owner;
      this.tag = tag;
   }

   @Override
   public final Object invoke() {
      GoatSetTagAdapter.OnTagListener listener = this.owner.listener;
      if(listener != null) {
         listener.onTagClick(this.tag);
      }

      return Unit.INSTANCE;
   }
}
