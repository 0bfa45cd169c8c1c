/*
 * Collects a channel flow by starting its producer in the given scope and forwarding every element
 * it sends to the collector.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package flow.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

public suspend fun <T> ChannelFlow<T>.channelFlowCollect(
    scope: CoroutineScope,
    collector: FlowCollector<T>
) {
    collector.emitAll(produceImpl(scope))
}
