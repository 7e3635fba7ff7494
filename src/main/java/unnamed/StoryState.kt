/*
 * An abstract class with no members, so subclasses supply all state.
 */
package unnamed

abstract class StoryState
