/*
 * Two-argument callback that stores the arguments of one of two composable calls and replays them
 * when invoked with a composer. The constructor used fixes kind: the list-based constructor sets 1
 * and later feeds ListContent.ListSection, while the string-based one sets 0 and feeds
 * ComposeHelpers.FieldSection. Fields are typed Object so both layouts can share them, and invoke
 * casts them back according to kind.
 */
package app.cardwidget;

import Re.ListContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paymentsheet.ui.FieldConfig;
import paymentsheet.ui.FieldState;

import xe.OptionItem;

public final class ListLambda implements Function2 {
    /**
     * Set only by the constructors: 0 selects FieldSection, and any other value selects
     * ListSection.
     */
    public final int kind;
    /**
     * Holds a List when kind is 1 and a String when kind is 0.
     */
    public final Object items;
    public final Object key;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onSelect;
    public final Object mapper;
    public final Object transform;
    public final k0.r_2 modifier;
    public final Object extra;
    public final int flags;

    public ListLambda(final List items, final OptionItem key, final boolean enabled, final boolean visible, final Function0 onSelect,
                      final Function1 mapper, final Function1 transform, final k0.r_2 modifier, final F.F_2 extra, final int flags) {
        this.kind = 1;
        this.items = items;
        this.key = key;
        this.enabled = enabled;
        this.visible = visible;
        this.onSelect = onSelect;
        this.mapper = mapper;
        this.transform = transform;
        this.modifier = modifier;
        this.extra = extra;
        this.flags = flags;
    }

    public ListLambda(final k0.r_2 modifier, final boolean enabled, final boolean visible, final String items, final String key,
                      final ItemModel mapper, final FieldState transform, final FieldConfig extra, final Function0 onSelect, final int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.items = items;
        this.key = key;
        this.mapper = mapper;
        this.transform = transform;
        this.extra = extra;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObj, final Object changedObj) {
        switch (this.kind) {
            case 0: {
                Y.m_2 composer = (Y.m_2) composerObj;
                ((Integer) changedObj).intValue();
                // The changed argument is unboxed but unused. Bit 0 of the stored flags is forced
                // on before Y.d_2.P produces the value that is passed on.
                int j = Y.d_2.P(flags | 1);
                FieldConfig config = (FieldConfig) extra;
                Function0 onSelect = this.onSelect;
                String str = (String) items;
                ComposeHelpers.FieldSection(modifier, enabled, visible, str, (String) key, (ItemModel) mapper, (FieldState) transform, config, onSelect,
                        composer, j);
                return Unit.INSTANCE;
            }
            // Reached for kind 1. The same flag handling applies, then the stored list, key,
            // callbacks, modifier and extra are cast back and passed to ListSection.
            default: {
                Y.m_2 composer = (Y.m_2) composerObj;
                ((Integer) changedObj).intValue();
                int flags = Y.d_2.P(this.flags | 1);
                k0.r_2 modifier = this.modifier;
                F.F_2 extra = (F.F_2) this.extra;
                ListContent.ListSection((List) items, (OptionItem) key, enabled, visible, onSelect, (Function1) mapper, (Function1) transform, modifier, extra,
                        composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
