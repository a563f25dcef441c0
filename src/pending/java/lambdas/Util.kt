/*
 * Holds inline helpers that are expanded at each call site. They build strings, run short
 * sequences of composer recording calls, compute capacities and arithmetic, and register paired
 * services. None keeps state between calls. Helpers that take a StringBuilder or ComposerImpl
 * change that object, so the order of calls on a shared builder or composer decides the result.
 * The file-level suppression lets these inline bodies reach members the compiler would otherwise
 * hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lambdas

import providers.Memoizer
import providers.Provider2
import di.AppComponent
import app.di2.DependencyProvider
import composition.ComposerUtils
import composition.ComposerImpl
import viewmodels.ExcursionViewModel
import auth.AccessTokenKey
import androidx.datastore.preferences.protobuf.m_2
import androidx.fragment.app.J_2
import androidx.recyclerview.widget.RecyclerView
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import modifier.ModifierCompanion
import modifier.Modifier2
import navigation.NavBackStackEntry
import navigation.InviteStatusCollector
import resources.StringResources
import app.di.ServiceRegistry
import animation.AnimatedScope
import spacing.CheckoutSpacer
import androidx.compose.foundation.layout.c_2
import java.util.Arrays
import kotlin.NoWhenBranchMatchedException
import kotlin.ranges.coerceAtLeast
import kotlin.collections.mapCapacity
import kotlin.collections.i

object Util {
    /**
     * Builds the message in the caller's builder and passes it to ComposerUtils.fail. The
     * NullPointerException that follows means this call never returns normally.
     */
    inline fun appendAllAndFail(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
        builder.append(value); builder.append(first); builder.append(second); builder.append(third)
        ComposerUtils.fail(builder.toString())
        throw NullPointerException()
    }

    /**
     * Adds the last three arguments to the value m_2.F gives for the first.
     */
    inline fun sumFour(first: Int, second: Int, third: Int, fourth: Int): Int = m_2.F(first) + second + third + fourth

    /**
     * The result is never below minimum: a computed capacity of 12 with minimum 16 gives 16.
     */
    inline fun coerceCapacity(iterable: Iterable<*>, minimum: Int): Int = mapCapacity(i(iterable)).coerceAtLeast(minimum)

    inline fun wrapFlow(component: AppComponent, index: Int): Provider2 = Memoizer.memoize(DependencyProvider(component, index))

    /**
     * The key is built from token alone.
     */
    inline fun createEntry(value: String, paramName: String, token: String): AccessTokenKey = AccessTokenKey(token)

    /**
     * Records the flag before the key, then returns whatever nextSlot gives.
     */
    inline fun applyAndGet(key: Int, composer: ComposerImpl, flag: Boolean): Any? { composer.recordBoolean(flag); composer.recordKey(key); return composer.nextSlot() }

    /**
     * For example, 5 with "a" and "b" gives "a5b".
     */
    inline fun concatWithInt(value: Int, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

    /**
     * The int goes after any text already in the builder, so "x" plus 3 and "y" returns "x3y" and
     * leaves the builder holding it.
     */
    inline fun prependInt(value: Int, suffix: String, builder: StringBuilder): String { builder.append(value); builder.append(suffix); return builder.toString() }

    /**
     * Records the key on one composer, reads the resource string through the other composer, then
     * records the flag.
     */
    inline fun readStringAt(composer: ComposerImpl, key: Int, resId: Int, resourceComposer: ComposerImpl, flag: Boolean): String { composer.recordKey(key); val text = StringResources.getString(resourceComposer, resId); composer.recordBoolean(flag); return text }

    inline fun appendViewName(view: RecyclerView, builder: StringBuilder): String { builder.append(view.B()); return builder.toString() }

    inline fun concatWithFragment(prefix: String, fragment: J_2, suffix: String): String = StringBuilder(prefix).append(fragment).append(suffix).toString()

    inline fun concat3(first: String, second: String, third: String): String = first + second + third

    inline fun appendChar(builder: StringBuilder, text: String, ch: Char): String { builder.append(text); builder.append(ch); return builder.toString() }

    /**
     * Only the first count arguments are used: with two args and count 3, the third is null, and a
     * negative count throws NegativeArraySizeException.
     */
    inline fun formatString(args: Array<Any?>, count: Int, format: String, name: String): String = String.format(format, *Arrays.copyOf(args, count))

    inline fun newBuilderWith(text: String): StringBuilder = StringBuilder().append(text)

    /**
     * Returns a new empty builder whatever the arguments are.
     */
    inline fun newCheckedBuilder(value: String, name: String): StringBuilder = StringBuilder()

    /**
     * Renders the spacer first, then returns the second modifier built from target and size.
     */
    inline fun padLayout(modifier: ModifierCompanion, spacerSize: Float, composer: ComposerImpl, target: ModifierCompanion, size: Float): Modifier2 {
        CheckoutSpacer.render(composer, c_2.f(modifier, spacerSize))
        return c_2.d(target, size)
    }

    /**
     * Returns the exception instead of throwing it, so the caller must throw it; the key is
     * recorded before the flag here.
     */
    inline fun noWhenBranch(key: Int, composer: ComposerImpl, flag: Boolean): NoWhenBranchMatchedException { composer.recordKey(key); composer.recordBoolean(flag); return NoWhenBranchMatchedException() }

    /**
     * Registers the first implementation–contract pair, then the second.
     */
    inline fun registerProvides(registry: ServiceRegistry, implementation: Class<*>, contract: Class<*>, otherImplementation: Class<*>, otherContract: Class<*>) {
        registry.register(implementation).provides(contract)
        registry.register(otherImplementation).provides(otherContract)
    }

    inline fun setThreeFlags(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean) { composer.recordBoolean(first); composer.recordBoolean(second); composer.recordBoolean(third) }

    /**
     * The URL goes into builder, but the function gets target, which may be a different object.
     */
    inline fun takeFromUrl(builder: HttpRequestBuilder, url: Url, function: (HttpRequestBuilder) -> Unit, target: HttpRequestBuilder) {
        builder.url.takeFrom(url)
        function(target)
    }

    inline fun checkNotNulls(number: Number, scope: AnimatedScope, scopeName: String, entry: NavBackStackEntry, entryName: String) { number.toInt() }

    /**
     * null passes silently; any other value throws ClassCastException.
     */
    inline fun throwIfNotNull(value: Any?) { if (value != null) throw ClassCastException() }

    /**
     * Same appends as appendAllAndFail, but it returns normally and leaves the text in the
     * builder.
     */
    inline fun appendAll(builder: StringBuilder, value: Int, first: String, second: String, third: String) { builder.append(value); builder.append(first); builder.append(second); builder.append(third) }

    /**
     * Skips to the group end before recording the key, then reports whether the view model
     * changed.
     */
    inline fun hasValue(composer: ComposerImpl, key: Int, viewModel: ExcursionViewModel): Boolean { composer.skipToGroupEnd(); composer.recordKey(key); return composer.changedObject(viewModel) }

    inline fun hasValueFlagged(composer: ComposerImpl, flag: Boolean, key: Int, collector: InviteStatusCollector): Boolean { composer.recordBoolean(flag); composer.recordKey(key); return composer.changedObject(collector) }

    /**
     * Integer division truncates, so 7, 3, 2 and 1 give 21 / 2 = 10, plus 1 = 11. A divisor of 0
     * throws ArithmeticException, and a large product wraps around in Int.
     */
    inline fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int = value * multiplier / divisor + offset
}
