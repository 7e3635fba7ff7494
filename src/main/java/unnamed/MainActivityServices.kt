/*
 * Declares the types MainActivity injects from its scope; three of them are empty, and the
 * coordinator is simply LifecycleTracker. MainActivityHandler keeps a single boolean in a
 * StateFlow that starts as false.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The types that MainActivity injects from its scope (KoinScopeResolver kinds 1 to 5).
interface MainActivityService

interface MainActivityRepository

interface MainActivityController

typealias MainActivityCoordinator = LifecycleTracker

/**
 * Whether the device's WebView is recent enough (Chrome 61 or later) for the platform pages;
 * MainActivity emits true when it finds one.
 */
class MainActivityHandler {
    private val supported = MutableStateFlow(false)

    /**
     * A read-only view of the same flow. Collectors get the current value first, and setting an
     * equal value again emits nothing.
     */
    val state: StateFlow<Boolean> get() = supported

    fun emit(value: Boolean) {
        supported.value = value
    }
}

interface MainActivityManager
