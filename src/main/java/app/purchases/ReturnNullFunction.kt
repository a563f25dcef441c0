/*
 * A function object that ignores its argument and always returns null.
 */
package app.purchases

internal object ReturnNullFunction: (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = null
}
