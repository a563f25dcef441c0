/*
 * A measure modifier that can fix a child's width and height to a fraction of values held in
 * state. A dimension whose state is absent, or holds Integer.MAX_VALUE, keeps the incoming
 * constraints. The child is measured once with the resulting constraints, and the layout takes the
 * child's measured size.
 */
package app.ui.lazy;

import app.elements.UiHelpers;
import app.runtime.StateHolder;
import app.ui.measure.Measurable;
import app.ui.measure.MeasureResult;
import app.ui.measure.MeasureScope;
import app.ui.measure.Placeable;
import app.ui.modifier.ModifierNode;
import app.ui.node.MeasureModifier;
import app.ui.place.PlacementBlock;
import app.ui.unit.Constraints;

public final class SizedModifierNode extends ModifierNode implements MeasureModifier {
    public float fraction;
    public StateHolder widthState;
    public StateHolder heightState;

    @Override
    public MeasureResult measure(MeasureScope measureScope, Measurable measurable, long incomingConstraints) {
        int width = Integer.MAX_VALUE;
        // Null state or a stored Integer.MAX_VALUE both mean no fixed width. Otherwise the value
        // is scaled and rounded, so 300 with fraction 0.5 gives 150.
        if (this.widthState != null && ((Number) this.widthState.getValue()).intValue() != Integer.MAX_VALUE) {
            width = Math.round(((Number) this.widthState.getValue()).floatValue() * this.fraction);
        }
        int height = Integer.MAX_VALUE;
        // Same rule for height. For example, 201 with fraction 0.5 gives Math.round(100.5f) = 101.
        if (this.heightState != null && ((Number) this.heightState.getValue()).intValue() != Integer.MAX_VALUE) {
            height = Math.round(((Number) this.heightState.getValue()).floatValue() * this.fraction);
        }

        // A fixed dimension becomes both minimum and maximum, forcing an exact size. Otherwise the
        // incoming minimum and maximum pass through unchanged.
        int minWidth = width != Integer.MAX_VALUE ? width : Constraints.minWidth(incomingConstraints);
        int minHeight = height != Integer.MAX_VALUE ? height : Constraints.minHeight(incomingConstraints);
        int maxWidth = width == Integer.MAX_VALUE ? Constraints.maxWidth(incomingConstraints) : width;
        int maxHeight = height == Integer.MAX_VALUE ? Constraints.maxHeight(incomingConstraints) : height;

        // Argument order is minWidth, maxWidth, minHeight, maxHeight.
        long resolvedConstraints = UiHelpers.constraints(minWidth, maxWidth, minHeight, maxHeight);
        Placeable placeable = measurable.measure(resolvedConstraints);
        int placedWidth = placeable.width;
        int placedHeight = placeable.height;

        // The layout reports the placeable's actual size, which can differ from the requested size
        // if the child did not fill its constraints. Placement is delegated to a PlacementBlock
        // with mode 6.
        return MeasureScope.layout(
                measureScope,
                placedWidth,
                placedHeight,
                new PlacementBlock(placeable, 6)
        );
    }
}
