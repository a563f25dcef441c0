/*
 * Replays either CacheFileResolver.IconButton (kind 0) or UiComponents.ChoiceDialog (any other
 * kind) through one class whose Object fields change meaning with kind. Each constructor fixes its
 * own kind, so the field layout always matches the branch that reads it. invoke casts the fields
 * back and passes changedBits, with bit 0 ORed in and run through
 * ComposerUtils.updateChangedFlags, as the only flag word.
 */
package app.ui2;

import java.util.List;

import app.ui3.UiComponents;
import app.text.TextResource;
import painter.Painter;
import app.constraint.ConstraintTargetList;
import app.common.CacheFileResolver;
import app.modifier.Modifier2;
import app.options.ChoiceOption;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedComposableLambda implements Function2 {
    public final int kind;
    /**
     * A Modifier2 for kind 0, a TextResource for kind 1.
     */
    public final Object subject;
    public final long minWidth;
    public final long maxWidth;
    /**
     * A Painter for kind 0, a ChoiceOption for kind 1.
     */
    public final Object icon;
    /**
     * A ConstraintTargetList for kind 0, a List for kind 1.
     */
    public final Object items;
    /**
     * The String text for kind 0, the Function1 for kind 1.
     */
    public final Object onSelect;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedBits;

    /**
     * Stores modifier in subject, painter in icon, textStyle in items and text in onSelect.
     */
    public SwitchedComposableLambda(Modifier2 modifier, long minWidth, long maxWidth, Painter painter, ConstraintTargetList textStyle, String text, boolean enabled, Function0 onClick, int changedBits) {
        this.kind = 0;
        this.subject = modifier;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.icon = painter;
        this.items = textStyle;
        this.onSelect = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    /**
     * Stores currentAmount in icon, the List maxAmount in items, the Function1 named items in
     * onSelect and event in onClick. ChoiceDialog receives them in that order after enabled and
     * title, followed by the two widths.
     */
    public SwitchedComposableLambda(boolean enabled, TextResource title, ChoiceOption currentAmount, List maxAmount, Function1 items, long minWidth, long maxWidth, Function0 event, int changedBits) {
        this.kind = 1;
        this.enabled = enabled;
        this.subject = title;
        this.icon = currentAmount;
        this.items = maxAmount;
        this.onSelect = items;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.onClick = event;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                CacheFileResolver.IconButton((Modifier2) this.subject, this.minWidth, this.maxWidth, (Painter) this.icon, (ConstraintTargetList) this.items, (String) this.onSelect, enabled, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                TextResource textResource = (TextResource) this.subject;
                long maxWidth = this.maxWidth;
                Function0 onClick = this.onClick;
                UiComponents.ChoiceDialog(this.enabled, textResource, (ChoiceOption) this.icon, (List) this.items, (Function1) this.onSelect, this.minWidth, maxWidth, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
