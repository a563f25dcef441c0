/*
 * Replaces the longest key from a fixed table that starts at a given input index, appends its
 * value, and returns how many characters it consumed, or 0 when no key matches there.
 */
package text.escape

class LookupTranslator(lookupMap: List<Pair<String, String>>) :
    CharSequenceTranslator() {
    private val entries: LinkedHashMap<String, String> = LinkedHashMap()
    private val firstChars: LinkedHashSet<UShort>
    private val minLength: Int
    private val maxLength: Int

    /**
     * The first-character set and the shortest and longest key lengths are worked out once so
     * lookups can stop early. A repeated key keeps the later value, and an empty key throws at
     * key[0].
     */
    init {
        this.firstChars = LinkedHashSet()
        var shortest = Int.MAX_VALUE
        var longest = 0
        for ((key, value) in lookupMap) {
            this.entries[key] = value
            this.firstChars.add(key[0].code.toUShort())
            val length = key.length
            if (length < shortest) {
                shortest = length
            }
            if (length > longest) {
                longest = length
            }
        }
        this.minLength = shortest
        this.maxLength = longest
    }

    /**
     * With keys "a" and "ab" and input "abc" at index 0, "ab" is tried first and 2 is returned.
     * Near the end, the window shrinks to the remaining characters, and if that is shorter than
     * minLength the loop never runs.
     */
    override fun translate(index: Int, input: String, stringBuilder: StringBuilder): Int {
        if (firstChars.contains(input[index].code.toUShort())) {
            var substringCount = maxLength
            if (index + substringCount > input.length) {
                substringCount = input.length - index
            }
            val i = minLength
            while (substringCount >= i) {
                val sequence = input.subSequence(index, index + substringCount)
                val fromMap = entries[sequence.toString()]
                if (fromMap != null) {
                    stringBuilder.append(fromMap)
                    return sequence.length
                }
                if (substringCount == i) {
                    return 0
                }
                substringCount--
            }
        }
        return 0
    }
}
