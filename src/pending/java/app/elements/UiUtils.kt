/*
 * Holds a set of static helpers in the companion of the abstract UiUtils: byte and combinatorics
 * arithmetic, JSON conversion, theme-attribute and text-field icon handling, font synthesis,
 * mapping a payment Selection to a ConfirmationOption, parsing JSON-like values into snapshot
 * Nodes, and Compose screens for redeeming vouchers. JSON output runs toJsonString into the
 * recursive writeJsonValue, and JSON input runs toJsonObjectMap into toMap and unwrapJson, which
 * call each other for nested containers. RedeemVoucherForm keeps no state of its own: it renders
 * the values it is given, lists vouchers through PromoCodeRow, opens SelectCardSheet (then
 * SelectCardContent, then CardOption) and sends every user action to its one onEvent callback as a
 * RedeemVoucherAction. rememberController depends on createController both when it first builds a
 * controller and when it restores one, and disposePooledCompositions reads the listeners that
 * poolingHolder stores on each view.
 */
package app.elements

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.core.view.allViews
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import appearance.useDarkIcons
import bacs.BacsOption
import billing.BillingConfig
import cardowner.CardOwnerContent
import cards.UserCard
import checkout.CheckoutConfiguration
import collection.ArrayBackedMap
import com.brainbehind.AlnoRio.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import confirmation.ConfirmationOption
import confirmation.NewOption
import confirmation.SavedOption
import custommethods.CustomOption
import database.NodeParseException
import dates.SelectableDateSelector
import emoji.EmojiFontConfig
import emoji.EmojiFontLoader
import emoji.SignatureHelperApi28
import externalmethods.ExternalOption
import fonts.TypefaceApi28Helper
import html.HtmlText
import images.RemoteImageLoader
import immutable.FrozenMap
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import link.LinkOption
import linkconfig.DefaultLaunch
import linkconfig.ExistingAccountLaunch
import linkconfig.LaunchMode
import linkconfig.LinkConfig
import linkinline.LinkInlineOption
import linkinline.SaveChoice
import methods.DisplayableMethod
import methods.PaymentMethodIcon
import motion.AnimationTarget
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import othercard.HiddenStep
import othercard.OtherCardDataState
import platform.PoolReleaseListener
import pooling.PoolingListenerHolder
import screens.ScreenMarker
import selection.CustomSelection
import selection.ExternalSelection
import selection.GenericNewSelection
import selection.LinkInlineSelection
import selection.LinkSelection
import selection.NewSelection
import selection.SaveRequest
import selection.SavedSelection
import selection.Selection
import selection.WalletSelection
import settings.RowStyle
import sheets.OtherCardDataSheet
import signatures.SignatureHelper
import snapshot.BooleanNode
import snapshot.ChildKey
import snapshot.ChildrenNode
import snapshot.DeferredValueNode
import snapshot.DoubleNode
import snapshot.EmptyNode
import snapshot.LongNode
import snapshot.Node
import snapshot.StringNode
import stripetheme.paymentsColors
import theme.AppTheme
import app.theme.Palette
import themes.currentColors
import themes.currentSpacing
import themes.currentTypography
import trees.TreeBackedMap
import ui.BecsMandateElement
import ui.PrimaryButton
import ui.SecondaryButton
import ui.resolveText
import units.ScaleFactors
import values.ValueAccessor
import voucher.RedeemVoucherAction
import voucher.SelectCardState
import voucher.VoucherEntry
import voucher.VoucherKey
import voucherui.VoucherComposables
import wallet.WalletConfig
import wallet.WalletOption

/**
 * Declares three abstract members on top of ScreenMarker and ValueAccessor for subclasses to
 * implement; none of the helpers in the companion need an instance.
 */
abstract class UiUtils : ScreenMarker, ValueAccessor {

    /**
     * getFloat and setFloat form a getter and setter pair keyed by the same AnimationTarget, so a
     * value written through setFloat is what a subclass should return from getFloat.
     */
    abstract fun getFloat(target: AnimationTarget): Float

    abstract fun setFloat(target: AnimationTarget, value: Float)

