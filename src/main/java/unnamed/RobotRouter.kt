/*
 * RobotRouter declares no members and only marks the types that implement it.
 */
package unnamed

interface RobotRouter
