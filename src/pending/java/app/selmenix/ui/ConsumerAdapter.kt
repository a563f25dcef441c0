/*
 * Adapts a one-argument function into a CardBrandListener: each onChanged call passes the brand to
 * the function, and hashCode matches the function's so hash-based collections agree with equals.
 */
package app.selmenix.ui

import app.brand.CardBrandListener
import app.elements.CardBrand

class ConsumerAdapter(
    val function: (CardBrand) -> Unit,
) : CardBrandListener {
    override fun onChanged(brand: CardBrand) {
        function(brand)
    }

    // Adapters wrapping the same function are equal.
    override fun equals(other: Any?): Boolean =
        other is ConsumerAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
