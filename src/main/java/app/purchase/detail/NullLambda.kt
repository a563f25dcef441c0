/*
 * A one-argument function object that ignores its input and always returns null; the companion
 * holds two shared instances.
 */
package app.purchase.detail

import kotlin.jvm.internal.Lambda

internal class NullLambda(
    arity: Int,
    private val variant: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = null

    companion object {
        val nullResult = NullLambda(1, 0)
        val nullResultAlt = NullLambda(1, 1)
    }
}
