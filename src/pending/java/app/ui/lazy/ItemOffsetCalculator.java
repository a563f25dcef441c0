/*
 * Estimates the on-screen offset of a list item from the current layout info of an ExitSpacing
 * state. A visible item's exact offset is returned as is. An item that is not visible gets an
 * estimate from the average visible item size, measured from the first visible index and corrected
 * by the current scroll offset.
 */
package app.ui.lazy;

import java.util.List;

public final class ItemOffsetCalculator {
    public final ExitSpacing state;

    public ItemOffsetCalculator(ExitSpacing state) {
        this.state = state;
    }

    public float getItemOffset(int index) {
        ExitSpacing pager = this.state;
        LogoutEvent result = pager.layoutInfo();
        // With no visible items there is nothing to measure. Returning 0 here also keeps the
        // division by items.size() below from dividing by zero.
        if (result.visibleItems.isEmpty()) {
            return 0.0f;
        }

        List items = result.visibleItems;
        int count = items.size();
        Object visibleItem = null;
        // Linear search that stops at the first visible item whose index matches.
        for (int i = 0; i < count; ++i) {
            Object item = items.get(i);
            if (((MeasuredListItem) item).index == index) {
                visibleItem = item;
                break;
            }
        }

        float v;
        if (visibleItem == null) {
            // Not visible: estimate from the average size of the visible items
            int totalSize = 0;
            int size = items.size();
            for (int i = 0; i < size; ++i) {
                totalSize += ((MeasuredListItem) items.get(i)).sizeWithSpacing;
            }
            // Integer division truncates. For example, visible sizes 100, 120 and 140 give 360 / 3
            // = 120, and with a spacing of 8 the average step is 128.
            int averageSize = totalSize / items.size() + result.mainAxisItemSpacing;
            // Continuing the example, target index 10, start index 7 and scroll offset 30 give 3 *
            // 128 - 30 = 354. An index before the start yields a negative offset.
            v = (float) ((index - this.getStartIndex()) * averageSize) - pager.scrollPosition.scrollOffset.getIntValue();
        } else {
            v = ((MeasuredListItem) visibleItem).offset;
        }

        return v;
    }

    public int getStartIndex() {
        // Reads the scroll position's first index at call time, so the estimate follows scrolling.
        return this.state.scrollPosition.index.getIntValue();
    }
}
