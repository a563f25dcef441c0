/*
 * Base for bindings: each records the service types it provides, in insertion order and without
 * duplicates, and each subclass decides how resolve produces the object.
 */
package app.di

import java.lang.reflect.InvocationTargetException

abstract class ServiceBinding internal constructor() {
    private val mutableServices: MutableSet<Class<*>> = linkedSetOf()
    val services: Set<Class<*>>
        get() = mutableServices

    inline fun <reified TService : Any> provides(): ServiceBinding =
        provides(TService::class.java)

    /**
     * Returns this so calls chain, for example provides<A>().provides<B>().
     */
    fun <TService : Any> provides(c: Class<TService>): ServiceBinding {
        mutableServices.add(c)
        return this
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    abstract fun resolve(provider: ServiceProvider): Any?
}
