/*
 * Implements a composable body as a Function2 whose caseIndex picks one fixed behavior for the
 * same content lambda. Every branch first tests the flags: when their low two bits equal 2 and the
 * composer is skipping, it calls skipToGroupEnd, otherwise it composes. Indexes 0, 1 and 4 to 7
 * just invoke content; 2 provides a ThemeColors of unspecified colors around case 1; 8 provides an
 * adjusted text style around case 7; 3 emits a Box node and any other index a column node, both
 * hosting content.
 */
package app.form.layout

import androidx.compose.ui.layout.layoutId
import app.core.StateCollector
import app.screens.TextLocals
import app.screens.ThemeColors
import app.text.styles.TextStyle
import graphics.ColorConstants
import lambdas.ComposableLambda
import lambdas.ComposableLambdaKt
import layout.BoxFactory
import layout.BoxLayoutKt
import layout.ComposeContent
import node.ComposeUpdaters
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import theme.DefaultPadding
import ui.Alignment
import ui.LayoutHelpers
import ui.ModifierCompanion

// The case index selects which composable body this lambda renders.
class ThemeContentLambda(
    val content: ComposableLambda,
    val caseIndex: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Paths that cast composer need a non-null ComposerImpl. For example, i = 2 while the composer
     * is skipping skips the body, and i = 0 always composes.
     */
    override fun invoke(composer: Composer?, i: Int) {
        // Each branch returns, so the column code after the when runs only for indexes outside 0
        // to 8, such as 9 or -1.
        when (caseIndex) {
            0 -> {
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Flags of 0 are passed to content, as in every branch that calls it.
                    content.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            1 -> {
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    content.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            2 -> {
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Twelve ColorConstants.unspecified colors plus true form the value handed to
                    // StateCollector.provide.
                    val themeColors = ThemeColors(
                        ColorConstants.unspecified, ColorConstants.unspecified, ColorConstants.unspecified,
                        ColorConstants.unspecified, ColorConstants.unspecified, ColorConstants.unspecified,
                        ColorConstants.unspecified, ColorConstants.unspecified, ColorConstants.unspecified,
                        ColorConstants.unspecified, ColorConstants.unspecified, ColorConstants.unspecified,
                        true
                    )
                    // Content is wrapped as case 1 under its own lambda key, so the provided
                    // themeColors surround the plain content call.
                    StateCollector.provide(
                        themeColors, null, null,
                        ComposableLambdaKt.composableLambda(446093550, ThemeContentLambda(content, 1), composer),
                        composer, 3072, 6
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            3 -> {
                // Box tagged "Container" that keeps the incoming minimum constraints.
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val container = ModifierCompanion.INSTANCE.layoutId("Container")
                    val measurePolicy = BoxFactory.measurePolicy(Alignment.TopStart, true)
                    val composerImpl = composer as ComposerImpl
                    // The hash and locals are read before the node starts, then written onto it
                    // below.
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = LayoutHelpers.materialize(composer, container)
                    val factory = ComposeUpdaters.constructor
                    // Opens the node that end(true) closes; the sets and the content call in
                    // between apply to this node.
                    composerImpl.startReusableNode()
                    // While inserting, a new node comes from the factory; otherwise the existing
                    // node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, ComposeUpdaters.setMeasurePolicy)
                    ComposerUtils.set(composer, localMap, ComposeUpdaters.setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUpdaters.setCompositeKeyHash
                    // The key hash is remembered and applied only for a new node or when it
                    // differs from the remembered value, so an unchanged node skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        composerImpl.updateRememberedValue(compoundKeyHash)
                        composerImpl.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, modifier, ComposeUpdaters.setModifier)
                    // Content is emitted while the node is open, so its output lands inside this
                    // Box.
                    content.invoke(composer, 0)
                    composerImpl.end(true)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            4 -> {
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    content.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            5 -> {
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    content.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            6 -> {
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    content.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            7 -> {
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    content.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            8 -> {
                // Provides the adjusted current text style to the content.
                if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // The consumed value is cast to app.text.styles.TextStyle before
                    // DefaultPadding.styled, so any other type fails; content then runs inside as
                    // case 7, which only invokes it.
                    val localTextStyle = TextLocals.localTextStyle
                    val composerImpl = composer as ComposerImpl
                    ComposerUtils.provide(
                        localTextStyle.provides(DefaultPadding.styled(composerImpl.consume(localTextStyle) as TextStyle)),
                        ComposableLambdaKt.composableLambda(737422529, ThemeContentLambda(content, 7), composerImpl),
                        composerImpl, 56
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
        }
        // Column with top arrangement and start alignment.
        if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
            val ref = ModifierCompanion.INSTANCE
            // The modifier is the plain ModifierCompanion instance, with no layoutId tag, unlike
            // the Container box of case 3.
            val columnPolicy = BoxLayoutKt.columnMeasurePolicy(ComposeContent.top, Alignment.Start, composer, 0)
            val composerImpl = composer as ComposerImpl
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = LayoutHelpers.materialize(composer, ref)
            val factory = ComposeUpdaters.constructor
            // Same node sequence as case 3, with the column policy in place of the box policy.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposerUtils.set(composer, columnPolicy, ComposeUpdaters.setMeasurePolicy)
            ComposerUtils.set(composer, localMap, ComposeUpdaters.setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUpdaters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                composerImpl.updateRememberedValue(compoundKeyHash)
                composerImpl.apply(compoundKeyHash, setCompositeKeyHash)
            }
            ComposerUtils.set(composer, modifier, ComposeUpdaters.setModifier)
            content.invoke(composer, 0)
            // Closes the node opened by startReusableNode, as in case 3.
            composerImpl.end(true)
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
