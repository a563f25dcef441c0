package app.cart.list

// Content type of a cart row: rows carry no content type.
class CartItemKey : (Any?) -> Any? {

    override operator fun invoke(item: Any?): Any? {
        return null
    }


    companion object {

        /**
         * The class holds no state, so this one shared instance is enough.
         */
        val instance = CartItemKey()

    }


}
