/*
 * One two-argument function reads its five constructor values under different casts depending on
 * mode. In mode 0 it moves a selected date-time to a snapped hour or minute, but only if the
 * result stays within bounds. It then reports the value through a callback and returns a wheel
 * index. In mode 1 it builds the date picker dialog content from a DatePickerState and remembers a
 * year handler and a month handler. In any other mode it animates a 0-to-1 progress that tracks
 * whether callback is the selected value, then emits a layout node whose content is extra.
 */
package app.timepicker

import app.bottomsheet.DateRule
import app.bottomsheet.DatePickerCallback
import app.bottomsheet.DatePickerDialog
import app.bottomsheet.DatePickerState
import app.bottomsheet.PickerSelection
import app.bottomsheet.PickerStateChange
import animation.AnimationDefaults
import animation.PickerAnimationState
import animation.PickerAnimator
import animation.PickerTransition
import composable.ComposableLambda
import datetime.TimeFormatting
import foundation.BoxFactory
import material.DisplayedMonth
import material.PickerOptions
import material.StateLambda
import motion.TransitionFactory
import node.ComposeUpdaters
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.MutableState
import ui.Alignment
import ui.LayoutHelpers
import ui.ModifierCompanion
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda

/**
 * mode に応じて、時刻スロットのスナップ処理・日付ピッカー本体・選択状態のアニメーション表示を切り替える合成ラムダ。
 */
