/*
 * Function that ignores its argument and returns null; NO_OP is one shared instance.
 */
package app.location.search

class NoOpFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
    companion object {
        val NO_OP = NoOpFunction()
    }
}
