/*
 * Turns basket data into cart summary lines, frames Parcel fields with position headers and
 * back-filled lengths, and draws cart, filter, dialog and bar UI against the Compose Composer.
 * Each composable casts the parent composer and opens a restart group. It then folds per-argument
 * change slots into a dirty mask and skips when every argument reads the same. Otherwise it emits
 * its nodes, and at the end it stores a restart block that re-invokes it with the original
 * arguments. buildCartSummary produces the CartSummary that CartBottomSheet renders, and
 * FilterContent opens with FilterHeader and closes with TripFilterButtons. Every start call on the
 * composer must be matched by its end call on every path.
 */
package app.selmenix.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import anim.AnimationKit
import anim.AnimationSpecs
import appbar.AppTopBarRestart
import basket.Basket
import basket.BuyTicketItem
import basket.CardItem
import basket.ExtendTicketItem
import billing.SelectionDetails
import borders.BorderKit
import canvas.CanvasKit
import cart.CartDividerLine
import cart.CartItemLine
import cart.CartLine
import cart.CartStyle
import cart.CartSummary
import cart.CartTaxLine
import cart.ExpandToggle
import cart.LineDrawing
import cartrows.CartItemRowRestart
import categories.Category
import app.excursions.domain.FilterOptions
import categories.NewCategory
import checkboxes.CheckboxRows
import com.brainbehind.AlnoRio.R
import common.CommonKit
import common.DialogKit
import composables.ComposableLambdas
import datastore.DataStore
import dialogcontent.DeleteDialogSingletons
import dialogs.DeleteCardDialogRestart
import dialogs.DeleteConfirmAction
import dialogs.FilterHeaderRestart
import dimens.Dimensions
import drawmods.ClipModifiers
import drawmods.RotateModifiers
import drawmods.ShadowModifiers
import filters.FilterContentRestart
import filters.FilterSheetContent
import filters.FilterSheetRestart
import filters.FilterSingletons
import filters.OpeningHoursFilter
import filters.TripFilter
import font.FontWeights
import geometry.FloatRect
import graphics.ColorUtils
import graphics.ColorValue
import icons.PaymentMethodIconContent
import imageloading.CallFactoryProvider
import imageloading.ComponentRegistry
import imageloading.ImageLoaderBuilder
import imageloading.LazyCacheFactory
import imageloading.RealImageLoader
import imageoptions.ImageLoaderOptions
import imagerequests.ImageRequestDefaults
import interaction.InteractionSource
import interactionstate.InteractionSources
import launchers.AlternateModeLauncher
import launchers.DefaultModeLauncher
import launchers.ElevatedDrawable
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.LayoutHelpers
import layout.RowLayouts
import layout.RowScopeImpl
import material.MaterialColorLocals
import material.MaterialColors
import material.MaterialTexts
import material.MaterialTypography
import material.MaterialTypographyLocals
import material.Surfaces
import model.Product
import nav.NavDestination
import nav.NavGraph
import nav.NavLambdas
import nav.NavigationController
import navbar.NavigationHostRestart
import node.NodeSetters
import outlines.Outlines
import paymentmethods.DefaultRowStyle
import paymentmethods.DisplayableSavedPaymentMethod
import paymentmethods.RowStyle
import paymentui.PaymentKit
import paymentui.SectionTitleRestart
import platform.KeyboardController
import platform.PlatformLocals
import prefs.EditTransform
import res.ColorResources
import resources.ResourceKit
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.EffectHelpers
import runtime.MutableValueState
import runtime.RuntimeHelpers
import savedrows.SavedPaymentMethodRowRestart
import screens.TopBarTitle
import screens.TripFilterButtonsRestart
import scroll.ScrollKit
import selection.EmptySelection
import selection.NewSelection
import selection.SavedSelection
import selection.SelectionState
import shapes.CornerDp
import shapes.RoundedShape
import shapes.RoundedShapes
import shared.CategoryFilters
import shared.ListConversions
import shared.SharedKit
import sheets.CartBottomSheetRestart
import sheets.NavigationHostContent
import style.TextAlignment
import support.HelperBase
import theme.AppColors
import theme.AppSpacing
import theme.AppTypography
import app.screens.ThemeColors
import theme.ThemeLocals
import themeaccess.AppTheme
import timing.DefaultTimestampRecorder
import timing.TimestampKey
import timing.TimestampRecorder
import topbar.BackIcon
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import unit.IntBounds
import utilkit.BrushFactory
import utilkit.ByteStringFactory
import viewcompat.ViewElevation
import widgetkit.Painters
import widgetkit.UiKit
import widgets.BottomSheets
import widgets.Dividers
import widgets.IconViews
import widgets.Ripples
import widgets.Texts
import widgets.TopBars
import actions.CategoryRowRestart
import actions.InvokeAction
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Holds no instance state. Every member sits in the companion object and carries JvmStatic, so
 * Java callers reach each one as a plain static method on this class.
 */
abstract class ComposeUiHelpers : HelperBase {
    companion object {
        const val DEFAULT_FLAGS_C: Int = 0
        const val DEFAULT_FLAGS_E: Int = 0
        const val DEFAULT_FLAGS_V: Int = 0
        const val DEFAULT_FLAGS_W: Int = 0

        /**
         * Stores the current SystemClock.uptimeMillis() under key. The cast requires recorder to
         * be a DefaultTimestampRecorder, and any other implementation throws ClassCastException
         * before anything is stored. Uptime stops during deep sleep and restarts at boot, so a
         * stored value can only be compared with other uptime readings taken during the same boot.
         */
        @JvmStatic
        fun recordTimestamp(recorder: TimestampRecorder, key: TimestampKey) {
            val impl = recorder as DefaultTimestampRecorder
            impl.timestamps.put(key, SystemClock.uptimeMillis())
        }

        /**
         * Builds a [CartSummary] from a map of products to their ticket counts.
         */
        @JvmStatic
        fun buildPriceSummary(allPrices: Map<out Product, Int>): CartSummary {
            // Each map entry becomes one CartItemLine: the count is the quantity and the product's
            // listPrice is the unit price. Lines follow the map's iteration order, so a
            // LinkedHashMap keeps insertion order, while a HashMap gives no fixed order between
            // products.
            val lines: List<CartLine> =
                allPrices.map { (item, count) ->
                    CartItemLine(count, item.name, item.listPrice)
                }

            // An empty map yields a summary with no lines at all, not even a tax line. Any
            // non-empty map gets a divider and a CartTaxLine appended, so a map with two products
            // produces four lines.
            return CartSummary(
                ListConversions.toImmutableList(
                    if (allPrices.isEmpty()) {
                        lines
                    } else {
                        lines + CartDividerLine.INSTANCE + CartTaxLine()
                    },
                ),
            )
        }

        /**
         * Builds a [CartSummary] from the given [Basket]: cards, extend tickets, buy tickets,
         * rewards and discounts, with [CartDividerLine] separators between the sections.
         */
        @JvmStatic
        fun buildCartSummary(cart: Basket): CartSummary {
            // Lines are appended in a fixed section order: cards, extend tickets, buy tickets,
            // rewards, discounts, and finally a closing divider with the tax line. groupBy keeps
            // the order in which keys first appear, so within a section products are listed in the
            // order they first occur in cart.items, not sorted.
            val lines = ArrayList<CartLine>()

            // Cards, grouped by product name (or the parent's name when requested)
            val cardsByName =
                cart.items
                    .filterIsInstance<CardItem>()
                    .groupBy { item ->
                        val product = item.product
                        // With groupByParent set and a parent present, cards merge under the
                        // parent's name. A card without a parent falls back to its own product
                        // name, so it can land in the same group as parent-grouped cards whose
                        // parent carries that same name.
                        if (item.groupByParent) {
                            product.parent?.name ?: product.name
                        } else {
                            product.name
                        }
                    }

            // Extend tickets, grouped by product
            val extendsByProduct =
                cart.items
                    .filterIsInstance<ExtendTicketItem>()
                    .groupBy { it.product }

            // Buy tickets, grouped by product
            val buysByProduct =
                cart.items
                    .filterIsInstance<BuyTicketItem>()
                    .groupBy { it.product }

            // The quantity is the group size. The unit price comes only from the first card's
            // product, so every card merged under one name is shown at that first card's price.
            // Example: three cards grouped under a parent name give one line with quantity 3.
            cardsByName.forEach { (name, cardsOfProduct) ->
                lines += CartItemLine(cardsOfProduct.size, name, cardsOfProduct.first().product.price)
            }

            // One shared divider instance serves as every separator in the list.
            val divider = CartDividerLine.INSTANCE

            // Extend section starts with a divider if cards preceded it
            if (cardsByName.isNotEmpty() && extendsByProduct.isNotEmpty()) lines += divider
            // Each extend-ticket product gives one line with its item count and the product's
            // price. Grouping uses Product equality, so two products that compare equal collapse
            // into a single line.
            extendsByProduct.forEach { (product, items) ->
                lines += CartItemLine(items.size, product.name, product.price)
            }

            // Buy section starts with a divider if cards or extend tickets preceded it
            if ((extendsByProduct.isNotEmpty() || cardsByName.isNotEmpty()) && buysByProduct.isNotEmpty()) lines += divider
            // The divider above the buy section appears when either earlier section produced
            // lines. A cart with cards and buys but no extend tickets still gets exactly one
            // separator between them.
            buysByProduct.forEach { (product, items) ->
                lines += CartItemLine(items.size, product.name, product.price)
            }

            // Rewards
            if (cart.rewards.isNotEmpty()) lines += divider
            // Every reward is a line of quantity 1 at price 0.0. Its divider is added whenever
            // rewards exist, whether or not an earlier section produced lines. A cart holding only
            // one reward therefore yields a divider, the reward line, a divider and the tax line.
            for (reward in cart.rewards) {
                lines += CartItemLine(1, reward.name, 0.0)
            }

            // Discounts
            if (cart.discounts.isNotEmpty()) lines += divider
            // Discount lines take the negated amount, so a discount whose amount() is 5.0 becomes
            // a line of quantity 1 at -5.0. The line title is the discount source's title, and the
            // entry key is ignored.
            cart.discounts.forEach { (_, discount) ->
                lines += CartItemLine(1, discount.source.title, -discount.amount())
            }

            // The closing divider and tax line are added only when at least one line exists, so an
            // empty basket yields an empty summary.
            if (lines.isNotEmpty()) {
                lines += divider
                lines += CartTaxLine()
            }

            return CartSummary(ListConversions.toImmutableList(lines))
        }

        /**
         * Converts the packed color to ARGB and formats only red, green and blue as uppercase
         * two-digit hex, dropping alpha. Example: an ARGB value of 0x80336699 gives "#336699".
         */
        @JvmStatic
        fun colorToHex(color: Long): String {
            // Extract RGB components using bit shifts
            val argb = ColorUtils.toArgb(color)
            // Each shift moves one channel into the low byte and the 0xFF mask keeps just those
            // eight bits. The mask also clears the copies of the sign bit that shr brings in when
            // alpha is 0x80 or more.
            val red = (argb shr 16) and 0xFF
            val green = (argb shr 8) and 0xFF
            val blue = argb and 0xFF
            return "#%02X%02X%02X".format(red, green, blue)
        }

        /**
         * Rounds to one decimal place and returns Float.toString of the rounded value. NaN and
         * both infinities are answered with fixed words before any arithmetic runs.
         */
        @JvmStatic
        fun formatFloat(value: Float): String {
            // These early returns are needed because converting NaN to Int gives 0 and an infinity
            // gives an Int limit, which would print misleading numbers.
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0.0f) "-Infinity" else "Infinity"

            // The decimal count resolves to 1 here, so the scale factor computed next is 10.
            val safeDecimals = Math.max(1, 0)
            val powerOf10 = Math.pow(10.0, safeDecimals.toDouble()).toFloat()
            val scaled = value * powerOf10
            val truncated = scaled.toInt()
            // Rounding is half-up, measured from the truncated integer. Example: 2.75 scales to
            // 27.5 and truncates to 27; the remainder 0.5 rounds up to 28, giving 2.8. 3.14159
            // scales to 31.4159 and keeps 31, giving 3.1. For negatives truncation goes toward
            // zero and the remainder is negative, so -2.75 becomes -2.7.
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / powerOf10
            return if (safeDecimals > 0) rounded.toString() else rounded.toInt().toString()
        }

        /**
         * Writes the bundle as one framed field: a header int carrying the position, a length int
         * filled in afterwards, then the bundle bytes. A null bundle writes nothing at all, so a
         * reader must treat an absent position as null.
         */
        @JvmStatic
        fun writeBundle(
            parcel: Parcel,
            position: Int,
            bundle: Bundle?,
        ) {
            // This early return is the null rule shared by every framed writer below. A null value
            // leaves no header, so the field simply does not exist in the output.
            if (bundle == null) return
            val start = beginVariableData(parcel, position)
            parcel.writeBundle(bundle)
            finishVariableData(parcel, start)
        }

