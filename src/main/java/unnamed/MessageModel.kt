/*
 * Extends MessageData and adds no members of its own.
 */
package unnamed

interface MessageModel : MessageData
