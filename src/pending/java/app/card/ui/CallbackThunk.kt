/*
 * Packs a variant code, a handler and a payload into a no-argument function, so a UI callback can
 * be built now and run later. invoke branches on the code and casts handler and payload to the
 * types that branch expects. Most branches wrap or derive a value and pass it to the handler,
 * while branches 5 and 7 compute and return a result. A handler or payload that does not match its
 * code fails with ClassCastException only when invoked.
 */
package app.card.ui

import android.content.Context
import app.card.model.CardInfo
import app.card.model.CardMember
import app.card.model.LinkedAccount
import app.card.model.PendingCardInvite
import app.cards.CardEntry
import app.excursions.domain.FilterOptions
import app.filter2.FilterStateHolder
import app.listing.ItemClick
import app.listing.ListItem
import app.options.SelectableOption
import app.serialization.SerializerLookup
import app.serialization.SerializerWrapper
import app.voucher.BuyGiftScreenState
import app.voucher.PersonalisationOff
import app.voucher.PersonalisationOn
import com.brainbehind.AlnoRio.R
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer

/** Deferred action; [variant] selects which one runs. */
class CallbackThunk(
    private val variant: Int,
    private val handler: Any?,
    private val payload: Any?,
) : Function0<Any?> {

    /**
     * Fixes the variant at 6, so the callback receives PersonalisationOn or PersonalisationOff
     * depending on the screen state's showPersonalisation flag.
     */
    constructor(payload: BuyGiftScreenState, callbackResult: (Any?) -> Unit) :
        this(6, callbackResult, payload)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                (handler as (Any?) -> Any?)(DeleteLinkClick(payload as LinkedAccount))
                Unit
            }
            1 -> {
                (handler as (Any?) -> Any?)(RevokeInviteClick(payload as PendingCardInvite))
                Unit
            }
            // The payload is a Context used only to resolve the copied-card-number message, so the
            // handler receives the localised string.
            2 -> {
                (handler as (Any?) -> Any?)(
                    (payload as Context).getString(R.string.my_cards_alert_copied_card_number)
                )
                Unit
            }
            3 -> {
                (handler as (Any?) -> Any?)(payload as CardEntry)
                Unit
            }
            4 -> {
                (handler as (Any?) -> Any?)((payload as SelectableOption).value)
                Unit
            }
            5 -> {
                // Reads the current values of both flows and derives the filter state from them.
                val flows = handler as Array<StateFlow<*>>
                val values = ArrayList<Any?>(2)
                // The handler must be an array of at least two flows, and only indices 0 and 1 are
                // read.
                for (i in 0 until 2) {
                    values.add(flows[i].value)
                }
                val args = values.toTypedArray()
                // Values are read at invoke time, not collected, so a later emission takes effect
                // only on another invoke.
                val options = args[0] as FilterOptions
                val reducers = args[1] as List<(FilterOptions) -> FilterOptions>
                (payload as FilterStateHolder).applyFilters(options, reducers)
            }
            6 -> {
                val callbackResult = handler as (Any?) -> Any?
                callbackResult(
                    if ((payload as BuyGiftScreenState).showPersonalisation) PersonalisationOn
                    else PersonalisationOff
                )
                Unit
            }
            7 -> {
                // The lookup's factory maps the payload class to a serializer. A result that is
                // null or not a KSerializer fails the cast; otherwise it is wrapped and returned.
                val serializer =
                    ((handler as SerializerLookup).factory as (KClass<*>) -> Any?)(
                        payload as KClass<*>
                    ) as KSerializer<*>
                SerializerWrapper(serializer)
            }
            8 -> {
                (handler as (Any?) -> Any?)(ItemClick(payload as ListItem))
                Unit
            }
            // Any code not matched by branches 0 to 9, including negative ones, falls to the last
            // branch, which expects a CardMember payload.
            9 -> {
                (handler as (Any?) -> Any?)((payload as CardInfo).value)
                Unit
            }
            else -> {
                (handler as (Any?) -> Any?)(payload as CardMember)
                Unit
            }
        }
    }
}
