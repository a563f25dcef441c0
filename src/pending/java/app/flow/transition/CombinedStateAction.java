/*
 * A Function0 whose four untyped inputs and untyped action are interpreted according to an integer
 * kind. Kind 0 combines the current values of four StateFlows through a four-argument function.
 * Kind 1 commits a date-time picker result: it clears a flag, builds a Joda DateTime from a stored
 * LocalDateTime, calls a two-argument callback, then dismisses a form controller. Any other kind
 * creates a Binding, stores it in a Close's list, and notifies that Close's listener. Callers must
 * pass objects of the types each kind casts to, or a ClassCastException follows.
 */
package app.flow.transition;

import app.binding.AppComponent;
import app.binding.BackEvent;
import app.binding.Binding;
import app.binding.BoundItem;
import app.binding.Close;
import app.form.FormController;
import app.layout.ShareCardState;
import app.runtime.MutableState;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

import org.joda.time.DateTime;

public final class CombinedStateAction implements Function0 {
    public final int kind;
    public final Object action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CombinedStateAction(Object action, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke() {
        // The same field plays a different role per kind. For example, second is a StateFlow for
        // kind 0, a MutableState for kind 1 and an AppComponent otherwise.
        switch (this.kind) {
            case 0:
                // The four values are read one after another at invoke time. The action's return
                // value is passed straight back.
                Object selection = ((StateFlow) this.first).getValue();
                Object expanded = ((StateFlow) this.second).getValue();
                Object closing = ((StateFlow) this.third).getValue();
                Object flowState = ((StateFlow) this.fourth).getValue();
                return ((Function4) this.action).invoke(selection, expanded, closing, flowState);
            // The MutableState in second is set to false before the callback runs. The Boolean is
            // read from third, and the LocalDateTime from fourth.
            case 1:
                ((MutableState) this.second).setValue(false);
                MutableState mutable = (MutableState) this.third;
                boolean value = ((Boolean) mutable.getValue()).booleanValue();
                MutableState mutableDate = (MutableState) this.fourth;
                int year = ((LocalDateTime) mutableDate.getValue()).getYear();
                int month = ((LocalDateTime) mutableDate.getValue()).getMonthValue();
                int day = ((LocalDateTime) mutableDate.getValue()).getDayOfMonth();
                int hour = ((LocalDateTime) mutableDate.getValue()).getHour();
                int minute = ((LocalDateTime) mutableDate.getValue()).getMinute();
                // The Joda constructor takes year, month, day, hour and minute only, so seconds
                // and sub-second parts of the LocalDateTime are dropped. The date-time is placed
                // in Joda's default time zone.
                DateTime dateTime = new DateTime(year, month, day, hour, minute);
                ((Function2) this.action).invoke(Boolean.valueOf(value), dateTime);
                // Dismissal runs only after the callback returns. If the callback throws, the
                // controller is not dismissed.
                FormController.dismiss((FormController) this.first);
                return Unit.INSTANCE;
            default:
                // Builds the binding from the BoundItem in first, the AppComponent in second, and
                // the card state carried by the BackEvent in third.
                BackEvent backEvent = (BackEvent) this.third;
                ShareCardState shareCardState = backEvent.cardState;
                AppComponent appComponent = (AppComponent) this.second;
                BoundItem item = (BoundItem) this.first;
                Binding binding = new Binding(item, appComponent, shareCardState);
                Close close = (Close) this.action;
                // The binding replaces the entry at close.position with List.set. That position
                // must already exist, or set throws IndexOutOfBoundsException.
                close.bindings.set(close.position, binding);
                Object component = this.fourth;
                Object hostView = backEvent.hostView;
                // The listener is notified after the list update, so it can observe the new
                // binding.
                close.listener.onBound(component, hostView, item, appComponent);
                return Unit.INSTANCE;
        }
    }
}
