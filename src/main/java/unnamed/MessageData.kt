/*
 * An interface with no members; MessageModel extends it.
 */
package unnamed

interface MessageData
