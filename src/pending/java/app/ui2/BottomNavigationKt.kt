/*
 * Builds one bottom-navigation item for the composition runtime. BottomNavigationItem creates a
 * weighted, selectable box in the caller's row. It wraps the icon, the optional label and
 * alwaysShowLabel into the box content and passes that content to BottomNavigationTransition. That
 * function animates a 0-to-1 selection progress, provides a content color blended between the
 * inactive and active colors, and passes the progress state on together with the content.
 * BottomNavigationItemBaselineLayout places an icon box and an optional label box under a measure
 * policy built from the label and that progress. Each function merges the caller's change bits
 * with its own checks, skips when every slot reports unchanged, and registers a restart lambda.
 */
@file:JvmName("BottomNavigationKt")

package app.ui2

import animation.AnimateAsState
import animation.Easings
import animation.TweenSpec
import color.ColorUtils
import color.Graphics
import composition.CompositionUtils
import effects.Modifiers
import interaction.MutableInteractionSource
import kotlin.text.g_2
import lambda.ComposableLambda
import lambda.ComposableLambdas
import layout.BoxLayout
import layout.RowScope
import material.ContentAlpha
import material.ContentColorLocals
import material3.Ripples
import measure.MeasurePolicy
import node.NodeSetters
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.ProvidedValue
import semantics.Role
import tabs.AlphaContentLambda
import ui.Alignments
import ui.EmptyModifier
import ui.Materializer
import ui.Modifier
import vector.InteractionSources

/**
 * Animation spec for the 0-to-1 selection progress in BottomNavigationTransition, so every
 * transition call animates with the same settings.
 */
@JvmField
val BottomNavigationAnimationSpec = TweenSpec(300, Easings.defaultEasing, 2)

/**
 * Padding value applied to the label box in BottomNavigationItemBaselineLayout, passed together
 * with a zero second value.
 */
@JvmField
val LabelPadding: Float = 3f

@JvmField
val LargePadding: Float = 12f

/**
 * Emits one weighted, selectable item inside a row. changed holds three caller-known bits per
 * parameter, starting at bit 1. Its slots 0 to 9 are the receiver, selected, onClick, icon,
 * modifier, enabled, label, alwaysShowLabel, interactionSource and selectedContentColor. Slot 0 of
 * changed1 is unselectedContentColor, and bit 0 of changed is read separately in the defaults
 * block.
 */
