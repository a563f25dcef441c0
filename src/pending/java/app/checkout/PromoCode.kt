/*
 * A promo code that uses its code as its label and prints in a wrapped form; its companion splits
 * raw codes into groups for display.
 */
package app.checkout

data class PromoCode(val code: String) : Labeled {
    override val label: String?
        get() = code

    companion object {
        /**
         * Joins groups of four with dashes: "ABCDEFGH" gives "ABCD-EFGH" with no trailing dash,
         * and "" gives "".
         */
        fun formatWithDashes(code: String): String {
            //convert "AADWFG" to AADW-FG
            var red = code
            var out = ""
            do {
                val take = red.take(4)
                red = red.drop(4)
                if (take.isNotEmpty()) {
                    out += take
                }
                if (red.isNotEmpty()) {
                    out += "-"
                }
            } while (red.isNotEmpty())
            return out
        }

        fun String.toDisplayString() = "PromoCode(code=$this)"
    }

    override fun toString() = code.toDisplayString()
}
