/*
 * A second multi-purpose callback: the kind fixed at construction picks how invoke reads its input
 * and five untyped slots. Branches wrap a payment-detail item in a composable block for a
 * callback, turn a chosen place into a selection while resetting visibility, focus and a list,
 * forward a socket hook with a nullable cause, and fill lazy lists for a shop screen and a card
 * registration screen. Three constructors fill the slots in different layouts, so the one used
 * must agree with the chosen kind's casts.
 */
package app.ui.form

import actions.SectionLambda
import address.SelectedPlace
import android.content.Context
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import composables.ItemLambda
import composition.ComposableBlock
import details.PaymentDetailsItem
import focus.FocusController
import geo.Coordinates
import io.ktor.client.engine.cio.Endpoint
import io.ktor.network.sockets.Connection
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import keys.ContentTypeLambda
import app.ui.lazy.ScopeBuilder
import app.registration.LazyItemContent
import app.registration.RegisterCardItem
import app.registration.RegisterCardScreenState
import runtime.MutableValue
import app.checkout.ShopScreenData
import shoplist.ItemTypeLambda
import shoplist.ShopItemLambda
import app.text.styles.LinkStyles

/**
 * Single-argument callback whose behaviour is selected by [kind]; the captured
 * values are interpreted differently for each kind.
 */
class WalletListContent : Function1<Any?, Any?> {
    /**
     * Values 0 to 3 select their own branches; the five-argument constructor fixes 4, and any
     * value outside 0 to 3 builds the registration list.
     */
    val kind: Int
    val arg1: Any?
    val target: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?

    constructor(
        styles: LinkStyles?,
        context: Context?,
        onEvent: Function1<*, *>?,
        onResult: Function2<*, *, *>?,
        state: RegisterCardScreenState?,
    ) {
        // This layout matches the registration branch: state in arg1, onEvent in target, context
        // in arg2, styles in arg3 and onResult in arg4.
        kind = 4
        arg1 = state
        target = onEvent
        arg2 = context
        arg3 = styles
        arg4 = onResult
    }

    constructor(target: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    constructor(
        target: Any?,
        function: Function0<*>?,
        function1: Function<*>?,
        function2: Function<*>?,
        function3: Function<*>?,
        kind: Int,
    ) {
        // Puts the Function0 in arg4 and the other functions in arg1 to arg3, the layout that
        // kinds 0 and 3 read, where arg4 is the dismiss callback or the fourth shop callback.
        this.kind = kind
        this.target = target
        arg4 = function
        arg1 = function1
        arg2 = function2
        arg3 = function3
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = input as PaymentDetailsItem
                val second = arg2 as Function1<*, *>
                val third = arg3 as Function1<*, *>
                val onDismiss = arg4 as Function0<*>
                val first = arg1 as Function1<*, *>
                // ItemLambda takes the item and onDismiss first, then arg1, arg2 and arg3; the
                // block goes to the target callback, and that callback's result is dropped.
                val content = ItemLambda(item, onDismiss, first, second, third)
                val block = ComposableBlock(true, -1353080795, content)
                (target as Function1<Any?, Any?>).invoke(block)
                Unit
            }
            1 -> {
                val place = input as Place
                val latLng = place.latLng
                // A place without coordinates is ignored entirely. Otherwise the SelectedPlace
                // uses the prediction's unstyled full text and is reported before any state is
                // reset.
                if (latLng != null) {
                    val coordinates = Coordinates(latLng.latitude, latLng.longitude)
                    val fullText = (arg1 as AutocompletePrediction).getFullText(null).toString()
                    val selection = SelectedPlace(coordinates, fullText)
                    (target as Function1<Any?, Any?>).invoke(selection)
                    val visibility = arg2 as MutableValue<Any?>
                    // Only the pair's first element changes: (true, x) becomes (false, x). Focus
                    // is then cleared and the list held in arg4 is emptied.
                    visibility.value = false to (visibility.value as Pair<*, *>).second
                    (arg3 as FocusController).clearFocus()
                    (arg4 as MutableValue<Any?>).value = emptyList<Any?>()
                }
                Unit
            }
            2 -> {
                // Input may be null; it is passed with the read and write channels, connection,
                // endpoint and socket address to Endpoint.n, whose result is returned.
                val cause = input as Throwable?
                val connection = arg2 as Connection
                val endpoint = arg3 as Endpoint
                Endpoint.n(
                    target as ByteReadChannel, arg1 as ByteWriteChannel, connection, endpoint,
                    arg4 as InetSocketAddress, cause
                )
            }
            3 -> {
                val scope = input as ScopeBuilder
                val screenData = target as ShopScreenData
                // The header section comes first, then one item per shop item; the contentType
                // lambda and ShopItemLambda share the items list, and ShopItemLambda takes arg4
                // before arg1 to arg3.
                scope.item(content = ComposableBlock(true, -386714427, SectionLambda(screenData, 17)))
                val items = screenData.items
                val size = items.size
                val contentType = ContentTypeLambda(4, ItemTypeLambda.INSTANCE, items)
                val second = arg2 as Function0<*>
                val third = arg3 as Function0<*>
                val fourth = arg4 as Function0<*>
                val first = arg1 as Function0<*>
                val content = ShopItemLambda(items, fourth, first, second, third)
                scope.items(size, null, contentType, ComposableBlock(true, -632812321, content))
                Unit
            }
            else -> {
                // Call order is item order: header, RegisterCardItem 2 to 4, LazyItemContent with
                // 1, item 5 only when expanded, items 6 to 8, LazyItemContent with 0, items 0 and
                // 1, then a footer.
                val scope = input as ScopeBuilder
                val state = arg1 as RegisterCardScreenState
                scope.item(content = ComposableBlock(true, 1124648389, SectionLambda(state, 23)))
                val onEvent = target as Function1<*, *>
                scope.item(content = ComposableBlock(true, -322713746, RegisterCardItem(2, onEvent, state)))
                scope.item(content = ComposableBlock(true, -1359724147, RegisterCardItem(3, onEvent, state)))
                scope.item(content = ComposableBlock(true, 1898232748, RegisterCardItem(4, onEvent, state)))
                val context = arg2 as Context
                scope.item(content = ComposableBlock(true, 861222347, LazyItemContent(state, context, onEvent, 1)))
                // Example: a collapsed state yields 12 items and an expanded one yields 13, since
                // item 5 is the only conditional entry.
                if (state.isExpanded()) {
                    scope.item(content = ComposableBlock(true, 1636108746, RegisterCardItem(5, onEvent, state)))
                }
                scope.item(content = ComposableBlock(true, -175788054, RegisterCardItem(6, onEvent, state)))
                scope.item(content = ComposableBlock(true, -1212798455, RegisterCardItem(7, onEvent, state)))
                scope.item(content = ComposableBlock(true, 2045158440, RegisterCardItem(8, onEvent, state)))
                scope.item(content = ComposableBlock(true, 1008148039, LazyItemContent(state, context, onEvent, 0)))
                scope.item(content = ComposableBlock(true, -28862362, RegisterCardItem(0, onEvent, state)))
                scope.item(content = ComposableBlock(true, -2034979220, RegisterCardItem(1, onEvent, state)))
                val styles = arg3 as LinkStyles
                val onResult = arg4 as Function2<*, *, *>
                val footer = ItemLambda(styles, context, onEvent, onResult, state)
                scope.item(content = ComposableBlock(true, 1222977675, footer))
                Unit
            }
        }
    }
}