fun RowScope.BottomNavigationItem(
    selected: Boolean,
    onClick: Function0<*>,
    icon: ComposableLambda,
    modifier: Modifier?,
    enabled: Boolean,
    label: Function2<*, *, *>?,
    alwaysShowLabel: Boolean,
    interactionSource: MutableInteractionSource?,
    selectedContentColor: Long,
    unselectedContentColor: Long,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    // The cast requires the concrete composer; the restart group lets this item recompose on its
    // own through the scope registered at the end.
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1137410064)
    // Changed-flags for each parameter, collected slot by slot
    var dirty: Int
    // A slot that arrives as 0 is unknown to the caller, so the composer is asked and the slot is
    // set to 4 (changed) or 2 (same); a nonzero slot is used as given. Example: changed = 0 and an
    // unchanged receiver give dirty = 2.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(this)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(icon)) 2048 else 1024)
    }
    // enabled gets no comparison, and its slot is forced to 3 by 0x30000 (bits 16 and 17);
    // interactionSource's slot is forced the same way by 0x6000000 on the next lines, so neither
    // slot can stop the skip test from passing.
    var dirty2 = (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.changed(modifier)) 16384 else 8192) else dirty) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or (if (composerImpl.changedInstance(label)) 1048576 else 524288)
    }
    val dirty3 = (if ((0xc00000 and changed) == 0) dirty2 or (if (composerImpl.changedBoolean(alwaysShowLabel)) 8388608 else 4194304) else dirty2) or 0x6000000
    val dirty4 = if ((0x30000000 and changed) == 0) dirty3 or (if (composerImpl.changedLong(selectedContentColor)) 536870912 else 268435456) else dirty3
    val dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.changedLong(unselectedContentColor)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    var isEnabled = enabled
    // Skipping needs dirty4 masked with 0x12492493 to equal 0x12492492 (bit 0 clear and the lowest
    // "same" bit of every slot set), changed1 slot 0 reading 2, and a skipping composer; one slot
    // reading 4 fails the test. A skipped run keeps the caller's interactionSource for the restart
    // lambda.
    val source: MutableInteractionSource?
    if ((dirty4 and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        source = interactionSource
    } else {
        composerImpl.startDefaults()
        // With bit 0 of changed set and valid defaults, the defaults group is skipped and the
        // caller's interactionSource is kept as is.
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            source = interactionSource
        } else {
            // A null interactionSource falls back to the value remembered in the composition,
            // which comes from InteractionSources.create when nothing is stored yet.
            composerImpl.startReplaceGroup(-1655225113)
            val remembered = composerImpl.rememberedValue()
            val created = (if (remembered === Composers.Empty) InteractionSources.create(composerImpl) else remembered) as MutableInteractionSource?
            source = interactionSource ?: created
            composerImpl.endGroup(false)
            // On the defaults path, enabled keeps the caller's argument.
            isEnabled = enabled
        }
        composerImpl.endDefaults()
        // A null label stays null; any other label is wrapped in a composable lambda remembered
        // under the given key, inside its own replace group.
        composerImpl.startReplaceGroup(-1655216868)
        val labelLambda = if (label == null) null else ComposableLambdas.rememberComposableLambda(-1883714876, ComposableWrapperLambda(label, 0), composerImpl)
        composerImpl.endGroup(false)
        // The caller's modifier, selected, source, a ripple in selectedContentColor, isEnabled,
        // Role(4) and onClick are combined into one modifier. It is then weighted 1 with fill, so
        // items of equal weight split the row width evenly.
        val itemModifier = this.weight(
            androidx.compose.foundation.selection.b_2.a(
                modifier, selected, source, Ripples.ripple(2, selectedContentColor, false), isEnabled,
                Role(4), onClick
            ), 1.0f, true
        )
        // The item node gets a centered box policy. The node sequence follows: open a reusable
        // node, create it when inserting or else reuse it, then set policy, locals, key hash and
        // modifier. Every node in this file is built the same way.
        val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = Materializer.materialize(composerImpl, itemModifier)
        val factory = NodeSetters.nodeFactory
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Composables.setNodeValue(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        Composables.setNodeValue(composerImpl, localMap, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the stored value, so
        // an unchanged node is not rewritten.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Composables.setNodeValue(composerImpl, materialized, NodeSetters.setModifier)
        // The change int is built from this item's bits. (dirty4 shr 27) and 0xe moves
        // selectedContentColor from slot 9 to slot 0 (activeColor). (dirty1 shl 3) and 0x70 moves
        // unselectedContentColor to slot 1, and (dirty4 shl 3) and 0x380 moves selected from slot
        // 1 to slot 2. 0xc00 presets the content slot, so the callee makes no instance check for
        // it.
        BottomNavigationTransition(
            selectedContentColor, unselectedContentColor, selected,
            ComposableLambdas.rememberComposableLambda(-745021388, ItemContentLambda(alwaysShowLabel, icon, labelLambda), composerImpl),
            composerImpl,
            ((dirty4 shr 27) and 0xe) or 0xc00 or ((dirty1 shl 3) and 0x70) or ((dirty4 shl 3) and 0x380)
        )
        // Closes the item node opened by startReusableNode.
        composerImpl.endGroup(true)
    }
    // When a scope is returned, the stored lambda reruns the item with the resolved enabled and
    // source values and the original change ints.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = BottomNavigationItemRestart(
            this, selected, onClick, icon, modifier, isEnabled, label, alwaysShowLabel, source,
            selectedContentColor, unselectedContentColor, changed, changed1
        )
    }
}

/**
 * Lays out the icon and an optional label as two box children under one parent measure policy.
 * iconPositionAnimationProgress feeds that policy and also sets the label box's alpha. icon, label
 * and progress use slots 0 to 2 of changed.
 */