        /**
         * Frames Parcel.writeByteArray the same way. The Parcel's own array encoding, including
         * its length prefix, sits inside the framed length.
         */
        @JvmStatic
        fun writeByteArray(
            parcel: Parcel,
            position: Int,
            b: ByteArray?,
        ) {
            if (b == null) return
            val start = beginVariableData(parcel, position)
            parcel.writeByteArray(b)
            finishVariableData(parcel, start)
        }

        /**
         * Frames a strong binder reference. As with the other writers, a null binder is left out
         * entirely rather than written as a null marker.
         */
        @JvmStatic
        fun writeBinder(
            parcel: Parcel,
            position: Int,
            binder: IBinder?,
        ) {
            if (binder == null) return
            val start = beginVariableData(parcel, position)
            parcel.writeStrongBinder(binder)
            finishVariableData(parcel, start)
        }

        /**
         * Frames Parcel.writeIntArray. An empty array still produces a header and length, which is
         * how it stays distinct from a null array.
         */
        @JvmStatic
        fun writeIntArray(
            parcel: Parcel,
            position: Int,
            array: IntArray?,
        ) {
            if (array == null) return
            val start = beginVariableData(parcel, position)
            parcel.writeIntArray(array)
            finishVariableData(parcel, start)
        }

        /**
         * Writes the element count, then each value as an int, all inside one framed field. An
         * empty list still writes the header, the length and a count of 0, which differs from a
         * null list, which writes nothing.
         */
        @JvmStatic
        fun writeIntList(
            parcel: Parcel,
            position: Int,
            list: List<Int>?,
        ) {
            if (list == null) return
            val start = beginVariableData(parcel, position)
            val n = list.size
            parcel.writeInt(n)
            for (i in 0..<n) {
                parcel.writeInt(list[i])
            }
            finishVariableData(parcel, start)
        }

        /**
         * Lets the parcelable write itself between the framing ints and passes parcelableFlags
         * through unchanged. This writer adds no type name, so the reader must already know which
         * concrete type belongs at this position.
         */
        @JvmStatic
        fun writeParcelable(
            parcel: Parcel,
            position: Int,
            parcelable: Parcelable?,
            parcelableFlags: Int,
        ) {
            if (parcelable == null) return
            val start = beginVariableData(parcel, position)
            parcelable.writeToParcel(parcel, parcelableFlags)
            finishVariableData(parcel, start)
        }

        /**
         * Frames Parcel.writeString. An empty string is still written and is distinct from a null
         * string, which is omitted.
         */
        @JvmStatic
        fun writeString(
            parcel: Parcel,
            position: Int,
            string: String?,
        ) {
            if (string == null) return
            val start = beginVariableData(parcel, position)
            parcel.writeString(string)
            finishVariableData(parcel, start)
        }

        /**
         * Frames Parcel.writeStringArray, which carries its own element count inside the framed
         * bytes.
         */
        @JvmStatic
        fun writeStringArray(
            parcel: Parcel,
            position: Int,
            strings: Array<out String>?,
        ) {
            if (strings == null) return
            val start = beginVariableData(parcel, position)
            parcel.writeStringArray(strings)
            finishVariableData(parcel, start)
        }

        /**
         * Frames Parcel.writeStringList with the same null-omission rule as the other writers.
         */
        @JvmStatic
        fun writeStringList(
            parcel: Parcel,
            position: Int,
            list: List<String>?,
        ) {
            if (list == null) return
            val start = beginVariableData(parcel, position)
            parcel.writeStringList(list)
            finishVariableData(parcel, start)
        }

