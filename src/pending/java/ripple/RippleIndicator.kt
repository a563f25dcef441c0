/*
 * Animates a ripple's alpha from interaction events and draws it, and also hit-tests and
 * dispatches pointer changes. handleInteraction keeps a stack of open interactions and animates
 * alpha toward a value picked by the event. draw paints with the current alpha. dispatchTouch
 * produces changes, records hit paths for downs or hovers, and dispatches them. dispose cancels
 * tracked pointer nodes.
 */
package ripple

import app.collections.LongKeyedArray
import app.color.ColorMath
import app.content.CardSubmission
import app.drawing.ErrorQueue
import app.events.EventAborted
import app.events.EventBegan
import app.events.EventClosed
import app.events.EventCompleted
import app.events.EventEnded
import app.events.EventOpened
import app.events.EventSkipped
import app.events.EventState
import app.geometry.OffsetMath
import app.geometry.SizeMath
import app.graphics.ContextHolder
import app.hittest.HitPathRegistry
import app.input.CardViewHolder
import app.layout.HitResultList
import app.layout.LayoutDrawScope
import app.layout.LayoutTreeNode
import app.pointer.PointerChangeProducer
import app.positioning.PositionMapper
import app.render.CanvasRestore
import app.ripple.RippleAlpha
import app.ripple.RippleRemember
import app.shared.AlphaAnimation
import app.shared.ComposerUtils
import app.shared.Easings
import app.shared.TimedSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The ripple methods use these fields as interaction state; the pointer dispatch methods
 * use the same fields for the hit result, the root node, the hit path registry and the
 * change producer.
 */
class RippleIndicator {

    /**
     * For ripples, the interaction last animated to. For dispatch, the reusable hit-result list
     * that hitTest fills.
     */
    @JvmField
    var currentInteraction: Any? = null

    /**
     * For ripples, this turns on clipping in draw. For dispatch, it is the re-entrancy flag, and
     * dispose does nothing while it is set.
     */
    @JvmField
    var bounded: Boolean = false

    /**
     * Either the factory returning the current RippleAlpha or the root layout node that is
     * hit-tested.
     */
    @JvmField
    var rippleAlpha: Any? = null

    /**
     * Either the alpha animation or the hit-path registry.
     */
    @JvmField
    var alphaAnimatable: Any? = null

    /**
     * Either the list of open interactions or the pointer-change producer.
     */
    @JvmField
    var interactions: Any? = null

    constructor(bounded: Boolean, rippleAlpha: () -> RippleAlpha) {
        this.bounded = bounded
        this.rippleAlpha = rippleAlpha
        // Alpha starts at 0, so draw paints nothing until an interaction raises it.
        alphaAnimatable = ComposerUtils.animatable(0f)
        interactions = ArrayList<Any?>()
    }

    /**
     * Leaves every field null, so they must be set before any method casts them.
     */
    constructor()

    /**
     * Returns bit flags: 1 when the registry reports the changes dispatched, and 2 when some
     * change moved and was consumed. Both together give 3, and a re-entrant call gives 0.
     */
    fun dispatchTouch(touch: CardViewHolder, contentHandle: PositionMapper, enabled: Boolean): Int {

        val hitResult = currentInteraction as HitResultList
        // The flag guards against re-entrant dispatch while a batch is being processed.
        if (bounded) {
            return 0
        }
        try {
            // Cleared in finally, so an exception does not leave later calls stuck returning 0.
            bounded = true
            val event = (interactions as PointerChangeProducer).produce(touch, contentHandle)
            val changes = event.changes as LongKeyedArray

            // Hover when no change is or was pressed.
            var isHover = true
            for (i in 0 until changes.size()) {
                val change = changes.valueAt(i) as PointerChange
                if (change.pressed || change.previousPressed) {
                    isHover = false
                    break
                }
            }

            val tracker = alphaAnimatable as HitPathRegistry
            for (i in 0 until changes.size()) {
                val change = changes.valueAt(i) as PointerChange
                // Only hovers and fresh downs are hit-tested. A pointer that is already down keeps
                // the path recorded at its down.
                if (isHover || PointerChanges.changedToDown(change)) {
                    val isTouch = PointerChanges.sameType(change.type, 1)
                    (rippleAlpha as LayoutTreeNode).hitTest(change.position, currentInteraction as HitResultList, isTouch, true)
                    // An empty result records no path. The shared list is cleared after each use
                    // so the next change's hit test starts empty.
                    if (!hitResult.isEmpty()) {
                        tracker.addHitPath(change.id, hitResult, PointerChanges.changedToDown(change))
                        hitResult.clear()
                    }
                }
            }

            (tracker.root as PointerTreeRoot).prune()
            // Dispatch runs after the root is pruned and after this batch's paths are added.
            val dispatched = if (tracker.dispatchChanges(event, enabled)) 1 else 0

            var movementConsumed = 0
            // When the producer sets skipMovementCheck, bit 2 is never set.
            if (!event.skipMovementCheck) {
                for (i in 0 until changes.size()) {
                    val change = changes.valueAt(i) as PointerChange
                    // A change counts only if its position change differs from the zero offset and
                    // it is consumed. The first such change ends the scan.
                    if (!OffsetMath.same(PointerChanges.positionChange(change, true), 0L) && change.isConsumed()) {
                        movementConsumed = 2
                        break
                    }
                }
            }
            return movementConsumed or dispatched
        } finally {
            bounded = false
        }
    }