    /**
     * Subclasses return their contents as a map whose key and value types are left open.
     */
    abstract fun asMap(): Map<*, *>

companion object {

    // NO_FLAGS and DEFAULT_FLAGS both equal zero, so either one used as a flag mask sets no bits.
    const val NO_FLAGS = 0

    const val DEFAULT_FLAGS = 0

    /** Returns a copy of the bytes from [src] starting at [srcPos] with [length] */
    @JvmStatic
    fun copyBytes(src: ByteArray, srcPos: Int, length: Int): ByteArray {
        // System.arraycopy throws IndexOutOfBoundsException when srcPos or length is negative or
        // srcPos + length runs past src, and a negative length already fails when the new array is
        // made. Example: src [1, 2, 3, 4], srcPos 1, length 2 gives [2, 3].
        return ByteArray(length).also {
            System.arraycopy(src, srcPos, it, 0, length)
        }
    }

    /** Convert from bits to bytes */
    @JvmStatic
    fun Int.bitsToBytes(): Int = this / Byte.SIZE_BITS

    /** Number of ways to choose [k_i] out of [n_i] elements. */
    @JvmStatic
    fun binomial(n_i: Int, k_i: Int): Int {
        // Computes n! / (k! (n-k)!) without factorials. It multiplies r by n, n-1 and so on down
        // to the larger denominator term, and after each multiply it divides by the next of 1, 2,
        // … up to the smaller one. A product of c consecutive integers is divisible by c!, so
        // every division is exact. Trace for binomial(5, 2): r = 5/1 = 5, then 5*4/2 = 10, and the
        // loop stops at n = 3, giving 10. All products are Int, so callers must keep the
        // intermediate values inside Int range.
        var n = n_i
        var maxDenominator = k_i
        var minDenominator = n - maxDenominator
        // After the swap maxDenominator is the larger of k and n-k, which makes the multiply loop
        // as short as possible (n - max steps).
        if (minDenominator > maxDenominator) {
            val t = minDenominator
            minDenominator = maxDenominator
            maxDenominator = t
        }
        var r = 1
        var c = 1
        while (n > maxDenominator) {
            r *= n
            if (c <= minDenominator) {
                r /= c
                c++
            }
            n--
        }
        // Finishes the divisions when the smaller denominator has more terms than there were
        // multiplications. For binomial(4, 2) both loops have two steps, so nothing remains here.
        // For binomial(3, 0) one multiply gives 3, c then goes up to 2, and this loop divides by 2
        // and then 3, giving 1 with integer division (3/2 = 1, 1/3 = 0 after r is 1? no: r is
        // 3/1=3 in the first loop, here r = 3/2 = 1, then 1/3 = 0).
        while (c <= minDenominator) {
            r /= c
            c++
        }
        return r
    }

    /** Computes the position of the given element widths among all width combinations. */
    @JvmStatic
    fun countWays(count: IntArray, possible_events: Int, circular: Boolean): Int {
        // Finds the rank of the width list in count among all lists that have the same number of
        // elements and the same total width, ordered by the first element, then the second, and so
        // on. For each element except the last, it adds the number of completions for every
        // smaller width that element could have taken. Example: count [2, 1], possible_events 8,
        // not circular. The total is 3, and for m = 0 with width 1 the single later element must
        // take 2, which gives binomial(1, 0) = 1. So [1, 2] ranks 0 and [2, 1] ranks 1.
        var remaining_spaces = 0
        for (num in count) {
            remaining_spaces += num
        }
        var c = 0
        var bitset = 0
        // The last element is skipped because once the earlier widths and the total are fixed, its
        // width is fixed too.
        for (m in 0 until count.size - 1) {
            val bit = 1 shl m
            bitset = bitset or bit
            var events = 1
            while (events < count[m]) {
                val m_remain_spaces = remaining_spaces - events
                val m_remain_others = count.size - m
                val m_remain_others_rem = m_remain_others - 2
                // Counts the ways to share m_remain_spaces among the m_remain_others - 1 later
                // elements with each at least 1. That is binomial(spaces - 1, elements - 1), which
                // is the m_remain_others_rem argument plus one element.
                var m_arr = binomial(m_remain_spaces - 1, m_remain_others_rem)
                // This runs only in circular mode and only when bitset is zero. The bit for
                // element m is set before its inner loop and cleared after each pass, so the
                // subtraction can happen from the second trial width on. It then removes the
                // binomial(spaces - m_remain_others, m_remain_others_rem) combinations when the
                // space check on the next line allows them.
                if (circular && bitset == 0) {
                    val others = m_remain_others - 1
                    if (m_remain_spaces - others >= others) {
                        m_arr -= binomial(m_remain_spaces - m_remain_others, m_remain_others_rem)
                    }
                }
                // When two or more later elements remain, it removes the combinations in which one
                // of them would be wider than possible_events, counted per position of the first
                // too-wide placement and multiplied by the number of later elements. With a single
                // later element, that element takes all remaining space, so exactly one
                // combination is dropped if that space is above possible_events.
                if (m_remain_others - 1 > 1) {
                    var impossible_events = 0
                    var place_first_impossible = m_remain_spaces - m_remain_others_rem
                    while (place_first_impossible > possible_events) {
                        impossible_events += binomial(m_remain_spaces - place_first_impossible - 1, m_remain_others - 3)
                        place_first_impossible--
                    }
                    m_arr -= (count.size - 1 - m) * impossible_events
                } else if (m_remain_spaces > possible_events) {
                    m_arr--
                }
                c += m_arr
                events++
                bitset = bitset and bit.inv()
            }
            // At this point events equals count[m], so the element's real width comes off the
            // total before the next element is ranked.
            remaining_spaces -= events
        }
        return c
    }

    @JvmStatic
    @Composable
    fun resourceString(id: Int): String {
        // Read so the string is resolved again when the configuration changes.
        LocalConfiguration.current
        // Resources are read from the composition's current context, so this must be called from
        // inside a composable.
        return LocalContext.current.resources.getString(id)
    }

    @JvmStatic
    fun isValidValue(value: String): Boolean {
        // Uses matches() rather than find(), so the whole string must fit valuePattern; a match on
        // a substring alone returns false.
        return InputPatterns.valuePattern.matcher(value).matches()
    }

    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        // A fraction of 0 returns start and 1 returns stop. The fraction is not clamped, so values
        // outside 0..1 extrapolate. Example: lerp(10, 20, 0.25) = 0.25*20 + 0.75*10 = 12.5.
        return fraction * stop + (1.0f - fraction) * start
    }

