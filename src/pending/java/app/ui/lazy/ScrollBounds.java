/*
 * Reports item bounds for a lazy list from an ExitSpacing state. It widens the first and last
 * indices by a prefetch count, clamped to the list's range, and can force the state to remeasure.
 * All values come from the state at call time.
 */
package app.ui.lazy;

import app.ui.lazylayout.ScrollLimits;
import app.ui.node.AppContent;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ScrollBounds implements ScrollLimits {
    public final ExitSpacing state;
    public final int prefetchCount;

    public ScrollBounds(ExitSpacing state, int prefetchCount) {
        this.state = state;
        this.prefetchCount = prefetchCount;
    }

    @Override
    public int itemCount() {
        int totalItems = this.state.layoutInfo().totalItemsCount;
        return totalItems;
    }

    @Override
    public int lastPlacedIndex() {
        int totalItems = this.itemCount() - 1;
        // CollectionsKt.last throws NoSuchElementException on an empty list, so this needs at
        // least one visible item. hasVisibleItems tests exactly that.
        Object lastVisibleItem = CollectionsKt.last(this.state.layoutInfo().visibleItems);
        int lastVisibleIndex = ((MeasuredListItem) lastVisibleItem).index;
        // The upper bound is clamped to the last valid index. With 20 items, last visible index 17
        // and prefetch 2 the result is 19. With prefetch 5 it is still 19.
        return Math.min(totalItems, lastVisibleIndex + this.prefetchCount);
    }

    @Override
    public void remeasure() {
        AppContent remeasurement = this.state.remeasurement;
        // When the state holds no remeasurement handle, the request is silently skipped.
        if (remeasurement != null) {
            remeasurement.forceRemeasure();
        }
    }

    @Override
    public boolean hasVisibleItems() {
        Collection visibleItems = this.state.layoutInfo().visibleItems;
        boolean canScroll = !visibleItems.isEmpty();
        return canScroll;
    }

    @Override
    public int firstPlacedIndex() {
        int startIndex = this.state.scrollPosition.index.getIntValue();
        // The lower bound is clamped at 0. Start index 1 with prefetch 2 gives 0, and start index
        // 10 gives 8.
        return Math.max(0, startIndex - this.prefetchCount);
    }
}
