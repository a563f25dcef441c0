/*
 * Collects shared helpers: branchless bit comparisons that feed a Base64 character mapper, packing
 * and clamping of layout constraints held in one Long, header merging, navigation and
 * back-callback registration, and a set of composable functions that build rows, lists, dialogs
 * and whole screens. Every composable follows the same protocol. It opens a restart group, folds
 * the caller's changed bits into a dirty mask, and skips when every argument is known unchanged.
 * Otherwise it emits nodes and remembers callbacks, then stores a restart block that re-invokes it
 * with the same arguments. The constraint builders coerceConstraintsIn, offsetConstraints and
 * maxConstraints all finish in validatedConstraints, so their results pass the same range checks
 * before packing.
 */
package app.elements

import actions.ContextAction
import afterpay.HeaderRestart
import alerts.ErrorDialogs
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import backhandling.BackCallback
import backhandling.BackDispatcher
import backhandling.LifecycleOwnerRef
import app.content.CommandBuilder
import callbacks.EventAction
import checkout.CheckoutSlots
import com.brainbehind.AlnoRio.R
import common.CommonTexts
import common.SaveableHelpers
import compat.ComposeBridges
import components.AfterpayElement
import components.ComponentKit
import confirmation.ConfirmationOption
import confirmation.ConfirmationParameters
import defaults.NoOpAction
import dialog.DialogLayoutPolicy
import dialog.DialogProperties
import dialog.DialogWrapper
import dialog.DisposeAction
import dialog.UuidSource
import dto.CardGroupDto
import effects.UpdateAction
import errors.ErrorRestart
import events.SelectAction
import filters.ChipsContent
import filters.ChipsRestart
import filters.FilterRestart
import flows.FlowStates
import fonts.FontWeights
import futures.FutureListener
import futures.FutureState
import futures.FutureWaiter
import graphics.ColorFilterFactory
import graphics.Colors
import graphics.GraphicsHelpers
import graphics.TintFilter
import holders.DialogRestart
import hooks.ScreenEvents
import html.EmbeddableImage
import html.HtmlText
import http.Headers
import images.Images
import interactors.InteractorRestart
import java.util.UUID
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import launches.SplashRestart
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.FlowRowLayout
import layout.LayoutHelpers
import layout.PaddingSpec
import layout.RowPolicies
import layout.RowScopeInstance
import layouts.ListContent
import manage.ManageInteractor
import manage.ManageState
import material.MaterialText
import material.MaterialThemeAccess
import material.StateContent
import material.TypeScale
import material.TypographyLocals
import material3.ContentColors
import material3.Material3Text
import material3.ScaffoldLayouts
import measure.ContentScales
import models.CardGroup
import models.GroupCode
import models.ListState
import navcompose.ComposableDestinationRegistration
import navcompose.NavigatorProvider
import navigation.DeepLinkSpec
import navigation.NavArgument
import navigation.NavHostScope
import node.NodeOps
import painters.Painters
import payments.PaymentMethod
import platform.PlatformLocals
import popups.LayoutRestart
import priced.PricedRestart
import reload.ReloadAction
import rows.RowRestart
import runtime.ComposeOps
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerValues
import runtime.Effects
import runtime.ProvidedValue
import saveable.HolderFactory
import saveable.SaveableLocals
import saveable.SaveableStateRegistry
import saveable.SavedStateHolder
import scaffolds.ListRestart
import scaffolds.ScaffoldContent
import scaffolds.ScaffoldRestart
import screens.ScreenMarker
import screenstate.ScreenState
import sections.PaymentMethodRows
import sections.SectionLabels
import app.util2.SharedHelpers
import shapes.Shapes
import shared.SharedFactory
import slots.RowTrailing
import slots.TopBarContent
import splash.SplashEffect
import strings.StringResources
import stripetheme.StripeThemeAccess
import styles.ProvideStyleRestart
import support.Helpers
import systemui.SystemUi
import systemui.SystemUiController
import text.SpanAttributes
import text.TextAttributes
import textstyle.TextAlignment
import theme.ThemeColors
import theming.ThemeAccess
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import ui.ModifierRoot
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import wrappers.WrappedAction

/**
 * Holds the shared helpers in its companion object, exposed as JVM statics so Java callers reach
 * them without an instance. The instance side only declares abstract offset, view and state
 * queries that a concrete subclass must supply.
 */
