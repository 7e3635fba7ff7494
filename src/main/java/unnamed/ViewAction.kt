/*
 * Declares the ViewAction marker interface, which is also reachable as UiAction.
 */
package unnamed

interface ViewAction

/** The actions of the screens whose view models take them as UiAction. */
typealias UiAction = ViewAction
