/*
 * Calls the factory on the first resolve, then returns that cached instance on every later
 * resolve.
 */
package app.di

class FactoryBinding internal constructor(private val create: (ServiceProvider) -> Any) :
    ServiceBinding() {
    private var obj: Any? = null

    override fun resolve(provider: ServiceProvider): Any {
        val instance = obj ?: create(provider)
        obj = instance
        return instance
    }
}
