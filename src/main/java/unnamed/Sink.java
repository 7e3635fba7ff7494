/*
 * Channel contract that both receives and sends, joining the two channel interfaces.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

public interface Sink extends ReceiveChannel, SendChannel {
}
