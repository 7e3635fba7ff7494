/*
 * Collects service registrations in insertion order, by class, by fixed instance or by factory.
 * Each register call appends its Registration and returns it. build wraps the accumulated list in
 * a RegistrationSet.
 */
package unnamed

class RegistrationBuilder : ServiceRegistry {
    private val registrations = mutableListOf<Registration>()

    override fun build(): RegistrationSet {
        return RegistrationSet(registrations)
    }

    inline fun <reified T : Any> register(): Registration {
        return register(T::class.java)
    }

    override fun <T> register(c: Class<T>): Registration {
        return ClassRegistration(c).also(registrations::add)
    }

    override fun <T> register(value: T): Registration {
        return InstanceRegistration(value).also(registrations::add)
    }

    override fun <T> register(create: (ServiceProvider) -> T): Registration {
        return FactoryRegistration(create).also(registrations::add)
    }
}
