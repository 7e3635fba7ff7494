/*
 * Gives several names to three sharing modes. Each WhileSubscribed getter builds a new instance
 * per read, while Eagerly and Lazily return the library's singletons.
 */
package unnamed

import kotlinx.coroutines.flow.SharingStarted

// SharingStarted's companion: DEFAULT is WhileSubscribed with its default timeouts.
object SharingStrategies {
    /**
     * The default WhileSubscribed stops the upstream as soon as the last subscriber leaves and
     * never expires the replayed value.
     */
    val DEFAULT: SharingStarted get() = SharingStarted.WhileSubscribed()
    val defaultStrategy: SharingStarted get() = SharingStarted.WhileSubscribed()
    val instance: SharingStarted get() = SharingStarted.WhileSubscribed()
    val standard: SharingStarted get() = SharingStarted.WhileSubscribed()
    val preset: SharingStarted get() = SharingStarted.WhileSubscribed()
    val WhileSubscribed: SharingStarted get() = SharingStarted.WhileSubscribed()
    val Eagerly: SharingStarted get() = SharingStarted.Eagerly
    val eager: SharingStarted get() = SharingStarted.Eagerly
    /**
     * Without the JvmName, this getter and Eagerly's would both compile to getEagerly and clash on
     * the JVM.
     */
    @get:JvmName("getEagerlyStarted")
    val eagerly: SharingStarted get() = SharingStarted.Eagerly
    val lazily: SharingStarted get() = SharingStarted.Lazily
}

/**
 * Three more names for the same object, with no behavior of their own.
 */
typealias SharingModes = SharingStrategies
typealias SharingPolicy = SharingStrategies
typealias StartPolicy = SharingStrategies
