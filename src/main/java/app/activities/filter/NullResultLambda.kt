/*
 * A one-argument function that ignores its input and always returns null; the three shared
 * instances differ only by index.
 */
package app.activities.filter

class NullResultLambda(
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val first = NullResultLambda(0)

        val second = NullResultLambda(1)

        val third = NullResultLambda(2)
    }
}
