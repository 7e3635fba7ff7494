/*
 * Exposes Koin's global context. Most accessors call GlobalContext.get(), which throws
 * IllegalStateException before Koin has been started, while koin reads through getOrNull and
 * writes by reflection.
 */
package unnamed

import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Koin's GlobalContext: koin is the started Koin, or null before the start. AppImpl sets it while
 * holding the lock on INSTANCE, as GlobalContext's own start does.
 */
object GlobalKoinContext {
    val INSTANCE: GlobalContext get() = GlobalContext

    /**
     * The setter writes GlobalContext's private _koin field by reflection; getDeclaredField throws
     * NoSuchFieldException when no field by that name exists.
     */
    var koin: Koin?
        get() = GlobalContext.getOrNull()
        set(value) {
            // GlobalContext keeps the started Koin in a private field; this is its register step.
            GlobalContext::class.java.getDeclaredField("_koin").apply { isAccessible = true }.set(GlobalContext, value)
        }
}

/** The default Koin context (KoinPlatformTools.defaultContext()). */
object KoinContextHolder {
    val defaultContext: GlobalContext get() = GlobalContext
}

object GlobalKoinHolder {
    val koin: Koin get() = GlobalContext.get()
}

/** The started Koin, as KoinComponent.getKoin() finds it. */
object KoinHolder {
    /**
     * All five methods return the same started Koin instance.
     */
    fun current(): Koin = GlobalContext.get()

    fun get(): Koin = GlobalContext.get()

    fun getKoin(): Koin = GlobalContext.get()

    fun koin(): Koin = GlobalContext.get()

    fun instance(): Koin = GlobalContext.get()
}

/**
 * koinOf asks the Android component through Koin's extension, while koin and get read the global
 * context.
 */
object KoinAccess {
    /** The Koin of an Android component (ComponentCallbacks.getKoin()). */
    fun koinOf(component: android.content.ComponentCallbacks): Koin = component.getKoin()

    fun koin(): Koin = GlobalContext.get()

    fun get(): Koin = GlobalContext.get()
}
