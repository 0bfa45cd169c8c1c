/*
 * Wraps collectTo so a channel flow sends its elements into the given producer scope.
 */
package flow.channel

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

private suspend fun <T> ChannelFlow<T>.channelFlowCollectToFun(collector: ProducerScope<T>) {
    collectTo(collector)
}
