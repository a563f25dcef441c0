package app.excursion.ui

import kotlin.jvm.internal.Lambda

// Shared one-argument lambdas; every kind maps its input to null.
internal class NullResultLambda(
    arity: Int,
    private val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Both kinds return null; kind only tells the two shared instances apart.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> null
        else -> null
    }

    companion object {
        val keyOf = NullResultLambda(1, kind = 0)
        val contentTypeOf = NullResultLambda(1, kind = 1)
    }
}