fun BottomNavigationItemBaselineLayout(
    icon: ComposableLambda,
    label: ComposableLambda?,
    iconPositionAnimationProgress: Float,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(792044935)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(icon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedFloat(iconPositionAnimationProgress)) 256 else 128)
    }
    // Skipping needs dirty masked with 0x93 to equal 0x92 (bit 0 clear and the "same" bit of all
    // three slots set) and a skipping composer.
    if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(240443085)
        // The policy is rebuilt only when label's slot reads 32 or the progress slot reads 256
        // (both "changed"), or when nothing is stored yet. An icon change alone keeps the old
        // policy, which is built without the icon. Example: progress moving from 0.4 to 0.5 gives
        // 256 and a new BaselineMeasurePolicy.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
        var remembered = composerImpl.rememberedValue()
        if (invalid != 0 || remembered === Composers.Empty) {
            remembered = BaselineMeasurePolicy(label, iconPositionAnimationProgress)
            composerImpl.updateRememberedValue(remembered)
        }
        val measurePolicy = remembered as MeasurePolicy
        composerImpl.endGroup(false)
        val emptyModifier = EmptyModifier.INSTANCE
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = Materializer.materialize(composerImpl, emptyModifier)
        val factory = NodeSetters.nodeFactory
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Composables.setNodeValue(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocals = NodeSetters.setLocals
        Composables.setNodeValue(composerImpl, localMap, setLocals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        Composables.setNodeValue(composerImpl, materialized, setModifier)
        // The icon child is a top-start box whose modifier carries the string "icon"; it reuses
        // the parent's node factory and setters.
        val iconModifier = androidx.compose.ui.layout.a_2.c(emptyModifier, "icon")
        val topStart = Alignments.topStart
        val iconPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
        val iconKeyHash = composerImpl.compoundKeyHash
        val iconLocalMap = composerImpl.currentCompositionLocalMap()
        val iconMaterialized = Materializer.materialize(composerImpl, iconModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Composables.setNodeValue(composerImpl, iconPolicy, setMeasurePolicy)
        Composables.setNodeValue(composerImpl, iconLocalMap, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != iconKeyHash) {
            g_2.z(iconKeyHash, composerImpl, iconKeyHash, setKeyHash)
        }
        Composables.setNodeValue(composerImpl, iconMaterialized, setModifier)
        // dirty and 0xe passes the icon's own slot 0 bits on as the lambda's change int.
        icon.invoke(composerImpl, dirty and 0xe)
        composerImpl.endGroup(true)
        // The label node sits in a replace group, so a label appearing or disappearing does not
        // shift the positions of later groups.
        composerImpl.startReplaceGroup(-1746999234)
        if (label != null) {
            // Label modifier: the "label" string tag, then alpha at the animation progress, then
            // LabelPadding with a zero second value.
            val labelModifier = androidx.compose.foundation.layout.a_2.m(
                Modifiers.alpha(androidx.compose.ui.layout.a_2.c(emptyModifier, "label"), iconPositionAnimationProgress),
                LabelPadding, 0.0f, 2
            )
            val labelPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
            val labelKeyHash = composerImpl.compoundKeyHash
            val labelLocalMap = composerImpl.currentCompositionLocalMap()
            val labelMaterialized = Materializer.materialize(composerImpl, labelModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Composables.setNodeValue(composerImpl, labelPolicy, setMeasurePolicy)
            Composables.setNodeValue(composerImpl, labelLocalMap, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != labelKeyHash) {
                g_2.z(labelKeyHash, composerImpl, labelKeyHash, setKeyHash)
            }
            Composables.setNodeValue(composerImpl, labelMaterialized, setModifier)
            // (dirty shr 3) and 0xe shifts label's slot 1 into slot 0 for the content call.
            CompositionUtils.invokeContent((dirty shr 3) and 0xe, label, composerImpl, true)
        }
        // Closes the label replace group first, then the parent node.
        composerImpl.endGroup(false)
        composerImpl.endGroup(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = LayoutRestartLambda(icon, label, iconPositionAnimationProgress, changed, 0)
    }
}

/**
 * Animates a selection progress and provides content color and content alpha to content.
 * activeColor, inactiveColor, selected and content use slots 0 to 3 of changed.
 */
fun BottomNavigationTransition(
    activeColor: Long,
    inactiveColor: Long,
    selected: Boolean,
    content: ComposableLambda?,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1807904298)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedLong(activeColor)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedLong(inactiveColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(selected)) 256 else 128)
    }
    // The content slot is compared only when the caller left it at 0. Skipping needs the mask
    // 0x493 to equal 0x492, which means bit 0 is clear and all four "same" bits are set.
    if (((if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024) else dirty) and 0x493) == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // The target is 1 when selected and 0 otherwise; the returned state moves toward it using
        // the shared spec.
        val target = if (selected) 1.0f else 0.0f
        val providedValues = arrayOfNulls<ProvidedValue>(2)
        val animationProgress = AnimateAsState.animateFloatAsState(target, BottomNavigationAnimationSpec, null, null, composerImpl, 48, 28)
        // Blend from the inactive to the active color as the selection animates
        val color = Graphics.lerp(inactiveColor, activeColor, (animationProgress.value as Number).toFloat())
        // The blend is split in two: the content color gets it with alpha forced to 1, and
        // ContentAlpha gets the blend's own alpha, so a partly transparent blend yields an opaque
        // color plus a separate alpha.
        val contentColorLocal = ContentColorLocals.localContentColor
        providedValues[0] = CompositionUtils.provides(ColorUtils.copyAlpha(1.0f, color), contentColorLocal)
        providedValues[1] = ContentAlpha.local.provides(ColorUtils.alpha(color))
        // Both locals are provided around a remembered lambda that holds content and the progress
        // state, so the progress reaches the content while it animates.
        Composables.provideLocals(
            providedValues,
            ComposableLambdas.rememberComposableLambda(-1864784618, AlphaContentLambda(1, content, animationProgress), composerImpl),
            composerImpl,
            56
        )
    }
    // When a scope is returned, recomposition reruns this function with the same arguments and
    // changed.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = TransitionRestart(activeColor, inactiveColor, selected, content, changed)
    }
}