    @JvmStatic
    fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
        // The fraction comes first here, unlike lerp. Only the scaled difference is rounded, half
        // up, before it is added to start. Example: lerpInt(0.5f, 0, 3) scales 3 to 1.5, which
        // rounds to 2, so it returns 2.
        return start + Math.round((stop - start).toDouble() * fraction).toInt()
    }

    @JvmStatic
    fun interpolate(start: Float, stop: Float, fraction: Float): Float {
        // Uses the same formula and argument order as lerp and gives the same results.
        return fraction * stop + (1 - fraction) * start
    }

    @JvmStatic
    @Throws(IOException::class)
    fun String.toJsonObjectMap(): HashMap<String, Any?> {
        // Top-level JSON objects become a HashMap, and nested objects and arrays become maps and
        // lists through toMap and unwrapJson. A parse failure is wrapped so that callers handle
        // only IOException. Input that is not a JSON object, such as an array literal, also fails
        // here.
        try {
            val json = JSONObject(this)
            return json.toMap()
        } catch (e: JSONException) {
            throw IOException(e)
        }
    }

    @JvmStatic
    fun refreshIconState(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?) {
        val drawable = button.drawable
        // The icon is changed only for a stateful tint on an existing drawable; a null or
        // single-colour tint leaves the icon untouched.
        if (button.drawable != null && tint != null && tint.isStateful) {
            val layoutState = layout.drawableState
            val buttonState = button.drawableState
            val length = layoutState.size
            // The layout's states come first and copyOf pads the array with zeros, which the
            // arraycopy then fills with the button's states. The chosen colour therefore reflects
            // both states together, for example the layout focused and the button checked.
            val mergedState = layoutState.copyOf(layoutState.size + buttonState.size)
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
            val color = tint.getColorForState(mergedState, tint.defaultColor)
            // The drawable is mutated before tinting so that its tint does not spread to other
            // drawables that share state loaded from the same resource. The single colour picked
            // for the merged state is then applied as a non-stateful list.
            val mutated = drawable.mutate()
            DrawableCompat.setTintList(mutated, ColorStateList.valueOf(color))
            button.setImageDrawable(mutated)
        }
    }

    @JvmStatic
    @Composable
    fun rememberController(vararg navigators: Navigator<*>): NavHostController {
        val context = LocalContext.current
        // The navigators are the remember keys, so passing a different set creates a new
        // controller. The saver stores the controller's state in a Bundle, and on restore it
        // builds a fresh controller through createController before loading that Bundle into it.
        val controller = rememberSaveable(
            *navigators,
            saver = Saver<NavHostController, Bundle>(
                save = { it.saveState() },
                restore = { createController(context).apply { restoreState(it) } },
            ),
        ) {
            createController(context)
        }
        // This runs on every composition, so the given navigators are added to both newly created
        // and restored controllers, on top of the three that createController registers.
        for (navigator in navigators) {
            controller.navigatorProvider.addNavigator(navigator)
        }
        return controller
    }

    @JvmStatic
    fun resolve(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        // With resolveRefs true, an attribute that points at another resource is followed to its
        // final value. The method returns null only when the theme does not define the attribute.
        if (context.theme.resolveAttribute(attr, value, true)) {
            return value
        }
        return null
    }

    @JvmStatic
    fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
        val value = resolve(context, attr)
        // Only a value of boolean type counts, with any nonzero data read as true. A missing
        // attribute or a value of another type, such as a reference or an int, returns
        // defaultValue.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0
        }
        return defaultValue
    }

    @JvmStatic
    fun resolveOrThrow(attr: Int, context: Context, componentName: String): TypedValue {
        val value = resolve(context, attr)
        if (value == null) {
            // The message names the component and the attribute's resource name. getResourceName
            // throws Resources.NotFoundException if attr is not a known resource id.
            throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName,
                    context.resources.getResourceName(attr)
                )
            )
        }
        return value
    }

    @JvmStatic
    @Throws(IOException::class)
    fun Any?.toJsonString(): String {
        // Top-level scalars are written directly without a JSONStringer. A null receiver gives the
        // literal text null, and strings are quoted and escaped by JSONObject.quote.
        if (this == null) {
            return "null"
        }
        if (this is String) {
            return JSONObject.quote(this)
        }
        if (this is Number) {
            try {
                // numberToString throws JSONException for NaN or infinite values, and this is
                // rethrown as IOException.
                return JSONObject.numberToString(this)
            } catch (e: JSONException) {
                throw IOException("Could not serialize number", e)
            }
        }
        if (this is Boolean) {
            return if (this) "true" else "false"
        }
        // Maps, collections and any other values go through writeJsonValue, and any JSONException
        // from the stringer becomes an IOException.
        try {
            val stringer = JSONStringer()
            writeJsonValue(this, stringer)
            return stringer.toString()
        } catch (e: JSONException) {
            throw IOException("Failed to serialize JSON", e)
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun writeJsonValue(value: Any?, stringer: JSONStringer) {
        // Map and Collection are checked before the fallback, so nested containers are written in
        // the order they iterate. Example: mapOf("a" to listOf(1, 2)) produces {"a":[1,2]}.
        when (value) {
            is Map<*, *> -> {
                stringer.`object`()
                for ((k, v) in value.entries) {
                    // Every map key is cast to String, so a key of any other type throws
                    // ClassCastException, which is not turned into a JSONException.
                    stringer.key(k as String)
                    writeJsonValue(v, stringer)
                }
                stringer.endObject()
            }
            is Collection<*> -> {
                stringer.array()
                for (item in value) {
                    writeJsonValue(item, stringer)
                }
                stringer.endArray()
            }
            else -> {
                // All other values, null included, are handed to JSONStringer.value, which decides
                // how to write them or rejects them.
                stringer.value(value)
            }
        }
    }

    @JvmStatic
    fun View.setBackDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
        // Stores the owner as a tag on this view under the back-pressed-dispatcher-owner id; a
        // later call replaces the earlier value.
        setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
    }

    @JvmStatic
    fun setIconClickable(button: CheckableImageButton, listener: View.OnLongClickListener?) {
        // Only the presence of listeners is checked; the long-click listener is not attached here.
        // The icon can take focus if it has click listeners or a long-click listener is given, but
        // only click listeners make it clickable and pressable. Accessibility importance follows
        // focusability, so an icon with neither kind of listener is hidden from accessibility
        // services.
        val hasOnClickListeners = button.hasOnClickListeners()
        val hasLongClickListener = listener != null
        val focusable = hasOnClickListeners || hasLongClickListener
        button.isFocusable = focusable
        button.isClickable = hasOnClickListeners
        button.setPressable(hasOnClickListeners)
        button.isLongClickable = hasLongClickListener
        button.importantForAccessibility =
            if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    @JvmStatic
    fun applySynthesis(
        synthesis: FontSynthesis,
        typeface: Any,
        font: Font,
        requestedWeight: FontWeight,
        requestedStyle: FontStyle,
    ): Any {
        // Values that are not platform Typeface objects are returned unchanged.
        if (typeface !is Typeface) {
            return typeface
        }
        val boldWeight = FontWeight.W600
        // Bolding is synthesized only when the requested weight is W600 or heavier, the font
        // itself is lighter than 600, and the two weights differ. Example: a W400 font requested
        // at W700 with FontSynthesis.All is made bold, while a W600 font requested at W800 is not.
        val synthesizeWeight = (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Weight) &&
            font.weight != requestedWeight &&
            requestedWeight >= boldWeight &&
            font.weight.weight < boldWeight.weight
        // Style is synthesized whenever the requested style differs from the font's, which covers
        // both adding italic and removing it.
        val synthesizeStyle = (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Style) &&
            requestedStyle != font.style
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface
        }
        // Below API 28 only the four Typeface styles can be chosen, so any synthesized weight
        // becomes plain BOLD. From API 28 the exact numeric weight is passed on. Example: a W400
        // upright font requested as W700 italic gives BOLD_ITALIC on API 26, and weight 700 with
        // italic true on API 30.
        return if (Build.VERSION.SDK_INT < 28) {
            val italic = synthesizeStyle && requestedStyle == FontStyle.Italic
            val style = if (italic && synthesizeWeight) {
                Typeface.BOLD_ITALIC
            } else if (synthesizeWeight) {
                Typeface.BOLD
            } else if (italic) {
                Typeface.ITALIC
            } else {
                Typeface.NORMAL
            }
            Typeface.create(typeface, style)
        } else {
            val weight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
            // When style is not synthesized the font keeps its own italic flag, so synthesizing
            // weight alone does not change slant.
            val italic = if (synthesizeStyle) requestedStyle == FontStyle.Italic else font.style == FontStyle.Italic
            TypefaceApi28Helper.create(typeface, weight, italic)
        }
    }

    @JvmStatic
    fun Selection.toConfirmationOption(
        configuration: CheckoutConfiguration,
        linkConfig: LinkConfig?,
    ): ConfirmationOption? {
        // Branches are tested in order, so a selection that matches more than one type takes the
        // first matching branch. The result is null when something the selection needs is missing:
        // an unknown custom method id, a null linkConfig for both link branches, or no wallet in
        // the configuration.
        return when (this) {
            is SavedSelection -> SavedOption(paymentMethod, options, false)
            is ExternalSelection -> ExternalOption(type, billingDetails)
            is CustomSelection -> {
                val selectedId = id
                // The custom method is found by id in the configuration; when no definition has
                // that id, the method returns null instead of an option.
                val definition = configuration.customMethods.firstOrNull { it.id == selectedId }
                if (definition != null) CustomOption(definition, billingDetails) else null
            }
            is GenericNewSelection -> {
                val options = methodOptions
                val reference = savedReference
                // A generic new selection with a saved reference is confirmed as that saved
                // payment method. Its params and extras are dropped, and only its method options
                // are kept.
                if (reference != null) {
                    SavedOption(reference.paymentMethod, options, false)
                } else {
                    NewOption(params, options, extras, reuseRequest == SaveRequest.RequestReuse)
                }
            }
            is LinkInlineSelection -> {
                if (linkConfig != null) {
                    // Maps each SaveRequest one-to-one onto the matching SaveChoice; the when
                    // covers all three values with no fallback.
                    val choice = when (reuseRequest) {
                        SaveRequest.RequestReuse -> SaveChoice.RequestedReuse
                        SaveRequest.RequestNoReuse -> SaveChoice.RequestedNoReuse
                        SaveRequest.NoRequest -> SaveChoice.NoRequest
                    }
                    LinkInlineOption(params, methodOptions, extras, choice, linkConfig, input)
                } else {
                    null
                }
            }
            is NewSelection -> {
                // Params whose type code is the BacsDebit code get a BacsOption, which keeps no
                // extras or reuse flag. All other types go to NewOption, and reuse is requested
                // only for SaveRequest.RequestReuse.
                if (createParams().typeCode == MethodType.BacsDebit.code) {
                    BacsOption(createParams(), options())
                } else {
                    NewOption(createParams(), options(), extraParams(), saveRequest() == SaveRequest.RequestReuse)
                }
            }
            is WalletSelection -> {
                val wallet = configuration.wallet
                if (wallet != null) {
                    // The billing collection setting comes from the checkout configuration.
                    // Environment, country, currency, amount and label come from its wallet
                    // settings, and merchant name and button type come from the configuration
                    // itself.
                    val billingConfig = BillingConfig(configuration.billingCollection)
                    WalletOption(
                        WalletConfig(
                            wallet.environment,
                            configuration.merchantName,
                            wallet.countryCode,
                            wallet.currencyCode,
                            wallet.amount,
                            wallet.label,
                            configuration.buttonType,
                            billingConfig,
                        )
                    )
                } else {
                    null
                }
            }
            is LinkSelection -> {
                if (linkConfig != null) {
                    val linkAccount = account
                    // A known account starts the link flow with ExistingAccountLaunch, and without
                    // one it falls back to DefaultLaunch.
                    val launchMode: LaunchMode =
                        if (linkAccount != null) ExistingAccountLaunch(linkAccount) else DefaultLaunch
                    LinkOption(linkConfig, launchMode, isExpress)
                } else {
                    null
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun unwrapJson(value: Any?): Any? {
        // Turns org.json containers into plain Kotlin values recursively. Objects become HashMaps,
        // arrays become Lists in index order, and the JSONObject.NULL sentinel becomes a real
        // null. Strings, numbers and booleans pass through unchanged.
        return when (value) {
            is JSONObject -> value.toMap()
            is JSONArray -> (0 until value.length()).map { index -> unwrapJson(value[index]) }
            JSONObject.NULL -> null
            else -> value
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun JSONObject.toMap() = HashMap<String, Any?>(length()).also { map ->
        val keys = keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = unwrapJson(get(key))
        }
    }

    @JvmStatic
    fun modeForIndex(index: Int): Int {
        // Returns index + 1 for indexes 0, 1 and 2 and returns 1 for anything else. Example: index
        // 2 gives 3, while index 5 or -1 gives 1.
        val modes = intArrayOf(1, 2, 3)
        for (mode in modes) {
            if (mode - 1 == index) {
                return mode
            }
        }
        return 1
    }

    @JvmStatic
    @Composable
    fun PromoCodeRow(modifier: Modifier, code: String, title: String, onDeleteClicked: () -> Unit) {
        // The title sits above a row in which the code takes all remaining width on a shaded
        // rounded background, followed by a 24 dp delete icon that calls onDeleteClicked.
        Column(modifier) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = currentTypography().body.medium.regular,
            )
            Spacer(Modifier.height(currentSpacing().extraSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = code,
                    modifier = Modifier
                        .weight(1f)
                        .background(currentColors().surface.secondary, RoundedCornerShape(4))
                        .padding(horizontal = currentSpacing().small, vertical = currentSpacing().extraSmall),
                    style = currentTypography().body.medium.regular,
                )
                Spacer(Modifier.width(currentSpacing().small))
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = "Remove PromoCode Button",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = onDeleteClicked,
                        ),
                    tint = currentColors().icon.primary,
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun BecsMandateText(element: BecsMandateElement, modifier: Modifier) {
        val merchantName = element.merchantName
        // A null merchant name is replaced with an empty string before it goes into the mandate
        // template, and the result is rendered as HTML text.
        HtmlText(
            html = stringResource(R.string.stripe_au_becs_mandate, merchantName ?: ""),
            modifier = modifier,
            color = paymentsColors().subtitle,
            style = MaterialTheme.typography.body2,
        )
    }

    @JvmStatic
    @Composable
    fun CardOwnerCard(cardOwner: String, cardIndex: Int) {
        // Wraps CardOwnerContent in a full-width elevated card with rounded corners and the
        // palette's card background.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6),
            backgroundColor = Palette.cardBackground,
            elevation = 8.dp,
        ) {
            CardOwnerContent(cardOwner, cardIndex)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun DatePickerPopup(
        onDismissRequest: () -> Unit,
        date: LocalDate?,
        selectableDateSelector: SelectableDateSelector,
        onDateSelected: (LocalDate) -> Unit,
    ) {
        // Starts on the given date, or the selector's initial date, at midnight UTC, as the picker
        // expects.
        val state = rememberDatePickerState(
            initialSelectedDateMillis = (date ?: selectableDateSelector.initialDate).toDateTimeAtStartOfDay(DateTimeZone.UTC).millis,
            selectableDates = selectableDateSelector,
        )
        // Keyed on date, this effect runs on the first composition and again only when date
        // changes. It moves the already remembered picker state to the new date, which the initial
        // value passed above cannot do once that state exists. A null date falls back to the
        // selector's initial date.
        LaunchedEffect(date) {
            state.selectedDateMillis = (date ?: selectableDateSelector.initialDate).toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
        }
        // These colours apply to the picker's text-entry mode and are passed to it through
        // dateTextFieldColors below.
        val textFieldColors = TextFieldDefaults.colors(
            focusedTextColor = currentColors().text.primary,
            unfocusedTextColor = currentColors().text.primary,
            focusedContainerColor = currentColors().surface.primary,
            unfocusedContainerColor = currentColors().surface.primary,
            cursorColor = currentColors().surface.accent,
            focusedIndicatorColor = currentColors().surface.accent,
            unfocusedIndicatorColor = currentColors().border.focused,
            focusedLabelColor = currentColors().surface.accent,
            unfocusedLabelColor = currentColors().border.focused,
        )
        val colors = DatePickerDefaults.colors(
            containerColor = currentColors().surface.primary,
            titleContentColor = currentColors().surface.accent,
            headlineContentColor = currentColors().surface.accent,
            weekdayContentColor = currentColors().surface.accent,
            subheadContentColor = currentColors().surface.accent,
            selectedDayContainerColor = currentColors().surface.accent,
            todayDateBorderColor = currentColors().surface.accent,
            dateTextFieldColors = textFieldColors,
        )
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = {
                    state.selectedDateMillis?.let { onDateSelected(LocalDate(it, DateTimeZone.UTC)) }
                    onDismissRequest()
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissRequest) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            colors = colors,
        ) {
            DatePicker(state = state, colors = colors)
        }
    }

    @JvmStatic
    fun unitScale(): ScaleFactors {
        // Returns an identity scale with both factors equal to 1.
        return ScaleFactors(1.0f, 1.0f)
    }

    @JvmStatic
    @Composable
    fun PaymentMethodRow(
        isEnabled: Boolean,
        isSelected: Boolean,
        iconRes: Int,
        iconUrl: String?,
        imageLoader: RemoteImageLoader,
        title: String,
        subtitle: String?,
        promoText: String?,
        iconRequiresTinting: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        trailingContent: (@Composable RowScope.() -> Unit)?,
        rowStyle: RowStyle?,
    ) {
        // Forwards to PaymentRowButton with an icon slot that draws PaymentMethodIcon. The two
        // false flags and the null argument are passed unchanged on every call.
        PaymentRowButton(
            isEnabled,
            isSelected,
            false,
            false,
            { PaymentMethodIcon(iconRes, iconUrl, imageLoader, iconRequiresTinting, Modifier) },
            title,
            subtitle,
            promoText,
            onClick,
            null,
            modifier,
            rowStyle,
            trailingContent,
        )
    }

    @JvmStatic
    @Composable
    fun NewPaymentMethodRow(
        isEnabled: Boolean,
        isSelected: Boolean,
        displayablePaymentMethod: DisplayableMethod,
        imageLoader: RemoteImageLoader,
        modifier: Modifier = Modifier,
        trailingContent: (@Composable RowScope.() -> Unit)? = null,
        rowStyle: RowStyle?,
    ) {
        // When dark icons are in use, the dark URL is preferred and the light URL is the fallback;
        // otherwise only the light URL is used, even if it is null.
        val iconUrl = if (useDarkIcons()) {
            displayablePaymentMethod.darkIconUrl ?: displayablePaymentMethod.lightIconUrl
        } else {
            displayablePaymentMethod.lightIconUrl
        }
        val iconRes = displayablePaymentMethod.iconResource
        val title = resolveText(displayablePaymentMethod.displayName)
        val subtitle = displayablePaymentMethod.subtitle?.let { resolveText(it) }
        PaymentMethodRow(
            isEnabled,
            isSelected,
            iconRes,
            iconUrl,
            imageLoader,
            title,
            subtitle,
            displayablePaymentMethod.promoText,
            displayablePaymentMethod.iconRequiresTinting,
            { displayablePaymentMethod.onClick() },
            modifier.testTag("TEST_TAG_NEW_PAYMENT_METHOD_ROW_BUTTON_" + displayablePaymentMethod.code),
            trailingContent,
            rowStyle,
        )
    }

    @JvmStatic
    fun nodeFromJson(data: Any?, priority: Node): Node {
        var value = data
        var nodePriority = priority
        try {
            // A map may wrap its content. .priority replaces the given priority, and .value, if
            // present, replaces the map with the wrapped value. Example: {".value": "hi",
            // ".priority": p} becomes StringNode("hi", parsed p).
            if (value is Map<*, *>) {
                if (value.containsKey(".priority")) {
                    nodePriority = PriorityParser.parse(value[".priority"])
                }
                if (value.containsKey(".value")) {
                    value = value[".value"]
                }
            }
            // The checks run in this order: null gives EmptyNode.EMPTY, String gives StringNode,
            // Long gives LongNode, Int is widened to LongNode, Double gives DoubleNode and Boolean
            // gives BooleanNode. A Float or any other non-container type reaches the
            // NodeParseException below.
            if (value == null) {
                return EmptyNode.EMPTY
            }
            if (value is String) {
                return StringNode(value, nodePriority)
            }
            if (value is Long) {
                return LongNode(value, nodePriority)
            }
            if (value is Int) {
                return LongNode(value.toLong(), nodePriority)
            }
            if (value is Double) {
                return DoubleNode(value, nodePriority)
            }
            if (value is Boolean) {
                return BooleanNode(value, nodePriority)
            }
            if (value !is Map<*, *> && value !is List<*>) {
                throw NodeParseException("Failed to parse node with class " + value.javaClass.toString())
            }
            val children: HashMap<ChildKey, Node>
            if (value is Map<*, *>) {
                // A map containing .sv is kept whole as a DeferredValueNode and its other keys are
                // not parsed as children.
                if (value.containsKey(".sv")) {
                    return DeferredValueNode(value, nodePriority)
                }
                children = HashMap(value.size)
                @Suppress("UNCHECKED_CAST")
                for (key in value.keys as Set<String>) {
                    // Keys that start with a dot are metadata and are skipped. Each child is
                    // parsed with an empty priority, so only a child's own .priority gives it one,
                    // and empty children are left out.
                    if (!key.startsWith(".")) {
                        val child = nodeFromJson(value[key], EmptyNode.EMPTY)
                        if (!child.isEmpty) {
                            children[ChildKey.fromString(key)] = child
                        }
                    }
                }
            } else {
                val list = value as List<*>
                children = HashMap(list.size)
                // List entries are keyed by their index as a string. Empty entries are dropped
                // without renumbering. Example: ["x", null, true] keeps children "0" and "2".
                for (index in list.indices) {
                    val key = "" + index
                    val child = nodeFromJson(list[index], EmptyNode.EMPTY)
                    if (!child.isEmpty) {
                        children[ChildKey.fromString(key)] = child
                    }
                }
            }
            // A container whose children are all empty, or that has none, collapses to
            // EmptyNode.EMPTY, with its priority dropped.
            if (children.isEmpty()) {
                return EmptyNode.EMPTY
            }
            val comparator = ChildrenNode.KEY_COMPARATOR
            // Small maps are kept in an array, larger ones in a tree.
            val sortedChildren = if (children.size < 25) {
                ArrayBackedMap.build(ArrayList(children.keys), children, comparator)
            } else {
                TreeBackedMap.build(ArrayList(children.keys), children, comparator)
            }
            return ChildrenNode(sortedChildren, nodePriority)
        } catch (e: ClassCastException) {
            throw NodeParseException("Failed to parse node", e)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun RedeemVoucherForm(
        modifier: Modifier,
        vouchers: FrozenMap,
        voucherCode: String,
        selectCardState: SelectCardState?,
        otherCardDataState: OtherCardDataState,
        onEvent: (RedeemVoucherAction) -> Unit = {},
    ) {
        // The text field sends CodeChanged on every edit and shows only the voucherCode passed in,
        // so the caller must feed each change back. The keyboard Done action and the search button
        // both clear focus and send Search with the current code.
        Column(modifier) {
            Text(
                text = stringResource(R.string.redeem_voucher_code_label_add),
                modifier = Modifier.fillMaxWidth(),
                style = currentTypography().title.small.bold,
            )
            Spacer(Modifier.height(currentSpacing().small))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val focusManager = LocalFocusManager.current
                OutlinedTextField(
                    value = voucherCode,
                    onValueChange = { onEvent(RedeemVoucherAction.CodeChanged(it)) },
                    modifier = Modifier.weight(1f),
                    label = VoucherComposables.codeLabel,
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        onEvent(RedeemVoucherAction.Search(voucherCode))
                    }),
                    singleLine = true,
                )
                Spacer(Modifier.width(currentSpacing().small))
                PrimaryButton(
                    text = stringResource(R.string.redeem_voucher_code_button_search),
                    enabled = voucherCode.isNotEmpty() && voucherCode.length > 10,
                    onClick = {
                        focusManager.clearFocus()
                        onEvent(RedeemVoucherAction.Search(voucherCode))
                    },
                )
            }
            if (!vouchers.isEmpty()) {
                Spacer(Modifier.height(currentSpacing().medium))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(currentSpacing().large),
                ) {
                    // Every voucher key is cast to VoucherKey and every value to VoucherEntry, so
                    // an entry of another type throws ClassCastException. Each row's delete sends
                    // RemoveVoucher with that row's code.
                    for (entry in vouchers.entries) {
                        val code = (entry.key as VoucherKey).code
                        val voucherEntry = entry.value as VoucherEntry
                        PromoCodeRow(
                            Modifier.fillMaxWidth(),
                            code,
                            voucherEntry.voucher.title,
                            { onEvent(RedeemVoucherAction.RemoveVoucher(code)) },
                        )
                    }
                }
            }
        }
        // The sheet state is created on every composition, whether or not the sheet is shown, so
        // the same state object is used each time the select-card sheet appears again.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The card sheet is shown only while selectCardState is not null. Selecting a card,
        // confirming, adding a card and dismissing each turn into their own RedeemVoucherAction.
        if (selectCardState != null) {
            SelectCardSheet(
                selectCardState,
                sheetState,
                { onEvent(RedeemVoucherAction.SelectCard(it)) },
                { onEvent(RedeemVoucherAction.ConfirmCard) },
                { onEvent(RedeemVoucherAction.AddCard) },
                { onEvent(RedeemVoucherAction.DismissCardSheet) },
            )
        }
        // The other-card sheet is shown for every step except HiddenStep. Its number and name
        // edits, confirm, back and dismiss each send their own action.
        if (otherCardDataState.step !is HiddenStep) {
            OtherCardDataSheet(
                otherCardDataState,
                { onEvent(RedeemVoucherAction.OtherCardNumberChanged(it)) },
                { onEvent(RedeemVoucherAction.OtherCardNameChanged(it)) },
                { onEvent(RedeemVoucherAction.OtherCardConfirm) },
                { onEvent(RedeemVoucherAction.OtherCardBack) },
                { onEvent(RedeemVoucherAction.OtherCardDismiss) },
            )
        }
    }

    @JvmStatic
    @Composable
    fun CardOption(item: UserCard, modifier: Modifier, selected: Boolean, onClick: () -> Unit) {
        // The whole rounded row is the touch target. The border and background switch between the
        // selected and unselected theme colours, and the modifiers are applied in order: clip,
        // border, background, then the click area inside the padding.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .border(
                    1.5.dp,
                    if (selected) AppTheme.colors.border.selected else AppTheme.colors.border.unselected,
                    RoundedCornerShape(4.dp),
                )
                .background(
                    if (selected) AppTheme.colors.surface.secondary else AppTheme.colors.surface.primary,
                    RoundedCornerShape(4.dp),
                )
                .clickable { onClick() }
                .padding(horizontal = currentSpacing().small, vertical = currentSpacing().medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The radio button only shows the state: it has no click handler and is disabled, so
            // taps reach the row's clickable instead.
            RadioButton(
                selected = selected,
                onClick = null,
                enabled = false,
                colors = RadioButtonDefaults.colors(
                    selectedColor = currentColors().surface.accent,
                    unselectedColor = currentColors().surface.accent,
                ),
            )
            Spacer(Modifier.width(currentSpacing().small))
            // The format string receives the card's display number first and its label second.
            val format = stringResource(R.string.redeem_voucher_code_sheet_select_card_label_item)
            Text(
                text = String.format(format, item.displayNumber(), item.label),
                modifier = Modifier.weight(1f),
                style = currentTypography().body.medium.regular,
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun SelectCardSheet(
        state: SelectCardState,
        sheetState: SheetState,
        onCardSelected: (UserCard) -> Unit,
        onConfirm: () -> Unit,
        onAddCard: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Dismissing by drag or scrim tap calls onDismiss, and the content is laid out by
        // SelectCardContent with a plain Modifier.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = AppTheme.colors.surface.primary,
            scrimColor = Color(0x66000000),
            dragHandle = VoucherComposables.dragHandle,
        ) {
            SelectCardContent(state, Modifier, onCardSelected, onConfirm, onAddCard)
        }
    }

    @JvmStatic
    @Composable
    fun SelectCardContent(
        state: SelectCardState,
        modifier: Modifier,
        onCardSelected: (UserCard) -> Unit,
        onConfirm: () -> Unit,
        onAddCard: () -> Unit,
    ) {
        // The column scrolls so that long card lists fit in the sheet. The layout depends on
        // whether any cards exist: a card list with confirm and add buttons, or a message with
        // only an add button.
        Column(modifier.verticalScroll(rememberScrollState())) {
            if (state.cards.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.redeem_voucher_code_sheet_select_card_label_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.large.semiBold,
                )
                Spacer(Modifier.height(AppTheme.spacing.large))
                val cards = state.cards
                val selectedCard = state.selectedCard
                // A card counts as selected when it equals state.selectedCard. Spacers go between
                // cards but not after the last one.
                cards.forEachIndexed { index, card ->
                    CardOption(
                        card,
                        Modifier.fillMaxWidth(),
                        card == selectedCard,
                        { onCardSelected(card) },
                    )
                    if (index != cards.lastIndex) {
                        Spacer(Modifier.height(AppTheme.spacing.small))
                    }
                }
                Spacer(Modifier.height(AppTheme.spacing.large))
                // Confirm stays disabled until a card is selected.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.redeem_voucher_code_sheet_select_card_button_confirm_selection),
                    enabled = selectedCard != null,
                    onClick = { onConfirm() },
                )
                Spacer(Modifier.height(AppTheme.spacing.medium))
                HorizontalDivider(Modifier.fillMaxWidth())
                Spacer(Modifier.height(AppTheme.spacing.medium))
                // Add is always enabled, whether or not a card is selected, as in the empty branch.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.redeem_voucher_code_sheet_select_card_button_add),
                    enabled = true,
                    onClick = { onAddCard() },
                )
            } else {
                Text(
                    text = stringResource(R.string.redeem_voucher_code_sheet_no_card_label_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.large.semiBold,
                )
                Spacer(Modifier.height(AppTheme.spacing.medium))
                // With no cards only the add action is offered, under its own text resources.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.redeem_voucher_code_sheet_no_card_button_add),
                    enabled = true,
                    onClick = { onAddCard() },
                )
            }
            // A bottom spacer is added in both branches.
            Spacer(Modifier.height(AppTheme.spacing.large))
        }
    }

    @JvmStatic
    fun createController(context: Context): NavHostController {
        // Registers the graph navigator, with the provider passed in, along with the navigators
        // for composable and dialog destinations. rememberController uses this for both new and
        // restored controllers and then adds its own navigators on top.
        val controller = NavHostController(context)
        val provider = controller.navigatorProvider
        provider.addNavigator(ComposeNavGraphNavigator(provider))
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.navigatorProvider.addNavigator(DialogNavigator())
        return controller
    }

    @JvmStatic
    fun applyIconTint(
        layout: TextInputLayout,
        button: CheckableImageButton,
        tint: ColorStateList?,
        mode: PorterDuff.Mode?,
    ) {
        // Unlike refreshIconState, this always mutates an existing drawable. A non-stateful or
        // null tint is applied as it is, a stateful tint is reduced to one colour for the merged
        // layout and button state, and the tint mode is set only when one is given.
        var drawable = button.drawable
        if (drawable != null) {
            drawable = drawable.mutate()
            if (tint != null && tint.isStateful) {
                val layoutState = layout.drawableState
                val buttonState = button.drawableState
                val length = layoutState.size
                val mergedState = layoutState.copyOf(layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                DrawableCompat.setTintList(
                    drawable,
                    ColorStateList.valueOf(tint.getColorForState(mergedState, tint.defaultColor))
                )
            } else {
                DrawableCompat.setTintList(drawable, tint)
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode)
            }
        }
        // The image is set again only when mutate returned a different instance. When the button
        // has no drawable, both sides are null and nothing is set.
        if (button.drawable !== drawable) {
            button.setImageDrawable(drawable)
        }
    }

    @JvmStatic
    fun View.disposePooledCompositions() {
        // allViews covers this view and all its descendants. poolingHolder attaches an empty
        // holder to any visited view that has none, and each view's listeners are disposed from
        // last to first.
        for (child in allViews) {
            val listeners = poolingHolder(child).listeners
            for (index in listeners.lastIndex downTo 0) {
                (listeners[index] as PoolReleaseListener).view.disposeComposition()
            }
        }
    }

    @JvmStatic
    fun concat(vararg arrays: ByteArray?): ByteArray {
        try {
            val stream = ByteArrayOutputStream()
            // Null arrays are skipped, and the rest are joined in argument order. Example:
            // concat([1, 2], null, [3]) gives [1, 2, 3], and no arguments give an empty array.
            for (array in arrays) {
                if (array != null) {
                    stream.write(array)
                }
            }
            return stream.toByteArray()
        } catch (e: IOException) {
            // Any IOException from the stream is rethrown unchecked, with its message kept.
            throw IllegalStateException(e.message, e)
        }
    }

    @JvmStatic
    fun toScaleType(value: Int): ImageView.ScaleType {
        // Maps each listed integer to a scale type; 4, and any other value not listed, gives
        // CENTER.
        return when (value) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }

    @JvmStatic
    fun createEmojiConfig(context: Context): EmojiFontConfig? {
        // The helper type depends on the API level, at 28 and above or below. It is used only to
        // read the provider package's signatures further down.
        val helper: SignatureHelper =
            if (Build.VERSION.SDK_INT >= 28) SignatureHelperApi28(16) else SignatureHelper(16)
        val packageManager = context.packageManager
        // A null package manager throws a NullPointerException with this message before any query
        // runs.
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        // Only a provider from a system app is accepted.
        var info: ProviderInfo? = null
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            // Providers are checked in the order the query returns them; entries without provider
            // info or application info are skipped.
            val providerInfo = resolveInfo.providerInfo ?: continue
            val applicationInfo = providerInfo.applicationInfo
            if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                info = providerInfo
                break
            }
        }
        // The request uses the provider's authority and package, a fixed query string and the
        // package's signatures as one certificate set. If the package cannot be found, the error
        // is logged and no request is made.
        val request: FontRequest? = if (info != null) {
            try {
                val authority = info.authority
                val packageName = info.packageName
                val signatures = helper.signatures(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        // The result is null both when no system provider exists and when the certificate lookup
        // fails.
        return if (request != null) EmojiFontConfig(EmojiFontLoader(context, request)) else null
    }

    /** Approximates the cube root with a bit estimate refined by two Newton steps. */
    @JvmStatic
    fun fastCbrt(value: Float): Float {
        val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
        // Each line is one Newton step for a cube root, x minus (x − value/x²)/3. Example: an
        // estimate of 2.2 for value 8 moves to 2.2 − (2.2 − 8/4.84)/3 ≈ 2.018, and a second step
        // brings it closer to 2.
        val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
        return refined - (refined - value / (refined * refined)) * 0.33333334f
    }

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun AbstractPolymorphicSerializer<Any>.findSerializer(
        decoder: CompositeDecoder,
        klassName: String?,
    ): KSerializer<*> {
        // Looks up the subtype serializer registered for klassName with the decoder.
        // throwSubtypeNotRegistered always throws, so the method never returns null.
        val serializer = findPolymorphicSerializerOrNull(decoder, klassName) as KSerializer<*>?
        if (serializer == null) {
            throwSubtypeNotRegistered(klassName, baseClass)
        }
        return serializer
    }

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun AbstractPolymorphicSerializer<Any>.findSerializerForValue(encoder: Encoder, value: Any): KSerializer<*> {
        // The lookup uses the value's runtime class. When it fails, the error names the class's
        // simple name, or its full toString when there is no simple name, such as for an anonymous
        // class.
        val serializer = findPolymorphicSerializerOrNull(encoder, value) as KSerializer<*>?
        if (serializer == null) {
            val subClass = value::class
            val base = baseClass
            val simpleName = subClass.simpleName
            throwSubtypeNotRegistered(simpleName ?: subClass.toString(), base)
        }
        return serializer
    }

    @JvmStatic
    fun poolingHolder(view: View): PoolingListenerHolder {
        // Creates the holder on first use and stores it as a tag on the view, so later calls for
        // the same view return the same instance and its listeners.
        var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
        if (holder == null) {
            holder = PoolingListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        return holder
    }

}
}
