package app.card.ui

/** Function that ignores its argument and returns null. */
class EmptyLambda(private val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null

    companion object {
        /**
         * LEFT and RIGHT both return null for every argument.
         */
        val LEFT = EmptyLambda(0)
        val RIGHT = EmptyLambda(1)
    }
}
