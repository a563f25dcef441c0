/*
 * Wraps one Kotlin Function0 together with an integer case index so the action can be handed
 * around and run later. invoke calls the wrapped action once and returns Unit.INSTANCE. Whatever
 * the action itself returns is discarded. Each of the 26 numbered cases and the default branch
 * perform the same two steps, so the stored index has no effect on the outcome.
 */
package app.invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchRunnable implements Function0 {
    /**
     * Called on every invoke; a null action makes invoke throw NullPointerException whatever the
     * index.
     */
    public final Function0 action;
    /**
     * Only read by the switch in invoke; any int, including negatives or values above 25, ends in
     * the default branch with the same behaviour.
     */
    public final int caseIndex;

    /**
     * The int parameter named flags is stored unchanged as caseIndex, so callers pass the index
     * first and the action second.
     */
    public SwitchRunnable(int flags, Function0 action) {
        this.caseIndex = flags;
        this.action = action;
    }

    /**
     * Runs the action synchronously on the caller's thread; if the action throws, the exception
     * leaves invoke and no Unit is returned.
     */
    @Override
    public final Object invoke() {
        Unit result;
        // Example: caseIndex 3 and caseIndex 99 both assign Unit.INSTANCE, call action.invoke()
        // once and return the same Unit.
        switch (this.caseIndex) {
            case 0:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 1:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 2:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 3:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 4:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 5:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 6:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 7:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 8:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 9:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 10:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 11:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 12:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 13:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 14:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 15:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 16:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 17:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 18:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 19:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 20:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 21:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 22:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 23:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 24:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            case 25:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
            // Reached for any index outside 0 to 25; its body mirrors the numbered cases, so a new
            // case only changes behaviour if its body differs.
            default:
                result = Unit.INSTANCE;
                this.action.invoke();
                break;
        }
        return result;
    }
}
