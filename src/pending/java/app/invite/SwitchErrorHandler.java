/*
 * One-argument handler whose argument is cast to Throwable. It first notifies a callback. Then,
 * when c() on the repository returns false, it sets the shared boolean state to false through
 * SharedHelpers.setBooleanState. Indices 0 and 1 pass the whole MemberCard to the callback, while
 * any other index passes only card.id, an Integer that may be null.
 */
package app.invite;

import app.card.model.MemberCard;

import app.shared.SharedHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchErrorHandler implements Function1 {
    public final MemberCard card;
    public final Function1 callback;
    public final int caseIndex;
    public final V.E2_2 repository;
    public final Y.d0_2 state;

    /**
     * The trailing int is stored as caseIndex; the other parameters map to the fields of the same
     * name.
     */
    public SwitchErrorHandler(Function1 callback, MemberCard card, V.E2_2 repository, Y.d0_2 state, int flags) {
        this.caseIndex = flags;
        this.callback = callback;
        this.card = card;
        this.repository = repository;
        this.state = state;
    }

    @Override
    public final Object invoke(Object throwableValue) {
        switch (this.caseIndex) {
            case 0:
                Throwable throwable = (Throwable) throwableValue;
                this.callback.invoke(this.card);
                // The callback always runs before this check, so it is notified even when the
                // state is left unchanged.
                if (!this.repository.c()) {
                    SharedHelpers.setBooleanState(this.state, false);
                }
                return Unit.INSTANCE;
            case 1:
                Throwable throwable2 = (Throwable) throwableValue;
                this.callback.invoke(this.card);
                if (!this.repository.c()) {
                    SharedHelpers.setBooleanState(this.state, false);
                }
                return Unit.INSTANCE;
            default:
                Throwable throwable3 = (Throwable) throwableValue;
                Integer cardId = this.card.id;
                this.callback.invoke(cardId);
                if (!this.repository.c()) {
                    SharedHelpers.setBooleanState(this.state, false);
                }
                return Unit.INSTANCE;
        }
    }
}
