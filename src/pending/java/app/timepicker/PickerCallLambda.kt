/*
 * Stores every argument of a time wheel call so that the call can be made again later. When
 * invoked, it passes the stored values and the given Composer to TimePickers.timeWheel, with bit 0
 * set in the changed flags, and returns Unit.
 */
package app.timepicker

import foundation.PickerLayoutSize
import picker.TimePickers
import runtime.Composer
import style.TimePickerColors
import ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange
import java.time.LocalDateTime

class PickerCallLambda(
    @JvmField val modifier: Modifier,
    @JvmField val minTime: LocalDateTime,
    @JvmField val maxTime: LocalDateTime,
    @JvmField val selectedTime: LocalDateTime,
    @JvmField val hourRange: IntRange,
    @JvmField val format: TimeFormat,
    @JvmField val seed: Long,
    @JvmField val columnCount: Int,
    @JvmField val colors: TimePickerColors,
    @JvmField val duration: Long,
    @JvmField val layoutSize: PickerLayoutSize,
    @JvmField val onChange: (Any?) -> Any?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer or the cast throws ClassCastException. p2 is never read, and
     * defaultFlags is passed through unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        TimePickers.timeWheel(
            modifier,
            minTime,
            maxTime,
            selectedTime,
            hourRange,
            format,
            seed,
            columnCount,
            colors,
            duration,
            layoutSize,
            onChange,
            composer,
            changedFlags or 1,
            defaultFlags
        )
        return Unit
    }
}
