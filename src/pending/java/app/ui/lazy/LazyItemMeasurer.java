/*
 * Builds measured list items for a lazy list. The constructor fixes the layout settings and
 * derives child constraints that are unbounded along the scrolling axis. createItem then asks the
 * item provider for each index's key and content type, measures the item's placeables through a
 * CardStateObserver, and packs everything into a MeasuredListItem. The interface method
 * measuredItem delegates to createItem, so both paths yield identical items for the same index and
 * constraints.
 */
package app.ui.lazy;

import app.elements.UiHelpers;
import app.ui.lazylayout.CardStateObserver;
import app.ui.lazylayout.ItemMeasurer;
import app.ui.lazylayout.MeasuredItem;
import app.ui.modifier.HorizontalAlignment;
import app.ui.modifier.VerticalAlignment;
import app.ui.unit.Constraints;
import app.ui.unit.LayoutDirection;

import java.util.List;

public final class LazyItemMeasurer implements ItemMeasurer {
    public final boolean isVertical;
    public final CardStateObserver layoutInfo;
    public final int itemCount;
    public final int spacing;
    public final HorizontalAlignment alignment;
    public final VerticalAlignment verticalAlignment;
    public final boolean clipped;
    public final int beforeContent;
    public final int afterContent;
    public final long constraints;
    public final ExitSpacing owner;
    public final ListItemProvider itemProvider;
    public final CardStateObserver lookahead;
    public final long childConstraints;

    /**
     * The constraints field receives lookaheadConstraints, not the incoming constraints. Both
     * layoutInfo and lookahead receive the same initialLayoutInfo. incomingConstraints is used
     * only to derive childConstraints.
     */
    public LazyItemMeasurer(long incomingConstraints, boolean isVertical, ListItemProvider itemProvider,
                            CardStateObserver initialLayoutInfo, int itemCount, int spacing, HorizontalAlignment alignment,
                            VerticalAlignment verticalAlignment, boolean clipped, int beforeContent, int afterContent,
                            long lookaheadConstraints, ExitSpacing owner) {
        this.isVertical = isVertical;
        this.layoutInfo = initialLayoutInfo;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.alignment = alignment;
        this.verticalAlignment = verticalAlignment;
        this.clipped = clipped;
        this.beforeContent = beforeContent;
        this.afterContent = afterContent;
        this.constraints = lookaheadConstraints;
        this.owner = owner;
        this.itemProvider = itemProvider;
        this.lookahead = initialLayoutInfo;
        // Children are unbounded along the scrolling axis
        int maxWidth = isVertical ? Constraints.maxWidth(incomingConstraints) : Integer.MAX_VALUE;
        int maxHeight = !isVertical ? Constraints.maxHeight(incomingConstraints) : Integer.MAX_VALUE;
        // The 5 is passed through to the helper as given.
        this.childConstraints = UiHelpers.constraintsWithDefaults(maxWidth, maxHeight, 5);
    }

    @Override
    public MeasuredItem measuredItem(int index, int lane, int span, long constraints) {
        // lane and span are ignored. The constraints argument becomes createItem's
        // previousConstraints, which is used both for measuring and as the item's last constructor
        // argument.
        return this.createItem(index, constraints);
    }

    public final MeasuredListItem createItem(int index, long previousConstraints) {
        ListItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.content.getContentType(index);
        // Placeables are measured with the constraints passed by the caller, not with
        // childConstraints.
        List placeables = this.lookahead.measure(index, previousConstraints);
        // The last item carries no trailing spacing. With itemCount 5, index 4 gets 0 and index 3
        // gets the configured spacing.
        int itemSpacing = index == this.itemCount - 1 ? 0 : this.spacing;
        // Layout direction is read from the observer's scope at each call, so a direction change
        // applies to items created afterwards.
        LayoutDirection layoutDirection = this.layoutInfo.scope.getLayoutDirection();
        androidx.compose.foundation.lazy.layout.a_2 animator = this.owner.itemAnimator;
        boolean clipped = this.clipped;
        int before = this.beforeContent;
        boolean vertical = this.isVertical;
        HorizontalAlignment alignmentVal = this.alignment;
        VerticalAlignment verticalAlignment = this.verticalAlignment;
        int after = this.afterContent;
        long constraints = this.constraints;
        // The item receives the lookahead constraints stored in the constraints field, and also
        // the previousConstraints used for measuring. These two values must stay in this argument
        // order.
        return new MeasuredListItem(index,
                placeables,
                vertical,
                alignmentVal,
                verticalAlignment,
                layoutDirection,
                clipped,
                before,
                after,
                itemSpacing,
                constraints,
                key,
                contentType,
                animator,
                previousConstraints);
    }
}
