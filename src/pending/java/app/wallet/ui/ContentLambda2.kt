/*
 * Builds a column layout node that hosts a caller-supplied content block. A kind of 0 emits the
 * node directly: it creates or reuses the node, applies measure policy, locals, key and modifier,
 * runs the content in column scope, then closes the node. Any other kind skips the node and passes
 * a remembered kind-0 copy of itself, holding the same content, to the scaffold helper as its
 * body.
 */
package app.wallet.ui

import composables.ComposableBlocks
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnScopeInstance
import modifiers.Alignments
import modifiers.ModifierMaterializer
import modifiers.ModifierRoot
import nodes.NodeSetters
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.NodeUpdates
import scaffolding.ScaffoldHelper

/**
 * Kind 0 emits the column; every other value takes the scaffold path, so the outer instance wraps
 * an inner kind-0 one built around the same content.
 */
class ContentLambda2(
    @JvmField val kind: Int,
    @JvmField val content: Function3<Any?, Any?, Any?, Any?>
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 is the composer and p2 the packed change flags; both paths return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as ComposeContext
                // The group is skipped only when the low two flag bits equal 2 and the composer
                // allows skipping; for example p2 = 6 gives 6 and 3 = 2 and may skip, while p2 = 3
                // gives 3 and always recomposes.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposeContextImpl).canSkip()) {
                    (composer as ComposeContextImpl).skipGroup()
                } else {
                    val modifier = ModifierRoot.instance
                    // The measure policy lays children out as a column using the default
                    // arrangement and alignment.
                    val measurePolicy = ColumnPolicies.measurePolicy(
                        Arrangements.defaultArrangement,
                        Alignments.defaultAlignment,
                        composer,
                        0
                    )
                    val composerImpl = composer as ComposeContextImpl
                    // Key, locals and materialized modifier are all read before startNode, and are
                    // only written onto the node after it exists.
                    val compoundKey = composerImpl.compoundKey
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // startNode must come before createNode or useNode, and every NodeUpdates.set
                    // below must run after one of them, or there is no current node to update.
                    composerImpl.startNode()
                    // While inserting, a new node comes from the factory; otherwise the node
                    // already in the slot table is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdates.set(composer, locals, NodeSetters.setLocals)
                    val setCompositeKey = NodeSetters.setCompositeKey
                    // Store the group key on a newly inserted node or when it changed.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        kotlin.text.g_2.z(compoundKey, composerImpl, compoundKey, setCompositeKey)
                    }
                    NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                    // The content runs inside the open node so the children it emits are attached
                    // to this column; 6 is passed through as its change flags.
                    content.invoke(ColumnScopeInstance.instance, composer, 6)
                    // endNode closes the node opened by startNode and must pair with it on every
                    // non-skipped pass.
                    composerImpl.endNode(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as ComposeContext
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposeContextImpl).canSkip()) {
                    (composer as ComposeContextImpl).skipGroup()
                } else {
                    // The inner ContentLambda2 is remembered under a fixed key, so recompositions
                    // reuse one instance instead of building a new wrapper each time.
                    ScaffoldHelper.render(
                        false,
                        ComposableBlocks.remember(-1010999434, ContentLambda2(0, content), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }
        }
    }
}
