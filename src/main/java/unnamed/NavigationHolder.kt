/*
 * Carries a Navigation value as a Flags implementation and adds no behavior.
 */
package unnamed

class NavigationHolder(val navigation: Navigation) : Flags
