/*
 * Converts a raw UI value into an event for callback, with kind choosing the event type and the
 * argument cast to match. Kind 0 forwards the filter unchanged, and kind 5 ignores its argument.
 */
package app.activities.filter

import app.content.ExcursionFilter
import org.joda.time.LocalDate

class SelectionAdapter(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(p1: Any) = when (kind) {
        0 -> {
            val newFilter = p1 as ExcursionFilter
            callback(newFilter)
        }
        1 -> {
            val mode = p1 as Int
            callback(FilterByVehicle(mode))
        }
        2 -> {
            val product = p1 as ShopProduct
            callback(CardTapped(product))
        }
        3 -> {
            val date = p1 as LocalDate
            // The date is copied into a new LocalDate before it is wrapped.
            callback(OnBirthdayChanged(LocalDate(date)))
        }
        4 -> {
            val text = p1 as String
            callback(OtherCardNumberChanged(text))
        }
        5 -> callback(AllFilter)
        6 -> {
            val voucher = p1 as CardPair
            callback(PurchaseClicked(voucher))
        }
        else -> {
            val text = p1 as String
            callback(DownloadClicked(text))
        }
    }
}