class PickerLambda(
    @JvmField val mode: Int,
    @JvmField val state: Any?,
    @JvmField val range: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The meaning of p1 and p2 depends on mode. In mode 0 they are a slot and a format. In the
     * other modes they are a Composer and its changed mask.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // EMPTY is compared by identity to find remembered slots that have never been written.
        val empty = ComposerCompanion.EMPTY
        return when (mode) {
            0 -> {
                // Only SnappedHour and SnappedMinute are handled. Any other SnappedTime throws
                // NoWhenBranchMatchedException before the selection changes.
                val slot = p1 as SnappedTime
                val format = p2 as TimeFormat
                val hour = slot is SnappedHour
                val selected = extra as MutableState<LocalDateTime>
                val snapped = if (hour) {
                    // Only the hour is replaced. For example, a selection of 10:35 with an hour
                    // slot of 14 becomes 14:35.
                    selected.value.withHour(slot.time.hour)
                } else {
                    when (slot) {
                        is SnappedMinute -> selected.value.withMinute(slot.time.minute)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The bounds are inclusive: a value equal to state or range is accepted. A blocked
                // value leaves the selection as it was, but the callback below still fires.
                val blocked =
                    snapped.isBefore(state as LocalDateTime) || snapped.isAfter(range as LocalDateTime)
                if (!blocked) {
                    selected.value = snapped
                }
                val change = callback as (Any?) -> Any?
                if (hour) {
                    // This is read after the update, so the callback receives the accepted value,
                    // or the previous value if the new one was blocked.
                    val committed = selected.value
                    val selectedHour = selected.value.hour
                    change(HourChange(committed, selectedHour))
                    // In 24-hour format the hour 0–23 is used directly as the index. Otherwise the
                    // period hour is shifted down by one, so a period hour of 1 maps to index 0.
                    if (format == TimeFormat.HOUR_24) {
                        selected.value.hour
                    } else {
                        TimeFormatting.toPeriodHour(selected.value.toLocalTime()) - 1
                    }
                } else {
                    when (slot) {
                        is SnappedMinute -> {
                            val committed = selected.value
                            val selectedMinute = selected.value.minute
                            change(MinuteChange(committed, selectedMinute))
                            // The minute 0–59 is returned directly as the wheel index.
                            selected.value.minute
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            1 -> {
                val composer = p1 as Composer
                // When the low two bits of the changed mask equal 2 and the composer is skipping,
                // the whole dialog body is skipped.
                if ((3 and (p2 as Number).toInt()) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val dialogState = state as DatePickerState
                    val selectedMillis = dialogState.selectedMillis()
                    val monthStart = (dialogState.monthState.value as DisplayedMonth).startMillis
                    val displayMode = dialogState.displayMode()
                    val impl = composer as ComposerImpl
                    // changed is called once for each remembered handler, so each handler has its
                    // own comparison slot. A handler is rebuilt only when dialogState changed or
                    // its slot is still empty.
                    val yearChanged = impl.changed(dialogState)
                    var onYear = impl.rememberedValue()
                    if (yearChanged || onYear === empty) {
                        // The second argument separates the two handlers: 1 is used for the year
                        // handler and 2 for the month handler.
                        onYear = PickerStateChange(dialogState, 1)
                        impl.updateRememberedValue(onYear)
                    }
                    val monthChanged = impl.changed(dialogState)
                    var onMonth = impl.rememberedValue()
                    if (monthChanged || onMonth === empty) {
                        onMonth = PickerStateChange(dialogState, 2)
                        impl.updateRememberedValue(onMonth)
                    }
                    val yearRange = dialogState.ruleState.value as DateRule
                    val onCommit = extra as DatePickerCallback
                    // In this mode range is cast to PickerOptions, callback to PickerSelection and
                    // extra to DatePickerCallback. A changed mask of 0 is passed.
                    DatePickerDialog.content(
                        selectedMillis,
                        monthStart,
                        displayMode,
                        onYear as Function1<*, *>,
                        onMonth as Function1<*, *>,
                        range as PickerOptions,
                        dialogState.calendar,
                        callback as PickerSelection,
                        yearRange,
                        onCommit,
                        impl,
                        0
                    )
                }
                // Modes 1 and above have no result, so they return Unit.
                Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val transition = range as PickerTransition
                    val specFactory = TransitionFactory(transition, 10)
                    val spec = AnimationDefaults.FLOAT_CONVERTER
                    val slot = state as PickerAnimationState
                    val current = slot.transitionState.currentValue()
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-438678252)
                    // Each flag is 1 when the state equals callback and 0 otherwise. Progress
                    // therefore animates from 0 to 1 when callback becomes the target, and from 1
                    // to 0 when it stops being the target.
                    val filled = if (current == callback) 1f else 0f
                    impl.end(false)
                    val targetValue = slot.targetState.value
                    impl.startReplaceGroup(-438678252)
                    val target = if (targetValue == callback) 1f else 0f
                    impl.end(false)
                    val progress = PickerAnimator.animate(
                        slot,
                        filled,
                        target,
                        specFactory.invoke(slot.segment(), impl, 0) as PickerTransition,
                        spec,
                        impl,
                        0
                    )
                    val modifier = ModifierCompanion.INSTANCE
                    // The layer block is rebuilt only when the progress object changes or the slot
                    // is empty.
                    val progressChanged = impl.changed(progress)
                    var layerBlock = impl.rememberedValue()
                    if (progressChanged || layerBlock === empty) {
                        layerBlock = StateLambda(progress, 3)
                        impl.updateRememberedValue(layerBlock)
                    }
                    val layered = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as Function1<*, *>)
                    val measurePolicy = BoxFactory.measurePolicy(Alignment.DEFAULT, false)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = LayoutHelpers.materialize(impl, layered)
                    val factory = ComposeUpdaters.CONSTRUCTOR
                    // On first insertion a new node is created from the factory. On later passes
                    // the existing node is reused. The measure policy, locals, key hash and
                    // modifier are then applied in that order.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.applyUpdate(impl, measurePolicy, ComposeUpdaters.SET_MEASURE_POLICY)
                    ComposerUtils.applyUpdate(impl, locals, ComposeUpdaters.SET_LOCALS)
                    val keyHashSetter = ComposeUpdaters.SET_KEY_HASH
                    // キーハッシュが未登録か変化したときだけノードへ書き込む
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.z(keyHash, impl, keyHash, keyHashSetter)
                    }
                    // The modifier is applied before extra runs, and extra receives callback as
                    // its first argument.
                    ComposerUtils.applyUpdate(impl, materialized, ComposeUpdaters.SET_MODIFIER)
                    (extra as ComposableLambda).invoke(callback, impl, 0)
                    // Passing true closes the node group that startReusableNode opened.
                    impl.end(true)
                }
                Unit
            }
        }
    }
}
