/*
 * Stores the eleven arguments of one IconPainterKt.contentLayout call, including the view model,
 * the item list, the selection limit and three Function1 callbacks. It replays them when run as a
 * Function2 whose first argument is a Y.m_2, appending a changed word derived from the stored one.
 */
package app.resolver;

import app.extras.ContentExtras;
import app.icons.IconPainterKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final boolean enabled;
    public final ContentState contentState;
    public final PendingItem pendingItem;
    public final ExcursionViewModel viewModel;
    public final ContentExtras extras;
    public final List items;
    public final int selectLimit;
    public final Function1 onSelect;
    public final Function1 onEnableUnderline;
    public final Function1 onLongPressFallback;
    public final int changed;

    /**
     * Parameters are taken in the same order that invoke later passes them to contentLayout, ahead
     * of the composer and the changed word.
     */
    public ContentLambda(boolean enabled, ContentState contentState, PendingItem pendingItem,
            ExcursionViewModel viewModel, ContentExtras extras, List items, int selectLimit, Function1 onSelect,
            Function1 onEnableUnderline, Function1 onLongPressFallback, int changed) {
        this.enabled = enabled;
        this.contentState = contentState;
        this.pendingItem = pendingItem;
        this.viewModel = viewModel;
        this.extras = extras;
        this.items = items;
        this.selectLimit = selectLimit;
        this.onSelect = onSelect;
        this.onEnableUnderline = onEnableUnderline;
        this.onLongPressFallback = onLongPressFallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Y.m_2 throws ClassCastException here, and a null or
        // non-Integer second argument fails on the next line even though its value is discarded.
        Y.m_2 composer = (Y.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // Forcing bit 0 means a stored changed of 0 still reaches Y.d_2.P as 1.
        int updatedChanged = Y.d_2.P(changed | 1);
        IconPainterKt.contentLayout(enabled, contentState, pendingItem, viewModel, extras, items, selectLimit, onSelect,
                onEnableUnderline, onLongPressFallback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