        /**
         * Writes the element count, then one entry per element: a single int 0 for null, or a
         * length int followed by the element's own bytes. parcelableFlags is passed to every
         * element.
         */
        @JvmStatic
        fun writeParcelableArray(
            parcel: Parcel,
            position: Int,
            array: Array<Parcelable?>?,
            parcelableFlags: Int,
        ) {
            if (array == null) return
            val start = beginVariableData(parcel, position)
            // The count covers null entries too, so the reader loops exactly this many times and
            // reads one marker int each time.
            val N = array.size
            parcel.writeInt(N)
            for (i in 0..<N) {
                val parcelable = array[i]
                // A null element takes just one int. This keeps the positions of later elements
                // consistent without writing a body.
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // Remembers where the per-element length slot sits before writing the
                    // placeholder 1. After writeToParcel, the cursor jumps back to patch in endPos
                    // minus startPos, then returns to endPos so the next element follows directly.
                    // Example: slot at 40, body from 44 to 60, so 16 is written at 40 and writing
                    // resumes at 60.
                    val sizePos = parcel.dataPosition()
                    parcel.writeInt(1)
                    val startPos = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, parcelableFlags)
                    val endPos = parcel.dataPosition()
                    parcel.setDataPosition(sizePos)
                    parcel.writeInt(endPos - startPos)
                    parcel.setDataPosition(endPos)
                }
            }
            finishVariableData(parcel, start)
        }

        /**
         * Uses the same per-element layout as writeParcelableArray, but every element is written
         * with flags 0 because this overload takes no flags argument.
         */
        @JvmStatic
        fun writeParcelableList(
            parcel: Parcel,
            position: Int,
            list: List<Parcelable?>?,
        ) {
            if (list == null) return
            val start = beginVariableData(parcel, position)
            val n = list.size
            parcel.writeInt(n)
            for (i in 0..<n) {
                val parcelable = list[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePos = parcel.dataPosition()
                    parcel.writeInt(1)
                    val startPos = parcel.dataPosition()
                    // The length patching below mirrors the array version: placeholder 1 first,
                    // then overwritten with the element's byte size once it is known.
                    parcelable.writeToParcel(parcel, 0)
                    val endPos = parcel.dataPosition()
                    parcel.setDataPosition(sizePos)
                    parcel.writeInt(endPos - startPos)
                    parcel.setDataPosition(endPos)
                }
            }
            finishVariableData(parcel, start)
        }

        // Writes a header with a placeholder size and returns the position where the data starts
        @JvmStatic
        fun beginVariableData(
            parcel: Parcel,
            position: Int,
        ): Int {
            // The header's upper 16 bits are all ones and the lower 16 carry the position. This
            // marks that the length follows in the next int instead of being packed into the
            // header. Example: position 3 gives 0xFFFF0003. A position above 0xFFFF would merge
            // into the marker bits and be lost, so positions must fit in 16 bits.
            parcel.writeInt(-0x10000 or position)
            parcel.writeInt(0)
            // The returned offset is the first byte of the field's data, and it is the value
            // finishVariableData expects. The length slot is always the four bytes just before it.
            return parcel.dataPosition()
        }

        // Back-fills the size written by beginVariableData
        @JvmStatic
        fun finishVariableData(
            parcel: Parcel,
            startPosition: Int,
        ) {
            // Rewinds to the length slot four bytes before the data, writes the data size, then
            // restores the cursor so later writes continue after the field. Example: data starting
            // at 108 and ending at 140 stores 32 at offset 104.
            val endPosition = parcel.dataPosition()
            parcel.setDataPosition(startPosition - 4)
            parcel.writeInt(endPosition - startPosition)
            parcel.setDataPosition(endPosition)
        }

        /**
         * Packs a fixed-size field header: position in the low 16 bits and size in the high 16.
         * Example: position 2 with size 4 gives 0x00040002. A size of 0xFFFF would produce the
         * same upper bits as the variable-length marker from beginVariableData, so packed sizes
         * must stay below that.
         */
        @JvmStatic
        fun writeHeader(
            parcel: Parcel,
            position: Int,
            size: Int,
        ) {
            parcel.writeInt(
                position or
                    (size shl 16),
            )
        }

        /**
         * Wraps navigation content in a Surface whose shadow uses elevation 24 and the accent
         * color, around the given modifier. The content is a composable lambda built from
         * isLoggedIn and navController. modifier is compared by equality, navController by
         * instance, and isLoggedIn as a Boolean.
         */
        @JvmStatic
        fun NavigationHost(
            modifier: Modifier,
            navController: NavigationController,
            isLoggedIn: Boolean,
            parentComposer: Composer,
            changed: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            // Opens a restart group under a fixed key. endRestartGroup below must close it on both
            // the skip and the emit path, and the scope it returns stores the block that re-runs
            // this function.
            composer.startRestartGroup(643210987)
            // The changed word holds a force bit at bit 0 and then a three-bit slot per argument,
            // starting at bit 1. A slot the caller left at zero is unknown, so the argument is
            // compared here and the slot set to 4 when it differs or 2 when it is the same. Slots
            // the caller already filled are kept as passed.
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changed(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
            }
            // The mask 0x93 keeps bit 0 and the low bit of each of the three slots at bits 1, 4
            // and 7. It equals 146 only when no recomposition is forced and all three arguments
            // read the same. Only then, and only while the composer allows skipping, is the
            // previous output reused.
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedBoolean(isLoggedIn)) 256 else 128) else dirty) and 0x93) == 146 &&
                composer.isSkipping()
            ) {
                // Skipping jumps over the whole group body, so the nodes emitted last time stay in
                // place untouched.
                composer.skipToGroupEnd()
            } else {
                val elevation = 24f
                val shadowColor = ThemeColors.accent
                Surfaces.surface(
                    ShadowModifiers.shadow(modifier, elevation, null, shadowColor, shadowColor, 6),
                    ColorValue.defaultShape,
                    0L,
                    8f,
                    ComposableLambdas.composableLambda(-731728109, NavigationHostContent(isLoggedIn, 2, navController), composer),
                    composer,
                    27696,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the original changed word, not the computed dirty
                // mask, so a restart compares every argument again from scratch.
                scope.block = NavigationHostRestart(modifier, navController, isLoggedIn, changed, 7)
            }
        }

        /**
         * Lays out a Reset text button and an Apply button in one row, with space between them and
         * both vertically centered. Apply is enabled only while isFormValid is true. Each callback
         * is wrapped in a remembered InvokeAction, so the buttons receive the same function
         * instance across recompositions until that callback changes.
         */
        @JvmStatic
        fun TripFilterButtons(
            modifier: Modifier,
            isFormValid: Boolean,
            onApplyClicked: Function0<Unit>,
            onResetClicked: Function0<Unit>,
            parentComposer: Composer,
            changed: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(-550445254)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changed(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isFormValid)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onApplyClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onResetClicked)) 2048 else 1024)
            }
            // With four slots, the mask 0x493 keeps bit 0 and bits 1, 4, 7 and 10. The value 1170
            // means all four arguments read the same and nothing is forced.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // From here to composer.end(true), one layout node is emitted. The node is reused,
                // or created when inserting, and then receives its measure policy, composition
                // locals, compound key hash and materialized modifier in that order. Later layout
                // blocks in this class repeat the same sequence.
                val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, locals, NodeSetters.setCompositionLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is pushed into the node only when it is first inserted or when the
                // remembered hash differs. This avoids rewriting an existing node on every pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
                composer.startReplaceGroup(1587206221)
                // Bits 10-12 hold onResetClicked's slot, and 2048 means the argument was flagged
                // different, which forces a fresh wrapper. The sentinel comparison covers the
                // first composition, when no value has been remembered yet.
                val resetChanged = (dirty and 0x1c00) == 2048
                var resetAction = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                if (resetChanged || resetAction === empty) {
                    resetAction = InvokeAction(4, onResetClicked)
                    composer.updateRememberedValue(resetAction)
                }
                // Closes the replace group that isolates the remembered wrapper, so the slot it
                // occupies stays in the same place on every pass.
                composer.end(false)
                UiKit.textButton(
                    resetAction as Function0<Unit>,
                    null,
                    false,
                    null,
                    null,
                    null,
                    FilterSingletons.resetLabel,
                    composer,
                    805306368,
                    510,
                )
                val buttonModifier =
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.v(EmptyModifier.INSTANCE),
                        0.0f,
                        0.0f,
                        12f,
                        0.0f,
                        11,
                    )
                val shape = RoundedShapes.rounded(18f)
                composer.startReplaceGroup(1587226188)
                // Bits 7-9 hold onApplyClicked's slot; 256 in that position marks it as changed.
                val applyChanged = (dirty and 0x380) == 256
                var applyAction = composer.rememberedValue()
                if (applyChanged || applyAction === empty) {
                    applyAction = InvokeAction(5, onApplyClicked)
                    composer.updateRememberedValue(applyAction)
                }
                composer.end(false)
                // The flags shift isFormValid's slot from bits 4-6 left by three into bits 7-9,
                // the slot the button reads for its third argument, which is the enabled flag.
                UiKit.button(
                    applyAction as Function0<Unit>,
                    buttonModifier,
                    isFormValid,
                    null,
                    null,
                    shape,
                    null,
                    null,
                    null,
                    FilterSingletons.applyLabel,
                    composer,
                    ((dirty shl 3) and 0x380) or 0x30000030,
                    472,
                )
                // Closes the row node opened by startReusableNode; both buttons are its children.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TripFilterButtonsRestart(modifier, isFormValid, onApplyClicked, onResetClicked, changed, 5)
            }
        }

        /**
         * Shows one cart line: "<count>x <title>" filling the spare width, a small spacer, then
         * the price in the emphasized style. Example: count 2 and title "Day pass" render "2x Day
         * pass". The parameter order is unusual, but the change slots still run modifier, count,
         * title, price.
         */
        @JvmStatic
        fun CartItemRow(
            count: Int,
            changed: Int,
            parentComposer: Composer,
            title: String,
            price: String,
            modifier: Modifier,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(2035535042)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changed(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(title)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(price)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, locals, NodeSetters.setCompositionLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
                val rowScope = RowScopeImpl.INSTANCE
                val countText = "${count}x $title"
                val base = EmptyModifier.INSTANCE
                // Weight 1 with fill set gives the title all width not taken by the spacer and the
                // price, which keeps the price at the row's end.
                val weighted = rowScope.weight(base, 1.0f, true)
                val titleStyle = AppTheme.typography(composer).body.small
                Texts.text(
                    countText,
                    weighted,
                    AppTheme.colors(composer).text.primary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle.regular,
                    composer,
                    0,
                    0,
                    65528,
                )
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.r(base, AppTheme.spacing(composer).small))
                val priceStyle = AppTheme.typography(composer).body.small
                // The price slot sits at bits 10-12. Shifting right by 9 and masking with 0xe
                // moves it to bits 1-3, the first-argument slot of the text call, which receives
                // the price string.
                Texts.text(
                    price,
                    null,
                    AppTheme.colors(composer).text.primary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    priceStyle.emphasized,
                    composer,
                    (dirty shr 9) and 0xe,
                    0,
                    65530,
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CartItemRowRestart(modifier, count, title, price, changed)
            }
        }

        /**
         * Renders the cart as a bottom sheet. It shows an expandable list of summary lines, then a
         * footer with an expand toggle, sum label and total, or an empty-state text, and finally
         * the primary button. The expanded flag is remembered state seeded once from
         * data.expanded. Colors come from a four-entry palette chosen by style. A bottom overlay
         * is drawn last inside the outer box.
         */
        @JvmStatic
        fun CartBottomSheet(
            modifier: Modifier,
            data: CartSummary,
            style: CartStyle,
            emptyLabel: String?,
            buttonText: String,
            onButtonClick: Function0<Unit>,
            isButtonEnabled: Boolean,
            parentComposer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(1136562962)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changed(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(data)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(style)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The emptyLabel slot is always marked same without comparing, so a new label on
                // its own never prevents a skip.
                dirty = dirty or 0x400
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(buttonText)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onButtonClick)) 131072 else 65536)
            }
            // Bit 0x40 of defaults means isButtonEnabled was left to its default. In that case the
            // passed value is not compared and the slot is marked same.
            if ((0x180000 and changed) == 0) {
                val enabledBits =
                    if ((defaults and 0x40) == 0 && composer.changedBoolean(isButtonEnabled)) {
                        1048576
                    } else {
                        524288
                    }
                dirty = dirty or enabledBits
            }
            var buttonEnabled = isButtonEnabled
            // The skip test covers seven slots, and 599186 means none is forced and all read the
            // same. On a skip the label keeps the passed value, so the restart block still has one
            // to pass on.
            val label: String?
            if ((0x92493 and dirty) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                label = emptyLabel
            } else {
                composer.startDefaults()
                val empty = ComposerDefaults.Empty
                val flags: Int
                // When recomposition is forced and the defaults group is still valid, that group
                // is skipped and the passed values stand. Otherwise defaults are recomputed: the
                // empty label always comes from resources, replacing any passed value, and a
                // defaulted enabled flag becomes true exactly when data has items.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    label = emptyLabel
                    // Clearing 0x1c00 drops the emptyLabel slot. When the enabled flag was
                    // defaulted, 0x381c00 also drops its slot at bits 19-21, so later shifts hand
                    // both on as unknown.
                    flags = if ((defaults and 0x40) != 0) dirty and 0x381c00.inv() else dirty and 0x1c00.inv()
                } else {
                    label = ResourceKit.stringResource(composer, R.string.shop_bottom_sheet_empty_label_description)
                    var defaultedFlags = dirty and 0x1c00.inv()
                    if ((defaults and 0x40) != 0) {
                        buttonEnabled = !data.items.isEmpty()
                        defaultedFlags = dirty and 0x381c00.inv()
                    }
                    flags = defaultedFlags
                }
                composer.endDefaults()
                composer.startReplaceGroup(-2019974481)
                // This remembered state has no key. It is created once from data.expanded, so
                // later changes to data.expanded are not picked up while the sheet stays in
                // composition, and afterwards only the ExpandToggle actions receive it.
                var expandedState = composer.rememberedValue()
                if (expandedState === empty) {
                    expandedState = RuntimeHelpers.mutableStateOf(data.expanded)
                    composer.updateRememberedValue(expandedState)
                }
                val expanded = expandedState as MutableValueState
                composer.end(false)
                val surfaceColors = AppTheme.colors(composer).surface
                val variantColors = AppTheme.colors(composer).surface
                val outlineColors = AppTheme.colors(composer).outline
                val altOutlineColors = AppTheme.colors(composer).outline
                AppTheme.colors(composer).surface
                composer.startReplaceGroup(-2019959982)
                // Bits 7-9 of flags hold style's slot. The palette is rebuilt when style is
                // flagged different or on first composition. Theme colors are captured when it is
                // built, so a theme change alone does not trigger a rebuild.
                val styleChanged = (flags and 0x380) == 256
                var palette = composer.rememberedValue()
                // The divider color is read outside the remembered block and is the same for both
                // styles.
                val lineColor = outlineColors.line
                if (styleChanged || palette === empty) {
                    val styleIndex = style.ordinal
                    val background = surfaceColors.background
                    val variant = variantColors.variant
                    // Palette order is background, border, toggle background, gradient end. Style
                    // 0 uses the surface background with the outline line. Style 1 swaps
                    // background and variant and uses the alternate outline. Any other ordinal
                    // throws, so a new CartStyle constant needs its own branch.
                    when (styleIndex) {
                        0 -> {
                            palette =
                                listOf(
                                    ColorValue(background),
                                    ColorValue(lineColor),
                                    ColorValue(variant),
                                    ColorValue(ColorUtils.colorFromLong(4294046195L)),
                                )
                        }
                        1 -> {
                            palette =
                                listOf(
                                    ColorValue(variant),
                                    ColorValue(altOutlineColors.lineAlt),
                                    ColorValue(background),
                                    ColorValue(ColorUtils.colorFromLong(4292140780L)),
                                )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    composer.updateRememberedValue(palette)
                }
                val colors = palette as List<*>
                composer.end(false)
                val backgroundColor = (colors[0] as ColorValue).value
                val borderColor = (colors[1] as ColorValue).value
                val toggleColor = (colors[2] as ColorValue).value
                val gradientEndColor = (colors[3] as ColorValue).value
                val topStart = Alignments.topStart
                // The outer box holds the sheet column and the bottom overlay as siblings. Because
                // the overlay is emitted later, it is drawn over the column.
                val boxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.updateNode(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setCompositionLocalMap
                RuntimeHelpers.updateNode(composer, boxLocals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    kotlin.text.g_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.updateNode(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val base = EmptyModifier.INSTANCE
                val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val shadowElevation = 30f
                val shadowAmbient = ColorUtils.colorFromLong(4283071417L)
                val shadowSpot = ColorUtils.colorFromLong(4283071417L)
                val corner = 24f
                // Only the top two corners are rounded to 24. The shadow and the 1.5 border use
                // matching top-rounded shapes, so both follow one outline with square bottom
                // corners.
                val shadowed =
                    ShadowModifiers.shadow(
                        fullWidth,
                        shadowElevation,
                        RoundedShapes.roundedCorners(corner, corner, 0.0f, 0.0f, 12),
                        shadowSpot,
                        shadowAmbient,
                        4,
                    )
                val noCorner = 0f
                val bordered =
                    BorderKit.border(
                        shadowed,
                        1.5f,
                        borderColor,
                        RoundedShape(CornerDp(corner), CornerDp(corner), CornerDp(noCorner), CornerDp(noCorner)),
                    )
                val rectangle = ColorUtils.rectangleShape
                val withBackground = androidx.compose.foundation.a_2.b(bordered, backgroundColor, rectangle)
                val top = Arrangements.top
                val start = Alignments.start
                val sheetPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0)
                val sheetKeyHash = composer.compoundKeyHash
                val sheetLocals = composer.currentCompositionLocalMap()
                val sheetModifier = ModifierMaterializer.materialize(composer, withBackground)
                // This is the sheet's column node. It reuses the factory and setters read for the
                // outer box, and its modifier carries the shadow, border and background built
                // above.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, sheetPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, sheetLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != sheetKeyHash) {
                    kotlin.text.g_2.z(sheetKeyHash, composer, sheetKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, sheetModifier, setModifier)
                // This column spaces its children by the theme's small spacing; the item column
                // below is its first child.
                val listColumnModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val listColumnPolicy =
                    ColumnLayouts.columnMeasurePolicy(
                        Arrangements.spacedBy(AppTheme.spacing(composer).small),
                        start,
                        composer,
                        0,
                    )
                val listColumnKeyHash = composer.compoundKeyHash
                val listColumnLocals = composer.currentCompositionLocalMap()
                val listColumnMaterialized = ModifierMaterializer.materialize(composer, listColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, listColumnPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, listColumnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != listColumnKeyHash) {
                    kotlin.text.g_2.z(listColumnKeyHash, composer, listColumnKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, listColumnMaterialized, setModifier)
                val animatedModifier =
                    androidx.compose.animation.b_2.a(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                        AnimationSpecs.spring(400.0f, null, 5),
                        2,
                    )
                val itemsPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0)
                val itemsKeyHash = composer.compoundKeyHash
                val itemsLocals = composer.currentCompositionLocalMap()
                val itemsMaterialized = ModifierMaterializer.materialize(composer, animatedModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, itemsPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, itemsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != itemsKeyHash) {
                    kotlin.text.g_2.z(itemsKeyHash, composer, itemsKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, itemsMaterialized, setModifier)
                composer.startReplaceGroup(-304400277)
                // The list is emitted only when data has items and the expanded state is true.
                // Otherwise the item column stays empty.
                val isEmpty = data.items.isEmpty()
                val items = data.items
                if (!isEmpty && (expanded.getValue() as Boolean)) {
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.f(base, AppTheme.spacing(composer).large))
                    composer.startReplaceGroup(-304395879)
                    var index = 0
                    // Each line type opens its own replace group under a distinct key. When the
                    // type at a position changes, that group is replaced instead of reusing slots
                    // laid out for another type.
                    for (line in items) {
                        val nextIndex = index + 1
                        if (line is CartItemLine) {
                            composer.startReplaceGroup(-846265611)
                            val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                            composer.startReplaceGroup(940878894)
                            val spacing = composer.consume(ThemeLocals.LocalSpacing) as AppSpacing
                            composer.end(false)
                            val padded = androidx.compose.foundation.layout.a_2.m(rowModifier, spacing.large, 0.0f, 2)
                            val itemCount = line.count
                            // The shown price is the line total, unit price times count, prefixed
                            // with the euro sign and a space. Example: unit price 12.5 and count 2
                            // give "€ " followed by formatPrice(25.0).
                            val priceText = kotlin.text.g_2.n("\u20ac ", SharedKit.formatPrice(line.unitPrice * itemCount))
                            // Passing 0 as changed leaves every slot unknown, so CartItemRow
                            // compares all four arguments itself.
                            CartItemRow(itemCount, 0, composer, line.title, priceText, padded)
                            composer.end(false)
                        } else if (line is CartTaxLine) {
                            // The tax row shows two resource strings: the label, weighted to the
                            // left, and the value. No tax is computed from the lines.
                            composer.startReplaceGroup(-845657546)
                            val taxModifier =
                                androidx.compose.foundation.layout.a_2.m(
                                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                                    AppTheme.spacing(composer).large,
                                    0.0f,
                                    2,
                                )
                            val taxPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
                            val taxKeyHash = composer.compoundKeyHash
                            val taxLocals = composer.currentCompositionLocalMap()
                            val taxMaterialized = ModifierMaterializer.materialize(composer, taxModifier)
                            val taxFactory = NodeSetters.nodeConstructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(taxFactory)
                            } else {
                                composer.useNode()
                            }
                            RuntimeHelpers.updateNode(composer, taxPolicy, NodeSetters.setMeasurePolicy)
                            RuntimeHelpers.updateNode(composer, taxLocals, NodeSetters.setCompositionLocalMap)
                            val taxSetKeyHash = NodeSetters.setCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != taxKeyHash) {
                                kotlin.text.g_2.z(taxKeyHash, composer, taxKeyHash, taxSetKeyHash)
                            }
                            RuntimeHelpers.updateNode(composer, taxMaterialized, NodeSetters.setModifier)
                            val rowScope = RowScopeImpl.INSTANCE
                            // The label text is called with a limit of 1 line and overflow mode 2,
                            // while the value text uses defaults; the weight keeps the value at
                            // the row end.
                            val taxLabel = ResourceKit.stringResource(composer, R.string.cart_bottom_sheet_label_tax)
                            val weighted = rowScope.weight(base, 1.0f, true)
                            val taxLabelStyle = AppTheme.typography(composer).body.small
                            Texts.text(
                                taxLabel,
                                weighted,
                                AppTheme.colors(composer).text.primary,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                2,
                                false,
                                1,
                                0,
                                null,
                                taxLabelStyle.regular,
                                composer,
                                0,
                                3120,
                                55288,
                            )
                            val taxValue = ResourceKit.stringResource(composer, R.string.cart_bottom_sheet_label_tax_value)
                            val taxValueStyle = AppTheme.typography(composer).body.small
                            Texts.text(
                                taxValue,
                                null,
                                AppTheme.colors(composer).text.primary,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                taxValueStyle.emphasized,
                                composer,
                                0,
                                0,
                                65530,
                            )
                            composer.end(true)
                            composer.end(false)
                        } else {
                            // A line that is neither an item, a tax line nor a divider ends
                            // composition with the exception built by Outlines.unexpectedType. A
                            // new CartLine subtype needs its own branch here.
                            if (line !is CartDividerLine) {
                                throw Outlines.unexpectedType(-304393546, composer, false)
                            }
                            composer.startReplaceGroup(-844348106)
                            val dividerModifier =
                                androidx.compose.foundation.layout.c_2.f(
                                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                                    2f,
                                )
                            composer.startReplaceGroup(940878894)
                            val spacing = composer.consume(ThemeLocals.LocalSpacing) as AppSpacing
                            composer.end(false)
                            val padded = androidx.compose.foundation.layout.a_2.m(dividerModifier, spacing.large, 0.0f, 2)
                            composer.startReplaceGroup(-304321102)
                            // The drawing lambda is rebuilt only when the line color, compared as
                            // a raw long, changes or nothing has been remembered yet.
                            val lineColorChanged = composer.changedLong(lineColor)
                            var drawer = composer.rememberedValue()
                            if (lineColorChanged || drawer === empty) {
                                drawer = LineDrawing(lineColor, 0)
                                composer.updateRememberedValue(drawer)
                            }
                            composer.end(false)
                            // The canvas draws with the remembered LineDrawing; the padded
                            // modifier sets where the divider sits.
                            CanvasKit.canvas(padded, drawer as Function1<*, *>, composer, 0)
                            composer.end(false)
                        }
                        composer.startReplaceGroup(-304302316)
                        // Spacers go between lines but not after the last one. A three-line list
                        // gets two spacers.
                        if (index != items.lastIndex) {
                            composer.startReplaceGroup(940878894)
                            val spacing = composer.consume(ThemeLocals.LocalSpacing) as AppSpacing
                            composer.end(false)
                            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.f(base, spacing.small))
                        }
                        composer.end(false)
                        index = nextIndex
                    }
                    composer.end(false)
                    // After the list, a full-width box painted with a vertical gradient from the
                    // sheet background to the palette's fourth color separates the items from the
                    // footer.
                    val gradientWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    composer.startReplaceGroup(940878894)
                    val spacing = composer.consume(ThemeLocals.LocalSpacing) as AppSpacing
                    composer.end(false)
                    val gradientModifier = androidx.compose.foundation.layout.c_2.f(gradientWidth, spacing.large)
                    BoxLayouts.box(
                        androidx.compose.foundation.a_2.a(
                            gradientModifier,
                            BrushFactory.verticalGradient(listOf(ColorValue(backgroundColor), ColorValue(gradientEndColor))),
                        ),
                        composer,
                        0,
                    )
                }
                // All groups and nodes still open from the item list must be closed here, before
                // the footer column starts. Otherwise the footer would be built at the wrong
                // depth.
                Outlines.endGroups(composer, false, true, true)
                val footerModifier =
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                        AppTheme.spacing(composer).large,
                    )
                val footerPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, start, composer, 0)
                val footerKeyHash = composer.compoundKeyHash
                val footerLocals = composer.currentCompositionLocalMap()
                val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
                val footerFactory = NodeSetters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(footerFactory)
                } else {
                    composer.useNode()
                }
                val footerSetMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.updateNode(composer, footerPolicy, footerSetMeasurePolicy)
                val footerSetLocals = NodeSetters.setCompositionLocalMap
                RuntimeHelpers.updateNode(composer, footerLocals, footerSetLocals)
                val footerSetKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                    kotlin.text.g_2.z(footerKeyHash, composer, footerKeyHash, footerSetKeyHash)
                }
                val footerSetModifier = NodeSetters.setModifier
                RuntimeHelpers.updateNode(composer, footerMaterialized, footerSetModifier)
                // A non-empty cart shows the toggle, the sum label and the total; an empty cart
                // shows only the centered empty label.
                if (!items.isEmpty()) {
                    composer.startReplaceGroup(-2094798193)
                    val sumRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    val sumRowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val sumRowKeyHash = composer.compoundKeyHash
                    val sumRowLocals = composer.currentCompositionLocalMap()
                    val sumRowMaterialized = ModifierMaterializer.materialize(composer, sumRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, sumRowPolicy, footerSetMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, sumRowLocals, footerSetLocals)
                    if (composer.inserting || composer.rememberedValue() != sumRowKeyHash) {
                        kotlin.text.g_2.z(sumRowKeyHash, composer, sumRowKeyHash, footerSetKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, sumRowMaterialized, footerSetModifier)
                    val rowScope = RowScopeImpl.INSTANCE
                    // The toggle box is clipped to a rounded shape of 15 and filled with the
                    // palette's toggle color. It becomes clickable with a ripple further down.
                    val toggleModifier =
                        androidx.compose.foundation.a_2.b(
                            ClipModifiers.clip(
                                androidx.compose.foundation.layout.c_2.n(base, shadowElevation),
                                RoundedShapes.rounded(15f),
                            ),
                            toggleColor,
                            rectangle,
                        )
                    composer.startReplaceGroup(-304252318)
                    val toggleSource = composer.rememberedValue()
                    val toggleInteraction =
                        (if (toggleSource === empty) InteractionSources.create(composer) else toggleSource) as InteractionSource
                    composer.end(false)
                    val ripple = Ripples.ripple(6, 0L, true)
                    composer.startReplaceGroup(-304247001)
                    // Bits 4-6 of flags are data's slot. Each of the three ExpandToggle wrappers
                    // is rebuilt when data is flagged different, so the toggle, the label and the
                    // total always act on the current summary and the shared expanded state.
                    val dataBits = flags and 0x70
                    val dataChanged = dataBits == 32
                    var toggle = composer.rememberedValue()
                    if (dataChanged || toggle === empty) {
                        toggle = ExpandToggle(data, expanded, 0)
                        composer.updateRememberedValue(toggle)
                    }
                    val toggleAction = toggle as Function0<Unit>
                    composer.end(false)
                    val toggleClickable =
                        androidx.compose.foundation.d_2.b(toggleModifier, toggleInteraction, ripple, false, null, toggleAction, 28)
                    val arrowPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                    val arrowKeyHash = composer.compoundKeyHash
                    val arrowLocals = composer.currentCompositionLocalMap()
                    val arrowMaterialized = ModifierMaterializer.materialize(composer, toggleClickable)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, arrowPolicy, footerSetMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, arrowLocals, footerSetLocals)
                    if (composer.inserting || composer.rememberedValue() != arrowKeyHash) {
                        kotlin.text.g_2.z(arrowKeyHash, composer, arrowKeyHash, footerSetKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, arrowMaterialized, footerSetModifier)
                    // The rotation target is 90 when expanded and -90 when collapsed. The string
                    // is the label given to the animation.
                    val rotation =
                        AnimationKit.animateFloat(
                            if (expanded.getValue() as Boolean) 90.0f else -90.0f,
                            AnimationSpecs.spring(400.0f, null, 5),
                            "CartExpandArrowRotationAngleAnimation",
                            null,
                            composer,
                            3120,
                            20,
                        )
                    IconViews.icon(
                        Painters.painterResource(R.drawable.ic_arrow_right, composer, 0),
                        "",
                        RotateModifiers.rotate(
                            boxScope.a(androidx.compose.foundation.layout.c_2.n(base, 20f), Alignments.center),
                            (rotation.getValue() as Number).toFloat(),
                        ),
                        ThemeColors.accent,
                        composer,
                        48,
                        0,
                    )
                    // Closes the arrow box. The spacer, sum label and total that follow are
                    // siblings in the sum row.
                    composer.end(true)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.r(base, AppTheme.spacing(composer).medium))
                    val sumLabel = ResourceKit.stringResource(composer, R.string.cart_bottom_sheet_label_sum)
                    val weighted = rowScope.weight(base, 1.0f, true)
                    composer.startReplaceGroup(-304202430)
                    val labelSource = composer.rememberedValue()
                    val labelInteraction =
                        (if (labelSource === empty) InteractionSources.create(composer) else labelSource) as InteractionSource
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-304197961)
                    val labelDataChanged = dataBits == 32
                    var labelToggle = composer.rememberedValue()
                    if (labelDataChanged || labelToggle === empty) {
                        labelToggle = ExpandToggle(data, expanded, 1)
                        composer.updateRememberedValue(labelToggle)
                    }
                    val labelToggleAction = labelToggle as Function0<Unit>
                    composer.endReplaceGroup()
                    val labelClickable =
                        androidx.compose.foundation.d_2.b(weighted, labelInteraction, null, false, null, labelToggleAction, 28)
                    val sumStyle = AppTheme.typography(composer).title().large().bold()
                    Texts.text(
                        sumLabel,
                        labelClickable,
                        AppTheme.colors(composer).getSurface().getBackground(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        sumStyle,
                        composer,
                        0,
                        0,
                        65528,
                    )
                    LayoutHelpers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.r(base, AppTheme.spacing(composer).getExtraSmall()),
                    )
                    composer.startReplaceGroup(-304177534)
                    val totalSource = composer.rememberedValue()
                    val totalInteraction =
                        (if (totalSource === empty) InteractionSources.create(composer) else totalSource) as InteractionSource
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-304173065)
                    val totalDataChanged = dataBits == 32
                    var totalToggle = composer.rememberedValue()
                    if (totalDataChanged || totalToggle === empty) {
                        totalToggle = ExpandToggle(data, expanded, 2)
                        composer.updateRememberedValue(totalToggle)
                    }
                    val totalToggleAction = totalToggle as Function0<Unit>
                    composer.endReplaceGroup()
                    val totalClickable =
                        androidx.compose.foundation.d_2.b(base, totalInteraction, null, false, null, totalToggleAction, 28)
                    // The total adds line.amount over all of data.items, including lines that are
                    // hidden while the list is collapsed.
                    var total = 0.0
                    for (line in data.items) {
                        total += line.amount
                    }
                    // Example: amounts 20.0, 15.0 and -5.0 give "€ " plus formatPrice(30.0).
                    val totalText = "\u20ac " + SharedKit.formatPrice(total)
                    composer.startReplaceGroup(339115919)
                    val typography = composer.consume(ThemeLocals.LocalTypography) as AppTypography
                    composer.end(false)
                    val totalStyle = typography.title().large().bold()
                    composer.startReplaceGroup(1836625366)
                    val themeColors = composer.consume(ThemeLocals.LocalColors) as AppColors
                    composer.end(false)
                    Texts.text(
                        totalText,
                        totalClickable,
                        themeColors.getSurface().getBackground(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        totalStyle,
                        composer,
                        0,
                        0,
                        65528,
                    )
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // The empty-state text uses label, which on a fresh defaults pass is the
                    // resource string rather than the passed emptyLabel, centered across the
                    // available width.
                    composer.startReplaceGroup(-2091252754)
                    val fill = androidx.compose.foundation.layout.c_2.e(base)
                    val emptyStyle = AppTheme.typography(composer).title().medium().centered
                    Texts.text(
                        label,
                        fill,
                        AppTheme.colors(composer).getSurface().onBackground,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        emptyStyle,
                        composer,
                        48,
                        0,
                        65016,
                    )
                    composer.endReplaceGroup()
                }
                composer.startReplaceGroup(940878894)
                val buttonSpacing = composer.consume(ThemeLocals.LocalSpacing) as AppSpacing
                composer.end(false)
                // The button sits below an extra-large spacer whether or not the cart is empty.
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.f(base, buttonSpacing.getExtraLarge()))
                // The flags move buttonText's slot from bits 13-15 to 4-6 and isButtonEnabled's
                // from 19-21 to 7-9. onButtonClick's slot moves from 16-18 to 19-21. 6 fills the
                // modifier slot, so the button never compares its modifier. These match the
                // button's second, third and seventh arguments.
                PaymentKit.primaryButton(
                    androidx.compose.foundation.layout.c_2.e(base),
                    buttonText,
                    buttonEnabled,
                    null,
                    null,
                    null,
                    onButtonClick,
                    composer,
                    ((flags shr 9) and 0x70) or 6 or ((flags shr 12) and 0x380) or (0x380000 and (flags shl 3)),
                    56,
                )
                composer.endNode()
                composer.endNode()
                // The overlay is aligned bottom-center in the outer box and filled with the sheet
                // background. It is emitted after the sheet column, so it is drawn over the
                // column's lower edge.
                val overlay =
                    boxScope.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(base), 3f),
                            backgroundColor,
                            ColorUtils.rectangleShape,
                        ),
                        Alignments.bottomCenter,
                    )
                // The overlay's drawing lambda is rebuilt only when the border color changes or
                // nothing has been remembered yet.
                composer.startReplaceGroup(-1159347602)
                val borderChanged = composer.changedLong(borderColor)
                var borderDrawer = composer.rememberedValue()
                if (borderChanged || borderDrawer === empty) {
                    borderDrawer = LineDrawing(borderColor, 1)
                    composer.updateRememberedValue(borderDrawer)
                }
                val borderDrawing = borderDrawer as Function1<*, *>
                composer.endReplaceGroup()
                BoxLayouts.box(androidx.compose.ui.draw.a_2.a(overlay, borderDrawing), composer, 0)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // This composable hands its restart block over through updateScope. The restart
                // receives label, which after a non-skip pass is the resource string.
                scope.updateScope(
                    CartBottomSheetRestart(modifier, data, style, label, buttonText, onButtonClick, buttonEnabled, changed, defaults),
                )
            }
        }

        /**
         * Shows a confirmation dialog for deleting a card. Confirming calls onDelete with cardId
         * through a remembered DeleteConfirmAction. onDismissRequest is passed both as the dismiss
         * handler and in the later callback position, so both end up calling it.
         */
        @JvmStatic
        fun DeleteCardDialog(
            cardId: Int,
            onDelete: Function1<*, Unit>,
            onDismissRequest: Function0<Unit>,
            parentComposer: Composer,
            changed: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(-1554770020)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changedInt(cardId)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDelete)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val title = ResourceKit.stringResource(composer, R.string.delete_card_label_title)
                val padding = androidx.compose.foundation.layout.a_2.a(20f, 0.0f, 2)
                val cancelLabel = ResourceKit.stringResource(composer, R.string.general_button_cancel)
                val deleteLabel = ResourceKit.stringResource(composer, R.string.delete_card_button_delete)
                val destructiveColor = ThemeColors.destructive
                composer.startReplaceGroup(1250321020)
                // The wrapper is rebuilt when onDelete's slot at bits 4-6 or cardId's slot at bits
                // 1-3 reads different, so the captured id always matches the current argument.
                val invalid = (dirty and 0x70) == 32 || (dirty and 0xe) == 4
                var confirm = composer.rememberedValue()
                if (invalid || confirm === ComposerDefaults.Empty) {
                    confirm = DeleteConfirmAction(onDelete, cardId, 1)
                    composer.updateRememberedValue(confirm)
                }
                val confirmAction = confirm as Function0<Unit>
                composer.end(false)
                // ((dirty shl 15) and 0x1c00000) moves onDismissRequest's slot from bits 7-9 to
                // bits 22-24, the eighth argument. ((dirty shr 6) and 0xe) moves it to bits 1-3 of
                // the second flags word, the eleventh argument. These are the two places it is
                // passed.
                DialogKit.confirmationDialog(
                    title,
                    padding,
                    cancelLabel,
                    deleteLabel,
                    null,
                    null,
                    destructiveColor,
                    onDismissRequest,
                    confirmAction,
                    true,
                    onDismissRequest,
                    DeleteDialogSingletons.content,
                    composer,
                    ((dirty shl 15) and 0x1c00000) or 0x30000030,
                    ((dirty shr 6) and 0xe) or 0x30,
                    48,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DeleteCardDialogRestart(cardId, onDelete, onDismissRequest, changed)
            }
        }

        /**
         * While enabled is true, launches the remembered KeyboardTask as an effect keyed on Unit,
         * built from the current keyboard controller. When enabled is false, no effect call is
         * emitted in this group.
         */
        @JvmStatic
        fun KeyboardHandler(
            enabled: Boolean,
            parentComposer: Composer,
            changed: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(-102088289)
            // One slot only: 3 keeps bit 0 and the slot's low bit, and 2 means enabled reads the
            // same with nothing forced.
            if (((if ((changed and 6) == 0) (if (composer.changedBoolean(enabled)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val keyboard = composer.consume(PlatformLocals.localKeyboard) as KeyboardController
                if (enabled) {
                    composer.startReplaceGroup(-619527114)
                    // The task is rebuilt when the consumed keyboard controller instance changes,
                    // and also on first composition.
                    val keyboardChanged = composer.changed(keyboard)
                    var task = composer.rememberedValue()
                    if (keyboardChanged || task === ComposerDefaults.Empty) {
                        task = KeyboardTask(keyboard, null)
                        composer.updateRememberedValue(task)
                    }
                    val effect = task as Function2<*, *, *>
                    composer.end(false)
                    EffectHelpers.launchedEffect(composer, Unit, effect)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = KeyboardHandlerRestart(enabled, changed)
            }
        }

        /**
         * Lays out one chip per category in a row with spacing 6. When showNewCategory is true,
         * one extra chip follows, built from a fixed NewCategory with literal values. Category
         * chips always use the selected icon from categoryIconRes; the extra chip uses
         * SharedKit.iconFor with "new" and true.
         */
        @JvmStatic
        fun CategoryRow(
            categories: List<Category>,
            showNewCategory: Boolean,
            parentComposer: Composer,
            changed: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(-128468321)
            val dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changedInstance(categories)) 4 else 2) or changed
                } else {
                    changed
                }
            // Two slots: the mask 0x13 keeps bits 0, 1 and 4, and 18 means both arguments read the
            // same.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedBoolean(showNewCategory)) 32 else 16) else dirty) and 0x13) == 18 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val arrangement = Arrangements.spacedBy(6f)
                val base = EmptyModifier.INSTANCE
                val rowPolicy = RowLayouts.rowMeasurePolicy(arrangement, Alignments.top, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, base)
                val factory = NodeSetters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, locals, NodeSetters.setCompositionLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier)
                composer.startReplaceGroup(-1078571557)
                // Chips are emitted in list order inside one replace group with no per-item key,
                // so reordering categories rebinds chips by position.
                for (category in categories) {
                    NavigationLauncher.categoryChip(
                        androidx.compose.foundation.layout.c_2.n(base, 35f),
                        category,
                        null,
                        null,
                        null,
                        categoryIconRes(category.idType, true),
                        category.name,
                        false,
                        composer,
                        6,
                        156,
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(-1078558332)
                // The extra chip sits in its own replace group, so toggling showNewCategory adds
                // or removes only that group.
                if (showNewCategory) {
                    val newCategory = NewCategory("1258279", "Neues Ausflugsziel", "new", "#f2cd19")
                    NavigationLauncher.categoryChip(
                        androidx.compose.foundation.layout.c_2.n(base, 35f),
                        null,
                        null,
                        newCategory,
                        null,
                        SharedKit.iconFor("new", true),
                        "Neues Ausflugsziel",
                        false,
                        composer,
                        6,
                        150,
                    )
                }
                composer.end(false)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CategoryRowRestart(changed, 0, categories, showNewCategory)
            }
        }

        /**
         * Shows a modal bottom sheet whose content lambda is built by FilterSheetContent from all
         * the filter arguments. The arguments spread over three changed words: ten slots in each
         * of the first two and five in the third. The sheet background is the theme surface
         * background, and FilterSingletons.dragHandle serves as the drag handle.
         */
        @JvmStatic
        fun FilterBottomSheet(
            filterOptions: FilterOptions,
            isLoggedIn: Boolean,
            onCategoryClicked: Function1<*, Unit>,
            onFeatureClicked: Function1<*, Unit>,
            onRegionClicked: Function1<*, Unit>,
            openFromChanged: Function1<*, Unit>,
            openUntilChanged: Function1<*, Unit>,
            openTodayCheckedChanged: Function1<*, Unit>,
            tavernCheckedChanged: Function1<*, Unit>,
            selectedStaysCheckedChanged: Function1<*, Unit>,
            onlineBookableCheckedChanged: Function1<*, Unit>,
            visitedActivitiesCheckedChanged: Function1<*, Unit>,
            notVisitedActivitiesCheckedChanged: Function1<*, Unit>,
            bookmarkedActivitiesCheckedChanged: Function1<*, Unit>,
            onTripActivatedChanged: Function1<*, Unit>,
            onMaxDurationSelected: Function1<*, Unit>,
            onMaxStepSelected: Function1<*, Unit>,
            onTripTimeSelected: Function2<*, *, Unit>,
            onTripOriginPositionChanged: Function1<*, Unit>,
            onUseOwnLocationForTripOriginClicked: Function0<Unit>,
            onTripDialogShow: Function0<Unit>,
            navigateToLogin: Function0<Unit>,
            onApplyFiltersClicked: Function0<Unit>,
            onResetFiltersClicked: Function0<Unit>,
            onDismissRequest: Function0<Unit>,
            parentComposer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(552773440)
            var dirty =
                if ((changed and 6) == 0) {
                    changed or (if (composer.changedInstance(filterOptions)) 4 else 2)
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isLoggedIn)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCategoryClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFeatureClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRegionClicked)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(openFromChanged)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(openUntilChanged)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(openTodayCheckedChanged)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(tavernCheckedChanged)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(selectedStaysCheckedChanged)) 536870912 else 268435456)
            }
            // The second word's slots start again at bits 1-3, beginning with
            // onlineBookableCheckedChanged.
            var dirty1 =
                if ((changed1 and 6) == 0) {
                    changed1 or (if (composer.changedInstance(onlineBookableCheckedChanged)) 4 else 2)
                } else {
                    changed1
                }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(visitedActivitiesCheckedChanged)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(notVisitedActivitiesCheckedChanged)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(bookmarkedActivitiesCheckedChanged)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onTripActivatedChanged)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onMaxDurationSelected)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onMaxStepSelected)) 1048576 else 524288)
            }
            if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onTripTimeSelected)) 8388608 else 4194304)
            }
            if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onTripOriginPositionChanged)) 67108864 else 33554432)
            }
            if ((changed1 and 0x30000000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onUseOwnLocationForTripOriginClicked)) 536870912 else 268435456)
            }
            // The third word covers the last five callbacks, from onTripDialogShow to
            // onDismissRequest.
            var dirty2 =
                if ((changed2 and 6) == 0) {
                    changed2 or (if (composer.changedInstance(onTripDialogShow)) 4 else 2)
                } else {
                    changed2
                }
            if ((changed2 and 0x30) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(navigateToLogin)) 32 else 16)
            }
            if ((changed2 and 0x180) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(onApplyFiltersClicked)) 256 else 128)
            }
            if ((changed2 and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(onResetFiltersClicked)) 2048 else 1024)
            }
            val dirty3 =
                if ((changed2 and 0x6000) == 0) {
                    dirty2 or (if (composer.changedInstance(onDismissRequest)) 16384 else 8192)
                } else {
                    dirty2
                }
            // Skips only when all 25 slots read the same. 0x12492493 keeps bit 0 and the low bits
            // of ten slots in each of the first two words, and 0x2493 covers five slots in the
            // third.
            if ((dirty and 0x12492493) == 306783378 &&
                (dirty1 and 0x12492493) == 306783378 &&
                (dirty3 and 0x2493) == 9362 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                // The sheet state is created through BottomSheets.rememberSheetState and belongs
                // to this call site.
                val sheetState = BottomSheets.rememberSheetState(true, composer, 6, 2)
                composer.startReplaceGroup(1836625366)
                val themeColors = composer.consume(ThemeLocals.LocalColors) as AppColors
                composer.end(false)
                val surface = themeColors.surface
                val scrimColor = ColorUtils.colorFromInt(1711276032)
                val dragHandle = FilterSingletons.dragHandle
                val content =
                    ComposableLambdas.composableLambda(
                        905301725,
                        FilterSheetContent(
                            filterOptions,
                            isLoggedIn,
                            onCategoryClicked,
                            onFeatureClicked,
                            onRegionClicked,
                            openFromChanged,
                            openUntilChanged,
                            openTodayCheckedChanged,
                            tavernCheckedChanged,
                            selectedStaysCheckedChanged,
                            onlineBookableCheckedChanged,
                            visitedActivitiesCheckedChanged,
                            notVisitedActivitiesCheckedChanged,
                            bookmarkedActivitiesCheckedChanged,
                            onTripActivatedChanged,
                            onMaxDurationSelected,
                            onMaxStepSelected,
                            onTripTimeSelected,
                            onTripOriginPositionChanged,
                            onUseOwnLocationForTripOriginClicked,
                            onTripDialogShow,
                            navigateToLogin,
                            onApplyFiltersClicked,
                            onResetFiltersClicked,
                            onDismissRequest,
                        ),
                        composer,
                    )
                // ((dirty3 shr 12) and 0xe) moves onDismissRequest's slot from bits 13-15 of the
                // third word to bits 1-3, the slot for the sheet's first argument.
                BottomSheets.modalBottomSheet(
                    onDismissRequest,
                    null,
                    sheetState,
                    0.0f,
                    null,
                    surface.background,
                    0L,
                    0.0f,
                    scrimColor,
                    dragHandle,
                    null,
                    null,
                    content,
                    composer,
                    ((dirty3 shr 12) and 0xe) or 0x36000000,
                    384,
                    3290,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block =
                    FilterSheetRestart(
                        filterOptions,
                        isLoggedIn,
                        onCategoryClicked,
                        onFeatureClicked,
                        onRegionClicked,
                        openFromChanged,
                        openUntilChanged,
                        openTodayCheckedChanged,
                        tavernCheckedChanged,
                        selectedStaysCheckedChanged,
                        onlineBookableCheckedChanged,
                        visitedActivitiesCheckedChanged,
                        notVisitedActivitiesCheckedChanged,
                        bookmarkedActivitiesCheckedChanged,
                        onTripActivatedChanged,
                        onMaxDurationSelected,
                        onMaxStepSelected,
                        onTripTimeSelected,
                        onTripOriginPositionChanged,
                        onUseOwnLocationForTripOriginClicked,
                        onTripDialogShow,
                        navigateToLogin,
                        onApplyFiltersClicked,
                        onResetFiltersClicked,
                        onDismissRequest,
                        changed,
                        changed1,
                        changed2,
                    )
            }
        }

        /**
         * Builds the filter form. A header with a close button comes first, then a vertically
         * scrolling column sized from three quarters of the screen height that holds the category,
         * feature, region, opening-hours, trip, activity and extra sections. A separator bar and
         * the Reset and Apply buttons follow. Sections for empty lists are left out, and the
         * activity checkboxes need isLoggedIn. modifier is the third argument, so the slot layout
         * differs from FilterBottomSheet's.
         */
        @JvmStatic
        fun FilterContent(
            filterOptions: FilterOptions,
            isLoggedIn: Boolean,
            modifier: Modifier,
            onCategoryClicked: Function1<*, Unit>,
            onFeatureClicked: Function1<*, Unit>,
            onRegionClicked: Function1<*, Unit>,
            openFromChanged: Function1<*, Unit>,
            openUntilChanged: Function1<*, Unit>,
            openTodayCheckedChanged: Function1<*, Unit>,
            tavernCheckedChanged: Function1<*, Unit>,
            selectedStaysCheckedChanged: Function1<*, Unit>,
            onlineBookableCheckedChanged: Function1<*, Unit>,
            visitedActivitiesCheckedChanged: Function1<*, Unit>,
            notVisitedActivitiesCheckedChanged: Function1<*, Unit>,
            bookmarkedActivitiesCheckedChanged: Function1<*, Unit>,
            onTripActivatedChanged: Function1<*, Unit>,
            onMaxDurationSelected: Function1<*, Unit>,
            onMaxStepSelected: Function1<*, Unit>,
            onTripTimeSelected: Function2<*, *, Unit>,
            onTripOriginPositionChanged: Function1<*, Unit>,
            onUseOwnLocationForTripOriginClicked: Function0<Unit>,
            onTripDialogShow: Function0<Unit>,
            navigateToLogin: Function0<Unit>,
            onApplyFiltersClicked: Function0<Unit>,
            onResetFiltersClicked: Function0<Unit>,
            onDismissRequest: Function0<Unit>,
            parentComposer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(-622240950)
            var dirty =
                if ((changed and 6) == 0) {
                    changed or (if (composer.changedInstance(filterOptions)) 4 else 2)
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isLoggedIn)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCategoryClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFeatureClicked)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRegionClicked)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(openFromChanged)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(openUntilChanged)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(openTodayCheckedChanged)) 67108864 else 33554432)
            }
            val dirty0 =
                if ((changed and 0x30000000) == 0) {
                    dirty or (if (composer.changedInstance(tavernCheckedChanged)) 536870912 else 268435456)
                } else {
                    dirty
                }
            var dirty1 =
                if ((changed1 and 6) == 0) {
                    changed1 or (if (composer.changedInstance(selectedStaysCheckedChanged)) 4 else 2)
                } else {
                    changed1
                }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onlineBookableCheckedChanged)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(visitedActivitiesCheckedChanged)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(notVisitedActivitiesCheckedChanged)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(bookmarkedActivitiesCheckedChanged)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onTripActivatedChanged)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onMaxDurationSelected)) 1048576 else 524288)
            }
            if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onMaxStepSelected)) 8388608 else 4194304)
            }
            if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onTripTimeSelected)) 67108864 else 33554432)
            }
            if ((changed1 and 0x30000000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onTripOriginPositionChanged)) 536870912 else 268435456)
            }
            var dirty2 =
                if ((changed2 and 6) == 0) {
                    changed2 or (if (composer.changedInstance(onUseOwnLocationForTripOriginClicked)) 4 else 2)
                } else {
                    changed2
                }
            if ((changed2 and 0x30) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(onTripDialogShow)) 32 else 16)
            }
            if ((changed2 and 0x180) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(navigateToLogin)) 256 else 128)
            }
            if ((changed2 and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(onApplyFiltersClicked)) 2048 else 1024)
            }
            if ((changed2 and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(onResetFiltersClicked)) 16384 else 8192)
            }
            val dirty3 =
                if ((changed2 and 0x30000) == 0) {
                    dirty2 or (if (composer.changedInstance(onDismissRequest)) 131072 else 65536)
                } else {
                    dirty2
                }
            // 0x12493 covers bit 0 and the six slots of the third word; 74898 means all six read
            // the same.
            if ((dirty0 and 0x12492493) == 306783378 &&
                (dirty1 and 0x12492493) == 306783378 &&
                (0x12493 and dirty3) == 74898 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                // This shifted copy of dirty0 is reused below to move the region and open-from
                // callback slots.
                val shiftedDirty = dirty0 shr 6
                val top = Arrangements.top
                val start = Alignments.start
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setCompositionLocalMap
                RuntimeHelpers.updateNode(composer, locals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.updateNode(composer, materialized, setModifier)
                // onDismissRequest's slot sits at bits 16-18 of the third word. Shifting right by
                // 15 places it at bits 1-3, the slot for FilterHeader's only argument, which
                // becomes its close action.
                FilterHeader(onDismissRequest, composer, (dirty3 shr 15) and 0xe)
                // maxHeight is three quarters of Configuration.screenHeightDp, for example 600 on
                // a screen 800 dp tall. It is passed together with 0 into the modifier call for
                // the scroll column.
                val maxHeight =
                    (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp * 0.75f
                val base = EmptyModifier.INSTANCE
                val scrollModifier =
                    ScrollKit.verticalScroll(
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            0.0f,
                            maxHeight,
                            1,
                        ),
                        ScrollKit.rememberScrollState(composer),
                    )
                // The same 8 spaces the scroll column's children and is reused as the vertical
                // padding of every divider below.
                val itemSpacing = 8f
                val scrollPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(itemSpacing), start, composer, 6)
                val scrollKeyHash = composer.compoundKeyHash
                val scrollLocals = composer.currentCompositionLocalMap()
                val scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, scrollPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, scrollLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != scrollKeyHash) {
                    kotlin.text.g_2.z(scrollKeyHash, composer, scrollKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, scrollMaterialized, setModifier)
                composer.startReplaceGroup(1874019732)
                // Each optional section and divider sits in its own replace group, which is opened
                // even when the condition is false. This keeps slot positions stable when a list
                // turns empty or non-empty.
                if (!filterOptions.categories.isEmpty()) {
                    val padded =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            12f,
                            0.0f,
                            2,
                        )
                    // Each section call receives its callback's change slot moved to bits 10-12.
                    // onCategoryClicked is already there, onFeatureClicked moves right by 3 from
                    // bits 13-15, and onRegionClicked moves right by 6 from bits 16-18.
                    CategoryFilters.categorySection(
                        (dirty0 and 0x1c00) or 6,
                        composer,
                        filterOptions.categories,
                        filterOptions.selectedCategories,
                        padded,
                        onCategoryClicked,
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(1874033945)
                val noCategories = filterOptions.categories.isEmpty()
                val features = filterOptions.features
                // A divider separates categories and features only when both lists are non-empty,
                // and the same rule applies to features and regions. Example: categories and
                // regions with no features get no divider between them, while the divider after
                // regions still appears.
                if (!noCategories && !features.isEmpty()) {
                    val padded = androidx.compose.foundation.layout.a_2.l(base, 12f, itemSpacing)
                    composer.startReplaceGroup(1836625366)
                    val themeColors = composer.consume(ThemeLocals.LocalColors) as AppColors
                    composer.end(false)
                    Dividers.horizontalDivider(padded, 1f, themeColors.outline.line, composer, 54, 0)
                }
                composer.end(false)
                composer.startReplaceGroup(1874045416)
                if (!features.isEmpty()) {
                    val padded =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            12f,
                            0.0f,
                            2,
                        )
                    SharedKit.featureSection(
                        ((dirty0 shr 3) and 0x1c00) or 6,
                        composer,
                        filterOptions.features,
                        filterOptions.selectedFeatures,
                        padded,
                        onFeatureClicked,
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(1874059254)
                val noFeatures = features.isEmpty()
                val regions = filterOptions.regions
                if (!noFeatures && !regions.isEmpty()) {
                    val padded = androidx.compose.foundation.layout.a_2.l(base, 12f, itemSpacing)
                    composer.startReplaceGroup(1836625366)
                    val themeColors = composer.consume(ThemeLocals.LocalColors) as AppColors
                    composer.end(false)
                    Dividers.horizontalDivider(padded, 1f, themeColors.outline.line, composer, 54, 0)
                }
                composer.end(false)
                composer.startReplaceGroup(1874070624)
                if (!regions.isEmpty()) {
                    val padded =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            12f,
                            0.0f,
                            2,
                        )
                    RegionFilters.regionSection(
                        (shiftedDirty and 0x1c00) or 0x180,
                        composer,
                        filterOptions.regions,
                        filterOptions.selectedRegions,
                        padded,
                        onRegionClicked,
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(1874084207)
                // This divider follows the region section whenever regions exist. It separates
                // them from the opening-hours section, which is always shown.
                if (!regions.isEmpty()) {
                    val padded = androidx.compose.foundation.layout.a_2.l(base, 12f, itemSpacing)
                    composer.startReplaceGroup(1836625366)
                    val themeColors = composer.consume(ThemeLocals.LocalColors) as AppColors
                    composer.end(false)
                    Dividers.horizontalDivider(padded, 1f, themeColors.outline.line, composer, 54, 0)
                }
                composer.end(false)
                val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val horizontalPadding = 12f
                // openTodayCheckedChanged's slot moves from bits 25-27 down by 18 to 7-9.
                // openFromChanged's moves from 19-21 to 13-15 through the shift by 6.
                // openUntilChanged's moves from 22-24 down by 3 to 19-21. These are the third,
                // fifth and seventh arguments.
                OpeningHoursFilter.section(
                    androidx.compose.foundation.layout.a_2.m(fullWidth, horizontalPadding, 0.0f, 2),
                    filterOptions.openToday,
                    openTodayCheckedChanged,
                    filterOptions.openFrom,
                    openFromChanged,
                    filterOptions.openUntil,
                    openUntilChanged,
                    composer,
                    ((dirty0 shr 18) and 0x380) or 6 or (shiftedDirty and 0xe000) or ((dirty0 shr 3) and 0x380000),
                )
                composer.startReplaceGroup(1874111091)
                // The trip section and its leading divider appear only when tripAvailable is true.
                if (filterOptions.tripAvailable) {
                    val dividerModifier = androidx.compose.foundation.layout.a_2.l(base, horizontalPadding, itemSpacing)
                    composer.startReplaceGroup(1836625366)
                    val themeColors = composer.consume(ThemeLocals.LocalColors) as AppColors
                    composer.end(false)
                    Dividers.horizontalDivider(dividerModifier, 1f, themeColors.outline.line, composer, 54, 0)
                    val tripModifier =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            horizontalPadding,
                            0.0f,
                            2,
                        )
                    // Shifting dirty1 right by 6 moves the five trip slots, onTripActivatedChanged
                    // through onTripOriginPositionChanged, from bits 16-30 down to 10-24. These
                    // are the section's fourth to eighth arguments.
                    val tripFlags = dirty1 shr 6
                    val tripFlags1 = dirty3 shl 24
                    // isLoggedIn's slot moves from bits 4-6 to 7-9. From the third word, shifting
                    // left by 24 puts onUseOwnLocationForTripOriginClicked at bits 25-27 and
                    // onTripDialogShow at 28-30. navigateToLogin moves from bits 7-9 to bits 1-3
                    // of the second flags word as the eleventh argument.
                    TripFilter.section(
                        tripModifier,
                        filterOptions.trip,
                        isLoggedIn,
                        onTripActivatedChanged,
                        onMaxDurationSelected,
                        onMaxStepSelected,
                        onTripTimeSelected,
                        onTripOriginPositionChanged,
                        onUseOwnLocationForTripOriginClicked,
                        onTripDialogShow,
                        navigateToLogin,
                        composer,
                        ((dirty0 shl 3) and 0x380) or 0x46 or (tripFlags and 0x1c00) or (tripFlags and 0xe000) or
                            (0x70000 and tripFlags) or (0x380000 and tripFlags) or (tripFlags and 0x1c00000) or
                            (0xe000000 and tripFlags1) or (tripFlags1 and 0x70000000),
                        (dirty3 shr 6) and 0xe,
                    )
                }
                composer.end(false)
                val sectionDivider = androidx.compose.foundation.layout.a_2.l(base, horizontalPadding, itemSpacing)
                val dividerThickness = 1f
                composer.startReplaceGroup(1836625366)
                val localColors = ThemeLocals.LocalColors
                val sectionColors = composer.consume(localColors) as AppColors
                composer.end(false)
                Dividers.horizontalDivider(sectionDivider, dividerThickness, sectionColors.outline.line, composer, 54, 0)
                composer.startReplaceGroup(1874155802)
                // The activities label, the three visit and bookmark checkboxes and their trailing
                // divider are shown only to logged-in users.
                if (isLoggedIn) {
                    NavigationLauncher.filterSectionLabel(
                        R.string.activities_filter_label_activities,
                        6,
                        composer,
                        androidx.compose.foundation.layout.a_2.m(base, horizontalPadding, 0.0f, 2),
                    )
                    val visitedModifier =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            horizontalPadding,
                            0.0f,
                            2,
                        )
                    val visitedLabel = ResourceKit.stringResource(composer, R.string.activities_filter_label_visited_activities)
                    // The checkbox callback slot is bits 13-15, the fifth argument. The visited
                    // callback moves there from bits 7-9 by a left shift of 6, the not-visited one
                    // from 10-12 by 3, and the bookmarked one is already in place.
                    CheckboxRows.checkboxRow(
                        visitedModifier,
                        filterOptions.visitedActivities,
                        visitedLabel,
                        0L,
                        visitedActivitiesCheckedChanged,
                        composer,
                        ((dirty1 shl 6) and 0xe000) or 6,
                    )
                    val notVisitedModifier =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            horizontalPadding,
                            0.0f,
                            2,
                        )
                    val notVisitedLabel =
                        ResourceKit.stringResource(composer, R.string.activities_filter_label_not_visited_activities)
                    CheckboxRows.checkboxRow(
                        notVisitedModifier,
                        filterOptions.notVisitedActivities,
                        notVisitedLabel,
                        0L,
                        notVisitedActivitiesCheckedChanged,
                        composer,
                        ((dirty1 shl 3) and 0xe000) or 6,
                    )
                    val bookmarkedModifier =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            horizontalPadding,
                            0.0f,
                            2,
                        )
                    val bookmarkedLabel =
                        ResourceKit.stringResource(composer, R.string.activities_filter_label_bookmarked_activities)
                    CheckboxRows.checkboxRow(
                        bookmarkedModifier,
                        filterOptions.bookmarkedActivities,
                        bookmarkedLabel,
                        0L,
                        bookmarkedActivitiesCheckedChanged,
                        composer,
                        (dirty1 and 0xe000) or 6,
                    )
                    val activitiesDivider = androidx.compose.foundation.layout.a_2.l(base, horizontalPadding, itemSpacing)
                    composer.startReplaceGroup(1836625366)
                    val activitiesColors = composer.consume(localColors) as AppColors
                    composer.end(false)
                    Dividers.horizontalDivider(activitiesDivider, dividerThickness, activitiesColors.outline.line, composer, 54, 0)
                }
                composer.end(false)
                NavigationLauncher.filterSectionLabel(
                    R.string.activities_filter_label_more,
                    6,
                    composer,
                    androidx.compose.foundation.layout.a_2.m(base, horizontalPadding, 0.0f, 2),
                )
                val tavernModifier =
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                        horizontalPadding,
                        0.0f,
                        2,
                    )
                val tavernLabel = ResourceKit.stringResource(composer, R.string.activities_filter_label_show_tavern)
                // tavernCheckedChanged's slot moves from bits 28-30 of the first word down by 15
                // into bits 13-15.
                CheckboxRows.checkboxRow(
                    tavernModifier,
                    filterOptions.tavern,
                    tavernLabel,
                    0L,
                    tavernCheckedChanged,
                    composer,
                    ((dirty0 shr 15) and 0xe000) or 6,
                )
                composer.startReplaceGroup(1874228345)
                // This row is shown only when showSelectedStays is set; its callback slot moves
                // from bits 1-3 up by 12.
                if (filterOptions.showSelectedStays) {
                    val staysModifier =
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            horizontalPadding,
                            0.0f,
                            2,
                        )
                    val staysLabel = ResourceKit.stringResource(composer, R.string.activities_filter_label_show_selected_stays)
                    CheckboxRows.checkboxRow(
                        staysModifier,
                        filterOptions.selectedStays,
                        staysLabel,
                        0L,
                        selectedStaysCheckedChanged,
                        composer,
                        ((dirty1 shl 12) and 0xe000) or 6,
                    )
                }
                composer.end(false)
                val bookableModifier =
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                        horizontalPadding,
                        0.0f,
                        2,
                    )
                val bookableLabel = ResourceKit.stringResource(composer, R.string.activities_filter_label_online_bookable)
                CheckboxRows.checkboxRow(
                    bookableModifier,
                    filterOptions.onlineBookable,
                    bookableLabel,
                    0L,
                    onlineBookableCheckedChanged,
                    composer,
                    ((dirty1 shl 9) and 0xe000) or 6,
                )
                // Closes the scrolling column. The separator bar and the buttons below sit outside
                // the scroll area.
                composer.end(true)
                // The separator bar is painted with the secondaryE color resource, the same one
                // FilterHeader uses for its bar.
                LayoutHelpers.spacer(
                    composer,
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 2f),
                        ColorResources.colorResource(composer, R.color.secondaryE),
                        ColorUtils.rectangleShape,
                    ),
                )
                val buttonsModifier =
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                        horizontalPadding,
                    )
                // A trip without an origin cannot be applied
                val isFormValid =
                    !(filterOptions.tripAvailable && filterOptions.trip.activated && filterOptions.trip.origin == null)
                // Example for the validity check above: tripAvailable and activated both true with
                // a null origin make isFormValid false, which disables Apply. Deactivating the
                // trip or setting an origin turns it true again. The apply wrapper is rebuilt when
                // onApplyFiltersClicked's slot at bits 10-12 reads different.
                composer.startReplaceGroup(-1539671109)
                val applyChanged = (dirty3 and 0x1c00) == 2048
                var applyAction = composer.rememberedValue()
                if (applyChanged || applyAction === ComposerDefaults.Empty) {
                    applyAction = InvokeAction(2, onApplyFiltersClicked)
                    composer.updateRememberedValue(applyAction)
                }
                val onApply = applyAction as Function0<Unit>
                composer.end(false)
                composer.startReplaceGroup(-1539668325)
                // Bits 13-15 hold onResetFiltersClicked's slot.
                val resetChanged = (dirty3 and 0xe000) == 16384
                var resetAction = composer.rememberedValue()
                if (resetChanged || resetAction === ComposerDefaults.Empty) {
                    resetAction = InvokeAction(3, onResetFiltersClicked)
                    composer.updateRememberedValue(resetAction)
                }
                val onReset = resetAction as Function0<Unit>
                composer.end(false)
                // changed 6 fills only the modifier slot, so TripFilterButtons leaves the modifier
                // uncompared and compares the other three arguments itself.
                TripFilterButtons(buttonsModifier, isFormValid, onApply, onReset, composer, 6)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block =
                    FilterContentRestart(
                        filterOptions,
                        isLoggedIn,
                        modifier,
                        onCategoryClicked,
                        onFeatureClicked,
                        onRegionClicked,
                        openFromChanged,
                        openUntilChanged,
                        openTodayCheckedChanged,
                        tavernCheckedChanged,
                        selectedStaysCheckedChanged,
                        onlineBookableCheckedChanged,
                        visitedActivitiesCheckedChanged,
                        notVisitedActivitiesCheckedChanged,
                        bookmarkedActivitiesCheckedChanged,
                        onTripActivatedChanged,
                        onMaxDurationSelected,
                        onMaxStepSelected,
                        onTripTimeSelected,
                        onTripOriginPositionChanged,
                        onUseOwnLocationForTripOriginClicked,
                        onTripDialogShow,
                        navigateToLogin,
                        onApplyFiltersClicked,
                        onResetFiltersClicked,
                        onDismissRequest,
                        changed,
                        changed1,
                        changed2,
                    )
            }
        }

        /**
         * Draws the filter title centered in a padded full-width box, with a close icon button at
         * the center end. A separator bar in the secondaryE color follows, and the close button
         * calls onCloseFilter.
         */
        @JvmStatic
        fun FilterHeader(
            onCloseFilter: Function0<Unit>,
            parentComposer: Composer,
            changed: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(2076976080)
            val dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changedInstance(onCloseFilter)) 4 else 2) or changed
                } else {
                    changed
                }
            // One slot: 2 means onCloseFilter reads the same and nothing is forced.
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val top = Arrangements.top
                val start = Alignments.start
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fullWidth)
                val factory = NodeSetters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setCompositionLocalMap
                RuntimeHelpers.updateNode(composer, locals, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.text.g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.updateNode(composer, materialized, setModifier)
                val boxModifier =
                    androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 12f)
                val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, boxPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    kotlin.text.g_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The title column is centered within the box, and the close column below is
                // aligned center-end. Both are children of the same box, so they overlap on one
                // row.
                val titleModifier = boxScope.a(base, Alignments.center)
                val centerHorizontally = Alignments.centerHorizontally
                val titlePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.center, centerHorizontally, composer, 54)
                val titleKeyHash = composer.compoundKeyHash
                val titleLocals = composer.currentCompositionLocalMap()
                val titleMaterialized = ModifierMaterializer.materialize(composer, titleModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, titlePolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, titleLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                    kotlin.text.g_2.z(titleKeyHash, composer, titleKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, titleMaterialized, setModifier)
                val titleWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val title = ResourceKit.stringResource(composer, R.string.activities_filter_label_title)
                val titleStyle = (composer.consume(MaterialTypographyLocals.localTypography) as MaterialTypography).titleStyle
                MaterialTexts.text(
                    title,
                    titleWidth,
                    0L,
                    0L,
                    null,
                    FontWeights.heading,
                    null,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    196656,
                    0,
                    64988,
                )
                composer.end(true)
                // The close column gets end padding 6 inside the box's own padding of 12.
                val closeModifier =
                    androidx.compose.foundation.layout.a_2.o(
                        boxScope.a(base, Alignments.centerEnd),
                        0.0f,
                        0.0f,
                        6f,
                        0.0f,
                        11,
                    )
                val closePolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0)
                val closeKeyHash = composer.compoundKeyHash
                val closeLocals = composer.currentCompositionLocalMap()
                val closeMaterialized = ModifierMaterializer.materialize(composer, closeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, closePolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, closeLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                    kotlin.text.g_2.z(closeKeyHash, composer, closeKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, closeMaterialized, setModifier)
                val closeBackground = ColorResources.colorResource(composer, R.color.secondaryE)
                // (dirty shl 21) and 0x1c00000 moves onCloseFilter's slot from bits 1-3 to bits
                // 22-24, the icon button's eighth argument.
                CommonKit.iconButton(
                    DialogKit.closeIcon(),
                    null,
                    closeBackground,
                    ColorResources.colorResource(composer, R.color.noeBlue),
                    null,
                    ResourceKit.stringResource(composer, R.string.content_description_close),
                    false,
                    onCloseFilter,
                    composer,
                    (dirty shl 21) and 0x1c00000,
                    82,
                )
                // Closes the close-button column and then the padded box; the separator bar that
                // follows belongs to the outer column.
                composer.end(true)
                composer.end(true)
                LayoutHelpers.spacer(
                    composer,
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 2f),
                        ColorResources.colorResource(composer, R.color.secondaryE),
                        ColorUtils.rectangleShape,
                    ),
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = FilterHeaderRestart(changed, 7, onCloseFilter)
            }
        }

        /**
         * Section title text.
         */
        @JvmStatic
        fun SectionTitle(
            text: String,
            modifier: Modifier?,
            parentComposer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            // Renders text with the Material onSurface color and body style. modifier may be
            // omitted through the defaults word.
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(-1723562927)
            var dirty =
                if ((changed and 6) == 0) {
                    changed or (if (composer.changed(text)) 4 else 2)
                } else {
                    changed
                }
            // Bit 2 of defaults means modifier was omitted. Its slot is then marked 0x30 so it is
            // never compared, and EmptyModifier is substituted only when the body runs.
            val modifierDefaulted = defaults and 2
            var actualModifier: Modifier?
            if (modifierDefaulted != 0) {
                dirty = dirty or 0x30
                actualModifier = modifier
            } else if ((changed and 0x30) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                actualModifier = modifier
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefaulted != 0) {
                    actualModifier = EmptyModifier.INSTANCE
                }
                // dirty and 0x7e keeps the text and modifier slots where they are, since they are
                // also the first two arguments of the text call.
                MaterialTexts.text(
                    text,
                    actualModifier,
                    (composer.consume(MaterialColorLocals.localColors) as MaterialColors).onSurfaceColor(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.consume(MaterialTypographyLocals.localTypography) as MaterialTypography).bodyStyle,
                    composer,
                    dirty and 0x7e,
                    0,
                    65528,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SectionTitleRestart(text, actualModifier, changed, defaults, 0)
            }
        }

        /**
         * Shows a top app bar padded by LayoutHelpers.insetsPadding. It has a back icon that calls
         * onNavigateBack and a title built from content, on the theme surface background.
         */
        @JvmStatic
        fun AppTopBar(
            content: String,
            onNavigateBack: Function0<Unit>,
            parentComposer: Composer,
            changed: Int,
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(576614994)
            val dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changed(content)) 4 else 2) or changed
                } else {
                    changed
                }
            // Two slots: 0x13 keeps bits 0, 1 and 4, and 18 means content and onNavigateBack both
            // read the same.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onNavigateBack)) 32 else 16) else dirty) and 0x13) == 18 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val insetsModifier = LayoutHelpers.insetsPadding(androidx.compose.foundation.layout.c_2.c)
                val navigationIcon = ComposableLambdas.composableLambda(-1291945970, BackIcon(16, onNavigateBack), composer)
                composer.startReplaceGroup(1836625366)
                val themeColors = composer.consume(ThemeLocals.LocalColors) as AppColors
                composer.end(false)
                val surface = themeColors.surface
                val title = ComposableLambdas.composableLambda(586555427, TopBarTitle(content, 7), composer)
                TopBars.topAppBar(
                    insetsModifier,
                    navigationIcon,
                    null,
                    null,
                    null,
                    0,
                    surface.background,
                    0L,
                    null,
                    title,
                    composer,
                    805306416,
                    444,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AppTopBarRestart(content, onNavigateBack, changed, 0)
            }
        }

        /**
         * Emits a spacer sized Dimensions.defaults.totalHeight minus usedHeight, never below zero.
         * Example: a total of 100 with 30 used gives 70, and 120 used gives 0. When defaults bit 1
         * is set, usedHeight becomes 0 and its slot is marked 6 so it is never compared.
         */
        @JvmStatic
        fun RemainingSpacer(
            usedHeight: Float,
            parentComposer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var used = usedHeight
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(1469222463)
            val usedDefaulted = defaults and 1
            val dirty =
                if (usedDefaulted != 0) {
                    changed or 6
                } else if ((changed and 6) == 0) {
                    (if (composer.changedFloat(used)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (usedDefaulted != 0) {
                    used = 0f
                }
                // coerceAtLeast keeps an over-full layout from asking for a negative size.
                val remaining = Dimensions.defaults.totalHeight - used
                LayoutHelpers.spacer(
                    composer,
                    androidx.compose.foundation.layout.c_2.i(EmptyModifier.INSTANCE, remaining.coerceAtLeast(0f)),
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart receives the value after defaulting, so a defaulted call restarts
                // with 0 while defaults still marks the argument as omitted.
                scope.block = RemainingSpacerRestart(used, changed, defaults)
            }
        }

        /**
         * Row for a saved payment method.
         */
        @JvmStatic
        fun SavedPaymentMethodRow(
            displayableSavedPaymentMethod: DisplayableSavedPaymentMethod,
            clickable: Boolean,
            isLoading: Boolean,
            modifier: Modifier?,
            colors: RowStyle?,
            onClick: Function0<Unit>,
            trailingContent: Function3<*, *, *, Unit>,
            parentComposer: Composer,
            changed: Int,
        ) {
            // Emits one saved payment method row through SharedKit.paymentMethodRow. The method
            // supplies the icon, badge, label, detail and content description, and the change
            // slots run method, clickable, isLoading, modifier, colors, onClick, trailingContent.
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(858027649)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changedInstance(displayableSavedPaymentMethod)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(clickable)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isLoading)) 256 else 128)
            }
            var dirty1 = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty1 = dirty or 0x2c00
            }
            if ((0x30000 and changed) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(trailingContent)) 1048576 else 524288)
            }
            val actualModifier: Modifier?
            val actualColors: RowStyle?
            if ((0x92493 and dirty1) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                actualModifier = modifier
                actualColors = colors
            } else {
                composer.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    actualColors = colors
                    flags = dirty1 and 0xe000.inv()
                    actualModifier = modifier
                } else {
                    actualModifier = EmptyModifier.INSTANCE
                    val defaultColors = DefaultRowStyle.INSTANCE
                    flags = dirty1 and 0xe000.inv()
                    actualColors = defaultColors
                }
                composer.endDefaults()
                // The content description is resolved from the method's label() and then passed
                // through CommonKit.describe.
                val description = CommonKit.describe(PaymentKit.resolve(displayableSavedPaymentMethod.label(), composer))
                val paymentMethod = displayableSavedPaymentMethod.paymentMethod
                val customLabel = UiKit.paymentLabel(paymentMethod, true)
                // The shown label prefers UiKit.paymentLabel for the payment method and falls back
                // to displayName when that returns null.
                val labelText = PaymentKit.resolve(customLabel ?: displayableSavedPaymentMethod.displayName, composer)
                val detail = paymentMethod.detail
                // A detail text is built only when the payment method has a detail; otherwise null
                // is passed in its place.
                val detailLabel = if (detail != null) ResourceKit.resolvableOf(detail) else null
                composer.startReplaceGroup(418370402)
                val detailText = if (detailLabel != null) PaymentKit.resolve(detailLabel, composer) else null
                composer.end(false)
                // The modifier is wrapped together with a string ending in paymentMethod.id, so
                // each row carries its own identifier string.
                val tagged =
                    androidx.compose.ui.platform.a_2.a(
                        actualModifier,
                        "saved_payment_method_row_button_" + paymentMethod.id,
                    )
                val icon =
                    ComposableLambdas.composableLambda(
                        -1208049761,
                        PaymentMethodIconContent(displayableSavedPaymentMethod, 10),
                        composer,
                    )
                // shifted moves clickable's slot from bits 4-6 and isLoading's from 7-9 into 1-3
                // and 4-6. onClick moves from 16-18 to 25-27 through the left shift by 9.
                // trailingContent moves from 19-21 to bits 7-9 of the second word. These match the
                // arguments' positions.
                val shifted = flags shr 3
                SharedKit.paymentMethodRow(
                    clickable,
                    isLoading,
                    false,
                    displayableSavedPaymentMethod.showBadge,
                    icon,
                    labelText,
                    detailText,
                    null,
                    onClick,
                    description,
                    tagged,
                    actualColors,
                    trailingContent,
                    composer,
                    (shifted and 0x70) or ((shifted and 0xe) or 0xc06000) or ((flags shl 9) and 0xe000000),
                    (flags shr 12) and 0x380,
                    4,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block =
                    SavedPaymentMethodRowRestart(
                        displayableSavedPaymentMethod,
                        clickable,
                        isLoading,
                        actualModifier,
                        actualColors,
                        onClick,
                        trailingContent,
                        changed,
                    )
            }
        }

        /**
         * Returns the details for saved and new selections and null for the empty selection. Any
         * other SelectionState subtype throws, so a new subtype needs a branch here.
         */
        @JvmStatic
        fun detailsOf(selection: SelectionState): SelectionDetails? =
            when (selection) {
                is SavedSelection -> selection.details
                is NewSelection -> selection.details
                is EmptySelection -> null
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Assembles a RealImageLoader from a builder for context. The component registry starts
         * with five empty lists, and the options, context and request defaults are read back from
         * the builder.
         */
        @JvmStatic
        fun ImageLoader(context: Context): RealImageLoader {
            val builder = ImageLoaderBuilder(context)
            // Both caches and the call factory sit behind Kotlin lazy delegates. None of them is
            // created until the loader first reads it, and the default synchronized lazy creates
            // each one only once, even on concurrent first access.
            val memoryCache = lazy(LazyCacheFactory(builder, 0))
            val diskCache = lazy(LazyCacheFactory(builder, 1))
            val callFactory = lazy(CallFactoryProvider.INSTANCE)
            val components = ComponentRegistry(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
            val options = builder.options as ImageLoaderOptions
            val builderContext = builder.context as Context
            val defaults = builder.defaults as ImageRequestDefaults
            return RealImageLoader(builderContext, defaults, memoryCache, diskCache, callFactory, components, options)
        }

        /**
         * Mode 1 gives an AlternateModeLauncher. 0 and every other value, negatives included, give
         * a DefaultModeLauncher.
         */
        @JvmStatic
        fun createNavigationLauncher(mode: Int): NavigationLauncher {
            if (mode != 0) {
                if (mode != 1) {
                    return DefaultModeLauncher()
                }
                return AlternateModeLauncher()
            }
            return DefaultModeLauncher()
        }

        /**
         * Suspends while the data store applies transform through an EditTransform wrapper, then
         * returns whatever updateData yields.
         */
        @JvmStatic
        suspend fun edit(
            dataStore: DataStore,
            transform: Function2<*, *, *>,
        ): Any? = dataStore.updateData(EditTransform(transform, null))

        /**
         * Follows startDestinationOf from graph until it returns null and returns the last element
         * reached. Example: a graph whose start is a nested graph whose start is a plain
         * destination returns that destination. The sequence begins with graph itself, so a graph
         * without a start destination returns itself.
         */
        @JvmStatic
        fun findStartDestination(graph: NavGraph): NavDestination =
            generateSequence(graph, NavLambdas.startDestinationOf).last()

        /**
         * Maps a category type string to its selected or unselected drawable. Matching uses exact,
         * case-sensitive string equality.
         */
        @JvmStatic
        fun categoryIconRes(
            idType: String,
            selected: Boolean,
        ): Int {
            when (idType) {
                "selected_stays" -> return if (selected) R.drawable.selected_stays_selected else R.drawable.selected_stays_unselected
                "castle" -> return if (selected) R.drawable.burgen_selected else R.drawable.burgen_unselected
                "museum" -> return if (selected) R.drawable.museen_selected else R.drawable.museen_unselected
                "tavern" -> return if (selected) R.drawable.wirtshaus_selected else R.drawable.wirtshaus_unselected
                "park" -> return if (selected) R.drawable.naturpark_selected else R.drawable.naturpark_unselected
                "ship" -> return if (selected) R.drawable.schifffahrt_selected else R.drawable.schifffahrt_unselected
                "abbey" -> return if (selected) R.drawable.stift_selected else R.drawable.stift_unselected
                "sport" -> return if (selected) R.drawable.sport_selected else R.drawable.sport_unselected
                "mountain_railway" -> return if (selected) R.drawable.bergbahn_selected else R.drawable.bergbahn_unselected
                "local_railway" -> return if (selected) R.drawable.lokalbahn_selected else R.drawable.lokalbahn_unselected
            }
            // Any type not listed, including an empty string or different casing, falls through to
            // the transparent drawable.
            return R.drawable.transparent
        }

        /**
         * Multiplies the color's existing alpha by alpha. Example: alpha 0.5 on a color with alpha
         * 0.8 gives alpha 0.4. NaN and values of 1 or more return the color unchanged.
         */
        @JvmStatic
        fun applyAlpha(
            alpha: Float,
            color: Long,
        ): Long =
            if (!alpha.isNaN() && !(alpha >= 1.0f)) {
                ColorValue.copyWithAlpha(ColorValue.alpha(color) * alpha, color)
            } else {
                color
            }

        /**
         * Returns null for null or empty input and otherwise parses the bytes with an X.509
         * CertificateFactory. Malformed data raises CertificateException from the factory.
         */
        @JvmStatic
        @Throws(CertificateException::class)
        fun parseCertificate(bytes: ByteArray?): X509Certificate? {
            if (bytes != null && bytes.size != 0) {
                val certificate =
                    CertificateFactory
                        .getInstance("X.509")
                        .generateCertificate(ByteArrayInputStream(bytes))
                // A certificate of another type also raises CertificateException, and the message
                // includes its type.
                if (certificate !is X509Certificate) {
                    throw CertificateException("Not a X.509 certificate: " + certificate.type)
                }
                return certificate
            }
            return null
        }

        /**
         * Builds a pin string from "sha256/" followed by the base64 of the SHA-256 digest of the
         * public key's encoded form. Certificates sharing one key therefore give the same pin.
         */
        @JvmStatic
        fun sha256Pin(certificate: X509Certificate): String {
            if (certificate == null) {
                throw IllegalArgumentException("Certificate pinning requires X509 certificates")
            }
            val encoded = certificate.publicKey.encoded
            return "sha256/" + ByteStringFactory.of(encoded, 0, -1234567890).digest("SHA-256").base64()
        }

        /**
         * Rounds each edge on its own with Math.round, which rounds halves toward positive
         * infinity: 1.5 becomes 2 and -1.5 becomes -1. The resulting width can differ by one from
         * rounding the width directly.
         */
        @JvmStatic
        fun roundToIntRect(rect: FloatRect): IntBounds =
            IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))

        // Accumulates the elevation of all parent views into the drawable's state
        @JvmStatic
        fun setParentElevation(
            view: View,
            drawable: ElevatedDrawable,
        ) {
            val overlay = drawable.state.elevationOverlay
            // Works only when the drawable has an elevation overlay that is enabled. Otherwise the
            // stored parent elevation is left unchanged.
            if (overlay != null && overlay.enabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // Walks up while the parent is a View and stops at the first parent that is not
                // one. Example: parents with elevations 2 and 4 give 6.
                while (parent is View) {
                    elevation += ViewElevation.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.state
                // The shadow is refreshed only when the sum differs from the stored value, so
                // repeated calls with an unchanged hierarchy do no further work.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateShadow()
                }
            }
        }
    }
}
