/*
 * Resolves a ProductType from its id by scanning every entry, returning Unknown when none matches.
 */
package app.checkout

object ProductTypeLookup{
    fun findById(id: String): ProductType {
        return ProductType.entries.find { it.id == id } ?: ProductType.Unknown
    }
}
