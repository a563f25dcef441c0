/*
 * Renders one row of a lazy checkout list, with kind choosing both the item type and the modifier.
 * Kinds 0 and 2 read BuyNewCard, kinds 1 and 3 read ExtendCard, and any other kind reads
 * BuyGiftcardItem. Each row passes its item through ComposerUtils.rememberUpdated and builds a
 * dismiss callback and a content lambda from onClick and that state. It hands both to
 * SwipeToDismissItem, then adds an md-sized spacer unless the row is the last one in allItems.
 * Every V call is paired with a later q(false), so that nesting must stay balanced on each path.
 */
package app.cart.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.a_2
import app.cart2.SwipeToDismissItem
import app.items.BuyGiftcardItem
import app.items.BuyNewCard
import app.items.ExtendCard
import app.theme.CardSpacings
import app.theme.shapesLocal
import composable.ComposableLambdas
import layout.CheckoutSpacer
import modifier.ModifierCompanion
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.ComposerUtils
import kotlin.jvm.internal.Lambda

/**
 * items supplies the element at each index, and allItems is consulted only to find the last index.
 * onClick goes into both row callbacks. kind picks the branch and is forwarded to
 * CheckoutListContent and CheckoutScreenContent, with kinds of 4 and above both forwarded as 4.
 */
