/*
 * Inline wrapper over a code string; its Labeled label is the raw code.
 */
package app.checkout

@JvmInline
value class VoucherCode(val code: String)  : Labeled {
    override val label: String
        get() = code
}
