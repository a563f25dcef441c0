/*
 * Tries a fixed list of translators in constructor order at one input index and returns the count
 * consumed by the first that matches; 0 means none handled that position.
 */
package text.escape

class CompositeTranslator(vararg translators: CharSequenceTranslator) :
    CharSequenceTranslator() {
    private val translators: ArrayList<CharSequenceTranslator> = ArrayList()

    init {
        this.translators.addAll(translators)
    }

    override fun translate(index: Int, input: String, stringBuilder: StringBuilder): Int {
        for (translator in this.translators) {
            val consumed = translator.translate(index, input, stringBuilder)
            if (consumed != 0) {
                return consumed
            }
        }
        return 0
    }
}
