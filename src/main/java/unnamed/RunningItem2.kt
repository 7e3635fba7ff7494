/*
 * RunningItem2 is an interface with no members to implement.
 */
package unnamed

interface RunningItem2
