/*
 * Collects lazy-list content as intervals in a MapBuilder. The constructor runs a caller-supplied
 * builder action against the new instance. That action adds single items or counted runs of items,
 * each described by key and content-type functions plus composable content.
 */
package app.ui.lazy;

import app.intervals.MapBuilder;
import app.ui.composable.ComposableLambda;
import app.ui.lazylayout.EventSink;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScopeBuilder extends EventSink {
    /**
     * Initialised before the constructor body runs, so builderAction can add intervals
     * immediately.
     */
    public final MapBuilder intervals = new MapBuilder();

    /**
     * Bit 1 of mask means the key argument was omitted and is treated as null.
     */
    public static void addItem(ScopeBuilder builder, String key, Function3 content, int mask) {
        if ((mask & 1) != 0) {
            key = null;
        }
        // With no key, no key function is stored. A content-type LoginEvent with mode 1 is always
        // created.
        LoginEvent keyParams = key != null ? new LoginEvent(key, 0) : null;
        LoginEvent typeParams = new LoginEvent(null, 1);
        ItemContentAdapter contentParams = new ItemContentAdapter(content, 0);
        // The content adapter, with mode 0, is wrapped in a ComposableLambda using the given
        // numeric identity.
        ComposableLambda composableContent = new ComposableLambda(true, -1010194746, contentParams);
        ItemKeyType itemContent = new ItemKeyType(keyParams, typeParams, composableContent);
        // Each call appends one interval covering exactly one item.
        builder.intervals.add(1, itemContent);
    }

    @Override
    public final MapBuilder getIntervals() {
        return this.intervals;
    }

    public ScopeBuilder(Function1 builderAction) {
        // The action runs during construction, after field initialisation, so intervals already
        // exist. Exceptions from the action propagate out of the constructor.
        builderAction.invoke(this);
    }

    public static void addItemContent(ScopeBuilder builder, int count, ComposableLambda itemContent) {
        // Adds count items with no key function and the NO_TYPE content type.
        builder.addItems(count, null, ScopeConstants.NO_TYPE, itemContent);
    }

    public final void addItems(int count, Function1 key, Function1 contentType, ComposableLambda itemContent) {
        ItemKeyType itemKey = new ItemKeyType(key, contentType, itemContent);
        this.intervals.add(count, itemKey);
    }
}
