package app.imageload

/** An immutable collection of tags data for an image request. */
data class Tags(private val tags: Map<Class<*>, Any>) {
    companion object {
        /**
         * Shared instance holding no tags, used when a request sets none.
         */
        val EMPTY = Tags(emptyMap())
    }
}
