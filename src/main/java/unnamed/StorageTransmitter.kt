/*
 * Pairs a message storage with a transmitter and exposes both as read-only properties.
 */
package unnamed

class StorageTransmitter(val storage: MessageStorage, val messageTransmitter: MarkerInterface)
