/*
 * Turns an integer index into a per-case result over a fixed element list. Several cases only read
 * elements[index] and return null, while others wrap the index in DraggableItem or pass the index
 * and element to cart key selectors.
 */
package app.ui

import app.cart2.CartItemKeySelector
import app.cart.ui.ItemFieldSelector

class IndexedItemLambda(
    val caseId: Int,
    val elements: List<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // The element is read only for its bounds check, so an out-of-range index throws before
        // null is returned.
        1, 2, 3, 6, 8, 9, 11, 13 -> {
            elements[(p1 as Number).toInt()]
            null
        }
        0 -> {
            val index = (p1 as Number).toInt()
            elements[index]
            DraggableItem(index)
        }
        // Here p1 is not an index: every element is called with it, and the result is Unit.
        4 -> elements.forEach { (it as Function1<Any?, Any?>).invoke(p1) }
        5 -> {
            val index = (p1 as Number).toInt()
            ItemFieldSelector.productLookup(index, elements[index])
        }
        7 -> {
            val index = (p1 as Number).toInt()
            ItemFieldSelector.renewalLookup(index, elements[index])
        }
        10 -> {
            val index = (p1 as Number).toInt()
            CartItemKeySelector.cartExtraKey(index, elements[index])
        }
        12 -> {
            val index = (p1 as Number).toInt()
            CartItemKeySelector.cartDiscountKey(index, elements[index])
        }
        14 -> {
            val index = (p1 as Number).toInt()
            CartItemKeySelector.cartProductKey(index, elements[index])
        }
        else -> {
            elements[(p1 as Number).toInt()]
            null
        }
    }
}
