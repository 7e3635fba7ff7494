/*
 * Function object that hands a producer scope to its owner's collectTo.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope

class ChannelFlowCollect<T>(val owner: BufferedChannelFlow<T>) {

    suspend operator fun invoke(scope: ProducerScope<T>) {
        owner.collectTo(scope)
    }
}
