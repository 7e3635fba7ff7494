/*
 * An interface that declares no members, so implementers owe it nothing.
 */
package unnamed

interface RobotPayload