    /**
     * Uses activeInteractions as a stack. Start events are pushed, and end events remove the start
     * they carry, so the newest open interaction is last. Events of other kinds return without
     * animating.
     */
    fun handleInteraction(interaction: EventState, owner: CoroutineScope) {

        // True only for EventCompleted, which selects focusedAlpha below.
        val isPress = interaction is EventCompleted

        @Suppress("UNCHECKED_CAST")
        val activeInteractions = interactions as ArrayList<Any?>

        when (interaction) {
            is EventCompleted -> activeInteractions.add(interaction)
            is EventSkipped -> activeInteractions.remove(interaction.start)
            is EventOpened -> activeInteractions.add(interaction)
            is EventClosed -> activeInteractions.remove(interaction.start)
            is EventBegan -> activeInteractions.add(interaction)
            is EventEnded -> activeInteractions.remove(interaction.start)
            is EventAborted -> activeInteractions.remove(interaction.start)
            else -> return
        }

        // Animates only when the top of the stack differs from the last animated interaction. For
        // example, ending an interaction below the top changes nothing.
        val lastInteraction = activeInteractions.lastOrNull() as EventState?
        if (currentInteraction != lastInteraction) {

            lastInteraction?.let {

                // The alphas are read through the factory on each event, so the latest values are
                // used.
                val alphas = (rippleAlpha as Function0<*>).invoke() as RippleAlpha
                // The target alpha follows the incoming interaction.
                val alphaValue = when {
                    // The target comes from the incoming event, not the stack top. If an end event
                    // uncovers an older open interaction, the target is 0f while the spec follows
                    // that older one.
                    isPress -> alphas.focusedAlpha
                    interaction is EventOpened -> alphas.draggedAlpha
                    interaction is EventBegan -> alphas.pressedAlpha
                    else -> 0f
                }
                // The animation spec follows the most recent active interaction.
                val animatableInteraction: TimedSpec = when (it) {
                    is EventCompleted -> RippleRemember.defaultSpec
                    is EventOpened -> TimedSpec(45, Easings.linearEasing, 2)
                    is EventBegan -> TimedSpec(45, Easings.linearEasing, 2)
                    else -> RippleRemember.defaultSpec
                }
                // Launched in the caller's scope, so cancelling that scope also stops the
                // animation.
                owner.launch {
                    (alphaAnimatable as AlphaAnimation).animateTo(alphaValue, animatableInteraction)
                }
            } ?:
            // No interaction is left: fade out.
            let {

                // The fade spec depends on the interaction being closed. EventBegan gets its own
                // linear spec, and the others get the default.
                val animatableInteraction: TimedSpec = when (currentInteraction) {
                    is EventCompleted -> RippleRemember.defaultSpec
                    is EventOpened -> RippleRemember.defaultSpec
                    is EventBegan -> TimedSpec(150, Easings.linearEasing, 2)
                    else -> RippleRemember.defaultSpec
                }

                owner.launch {
                    (alphaAnimatable as AlphaAnimation).animateTo(0f, animatableInteraction)
                }
            }

            // Set after launching, so the fade branch above still sees the interaction it is
            // ending.
            currentInteraction = lastInteraction
        }

        return
    }

    /**
     * Paints nothing while the animated alpha is 0 or below. Otherwise it applies that alpha to
     * color and draws at the given radius.
     */
    fun draw(drawScope: LayoutDrawScope, radius: Float, color: Long) {

        val targetValue = ((alphaAnimatable as AlphaAnimation).currentValue() as Number).toFloat()
        if (targetValue > 0f) {

            val colorWithAlpha = ColorMath.withAlpha(targetValue, color)

            if (bounded) {

                // Clip to the scope's bounds while drawing, then restore the canvas.
                val canvasScope = drawScope.canvasScope
                val width = SizeMath.width(canvasScope.size())
                val height = SizeMath.height(canvasScope.size())
                val context = canvasScope.context
                // The save and previousSize are undone by the restore in finally, which runs even
                // if drawing throws.
                val previousSize = context.currentSize()
                context.canvas().save()
                try {
                    ((context.holder as ContextHolder).context as CardSubmission).canvas().clipRect(0f, 0f, width, height, 1)
                    ErrorQueue.drawRipple(drawScope, colorWithAlpha, radius, 0L, null, 124)
                } finally {
                    CanvasRestore.restore(context, previousSize)
                }

            } else {

                // Same draw call as the bounded branch; only the clip differs.
                ErrorQueue.drawRipple(drawScope, colorWithAlpha, radius, 0L, null, 124)
            }
        }
    }

    fun dispose() {

        // Skipped while bounded is set, so a dispose during dispatchTouch leaves the registry
        // untouched.
        if (!bounded) {
            ((interactions as PointerChangeProducer).previousData as LongKeyedArray).clear()
            val tracker = alphaAnimatable as HitPathRegistry
            val children = (tracker.root as PointerTreeRoot).children
            // count is read once. The do-while runs only when there is a child and cancels items 0
            // to count-1 before the children are cleared.
            val count = children.count
            if (count > 0) {
                val items = children.items
                var i = 0
                do {
                    (items[i] as PointerNode).cancel()
                } while (++i < count)
            }
            (tracker.root as PointerTreeRoot).children.clear()
        }
    }
}
