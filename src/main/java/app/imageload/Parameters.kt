package app.imageload

/** An immutable collection of parameters for an image request. */
data class Parameters(private val entries: Map<String, Any?>) : Iterable<Pair<String, Any?>> {

    companion object {
        /**
         * Shared instance with no entries, so requests without parameters can reuse one object.
         */
        val EMPTY = Parameters(emptyMap())
    }

    /** Return an iterator over the entries in this set. */
    override fun iterator(): Iterator<Pair<String, Any?>> {
        // The list is sized to the entry count, and the iterator walks this new list rather than
        // the map.
        return ArrayList<Pair<String, Any?>>(entries.size).apply {
            for ((key, value) in entries) {
                // Each value is added as is, null or not
                add(key to value)
            }
        }.iterator()
    }

}
