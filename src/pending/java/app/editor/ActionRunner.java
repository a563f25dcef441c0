/*
 * Zero-argument function object that passes its stored CustomerSelection to its stored
 * one-argument action and returns Unit.
 */
package app.editor;

import app.selmenix.model.CustomerSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
   public final int index;
   public final Function1 action;
   public final CustomerSelection target;

   public ActionRunner(Function1 action, CustomerSelection target, int index) {
      this.index = index;
      this.action = action;
      this.target = target;
   }

   public final Object invoke() {
      // Every index value takes the same path, so the action runs once with the target whatever
      // index was given.
      switch (this.index) {
         case 0:
            this.action.invoke(this.target);
            return Unit.INSTANCE;
         default:
            this.action.invoke(this.target);
            return Unit.INSTANCE;
      }
   }
}
