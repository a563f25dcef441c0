/*
 * Hands back the stored object, which may be null, on every resolve.
 */
package app.di

class InstanceBinding internal constructor(private var obj: Any?) : ServiceBinding() {
    override fun resolve(provider: ServiceProvider): Any? {
        return obj
    }
}
