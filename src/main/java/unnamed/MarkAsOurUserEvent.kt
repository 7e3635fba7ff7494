/*
 * A protocol event whose only data is a RegisterInfo value.
 */
package unnamed

data class MarkAsOurUserEvent(val registerInfo: RegisterInfo) : ProtocolEvent
