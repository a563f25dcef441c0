/*
 * Packs the arguments for one of nine calls into a single Function2 and replays them when invoke
 * receives a Y.m_2. Six typed constructors fix kind to 0, 1, 2, 3, 7 or 8 and place each argument
 * in a shared slot. The last constructor takes kind and untyped slots, and it is the only way to
 * get kinds 4, 5 and 6. invoke switches on kind and casts the slots back to the types its target
 * call needs. Kinds 0 to 2 use flags as the changed word and index as a plain argument; kinds 3
 * and above swap those roles and pass flags last.
 */
package app.resolver;

import app.auth.event.AuthScreenKt;
import app.auth.event.PreLoginDataState;
import app.bookdetail.PurchaseComposables;
import app.bookdetail.UiHelpers;
import app.cards.CardComposablesKt;
import app.elements.AmountLabel;
import app.form.AddressFieldKeys;
import app.form.FieldSpec;
import app.form.FormField;
import app.form.FormFields;
import app.form.FormSection;
import app.form.SheetConfig;
import app.icons.IconPainterKt;
import app.selection.SelectionOptions;
import app.slots.ContentSlotHelper;
import app.style.LabelStyle;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    /**
     * For kinds 0 to 2 this is an ordinary int argument of the target call; for kinds 3 and up it
     * is the changed word that gets bit 0 set before Y.d_2.P.
     */
    public final int index;
    /**
     * value, model, target and extra are untyped slots whose contents depend on kind. A slot
     * filled with the wrong type only fails when invoke runs, with a ClassCastException.
     */
    public final Object value;
    public final Object model;
    public final boolean flag;
    public final Object target;
    public final Object extra;
    /**
     * Changed word for kinds 0 to 2; for kinds 3 and up it is passed through unchanged as the last
     * argument.
     */
    public final int flags;

    /**
     * Kind 1 layout for renderKindedItem: target holds the k0.r_2 modifier and extra holds the
     * k0.d_2 alignment.
     */
    public DispatchLambda(int index, String value, LabelStyle model, boolean flag, k0.r_2 target, k0.d_2 extra,
            int flags) {
        kind = 1;
        this.index = index;
        this.value = value;
        this.model = model;
        this.flag = flag;
        this.target = target;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Kind 7 layout for ContentSlotHelper.renderSlot: model holds the Integer and extra holds the
     * g0.l content, while index becomes the changed word.
     */
    public DispatchLambda(Integer model, String value, k0.r_2 target, boolean flag, g0.l extra, int index,
            int flags) {
        kind = 7;
        this.model = model;
        this.value = value;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Kind 0 layout for renderFilterList: target holds the List and extra holds the Function1,
     * with index passed as a plain int.
     */
    public DispatchLambda(String value, ContentState model, List target, boolean flag, int index, Function1 extra,
            int flags) {
        kind = 0;
        this.value = value;
        this.model = model;
        this.target = target;
        this.flag = flag;
        this.index = index;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Kind 2 layout for AmountRow: target holds the List, value the LabelStyle, model the modifier
     * and extra the SelectionOptions.
     */
    public DispatchLambda(List target, int index, boolean flag, LabelStyle value, k0.r_2 model, SelectionOptions extra,
            int flags) {
        kind = 2;
        this.target = target;
        this.index = index;
        this.flag = flag;
        this.value = value;
        this.model = model;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Kind 8 layout for FormFields.fieldRow: value holds the modifier, target the Integer and
     * extra the g0.l content.
     */
    public DispatchLambda(k0.r_2 value, FormField model, boolean flag, Integer target, g0.l extra, int index,
            int flags) {
        kind = 8;
        this.value = value;
        this.model = model;
        this.flag = flag;
        this.target = target;
        this.extra = extra;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Kind 3 layout for AuthContent: extra holds the Function1 and model the Function2; index is
     * the changed word and flags is the trailing int.
     */
    public DispatchLambda(PreLoginDataState value, Function1 extra, Function2 model, k0.r_2 target, boolean flag,
            int index, int flags) {
        kind = 3;
        this.value = value;
        this.extra = extra;
        this.model = model;
        this.target = target;
        this.flag = flag;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Generic form that takes kind last. Kinds 4, 5 and 6 have no typed constructor and are built
     * only here, so the caller must fill the four Object slots with the types their case casts to.
     */
    public DispatchLambda(boolean flag, Object value, Object model, Object target, Object extra, int index, int flags,
            int kind) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
        this.model = model;
        this.target = target;
        this.extra = extra;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind outside 0 to 7 falls to the default branch, so kind 8 and out-of-range values
        // both end up in fieldRow.
        switch (this.kind) {
            case 0:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kinds 0 to 2 derive the changed word from flags; for example, flags 2
                    // reaches Y.d_2.P as 3.
                    int updatedChanged = Y.d_2.P(this.flags | 1);
                    IconPainterKt.renderFilterList((String) value, (ContentState) this.model, (List) this.target,
                            this.flag, index, (Function1) extra, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(this.flags | 1);
                    k0.r_2 modifier = (k0.r_2) this.target;
                    k0.d_2 alignment = (k0.d_2) extra;
                    IconPainterKt.renderKindedItem(index, (String) value, (LabelStyle) this.model, this.flag, modifier,
                            alignment, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(this.flags | 1);
                    k0.r_2 modifier = (k0.r_2) this.model;
                    SelectionOptions selectionOptions = (SelectionOptions) extra;
                    AmountLabel.AmountRow((List) this.target, index, this.flag, (LabelStyle) value, modifier,
                            selectionOptions, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // From kind 3 on, the roles flip: index, with bit 0 set, is the changed word,
                    // and flags is passed unchanged as AuthContent's last argument.
                    int updatedChanged = Y.d_2.P(index | 1);
                    boolean flag = this.flag;
                    int flags = this.flags;
                    AuthScreenKt.AuthContent((PreLoginDataState) value, (Function1) extra, (Function2) this.model,
                            (k0.r_2) this.target, flag, composer, updatedChanged, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(index | 1);
                    // Kinds 4 and 5 keep the modifier in extra, the Set in model and the
                    // AddressFieldKeys in target.
                    k0.r_2 modifier = (k0.r_2) extra;
                    int flags = this.flags;
                    UiHelpers.renderFilteredList(this.flag, (SheetConfig) value, (Set) this.model,
                            (AddressFieldKeys) this.target, modifier, composer, updatedChanged, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(index | 1);
                    k0.r_2 modifier = (k0.r_2) extra;
                    int flags = this.flags;
                    PurchaseComposables.HiddenIdentifierItem(this.flag, (FormSection) value, (Set) this.model,
                            (AddressFieldKeys) this.target, modifier, composer, updatedChanged, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(index | 1);
                    // Kind 6 uses a different layout from kinds 4 and 5: the AddressFieldKeys come
                    // from extra, the modifier from model and the Set from target.
                    AddressFieldKeys fieldKeys = (AddressFieldKeys) extra;
                    int flags = this.flags;
                    CardComposablesKt.RenderField(this.flag, (FieldSpec) value, (k0.r_2) this.model,
                            (Set) this.target, fieldKeys, composer, updatedChanged, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(index | 1);
                    // Kind 7 reads its Integer from model and its String from value, whereas kind
                    // 8 below takes the modifier from value and the Integer from target.
                    g0.l content = (g0.l) extra;
                    int flags = this.flags;
                    ContentSlotHelper.renderSlot((Integer) this.model, (String) value, (k0.r_2) this.target, this.flag,
                            content, composer, updatedChanged, flags);
                    return Unit.INSTANCE;
                }
            // Reached for kind 8 and for any kind value not matched above.
            default:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(index | 1);
                    g0.l content = (g0.l) extra;
                    int flags = this.flags;
                    FormFields.fieldRow((k0.r_2) value, (FormField) this.model, this.flag, (Integer) this.target,
                            content, composer, updatedChanged, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