abstract class UiHelpers : ScreenMarker {
    companion object {
        const val FLAG_NONE = 0
        /**
         * MODE_DEFAULT is the 0 that modeName reports as Blocking.
         */
        const val MODE_DEFAULT = 0

        /**
         * Returns 1 when x > y and 0 otherwise, without branching. The subtraction is done in
         * Long, so it cannot overflow, and shifting the 64-bit difference right by 63 leaves only
         * its sign bit. Example: x=30, y=25 gives -5, whose sign bit is 1; x=25, y=25 gives 0.
         */
        @JvmStatic
        fun isGreaterThan(x: Int, y: Int): Int {
            return ((y.toLong() - x) ushr 63).toInt()
        }

        /**
         * Mirror of isGreaterThan that returns 1 when x < y. Example: x=10, y=26 gives -16 and so
         * 1; x=26, y=26 gives 0.
         */
        @JvmStatic
        fun isLessThan(x: Int, y: Int): Int {
            return ((x.toLong() - y) ushr 63).toInt()
        }

        /**
         * Returns 1 when the two values are equal and 0 otherwise. The operands are Int, so the
         * shift count is taken modulo 32 and ushr 63 acts as ushr 31, leaving the top bit. That
         * bit survives only when xor is 0, because then xor-1 and inv(xor) are both -1. For any
         * nonzero xor, one of the two is non-negative. Example: 62 vs 62 gives 1; 62 vs 63 gives
         * xor 1, (0 and -2) = 0, so 0.
         */
        @JvmStatic
        fun isEqualBits(byte: Int, readBits: Int): Int {
            val xor: Int = byte xor readBits
            return ((xor - 1) and xor.inv()) ushr 63
        }

        /**
         * Writes a presence flag before the value so a reader can tell null from a value: 1
         * followed by the parcelable's own fields written with flags 0, or a lone 0 for null. A
         * reader must consume the int first and read the parcelable only when it is 1, or the
         * stream falls out of step.
         */
        @JvmStatic
        fun writeNullableParcelable(
            parcel: Parcel,
            parcelable: Parcelable?
        ) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun validateConfirmation(
            confirmationOption: ConfirmationOption,
            confirmationParameters: ConfirmationParameters
        ) {
        }

        @JvmField
        var cachedFactory: SharedFactory? = null

        /**
         * Registers one composable destination for route on the nav host. Bit 2 of flags discards
         * args and uses an empty list; otherwise args must be non-null, since the !! throws on
         * null. Each argument is stored under its name, so a repeated name keeps the last entry.
         * All five transition fields are cleared before navController.destination receives the
         * destination, so it carries no custom animation.
         */
        @JvmStatic
        fun navigateTo(
            navController: NavHostScope,
            route: String,
            args: List<NavArgument>?,
            function: ComposableLambda?,
            flags: Int
        ) {
            val arguments = if ((flags and 2) != 0) emptyList() else args
            val deepLinks = emptyList<DeepLinkSpec>()
            // The navigator is looked up by class and cast; a provider returning another type
            // makes this cast throw ClassCastException.
            val navigator = navController.provider.getNavigator(NavigatorProvider::class.java) as NavigatorProvider
            val destination = ComposableDestinationRegistration(navigator, route, function)
            for (arg in arguments!!) {
                destination.arguments[arg.name] = arg.argument
            }
            for (deepLink in deepLinks) {
                destination.addDeepLink(deepLink)
            }
            destination.enterTransition = null
            destination.exitTransition = null
            destination.popEnterTransition = null
            destination.popExitTransition = null
            destination.sizeTransform = null
            navController.destination(destination)
        }

        /**
         * The size packs width in the high 32 bits and height in the low 32. Each half is clamped
         * into the matching min..max of the packed constraints and then repacked. Example: size
         * (500, 20) under width 0..300 and height 50..100 becomes (300, 50).
         */
        @JvmStatic
        fun coerceSize(constraints: Long, size: Long): Long {
            val width = (size shr 32).toInt()
            val height = (size and 0xFFFFFFFF).toInt()
            return SharedHelpers.packSize(
                width.coerceIn(Constraints.minWidth(constraints), Constraints.maxWidth(constraints)),
                height.coerceIn(Constraints.minHeight(constraints), Constraints.maxHeight(constraints))
            )
        }

        /**
         * Merges two header sets, first and then second, into one builder. From first it drops any
         * Warning whose value starts with 1 and always keeps Content-Length, Content-Encoding and
         * Content-Type. It also keeps hop-by-hop fields, but keeps other end-to-end fields only
         * when second lacks them. From second it then adds every end-to-end field except those
         * three. Example: first has ETag a and Content-Type x, second has ETag b; the result holds
         * Content-Type x and ETag b.
         */
        @JvmStatic
        fun combineHeaders(first: Headers, second: Headers): Headers {
            val builder = CommandBuilder(4)
            var index = 0
            val firstSize = first.size
            while (index < firstSize) {
                val name = first.name(index)
                val value = first.value(index)
                // The first clause rejects only Warning values starting with 1. The second keeps a
                // field when it is content-related, hop-by-hop or absent from second, so an
                // end-to-end field present in both sets ends up with second's value only.
                if ((!name.equals("Warning", ignoreCase = true) || !value.startsWith("1")) &&
                    (name.equals("Content-Length", ignoreCase = true) ||
                            name.equals("Content-Encoding", ignoreCase = true) ||
                            name.equals("Content-Type", ignoreCase = true) ||
                            !isEndToEnd(name) ||
                            second.get(name) == null)
                ) {
                    builder.addHeader(name, value)
                }
                ++index
            }
            var index2 = 0
            val secondSize = second.size
            while (index2 < secondSize) {
                val name2 = second.name(index2)
                // Content fields and hop-by-hop fields of second are skipped, so those always come
                // from first.
                if (!name2.equals("Content-Length", ignoreCase = true) &&
                    !name2.equals("Content-Encoding", ignoreCase = true) &&
                    !name2.equals("Content-Type", ignoreCase = true) &&
                    isEndToEnd(name2)
                ) {
                    builder.addHeader(name2, second.value(index2))
                }
                ++index2
            }
            return builder.build()
        }

        /**
         * Returns false for the eight hop-by-hop field names, matched ignoring case, and true for
         * every other name, so Date or a custom X- field counts as end-to-end.
         */
        @JvmStatic
        fun isEndToEnd(fieldName: String): Boolean {
            return !(fieldName.equals("Connection", ignoreCase = true) ||
                    fieldName.equals("Keep-Alive", ignoreCase = true) ||
                    fieldName.equals("Proxy-Authenticate", ignoreCase = true) ||
                    fieldName.equals("Proxy-Authorization", ignoreCase = true) ||
                    fieldName.equals("TE", ignoreCase = true) ||
                    fieldName.equals("Trailers", ignoreCase = true) ||
                    fieldName.equals("Transfer-Encoding", ignoreCase = true) ||
                    fieldName.equals("Upgrade", ignoreCase = true))
        }

        /**
         * Clamps each inner bound into the outer range on its own axis. Clamping keeps order, so
         * an inner min <= max stays ordered and passes validation. Example: outer width 100..200
         * with inner 50..300 gives 100..200; inner 250..400 gives 200..200.
         */
        @JvmStatic
        fun coerceConstraintsIn(
            outerConstraints: Long,
            innerConstraints: Long
        ): Long {
            val minWidth = Constraints.minWidth(innerConstraints)
                .coerceIn(Constraints.minWidth(outerConstraints), Constraints.maxWidth(outerConstraints))
            val maxWidth = Constraints.maxWidth(innerConstraints)
                .coerceIn(Constraints.minWidth(outerConstraints), Constraints.maxWidth(outerConstraints))
            val minHeight = Constraints.minHeight(innerConstraints)
                .coerceIn(Constraints.minHeight(outerConstraints), Constraints.maxHeight(outerConstraints))
            val maxHeight = Constraints.maxHeight(innerConstraints)
                .coerceIn(Constraints.minHeight(outerConstraints), Constraints.maxHeight(outerConstraints))
            return validatedConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * The offset packs x in the high 32 bits and y in the low 32. The result is true only when
         * both lie inside their inclusive min..max range. Example: width 0..100 and height 0..50
         * contain (100, 50) but not (101, 0).
         */
        @JvmStatic
        fun containsOffset(
            constraints: Long,
            offset: Long
        ): Boolean {
            val x = (offset shr 32).toInt()
            return Constraints.minWidth(constraints) <= x && x <= Constraints.maxWidth(constraints) &&
                    Constraints.minHeight(constraints) <= (offset and 0xFFFFFFFF).toInt() && (offset and 0xFFFFFFFF).toInt() <= Constraints.maxHeight(
                constraints
            )
        }

        @JvmStatic
        fun isEqual(byte: Int, readBits: Int): Boolean {
            return byte == readBits
        }

        /**
         * Returns the five bits starting at shift, as a value from 0 to 31. Example: 992 (binary
         * 1111100000) gives 31 with shift 5 and 15 with shift 6.
         */
        @JvmStatic
        fun extractBits(byte: Int, shift: Int): Int {
            return (byte shr shift) and 0b11111
        }

        /**
         * Shifts every bound by an offset: widthOffset applies to both width bounds, and the
         * parameter named maxHeight applies to both height bounds. Each result is clamped at 0.
         * Example: width 10..100 with offset -20 becomes 0..80.
         */
        @JvmStatic
        fun offsetConstraints(
            widthOffset: Int,
            maxHeight: Int,
            constraints: Long
        ): Long {
            val rawMinWidth = Constraints.minWidth(constraints)
            val rawMaxWidth = Constraints.maxWidth(constraints)
            val rawMinHeight = Constraints.minHeight(constraints)
            val rawMaxHeight = Constraints.maxHeight(constraints)
            val minWidth = (rawMinWidth + widthOffset).coerceAtLeast(0)
            var maxWidth = rawMaxWidth
            // An unbounded maximum (Int.MAX_VALUE) is left untouched. A positive offset would wrap
            // it to a negative number, which coerceAtLeast would then flatten to 0.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth = (maxWidth + widthOffset).coerceAtLeast(0)
            }
            val minHeight = (rawMinHeight + maxHeight).coerceAtLeast(0)
            var maxHeight2 = rawMaxHeight
            if (maxHeight2 != Int.MAX_VALUE) {
                maxHeight2 = (maxHeight2 + maxHeight).coerceAtLeast(0)
            }
            return validatedConstraints(minWidth, maxWidth, minHeight, maxHeight2)
        }

        /**
         * Returns true whenever the field's inputType is nonzero; the field's text is not read.
         */
        @JvmStatic
        fun isEditTextFilled(
            text: EditText
        ): Boolean {
            return text.inputType != 0
        }

        /**
         * Bit 1 of offsetFlags replaces the width offset with 0 and bit 2 replaces the height
         * offset with 0. Example: flags 2 with offsets (8, 16) shifts width by 8 and height by 0.
         */
        @JvmStatic
        fun offsetConstraintsWithDefaults(
            defaultWidth: Int,
            defaultHeight: Int,
            offsetFlags: Int,
            constraints: Long
        ): Long {
            return offsetConstraints(
                if ((offsetFlags and 1) != 0) 0 else defaultWidth,
                if ((offsetFlags and 2) != 0) 0 else defaultHeight,
                constraints
            )
        }

        /**
         * Returns the bit width a maximum needs in packConstraints: 13 below 8191, 15 below 32767,
         * 16 below 65535, 18 below 262143, and 255 otherwise. The 255 is too large to pair with
         * any budget, so the sum check in packConstraints rejects it. Example: 10000 needs 15
         * bits.
         */
        @JvmStatic
        fun constraintBound(value: Int): Int {
            return when {
                value < (1 shl 13) - 1 -> 13
                value < (1 shl 15) - 1 -> 15
                value < (1 shl 16) - 1 -> 16
                value < (1 shl 18) - 1 -> 18
                else -> 255
            }
        }

        /**
         * Given one dimension, returns the largest value the other dimension can take so that the
         * two bit budgets sum to 31. Below 8191 it allows 262142, below 32767 it allows 65534,
         * below 65535 it allows 32766, and below 262143 it allows 8190. A size of 262143 or more
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun maxAllowedForSize(size: Int): Int {
            val result: Int
            if (size < 8191) {
                result = 262142
            } else if (size < 32767) {
                result = 65534
            } else if (size < 65535) {
                result = 32766
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException("Can't represent a size of $size in Constraints")
                }
                result = 8190
            }
            return result
        }

        /**
         * Requires min <= max on both axes and non-negative minimums before packing. Each failed
         * require throws IllegalArgumentException naming the offending values. Example: (50, 40,
         * 0, 10) fails the width check.
         */
        @JvmStatic
        fun validatedConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Clamps a width into the constraints' width range; with width 0..300, a width of 500
         * becomes 300 and -5 becomes 0.
         */
        @JvmStatic
        fun coerceWidth(width: Int, constraints: Long): Int {
            return width.coerceIn(Constraints.minWidth(constraints), Constraints.maxWidth(constraints))
        }

        /**
         * Clamps a height the same way against the constraints' height range.
         */
        @JvmStatic
        fun coerceHeight(height: Int, constraints: Long): Int {
            return height.coerceIn(Constraints.minHeight(constraints), Constraints.maxHeight(constraints))
        }

        /**
         * Maps mode codes to labels: 0 (MODE_DEFAULT) is Blocking, 1 is Optional and 2 is Async.
         * Any other value, such as 7, yields Invalid(value=7).
         */
        @JvmStatic
        fun modeName(mode: Int): String {
            return when (mode) {
                MODE_DEFAULT -> "Blocking"
                1 -> "Optional"
                2 -> "Async"
                else -> "Invalid(value=$mode)"
            }
        }

        /**
         * Builds constraints whose minimums are both 0. Bit 2 of flags makes the width unbounded
         * and bit 8 makes the height unbounded, ignoring the given value. Example: (100, 200, 8)
         * gives width 0..100 and height 0..Int.MAX_VALUE.
         */
        @JvmStatic
        fun maxConstraints(
            width: Int,
            height: Int,
            flags: Int
        ): Long {
            val minWidth = 0
            val minHeight = 0
            // Kotlin's infix and binds tighter than !=, so this reads as (flags and 2) != 0.
            val maxWidth = if (flags and 2 != 0) Int.MAX_VALUE else width
            val maxHeight = if (flags and 8 != 0) Int.MAX_VALUE else height
            return validatedConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Packs four bounds into one Long. Bits 0-1 hold a code for the width bit budget and
         * minWidth starts at bit 2, with minHeight right after the width field. maxWidth+1 sits at
         * bit 33 and maxHeight+1 right after that. Each min pair and each max pair shares 31 bits,
         * so the width budget decides where the height fields begin.
         */
        @JvmStatic
        fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // For an unbounded height, only minHeight needs room, because the maximum will be
            // stored as 0.
            val finalMaxHeight = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBound = constraintBound(finalMaxHeight)
            val finalMaxWidth = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBound = constraintBound(finalMaxWidth)
            // Budgets may sum to at most 31 because 2 code bits plus two 31-bit pairs fill 64
            // bits. Example: width 100 and height 200 need 13 + 13 = 26 bits and pass; widths and
            // heights both near 100000 need 18 + 18 and fail.
            require(heightBound + widthBound <= 8 * 4 - 1) {
                "Can't represent a width of $finalMaxWidth and height of $finalMaxHeight in Constraints"
            }
            val compactWidth = maxWidth + 1
            val compactHeight = maxHeight + 1
            // Width budgets 15, 16 and 18 get codes 1, 2 and 3; a budget of 13 falls to the else
            // branch and gets 0.
            val code = when (widthBound) {
                15 -> 1
                16 -> 2
                18 -> 3
                else -> 0
            }
            // Converts the code to the width bits beyond 13: code 0 adds 0, code 1 adds 2, code 2
            // adds 3 and code 3 adds 5. minHeight therefore starts at bit 15+offset and
            // maxHeight+1 at bit 46+offset. Example: a width of 10000 gives code 1 and offset 2,
            // so minHeight starts at bit 17 and maxHeight+1 at bit 48.
            val offset = ((code and 2) shr 1) * 3 + ((code and 1) shl 1)
            // An overflowed (negative) value becomes zero, which stands for an unbounded maximum
            val packedWidth = compactWidth and (compactWidth shr 31).inv()
            val packedHeight = compactHeight and (compactHeight shr 31).inv()
            // Worked example: (0, 100, 0, 200) has code 0 and offset 0, so 101 lands at bit 33 and
            // 201 at bit 46, with both minimums zero.
            return (packedWidth.toLong() shl 33) or
                    (code.toLong() or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl (offset + 15)) or
                    (packedHeight.toLong() shl (offset + 46))
        }

        // Returns trueValue when selector is 1 and compareValue when selector is 0
        @JvmStatic
        fun selectBit(
            selector: Int,
            trueValue: Int,
            compareValue: Int
        ): Int {
            // With selector 1, selector-1 is 0 and masks the difference away. With selector 0 it
            // is all ones, and xoring the difference back into trueValue yields compareValue.
            // Every caller shown passes a selector of 0 or 1.
            return ((selector - 1) and (compareValue xor trueValue)) xor trueValue
        }

        // Maps a 6-bit value to its URL-safe Base64 character without branching
        @JvmStatic
        fun computeBitmask(first: Int): Byte {
            // For inputs 0..63 exactly one flag is 1. The offsets +65, +71 and -4 and the fixed 45
            // and 95 turn the ranges 0-25, 26-51, 52-61, 62 and 63 into ASCII A-Z, a-z, 0-9, dash
            // and underscore. Example: 30 sets only lower and gives 101, ASCII e.
            val upper = isLessThan(first, 26)
            val lower = isGreaterThan(first, 25) and isLessThan(first, 52)
            val digit = isGreaterThan(first, 51) and isLessThan(first, 62)
            val dash = isEqualBits(first, 62)
            val underscore = isEqualBits(first, 63)
            // selectBit with 0 as the alternative keeps a value only for the active range, so the
            // or of all five terms holds a single character. An input of 64 matches no range and
            // returns 0, while a negative input counts as below 26 and gives first+65.
            val letters = selectBit(upper, first + 65, 0) or selectBit(lower, first + 71, 0)
            return (selectBit(digit, first - 4, 0) or letters or selectBit(dash, 45, 0) or
                    selectBit(underscore, 95, 0)).toByte()
        }

        /**
         * Renders the Afterpay or Clearpay marketing line as HTML text with an inline logo. Each
         * parameter owns a 3-bit slot in changed and dirty: 6 for enabled, 0x30 for element and
         * 0x180 for modifier. A slot reading 0 is checked here and set to 4 when the value changed
         * or 2 when it did not. The body is skipped only when bit 0 is clear and all three slots
         * read 2, which is what (dirty and 0x93) == 146 tests.
         */
        @JvmStatic
        fun afterpayHeader(enabled: Boolean, element: AfterpayElement, modifier: Modifier, composerIn: Composer, changed: Int) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(-1217517664)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(enabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(element)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                val resources = context.resources
                val marketing = resources.getString(R.string.stripe_afterpay_clearpay_marketing)
                // The first replace appends a non-breaking space and a bold marker character after
                // the tag. The second then points every <img/> at the afterpay key used in the
                // images map below. In the opposite order, the first replace would find no <img/>
                // left and the marker would be lost.
                val text = marketing.replace("<img/>", "<img/>\u00a0<b>\u24d8</b>")
                    .replace("<img/>", "<img src=\"afterpay\"/>")
                val currency = element.currency
                // GBP, matched ignoring case, picks the Clearpay logo and label; any other
                // currency gets Afterpay.
                val logo = if ("GBP".equals(currency, ignoreCase = true)) R.drawable.stripe_ic_clearpay_logo
                else R.drawable.stripe_ic_afterpay_logo
                val label = if ("GBP".equals(currency, ignoreCase = true)) R.string.stripe_paymentsheet_payment_method_clearpay
                else R.string.stripe_paymentsheet_payment_method_afterpay
                val tintFilter: TintFilter?
                if (StripeThemeAccess.isDark(MaterialThemeAccess.colors(composer).surfaceColor())) {
                    tintFilter = null
                } else {
                    val tint = Colors.tint
                    val filter: ColorFilter
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = ColorFilterFactory.instance.create(tint, 5)
                    } else {
                        val argb = GraphicsHelpers.toArgb(tint)
                        val mode: PorterDuff.Mode = GraphicsHelpers.toPorterDuffMode(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    tintFilter = TintFilter(tint, 5, filter)
                }
                val images = mapOf("afterpay" to EmbeddableImage(logo, label, tintFilter))
                val textColor = StripeThemeAccess.colors(composer).subtitle
                val style = MaterialThemeAccess.typography(composer).titleText
                val spanStyle = SpanAttributes(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                composer.startReplaceGroup(1671755009)
                // The click action is rebuilt only when the element or context instance changes;
                // otherwise the remembered action is passed again, so HtmlText receives the same
                // lambda.
                val invalid = composer.changedInstance(element) or composer.changedInstance(context)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerValues.empty) {
                    remembered = ContextAction(11, element, context)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.end(false)
                HtmlText.htmlText(
                    text, modifier, images, textColor, style, enabled, spanStyle, 3, onClick, composer,
                    ((dirty shr 3) and 0x70) or 0x180000 or ((dirty shl 15) and 0x70000), 0
                )
            }
            // When a scope is returned, the block stored on it re-invokes this function with the
            // same arguments and the caller's original changed value; every composable below ends
            // this way.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = HeaderRestart(enabled, element, modifier, changed, 8)
            }
        }

        /**
         * Draws a rounded box tinted at 0.75 alpha holding one row: the card name with weight 1
         * and its price in bold. Slots are cardName at 6 and priceCents at 0x30, and the skip test
         * (dirty and 0x13) == 18 needs both to read 2.
         */
        @JvmStatic
        fun cardPriceRow(cardName: String, priceCents: Int, composerIn: Composer, changed: Int) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(438455339)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(cardName)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(priceCents)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = ModifierRoot.instance
                val boxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(root, 1.0f),
                    Colors.withAlpha(0.75f, Colors.tint), Shapes.rounded(6f)
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                val factory = NodeOps.constructor
                // A node is created only while inserting; otherwise the existing one is reused.
                // Measure policy, locals, key hash and modifier are then applied in that order,
                // and the key hash only when inserting or when it differs from the remembered
                // value. Every node opened this way needs its own end(true), which is why two
                // follow the texts below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeOps.update(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setCompositionLocalMap
                ComposeOps.update(composer, boxLocals, setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    kotlin.text.g_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                ComposeOps.update(composer, boxMaterialized, setModifier)
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.d(root, 1.0f), 10f
                )
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(composer, rowPolicy, setMeasurePolicy)
                ComposeOps.update(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    kotlin.text.g_2.z(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeOps.update(composer, rowMaterialized, setModifier)
                val nameModifier = RowScopeInstance.instance.weight(
                    androidx.compose.foundation.layout.c_2.d(root, 1.0f), 1.0f, true
                )
                val typeScaleLocal = TypographyLocals.typography
                MaterialText.text(
                    cardName, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typeScaleLocal) as TypeScale).bodyText, composer, dirty and 0xe, 0, 65532
                )
                // Cents become a two-decimal amount with a euro-sign prefix: 1999 gives 19.99.
                // String.format uses the default locale, so the decimal separator follows it, for
                // example 19,99 under a German locale.
                val amount = String.format("%.2f", priceCents / 100.0f)
                val price = "\u20ac ".plus(amount)
                val priceStyle = (composer.consume(typeScaleLocal) as TypeScale).bodyText
                MaterialText.text(
                    price, null, 0L, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    priceStyle, composer, 196608, 0, 65502
                )
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PricedRestart(priceCents, changed, 0, cardName)
            }
        }

        /**
         * Returns a saved-state holder obtained through rememberSaveable with no keys and the
         * holder's saver. parentRegistry is reassigned on every call from the current
         * SaveableLocals.registry, so the holder always points at the registry in scope.
         */
        @JvmStatic
        fun rememberStateHolder(composerIn: Composer): SavedStateHolder {
            val composer = composerIn as ComposerImpl
            composer.startReplaceGroup(-796080049)
            val holder = SaveableHelpers.rememberSaveable(
                arrayOfNulls<Any>(0), SavedStateHolder.saver, null, HolderFactory.instance, composer, 3072, 4
            ) as SavedStateHolder
            holder.parentRegistry = composer.consume(SaveableLocals.registry) as SaveableStateRegistry
            composer.end(false)
            return holder
        }

        /**
         * Lays out a column with a categories section label above the category chips. The
         * parameters arrive in the order changed, composer, categories, but the slots follow
         * modifier (6), categories (0x30), selectedCategories (0x180) and onCategoryClick (0xc00).
         * The skip test needs all four slots unchanged: 0x493 masked must equal 1170.
         */
        @JvmStatic
        fun categoryFilter(
            changed: Int,
            composerIn: Composer,
            categories: List<*>,
            selectedCategories: Set<*>,
            modifier: Modifier,
            onCategoryClick: (Any?) -> Unit
        ) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(-1334099381)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(categories)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(selectedCategories)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCategoryClick)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(composer, columnPolicy, NodeOps.setMeasurePolicy)
                ComposeOps.update(composer, locals, NodeOps.setCompositionLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOps.update(composer, materialized, NodeOps.setModifier)
                SectionLabels.sectionLabel(
                    R.string.activities_filter_label_categories, 6, composer,
                    androidx.compose.foundation.layout.a_2.o(ModifierRoot.instance, 0.0f, 0.0f, 0.0f, 8f, 7)
                )
                // Shifting dirty right by 3 drops the modifier slot, so categories, selection and
                // click land in categoryChips' first three slots; 0x3fe keeps bits 1-9 and clears
                // bit 0. Example: dirty 0x20, a changed categories list, arrives as 4 in the first
                // slot.
                categoryChips(categories, selectedCategories, onCategoryClick, composer, (dirty shr 3) and 0x3fe)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = FilterRestart(modifier, categories, selectedCategories, onCategoryClick, changed, 0)
            }
        }

        /**
         * Places the chips in a flow row with chip spacing. The row content is a remembered
         * composable lambda built from ChipsContent, which carries the list, the selection and the
         * click callback. Slots are categories at 6, selectedCategories at 0x30 and
         * onCategoryClick at 0x180.
         */
        @JvmStatic
        fun categoryChips(
            categories: List<*>,
            selectedCategories: Set<*>,
            onCategoryClick: (Any?) -> Unit,
            composerIn: Composer,
            changed: Int
        ) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(-18252410)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(categories)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(selectedCategories)) 32 else 16)
            }
            val checked = if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(onCategoryClick)) 256 else 128)
            } else {
                dirty
            }
            if ((checked and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                FlowRowLayout.flowRow(
                    null, Arrangements.chipSpacing, null, 0, 0, null,
                    ComposableLambdas.rememberComposableLambda(
                        -1844516607, ChipsContent(categories, selectedCategories, onCategoryClick, 0), composer
                    ),
                    composer, 1572912, 61
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ChipsRestart(categories, selectedCategories, onCategoryClick, changed, 0)
            }
        }

        @JvmStatic
        fun toCardGroup(dto: CardGroupDto, cards: List<*>): CardGroup {
            // dto.code is used twice: as the group's own code and inside GroupCode together with
            // codeName. The title goes through orDefault with an empty fallback, while summary,
            // meta and the given cards are passed as given.
            val code = dto.code
            val groupCode = GroupCode(dto.codeName, code)
            return CardGroup(SaveableHelpers.orDefault(dto.title, ""), code, groupCode, dto.summary, cards, dto.meta)
        }

        /**
         * Shows content in a platform dialog tied to the current view. Bit 2 of defaults means
         * properties was omitted: its slot is forced to 0x30 so no change check runs, and
         * DialogProperties(7) is built during composition. The wrapper is kept until the view or
         * density changes. A disposable effect keyed on the wrapper registers DisposeAction, and a
         * side effect pushes callback, properties and layout direction into it.
         */
        @JvmStatic
        fun showDialog(
            onDismissRequest: () -> Unit,
            properties: DialogProperties?,
            content: ComposableLambda,
            composerIn: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(-2032877254)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val propertiesDefault = defaults and 2
            var dialogProperties: DialogProperties?
            if (propertiesDefault != 0) {
                dirty = dirty or 0x30
                dialogProperties = properties
            } else if ((changed and 0x30) == 0) {
                dialogProperties = properties
                dirty = dirty or (if (composer.changed(properties)) 32 else 16)
            } else {
                dialogProperties = properties
            }
            val dirty2 = if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(content)) 256 else 128)
            } else {
                dirty
            }
            if ((dirty2 and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (propertiesDefault != 0) {
                    dialogProperties = DialogProperties(7)
                }
                val view = composer.consume(LocalView) as View
                val density = composer.consume(PlatformLocals.density) as Density
                val layoutDirection = composer.consume(PlatformLocals.layoutDirection) as LayoutDirection
                val compositionContext = ComposeOps.rememberCompositionContext(composer)
                val currentContent = ComposeOps.rememberUpdatedState(content, composer)
                // The id comes from rememberSaveable with no keys, so a wrapper rebuilt after a
                // view or density change is given the id already remembered rather than a new one.
                val dialogId = SaveableHelpers.rememberSaveable(
                    arrayOfNulls<Any>(0), null, null, UuidSource.factory, composer, 3072, 6
                ) as UUID
                val invalid = composer.changed(view) or composer.changed(density)
                var remembered = composer.rememberedValue()
                val empty = ComposerValues.empty
                // Only view and density rebuild the wrapper. A new onDismissRequest, properties or
                // layoutDirection goes through the UpdateAction below instead.
                if (invalid || remembered === empty) {
                    val wrapper = DialogWrapper(onDismissRequest, dialogProperties, view, layoutDirection, density, dialogId)
                    val wrappedContent = StateContent(currentContent, 5)
                    val lambda = ComposableLambda(true, 488261145, wrappedContent)
                    val layout = wrapper.dialogLayout
                    // The parent composition context and the content are set on the layout before
                    // createComposition runs, so the dialog content is composed against this
                    // composition's context.
                    layout.setParentCompositionContext(compositionContext)
                    layout.content.value = lambda
                    layout.shouldCreateCompositionOnAttach = true
                    layout.createComposition()
                    composer.updateRememberedValue(wrapper)
                    remembered = wrapper
                }
                val dialog = remembered as DialogWrapper
                val disposeInvalid = composer.changedInstance(dialog)
                var disposeEffect = composer.rememberedValue()
                if (disposeInvalid || disposeEffect === empty) {
                    disposeEffect = DisposeAction(dialog, 0)
                    composer.updateRememberedValue(disposeEffect)
                }
                Effects.disposableEffect(dialog, disposeEffect as (Any?) -> Any?, composer)
                // The update action is rebuilt when the dialog instance changes, the callback slot
                // reads 4, the properties slot reads 32, or layoutDirection changes. A defaulted
                // properties slot holds 0x30, and 0x30 and 0x70 is 48, not 32, so it never counts
                // as changed.
                val updateInvalid = composer.changedInstance(dialog) or ((dirty2 and 0xe) == 4) or
                        ((dirty2 and 0x70) == 32) or composer.changed(layoutDirection)
                var update = composer.rememberedValue()
                if (updateInvalid || update === empty) {
                    update = UpdateAction(5, dialog, onDismissRequest, dialogProperties, layoutDirection)
                    composer.updateRememberedValue(update)
                }
                Effects.sideEffect(update as () -> Unit, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // defaults is passed to the restart block, so a defaulted properties is built
                // again on restart instead of reusing the captured value.
                scope.block = DialogRestart(onDismissRequest, dialogProperties, content, changed, defaults, 3)
            }
        }

        /**
         * Collects the interactor's state and lists each saved payment method as a row, marking
         * the one equal to currentSelection. Bit 8 of the interactor's slot in changed chooses
         * whether the check uses changed or changedInstance. The test is written inverted: the
         * body runs unless the slot reads 2 and the composer is skipping.
         */
        @JvmStatic
        fun savedPaymentMethodList(interactor: ManageInteractor, composerIn: Composer, changed: Int) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(-655977581)
            val dirty: Int
            if ((changed and 6) == 0) {
                val interactorChanged = if ((changed and 8) == 0) {
                    composer.changed(interactor)
                } else {
                    composer.changedInstance(interactor)
                }
                dirty = (if (interactorChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 3) != 2 || !composer.isSkipping()) {
                val padding = StripeThemeAccess.horizontalPadding()
                // The collected state is read through state.value on every item, so each row sees
                // the latest selection.
                val state = FlowStates.collectAsState(interactor.state, composer, 0)
                val listModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.a_2.j(ModifierRoot.instance, padding),
                    "manage_screen_saved_pms_list"
                )
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(12f), Alignments.start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, listModifier)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(composer, columnPolicy, NodeOps.setMeasurePolicy)
                ComposeOps.update(composer, locals, NodeOps.setCompositionLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOps.update(composer, materialized, NodeOps.setModifier)
                composer.startReplaceGroup(-648129630)
                // Every item opens a group with the same key, so remembered click actions line up
                // by position; the changedInstance(paymentMethod) check below rebuilds an action
                // when a different method lands at that position.
                val iterator = ((state.value as ManageState).paymentMethods as Iterable<*>).iterator()
                while (iterator.hasNext()) {
                    var interactorChanged = true
                    val paymentMethod = iterator.next() as PaymentMethod
                    val isSelected = paymentMethod == (state.value as ManageState).currentSelection
                    composer.startReplaceGroup(558807567)
                    val stateChanged = composer.changed(state)
                    // interactorChanged stays true when the slot reads 4, or when bit 8 is set and
                    // changedInstance reports a new interactor; otherwise it is cleared.
                    if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(interactor))) {
                        interactorChanged = false
                    }
                    // The click action captures state, interactor and payment method, so a change
                    // to any of the three rebuilds it.
                    val invalid = interactorChanged or stateChanged or composer.changedInstance(paymentMethod)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerValues.empty) {
                        remembered = SelectAction(state, interactor, paymentMethod, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    PaymentMethodRows.savedPaymentMethodRow(
                        paymentMethod, true, isSelected, null, null, onClick,
                        ComposableLambdas.rememberComposableLambda(77758085, RowTrailing(11, paymentMethod, state), composer),
                        composer, 1572912
                    )
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = InteractorRestart(interactor, changed, 13)
            }
        }

        /**
         * Shows an error dialog with a title, a button and a retry action. Bit 1 of defaults means
         * onRetry was omitted: its slot is forced to 6, and a no-op action remembered once is used
         * in its place. The skip test passes only when the slot reads 2 and bit 0 is clear.
         */
        @JvmStatic
        fun checkoutError(onRetry: (() -> Unit)?, composerIn: Composer, changed: Int, defaults: Int) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(696362093)
            val retryDefault = defaults and 1
            val dirty: Int
            var retry: (() -> Unit)?
            if (retryDefault != 0) {
                dirty = changed or 6
                retry = onRetry
            } else if ((changed and 6) == 0) {
                retry = onRetry
                dirty = (if (composer.changedInstance(onRetry)) 4 else 2) or changed
            } else {
                retry = onRetry
                dirty = changed
            }
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerValues.empty
                // The no-op action is created only on the first composition; later passes reuse
                // the remembered instance.
                if (retryDefault != 0) {
                    composer.startReplaceGroup(-1900529714)
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = NoOpAction(5)
                        composer.updateRememberedValue(remembered)
                    }
                    retry = remembered as () -> Unit
                    composer.end(false)
                }
                val title = StringResources.stringResource(composer, R.string.checkout_error_label_title)
                val buttonTitle = StringResources.stringResource(composer, R.string.checkout_error_button_title)
                composer.startReplaceGroup(-1900521866)
                // retryFlags is the retry slot. It reads 4 only for a caller-supplied retry that
                // changed, and only then is the WrappedAction rebuilt; a defaulted retry reads 6,
                // never 4.
                val retryFlags = dirty and 0xe
                val retryChanged = retryFlags == 4
                var remembered = composer.rememberedValue()
                if (retryChanged || remembered === empty) {
                    remembered = WrappedAction(18, retry)
                    composer.updateRememberedValue(remembered)
                }
                val onButtonClick = remembered as () -> Unit
                composer.end(false)
                // The button receives the wrapped action, and the dialog's retry parameter
                // receives retry itself.
                ErrorDialogs.errorDialog(
                    title, null, buttonTitle, null, null, null, 0L, onButtonClick, null, false, retry,
                    CheckoutSlots.errorContent, composer, 0, retryFlags or 0x30, 890
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures retry, which may already be the remembered no-op, and
                // passes defaults along, so a restart takes the default branch again.
                scope.block = PricedRestart(changed, defaults, 2, retry)
            }
        }

        /**
         * Runs content with two locals provided together: the given content color, and the text
         * style from Material3Text.localStyle merged with textStyle. Slots are contentColor at 6,
         * textStyle at 0x30 and content at 0x180.
         */
        @JvmStatic
        fun provideContentColorTextStyle(
            contentColor: Long,
            textStyle: TextAttributes,
            content: (Composer, Int) -> Unit,
            composerIn: Composer,
            changed: Int
        ) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(-716124955)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(contentColor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(textStyle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val provided = arrayOfNulls<ProvidedValue>(2)
                val textStyleLocal = Material3Text.localStyle
                // The style is read from the local before the new values are provided, so the
                // merge starts from the style inherited from the enclosing scope.
                val merged = (composer.consume(textStyleLocal) as TextAttributes).merge(textStyle)
                provided[0] = ComposeBridges.provideColor(contentColor, ContentColors.local)
                provided[1] = textStyleLocal.provides(merged)
                // (dirty shr 3) and 0x70 moves the content slot from 0x180 down to 0x30, the
                // second slot in provideLocals' flags.
                ComposeOps.provideLocals(provided, content, composer, ((dirty shr 3) and 0x70) or 8)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ProvideStyleRestart(contentColor, textStyle, content, changed, 0)
            }
        }

        /**
         * Fills a box having the theme background with a lazy column whose items come from a
         * ListContent lambda holding the list state and four actions. Six parameters give six
         * slots, from 6 through 0x30000. The skip test masks 0x12493 and expects 74898: every slot
         * reads unchanged and bit 0 is clear.
         */
        @JvmStatic
        fun cardList(
            modifier: Modifier,
            listState: ListState,
            firstAction: () -> Unit,
            secondAction: () -> Unit,
            thirdAction: () -> Unit,
            fourthAction: () -> Unit,
            composerIn: Composer,
            changed: Int
        ) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(1210472351)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(listState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(firstAction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(secondAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(thirdAction)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(fourthAction)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val surfaces = ThemeAccess.colors(composer).surfaces
                val rectangle = GraphicsHelpers.rectangleShape
                val boxModifier = androidx.compose.foundation.a_2.b(modifier, surfaces.background, rectangle)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(composer, boxPolicy, NodeOps.setMeasurePolicy)
                ComposeOps.update(composer, locals, NodeOps.setCompositionLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOps.update(composer, materialized, NodeOps.setModifier)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                val horizontal = ThemeAccess.spacing(composer).horizontal
                val vertical = ThemeAccess.spacing(composer).vertical
                // Padding and the spacing between items both come from the theme: the horizontal
                // value fills the first and third positions of PaddingSpec and the vertical value
                // fills the second and fourth.
                val contentPadding = PaddingSpec(horizontal, vertical, horizontal, vertical)
                val arrangement = Arrangements.spacedBy(ThemeAccess.spacing(composer).gap)
                composer.startReplaceGroup(-426421452)
                // The content lambda is rebuilt when listState's instance changes or when any
                // action slot reads changed: 256, 2048, 16384 or 131072 in its own mask. Otherwise
                // the remembered lambda is passed to lazyColumn again.
                val invalid = ((dirty and 0x70000) == 131072) or
                        (composer.changedInstance(listState) or ((dirty and 0x380) == 256) or
                                ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384))
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerValues.empty) {
                    val listContent = ListContent(listState, firstAction, secondAction, thirdAction, fourthAction, 3)
                    composer.updateRememberedValue(listContent)
                    remembered = listContent
                }
                val content = remembered as (Any?) -> Unit
                composer.end(false)
                ComponentKit.lazyColumn(fillMaxSize, null, contentPadding, false, arrangement, null, null, false, content, composer, 6, 234)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ListRestart(modifier, listState, firstAction, secondAction, thirdAction, fourthAction, changed, 9)
            }
        }

        /**
         * Shows a column over the theme background with an illustration, a description, a spacer
         * and a reload button, centered horizontally. The parameters arrive in the order changed,
         * composer, modifier, onReload, but the slots follow modifier (6) and onReload (0x30). The
         * skip test needs both slots to read 2.
         */
        @JvmStatic
        fun errorScreen(changed: Int, composerIn: Composer, modifier: Modifier, onReload: () -> Unit) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(1051200777)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val dirty2 = if ((changed and 0x30) == 0) {
                dirty or (if (composer.changedInstance(onReload)) 32 else 16)
            } else {
                dirty
            }
            if ((dirty2 and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerValues.empty
                val surfaces = ThemeAccess.colors(composer).surfaces
                val rectangle = GraphicsHelpers.rectangleShape
                val columnModifier = androidx.compose.foundation.a_2.b(modifier, surfaces.background, rectangle)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    Arrangements.contentVertical, Alignments.centerHorizontally, composer, 54
                )
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(composer, columnPolicy, NodeOps.setMeasurePolicy)
                ComposeOps.update(composer, locals, NodeOps.setCompositionLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOps.update(composer, materialized, NodeOps.setModifier)
                val root = ModifierRoot.instance
                val imageModifier = Helpers.spacerThenWidth(root, ThemeAccess.spacing(composer).top, composer, root, 0.7f)
                // The illustration uses an empty content description and the illustration content
                // scale.
                Images.image(
                    Painters.painterResource(R.drawable.renew_empty, composer, 0), "", imageModifier, null,
                    ContentScales.illustration, 0.0f, null, composer, 25008, 104
                )
                val textModifier = androidx.compose.foundation.layout.a_2.m(
                    Helpers.spacerThenWidth(root, ThemeAccess.spacing(composer).horizontal, composer, root, 1.0f),
                    ThemeAccess.spacing(composer).horizontal, 0.0f, 2
                )
                val description = StringResources.stringResource(composer, R.string.general_error_label_description)
                val bodyStyle = ThemeAccess.typography(composer).body.medium
                val texts = ThemeAccess.colors(composer).texts
                val textAlign = TextAlignment(3)
                Material3Text.text(
                    description, textModifier, texts.primary, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false,
                    0, 0, null, bodyStyle.textStyle, composer, 0, 0, 65016
                )
                val spacerModifier = androidx.compose.foundation.layout.c_2.f(root, ThemeAccess.spacing(composer).horizontal)
                LayoutHelpers.spacer(composer, spacerModifier)
                val reloadLabel = StringResources.stringResource(composer, R.string.offline_button_reload)
                composer.startReplaceGroup(-1116373255)
                // The reload action is rebuilt only when the onReload slot reads 32, meaning the
                // caller passed a changed callback; otherwise the button keeps the remembered
                // action.
                val reloadChanged = (dirty2 and 0x70) == 32
                var remembered = composer.rememberedValue()
                if (reloadChanged || remembered === empty) {
                    remembered = ReloadAction(5, onReload)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.end(false)
                ComponentKit.primaryButton(root, reloadLabel, false, null, null, null, onClick, composer, 6, 60)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ErrorRestart(modifier, onReload, changed, 4)
            }
        }

        /**
         * Builds the screen scaffold. onViewEvent is wrapped in a remembered EventAction and
         * handed to ScreenEvents.listen, the top bar receives onNavigationClick, and the body
         * receives state, the four click handlers and onViewEvent. Seven slots run from 6 to
         * 0x180000; the skip test masks 0x92493 and expects 599186.
         */
        @JvmStatic
        fun screenScaffold(
            state: ScreenState,
            onViewEvent: (Any?) -> Unit,
            onFirstClick: () -> Unit,
            onSecondClick: () -> Unit,
            onThirdClick: () -> Unit,
            onFourthClick: () -> Unit,
            onNavigationClick: () -> Unit,
            composerIn: Composer,
            changed: Int
        ) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(778656829)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onViewEvent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFirstClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSecondClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onThirdClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFourthClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNavigationClick)) 1048576 else 524288)
            }
            if ((0x92493 and dirty) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerValues.empty
                composer.startReplaceGroup(450691279)
                // Only a changed onViewEvent, with its slot reading 32, rebuilds the wrapper.
                // Recompositions caused by the other parameters therefore hand listen the same
                // callback.
                val eventChanged = (dirty and 0x70) == 32
                var remembered = composer.rememberedValue()
                if (eventChanged || remembered === empty) {
                    remembered = EventAction(22, onViewEvent)
                    composer.updateRememberedValue(remembered)
                }
                val onEvent = remembered as () -> Unit
                composer.end(false)
                ScreenEvents.listen(null, null, onEvent, null, null, null, composer, 0)
                // The scaffold fills the screen inside the insets padding; both slot lambdas are
                // created through rememberComposableLambda with fixed keys.
                ScaffoldLayouts.scaffold(
                    LayoutHelpers.insetsPadding(androidx.compose.foundation.layout.c_2.c),
                    ComposableLambdas.rememberComposableLambda(827978241, TopBarContent(20, onNavigationClick), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberComposableLambda(
                        400699276,
                        ScaffoldContent(state, onFirstClick, onSecondClick, onThirdClick, onFourthClick, onViewEvent),
                        composer
                    ),
                    composer, 805306416, 508
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScaffoldRestart(
                    state, onViewEvent, onFirstClick, onSecondClick, onThirdClick, onFourthClick, onNavigationClick, changed
                )
            }
        }

        /**
         * Shows the splash layout and launches SplashEffect, which receives onSplashFinished. The
         * effect is keyed on Unit and rebuilt only when the callback slot reads 4. The system bars
         * are styled with the splash background before any layout node is emitted.
         */
        @JvmStatic
        fun splashScreen(onSplashFinished: () -> Unit, composerIn: Composer, changed: Int) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(571847948)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onSplashFinished)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val unit = Unit
                composer.startReplaceGroup(2015458824)
                val finishedChanged = (dirty and 0xe) == 4
                var remembered = composer.rememberedValue()
                if (finishedChanged || remembered === ComposerValues.empty) {
                    remembered = SplashEffect(onSplashFinished, null)
                    composer.updateRememberedValue(remembered)
                }
                val effect = remembered as Function2<Any?, Any?, Any?>
                composer.end(false)
                Effects.launchedEffect(composer, unit, effect)
                // The insets controller is read twice, and every call through it is skipped when
                // it is null. applyAppearance(1) and (2) run once before setBarsColor and again
                // afterwards through insets2, so they are the last appearance settings applied.
                val systemUi = SystemUi.rememberController(composer)
                val insets = systemUi.insetsController
                if (insets != null) {
                    (insets.impl as ComponentKit).applyAppearance(1)
                }
                val insets2 = systemUi.insetsController
                if (insets2 != null) {
                    (insets2.impl as ComponentKit).applyAppearance(2)
                }
                val background = ThemeColors.splashBackground
                SystemUiController.setBarsColor(systemUi, background, 6)
                if (insets2 != null) {
                    (insets2.impl as ComponentKit).applyAppearance(1)
                }
                if (insets2 != null) {
                    (insets2.impl as ComponentKit).applyAppearance(2)
                }
                val root = ModifierRoot.instance
                val boxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c, background, GraphicsHelpers.rectangleShape
                )
                val topStart = Alignments.topStart
                val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                val factory = NodeOps.constructor
                // The full-screen box is opened first. The logo box and the brand box are each
                // opened and closed by an end(true) right after their image. The lettering image
                // is then placed directly in the outer box, and the final end(true) closes the
                // outer box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeOps.update(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setCompositionLocalMap
                ComposeOps.update(composer, boxLocals, setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    kotlin.text.g_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                ComposeOps.update(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val logoBoxModifier = boxScope.a(
                    androidx.compose.foundation.layout.a_2.l(root, 16f, 24f), Alignments.topEnd
                )
                val logoBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val logoKeyHash = composer.compoundKeyHash
                val logoLocals = composer.currentCompositionLocalMap()
                val logoMaterialized = ModifierMaterializer.materialize(composer, logoBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(composer, logoBoxPolicy, setMeasurePolicy)
                ComposeOps.update(composer, logoLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != logoKeyHash) {
                    kotlin.text.g_2.z(logoKeyHash, composer, logoKeyHash, setKeyHash)
                }
                ComposeOps.update(composer, logoMaterialized, setModifier)
                // The logo image is given a size of 60 and an empty content description, as are
                // the other two splash images.
                val logoModifier = androidx.compose.foundation.layout.c_2.r(root, 60f)
                Images.image(
                    Painters.painterResource(R.drawable.ic_splash_logo, composer, 0), "", logoModifier, null, null,
                    0.0f, null, composer, 432, 120
                )
                composer.end(true)
                val brandBoxModifier = androidx.compose.foundation.layout.a_2.o(root, 0.0f, 50f, 0.0f, 0.0f, 13)
                val brandBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val brandKeyHash = composer.compoundKeyHash
                val brandLocals = composer.currentCompositionLocalMap()
                val brandMaterialized = ModifierMaterializer.materialize(composer, brandBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(composer, brandBoxPolicy, setMeasurePolicy)
                ComposeOps.update(composer, brandLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != brandKeyHash) {
                    kotlin.text.g_2.z(brandKeyHash, composer, brandKeyHash, setKeyHash)
                }
                ComposeOps.update(composer, brandMaterialized, setModifier)
                val brandModifier = androidx.compose.foundation.layout.c_2.f(root, 190f)
                Images.image(
                    Painters.painterResource(R.drawable.ic_akkolade, composer, 0), "", brandModifier, null, null,
                    0.0f, null, composer, 432, 120
                )
                composer.end(true)
                val letteringModifier = boxScope.a(root, Alignments.center)
                Images.image(
                    Painters.painterResource(R.drawable.ic_splash_letterin, composer, 0), "", letteringModifier, null,
                    null, 0.0f, null, composer, 48, 120
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SplashRestart(changed, 10, onSplashFinished)
            }
        }

        /**
         * Shows the payment method's display text as a caption only when visible is true. When
         * false, nothing is emitted, but the restart group and block are still set up for the next
         * change of visible. Slots are paymentMethod at 6 and visible at 0x30.
         */
        @JvmStatic
        fun selectedLabel(paymentMethod: PaymentMethod, visible: Boolean, composerIn: Composer, changed: Int) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(-1676431405)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(paymentMethod)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val checked = if ((changed and 0x30) == 0) {
                dirty or (if (composer.changed(visible)) 32 else 16)
            } else {
                dirty
            }
            if ((checked and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else if (visible) {
                CommonTexts.caption(paymentMethod.display.text, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RowRestart(paymentMethod, visible, changed, 1)
            }
        }

        /**
         * Emits one layout node measured by DialogLayoutPolicy with the given modifier, then
         * invokes content inside it. Slots are modifier at 6 and content at 0x30.
         */
        @JvmStatic
        fun dialogBox(modifier: Modifier, content: ComposableLambda, composerIn: Composer, changed: Int) {
            val composer = composerIn as ComposerImpl
            composer.startRestartGroup(-1177876616)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val policy = DialogLayoutPolicy.instance
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeOps.constructor
                // nodeFlags moves the content slot into the first position: (dirty shr 3) and 0xe
                // pulls the 0x30 slot down, and shl 6 and 0x380 keeps only that part. The shr 6
                // and 0xe at the call below extracts it again. Example: dirty 0x20 gives 4, then
                // 0x100, then 0x106, and 4 reaches invokeContent.
                val nodeFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(composer, policy, NodeOps.setMeasurePolicy)
                ComposeOps.update(composer, locals, NodeOps.setCompositionLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOps.update(composer, materialized, NodeOps.setModifier)
                ComposeBridges.invokeContent((nodeFlags shr 6) and 0xe, content, composer, true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LayoutRestart(modifier, content, changed, 1)
            }
        }

        /**
         * Registers an always-enabled BackCallback that calls onBackPressed. Bit 1 of defaults
         * discards owner as if it had been omitted. With an owner, the dispatcher receives both
         * the owner and the callback; without one, the callback is added on its own.
         */
        @JvmStatic
        fun addBackCallback(
            dispatcher: BackDispatcher,
            owner: LifecycleOwnerRef?,
            onBackPressed: (BackCallback) -> Unit,
            defaults: Int
        ) {
            var lifecycleOwner = owner
            if ((defaults and 1) != 0) {
                lifecycleOwner = null
            }
            val callback = BackCallback(true, onBackPressed)
            if (lifecycleOwner != null) {
                dispatcher.addCallback(lifecycleOwner, callback)
            } else {
                dispatcher.addCallback(callback)
            }
        }
    }

    /**
     * The remaining members are abstract instance methods, reachable only on a subclass instance,
     * unlike the companion helpers above.
     */
    abstract fun getCollapsedOffset(): Int
    abstract fun getExpandedOffset(): Int
    abstract fun getHalfExpandedOffset(): Int
    abstract fun getMaxOffset(): Int
    abstract fun resetState()
    abstract fun getMarginTotal(
        lastChecked: ViewGroup.MarginLayoutParams?
    ): Int
    abstract fun toFraction(
        v5: Int
    ): Float
    abstract fun isValidTransition(
        currentState: FutureState?,
        currentValue: FutureListener?,
        targetValue: FutureListener?
    ): Boolean
    abstract fun matchesKeys(
        owner: FutureState?,
        targetKey: Any?,
        swipeData: Any?
    ): Boolean
    abstract fun isCompatible(owner: FutureState?, exitTransition: FutureWaiter?, enterTransition: FutureWaiter?): Boolean
    abstract fun getViewHeight(view: View): Int
    abstract fun isFlingDownward(action: Float): Boolean
    abstract fun shouldDismiss(
        readBits: Float,
        byte: Float
    ): Boolean
    abstract fun dispatchStateChange(newState: FutureWaiter?, behavior: FutureWaiter?)
    abstract fun reportFailure(byte: FutureWaiter?, characterSet: Thread?)
    abstract fun shouldHideView(
        view: View?,
        positionOffset: Float
    ): Boolean
    abstract fun getParentHeight(parent: CoordinatorLayout): Int
    abstract fun isDraggableView(unit: View): Boolean
    abstract fun applyMargins(
        lastChecked: ViewGroup.MarginLayoutParams?,
        baseHorizontal: Int,
        baseVertical: Int
    )
    abstract fun getState(): Int
}
