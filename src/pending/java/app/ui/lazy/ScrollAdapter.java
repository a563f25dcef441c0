/*
 * Adapts an ExitSpacing list state to a scroll-semantics interface. Viewport size is read from the
 * packed layout info, and item-based scroll offsets are estimated from the first visible index and
 * its pixel offset. scrollToItem is forwarded to the state's suspending call. Every value is
 * computed from the state at call time, and nothing is stored except the state and the orientation
 * flag.
 */
package app.ui.lazy;

import app.ui.gesture.Orientation;
import app.ui.lazylayout.CvcCheck;
import app.ui.lazylayout.PendingItem;
import app.ui.semantics.Range;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ScrollAdapter implements CvcCheck {
    public final ExitSpacing state;
    public final boolean vertical;

    public ScrollAdapter(ExitSpacing state, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
    }

    @Override
    public int viewportSize() {
        int totalSize;
        long totalSizeLong;
        // viewportSize is a long with one dimension in each 32-bit half. Vertical lists take the
        // low half and horizontal lists the high half. For example, 720 packed high and 1280
        // packed low yields 1280 for a vertical list.
        if (this.state.layoutInfo().orientation == Orientation.Vertical) {
            totalSizeLong = this.state.layoutInfo().viewportSize();
            totalSize = (int) (totalSizeLong & 0xffffffffL);
        } else {
            totalSizeLong = this.state.layoutInfo().viewportSize();
            totalSize = (int) (totalSizeLong >> 32);
        }
        return totalSize;
    }

    @Override
    public float scrollOffset() {
        int startIndex = this.state.scrollPosition.index.getIntValue();
        int startOffset = this.state.scrollPosition.scrollOffset.getIntValue();
        // The estimate is linear in the index. Index 3 with offset 40 gives 3 * 500 + 40 = 1540.
        return startIndex * 500 + startOffset;
    }

    @Override
    public int contentPadding() {
        // Computed as afterContentPadding minus viewportStartOffset. For example, a start offset
        // of -16 and after padding of 24 give 40.
        return -this.state.layoutInfo().viewportStartOffset + this.state.layoutInfo().afterContentPadding;
    }

    @Override
    public float maxScrollOffset() {
        int startIndex = this.state.scrollPosition.index.getIntValue();
        int startOffset = this.state.scrollPosition.scrollOffset.getIntValue();
        float estimatedScroll = startIndex * 500 + startOffset;
        // Adds 100 only while the state reports it can scroll forward. At the end the maximum
        // equals the current estimate.
        if (this.state.canScrollForward()) {
            estimatedScroll += 100;
        }
        return estimatedScroll;
    }

    @Override
    public Range collectionInfo() {
        // Vertical lists use (-1, 1), and horizontal lists the swapped pair.
        if (this.vertical) {
            return new Range(-1, 1);
        } else {
            return new Range(1, -1);
        }
    }

    @Override
    public Object scrollToItem(int index, PendingItem pendingScroll) {
        Object result = ExitSpacing.scrollToItem(this.state, index, pendingScroll);
        // A suspension is passed through so the caller resumes when scrolling finishes. Any
        // completed result becomes Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
