/*
 * Collects bindings in registration order. Each register overload wraps its argument as a class,
 * factory or instance binding, stores it, and returns it so the caller can chain provides calls.
 * build then hands the whole list to a ServiceContainer.
 */
package app.di

class ServiceRegistry : ServiceRegistrar {
    private val registrations = mutableListOf<ServiceBinding>()

    inline fun <reified T : Any> register(): ServiceBinding {
        return register(T::class.java)
    }

    override fun <T : Any> register(c: Class<T>): ServiceBinding {
        val binding = ClassBinding(c)
        registrations.add(binding)
        return binding
    }

    override fun <T : Any> register(create: (ServiceProvider) -> T): ServiceBinding {
        val binding = FactoryBinding(create)
        registrations.add(binding)
        return binding
    }

    override fun <T> register(instance: T): ServiceBinding {
        val binding = InstanceBinding(instance)
        registrations.add(binding)
        return binding
    }

    override fun build(): ServiceContainer {
        return ServiceContainer(registrations)
    }
}
