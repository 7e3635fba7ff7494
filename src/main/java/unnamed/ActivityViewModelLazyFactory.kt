/*
 * Lets MainActivity act as its own Koin scope component. Every accessor casts this to MainActivity
 * or ComponentActivity, so implementing the interface on any other class fails with
 * ClassCastException on first use. Each service getter builds a KoinScopeResolver with its own
 * kind number and casts the result to the type it expects.
 */
package unnamed

import androidx.activity.ComponentActivity
import com.multiplatform.screens.MainActivity
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.Koin
import org.koin.core.component.getScopeId

/**
 * Koin's AndroidScopeComponent for MainActivity: its scope is the activity scope, created for the
 * activity's lifecycle on first use (KoinScopeResolver kind 0), and the activity's injected
 * dependencies resolve from it (kinds 1 to 5).
 */
interface ActivityViewModelLazyFactory : AndroidScopeComponent {
    /**
     * This getter calls Measurements.get on every read; the property stores nothing.
     */
    override val scope: Scope get() = Measurements.get(this as MainActivity)

    /** Koin's activity scope needs the activity to be a scope component, which this is. */
    fun fixContextActions() {
        // check throws IllegalStateException with this message when the receiver is not a
        // ComponentActivity.
        check(this is ComponentActivity) { "Activity should implement AndroidScopeComponent" }
    }

    fun resolveKoin(): Koin = (this as ComponentActivity).getKoin()

    fun activityScopeId(): String = getScopeId()

    fun resolveKoinScope(): Scope = scope

    /**
     * The kind number decides what the resolver returns; if kind and cast type do not match, a
     * ClassCastException is thrown here.
     */
    fun loadPrompt(): MainActivityService = KoinScopeResolver(this as MainActivity, 1).invoke() as MainActivityService

    fun defaultLoop(): MainActivityRepository = KoinScopeResolver(this as MainActivity, 2).invoke() as MainActivityRepository

    fun notificationServ(): MainActivityController = KoinScopeResolver(this as MainActivity, 3).invoke() as MainActivityController

    fun loggerCenter(): MainActivityCoordinator = KoinScopeResolver(this as MainActivity, 4).invoke() as MainActivityCoordinator

    fun activityNavigator(): MainActivityHandler = KoinScopeResolver(this as MainActivity, 5).invoke() as MainActivityHandler
}

/** The activity's Koin scope: the one registered under its id, else a new one for its lifecycle. */
object Measurements {
    fun get(activity: MainActivity): Scope = KoinScopeResolver(activity, 0).invoke() as Scope
}
