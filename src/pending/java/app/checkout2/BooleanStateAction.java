/*
 * Each instance performs one fixed write on a shared boolean state when invoked with no arguments,
 * and returns Unit. The write is chosen by the selector given at construction: cases 1 and 4 flip
 * the current value, cases 2 and 3 route the write through SharedHelpers.setBooleanState, and the
 * remaining cases assign a constant.
 */
package app.checkout2;

import app.shared.SharedHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets, clears or toggles a boolean state, depending on the selector. */
public final class BooleanStateAction implements Function0 {
   /**
    * Never changes after construction; values outside 0 to 16 reach the default branch and clear
    * the state.
    */
   public final int selector;
   public final Y.d0_2 state;

   public BooleanStateAction(Y.d0_2 state, int selector) {
      super();
      this.selector = selector;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 1:
            // Reads, unboxes and negates the current value, so the state must hold a non-null
            // Boolean; a true value becomes false.
            this.state.setValue(!(Boolean) this.state.getValue());
            return Unit.INSTANCE;
         case 2:
            // Unlike the other cases, this one hands the state to SharedHelpers instead of calling
            // setValue here.
            SharedHelpers.setBooleanState(this.state, false);
            return Unit.INSTANCE;
         case 3:
            SharedHelpers.setBooleanState(this.state, true);
            return Unit.INSTANCE;
         case 4:
            this.state.setValue(!(Boolean) this.state.getValue());
            return Unit.INSTANCE;
         case 5:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 6:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 7:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 8:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 9:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 10:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 11:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 12:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 13:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 14:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 15:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 16:
            this.state.setValue(false);
            return Unit.INSTANCE;
         default:
            this.state.setValue(false);
            return Unit.INSTANCE;
      }
   }
}