class ProductListItemContent(
    private val items: List<*>,
    private val onClick: Function1<Any, Unit>,
    private val allItems: List<*>,
    private val kind: Int,
) : Lambda<Unit>(4), Function4<a_2, Int, Composer, Int, Unit> {
    // Each branch renders one list row; the row is skipped when scope and index are unchanged.
    override fun invoke(p1: a_2, p2: Int, p3: Composer, p4: Int) {
        val scope = p1
        val index = p2
        val composer = p3
        val changed = p4
        when (kind) {
            0 -> {
                // The 0x6 bits of changed belong to scope. Only when they are 0 is f(scope)
                // consulted, adding 4 if it returns true and 2 if false. For example, changed 0
                // with f false gives dirty 2.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The 0x30 bits belong to index in the same way: only when the caller left them 0
                // does d(index) add 32 if true or 16 if false.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).d(index)) 32 else 16)
                }
                // Mask 0x93 keeps bits 1, 2, 16 and 128, and skipping needs exactly 146, which is
                // 2 + 16 + 128. Bit 128 can only come from changed. Trace: changed 128 with f and
                // d both false gives 130, then 146, so P() runs if C() is true. With changed 0,
                // dirty can reach at most 18 under the mask, so the row is never skipped.
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).P()
                } else {
                    // Throws ClassCastException if the element is not a BuyNewCard, and
                    // IndexOutOfBoundsException if index falls outside items.
                    val item = items[index] as BuyNewCard
                    val composerImpl = composer as ComposerImpl
                    // Paired with the last q(false) in this branch; every V and q(false) between
                    // them must stay matched.
                    composerImpl.V(-1807614604)
                    // Both row callbacks below receive this state rather than the item itself.
                    val state = ComposerUtils.rememberUpdated(item, composerImpl)
                    val fillWidth = c_2.d(ModifierCompanion, 1.0f)
                    composerImpl.V(940878894)
                    // shapesLocal is read twice, each time between V(940878894) and q(false). Both
                    // reads take lg, one for the start value and one for the end value.
                    val startSpacings = composerImpl.k(shapesLocal) as CardSpacings
                    composerImpl.q(false)
                    val start = startSpacings.lg
                    composerImpl.V(940878894)
                    val endSpacings = composerImpl.k(shapesLocal) as CardSpacings
                    composerImpl.q(false)
                    // The row modifier comes from fillWidth, with lg as the second and fourth
                    // arguments of a_2.o and 0f as the third and fifth.
                    val modifier = a_2.b(
                        scope,
                        androidx.compose.foundation.layout.a_2.o(fillWidth, start, 0.0f, endSpacings.lg, 0.0f, 10),
                        7
                    )
                    composerImpl.V(-473938777)
                    // Kotlin's or on Booleans does not short-circuit, so f runs for both onClick
                    // and state on every pass. A new CheckoutListContent goes to f0 when either
                    // call returns true or L() yields ComposerCompanion.empty; otherwise the
                    // earlier instance is reused.
                    val invalid = composerImpl.f(onClick) or composerImpl.f(state)
                    var remembered = composerImpl.L()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = CheckoutListContent(onClick, state, 0)
                        composerImpl.f0(remembered)
                    }
                    val onDismiss = remembered as Function0<Unit>
                    composerImpl.q(false)
                    // The dismiss callback and the content lambda share onClick, state and kind,
                    // so both act on the same item.
                    SwipeToDismissItem(
                        modifier,
                        onDismiss,
                        ComposableLambdas.rememberLambda(521757614, CheckoutScreenContent(onClick, state, 0), composerImpl),
                        composerImpl,
                        384
                    )
                    // This is opened before the last-row test, so the matching q(false) below
                    // applies whether or not the spacer is drawn.
                    composerImpl.V(-473877869)
                    // The test compares against allItems, not items. With three elements, spacers
                    // follow indices 0 and 1 but not 2.
                    if (index != allItems.lastIndex) {
                        composerImpl.V(940878894)
                        val spacings = composerImpl.k(shapesLocal) as CardSpacings
                        composerImpl.q(false)
                        CheckoutSpacer.render(composerImpl, c_2.f(ModifierCompanion, spacings.md))
                    }
                    // The first q(false) closes the pairing around the spacer test, and the second
                    // closes the one opened before rememberUpdated.
                    composerImpl.q(false)
                    composerImpl.q(false)
                }
            }
            // Follows the kind 0 flow for ExtendCard items, with its own V keys, and forwards kind
            // 1 to both callbacks.
            1 -> {
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).P()
                } else {
                    // Throws ClassCastException if the element at index is not an ExtendCard.
                    val item = items[index] as ExtendCard
                    val composerImpl = composer as ComposerImpl
                    composerImpl.V(-1803979730)
                    val state = ComposerUtils.rememberUpdated(item, composerImpl)
                    val fillWidth = c_2.d(ModifierCompanion, 1.0f)
                    composerImpl.V(940878894)
                    val startSpacings = composerImpl.k(shapesLocal) as CardSpacings
                    composerImpl.q(false)
                    val start = startSpacings.lg
                    composerImpl.V(940878894)
                    val endSpacings = composerImpl.k(shapesLocal) as CardSpacings
                    composerImpl.q(false)
                    // Uses the same lg-based arguments as kind 0.
                    val modifier = a_2.b(
                        scope,
                        androidx.compose.foundation.layout.a_2.o(fillWidth, start, 0.0f, endSpacings.lg, 0.0f, 10),
                        7
                    )
                    composerImpl.V(-473821017)
                    val invalid = composerImpl.f(onClick) or composerImpl.f(state)
                    var remembered = composerImpl.L()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        // Rebuilt under the same rule as kind 0, but carrying kind 1.
                        remembered = CheckoutListContent(onClick, state, 1)
                        composerImpl.f0(remembered)
                    }
                    val onDismiss = remembered as Function0<Unit>
                    composerImpl.q(false)
                    SwipeToDismissItem(
                        modifier,
                        onDismiss,
                        ComposableLambdas.rememberLambda(959726934, CheckoutScreenContent(onClick, state, 1), composerImpl),
                        composerImpl,
                        384
                    )
                    composerImpl.V(-473776270)
                    // As in kind 0, the last index of allItems gets no spacer.
                    if (index != allItems.lastIndex) {
                        composerImpl.V(940878894)
                        val spacings = composerImpl.k(shapesLocal) as CardSpacings
                        composerImpl.q(false)
                        CheckoutSpacer.render(composerImpl, c_2.f(ModifierCompanion, spacings.md))
                    }
                    composerImpl.q(false)
                    composerImpl.q(false)
                }
            }
            // Reads BuyNewCard like kind 0, but builds the modifier from the fill-width call
            // alone, with no lg reads.
            2 -> {
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).P()
                } else {
                    val item = items[index] as BuyNewCard
                    val composerImpl = composer as ComposerImpl
                    composerImpl.V(758622123)
                    val state = ComposerUtils.rememberUpdated(item, composerImpl)
                    // shapesLocal is not read here, so only the spacer below depends on
                    // CardSpacings.
                    val modifier = a_2.b(
                        scope,
                        c_2.d(ModifierCompanion, 1.0f),
                        7
                    )
                    composerImpl.V(-1360994893)
                    val invalid = composerImpl.f(onClick) or composerImpl.f(state)
                    var remembered = composerImpl.L()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        // Carries kind 2, so the dismiss callback and content lambda can tell this
                        // row apart from kind 0 rows.
                        remembered = CheckoutListContent(onClick, state, 2)
                        composerImpl.f0(remembered)
                    }
                    val onDismiss = remembered as Function0<Unit>
                    composerImpl.q(false)
                    SwipeToDismissItem(
                        modifier,
                        onDismiss,
                        ComposableLambdas.rememberLambda(772209669, CheckoutScreenContent(onClick, state, 2), composerImpl),
                        composerImpl,
                        384
                    )
                    composerImpl.V(-1360933471)
                    // Spacing between rows still uses md, read from shapesLocal.
                    if (index != allItems.lastIndex) {
                        composerImpl.V(940878894)
                        val spacings = composerImpl.k(shapesLocal) as CardSpacings
                        composerImpl.q(false)
                        CheckoutSpacer.render(composerImpl, c_2.f(ModifierCompanion, spacings.md))
                    }
                    composerImpl.q(false)
                    composerImpl.q(false)
                }
            }
            // Reads ExtendCard items with the same plain modifier as kind 2 and forwards kind 3.
            3 -> {
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).P()
                } else {
                    // Throws ClassCastException if the element at index is not an ExtendCard.
                    val item = items[index] as ExtendCard
                    val composerImpl = composer as ComposerImpl
                    composerImpl.V(761776931)
                    val state = ComposerUtils.rememberUpdated(item, composerImpl)
                    val modifier = a_2.b(
                        scope,
                        c_2.d(ModifierCompanion, 1.0f),
                        7
                    )
                    composerImpl.V(-1360892621)
                    val invalid = composerImpl.f(onClick) or composerImpl.f(state)
                    var remembered = composerImpl.L()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        remembered = CheckoutListContent(onClick, state, 3)
                        composerImpl.f0(remembered)
                    }
                    val onDismiss = remembered as Function0<Unit>
                    composerImpl.q(false)
                    SwipeToDismissItem(
                        modifier,
                        onDismiss,
                        ComposableLambdas.rememberLambda(205576541, CheckoutScreenContent(onClick, state, 3), composerImpl),
                        composerImpl,
                        384
                    )
                    composerImpl.V(-1360847296)
                    // The last index of allItems again gets no trailing spacer.
                    if (index != allItems.lastIndex) {
                        composerImpl.V(940878894)
                        val spacings = composerImpl.k(shapesLocal) as CardSpacings
                        composerImpl.q(false)
                        CheckoutSpacer.render(composerImpl, c_2.f(ModifierCompanion, spacings.md))
                    }
                    composerImpl.q(false)
                    composerImpl.q(false)
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here. It reads BuyGiftcardItem and forwards 4,
                // so kinds 4 and above behave alike.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).P()
                } else {
                    // Throws ClassCastException if the element at index is not a BuyGiftcardItem.
                    val item = items[index] as BuyGiftcardItem
                    val composerImpl = composer as ComposerImpl
                    composerImpl.V(764430500)
                    val state = ComposerUtils.rememberUpdated(item, composerImpl)
                    val modifier = a_2.b(
                        scope,
                        c_2.d(ModifierCompanion, 1.0f),
                        7
                    )
                    composerImpl.V(-1360806221)
                    val invalid = composerImpl.f(onClick) or composerImpl.f(state)
                    var remembered = composerImpl.L()
                    if (invalid || remembered === ComposerCompanion.empty) {
                        // Uses kind 4 even when this instance was built with a higher kind.
                        remembered = CheckoutListContent(onClick, state, 4)
                        composerImpl.f0(remembered)
                    }
                    val onDismiss = remembered as Function0<Unit>
                    composerImpl.q(false)
                    SwipeToDismissItem(
                        modifier,
                        onDismiss,
                        ComposableLambdas.rememberLambda(-874381797, CheckoutScreenContent(onClick, state, 4), composerImpl),
                        composerImpl,
                        384
                    )
                    composerImpl.V(-1360786559)
                    // The spacer rule is the same as in the other branches.
                    if (index != allItems.lastIndex) {
                        composerImpl.V(940878894)
                        val spacings = composerImpl.k(shapesLocal) as CardSpacings
                        composerImpl.q(false)
                        CheckoutSpacer.render(composerImpl, c_2.f(ModifierCompanion, spacings.md))
                    }
                    // These two calls close the spacer pairing and then the one opened before
                    // rememberUpdated, in that order.
                    composerImpl.q(false)
                    composerImpl.q(false)
                }
            }
        }
    }
}
